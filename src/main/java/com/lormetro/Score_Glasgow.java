/*
 * Collects three ordinal choices from spinners, adds them into one total and shows that total with
 * a banded interpretation in a dialog. Each spinner's listener writes its choice into one of three
 * int fields, and the result button's handler reads those fields at click time, so the total
 * reflects whatever was selected last. Another button closes the screen and a third opens the
 * companion interpretation screen. Analytics tracking starts and stops with the activity, and the
 * other lifecycle overrides only log.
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

public class Score_Glasgow extends Activity implements View.OnClickListener {
	
	/**
	 * Each of the three fields holds its spinner's 1-based position, or 0 when that spinner
	 * reports no selection; they hold the int default of 0 until a listener writes them.
	 */
	int eyeScore;
	int verbalScore;
	int motorScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_glasgow);
		
		Button b1 = findViewById(R.id.button1);
		b1.setOnClickListener(this);
		
		// The length of each array sets how many positions its spinner offers, and so the range of
		// its field: 1 to 4 here, 1 to 5 for verbal and 1 to 6 for motor.
		final String choixEye[] = {
				getResources().getString(R.string.score_glasgow_eye_val1),
				getResources().getString(R.string.score_glasgow_eye_val2),
				getResources().getString(R.string.score_glasgow_eye_val3),
				getResources().getString(R.string.score_glasgow_eye_val4)
		};
		
		final String choixVerbal[] = {
				getResources().getString(R.string.score_glasgow_verbal_val1),
				getResources().getString(R.string.score_glasgow_verbal_val2),
				getResources().getString(R.string.score_glasgow_verbal_val3),
				getResources().getString(R.string.score_glasgow_verbal_val4),
				getResources().getString(R.string.score_glasgow_verbal_val5)
		};
		
		final String choixMotor[] = {
				getResources().getString(R.string.score_glasgow_motor_val1),
				getResources().getString(R.string.score_glasgow_motor_val2),
				getResources().getString(R.string.score_glasgow_motor_val3),
				getResources().getString(R.string.score_glasgow_motor_val4),
				getResources().getString(R.string.score_glasgow_motor_val5),
				getResources().getString(R.string.score_glasgow_motor_val6)
		};
		
 		Spinner choice1 = findViewById(R.id.spinner1);
        ArrayAdapter<String> adapter1=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixEye);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice1.setAdapter(adapter1);
        choice1.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				// Position 0 maps to 1, so the third entry (position 2) scores 3.
				eyeScore = position+1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Zero here lets the total fall below 3, the lowest sum when all three spinners
				// have a selection.
				eyeScore = 0;
				
			}
        	
        });
        
        Spinner choice2 = findViewById(R.id.spinner2);
        ArrayAdapter<String> adapter2=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixVerbal);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice2.setAdapter(adapter2);
        choice2.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				verbalScore = position+1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				verbalScore = 0;
				
			}
        	
        });
        
        Spinner choice3 = findViewById(R.id.spinner3);
        ArrayAdapter<String> adapter3=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,choixMotor);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choice3.setAdapter(adapter3);
        choice3.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				motorScore = position+1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				motorScore = 0;
				
			}
        	
        });
        
        // A button2 click computes and shows the result, and button3 reaches the final else branch
        // of onClick.
        Button b2 = findViewById(R.id.button2);
		b2.setOnClickListener(this);
		
		Button b3 = findViewById(R.id.button3);
		b3.setOnClickListener(this);
		
		
	}
	
	@Override
	public void onClick(View v) {
		// Dispatch is by view id: any clicked view other than button1 and button2 reaches the last
		// branch and opens the interpretation screen.
		int id = v.getId();
		
		if (id == R.id.button1 ){
			finish();			
		}
		else if (id == R.id.button2 ){
			// With all three spinners set, the total runs from 3 to 15. For example, eye position
			// 2 (3), verbal position 3 (4) and motor position 4 (5) give 12, which lands in the 10
			// to 14 band.
			int total = eyeScore + verbalScore + motorScore;
			LayoutInflater factory = LayoutInflater.from(this);
            // The dialog layout is inflated without a parent, so its two text views are looked up
            // on the inflated view rather than on the activity.
            final View alertDialogView = factory.inflate(R.layout.score_resultat, null);
            
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setView(alertDialogView);
            adb.setTitle(getResources().getString(R.string.score_result));
            TextView texte1 = alertDialogView.findViewById(R.id.texte1);
            TextView texte2 = alertDialogView.findViewById(R.id.texte2);
            texte1.setText(getResources().getString(R.string.score_result_val) + " : " + String.valueOf(total));
            
            // The bands are checked from the lowest up and together cover every int, so texte2 is
            // always set; 15, the all-maximum total, is the only all-selected value above 14.
            if (total < 7){
            	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_glasgow_interpretation1));
            }
            else if (total >= 7 && total <= 9) {
            	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_glasgow_interpretation2));
            }
            else if (total >= 10 && total <= 14) {
            	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_glasgow_interpretation3));
            }
            else if (total > 14) {
            	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_glasgow_interpretation4));
            }
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog, int which) {
            		// Cancelling only dismisses the dialog; the selections and fields keep their
            		// values for the next calculation.
            		dialog.cancel();
            		}
            		});
            adb.show();
		}
		else {
			// The interpretation screen is started without calling finish, so this activity and
			// its selections stay below it.
			Intent intent1 = new Intent(this, Score_Glasgow_Inter.class);
       		startActivity(intent1);
		}
		
	}
	
	
	@Override
	public void onStart() {
	    super.onStart();
	    // activityStart here pairs with activityStop in onStop, so tracking covers only the period
	    // while the screen is started.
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
