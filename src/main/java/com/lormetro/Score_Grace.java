/*
 * Builds a point total from eight spinner choices and shows it in a dialog, with one of three
 * banded interpretations. Each spinner's listener turns the chosen position into a fixed point
 * value through an if-else chain and stores it in its own field; the result button's handler sums
 * the eight fields at click time. The point tables do not all run the same way: most rise with
 * position, the third spinner's falls, and the last three give their points at position 0. One
 * button closes the screen, another opens the interpretation screen, and analytics tracking
 * follows the activity's start and stop.
 */
package com.lormetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

public class Score_Grace extends Activity implements View.OnClickListener {
	
	/**
	 * Each field holds the points for its spinner's current choice, or 0 after onNothingSelected;
	 * all eight hold the int default of 0 until a listener writes them.
	 */
	int ageScore;
	int killipScore;
	int sysScore;
	int heartScore;
	int creatScore;
	int cardiacScore;
	int stScore;
	int enzScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_grace);
		
		Button b1 = findViewById(R.id.button1);
		b1.setOnClickListener(this);
		
		// Every array length matches the branch count of its listener's chain (8, 4, 7, 7, 7, 2,
		// 2, 2), so each position a spinner can report maps to a value; a position outside a chain
		// would leave the field unchanged.
		final String choixAge[] = {
				getResources().getString(R.string.score_grace_age_val1),
				getResources().getString(R.string.score_grace_age_val2),
				getResources().getString(R.string.score_grace_age_val3),
				getResources().getString(R.string.score_grace_age_val4),
				getResources().getString(R.string.score_grace_age_val5),
				getResources().getString(R.string.score_grace_age_val6),
				getResources().getString(R.string.score_grace_age_val7),
				getResources().getString(R.string.score_grace_age_val8)
		};
		
		final String choixKillip[] = {
				getResources().getString(R.string.score_grace_killip_val1),
				getResources().getString(R.string.score_grace_killip_val2),
				getResources().getString(R.string.score_grace_killip_val3),
				getResources().getString(R.string.score_grace_killip_val4)
		};
		
		// Filling a sized array index by index gives the same result as the initializer form
		// above; the index order is the order the spinner lists its entries, and the listener's
		// table depends on it.
		final String choixSys[] = new String[7];
			choixSys[0] = getResources().getString(R.string.score_grace_sys_val1);
			choixSys[1] = getResources().getString(R.string.score_grace_sys_val2);
			choixSys[2] = getResources().getString(R.string.score_grace_sys_val3);
			choixSys[3] = getResources().getString(R.string.score_grace_sys_val4);
			choixSys[4] = getResources().getString(R.string.score_grace_sys_val5);
			choixSys[5] = getResources().getString(R.string.score_grace_sys_val6);
			choixSys[6] = getResources().getString(R.string.score_grace_sys_val7);
		
		final String choixHeart[] = new String[7];
			choixHeart[0] = getResources().getString(R.string.score_grace_heart_val1);
			choixHeart[1] = getResources().getString(R.string.score_grace_heart_val2);
			choixHeart[2] = getResources().getString(R.string.score_grace_heart_val3);
			choixHeart[3] = getResources().getString(R.string.score_grace_heart_val4);
			choixHeart[4] = getResources().getString(R.string.score_grace_heart_val5);
			choixHeart[5] = getResources().getString(R.string.score_grace_heart_val6);
			choixHeart[6] = getResources().getString(R.string.score_grace_heart_val7);
		
		final String choixCreat[] = new String[7];
			choixCreat[0]=getResources().getString(R.string.score_grace_creat_val1);
			choixCreat[1]=getResources().getString(R.string.score_grace_creat_val2);
			choixCreat[2]=getResources().getString(R.string.score_grace_creat_val3);
			choixCreat[3]=getResources().getString(R.string.score_grace_creat_val4);
			choixCreat[4]=getResources().getString(R.string.score_grace_creat_val5);
			choixCreat[5]=getResources().getString(R.string.score_grace_creat_val6);
			choixCreat[6]=getResources().getString(R.string.score_grace_creat_val7);
			
		final String choixCardiac[] = new String[2];
			choixCardiac[0]=getResources().getString(R.string.score_grace_cardiac_val1);
			choixCardiac[1]=getResources().getString(R.string.score_grace_cardiac_val2);
			
		final String choixSt[] = new String[2];
			choixSt[0]=getResources().getString(R.string.score_grace_st_val1);
			choixSt[1]=getResources().getString(R.string.score_grace_st_val2);
			
		final String choixEnz[] = new String[2];
			choixEnz[0]=getResources().getString(R.string.score_grace_enz_val1);
			choixEnz[1]=getResources().getString(R.string.score_grace_enz_val2);
			
 		// The first spinner feeds ageScore.
 		Spinner choice1 = findViewById(R.id.spinner1);
        ArrayAdapter<String> adapter1=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixAge);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice1.setAdapter(adapter1);
        choice1.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				// Points rise with position, from 0 at position 0 to 100 at position 7; position
				// 3, for example, stores 41.
				if (position == 0){ ageScore = 0;}
				else if (position == 1){ ageScore = 8;}
				else if (position == 2){ ageScore = 25;}
				else if (position == 3){ ageScore = 41;}
				else if (position == 4){ ageScore = 58;}
				else if (position == 5){ ageScore = 75;}
				else if (position == 6){ ageScore = 91;}
				else if (position == 7){ ageScore = 100;}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				ageScore = 0;
				
			}
        	
        });
        
        Spinner choice2 = findViewById(R.id.spinner2);
        ArrayAdapter<String> adapter2=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixKillip);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice2.setAdapter(adapter2);
        choice2.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				// Position 2 stores 39, and the last position stores 59, the most this spinner can
				// add.
				if (position == 0){ killipScore = 0;}
				else if (position == 1){ killipScore = 20;}
				else if (position == 2){ killipScore = 39;}
				else if (position == 3){ killipScore = 59;}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				killipScore = 0;
				
			}
        	
        });
        
        Spinner choice3 = findViewById(R.id.spinner3);
        ArrayAdapter<String> adapter3=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixSys);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice3.setAdapter(adapter3);
        choice3.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				// This table runs the other way: position 0 gives the most points (58) and
				// position 6 gives none, so reordering the string array would invert the scoring.
				if (position == 0){ sysScore = 58;}
				else if (position == 1){ sysScore = 53;}
				else if (position == 2){ sysScore = 43;}
				else if (position == 3){ sysScore = 34;}
				else if (position == 4){ sysScore = 24;}
				else if (position == 5){ sysScore = 10;}
				else if (position == 6){ sysScore = 0;}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				sysScore = 0;
				
			}
        	
        });
        
        Spinner choice4 = findViewById(R.id.spinner4);
        ArrayAdapter<String> adapter4=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixHeart);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice4.setAdapter(adapter4);
        choice4.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				// Rising table from 0 to 46; position 4, for example, stores 24.
				if (position == 0){ heartScore = 0;}
				else if (position == 1){ heartScore = 3;}
				else if (position == 2){ heartScore = 9;}
				else if (position == 3){ heartScore = 15;}
				else if (position == 4){ heartScore = 24;}
				else if (position == 5){ heartScore = 38;}
				else if (position == 6){ heartScore = 46;}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				heartScore = 0;
				
			}
        	
        });
        
        Spinner choice5 = findViewById(R.id.spinner5);
        ArrayAdapter<String> adapter5=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixCreat);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice5.setAdapter(adapter5);
        choice5.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				// Position 0 still scores 1, not 0, so every full set of choices totals at least
				// 1, while onNothingSelected here sets 0.
				if (position == 0){ creatScore = 1;}
				else if (position == 1){ creatScore = 4;}
				else if (position == 2){ creatScore = 7;}
				else if (position == 3){ creatScore = 10;}
				else if (position == 4){ creatScore = 13;}
				else if (position == 5){ creatScore = 21;}
				else if (position == 6){ creatScore = 28;}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				creatScore = 0;
				
			}
        	
        });
        
        Spinner choice6 = findViewById(R.id.spinner6);
        ArrayAdapter<String> adapter6=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixCardiac);
        adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice6.setAdapter(adapter6);
        choice6.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				// For this spinner and the next two, position 0 carries the points and position 1
				// scores 0: 39 here, 28 for stScore and 14 for enzScore.
				if (position == 0){ cardiacScore = 39;}
				else if (position == 1){ cardiacScore =0;}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Resetting to 0 means a spinner with no selection simply drops out of the sum
				// rather than blocking the result.
				cardiacScore = 0;
				
			}
        	
        });
        
        Spinner choice7 = findViewById(R.id.spinner7);
        ArrayAdapter<String> adapter7=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixSt);
        adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice7.setAdapter(adapter7);
        choice7.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				if (position == 0){ stScore = 28;}
				else if (position == 1){ stScore = 0;}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				stScore = 0;
				
			}
        	
        });
        
        Spinner choice8 = findViewById(R.id.spinner8);
        ArrayAdapter<String> adapter8=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixEnz);
        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice8.setAdapter(adapter8);
        choice8.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				if (position == 0){ enzScore = 14;}
				else if (position == 1){ enzScore = 0;}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				enzScore = 0;
				
			}
        	
        });
        
        
        // A button2 click shows the result, and button3 reaches the final else branch in onClick.
        Button b2 = findViewById(R.id.button2);
		b2.setOnClickListener(this);
		
		Button b3 = findViewById(R.id.button3);
		b3.setOnClickListener(this);
		
		
	}
	
	@Override
	public void onClick(View v) {
		// Ids other than button1 and button2 all fall to the last branch, which opens the
		// interpretation screen; button3 is the only other view registered with this listener.
		int id = v.getId();
		
		if (id == R.id.button1 ){
			finish();			
		}
		else if (id == R.id.button2 ){
			// With all spinners set, the smallest sum is 1, since only creatScore is nonzero. The
			// largest is 100 + 59 + 58 + 46 + 28 + 39 + 28 + 14 = 372. For example, age index 3
			// (41), killip index 0 (0), sys index 3 (34), heart index 2 (9), creat index 1 (4),
			// cardiac index 1 (0), st index 0 (28) and enz index 1 (0) give 116, which is the
			// middle band.
			int total = ageScore + killipScore + sysScore + heartScore + creatScore + cardiacScore + stScore + enzScore;
			LayoutInflater factory = LayoutInflater.from(this);
            // Inflated without a parent view, so texte1 and texte2 are found on this view, not
            // through the activity.
            final View alertDialogView = factory.inflate(R.layout.score_resultat, null);
            
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setView(alertDialogView);
            adb.setTitle(getResources().getString(R.string.score_result));
            TextView texte1 = alertDialogView.findViewById(R.id.texte1);
            TextView texte2 = alertDialogView.findViewById(R.id.texte2);
            texte1.setText(getResources().getString(R.string.score_result_val) + " : " + String.valueOf(total));
            
            // Bands are tested from the lowest up and meet without gaps at 108/109 and 140/141, so
            // texte2 is always set. With every spinner at position 0 the sum is 0 + 0 + 58 + 0 + 1
            // + 39 + 28 + 14 = 140, the top of the middle band; moving age to position 1 adds 8
            // and gives 148, in the top band.
            if (total <= 108){
            	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_grace_interpretation1));
            }
            else if (total >= 109 && total <= 140) {
            	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_grace_interpretation2));
            }
            else if (total >= 141) {
            	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_grace_interpretation3));
            }
            
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog, int which) {
            		// Cancelling only dismisses the dialog; the fields keep their values for the
            		// next calculation.
            		dialog.cancel();
            		}
            		});
            // A new builder, view and dialog are created on every click, so each result reflects
            // the fields as they stand at that moment.
            adb.show();
		}
		else {
			// The interpretation screen is started without calling finish, so returning from it
			// shows this screen with its selections in place.
			Intent intent1 = new Intent(this, Score_Grace_Inter.class);
       		startActivity(intent1);
		}
		
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	    // activityStart pairs with activityStop in onStop, so the tracked period matches the time
	    // the activity is started.
	    EasyTracker.getInstance().activityStart(this);
	}
	
	@Override
	public void onStop() {
	  super.onStop();
	  EasyTracker.getInstance().activityStop(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// These overrides call through to the superclass and then only log under the tag main.
		Log.i("main", "pause");
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i("main", "restart");
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("main", "destruction");
	}
	
	
}
