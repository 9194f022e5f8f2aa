/*
 * When button2 is clicked, adds 2 points per ticked checkbox and shows the total with an
 * interpretation in a dialog inflated from score_resultat. button1 closes the screen, and any
 * other click (from button3) opens Score_Manning_Inter. The five checkboxes are gathered once in
 * onCreate and read again on every calculation, so each result reflects the current ticks. The
 * interpretation depends on the total and, for totals 8 and 6 only, also on the fifth box.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Manning biophysical profile: five criteria, each ticked one worth 2 points, for a total from 0 to 10.
 */
public class Score_Manning extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate and indexed by position in onClick, which reads entry 4 apart from the sum.
     * Reordering the array changes which box decides the 8 and 6 cases.
     */
    CheckBox[] cases;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_manning);
        Button B1 = findViewById(R.id.button1);
        B1.setOnClickListener(this);
        // Each ticked criterion is worth 2 points; the last one is the amniotic fluid.
        this.cases = new CheckBox[] {findViewById(R.id.checkBox1), findViewById(R.id.checkBox2),
                findViewById(R.id.checkBox3), findViewById(R.id.checkBox4), findViewById(R.id.checkBox5)};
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
            // Only even totals from 0 to 10 can result.
            int Res = 0;
            for (CheckBox c : this.cases) {
                if (c.isChecked()) {
                    Res += 2;
                }
            }
            // Needed because equal totals can differ here: boxes 1, 2, 3, 4 and boxes 1, 2, 3, 5
            // both give 8.
            boolean liquide = this.cases[4].isChecked();
            LayoutInflater li = LayoutInflater.from(this);
            View alertDialogView = li.inflate(R.layout.score_resultat, null);
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setView(alertDialogView);
            adb.setTitle(getResources().getString(R.string.score_result));
            TextView texte1 = alertDialogView.findViewById(R.id.texte1);
            TextView texte2 = alertDialogView.findViewById(R.id.texte2);
            texte1.setText(getResources().getString(R.string.score_result_val) + " : " + String.valueOf(Res));
            // 8 and 6 are read apart by the amniotic fluid: too little fluid gives the next row.
            int inter = R.string.score_manning_interpretation7;
            if (Res == 10) {
                inter = R.string.score_manning_interpretation1;
            } else if (Res == 8) {
                // Boxes 1, 2, 3 and 5 give interpretation2; boxes 1 to 4 give interpretation3.
                inter = liquide ? R.string.score_manning_interpretation2 : R.string.score_manning_interpretation3;
            } else if (Res == 6) {
                // Boxes 1, 2, 5 give interpretation4; boxes 1, 2, 3 give interpretation5.
                inter = liquide ? R.string.score_manning_interpretation4 : R.string.score_manning_interpretation5;
            } else if (Res == 4) {
                inter = R.string.score_manning_interpretation6;
            }
            texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(inter));
            // OK only cancels the dialog; each click of button2 builds and shows a fresh dialog.
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            adb.show();
        } else {
            Intent intent1 = new Intent(this, Score_Manning_Inter.class);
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
