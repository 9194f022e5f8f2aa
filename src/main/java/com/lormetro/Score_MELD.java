/*
 * When button2 is clicked, reads bilirubin, creatinine and INR from three text fields and clamps
 * them. It then combines their natural logarithms into a score, shown rounded in a dialog inflated
 * from score_resultat with one of five interpretation strings. button1 closes the screen, and any
 * other click (from button3) opens Score_MELD_Inter. Nothing is kept between clicks: each
 * calculation reads the fields again and builds a new dialog.
 */
package com.lormetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * MELD score from bilirubin, creatinine (both mg/dL) and INR, shown to two decimals with one of five
 * bands.
 */
public class Score_MELD extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_meld);
        Button B1 = findViewById(R.id.button1);
        B1.setOnClickListener(this);
        Button B2 = findViewById(R.id.button2);
        B2.setOnClickListener(this);
        Button B3 = findViewById(R.id.button3);
        B3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int button_ID = v.getId();
        if (button_ID == R.id.button1) {
            finish();
        } else if (button_ID == R.id.button2) {
            // Values are read like Score_IMC (a dot as the decimal mark). Each value below 1 counts
            // as 1, and creatinine above 4 as 4.
            // An empty or unreadable field shows the names of the three fields instead of a result.
            double bilirubine;
            double creatinine;
            double INR;
            // All three parses share one try block, so one bad field rejects the whole entry.
            try {
                EditText bili = findViewById(R.id.editText1);
                // Float.parseFloat is widened to double, so 1.2 reaches the log as about
                // 1.2000000477; the two-decimal display hides the difference.
                bilirubine = Math.max(1, Float.parseFloat(bili.getText().toString()));
                EditText creat = findViewById(R.id.editText2);
                creatinine = Math.min(4, Math.max(1, Float.parseFloat(creat.getText().toString())));
                EditText inr = findViewById(R.id.editText3);
                INR = Math.max(1, Float.parseFloat(inr.getText().toString()));
            } catch (NumberFormatException e) {
                // The message names all three fields whichever one failed, and return leaves
                // before any score or dialog is made.
                Toast.makeText(this, getResources().getString(R.string.score_meld_bilirubin) + " / " + getResources().getString(R.string.score_meld_creatinine)
                        + " / " + getResources().getString(R.string.score_meld_inr), Toast.LENGTH_LONG).show();
                return;
            }
            // For 2, 1.5 and 1.2: 3.78 × 0.693 + 11.2 × 0.182 + 9.57 × 0.405 + 6.43 ≈ 14.97. With
            // every input at its floor of 1, each log is 0 and the score is exactly 6.43.
            double Res = 3.78 * Math.log(bilirubine) + 11.2 * Math.log(INR) + 9.57 * Math.log(creatinine) + 6.43;
            LayoutInflater li = LayoutInflater.from(this);
            View alertDialogView = li.inflate(R.layout.score_resultat, null);
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setView(alertDialogView);
            adb.setTitle(getResources().getString(R.string.score_result));
            TextView texte1 = alertDialogView.findViewById(R.id.texte1);
            TextView texte2 = alertDialogView.findViewById(R.id.texte2);
            // Rounds to hundredths, then divides as a double: 14.972 becomes 1497 / 100 = 14.97.
            // 19.697 prints as 19.7 because String.valueOf drops trailing zeros.
            texte1.setText(getResources().getString(R.string.score_result_val) + " : " + String.valueOf((double) Math.round(Res * 100) / 100));
            // Strict comparisons in ascending order put exactly 10 in the second band and 40 or
            // more in this default fifth one.
            int inter = R.string.score_meld_interpretation5;
            if (Res < 10) {
                inter = R.string.score_meld_interpretation1;
            } else if (Res < 20) {
                inter = R.string.score_meld_interpretation2;
            } else if (Res < 30) {
                inter = R.string.score_meld_interpretation3;
            } else if (Res < 40) {
                inter = R.string.score_meld_interpretation4;
            }
            texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(inter));
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            adb.show();
        } else {
            Intent intent1 = new Intent(this, Score_MELD_Inter.class);
            startActivity(intent1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }
}
