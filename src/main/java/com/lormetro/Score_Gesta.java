/*
 * Shows a set of linked dates and lets the user edit any one of them, recomputing the others from
 * it. onCreate fills the fields from today's date and shows them in five text rows. onClick opens
 * one of three kinds of dialog for the tapped row: a date picker for four rows, a week and day
 * spinner pair for the span row, or a read-only list of dates at fixed offsets from regleDate. All
 * dialogs read and write the same Date, String and count fields. These keep debutDate at regleDate
 * plus 14 days, termeDate at debutDate plus 273 days, and the span as whole days from regleDate to
 * aujDate.
 */
package com.lormetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class Score_Gesta extends Activity implements View.OnClickListener {
	
	/**
	 * Formatted text of the matching Date fields below, which is what the rows show; each must be
	 * reformatted whenever its Date changes.
	 */
	String auj = "";
	String regle = "";
	String debut = "";
	String gesta = "";
	String terme = "";
	
	Date aujDate;
	Date regleDate;
	Date debutDate;
	Date termeDate;
	String titre_mod;

	/**
	 * Span from regleDate to aujDate in days, and the same span split into whole weeks and
	 * remaining days. The spinner dialog reads the split to preselect its values.
	 */
	long gestaNbrJours;
	long nbrsem;
	long nbrjours;
	
	/**
	 * Only onCreate uses this calendar; after onCreate it has been moved forward 287 days and no
	 * longer holds today.
	 */
	Calendar calendar = Calendar.getInstance();
	/**
	 * Formats dates in the device's default locale and style. Only the date part is shown, so the
	 * time of day left in a Calendar never appears.
	 */
	DateFormat formatter = DateFormat.getDateInstance();
	
	/**
	 * The Date getters used below are deprecated. getYear() counts from 1900, hence the +1900
	 * wherever a Date is turned back into a year.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.score_gesta);
		
		final Button B1 = findViewById(R.id.button1);
		B1.setOnClickListener(this);
		final TextView txt11 = findViewById(R.id.textView7);
		final TextView txt12 = findViewById(R.id.textView8);
		final TextView txt13 = findViewById(R.id.textView9);
		final TextView txt14 = findViewById(R.id.textView10);
		final TextView txt15 = findViewById(R.id.textView11);
		
		// Midnight is set before any date is taken, so every date starts at the start of its day
		// and day differences come out whole.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		aujDate = calendar.getTime();
		auj = formatter.format(aujDate);
		// regleDate starts equal to aujDate, so the first span shown is 0 weeks and 0 days.
		regleDate = calendar.getTime();
		regle = formatter.format(regleDate);
		// Each add works on the already moved calendar: debut is today plus 14 days, and terme is
		// today plus 287 days.
		calendar.add(Calendar.DATE, +14);
		debutDate = calendar.getTime();
		debut = formatter.format(debutDate);
		calendar.add(Calendar.DATE, +273);
		termeDate = calendar.getTime();
		terme = formatter.format(termeDate);
		
		// Plain long division truncates. With equal dates it gives exactly 0; the dialogs use a
		// rounded form instead.
		gestaNbrJours = ((aujDate.getTime()-regleDate.getTime())/(1000*60*60*24));
		nbrsem = gestaNbrJours/7;
		nbrjours = gestaNbrJours%7;
		gesta = String.valueOf(nbrsem) + " " + getResources().getString(R.string.score_gesta_week) + " + " + String.valueOf(nbrjours) + " " + getResources().getString(R.string.score_gesta_day);
		
		txt11.setText(auj);
		// Rows 11 to 16 all route to onClick, which tells them apart by view id.
		LinearLayout lay1 = findViewById(R.id.linearLayout11);
		lay1.setOnClickListener(this);
		txt12.setText(regle);
		LinearLayout lay2 = findViewById(R.id.linearLayout12);
		lay2.setOnClickListener(this);
		txt13.setText(debut);
		LinearLayout lay3 = findViewById(R.id.linearLayout13);
		lay3.setOnClickListener(this);
		txt14.setText(gesta);
		LinearLayout lay4 = findViewById(R.id.linearLayout14);
		lay4.setOnClickListener(this);
		txt15.setText(terme);
		LinearLayout lay5 = findViewById(R.id.linearLayout15);
		lay5.setOnClickListener(this);
		LinearLayout lay6 = findViewById(R.id.linearLayout16);
		lay6.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// button1 closes the screen. Row 16 shows fixed-offset dates, row 14 edits the span, and
		// the remaining rows (11, 12, 13 and 15) reach the date picker branch.
		int id = v.getId();
		if (id == R.id.button1) {
			finish();
		}
		else if (id == R.id.linearLayout16) {
			LayoutInflater factory = LayoutInflater.from(this);
			final View alertDialogView = factory.inflate(R.layout.score_gesta_4, null);
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setView(alertDialogView);
			adb.setTitle(getResources().getString(R.string.score_gesta_tools2) + " :");
			// Calendar.getInstance() keeps the current time of day after set(year, month, day);
			// only the date part is formatted, so this has no effect on the result.
			Calendar cal = Calendar.getInstance();
			cal.set(regleDate.getYear()+1900, regleDate.getMonth(), regleDate.getDate());
			// Offsets add up from regleDate: 84 days is 12 weeks, plus 70 is 154 days (22 weeks),
			// plus 70 more is 224 days (32 weeks).
			cal.add(Calendar.DATE, 84);
			String echo1 = formatter.format(cal.getTime()) +" (12 " + getResources().getString(R.string.score_gesta_week) + ")";
			cal.add(Calendar.DATE, 70);
			String echo2 = formatter.format(cal.getTime()) +" (22 " + getResources().getString(R.string.score_gesta_week) + ")";
			cal.add(Calendar.DATE, 70);
			String echo3 = formatter.format(cal.getTime()) +" (32 " + getResources().getString(R.string.score_gesta_week) + ")";
			// A fresh calendar is taken because the previous one has moved to 32 weeks. 98 days is
			// 14 weeks, and adding 14 more gives 112 days, 16 weeks.
			cal = Calendar.getInstance();
			cal.set(regleDate.getYear()+1900, regleDate.getMonth(), regleDate.getDate());
			cal.add(Calendar.DATE, 98);
			String ivg = formatter.format(cal.getTime()) +" (14 " + getResources().getString(R.string.score_gesta_week) + ")";
			cal.add(Calendar.DATE, 14);
			String gross = formatter.format(cal.getTime()) +" (16 " + getResources().getString(R.string.score_gesta_week) + ")";
			cal = Calendar.getInstance();
			cal.set(regleDate.getYear()+1900, regleDate.getMonth(), regleDate.getDate());
			// 77 days is 11 weeks; adding 20 gives 97 days, which is 13 weeks and 6 days, matching
			// the label.
			cal.add(Calendar.DATE, 77);
			String tri11 = formatter.format(cal.getTime());
			cal.add(Calendar.DATE, 20);
			String tri12 = formatter.format(cal.getTime());
			String tri1glob = getResources().getString(R.string.score_gesta_from) + " " + tri11 + " (11 " + getResources().getString(R.string.score_gesta_week) + ") " 
			+ getResources().getString(R.string.score_gesta_to) + " " + tri12 + " (13 " + getResources().getString(R.string.score_gesta_week) + " + 6 " + getResources().getString(R.string.score_gesta_day) + ")";
			cal = Calendar.getInstance();
			cal.set(regleDate.getYear()+1900, regleDate.getMonth(), regleDate.getDate());
			// 98 days is 14 weeks; adding 28 gives 126 days, 18 weeks.
			cal.add(Calendar.DATE, 98);
			String tri21 = formatter.format(cal.getTime());
			cal.add(Calendar.DATE, 28);
			String tri22 = formatter.format(cal.getTime());
			String tri2glob = getResources().getString(R.string.score_gesta_from) + " " + tri21 + " (14 " + getResources().getString(R.string.score_gesta_week) + ") " 
			+ getResources().getString(R.string.score_gesta_to) + " " + tri22 + " (18 " + getResources().getString(R.string.score_gesta_week) + ")";
			cal = Calendar.getInstance();
			cal.set(regleDate.getYear()+1900, regleDate.getMonth(), regleDate.getDate());
			// 168 days is 24 weeks; adding 28 gives 196 days, 28 weeks.
			cal.add(Calendar.DATE, 168);
			String diab1 = formatter.format(cal.getTime());
			cal.add(Calendar.DATE, 28);
			String diab2 = formatter.format(cal.getTime());
			String diabglob = getResources().getString(R.string.score_gesta_between1) + " " + diab1 + " (24 " + getResources().getString(R.string.score_gesta_week) + ") " 
			+ getResources().getString(R.string.score_gesta_between2) + " " + diab2 + " (28 " + getResources().getString(R.string.score_gesta_week) + ")";
			
			final TextView txt2 = alertDialogView.findViewById(R.id.textView2);
			final TextView txt4 = alertDialogView.findViewById(R.id.textView4);
			final TextView txt6 = alertDialogView.findViewById(R.id.textView6);
			final TextView txt8 = alertDialogView.findViewById(R.id.textView8);
			final TextView txt10 = alertDialogView.findViewById(R.id.textView10);
			final TextView txt12 = alertDialogView.findViewById(R.id.textView12);
			final TextView txt14 = alertDialogView.findViewById(R.id.textView14);
			final TextView txt16 = alertDialogView.findViewById(R.id.textView16);
			
			txt2.setText(echo1);
			txt4.setText(echo2);
			txt6.setText(echo3);
			txt8.setText(ivg);
			txt10.setText(gross);
			txt12.setText(tri1glob);
			txt14.setText(tri2glob);
			txt16.setText(diabglob);
			
			// This dialog only displays values, so OK just closes it and changes no state.
			adb.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});

				adb.show();
		}
		else if (id == R.id.linearLayout14) {
			
			// The onCreate locals are gone, so the row views are fetched again. They are final so
			// the OK listener can capture them.
			final TextView txt12 = findViewById(R.id.textView8);
			final TextView txt13 = findViewById(R.id.textView9);
			final TextView txt14 = findViewById(R.id.textView10);
			final TextView txt15 = findViewById(R.id.textView11);
			
			LayoutInflater factory = LayoutInflater.from(this);
			final View alertDialogView = factory.inflate(R.layout.score_gesta_3, null);
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setView(alertDialogView);
			adb.setTitle(getResources().getString(R.string.score_gesta_param4) + " :");
			// Positions 0 to 42 equal the week count. Position 43 reads ">42", and choosing it is
			// taken as 43 weeks on OK.
			final String[] liste1 = new String [44];
			liste1[0]="0";
			liste1[1]="1";
			liste1[2]="2";
			liste1[3]="3";
			liste1[4]="4";
			liste1[5]="5";
			liste1[6]="6";
			liste1[7]="7";
			liste1[8]="8";
			liste1[9]="9";
			liste1[10]="10";
			liste1[11]="11";
			liste1[12]="12";
			liste1[13]="13";
			liste1[14]="14";
			liste1[15]="15";
			liste1[16]="16";
			liste1[17]="17";
			liste1[18]="18";
			liste1[19]="19";
			liste1[20]="20";
			liste1[21]="21";
			liste1[22]="22";
			liste1[23]="23";
			liste1[24]="24";
			liste1[25]="25";
			liste1[26]="26";
			liste1[27]="27";
			liste1[28]="28";
			liste1[29]="29";
			liste1[30]="30";
			liste1[31]="31";
			liste1[32]="32";
			liste1[33]="33";
			liste1[34]="34";
			liste1[35]="35";
			liste1[36]="36";
			liste1[37]="37";
			liste1[38]="38";
			liste1[39]="39";
			liste1[40]="40";
			liste1[41]="41";
			liste1[42]="42";
			liste1[43]=">42";
			final Spinner sp1 = alertDialogView.findViewById(R.id.spinner1);
			ArrayAdapter<String> a1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,liste1);
			a1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp1.setAdapter(a1);
			// Pre-selects the current split so that pressing OK without changes keeps the same
			// span. A span past 43 weeks selects ">42" and a negative one selects 0.
			sp1.setSelection((int)Math.max(0, Math.min(nbrsem, 43)));
			final String[] liste2 = new String [7];
			liste2[0]="0";
			liste2[1]="1";
			liste2[2]="2";
			liste2[3]="3";
			liste2[4]="4";
			liste2[5]="5";
			liste2[6]="6";
			final Spinner sp2 = alertDialogView.findViewById(R.id.spinner2);
			ArrayAdapter<String> a2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,liste2);
			a2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp2.setAdapter(a2);
			// nbrjours is a remainder of division by 7, so it lies between -6 and 6; any
			// non-negative value maps straight to its position.
			sp2.setSelection((int)Math.max(0, nbrjours));
			
			adb.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener(){

				public void onClick(DialogInterface dialog, int which) {
					
					// Spinner positions are used directly as counts, which relies on each list's
					// position equalling its number.
					nbrsem = sp1.getSelectedItemPosition();
					nbrjours = sp2.getSelectedItemPosition();
					
					Calendar c = Calendar.getInstance();
					// regleDate is counted back in whole days from aujDate (10 weeks 3 days is 73
					// days), so a daylight-saving change in between moves no date. aujDate and
					// gestaNbrJours are not touched here.
					c.setTime(aujDate);
					c.add(Calendar.DATE, (int) -(nbrsem*7+nbrjours));
					regleDate = c.getTime();
					// debutDate and termeDate are rebuilt from the new regleDate with the same 14
					// and 273 day steps as onCreate.
					c.add(Calendar.DATE, 14);
					debutDate = c.getTime();
					c.add(Calendar.DATE, 273);
					termeDate = c.getTime();
					regle = formatter.format(regleDate);
					debut = formatter.format(debutDate);
					gesta = String.valueOf(nbrsem) + " " + getResources().getString(R.string.score_gesta_week) + " " + String.valueOf(nbrjours) + " " + getResources().getString(R.string.score_gesta_day);
					terme = formatter.format(termeDate);
					
					txt12.setText(regle);
					txt13.setText(debut);
					txt14.setText(gesta);
					txt15.setText(terme);
					
					dialog.cancel();
				}
			});
				adb.show();
		}
		else {
			
			// Same view lookup as in the span branch, plus the row for aujDate, which only this
			// branch can change.
			final TextView txt11 = findViewById(R.id.textView7);
			final TextView txt12 = findViewById(R.id.textView8);
			final TextView txt13 = findViewById(R.id.textView9);
			final TextView txt14 = findViewById(R.id.textView10);
			final TextView txt15 = findViewById(R.id.textView11);
			
			LayoutInflater factory = LayoutInflater.from(this);
			
			final View alertDialogView = factory.inflate(R.layout.score_gesta_2, null);
			
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setView(alertDialogView);
			adb.setTitle(getResources().getString(R.string.score_gesta_date) + " :");
			final DatePicker date = alertDialogView.findViewById(R.id.datePicker1);
			
			// The picker opens on the date of the tapped row; a null listener means no callback
			// fires while the user scrolls.
			if (id == R.id.linearLayout11) {
				date.init(aujDate.getYear()+1900, aujDate.getMonth(), aujDate.getDate(),null);
			}
			if (id == R.id.linearLayout12) {
				date.init(regleDate.getYear()+1900, regleDate.getMonth(), regleDate.getDate(),null);
			}
			if (id == R.id.linearLayout13) {
				date.init(debutDate.getYear()+1900, debutDate.getMonth(), debutDate.getDate(),null);
			}
			if (id == R.id.linearLayout15) {
				date.init(termeDate.getYear()+1900, termeDate.getMonth(), termeDate.getDate(),null);
			}
			
			adb.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener(){

				public void onClick(DialogInterface dialog, int which) {
					Calendar c = Calendar.getInstance();
					// Calendar resolves fields only when getTime or add is called, so setting the
					// day before the month cannot be clipped by the current month's length.
					c.set(Calendar.DAY_OF_MONTH,date.getDayOfMonth());
					c.set(Calendar.MONTH, date.getMonth());
					c.set(Calendar.YEAR, date.getYear());
					// Zeroing the time keeps the new date at midnight like all the others, so
					// subtractions give whole days apart from any daylight-saving hour.
					c.set(Calendar.HOUR_OF_DAY, 0);
					c.set(Calendar.MINUTE, 0);
					c.set(Calendar.SECOND, 0);
					c.set(Calendar.MILLISECOND, 0);
					
					// A new aujDate changes only the span; regleDate and the dates derived from it
					// stay as they are.
					if (id == R.id.linearLayout11) {
						aujDate = c.getTime();
						// Dividing by 24.0 and rounding absorbs a daylight-saving hour. For
						// example, 10 days with a lost hour is 239 hours, which is 9.958 days and
						// rounds to 10. Java's / and % truncate toward zero, so -10 days gives -1
						// week and -3 days.
						gestaNbrJours = Math.round((aujDate.getTime()-regleDate.getTime())/(1000*60*60*24.0));
						nbrsem = gestaNbrJours/7;
						nbrjours = gestaNbrJours%7;
						gesta = String.valueOf(nbrsem) + " " + getResources().getString(R.string.score_gesta_week) + " " + String.valueOf(nbrjours) + " " + getResources().getString(R.string.score_gesta_day);
						auj = formatter.format(aujDate);
						txt11.setText(auj);
						txt14.setText(gesta);
					}
					
					// The picked date becomes regleDate. For example, picking day D gives debut
					// D+14 and terme D+287, and the span is recomputed against the unchanged
					// aujDate.
					if (id == R.id.linearLayout12) {
						regleDate = c.getTime();
						c.add(Calendar.DATE, 14);
						debutDate = c.getTime();
						c.add(Calendar.DATE, 273);
						termeDate = c.getTime();
						gestaNbrJours = Math.round((aujDate.getTime()-regleDate.getTime())/(1000*60*60*24.0));
						nbrsem = gestaNbrJours/7;
						nbrjours = gestaNbrJours%7;
						regle = formatter.format(regleDate);
						debut = formatter.format(debutDate);
						gesta = String.valueOf(nbrsem) + " " + getResources().getString(R.string.score_gesta_week) + " " + String.valueOf(nbrjours) + " " + getResources().getString(R.string.score_gesta_day);
						terme = formatter.format(termeDate);
						txt12.setText(regle);
						txt13.setText(debut);
						txt14.setText(gesta);
						txt15.setText(terme);
					}
					
					// Working backwards, regleDate is debut minus 14. Adding 287 to that equals
					// debut plus 273, so the usual spacing holds.
					if (id == R.id.linearLayout13) {
						debutDate = c.getTime();
						c.add(Calendar.DATE, -14);
						regleDate = c.getTime();
						c.add(Calendar.DATE, 287);
						termeDate = c.getTime();
						gestaNbrJours = Math.round((aujDate.getTime()-regleDate.getTime())/(1000*60*60*24.0));
						nbrsem = gestaNbrJours/7;
						nbrjours = gestaNbrJours%7;
						regle = formatter.format(regleDate);
						debut = formatter.format(debutDate);
						gesta = String.valueOf(nbrsem) + " " + getResources().getString(R.string.score_gesta_week) + " " + String.valueOf(nbrjours) + " " + getResources().getString(R.string.score_gesta_day);
						terme = formatter.format(termeDate);
						txt12.setText(regle);
						txt13.setText(debut);
						txt14.setText(gesta);
						txt15.setText(terme);
					}
					// The chain is undone in reverse: debut is terme minus 273, and regle is debut
					// minus 14.
					if (id == R.id.linearLayout15) {
						termeDate = c.getTime();
						c.add(Calendar.DATE, -273);
						debutDate = c.getTime();
						c.add(Calendar.DATE, -14);
						regleDate = c.getTime();
						gestaNbrJours = Math.round((aujDate.getTime()-regleDate.getTime())/(1000*60*60*24.0));
						nbrsem = gestaNbrJours/7;
						nbrjours = gestaNbrJours%7;
						regle = formatter.format(regleDate);
						debut = formatter.format(debutDate);
						gesta = String.valueOf(nbrsem) + " " + getResources().getString(R.string.score_gesta_week) + " " + String.valueOf(nbrjours) + " " + getResources().getString(R.string.score_gesta_day);
						terme = formatter.format(termeDate);
						txt12.setText(regle);
						txt13.setText(debut);
						txt14.setText(gesta);
						txt15.setText(terme);
					}
					
					// Closes the dialog once the fields and rows have been updated.
					dialog.cancel();
				}
			});
	
			adb.show();
		}
	}
	
	/**
	 * Reports the activity becoming visible to the EasyTracker analytics tracker; onStop reports
	 * it leaving.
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
	   * Lifecycle events below are only logged under the tag "main" and change no state.
	   */
	  @Override
	  protected void onPause() {
	    super.onPause();
	    Log.i("main","pause");
	  }
	  

	  @Override
	  protected void onRestart() {
	    super.onRestart();
	    Log.i("main","restart");
	  }


	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	    Log.i("main","destruction");
	  }
}
