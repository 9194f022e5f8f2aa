/*
 * Shows five drop-down lists of three choices each, stores each choice as a 1-based point value in
 * val1 to val5, and on request adds them up and shows the total with one of three interpretations
 * in a dialog. The spinner listeners set up in onCreate update the shared fields as selections
 * change, and onClick reads them only when the result button is pressed. The first button closes
 * the screen, the third opens Score_Child_Inter, and onStart/onStop report the screen to
 * EasyTracker.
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

public class Score_Child extends Activity implements View.OnClickListener
{
	/**
	 * Each field holds 1 to 3, set by its spinner listener. The nothing-selected callback also
	 * yields 1, so a field is 0 only before its spinner first reports a selection.
	 */
	int val1 ;
	int val2 ;
	int val3 ;
	int val4 ;
	int val5 ;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_child);
        
        Button B1 = findViewById(R.id.button1);
		B1.setOnClickListener(this);
        
		//réceptacles pour les spinners
        String[] liste1 = new String[3];
		// Position in each array is the point value minus one. Keep the three strings in order of
		// increasing points, or the sum will not match the text the user picked.
		liste1[0] = getResources().getString(R.string.score_child_ascite_val1);
		liste1[1] = getResources().getString(R.string.score_child_ascite_val2);
		liste1[2] = getResources().getString(R.string.score_child_ascite_val3); 
		
		String[] liste2 = new String[3];
		liste2[0] = getResources().getString(R.string.score_child_bilirubin_val1);
		liste2[1] = getResources().getString(R.string.score_child_bilirubin_val2);
		liste2[2] = getResources().getString(R.string.score_child_bilirubin_val3); 
		
		String[] liste3 = new String[3];
		liste3[0] = getResources().getString(R.string.score_child_albumin_val1);
		liste3[1] = getResources().getString(R.string.score_child_albumin_val2);
		liste3[2] = getResources().getString(R.string.score_child_albumin_val3); 
		
		String[] liste4 = new String[3];
		liste4[0] = getResources().getString(R.string.score_child_inr_val1);
		liste4[1] = getResources().getString(R.string.score_child_inr_val2);
		liste4[2] = getResources().getString(R.string.score_child_inr_val3); 
		
		String[] liste5 = new String[3];
		liste5[0] = getResources().getString(R.string.score_child_encephalopathy_val1);
		liste5[1] = getResources().getString(R.string.score_child_encephalopathy_val2);
		liste5[2] = getResources().getString(R.string.score_child_encephalopathy_val3); 
		
		//spinner 1
		Spinner sp1 = findViewById(R.id.spinner1);
		
		// The adapter shows the array in order; simple_spinner_item draws the closed view and the
		// dropdown resource draws the open list.
		final ArrayAdapter a1 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste1);
		a1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(a1);
		
		//Lorsque l'on sélectionne un Item
		sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				// Example: the first item has position 0, so val1 becomes 1.
				val1 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				// Falls back to 1, the lowest value, so the total keeps its minimum of 5 even when
				// no item is selected.
				val1 = 1;
			}
		});

		//spinner 2
		Spinner sp2 = findViewById(R.id.spinner2);
		
		final ArrayAdapter a2 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste2);
		a2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp2.setAdapter(a2);
		
		//Lorsque l'on sélectionne un Item
		sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			
			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				val2 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				val2 = 1;
			}
		});
		
		//spinner 3
		Spinner sp3 = findViewById(R.id.spinner3);
		
		final ArrayAdapter a3 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste3);
		a3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp3.setAdapter(a3);
		
		//Lorsque l'on sélectionne un Item
		sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			
			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				val3 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				val3 = 1;
			}
		});
		
		//spinner 4
		Spinner sp4 = findViewById(R.id.spinner4);
		
		final ArrayAdapter a4 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste4);
		a4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp4.setAdapter(a4);
		
		//Lorsque l'on sélectionne un Item
		sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			
			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				val4 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				val4 = 1;
			}
		});
		
		//spinner 5
		Spinner sp5 = findViewById(R.id.spinner5);
		
		final ArrayAdapter a5 = new ArrayAdapter(this,android.R.layout.simple_spinner_item, liste5);
		a5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp5.setAdapter(a5);
		
		//Lorsque l'on sélectionne un Item
		sp5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			
			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) 
			{
				val5 = position+1;
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{
				val5 = 1;
			}
		});
		
		Button B2 = findViewById(R.id.button2);
		B2.setOnClickListener(this);
		
		Button B3 = findViewById(R.id.button3);
		B3.setOnClickListener(this);
		
	}
	
	/**
	 * Dispatches on the clicked view's id. Only button1, button2 and button3 are registered, so
	 * the else branch handles button3.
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
			//la variable déterminant le résultat
			int Res = val1+val2+val3+val4+val5;
			
			//création du layout pour le dialog
			View alertDialogView = LayoutInflater.from(this).inflate(R.layout.score_resultat,null);
			//création du dialog
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			//assignation du layout au dialog
			adb.setView(alertDialogView);
			//réglage du titre
			adb.setTitle(getResources().getString(R.string.score_result));

			// Both views belong to the inflated dialog layout, so they are looked up on
			// alertDialogView rather than on the activity. The total they report lies between 5
			// and 15.
			TextView texte1 = alertDialogView.findViewById(R.id.texte1);
			TextView texte2 = alertDialogView.findViewById(R.id.texte2);
			//mise ne place du message de resultat
			texte1.setText(getResources().getString(R.string.score_result_val)+" : "+String.valueOf(Res));
			//si scores inférieurs à 7, comme 5 ou 6
			if (Res<7)
			{
				// Example: choices worth 1, 1, 2, 1 and 1 give 6, which lands here. The bands
				// below 7, 7 to 9 and above 9 cover every integer, so exactly one text is set.
				texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_child_interpretation1));
			}
			//si scores compris entre 7 et 9
			else if (Res>=7 && Res<=9)
			{
				texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_child_interpretation2));	
			}
			//si scores supérieurs à 9
			else if (Res>9)
			{
				// Totals from 10 up to the maximum of 15 land here.
				texte2.setText(getResources().getString(R.string.score_result_inter)+" : "+getResources().getString(R.string.score_child_interpretation3));	
			}
			//création du bouton "Ok" 
			adb.setPositiveButton("OK",new DialogInterface.OnClickListener() 
			{
				// The builder is not kept, so each press of the result button creates a new dialog
				// showing the current values.
				public void onClick(DialogInterface dialog,int which) 
				{
					//permet de fermer ce dialog
					dialog.cancel();
				}
			});
			//affiche le dialog 
			adb.show();
		}
		else
		{
			// An explicit intent to Score_Child_Inter. This screen stays underneath, and its
			// selections remain when the user comes back.
			Intent intent1 = new Intent(this, Score_Child_Inter.class);
			startActivity(intent1);
		}
	}
	
	@Override
	public void onStart() 
	{
	    super.onStart();
	    // Paired with activityStop in onStop, so each visible period of this screen is reported to
	    // the tracker.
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
	    // This hook and the two below only write lifecycle messages under the tag main and leave
	    // the score fields unchanged.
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
