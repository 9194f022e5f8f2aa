/*
 * Computes a total from nine drop-down lists, each with its own labels, and shows the total with
 * one of three interpretation strings chosen by range. Each spinner listener writes one val field.
 * The listeners for spinners 2 to 4 fold their five labels into points from 0 to 3, and the others
 * store the position unchanged, so every field stays between 0 and 3. Button2 adds the fields and
 * builds the result dialog, button1 finishes the activity, and any other clicked view opens
 * Score_Cushman_Inter. onStart and onStop report the screen to EasyTracker.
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

public class Score_Cushman extends Activity implements OnClickListener{

	/**
	 * Points for each of the nine items, written by the spinner listeners and read only in
	 * onClick. Each value is between 0 and 3, and it is 0 before a spinner reports a selection.
	 */
	int val1;
	int val2;
	int val3;
	int val4;
	int val5;
	int val6;
	int val7;
	int val8;
	int val9;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_cushman);
		
		Button B1=findViewById(R.id.button1);
		B1.setOnClickListener(this);
		
		// Lists 1 and 5 to 9 have four labels whose positions are used directly as points, so
		// their order in the resources sets the scoring.
		String[] liste1={getResources().getString(R.string.score_cushman_heart_val1),
				getResources().getString(R.string.score_cushman_heart_val2),
				getResources().getString(R.string.score_cushman_heart_val3),
				getResources().getString(R.string.score_cushman_heart_val4)};
		// Lists 2, 3 and 4 have five labels each. Their listeners map the first two positions both
		// to 0, which keeps the points for these items between 0 and 3.
		String[] liste2={getResources().getString(R.string.score_cushman_sys_18_30_val1),
				getResources().getString(R.string.score_cushman_sys_18_30_val2),
				getResources().getString(R.string.score_cushman_sys_18_30_val3),
				getResources().getString(R.string.score_cushman_sys_18_30_val4),
				getResources().getString(R.string.score_cushman_sys_18_30_val5)};
		String[] liste3={getResources().getString(R.string.score_cushman_sys_31_50_val1),
				getResources().getString(R.string.score_cushman_sys_31_50_val2),
				getResources().getString(R.string.score_cushman_sys_31_50_val3),
				getResources().getString(R.string.score_cushman_sys_31_50_val4),
				getResources().getString(R.string.score_cushman_sys_31_50_val5)};
		String[] liste4={getResources().getString(R.string.score_cushman_sys_50_val1),
				getResources().getString(R.string.score_cushman_sys_50_val2),
				getResources().getString(R.string.score_cushman_sys_50_val3),
				getResources().getString(R.string.score_cushman_sys_50_val4),
				getResources().getString(R.string.score_cushman_sys_50_val5)};
		String[] liste5={getResources().getString(R.string.score_cushman_resp_val1),
				getResources().getString(R.string.score_cushman_resp_val2),
				getResources().getString(R.string.score_cushman_resp_val3),
				getResources().getString(R.string.score_cushman_resp_val4)};
		String[] liste6={getResources().getString(R.string.score_cushman_shiver_val1),
				getResources().getString(R.string.score_cushman_shiver_val2),
				getResources().getString(R.string.score_cushman_shiver_val3),
				getResources().getString(R.string.score_cushman_shiver_val4)};
		String[] liste7={getResources().getString(R.string.score_cushman_sweat_val1),
				getResources().getString(R.string.score_cushman_sweat_val2),
				getResources().getString(R.string.score_cushman_sweat_val3),
				getResources().getString(R.string.score_cushman_sweat_val4)};
		String[] liste8={getResources().getString(R.string.score_cushman_agit_val1),
				getResources().getString(R.string.score_cushman_agit_val2),
				getResources().getString(R.string.score_cushman_agit_val3),
				getResources().getString(R.string.score_cushman_agit_val4)};
		String[] liste9={getResources().getString(R.string.score_cushman_sens_val1),
				getResources().getString(R.string.score_cushman_sens_val2),
				getResources().getString(R.string.score_cushman_sens_val3),
				getResources().getString(R.string.score_cushman_sens_val4)};
		
		//1 spinner
		Spinner sp1=findViewById(R.id.spinner1);
		ArrayAdapter<String> a1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste1);
	    a1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sp1.setAdapter(a1);
	    
	    sp1.setOnItemSelectedListener(new OnItemSelectedListener() {
			
		    public void onItemSelected(AdapterView<?> parent, View v, int position,
	                long id) {
	            val1=position;
	        }
	        public void onNothingSelected(AdapterView<?> parent) {
	            val1=0;
	        }
		   
		});
	    
	    //2 spinner
	    Spinner sp2=findViewById(R.id.spinner2);
		ArrayAdapter<String> a2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste2);
	    a2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sp2.setAdapter(a2);
	    
	    sp2.setOnItemSelectedListener(new OnItemSelectedListener() {
			
		    public void onItemSelected(AdapterView<?> parent, View v, int position,
	                long id) {
	            // Position 0 stays 0 and higher positions drop by one. For example, position 1
	            // gives 0, position 2 gives 1 and position 4 gives 3.
	            val2=position;
	            if (position>0){
		            val2=position-1;
	            }
	        }
	        public void onNothingSelected(AdapterView<?> parent) {
	            val2=0;
	        }
		   
		});
	    
	    //3 spinner
	    Spinner sp3=findViewById(R.id.spinner3);
		ArrayAdapter<String> a3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste3);
	    a3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sp3.setAdapter(a3);
	    
	    sp3.setOnItemSelectedListener(new OnItemSelectedListener() {
			
		    public void onItemSelected(AdapterView<?> parent, View v, int position,
	                long id) {
		    	// This uses the same folding as spinner 2: five positions map onto the points 0,
		    	// 0, 1, 2 and 3.
		    	val3=position;
		    	if (position>0){
		    		val3=position-1;
	            }
	        }
	        public void onNothingSelected(AdapterView<?> parent) {
	            val3=0;
	        }
		   
		});
	    
	  //4 spinner
	    Spinner sp4=findViewById(R.id.spinner4);
		ArrayAdapter<String> a4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste4);
	    a4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sp4.setAdapter(a4);
	    
	    sp4.setOnItemSelectedListener(new OnItemSelectedListener() {
			
		    public void onItemSelected(AdapterView<?> parent, View v, int position,
	                long id) {
		    	// This uses the same folding again. All three of spinners 2, 3 and 4 are added to
		    	// the total.
		    	val4=position;
		    	if (position>0){
		    		val4=position-1;
	            }
	        }
	        public void onNothingSelected(AdapterView<?> parent) {
	            val4=0;
	        }
		   
		});
	    
	    //5 spinner
	    Spinner sp5=findViewById(R.id.spinner5);
		ArrayAdapter<String> a5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste5);
	    a5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sp5.setAdapter(a5);
	    
	    sp5.setOnItemSelectedListener(new OnItemSelectedListener() {
			
		    public void onItemSelected(AdapterView<?> parent, View v, int position,
	                long id) {
		    	// Spinners 5 to 9 have four labels each and store the position directly as points.
		    	val5=position;
	        }
	        public void onNothingSelected(AdapterView<?> parent) {
	            val5=0;
	        }
		   
		});
	    
	    //6 spinner
	    Spinner sp6=findViewById(R.id.spinner6);
		ArrayAdapter<String> a6 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste6);
	    a6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sp6.setAdapter(a6);
	    
	    sp6.setOnItemSelectedListener(new OnItemSelectedListener() {
			
	    	public void onItemSelected(AdapterView<?> parent, View v, int position,
	                long id) {
		    	val6=position;
	        }
	        public void onNothingSelected(AdapterView<?> parent) {
	            val6=0;
	        }
		   
		});
	    
	    //7 spinner
	    Spinner sp7=findViewById(R.id.spinner7);
		ArrayAdapter<String> a7 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste7);
	    a7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sp7.setAdapter(a7);
	    
	    sp7.setOnItemSelectedListener(new OnItemSelectedListener() {
			
	    	public void onItemSelected(AdapterView<?> parent, View v, int position,
	                long id) {
		    	val7=position;
	        }
	        public void onNothingSelected(AdapterView<?> parent) {
	            val7=0;
	        }
		   
		});
	    
	    //8 spinner
	    Spinner sp8=findViewById(R.id.spinner8);
		ArrayAdapter<String> a8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste8);
	    a8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sp8.setAdapter(a8);
	    
	    sp8.setOnItemSelectedListener(new OnItemSelectedListener() {
			
	    	public void onItemSelected(AdapterView<?> parent, View v, int position,
	                long id) {
		    	val8=position;
	        }
	        public void onNothingSelected(AdapterView<?> parent) {
	            val8=0;
	        }
		   
		});
	    
	    //9 spinner
	    Spinner sp9=findViewById(R.id.spinner9);
		ArrayAdapter<String> a9 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste9);
	    a9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sp9.setAdapter(a9);
	    
	    sp9.setOnItemSelectedListener(new OnItemSelectedListener() {
			
	    	public void onItemSelected(AdapterView<?> parent, View v, int position,
	                long id) {
		    	// This is the last spinner. Its value is the ninth term of the sum in onClick.
		    	val9=position;
	        }
	        public void onNothingSelected(AdapterView<?> parent) {
	            val9=0;
	        }
		   
		});
	    
	    
	    // Button2 computes the result and button3 reaches the default case in onClick.
	    Button B2=findViewById(R.id.button2);
		B2.setOnClickListener(this);
		
		Button B3=findViewById(R.id.button3);
		B3.setOnClickListener(this);
	}
	
	
	/**
	 * Chooses the action by the id of the clicked view. All three buttons registered in onCreate
	 * share this handler.
	 */
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.button1:
			finish();
		break;
		
		case R.id.button2:
			// The sum ranges from 0 to 27, since there are nine items of at most 3 points. For
			// example, eight items at 1 and one at 3 give 11, which falls in the middle band.
			int Res=val1+val2+val3+val4+val5+val6+val7+val8+val9;
			
			View alertDialogView; //création d'un AlertDialog
			AlertDialog.Builder adb;
			
			//chargement depuis le layout
			LayoutInflater factory = LayoutInflater.from(this);
			// The dialog content is inflated fresh on every press, so its text views only ever
			// hold the current result.
			alertDialogView = factory.inflate(R.layout.score_resultat, null);
			adb = new AlertDialog.Builder(this);
			adb.setView(alertDialogView);
			adb.setTitle(getResources().getString(R.string.score_result));            
			TextView texte1=alertDialogView.findViewById(R.id.texte1);
			TextView texte2=alertDialogView.findViewById(R.id.texte2);
			
			texte1.setText(getResources().getString(R.string.score_result_val)+" : "+String.valueOf(Res));
			// The three bands are below 7, 7 to 14 inclusive, and 15 or more. Together they cover
			// every integer, so texte2 is always set. A total of 6 gives the first text, 14 the
			// second and 15 the third.
			if (Res<7){
				texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_cushman_interpretation1));
			}else if ((Res>=7)&&(Res<=14)){
				texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_cushman_interpretation2));
			}else if (Res>=15){
				texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_cushman_interpretation3));
			}
			
			adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					// The button only dismisses the dialog; the spinner selections and fields stay
					// as they are for a later press.
					dialog.cancel();
				}
			});
			
			adb.show();	
		break;
		
		// Handles any clicked id other than button1 and button2, which in onCreate means button3.
		default :
			Intent intent1= new Intent(this, Score_Cushman_Inter.class);
			startActivity(intent1);
		break;
		}
	}
	
	@Override
    public void onStart() {
      super.onStart();
      // Starts tracking when the screen becomes visible. The call in onStop ends it, so the two
      // stay paired.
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
	      // Lifecycle logging uses the tag "main" and has no other effect on the screen.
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
