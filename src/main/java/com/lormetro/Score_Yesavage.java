/*
 * Runs a fifteen-question yes/no questionnaire in which each answer scores 0 or 1, then adds the
 * points and shows the total in a dialog. When the screen is created, each spinner gets a two-item
 * list. Its selection listener copies the chosen position into a matching val field. The total
 * button sums those fields and chooses one of three interpretation strings by score band. The
 * other two buttons close the screen or open Score_Yesavage_Inter. The start and stop lifecycle
 * methods report the screen to EasyTracker.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * One activity serves as click listener for all three buttons, so onClick tells them apart by view
 * id.
 */
public class Score_Yesavage extends Activity implements View.OnClickListener {
	
	/**
	 * Each valN holds the selected position of spinnerN, which is 0 or 1. The fields start at 0
	 * and onNothingSelected resets them to 0, so the sum always stays between 0 and 15.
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
	int val10;
	int val11;
	int val12;
	int val13;
	int val14;
	int val15;
	
	/**
	 * All spinners and buttons must be wired here before the user can act, because onClick only
	 * reads the val fields these listeners fill.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        setContentView(R.layout.score_yesavage);
        
        // button1 closes the screen through onClick.
        Button B1 = this.findViewById(R.id.button1);
        B1.setOnClickListener(this);
		
        // Each list is ordered so that the spinner position equals the item's point value
        String[] liste1 = new String[]{getResources().getString(R.string.score_yesavage_yes), getResources().getString(R.string.score_yesavage_no)};
        // Lists 1, 5, 7, 11 and 13 put yes first, so a no on those questions scores 1. The other
        // ten lists put no first, so a yes scores 1. For example, yes to all fifteen gives 10, and
        // no to all fifteen gives 5.
        String[] liste2 = new String[]{getResources().getString(R.string.score_yesavage_no), getResources().getString(R.string.score_yesavage_yes)};
        String[] liste3 = new String[]{getResources().getString(R.string.score_yesavage_no), getResources().getString(R.string.score_yesavage_yes)};
        String[] liste4 = new String[]{getResources().getString(R.string.score_yesavage_no), getResources().getString(R.string.score_yesavage_yes)};
        String[] liste5 = new String[]{getResources().getString(R.string.score_yesavage_yes), getResources().getString(R.string.score_yesavage_no)};
        String[] liste6 = new String[]{getResources().getString(R.string.score_yesavage_no), getResources().getString(R.string.score_yesavage_yes)};
        String[] liste7 = new String[]{getResources().getString(R.string.score_yesavage_yes), getResources().getString(R.string.score_yesavage_no)};
        String[] liste8 = new String[]{getResources().getString(R.string.score_yesavage_no), getResources().getString(R.string.score_yesavage_yes)};
        String[] liste9 = new String[]{getResources().getString(R.string.score_yesavage_no), getResources().getString(R.string.score_yesavage_yes)};
        String[] liste10 = new String[]{getResources().getString(R.string.score_yesavage_no), getResources().getString(R.string.score_yesavage_yes)};
        String[] liste11 = new String[]{getResources().getString(R.string.score_yesavage_yes), getResources().getString(R.string.score_yesavage_no)};
        String[] liste12 = new String[]{getResources().getString(R.string.score_yesavage_no), getResources().getString(R.string.score_yesavage_yes)};
        String[] liste13 = new String[]{getResources().getString(R.string.score_yesavage_yes), getResources().getString(R.string.score_yesavage_no)};
        String[] liste14 = new String[]{getResources().getString(R.string.score_yesavage_no), getResources().getString(R.string.score_yesavage_yes)};
        String[] liste15 = new String[]{getResources().getString(R.string.score_yesavage_no), getResources().getString(R.string.score_yesavage_yes)};
        
       	// Each of the fifteen blocks repeats this pattern. A spinner gets its own list and the
       	// platform's simple item and dropdown layouts, and its listener writes to one val field. A
       	// spinner wired to the wrong list or field would silently change the score.
       	Spinner sp1 = this.findViewById(R.id.spinner1);
		ArrayAdapter<String> a1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste1);
        a1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(a1);
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	// The position is stored as the point value directly, with no lookup, so it relies on
          	// the list order chosen above.
          	val1 = position;    
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	// Counts an empty selection as 0 points, so the sum never reads a stale answer.
            	val1 = 0;
            }
        });
        
        // Question 2 lists no first, so yes scores 1 point.
        Spinner sp2 = this.findViewById(R.id.spinner2);
        ArrayAdapter<String> a2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste2);
        a2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp2.setAdapter(a2);
        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val2 = position;   
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val2 = 0;
            }
        });
        
        Spinner sp3 = this.findViewById(R.id.spinner3);
        ArrayAdapter<String> a3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste3);
        a3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp3.setAdapter(a3);
        sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val3 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val3 = 0;
            }
        });
        
        Spinner sp4 = this.findViewById(R.id.spinner4);
        ArrayAdapter<String> a4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste4);
        a4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp4.setAdapter(a4);
        sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val4 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val4 = 0;
            }
        });
        
        // Question 5 lists yes first, so a no answer scores 1 point here.
        Spinner sp5 = this.findViewById(R.id.spinner5);
        ArrayAdapter<String> a5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste5);
        a5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp5.setAdapter(a5);
        sp5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val5 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val5 = 0;
            }
        });
        
        Spinner sp6 = this.findViewById(R.id.spinner6);
        ArrayAdapter<String> a6 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste6);
        a6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp6.setAdapter(a6);
        sp6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val6 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val6 = 0;
            }
        });

        // Question 7 also lists yes first, so no scores 1.
        Spinner sp7 = this.findViewById(R.id.spinner7);
        ArrayAdapter<String> a7 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste7);
        a7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp7.setAdapter(a7);
        sp7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val7 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val7 = 0;
            }
        });
        
        Spinner sp8 = this.findViewById(R.id.spinner8);
        ArrayAdapter<String> a8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste8);
        a8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp8.setAdapter(a8);
        sp8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val8 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val8 = 0;
            }
        });
        
        Spinner sp9 = this.findViewById(R.id.spinner9);
        ArrayAdapter<String> a9 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste9);
        a9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp9.setAdapter(a9);
        sp9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val9 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val9 = 0;
            }
        });
        
        Spinner sp10 = this.findViewById(R.id.spinner10);
        ArrayAdapter<String> a10 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste10);
        a10.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp10.setAdapter(a10);
        sp10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val10 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val10 = 0;
            }
        });
        
        // Question 11 lists yes first, so no scores 1.
        Spinner sp11 = this.findViewById(R.id.spinner11);
        ArrayAdapter<String> a11 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste11);
        a11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp11.setAdapter(a11);
        sp11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val11 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val11 = 0;
            }
        });
        
        Spinner sp12 = this.findViewById(R.id.spinner12);
        ArrayAdapter<String> a12 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste12);
        a12.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp12.setAdapter(a12);
        sp12.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val12 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val12 = 0;
            }
        });
        
        // Question 13 is the last yes-first list, so no scores 1.
        Spinner sp13 = this.findViewById(R.id.spinner13);
        ArrayAdapter<String> a13 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste13);
        a13.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp13.setAdapter(a13);
        sp13.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val13 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val13 = 0;
            }
        });
        
        Spinner sp14 = this.findViewById(R.id.spinner14);
        ArrayAdapter<String> a14 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste14);
        a14.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp14.setAdapter(a14);
        sp14.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val14 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val14 = 0;
            }
        });
        
        Spinner sp15 = this.findViewById(R.id.spinner15);
        ArrayAdapter<String> a15 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste15);
        a15.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp15.setAdapter(a15);
        sp15.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
          	val15 = position; 
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            	val15 = 0;
            }
        });
        
        // button2 computes and shows the total in onClick.
        Button B2 = this.findViewById(R.id.button2);
        B2.setOnClickListener(this);
        
        // button3 opens Score_Yesavage_Inter in onClick.
        Button B3 = this.findViewById(R.id.button3);
        B3.setOnClickListener(this);
	}


	/**
	 * Dispatches on the id of the clicked view. Ids other than the three buttons fall through the
	 * switch and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.button1 : 
				// Ends this activity and returns to whatever started it. The answers are not
				// saved.
				finish();
			break;
			
			case R.id.button3 : 
					// Starts the other screen on top of this one, so the current answers stay in
					// memory when the user comes back.
					Intent intent1 = new Intent(this,Score_Yesavage_Inter.class);
		 			startActivity(intent1);
				break;
				
			case R.id.button2 : 
				// Sums the fifteen 0-or-1 values, so Res is between 0 and 15. For example, yes to
				// questions 2, 3 and 4 and defaults elsewhere gives 3.
				int Res = val1 + val2 + val3 + val4 + val5 + val6 + val7 + val8 + val9 + val10 + val11 + val12 + val13 + val14 + val15;
				   
				   // The dialog body comes from a separate layout, so texte1 and texte2 must be
				   // looked up on this inflated view, not on the activity.
				   View alertDialogView = LayoutInflater.from(this).inflate(R.layout.score_resultat, null);
			       AlertDialog.Builder adb = new AlertDialog.Builder(this);
			    
			        adb.setView(alertDialogView);
			        adb.setTitle(getResources().getString(R.string.score_result));
			        
			        TextView texte1 = alertDialogView.findViewById(R.id.texte1);
			        TextView texte2 = alertDialogView.findViewById(R.id.texte2);
			        
			        // The first line shows the label and the raw total, for example the result
			        // label followed by " : 3".
			        texte1.setText(getResources().getString(R.string.score_result_val) + " : " + String.valueOf(Res));
			        
			        // The three bands cover 0 to 4, 5 to 10 and 11 to 15, so exactly one branch
			        // runs for every possible total. For example, 3 takes this first branch.
			        if (Res < 5){
			        	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_yesavage_interpretation1));
			        }
			        else if ((Res >= 5) && (Res <= 10)){
			        	// A total of 7 lands in the middle band and gets the second interpretation
			        	// string.
			        	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_yesavage_interpretation2));
			        }
			        else if (Res >= 11){
			     	  	// A total of 11 or more, up to the maximum of 15, gets the third
			     	  	// interpretation.
			     	  	texte2.setText(getResources().getString(R.string.score_result_inter) + " : "  + getResources().getString(R.string.score_yesavage_interpretation3));
			        }

			       // The OK button only dismisses the dialog. The spinner selections stay as they
			       // were, so the user can adjust answers and recompute.
			       adb.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {					
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
								}
						});
					// Shows the dialog without blocking, and the method returns right after.
					adb.show();
			break;
	}
	}


    /**
     * Starts the EasyTracker session for this activity. It is paired with activityStop in onStop
     * so each visible period is counted once.
     */
    @Override
    public void onStart() {
      super.onStart();
      EasyTracker.getInstance().activityStart(this); 
    }
    
    /**
     * Ends the EasyTracker session begun in onStart.
     */
    @Override
    public void onStop() {
      super.onStop();
      EasyTracker.getInstance().activityStop(this); 
    }
	/**
	 * The pause, restart and destroy overrides only log a lifecycle event under the tag "main"
	 * after calling the superclass.
	 */
	@Override
	protected void onPause() {
		super.onPause();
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
