/*
 * Shows a titled list of 21 score names taken from string resources and opens the matching
 * activity when one is tapped. onCreate fills the liste field, and onItemClick later reads it by
 * position to get the tapped label. That label is then compared text-by-text against the same
 * resources to choose the target class. A single button closes the screen, and onStart/onStop
 * report the screen to EasyTracker.
 */
package com.lormetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

/**
 * Implements both listener interfaces so the activity itself handles the close button and list
 * taps.
 */
public class Spe_All extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Holds the labels in display order. onItemClick indexes it with the tapped position, so it
	 * must be the same list passed to the adapter.
	 */
	ArrayList<String> liste;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.liste_score);
		
		// The only view given this click listener, which is why onClick finishes without checking
		// the id.
		Button B1 = this.findViewById(R.id.button1);
		B1.setOnClickListener(this);

		
		
		TextView titre = this.findViewById(R.id.textView1);
		// Sets the heading on the shared liste_score layout, which here titles the full list of
		// scores.
		titre.setText(getResources().getString(R.string.spe_all));
	
		
		// Labels are added in display order. Routing does not depend on this order, because
		// onItemClick matches by text, so entries can be reordered without touching the click
		// handler.
		liste = new ArrayList<String>();

		liste.add(getResources().getString(R.string.score_apgar));
		liste.add(getResources().getString(R.string.score_balthazar));
		liste.add(getResources().getString(R.string.score_bishop));
		liste.add(getResources().getString(R.string.score_blamey));
		liste.add(getResources().getString(R.string.score_braden));
		liste.add(getResources().getString(R.string.score_child));
		liste.add(getResources().getString(R.string.score_comp));
		liste.add(getResources().getString(R.string.score_cushman));
		liste.add(getResources().getString(R.string.score_epworth));
		liste.add(getResources().getString(R.string.score_gesta));
		liste.add(getResources().getString(R.string.score_glasgow));
		liste.add(getResources().getString(R.string.score_grace));
		liste.add(getResources().getString(R.string.score_harvey));
		liste.add(getResources().getString(R.string.score_imc));
		liste.add(getResources().getString(R.string.score_manning));
		liste.add(getResources().getString(R.string.score_meld));
		liste.add(getResources().getString(R.string.score_mbi));
		liste.add(getResources().getString(R.string.score_norton));
		liste.add(getResources().getString(R.string.score_silverman));
		liste.add(getResources().getString(R.string.score_wells));
		liste.add(getResources().getString(R.string.score_yesavage));
		
		

		// Each list row uses the simplerow layout, and the adapter shows the strings in liste
		// order.
		ListView liste_spe = this.findViewById(R.id.liste_spe);

		ArrayAdapter<String> adpt = new ArrayAdapter<String>(this,R.layout.simplerow, liste);
		liste_spe.setAdapter(adpt);
		liste_spe.setOnItemClickListener(this);
	}

	/**
	 * Looks up the tapped label and compares it with each score's resource string in turn,
	 * starting the activity of the first match. Because matching is by text, two resources with
	 * identical text would always open the first branch's activity. A label with no branch does
	 * nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// For example, tapping the first row gives the apgar label, which matches here and opens
		// Score_Apgar.
		if (liste.get(position).equals(getResources().getString(R.string.score_apgar))){
			Intent intent1 = new Intent(this, Score_Apgar.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_bishop))){
			Intent intent1 = new Intent(this, Score_Bishop.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_silverman))){
			Intent intent1 = new Intent(this, Score_Silverman.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_manning))){
			Intent intent1 = new Intent(this, Score_Manning.class);
			startActivity(intent1);
		}
		    
		else if (liste.get(position).equals(getResources().getString(R.string.score_gesta))){
			Intent intent1 = new Intent(this, Score_Gesta.class);
			startActivity(intent1);
		}
		    
		else if (liste.get(position).equals(getResources().getString(R.string.score_glasgow))){
			Intent intent1 = new Intent(this, Score_Glasgow.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_imc))){
			Intent intent1 = new Intent(this, Score_IMC.class);
			startActivity(intent1);
		}
		    
		else if (liste.get(position).equals(getResources().getString(R.string.score_grace))){
			Intent intent1 = new Intent(this, Score_Grace.class);
			startActivity(intent1);
		}
		    
		else if (liste.get(position).equals(getResources().getString(R.string.score_wells))){
			Intent intent1 = new Intent(this, Score_Wells.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_epworth))){
			Intent intent1 = new Intent(this, Score_Epworth.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_braden))){
			Intent intent1 = new Intent(this, Score_Braden.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_norton))){
			Intent intent1 = new Intent(this, Score_Norton.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_harvey))){
			Intent intent1 = new Intent(this, Score_Harvey.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_balthazar))){
			Intent intent1 = new Intent(this, Score_Balthazar.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_blamey))){
			Intent intent1 = new Intent(this, Score_Blamey.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_comp))){
			Intent intent1 = new Intent(this, Score_Comp.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_cushman))){
			Intent intent1 = new Intent(this, Score_Cushman.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_yesavage))){
			// The last row, the yesavage label, reaches this branch and opens Score_Yesavage. That
			// screen's close button returns here.
			Intent intent1 = new Intent(this, Score_Yesavage.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_mbi))){
			Intent intent1 = new Intent(this, Score_MBI.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_child))){
			Intent intent1 = new Intent(this, Score_Child.class);
			startActivity(intent1);
		}
		
		else if (liste.get(position).equals(getResources().getString(R.string.score_meld))){
			Intent intent1 = new Intent(this, Score_MELD.class);
			startActivity(intent1);
		}
	}

	/**
	 * Any click routed here closes the list screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}
	

    /**
     * Starts the EasyTracker session for this screen. It is paired with activityStop in onStop.
     */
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
	/**
	 * These three overrides only log the lifecycle event under the tag "main" after calling the
	 * superclass.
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
