/*
 * Shows five gynecology scores and starts the score activity that matches the tapped label.
 * onCreate loads the labels from string resources into liste, which backs the ListView's
 * ArrayAdapter, so a click position picks the same label that is on screen. onItemClick then
 * compares that label with each resource in turn, in an order that differs from the display order.
 * Button1 finishes the activity; the remaining callbacks report to EasyTracker or write lifecycle
 * lines to the log.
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

public class Spe_Gyneco extends Activity
implements View.OnClickListener,
AdapterView.OnItemClickListener
{

	ArrayList<String> liste;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liste_score);
		 
		
		Button B1= findViewById(R.id.button1);
		B1.setOnClickListener( this);
		
		TextView titre = findViewById(R.id.textView1);
		titre.setText(getResources().getString(R.string.spe_gynecology));
		
		
		liste= new ArrayList<String>();
		liste.add(getResources().getString(R.string.score_apgar));
		liste.add(getResources().getString(R.string.score_bishop));
		liste.add(getResources().getString(R.string.score_gesta));
		liste.add(getResources().getString(R.string.score_manning));
		// Display order is Apgar, Bishop, Gesta, Manning, Silverman; adding an entry here also
		// needs a matching branch in onItemClick, or tapping it does nothing.
		liste.add(getResources().getString(R.string.score_silverman));
		
		ListView liste_spe= findViewById(R.id.liste_spe);
		ArrayAdapter<String> adpt =new ArrayAdapter<String>(this,R.layout.simplerow,liste);
		liste_spe.setAdapter(adpt);
		liste_spe.setOnItemClickListener( this);  
		
	

	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		
		
		// Tests run Apgar, Bishop, Silverman, Manning, Gesta: a tap at position 2 gives the Gesta
		// label, fails the first four comparisons and starts Score_Gesta in the last branch.
		if( liste.get(position).equals(getResources().getString(R.string.score_apgar)) ){
			Intent intent1 = new Intent(Spe_Gyneco.this,
			        Score_Apgar.class);
			
			startActivity(intent1) ;
			
		}
		else if (liste.get(position).equals(getResources().getString(R.string.score_bishop))){

			Intent intent2 = new Intent(Spe_Gyneco.this,
			        Score_Bishop.class);
			
			startActivity(intent2) ;
			
		}
		else if (liste.get(position).equals(getResources().getString(R.string.score_silverman))){

			Intent intent3 = new Intent(Spe_Gyneco.this,
			        Score_Silverman.class);
			
			startActivity(intent3) ;
			
		}
		else if (liste.get(position).equals(getResources().getString(R.string.score_manning))){

			Intent intent4 = new Intent(Spe_Gyneco.this,
			        Score_Manning.class);
			
			startActivity(intent4) ;
			
		}
		else if (liste.get(position).equals(getResources().getString(R.string.score_gesta))){

			// Reusing the name intent4 is allowed because each variable is scoped to its own
			// branch block.
			Intent intent4 = new Intent(Spe_Gyneco.this,
			        Score_Gesta.class);
			
			startActivity(intent4) ;
			
		}
		
	}

	
	// The back button closes this list.
	@Override
	public void onClick(View v) {
		
		
		// Only button1 uses this listener in this class, so the view is not inspected before
		// finishing.
		this.finish();
	}
	
	
	@Override public void onStart() 
	{
	    super.onStart();
	    // Started here and stopped in onStop, so the tracker counts only the time this screen is
	    // visible.
	    EasyTracker.getInstance().activityStart(this);
	}

	@Override public void onStop() {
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
