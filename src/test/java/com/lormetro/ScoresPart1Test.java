package com.lormetro;

import static org.junit.Assert.assertEquals;
import static com.lormetro.Screens.band;
import static com.lormetro.Screens.inter;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScoresPart1Test {

    @Test
    public void apgar() {
        Activity s = Screens.open("Gynecology and obstetrics", "Apgar score");
        Screens.choose(s, 2, 2, 1, 2, 1);
        assertEquals(Arrays.asList("Score : 8", "Interpretation : Good condition"), Screens.result(s));
        assertEquals(Score_Apgar_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void silverman() {
        Activity s = Screens.open("Gynecology and obstetrics", "Silverman score");
        Screens.choose(s, 1, 2, 0, 1, 2);
        assertEquals(Arrays.asList("Score : 6", "Interpretation : Marked respiratory distress"), Screens.result(s));
        assertEquals(Score_Silverman_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void glasgow() {
        Activity s = Screens.open("Neurology", "Glasgow coma scale");
        Screens.choose(s, 1, 3, 4);
        assertEquals(Arrays.asList("Score : 11", "Interpretation : Impaired consciousness"), Screens.result(s));
        assertEquals(Score_Glasgow_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void childPugh() {
        Activity s = Screens.open("Hepatology", "Child-Pugh score");
        Screens.choose(s, 1, 2, 0, 1, 0);
        assertEquals(Arrays.asList("Score : 9", "Interpretation : Class B: significant loss of liver function"), Screens.result(s));
        assertEquals(Score_Child_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void eatingBehaviour() {
        Activity s = Screens.open("Geriatrics", "Eating behaviour scale");
        Screens.choose(s, 1, 2, 0, 3, 1, 0);
        assertEquals(Arrays.asList("Score : 7", inter(R.string.score_comp_interpretation1)), Screens.result(s));
        assertEquals(Score_Comp_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void bodyMassIndex() {
        Activity s = Screens.open("Other", "Body mass index (BMI)");
        Screens.type(s, R.id.editText1, "70");
        Screens.type(s, R.id.editText2, "1.75");
        assertEquals(Arrays.asList("Score : 22.86", "Interpretation : Normal weight"), Screens.result(s));
        assertEquals(Score_IMC_Inter.class, Screens.table(s).getClass());
        Screens.type(s, R.id.editText2, "");
        Screens.tap(s, R.id.button2);
        assertEquals("Weight (kg) / Height (m)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pregnancyCalendarFollowsTheLastPeriodAndTheGestationalAge() {
        Activity s = Screens.open("Gynecology and obstetrics", "Pregnancy calendar");
        DateFormat format = DateFormat.getDateInstance();
        Calendar period = Calendar.getInstance();
        period.add(Calendar.DATE, -73);

        s.findViewById(R.id.linearLayout12).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker1))
                .updateDate(period.get(Calendar.YEAR), period.get(Calendar.MONTH), period.get(Calendar.DAY_OF_MONTH));
        Screens.ok(dialog);
        assertEquals(format.format(period.getTime()), Screens.text(s, R.id.textView8));
        assertEquals("10 weeks 3 days", Screens.text(s, R.id.textView10));
        Calendar date = (Calendar) period.clone();
        date.add(Calendar.DATE, 14);
        assertEquals(format.format(date.getTime()), Screens.text(s, R.id.textView9));
        date.add(Calendar.DATE, 273);
        assertEquals(format.format(date.getTime()), Screens.text(s, R.id.textView11));

        s.findViewById(R.id.linearLayout16).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        date = (Calendar) period.clone();
        date.add(Calendar.DATE, 84);
        assertEquals(format.format(date.getTime()) + " (12 weeks)", ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());
        dialog.dismiss();

        s.findViewById(R.id.linearLayout14).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(20);
        ((Spinner) dialog.findViewById(R.id.spinner2)).setSelection(1);
        Screens.ok(dialog);
        assertEquals("20 weeks 1 days", Screens.text(s, R.id.textView10));
        date = Calendar.getInstance();
        date.add(Calendar.DATE, -141);
        assertEquals(format.format(date.getTime()), Screens.text(s, R.id.textView8));
    }

    private static void pick(Activity s, int row, int year, int month, int day) {
        s.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker1)).updateDate(year, month, day);
        Screens.ok(dialog);
    }

    private static Spinner[] spanDialog(Activity s) {
        s.findViewById(R.id.linearLayout14).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        return new Spinner[] {dialog.findViewById(R.id.spinner1), dialog.findViewById(R.id.spinner2)};
    }

    @Test
    public void pregnancySpanCountsBackFromTheReferenceDate() {
        Activity s = Screens.open("All scores", "Pregnancy calendar");
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 30);
        pick(s, R.id.linearLayout11, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        Spinner[] span = spanDialog(s);
        span[0].setSelection(10);
        span[1].setSelection(0);
        Screens.ok((AlertDialog) ShadowAlertDialog.getLatestDialog());
        date.add(Calendar.DATE, -70);
        assertEquals(DateFormat.getDateInstance().format(date.getTime()), Screens.text(s, R.id.textView8));
    }

    @Test
    public void pregnancySpanDialogKeepsOutOfRangeSpansInItsLists() {
        Activity s = Screens.open("All scores", "Pregnancy calendar");
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, -350);
        pick(s, R.id.linearLayout12, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        assertEquals("50 weeks 0 days", Screens.text(s, R.id.textView10));
        assertEquals(">42", spanDialog(s)[0].getSelectedItem());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).dismiss();
        date.add(Calendar.DATE, 360);
        pick(s, R.id.linearLayout12, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        assertEquals("-1 weeks -3 days", Screens.text(s, R.id.textView10));
        Spinner[] span = spanDialog(s);
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(span[0].getSelectedItem(), span[1].getSelectedItem()));
    }

    @Test
    public void pregnancySpanCountsWholeDaysAcrossDaylightSaving() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        try {
            Activity s = Screens.open("All scores", "Pregnancy calendar");
            pick(s, R.id.linearLayout11, 2026, Calendar.APRIL, 1);
            pick(s, R.id.linearLayout12, 2026, Calendar.MARCH, 1);
            assertEquals("4 weeks 3 days", Screens.text(s, R.id.textView10));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void apgarBands() {
        Activity s = Screens.open("All scores", "Apgar score");
        assertEquals(inter(R.string.score_apgar_interpretation1), band(s, 2, 1, 0, 0, 0));
        assertEquals(inter(R.string.score_apgar_interpretation2), band(s, 2, 2, 0, 0, 0));
        assertEquals(inter(R.string.score_apgar_interpretation2), band(s, 2, 2, 2, 1, 0));
        assertEquals(inter(R.string.score_apgar_interpretation3), band(s, 2, 2, 2, 2, 0));
    }

    @Test
    public void silvermanBands() {
        Activity s = Screens.open("All scores", "Silverman score");
        assertEquals(inter(R.string.score_silverman_interpretation1), band(s, 2, 1, 0, 0, 0));
        assertEquals(inter(R.string.score_silverman_interpretation2), band(s, 2, 2, 0, 0, 0));
    }

    @Test
    public void glasgowCountsFromOneAndBands() {
        Activity s = Screens.open("All scores", "Glasgow coma scale");
        assertEquals("Score : 3", Screens.result(s).get(0));
        assertEquals(inter(R.string.score_glasgow_interpretation1), band(s, 1, 1, 1));
        assertEquals(inter(R.string.score_glasgow_interpretation2), band(s, 2, 1, 1));
        assertEquals(inter(R.string.score_glasgow_interpretation2), band(s, 2, 2, 2));
        assertEquals(inter(R.string.score_glasgow_interpretation3), band(s, 3, 2, 2));
        assertEquals(inter(R.string.score_glasgow_interpretation3), band(s, 3, 4, 4));
        assertEquals(inter(R.string.score_glasgow_interpretation4), band(s, 3, 4, 5));
    }

    @Test
    public void childPughCountsFromOneAndBands() {
        Activity s = Screens.open("All scores", "Child-Pugh score");
        assertEquals("Score : 5", Screens.result(s).get(0));
        assertEquals(inter(R.string.score_child_interpretation1), band(s, 1, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_child_interpretation2), band(s, 1, 1, 0, 0, 0));
        assertEquals(inter(R.string.score_child_interpretation2), band(s, 2, 2, 0, 0, 0));
        assertEquals(inter(R.string.score_child_interpretation3), band(s, 2, 2, 1, 0, 0));
    }

    @Test
    public void bodyMassIndexBandsAreHalfOpen() {
        Activity s = Screens.open("All scores", "Body mass index (BMI)");
        Screens.type(s, R.id.editText2, "1");
        String[] weights = {"16.49", "16.5", "18.49", "18.5", "24.99", "25", "30", "35", "39.99", "40"};
        int[] bands = {1, 2, 2, 3, 3, 4, 5, 6, 6, 7};
        for (int i = 0; i < weights.length; i++) {
            Screens.type(s, R.id.editText1, weights[i]);
            int id = s.getResources().getIdentifier("score_imc_interpretation" + bands[i], "string", s.getPackageName());
            assertEquals(weights[i], inter(id), Screens.result(s).get(1));
        }
    }
}
