/*
 * Presents three gastroenterology scores and starts the score activity whose label was tapped.
 * onCreate builds liste from string resources and binds it to the ListView through an
 * ArrayAdapter. onItemClick looks up the tapped position in that same list and compares the text
 * with each resource to choose Score_Harvey, Score_Balthazar or Score_Blamey. Button1 finishes the
 * activity, and the lifecycle methods feed EasyTracker and the log.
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

public class Spe_Gastro extends Activity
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
		titre.setText(getResources().getString(R.string.spe_gastro));
		
		
		liste= new ArrayList<String>();
		liste.add(getResources().getString(R.string.score_balthazar));
		liste.add(getResources().getString(R.string.score_blamey));
		// The order here sets only what is displayed; onItemClick checks by text, so it does not
		// depend on it.
		liste.add(getResources().getString(R.string.score_harvey));
		
		ListView liste_spe= findViewById(R.id.liste_spe);
		ArrayAdapter<String> adpt =new ArrayAdapter<String>(this,R.layout.simplerow,liste);
		liste_spe.setAdapter(adpt);
		liste_spe.setOnItemClickListener( this);  
		
	

	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		
		
		// The tests run Harvey, Balthazar, Blamey, which is not list order: a tap at position 0
		// yields the Balthazar label, fails this test and matches the next one.
		if( liste.get(position).equals(getResources().getString(R.string.score_harvey)) ){
			Intent intent1 = new Intent(Spe_Gastro.this,
			        Score_Harvey.class);
			
			startActivity(intent1) ;
			
		}
		else if (liste.get(position).equals(getResources().getString(R.string.score_balthazar))){

			Intent intent1 = new Intent(Spe_Gastro.this,
			        Score_Balthazar.class);
			
			startActivity(intent1) ;
			
		}
		else if (liste.get(position).equals(getResources().getString(R.string.score_blamey))){

			Intent intent1 = new Intent(Spe_Gastro.this,
			        Score_Blamey.class);
			
			startActivity(intent1) ;
			
		}
		
	}

	
	// The back button closes this list.
	@Override
	public void onClick(View v) {
		
		
		// Button1 is the only view registered here, so no view check is needed before finishing.
		this.finish();
		
	}
	
	
	@Override public void onStart() 
	{
	    super.onStart();
	    EasyTracker.getInstance().activityStart(this);
	}

	@Override public void onStop() {
	    super.onStop();
	    // Matches activityStart in onStart; removing either one would leave the tracker's view of
	    // this screen unbalanced.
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
		// Every list activity in this package logs under the same tag "main", so these lines do
		// not say which screen produced them.
		Log.i("main", "destruction");
	}
}
