/*
 * Collects five ratings from drop-down spinners, adds them into a single score and shows that
 * score with one of two interpretation texts in a dialog. Each spinner's listener writes its
 * item's points into one of the five int fields. onClick reads those fields only when button2 is
 * pressed, so the dialog always reflects the latest selections. The two other buttons either close
 * the screen or open Score_Norton_Inter. onStart and onStop report the screen's visibility to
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

public class Score_Norton extends Activity implements View.OnClickListener {

	/**
	 * Points for the five spinners, shared between the selection listeners and onClick. Each holds
	 * 1 to 4 once an item is selected. Each holds 0 before any listener fires (Java's default) or
	 * after onNothingSelected.
	 */
	int val1,val2,val3,val4,val5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_norton);


		// All three buttons share this activity as their listener, and onClick tells them apart by
		// view id.
		final Button B1 = findViewById (R.id.button1);
		B1.setOnClickListener(this);

		// Each array holds four entries, and array order fixes the points: the entry at index i
		// scores i + 1. Reordering these resources therefore changes the score.
		String[] liste1 = new String[] {
				getResources().getString(R.string.score_norton_phy_val1),
				getResources().getString(R.string.score_norton_phy_val2),
				getResources().getString(R.string.score_norton_phy_val3),
				getResources().getString(R.string.score_norton_phy_val4),
		};

		String[] liste2 = new String[] {
				getResources().getString(R.string.score_norton_awar_val1),
				getResources().getString(R.string.score_norton_awar_val2),
				getResources().getString(R.string.score_norton_awar_val3),
				getResources().getString(R.string.score_norton_awar_val4)
		};

		String[] liste3 = new String[] {
				getResources().getString(R.string.score_norton_act_val1),
				getResources().getString(R.string.score_norton_act_val2),
				getResources().getString(R.string.score_norton_act_val3),
				getResources().getString(R.string.score_norton_act_val4)
		};

		String[] liste4 = new String[] {
				getResources().getString(R.string.score_norton_mob_val1),
				getResources().getString(R.string.score_norton_mob_val2),
				getResources().getString(R.string.score_norton_mob_val3),
				getResources().getString(R.string.score_norton_mob_val4)
		};

		String[] liste5 = new String[] {
				getResources().getString(R.string.score_norton_inc_val1),
				getResources().getString(R.string.score_norton_inc_val2),
				getResources().getString(R.string.score_norton_inc_val3),
				getResources().getString(R.string.score_norton_inc_val4)
		};

		//--- spinner 1 ---//
		Spinner sp1 = findViewById (R.id.spinner1);

		// simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item draws the
		// open list.
		ArrayAdapter a1 = new ArrayAdapter (this,
				android.R.layout.simple_spinner_item, liste1);
		a1.setDropDownViewResource (android.R.layout.
				simple_spinner_dropdown_item);
		sp1.setAdapter(a1);

		/*on config l'action sur la sélection d'un item*/
		sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected (AdapterView<?> parent, View view,
					int position, long id) {
				// position is zero-based, so adding 1 maps the four entries to 1..4; for example,
				// the third entry gives 3.
				val1 = position+1;
			}

			@Override
			public void onNothingSelected (AdapterView<?> parent) {
				// 0 adds nothing to the sum, so any spinner left at 0 drops the total below the
				// normal minimum of 5.
				val1 = 0;
			}
		});


		//--- spinner 2 ---//
		Spinner sp2 = findViewById (R.id.spinner2);

		ArrayAdapter a2 = new ArrayAdapter (this,
				android.R.layout.simple_spinner_item, liste2);
		a2.setDropDownViewResource (android.R.layout.
				simple_spinner_dropdown_item);
		sp2.setAdapter(a2);

		/*on config l'action sur la sélection d'un item*/
		sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Same 1..4 mapping as val1, for the second list.
				val2 = position+1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				val2 = 0;
			}
		});


		//--- spinner 3 ---//
		Spinner sp3 = findViewById (R.id.spinner3);

		ArrayAdapter a3 = new ArrayAdapter (this,
				android.R.layout.simple_spinner_item, liste3);
		a3.setDropDownViewResource (android.R.layout.
				simple_spinner_dropdown_item);
		sp3.setAdapter(a3);

		/*on config l'action sur la sélection d'un item*/
		sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				val3 = position+1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				val3 = 0;
			}
		});


		//--- spinner 4 ---//
		Spinner sp4 = findViewById (R.id.spinner4);

		ArrayAdapter a4 = new ArrayAdapter (this,
				android.R.layout.simple_spinner_item, liste4);
		a4.setDropDownViewResource (android.R.layout.
				simple_spinner_dropdown_item);
		sp4.setAdapter(a4);

		/*on config l'action sur la sélection d'un item*/
		sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				val4 = position+1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				val4 = 0;
			}
		});


		//--- spinner 5 ---//
		Spinner sp5 = findViewById (R.id.spinner5);

		ArrayAdapter a5 = new ArrayAdapter (this,
				android.R.layout.simple_spinner_item, liste5);
		a5.setDropDownViewResource (android.R.layout.
				simple_spinner_dropdown_item);
		sp5.setAdapter(a5);

		/*on config l'action sur la sélection d'un item*/
		sp5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				val5 = position+1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				val5 = 0;
			}
		});


		// button2 computes and shows the result, and button3 opens the companion screen.
		final Button B2 = findViewById (R.id.button2);
		B2.setOnClickListener(this);

		final Button B3 = findViewById (R.id.button3);
		B3.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The id decides the action, so a new button must be registered here and given its own
		// branch.
		int test = v.getId();

		// button1 closes this activity and returns to whatever screen launched it.
		if (test == R.id.button1){

			finish();

		}else if(test == R.id.button2){

			//---- Resultat ----//
			//-- Resultat  = X/20 --//
			//-- Interpretation selon le seuil X < 17 --//
			//---- ---------------------- ----//

			int Res = val1 + val2 + val3 + val4 + val5;

			//-- resultat = Res --//

			//---- Affichage du resultat ----//

			/*on active le layout*/
			View view = LayoutInflater.from(Score_Norton.this).inflate (R.layout.
					score_resultat, null);

			// A new builder and a freshly inflated view are made on every press, so no text from
			// an earlier result is kept.
			AlertDialog.Builder adb = new AlertDialog.Builder(Score_Norton.this);

			//On attache la vue à l'AlertDialog
			adb.setView(view);

			//Pour lui mettre un titre
			adb.setTitle(getResources().getString(R.string.score_result));

			// Looked up in the inflated dialog view rather than the activity, because
			// score_resultat is not the content view.
			TextView texte1 = view.findViewById(R.id.texte1);

			TextView texte2 = view.findViewById(R.id.texte2);

			//On remplit la view

			texte1.setText(getResources().getString(R.string.score_result_val)
					+ " : " + String.valueOf(Res));

			// With every spinner on its first entry the total is 5 and gives interpretation1. The
			// values 4+4+3+3+3 = 17 cross the threshold and give interpretation2.
			if (Res < 17) {
				texte2.setText(getResources().getString(R.string.score_result_inter)
						+ " : " +
						getResources().
						getString(R.string.score_norton_interpretation1));

			} else if (Res >= 17) {
				// Reached for totals 17 to 20, the highest possible when every spinner is on its
				// last entry.
				texte2.setText(getResources().getString(R.string.score_result_inter)
						+ " : " +
						getResources().
						getString(R.string.score_norton_interpretation2));
			}

			adb.setPositiveButton("OK", new android.content.
					DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Cancelling only closes the dialog, and the fields keep their values, so the
					// user can change a spinner and press button2 again.
					dialog.cancel();
				}
			});
			adb.show();

		}else{

			// Taken for any other id; only button3 reaches this branch, since it is the only other
			// view with this listener.
			Intent intent1 = new Intent (Score_Norton.this,Score_Norton_Inter.class);
			startActivity (intent1);

		}
	}


	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so each visible period of the screen is reported.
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
		// Lifecycle events are logged under the tag "main" at info level.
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
