/*
 * Computes body mass index from a weight and a height typed into two text fields, then shows the
 * value rounded to two decimals with one of seven interpretation texts in a dialog. onClick
 * handles three buttons: one closes the screen, one computes, and the other opens Score_IMC_Inter.
 * Nothing is kept between clicks; each computation reads both fields again.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

public class Score_IMC extends Activity implements View.OnClickListener {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_imc);

		Button button1 = findViewById(R.id.button1);
		button1.setOnClickListener(this);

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
            // Float.parseFloat takes a dot as the decimal mark, as in "1.75". The value is read as
            // a float and then widened to double.
            // An empty or unreadable field shows the names of both fields instead of a result.
            double Pavint;
            // Both values are assigned inside the try. The return in the catch ensures the
            // division below never runs with either one unassigned.
            double Tailleint;
            try {
                EditText Pav = findViewById(R.id.editText1);
                Pavint = Float.parseFloat(Pav.getText().toString());
                EditText Taille = findViewById(R.id.editText2);
                Tailleint = Float.parseFloat(Taille.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, getResources().getString(R.string.score_imc_param1) + " / " + getResources().getString(R.string.score_imc_param2), Toast.LENGTH_LONG).show();
                return;
            }

            // Weight divided by height squared: 70 and 1.75 give 70 / 3.0625 ≈ 22.857. A height of
            // 0 gives infinity for a non-zero weight, which lands in the last band. A 0 / 0 input
            // gives NaN, which matches no band, so texte2 keeps its layout text.
            double Res = (Pavint / (Tailleint * Tailleint));

            LayoutInflater factory = LayoutInflater.from(this);
            final View alertDialogView = factory.inflate(R.layout.score_resultat, null);

            AlertDialog.Builder adb = new AlertDialog.Builder(Score_IMC.this);
            adb.setView(alertDialogView);
            adb.setTitle(getResources().getString(R.string.score_result));
            TextView texte1 = alertDialogView.findViewById(R.id.texte1);
            TextView texte2 = alertDialogView.findViewById(R.id.texte2);
            // Math.round returns a long, and casting it back to double before dividing by 100
            // keeps two decimals: 22.857 × 100 rounds to 2286, which becomes 22.86. The bands
            // below test the unrounded Res.
            texte1.setText(getResources().getString(R.string.score_result_val) + " : " + String.valueOf((double) Math.round(Res * 100) / 100));

            // Seven bands, each including its lower bound: below 16.5, 16.5 to 18.5, 18.5 to 25,
            // 25 to 30, 30 to 35, 35 to 40, and 40 and above. The example 22.857 gets
            // interpretation3.
            if (Res < 16.5) {
                texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_imc_interpretation1));
            } else if ((Res >= 16.5) && (Res < 18.5)) {
                texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_imc_interpretation2));
            } else if ((Res >= 18.5) && (Res < 25)) {
                texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_imc_interpretation3));
            } else if ((Res >= 25) && (Res < 30)) {
                texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_imc_interpretation4));
            } else if ((Res >= 30) && (Res < 35)) {
                texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_imc_interpretation5));
            } else if ((Res >= 35) && (Res < 40)) {
                texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_imc_interpretation6));
            } else if (Res >= 40) {
                texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_imc_interpretation7));
            }

            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            adb.show();
        } else {
            // Reached for button3, the only other view registered to send clicks here.
            Intent intent1 = new Intent(Score_IMC.this, Score_IMC_Inter.class);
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
