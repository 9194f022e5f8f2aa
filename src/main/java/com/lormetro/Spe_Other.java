/*
 * Lists two general scores under the "other" title and launches Score_Cushman or Score_IMC for the
 * tapped entry. onCreate sets the layout, fills liste from string resources and binds it to the
 * ListView through an ArrayAdapter. onItemClick reads the label at the tapped position and
 * compares its text with each resource to choose a screen. Button1 finishes the activity, and the
 * remaining callbacks report to EasyTracker or log.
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

public class Spe_Other extends Activity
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
		titre.setText(getResources().getString(R.string.spe_other));
		
		
		liste= new ArrayList<String>();
		liste.add(getResources().getString(R.string.score_cushman));
		// Cushman is shown first and IMC second; onItemClick tests them in the reverse order.
		liste.add(getResources().getString(R.string.score_imc));
		
		ListView liste_spe= findViewById(R.id.liste_spe);
		ArrayAdapter<String> adpt =new ArrayAdapter<String>(this,R.layout.simplerow,liste);
		liste_spe.setAdapter(adpt);
		liste_spe.setOnItemClickListener( this); 
		
		
	

	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		
		
		// A tap at position 0 gives the Cushman label, fails this IMC test and starts
		// Score_Cushman in the else branch.
		if( liste.get(position).equals(getResources().getString(R.string.score_imc)) ){
			Intent intent1 = new Intent(Spe_Other.this,
			        Score_IMC.class);
			
			startActivity(intent1) ;
			
		}
		else if (liste.get(position).equals(getResources().getString(R.string.score_cushman))){

			Intent intent1 = new Intent(Spe_Other.this,
			        Score_Cushman.class);
			
			startActivity(intent1) ;
			
		}
		
	}

	// The back button closes this list.
	@Override
	public void onClick(View v) {
		
		
		// Closes this list and returns to the previous activity on the back stack.
		this.finish();
		
	}
	
	@Override public void onStart() 
	{
	    super.onStart();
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
		// Uses the shared tag "main", as the other list activities do, so the log line does not
		// name this screen.
		Log.i("main", "destruction");
	}
}
