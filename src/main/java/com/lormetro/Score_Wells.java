/*
 * Collects nine yes/no answers from spinners, adds them into one score and shows the total with a
 * matching interpretation in a dialog. Each spinner's selection listener writes its criterion's
 * value into a val field as soon as the choice changes. The calculate button only reads and sums
 * those fields, so it always uses the current answers. Eight criteria add 0 or 1 and the ninth
 * adds 0 or -2. The other two buttons either close the screen or open Score_Wells_Inter, and
 * analytics tracking is started and stopped with the activity's visible lifetime.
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
 * The activity is its own click listener, so all three buttons share one onClick and are told
 * apart by view id.
 */
public class Score_Wells extends Activity implements View.OnClickListener {

	/**
	 * Shared state that the spinner listeners write and onClick reads. Double fields start at 0.0,
	 * which is the same as a "no" answer, so a criterion left untouched adds nothing to the sum.
	 */
	double val1, val2, val3, val4, val5, val6, val7, val8, val9;  // values to be taken in account


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_wells);

		Button B1=findViewById(R.id.button1);
		B1.setOnClickListener(this);

		// no/yes choices for each criterion
		String[] liste1=new String[2];
		// Index 0 must stay "no" and index 1 "yes", because the first eight listeners use the
		// position itself as the score; swapping them would invert those criteria.
		liste1[0]=this.getResources().getString(R.string.score_wells_no);
		liste1[1]=this.getResources().getString(R.string.score_wells_yes);

		String[] liste2=new String[2];
		liste2[0]=this.getResources().getString(R.string.score_wells_no);
		liste2[1]=this.getResources().getString(R.string.score_wells_yes);

		String[] liste3=new String[2];
		liste3[0]=this.getResources().getString(R.string.score_wells_no);
		liste3[1]=this.getResources().getString(R.string.score_wells_yes);

		String[] liste4=new String[2];
		liste4[0]=this.getResources().getString(R.string.score_wells_no);
		liste4[1]=this.getResources().getString(R.string.score_wells_yes);

		String[] liste5=new String[2];
		liste5[0]=this.getResources().getString(R.string.score_wells_no);
		liste5[1]=this.getResources().getString(R.string.score_wells_yes);

		String[] liste6=new String[2];
		liste6[0]=this.getResources().getString(R.string.score_wells_no);
		liste6[1]=this.getResources().getString(R.string.score_wells_yes);

		String[] liste7=new String[2];
		liste7[0]=this.getResources().getString(R.string.score_wells_no);
		liste7[1]=this.getResources().getString(R.string.score_wells_yes);

		String[] liste8=new String[2];
		liste8[0]=this.getResources().getString(R.string.score_wells_no);
		liste8[1]=this.getResources().getString(R.string.score_wells_yes);

		String[] liste9=new String[2];
		liste9[0]=this.getResources().getString(R.string.score_wells_no);
		liste9[1]=this.getResources().getString(R.string.score_wells_yes);


		// spinner with no/yes choice for a criterion
		Spinner sp1 = findViewById(R.id.spinner1);
		ArrayAdapter a1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste1);
		a1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(a1);
		sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent,View v, int position, long id){
				// The position becomes the value directly: "no" at 0 adds 0 and "yes" at 1 adds 1.
				val1=position;
			}
			public void onNothingSelected(AdapterView<?> parent){
				// A cleared selection falls back to the "no" contribution rather than keeping the
				// last answer.
				val1=0.0;
			}
		});

		// spinner with no/yes choice for a criterion
		Spinner sp2 = findViewById(R.id.spinner2);
		ArrayAdapter a2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste2);
		a2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp2.setAdapter(a2);
		sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent,View v, int position, long id){
				val2=position;
			}
			public void onNothingSelected(AdapterView<?> parent){
				val2=0.0;
			}
		});

		// spinner with no/yes choice for a criterion
		Spinner sp3 = findViewById(R.id.spinner3);
		ArrayAdapter a3 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste3);
		a3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp3.setAdapter(a3);
		sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent,View v, int position, long id){
				val3=position;
			}
			public void onNothingSelected(AdapterView<?> parent){
				val3=0.0;
			}
		});

		// spinner with no/yes choice for a criterion
		Spinner sp4 = findViewById(R.id.spinner4);
		ArrayAdapter a4 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste4);
		a4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp4.setAdapter(a4);
		sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent,View v, int position, long id){
				val4=position;
			}
			public void onNothingSelected(AdapterView<?> parent){
				val4=0.0;
			}
		});

		// spinner with no/yes choice for a criterion
		Spinner sp5 = findViewById(R.id.spinner5);
		ArrayAdapter a5 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste5);
		a5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp5.setAdapter(a5);
		sp5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent,View v, int position, long id){
				val5=position;
			}
			public void onNothingSelected(AdapterView<?> parent){
				val5=0.0;
			}
		});

		// spinner with no/yes choice for a criterion
		Spinner sp6 = findViewById(R.id.spinner6);
		ArrayAdapter a6 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste6);
		a6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp6.setAdapter(a6);
		sp6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent,View v, int position, long id){
				val6=position;
			}
			public void onNothingSelected(AdapterView<?> parent){
				val6=0.0;
			}
		});

		// spinner with no/yes choice for a criterion
		Spinner sp7 = findViewById(R.id.spinner7);
		ArrayAdapter a7 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste7);
		a7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp7.setAdapter(a7);
		sp7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent,View v, int position, long id){
				val7=position;
			}
			public void onNothingSelected(AdapterView<?> parent){
				val7=0.0;
			}
		});

		// spinner with no/yes choice for a criterion
		Spinner sp8 = findViewById(R.id.spinner8);
		ArrayAdapter a8 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste8);
		a8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp8.setAdapter(a8);
		sp8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent,View v, int position, long id){
				val8=position;
			}
			public void onNothingSelected(AdapterView<?> parent){
				val8=0.0;
			}
		});

		// spinner with no/yes choice for a criterion; "yes" counts -2
		Spinner sp9 = findViewById(R.id.spinner9);
		ArrayAdapter a9 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste9);
		a9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp9.setAdapter(a9);
		sp9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent,View v, int position, long id){
				// Unlike the other eight, this position is mapped explicitly, since "yes" must
				// subtract 2 instead of adding 1; any other position would leave val9 unchanged.
				if(position==0)
				{val9=0.0;}
				else if (position==1)
				{val9=-2.0;}

			}
			public void onNothingSelected(AdapterView<?> parent){
				val9=0.0;
			}
		});

		// Buttons 2 and 3 are wired to the same onClick as button 1.
		Button B2=findViewById(R.id.button2);
		B2.setOnClickListener(this);

		Button B3=findViewById(R.id.button3);
		B3.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		int id=v.getId();
		// Closes the screen without computing anything.
		if(id==R.id.button1)
		{
			finish();
		}
		else if(id==R.id.button2)
		{
			double Res;
			// With eight values of 0 or 1 and one of 0 or -2, the sum is a whole number from -2 to
			// 8. For example, three "yes" among the first eight plus "yes" on the ninth gives 3 -
			// 2 = 1.
			Res=val1+val2+val3+val4+val5+val6+val7+val8+val9;  // sum values

			// For set your own layout dialog
			LayoutInflater inflater =  LayoutInflater.from(this);
			// No parent is given because the view is handed to the dialog through setView instead
			// of being attached here.
			View alertDialogView = inflater.inflate(R.layout.score_resultat, null);

			AlertDialog.Builder adb;  // alert builder
			adb=new AlertDialog.Builder(this);

			adb.setView(alertDialogView);  // set the alert view dialog to the adb builder
			adb.setTitle(getResources().getString(R.string.score_result));   // set title of the alert dialog

			// set text values
			TextView texte1=alertDialogView.findViewById(R.id.texte1);  
			TextView texte2=alertDialogView.findViewById(R.id.texte2);  

			// The double prints with a decimal part, so a score of 1 shows as "1.0".
			texte1.setText(this.getResources().getString(R.string.score_result_val)+" : "+String.valueOf(Res));  // display value
			// Since Res is always a whole number, these three ranges cover every possible value.
			// Zero or below picks the first text, 1 or 2 picks the second, and 3 or more picks the
			// third. A score of 1 therefore shows interpretation2.
			if (Res<=0)
			{texte2.setText(this.getResources().getString(R.string.score_result_inter)+" : "+
					this.getResources().getString(R.string.score_wells_interpretation1));}
			else if (Res>=1 && Res<=2)
			{texte2.setText(this.getResources().getString(R.string.score_result_inter)+" : "+
					this.getResources().getString(R.string.score_wells_interpretation2));}
			else if (Res>=3)
			{texte2.setText(this.getResources().getString(R.string.score_result_inter)+" : "+
					this.getResources().getString(R.string.score_wells_interpretation3));}


			// set OK button to the alert dialog
			adb.setPositiveButton( "OK",new DialogInterface.OnClickListener(){
				public void onClick( DialogInterface dialog, int which ){
					// Dismisses the dialog only; the answers stay as they are, so the user can
					// change a spinner and calculate again.
					dialog.cancel();
				}
			});

			// show the dialog
			adb.show();

		}
		else
		{
			// Reached by button3, the only other view registered with this listener.
			Intent intent1 = new Intent(this, Score_Wells_Inter.class);
			startActivity(intent1);
		}


	}

	/**
	 * Paired with onStop, so analytics tracking covers the time the activity is visible.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Start the analytics tracking
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stop the analytics tracking
		EasyTracker.getInstance().activityStop(this);
	}

	/**
	 * These lifecycle hooks only log under the tag "main"; the answers live in the fields and
	 * spinners, and nothing here saves or restores them.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Log.i("main","pause");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i("main","restart");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("main","destruction");
	}
}
