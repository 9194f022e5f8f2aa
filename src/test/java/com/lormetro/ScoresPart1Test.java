package com.lormetro;

import static org.junit.Assert.assertEquals;
import static com.lormetro.Screens.band;
import static com.lormetro.Screens.inter;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;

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
