/*
 * Shows twenty-two drop-downs that all offer the same seven answer labels, and stores each chosen
 * position (0 to 6) in its own int field. On request, it adds those positions into three subtotals
 * and compares each subtotal with fixed cut-offs to pick one of three interpretation strings. The
 * three title, total and interpretation groups are shown together in a dialog built from an
 * inflated layout. The fields are the only state shared between the spinner listeners and the
 * click handler, so the dialog reflects the selections the spinners last reported. Start and stop
 * are forwarded to the analytics tracker, and the other lifecycle steps are only logged.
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
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * The activity itself is the click listener for all three buttons, and onClick tells them apart by
 * view id.
 */
public class Score_MBI extends Activity implements android.view.View.OnClickListener {

	/**
	 * Wires the layout. The twenty-two spinner blocks are identical except for the spinner id and
	 * the field they write. Adding a question therefore means adding a block, adding a field, and
	 * putting that field into exactly one subtotal in onClick.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, otherwise the lookups return
		// null and the setOnClickListener or setAdapter calls that follow would throw.
		setContentView(R.layout.score_mbi);
		
        // Button1 only closes the screen; see the matching case in onClick.
        Button B1 = findViewById(R.id.button1);  
        B1.setOnClickListener(this);  
		
		// The array length fixes the answer scale: the selected index 0 to 6 is added to the score
		// as is. The strings must therefore stay in ascending score order, and reordering these
		// resources changes every result.
		String[] liste1 = new String[7];
		liste1[0] = getResources().getString(R.string.score_mbi_val1);
		liste1[1] = getResources().getString(R.string.score_mbi_val2);
		liste1[2] = getResources().getString(R.string.score_mbi_val3);
		liste1[3] = getResources().getString(R.string.score_mbi_val4);
		liste1[4] = getResources().getString(R.string.score_mbi_val5);
		liste1[5] = getResources().getString(R.string.score_mbi_val6);
		liste1[6] = getResources().getString(R.string.score_mbi_val7);
		
		// These twenty-one names refer to the same array as liste1, not to copies. Every adapter
		// therefore reads the same seven strings, and a change to liste1 shows up in all spinners.
		String[] liste2 = liste1;
		String[] liste3 = liste1;
		String[] liste4 = liste1;
		String[] liste5 = liste1;
		String[] liste6 = liste1;
		String[] liste7 = liste1;
		String[] liste8 = liste1;
		String[] liste9 = liste1;
		String[] liste10 = liste1;
		String[] liste11 = liste1;
		String[] liste12 = liste1;
		String[] liste13 = liste1;
		String[] liste14 = liste1;
		String[] liste15 = liste1;
		String[] liste16 = liste1;
		String[] liste17 = liste1;
		String[] liste18 = liste1;
		String[] liste19 = liste1;
		String[] liste20 = liste1;
		String[] liste21 = liste1;
		String[] liste22 = liste1;
		
		// The adapter renders each label with the platform's simple spinner row, and the open list
		// uses the platform dropdown row set on the next lines.
		Spinner sp1 = findViewById(R.id.spinner1);
		ArrayAdapter<String> a1  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste1);
		a1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(a1);
		
		// The listener writes straight into a field of the enclosing activity, which is how the
		// selection reaches onClick later.
		sp1.setOnItemSelectedListener(new OnItemSelectedListener() {
		    // The position is the index into liste1 and becomes the item's score directly, so
		    // picking the fourth label stores 3.
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val1 = position;
		    }
			// With no selection the item counts as 0, the same as the field's initial value, so an
			// empty spinner scores like the lowest answer.
			public void onNothingSelected(AdapterView<?> parent) {
		    	val1=0;
		    }
		});
		
		// Same pattern as spinner1. The order of the blocks does not matter, because only the
		// field each listener writes links it to the result.
		Spinner sp2 = findViewById(R.id.spinner2);
		ArrayAdapter<String> a2  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste2);
		a2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp2.setAdapter(a2);
		
		sp2.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val2 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val2=0;
		    }
		});
		
		Spinner sp3 = findViewById(R.id.spinner3);
		ArrayAdapter<String> a3  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste3);
		a3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp3.setAdapter(a3);
		
		sp3.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val3 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val3=0;
		    }
		});
		
		Spinner sp4 = findViewById(R.id.spinner4);
		ArrayAdapter<String> a4  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste4);
		a4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp4.setAdapter(a4);
		
		sp4.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val4 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val4=0;
		    }
		});
		
		Spinner sp5 = findViewById(R.id.spinner5);
		ArrayAdapter<String> a5  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste5);
		a5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp5.setAdapter(a5);
		
		sp5.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val5 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val5=0;
		    }
		});
		
		Spinner sp6 = findViewById(R.id.spinner6);
		ArrayAdapter<String> a6  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste6);
		a6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp6.setAdapter(a6);
		
		sp6.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val6 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val6=0;
		    }
		});
		
		Spinner sp7 = findViewById(R.id.spinner7);
		ArrayAdapter<String> a7  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste7);
		a7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp7.setAdapter(a7);
		
		sp7.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val7 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val7=0;
		    }
		});
		
		Spinner sp8 = findViewById(R.id.spinner8);
		ArrayAdapter<String> a8  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste8);
		a8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp8.setAdapter(a8);
		
		sp8.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val8 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val8=0;
		    }
		});
		
		Spinner sp9 = findViewById(R.id.spinner9);
		ArrayAdapter<String> a9  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste9);
		a9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp9.setAdapter(a9);
		
		sp9.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val9 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val9=0;
		    }
		});
		
		Spinner sp10 = findViewById(R.id.spinner10);
		ArrayAdapter<String> a10  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste10);
		a10.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp10.setAdapter(a10);
		
		sp10.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val10 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val10=0;
		    }
		});
		
		Spinner sp11 = findViewById(R.id.spinner11);
		ArrayAdapter<String> a11  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste11);
		a11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp11.setAdapter(a11);
		
		sp11.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val11 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val11=0;
		    }
		});
		
		Spinner sp12 = findViewById(R.id.spinner12);
		ArrayAdapter<String> a12  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste12);
		a12.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp12.setAdapter(a12);
		
		sp12.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val12 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val12=0;
		    }
		});
		
		Spinner sp13 = findViewById(R.id.spinner13);
		ArrayAdapter<String> a13  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste13);
		a13.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp13.setAdapter(a13);
		
		sp13.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val13 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val13=0;
		    }
		});
		
		Spinner sp14 = findViewById(R.id.spinner14);
		ArrayAdapter<String> a14  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste14);
		a14.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp14.setAdapter(a14);
		
		sp14.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val14 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val14=0;
		    }
		});
		
		Spinner sp15 = findViewById(R.id.spinner15);
		ArrayAdapter<String> a15  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste15);
		a15.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp15.setAdapter(a15);
		
		sp15.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val15 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val15=0;
		    }
		});
		
		Spinner sp16 = findViewById(R.id.spinner16);
		ArrayAdapter<String> a16  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste16);
		a16.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp16.setAdapter(a16);
		
		sp16.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val16 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val16=0;
		    }
		});
		
		Spinner sp17 = findViewById(R.id.spinner17);
		ArrayAdapter<String> a17  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste17);
		a17.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp17.setAdapter(a17);
		
		sp17.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val17 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val17=0;
		    }
		});
		
		Spinner sp18 = findViewById(R.id.spinner18);
		ArrayAdapter<String> a18  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste18);
		a18.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp18.setAdapter(a18);
		
		sp18.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val18 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val18=0;
		    }
		});
		
		Spinner sp19 = findViewById(R.id.spinner19);
		ArrayAdapter<String> a19  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste19);
		a19.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp19.setAdapter(a19);
		
		sp19.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val19 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val19=0;
		    }
		});
		
		Spinner sp20 = findViewById(R.id.spinner20);
		ArrayAdapter<String> a20  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste20);
		a20.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp20.setAdapter(a20);
		
		sp20.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val20 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val20=0;
		    }
		});
		
		Spinner sp21 = findViewById(R.id.spinner21);
		ArrayAdapter<String> a21  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste21);
		a21.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp21.setAdapter(a21);
		
		sp21.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val21 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val21=0;
		    }
		});
		
		// Last question; val22 feeds only the ResDep subtotal.
		Spinner sp22 = findViewById(R.id.spinner22);
		ArrayAdapter<String> a22  = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, liste22);
		a22.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp22.setAdapter(a22);
		
		sp22.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		        val22 = position;
		    }
			public void onNothingSelected(AdapterView<?> parent) {
		    	val22=0;
		    }
		});
		
		// Button2 and button3 share the same listener, and onClick separates them by id.
		Button B2 = findViewById(R.id.button2);  
        B2.setOnClickListener(this);  
        
        Button B3 = findViewById(R.id.button3);  
        B3.setOnClickListener(this);
        
	}
	/**
	 * One score per spinner, each in the range 0 to 6. They are written only by the spinner
	 * listeners and read only when button2 is pressed, and they stay 0 until a spinner reports a
	 * selection.
	 */
	int val1=0; int val2=0; int val3=0; int val4=0; int val5=0; int val6=0;
	int val7=0; int val8=0; int val9=0; int val10=0; int val11=0; int val12=0;
	int val13=0; int val14=0; int val15=0; int val16=0; int val17=0; int val18=0;
	int val19=0; int val20=0; int val21=0; int val22=0;
	@Override  
	public void onClick(View v) {  
	    // Any view id not listed here falls through the switch and does nothing.
	    switch (v.getId()) {  
	    case R.id.button1:  
	        // Closes this activity, so the screen below it on the back stack becomes visible
	        // again.
	        finish();  
	        break;  
	    case R.id.button2: 
	    	// Each of the twenty-two fields goes into exactly one of the three subtotals. These
	    	// nine items give ResPro a range of 0 to 54.
	    	int ResPro = val1+val2+val3+val6+val8+val13+val14+val16+val20;
	    	// Five items, so ResDep ranges from 0 to 30.
	    	int ResDep = val5+val10+val11+val15+val22;
	    	// Eight items, so ResPer ranges from 0 to 48. Example: if all eight of these spinners
	    	// sit at position 3, ResPer is 8 × 3 = 24.
	    	int ResPer = val4+val7+val9+val12+val17+val18+val19+val21;
	    	LayoutInflater factory = LayoutInflater.from(this);                 
		    // Inflated with no parent because the view is handed to the dialog builder rather than
		    // attached here. A new view is created on each press, so earlier results are never
		    // reused.
		    final View alertDialogView = factory.inflate(R.layout.score_resultat_mbi, null);
	    	AlertDialog.Builder adb = new AlertDialog.Builder(this);
	    	adb.setView(alertDialogView);
	    	adb.setTitle(getResources().getString(R.string.score_result));
	    	// The text views are looked up in the inflated dialog view, not in the activity,
	    	// because they exist only in the result layout.
	    	TextView texte0 = alertDialogView.findViewById(R.id.texte0);  
	    	TextView texte1 = alertDialogView.findViewById(R.id.texte1);  
	    	TextView texte2 = alertDialogView.findViewById(R.id.texte2);
	    	// Each block fills three rows in the same way: the title, then the total, then the
	    	// interpretation chosen from the total.
	    	texte0.setText(getResources().getString(R.string.score_mbi_pro_title));
	    	// String.valueOf turns the int total into text, which is joined to the label resource
	    	// with " : ".
	    	texte1.setText(getResources().getString(R.string.score_result_val)+ " : " +String.valueOf(ResPro)) ;
	    	// The cut-offs cover every int: below 18, 18 to 29, and 30 or more. For example, a
	    	// total of 18 takes the middle branch. Since the earlier branches exclude lower
	    	// values, the last test always passes when it is reached, so texte2 is always set.
	    	if (ResPro < 18)
	    		texte2.setText(getResources().getString(R.string.score_result_inter)+ " : " +getResources().getString(R.string.score_mbi_pro_interpretation1));
	    	else if (ResPro >= 18 && ResPro <= 29)
	    		texte2.setText(getResources().getString(R.string.score_result_inter)+ " : " +getResources().getString(R.string.score_mbi_pro_interpretation2));
	    	else if (ResPro >= 30)
	    		texte2.setText(getResources().getString(R.string.score_result_inter)+ " : " +getResources().getString(R.string.score_mbi_pro_interpretation3));
	    	
	    	TextView texte3 = alertDialogView.findViewById(R.id.texte3);
	    	TextView texte4 = alertDialogView.findViewById(R.id.texte4);
	    	TextView texte5 = alertDialogView.findViewById(R.id.texte5);
	    	texte3.setText(getResources().getString(R.string.score_mbi_dep_title));
	    	texte4.setText(getResources().getString(R.string.score_result_val)+ " : " +String.valueOf(ResDep)) ;
	    	// Cut-offs for ResDep are below 6, 6 to 11, and 12 or more. For example, positions 2,
	    	// 2, 1, 1 and 0 on its five spinners sum to 6 and select interpretation2.
	    	if (ResDep < 6)
	    		texte5.setText(getResources().getString(R.string.score_result_inter)+ " : " +getResources().getString(R.string.score_mbi_dep_interpretation1));
	    	else if (ResDep >= 6 && ResDep <= 11)
	    		texte5.setText(getResources().getString(R.string.score_result_inter)+ " : " +getResources().getString(R.string.score_mbi_dep_interpretation2));
	    	else if (ResDep >= 12)
	    		texte5.setText(getResources().getString(R.string.score_result_inter)+ " : " +getResources().getString(R.string.score_mbi_dep_interpretation3));
	    	
	    	// The third block follows the same pattern for ResPer, with its own cut-offs below.
	    	TextView texte6 = alertDialogView.findViewById(R.id.texte6);
	    	TextView texte7 = alertDialogView.findViewById(R.id.texte7);
	    	TextView texte8 = alertDialogView.findViewById(R.id.texte8);
	    	texte6.setText(getResources().getString(R.string.score_mbi_per_title));
	    	texte7.setText(getResources().getString(R.string.score_result_val)+ " : " +String.valueOf(ResPer)) ;
	    	// A higher accomplishment total means less burnout: 33 or less gives interpretation1,
	    	// 34 to 39 gives interpretation2 and 40 or more gives interpretation3. With the example
	    	// above, 24 gives interpretation1.
	    	if (ResPer < 34)
	    		texte8.setText(getResources().getString(R.string.score_result_inter)+ " : " +getResources().getString(R.string.score_mbi_per_interpretation1));
	    	else if (ResPer >= 34 && ResPer <= 39)
	    		texte8.setText(getResources().getString(R.string.score_result_inter)+ " : " +getResources().getString(R.string.score_mbi_per_interpretation2));
	    	else if (ResPer >= 40)
	    		texte8.setText(getResources().getString(R.string.score_result_inter)+ " : " +getResources().getString(R.string.score_mbi_per_interpretation3));
    
	    	// OK only closes the dialog. No field is reset, so the next press of button2 starts
	    	// from the current selections.
	    	adb.setPositiveButton("OK", new DialogInterface.OnClickListener(){
	    		public void onClick(DialogInterface dialog, int id){
	    			// Cancelling dismisses the dialog shown by adb.show below.
	    			dialog.cancel();
	    		}
	    	});
	    	// Creates and displays the dialog in one call. Each press of button2 builds a fresh
	    	// dialog from the builder configured above.
	    	adb.show();
	        break;  
	    case R.id.button3:
	    	// An explicit intent opens Score_MBI_Inter on top of this screen. This activity is not
	    	// finished, so returning leaves its selections in place.
	    	Intent intent1 = new Intent(this, Score_MBI_Inter.class);
	    	startActivity(intent1);
	    	break;
	    }  
	}  
	/**
	 * Super is called first, then the activity's visible period is reported to the shared
	 * analytics tracker. The matching stop call is in onStop.
	 */
	@Override
    public void onStart()
    {
        super.onStart();
        // The start call is paired with activityStop in onStop; removing one without the other
        // would leave the tracker's count of started activities unbalanced.
        EasyTracker.getInstance().activityStart(this);
    }
    
    /**
     * Mirrors onStart so the tracker sees when the activity stops being visible.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }
	/**
	 * Pause, restart and destroy only write an info log under the tag "main". None of them save or
	 * clear the val fields.
	 */
	@Override
    protected void onPause() {
        super.onPause();
        Log.i("main", "pause");
    }
    
    /**
     * Runs when the stopped activity comes back before onStart, which then reports to the tracker
     * again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("main", "restart");
    }
    
    /**
     * Only logs. The dialogs and listeners created above hold no extra resources that are released
     * here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("main", "destruction");
    }
}
