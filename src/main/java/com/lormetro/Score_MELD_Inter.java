/*
 * Displays score_meld_inter and nothing more: button1 is the only view given a listener, and its
 * click ends the activity. onStart and onStop each call super first and then report to
 * EasyTracker, so tracking stays paired with the screen being visible.
 */
package com.lormetro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Interpretation table of Score_MELD: each band of totals beside its interpretation.
 */
public class Score_MELD_Inter extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_meld_inter);
        Button B1 = findViewById(R.id.button1);
        B1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click arriving here can only come from button1.
        finish();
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
