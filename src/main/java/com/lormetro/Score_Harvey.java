/*
 * Collects twelve spinner answers, adds up the selected positions into one score and shows that
 * score in a dialog with one of three interpretation texts. onCreate fills each spinner from a
 * string list and attaches a listener that copies the chosen position into the matching val field.
 * onClick later reads all twelve fields, so the score reflects whatever each spinner last
 * reported. A position is the answer's points: the first entry is worth 0, the next 1, and so on.
 * Other buttons close the screen or open Score_Harvey_Inter, and onStart/onStop report the screen
 * to EasyTracker.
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

public class Score_Harvey extends Activity implements View.OnClickListener {
	
	/**
	 * Points for spinners 1 to 12, each equal to the index of the selected entry. All twelve start
	 * at 0 because int fields default to 0, not just val12, which has the explicit initializer.
	 */
	int val1, val2, val3, val4, val5, val6, val7, val8, val9, val10, val11, val12 = 0;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_harvey);

		Button button1 = findViewById(R.id.button1);
		button1.setOnClickListener(this);

		// Five entries, so val1 ranges from 0 to 4.
		String[] liste1 = new String[] {
				getResources().getString(R.string.score_harvey_well_val1),
				getResources().getString(R.string.score_harvey_well_val2),
				getResources().getString(R.string.score_harvey_well_val3),
				getResources().getString(R.string.score_harvey_well_val4),
				getResources().getString(R.string.score_harvey_well_val5) };

		// Four entries, so val2 ranges from 0 to 3.
		String[] liste2 = new String[] {
				getResources().getString(R.string.score_harvey_pain_val1),
				getResources().getString(R.string.score_harvey_pain_val2),
				getResources().getString(R.string.score_harvey_pain_val3),
				getResources().getString(R.string.score_harvey_pain_val4) };

		// Sixteen entries whose labels equal their positions, so val3 adds exactly the number
		// shown, from 0 to 15.
		String[] liste3 = new String[] { String.valueOf(0), String.valueOf(1),
				String.valueOf(2), String.valueOf(3), String.valueOf(4),
				String.valueOf(5), String.valueOf(6), String.valueOf(7),
				String.valueOf(8), String.valueOf(9), String.valueOf(10),
				String.valueOf(11), String.valueOf(12), String.valueOf(13),
				String.valueOf(14), String.valueOf(15) };

		// Four entries, so val4 ranges from 0 to 3.
		String[] liste4 = new String[] {
				getResources().getString(R.string.score_harvey_mass_val1),
				getResources().getString(R.string.score_harvey_mass_val2),
				getResources().getString(R.string.score_harvey_mass_val3),
				getResources().getString(R.string.score_harvey_mass_val4) };

		// No is at position 0 and yes at position 1, so each yes/no spinner adds 1 only when the
		// answer is yes.
		String[] liste5 = new String[] {
				getResources().getString(R.string.score_harvey_no),
				getResources().getString(R.string.score_harvey_yes) };
		// liste6 to liste12 name the same array as liste5 rather than copies, so spinners 5 to 12
		// all offer the same two answers, and a change to liste5 reaches all eight.
		String[] liste6 = liste5;
		String[] liste7 = liste5;
		String[] liste8 = liste5;
		String[] liste9 = liste5;
		String[] liste10 = liste5;
		String[] liste11 = liste5;
		String[] liste12 = liste5;
		
		// Each spinner block follows one pattern: an adapter over its list, the dropdown layout,
		// then a listener that stores the position in its own val field. A new question needs a
		// new field, a new block and a new term in the sum in onClick.
		Spinner sp1 = findViewById(R.id.spinner1);
		ArrayAdapter a1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste1);
		a1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(a1);
		sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val1 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				// When the selection is cleared, the question counts as 0 points, the same as its
				// first entry.
				val1 = 0;
			}
		});
		
		
		Spinner sp2 = findViewById(R.id.spinner2);
		ArrayAdapter a2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste2);
		a2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp2.setAdapter(a2);
		sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val2 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val2 = 0;
			}
		});
		
		
		Spinner sp3 = findViewById(R.id.spinner3);
		ArrayAdapter a3 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste3);
		a3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp3.setAdapter(a3);
		sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val3 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val3 = 0;
			}
		});
		
		
		Spinner sp4 = findViewById(R.id.spinner4);
		ArrayAdapter a4 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste4);
		a4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp4.setAdapter(a4);
		sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val4 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val4 = 0;
			}
		});
		
		
		Spinner sp5 = findViewById(R.id.spinner5);
		ArrayAdapter a5 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste5);
		a5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp5.setAdapter(a5);
		sp5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val5 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val5 = 0;
			}
		});
		
		
		Spinner sp6 = findViewById(R.id.spinner6);
		ArrayAdapter a6 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste6);
		a6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp6.setAdapter(a6);
		sp6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val6 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val6 = 0;
			}
		});
		
		
		Spinner sp7 = findViewById(R.id.spinner7);
		ArrayAdapter a7 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste7);
		a7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp7.setAdapter(a7);
		sp7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val7 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val7 = 0;
			}
		});
		
		
		Spinner sp8 = findViewById(R.id.spinner8);
		ArrayAdapter a8 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste8);
		a8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp8.setAdapter(a8);
		sp8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val8 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val8 = 0;
			}
		});
		
		
		Spinner sp9 = findViewById(R.id.spinner9);
		ArrayAdapter a9 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste9);
		a9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp9.setAdapter(a9);
		sp9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val9 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val9 = 0;
			}
		});
		
		
		Spinner sp10 = findViewById(R.id.spinner10);
		ArrayAdapter a10 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste10);
		a10.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp10.setAdapter(a5);
		sp10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val10 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val10 = 0;
			}
		});
		
		
		Spinner sp11 = findViewById(R.id.spinner11);
		ArrayAdapter a11 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste11);
		a11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp11.setAdapter(a11);
		sp11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val11 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val11 = 0;
			}
		});
		
		
		Spinner sp12 = findViewById(R.id.spinner12);
		ArrayAdapter a12 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste12);
		a12.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp12.setAdapter(a12);
		sp12.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				val12 = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				val12 = 0;
			}
		});
		
		
		// All three buttons route to onClick, which tells them apart by view id.
		Button button2 = findViewById(R.id.button2);
		button2.setOnClickListener(this);

		Button button3 = findViewById(R.id.button3);
		button3.setOnClickListener(this);
		
	}
	public void onClick(View view) {
		
		int id = view.getId();
        if (id == R.id.button1) {
            finish();
        } else if (id == R.id.button2) {
            // The lowest total is 0 and the highest is 4 + 3 + 15 + 3 + 8 × 1 = 33. For example,
            // positions 2, 1 and 5, position 0 on the fourth spinner, and three yes answers give 2
            // + 1 + 5 + 0 + 3 = 11.
            int Res = (val1 + val2 + val3 + val4 + val5 + val6 + val7 + val8 + val9 + val10 + val11 + val12);

            LayoutInflater factory = LayoutInflater.from(this);
            // The layout is inflated with no parent because the dialog displays it. texte1 and
            // texte2 are therefore looked up inside this view, not in the activity.
            final View alertDialogView = factory.inflate(R.layout.score_resultat, null);

            AlertDialog.Builder adb = new AlertDialog.Builder(Score_Harvey.this);
            adb.setView(alertDialogView);
            adb.setTitle(getResources().getString(R.string.score_result));
            TextView texte1 = alertDialogView.findViewById(R.id.texte1);
            TextView texte2 = alertDialogView.findViewById(R.id.texte2);
            texte1.setText(getResources().getString(R.string.score_result_val) + " : " + String.valueOf(Res));
            
            // The bands are 0 to 3, 4 to 11, and 12 and above. Because Res is an integer from 0 to
            // 33, exactly one branch applies: the example total 11 gets interpretation2, while 12
            // moves to interpretation3.
            if (Res < 4) {
            	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_harvey_interpretation1));
            } else if ((Res >= 4) && (Res <= 11)) {
            	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_harvey_interpretation2));
            } else if (Res >= 12) {
            	texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_harvey_interpretation3));
            }
            
            // OK only closes the dialog. The val fields keep their values, so changing one answer
            // and pressing again recomputes the score from all twelve.
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            adb.show();
        } else {
            // Reached for button3, the only other view that sends clicks here. The new screen
            // opens on top of this one, so going back returns to the same answers.
            Intent intent1 = new Intent(Score_Harvey.this, Score_Harvey_Inter.class);
            startActivity(intent1);
        }
		
	}
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so the tracker sees the span during which this
		// screen is started.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	/**
	 * This and the next two callbacks only call the superclass and then log the event under the
	 * tag main.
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
