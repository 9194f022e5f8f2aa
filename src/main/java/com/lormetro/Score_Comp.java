/*
 * Shows six drop-down lists that share one set of four labels and stores each list's selected
 * position as its points. The button with id button2 adds the six values and shows the total in a
 * dialog built from the score_resultat layout. Button1 closes the screen, and any other clicked
 * view opens Score_Comp_Inter. The val fields are shared between the spinner listeners, which
 * write them, and onClick, which reads them. onStart and onStop report the screen to EasyTracker.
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

public class Score_Comp extends Activity implements OnClickListener{

	/**
	 * Each field holds the selected position of one spinner, from 0 to 3. Java starts them at 0,
	 * so a spinner with no selection adds nothing to the sum.
	 */
	int val1;
	int val2;
	int val3;
	int val4;
	int val5;
	int val6;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_comp);
		
		Button B1=findViewById(R.id.button1);
		B1.setOnClickListener(this);
		
		// The order of these four labels sets the points: the first label counts 0 and the fourth
		// counts 3, so reordering the string resources changes the score.
		String[] liste1={getResources().getString(R.string.score_comp_val1),
				getResources().getString(R.string.score_comp_val2),
				getResources().getString(R.string.score_comp_val3),
				getResources().getString(R.string.score_comp_val4)};
		// These five names refer to the same array object as liste1, not to copies, so all six
		// spinners offer the same choices.
		String[] liste2=liste1;
		String[] liste3=liste1;
		String[] liste4=liste1;
		String[] liste5=liste1;
		String[] liste6=liste1;
		
		//1 spinner
		Spinner sp1=findViewById(R.id.spinner1);
		ArrayAdapter<String> a1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste1);
	    a1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sp1.setAdapter(a1);
	    
	    sp1.setOnItemSelectedListener(new OnItemSelectedListener() {
			
		    public void onItemSelected(AdapterView<?> parent, View v, int position,
	                long id) {
	            // The position is stored unchanged as the points for this item.
	            val1=position;
	        }
	        public void onNothingSelected(AdapterView<?> parent) {
	            // Clearing the selection resets the item to 0, so the total never keeps a stale
	            // value.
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
	            val2=position;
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
		    	val3=position;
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
		    	val4=position;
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
	    
	    // All three buttons use this activity as their listener, and onClick tells them apart by
	    // view id.
	    Button B2=findViewById(R.id.button2);
		B2.setOnClickListener(this);
		
		Button B3=findViewById(R.id.button3);
		B3.setOnClickListener(this);
		
	}

	/**
	 * Dispatches on the id of the clicked view; only button1 and button2 have their own cases.
	 */
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.button1:
			finish();
		break;
		
		case R.id.button2:
			// The sum ranges from 0 to 18. For example, positions 1, 2, 0, 3, 0 and 1 give 7.
			int Res=val1+val2+val3+val4+val5+val6;
			
			View alertDialogView; //création d'un AlertDialog
			AlertDialog.Builder adb;
			
			//chargement depuis le layout
			LayoutInflater factory = LayoutInflater.from(this);
			// A new view is inflated on every press, so each dialog shows only the latest sum.
			alertDialogView = factory.inflate(R.layout.score_resultat, null);
			adb = new AlertDialog.Builder(this);
			adb.setView(alertDialogView);
			adb.setTitle(getResources().getString(R.string.score_result));            
			TextView texte1=alertDialogView.findViewById(R.id.texte1);
			TextView texte2=alertDialogView.findViewById(R.id.texte2);
			
			texte1.setText(getResources().getString(R.string.score_result_val)+" : "+String.valueOf(Res));
			// The interpretation line is the same string whatever the value of Res.
			texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_comp_interpretation1));
			
			adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					// The button only closes the dialog and leaves the selections as they are.
					dialog.cancel();
				}
			});
			
			adb.show();	
		break;
		
		// Any clicked id other than the two above lands here; in onCreate that is button3.
		default :
			Intent intent1= new Intent(this, Score_Comp_Inter.class);
			startActivity(intent1);
		break;
		}
	}
	
	@Override
	    public void onStart() {
	      super.onStart();
	      // Paired with activityStop in onStop, so the tracker sees the screen only while it is
	      // visible.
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
	      // Lifecycle events are logged under the tag "main".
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
