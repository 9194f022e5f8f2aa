/*
 * Shows six drop-down lists filled from string resources, turns each choice into a 1-based point
 * value in val1 to val6, and on request adds them up and shows the total with a banded
 * interpretation in a dialog. onCreate wires the spinners and three buttons. The selection
 * listeners update the shared int fields whenever a choice changes, and onClick reads them only
 * when the result button is pressed, so the shown total follows the latest selections. The first
 * button finishes the activity, the third opens Score_Braden_Inter, and onStart/onStop report the
 * screen's visibility to EasyTracker.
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

public class Score_Braden extends Activity implements View.OnClickListener
{
	/**
	 * Point values for the six criteria, written only by the spinner listeners. Each is the
	 * selected position plus one, so 1 to 4 for the first five and 1 to 3 for the sixth. A field
	 * is 0 before its spinner reports a selection and after nothing is selected.
	 */
	int val1 ;
	int val2 ;
	int val3 ;
	int val4 ;
	int val5 ;
	int val6 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
		setContentView(R.layout.score_braden);
		
		Button B1 = findViewById(R.id.button1);
		B1.setOnClickListener(this);
		
		// Item order matters: the listener turns index 0 into 1 point and index 3 into 4 points,
		// so the string at each index must match the points it is worth.
		String[] liste1 = new String[4];
		liste1[0] = getResources().getString(R.string.score_braden_perc_val1);
		liste1[1] = getResources().getString(R.string.score_braden_perc_val2);
		liste1[2] = getResources().getString(R.string.score_braden_perc_val3);
		liste1[3] = getResources().getString(R.string.score_braden_perc_val4);
		
		String[] liste2 = new String[4];
		liste2[0] = getResources().getString(R.string.score_braden_mois_val1);
		liste2[1] = getResources().getString(R.string.score_braden_mois_val2);
		liste2[2] = getResources().getString(R.string.score_braden_mois_val3);
		liste2[3] = getResources().getString(R.string.score_braden_mois_val4);
		
		String[] liste3 = new String[4];
		liste3[0] = getResources().getString(R.string.score_braden_act_val1);
		liste3[1] = getResources().getString(R.string.score_braden_act_val2);
		liste3[2] = getResources().getString(R.string.score_braden_act_val3);
		liste3[3] = getResources().getString(R.string.score_braden_act_val4);
		
		String[] liste4 = new String[4];
		liste4[0] = getResources().getString(R.string.score_braden_mob_val1);
		liste4[1] = getResources().getString(R.string.score_braden_mob_val2);
		liste4[2] = getResources().getString(R.string.score_braden_mob_val3);
		liste4[3] = getResources().getString(R.string.score_braden_mob_val4);
		
		String[] liste5 = new String[4];
		liste5[0] = getResources().getString(R.string.score_braden_nut_val1);
		liste5[1] = getResources().getString(R.string.score_braden_nut_val2);
		liste5[2] = getResources().getString(R.string.score_braden_nut_val3);
		liste5[3] = getResources().getString(R.string.score_braden_nut_val4);
		
		// This list has only three choices, so its value tops out at 3, and the total ranges from
		// 6 to 23 when every list has a selection.
		String[] liste6 = new String[3];
		liste6[0] = getResources().getString(R.string.score_braden_fric_val1);
		liste6[1] = getResources().getString(R.string.score_braden_fric_val2);
		liste6[2] = getResources().getString(R.string.score_braden_fric_val3);

		
		Spinner sp1 = findViewById(R.id.spinner1);
		
		// simple_spinner_item draws the closed spinner and the resource set next draws the open
		// list; the adapter shows liste1 in array order.
		final ArrayAdapter a1 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste1);
		a1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(a1);
		
		sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{

			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				// Example: choosing the third item gives position 2, so val1 becomes 3.
				val1 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				// Reset to 0, so a spinner with no selection adds nothing to the sum in onClick.
				val1 = 0;
			}
		});
		
		Spinner sp2 = findViewById(R.id.spinner2);
		
		final ArrayAdapter a2 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste2);
		a2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp2.setAdapter(a2);
		
		sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{

			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				val2 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				val2 = 0;
			}
		});
		
		Spinner sp3 = findViewById(R.id.spinner3);
		
		final ArrayAdapter a3 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste3);
		a3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp3.setAdapter(a3);
		
		sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{

			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				val3 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				val3 = 0;
			}
		});
		
		Spinner sp4 = findViewById(R.id.spinner4);
		
		final ArrayAdapter a4 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste4);
		a4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp4.setAdapter(a4);
		
		sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{

			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				val4 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				val4 = 0;
			}
		});
		
		Spinner sp5 = findViewById(R.id.spinner5);
		
		final ArrayAdapter a5 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste5);
		a5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp5.setAdapter(a5);
		
		sp5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{

			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				val5 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				val5 = 0;
			}
		});
		
		Spinner sp6 = findViewById(R.id.spinner6);
		
		final ArrayAdapter a6 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste6);
		a6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp6.setAdapter(a6);
		
		sp6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			
			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				val6 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				val6 = 0;
			}
		});
		
		Button B2 = findViewById(R.id.button2);
		B2.setOnClickListener(this);
		
		Button B3 = findViewById(R.id.button3);
		B3.setOnClickListener(this);
	}
	
	/**
	 * Dispatches on the clicked view's id. onCreate registers this listener on button1, button2
	 * and button3 only, so the final else branch is reached by button3.
	 */
	public void onClick(View view) 
	{
		int id = view.getId();
		if (id == R.id.button1)
		{
			finish();
		}
		else if (id == R.id.button2)
		{
			// The sum is taken at click time rather than kept up to date. Example: selections
			// worth 2, 3, 2, 3, 2 and 1 give 13.
			int Res = val1+val2+val3+val4+val5+val6;
		
			// Inflated without a parent because the builder attaches it as the dialog content.
			// texte1 and texte2 must exist in score_resultat for the lookups below to find them.
			View alertDialogView = LayoutInflater.from(this).inflate(R.layout.score_resultat,null);
			 
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			 
			adb.setView(alertDialogView);
			 
			adb.setTitle(getResources().getString(R.string.score_result));
		
			 
			TextView texte1 = alertDialogView.findViewById(R.id.texte1);
			TextView texte2 = alertDialogView.findViewById(R.id.texte2);
		
			texte1.setText(getResources().getString(R.string.score_result_val)+" : "+String.valueOf(Res));
		
			// Bands are tested from low to high: below 8, 8 to 12, 13 to 17, and 18 and above.
			// Every integer total matches exactly one branch, so with the example total of 13 the
			// third interpretation is shown.
			if (Res<8)
			{
				texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_braden_interpretation1));
			}
			else if (Res>=8 && Res<=12)
			{
				texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_braden_interpretation2));	
			}
			else if (Res>=13 && Res<=17)
			{
				texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_braden_interpretation3));	
			}
			else if (Res>=18)
			{
				texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_braden_interpretation4));	
			}
		
			// OK only closes the dialog and changes no state, so pressing the result button again
			// builds a fresh dialog from the current values.
			adb.setPositiveButton("OK",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog,int which) 
				{
					dialog.cancel();
				}
			});
			 
			adb.show();
		}
		else
		{
			// An explicit intent to Score_Braden_Inter. This activity stays on the back stack, so
			// the selections are still there on return.
			Intent intent1 = new Intent(this, Score_Braden_Inter.class);
			startActivity(intent1);
		}
	}
	
	@Override
	public void onStart() 
	{
	    super.onStart();
	    // Paired with activityStop in onStop, so the tracker sees each period in which this screen
	    // is visible.
	    EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() 
	{
	    super.onStop();
	    EasyTracker.getInstance().activityStop(this);
	}
	
	protected void onPause() 
	{
	    super.onPause();
	    // This hook and the two below only log lifecycle events under the tag main and touch no
	    // score state.
	    Log.i("main", "pause");
	}

	protected void onRestart(){
	    super.onRestart();
	    Log.i("main","restart");
	}

	protected void onDestroy() {
	    super.onDestroy();
	    Log.i("main", "destruction");
	}
}
