/*
 * Computes the Apgar score from five spinners and shows the total with an interpretation in a
 * dialog. Each spinner lists three localized choices, and its listener stores the selected
 * position, 0 to 2, in its own field, so the fields hold the points for each criterion. button2
 * sums the fields and picks one of three interpretation strings, button1 closes the screen, and
 * button3 opens Score_Apgar_Inter. Analytics tracking runs between onStart and onStop.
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

public class Score_Apgar extends Activity implements View.OnClickListener {
    /**
     * Points for each spinner in order. Each holds the selected position, so the entry order in
     * liste1 to liste5 sets the points: first 0, second 1, third 2. All start at 0 until a
     * selection arrives.
     */
    int val1;
    int val2;
    int val3;
    int val4;
    int val5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_apgar);
        Button B1 = findViewById(R.id.button1);
        B1.setOnClickListener(this);
        // Each array has exactly three entries, which keeps every stored position, and so every
        // criterion's points, between 0 and 2.
        String[] liste1 = {getResources().getString(R.string.score_apgar_pulse_val1), getResources().getString(R.string.score_apgar_pulse_val2), getResources().getString(R.string.score_apgar_pulse_val3)};
        String[] liste2 = {getResources().getString(R.string.score_apgar_respiratory_val1), getResources().getString(R.string.score_apgar_respiratory_val2), getResources().getString(R.string.score_apgar_respiratory_val3)};
        String[] liste3 = {getResources().getString(R.string.score_apgar_appearance_val1), getResources().getString(R.string.score_apgar_appearance_val2), getResources().getString(R.string.score_apgar_appearance_val3)};
        String[] liste4 = {getResources().getString(R.string.score_apgar_activity_val1), getResources().getString(R.string.score_apgar_activity_val2), getResources().getString(R.string.score_apgar_activity_val3)};
        String[] liste5 = {getResources().getString(R.string.score_apgar_reflex_val1), getResources().getString(R.string.score_apgar_reflex_val2), getResources().getString(R.string.score_apgar_reflex_val3)};
        Spinner sp1 = findViewById(R.id.spinner1);
        ArrayAdapter a1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste1);
        a1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(a1);
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // The position itself is the score; no separate value table exists.
                val1 = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // A cleared selection counts the criterion as 0 points.
                val1 = 0;
            }
        });
        Spinner sp2 = findViewById(R.id.spinner2);
        ArrayAdapter a2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste2);
        a2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp2.setAdapter(a2);
        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                val2 = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                val2 = 0;
            }
        });
        Spinner sp3 = findViewById(R.id.spinner3);
        ArrayAdapter a3 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste3);
        a3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp3.setAdapter(a3);
        sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                val3 = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                val3 = 0;
            }
        });
        Spinner sp4 = findViewById(R.id.spinner4);
        ArrayAdapter a4 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste4);
        a4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp4.setAdapter(a4);
        sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                val4 = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                val4 = 0;
            }
        });
        Spinner sp5 = findViewById(R.id.spinner5);
        ArrayAdapter a5 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, liste5);
        a5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp5.setAdapter(a5);
        sp5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                val5 = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                val5 = 0;
            }
        });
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
            // Five values of 0 to 2 give a total from 0 to 10, so exactly one of the branches
            // below applies. Example: positions 2, 2, 1, 2, 1 sum to 8.
            int Res = this.val1 + this.val2 + this.val3 + this.val4 + this.val5;
            LayoutInflater li = LayoutInflater.from(this);
            // The view is inflated without a parent because the dialog builder takes it as its
            // content; its texts are filled in before show.
            View alertDialogView = li.inflate(R.layout.score_resultat, null);
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setView(alertDialogView);
            adb.setTitle(getResources().getString(R.string.score_result));
            TextView texte1 = alertDialogView.findViewById(R.id.texte1);
            TextView texte2 = alertDialogView.findViewById(R.id.texte2);
            texte1.setText(getResources().getString(R.string.score_result_val) + " : " + String.valueOf(Res));
            // Bands: 0 to 3 gives interpretation1, 4 to 7 interpretation2, and 8 to 10
            // interpretation3, so the example total of 8 falls in the last band.
            if (Res < 4) {
                texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_apgar_interpretation1));
            } else if (Res >= 4 && Res <= 7) {
                texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_apgar_interpretation2));
            } else if (Res >= 8) {
                texte2.setText(getResources().getString(R.string.score_result_inter) + " : " + getResources().getString(R.string.score_apgar_interpretation3));
            }
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // OK only dismisses the dialog. The spinner choices stay as they are, so the
                    // total can be computed again after changing one criterion.
                    dialog.cancel();
                }
            });
            adb.show();
        } else {
            // Reached for any other registered view, which is only button3.
            Intent intent1 = new Intent(this, Score_Apgar_Inter.class);
            startActivity(intent1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop, so analytics sees each visible period.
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
        // The pause, restart and destroy callbacks only log under the "main" tag and hold no
        // state.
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
