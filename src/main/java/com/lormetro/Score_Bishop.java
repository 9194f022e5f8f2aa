/*
 * Turns five spinner selections into points held in the shared val array, and sums them into one
 * of four interpretation bands shown in a dialog. onCreate fills each spinner from its string list
 * and attaches a listener that writes the selected position into that spinner's slot. onClick
 * reads those slots: button1 finishes, button2 computes and shows the result, and button3 opens
 * Score_Bishop_Inter. The computation depends only on the last selections reported. onStart and
 * onStop bracket the visible span for EasyTracker.
 */
package com.lormetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Bishop score: five spinners, each scoring its selected position, summed into a total from 0 to 13.
 */
public class Score_Bishop extends Activity implements View.OnClickListener {
    /** Points of each criterion, by spinner; 0 until its spinner reports a selection. */
    int[] val = new int[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_bishop);
        Button B1 = findViewById(R.id.button1);
        B1.setOnClickListener(this);
        // One list per spinner, in the order of the layout. The selected index is the
        // points, so each list runs from 0 points up.
        String[][] listes = {
                {getResources().getString(R.string.score_bishop_dilatation_val1), getResources().getString(R.string.score_bishop_dilatation_val2), getResources().getString(R.string.score_bishop_dilatation_val3), getResources().getString(R.string.score_bishop_dilatation_val4)},
                {getResources().getString(R.string.score_bishop_effacement_val1), getResources().getString(R.string.score_bishop_effacement_val2), getResources().getString(R.string.score_bishop_effacement_val3), getResources().getString(R.string.score_bishop_effacement_val4)},
                {getResources().getString(R.string.score_bishop_consistency_val1), getResources().getString(R.string.score_bishop_consistency_val2), getResources().getString(R.string.score_bishop_consistency_val3)},
                {getResources().getString(R.string.score_bishop_position_val1), getResources().getString(R.string.score_bishop_position_val2), getResources().getString(R.string.score_bishop_position_val3)},
                {getResources().getString(R.string.score_bishop_fetal_val1), getResources().getString(R.string.score_bishop_fetal_val2), getResources().getString(R.string.score_bishop_fetal_val3), getResources().getString(R.string.score_bishop_fetal_val4)}};
        // The order here must match listes and the slots of val. The lists hold 4, 4, 3, 3 and 4
        // entries, so the slots peak at 3, 3, 2, 2 and 3, giving a maximum of 13.
        int[] spinners = {R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4, R.id.spinner5};
        for (int i = 0; i < spinners.length; i++) {
            // This final copy lets each anonymous listener remember which slot it owns.
            final int n = i;
            Spinner sp = findViewById(spinners[i]);
            ArrayAdapter<String> a = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listes[i]);
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(a);
            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                    // The position is the points directly, so reordering a list's entries changes
                    // the scoring.
                    val[n] = pos;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Zero keeps a deselected criterion from adding stale points.
                    val[n] = 0;
                }
            });
        }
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
            // Sums the slots. For example, selected positions 2, 1, 2, 1 and 1 give 7.
            int Res = 0;
            for (int points : this.val) {
                Res += points;
            }
            LayoutInflater li = LayoutInflater.from(this);
            // No parent is passed because the dialog hosts the view through setView.
            View alertDialogView = li.inflate(R.layout.score_resultat, null);
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setView(alertDialogView);
            adb.setTitle(getResources().getString(R.string.score_result));
            TextView texte1 = alertDialogView.findViewById(R.id.texte1);
            TextView texte2 = alertDialogView.findViewById(R.id.texte2);
            texte1.setText(getResources().getString(R.string.score_result_val) + " : " + String.valueOf(Res));
            // Defaults to the top band (9 to 13) and narrows downward. A total of 0 to 4 gives
            // interpretation1, 5 to 6 gives interpretation2, and 7 to 8 gives interpretation3, so
            // the total of 7 above gets interpretation3.
            int inter = R.string.score_bishop_interpretation4;
            if (Res <= 4) {
                inter = R.string.score_bishop_interpretation1;
            } else if (Res <= 6) {
                inter = R.string.score_bishop_interpretation2;
            } else if (Res <= 8) {
                inter = R.string.score_bishop_interpretation3;
            }
            texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(inter));
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closing the dialog keeps the selections, so a second computation gives the
                    // same total.
                    dialog.cancel();
                }
            });
            adb.show();
        } else {
            // Only button3 reaches this branch, since it is the only other view registered with
            // this listener.
            Intent intent1 = new Intent(this, Score_Bishop_Inter.class);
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
