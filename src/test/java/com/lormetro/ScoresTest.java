/*
 * Opens each score screen under Robolectric through the Screens helper, sets its inputs, and
 * compares the lines of the result dialog. Expected lines are either literal English text or a
 * string resource passed through inter. The first test for each score pins one worked case and the
 * class of its interpretation screen; the second probes band edges with band, whose output is
 * compared with interpretation lines. The pregnancy calendar tests click rows, fill the date or
 * span dialogs, and compare against dates printed by the default DateFormat. Their expected values
 * are therefore computed from today's date and the default time zone.
 */
package com.lormetro;

import static org.junit.Assert.assertEquals;
import static com.lormetro.Screens.band;
import static com.lormetro.Screens.inter;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.CheckBox;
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
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

    @Test
    public void apgar() {
        Activity s = Screens.open("Gynecology and obstetrics", "Apgar score");
        // Positions 2, 2, 1, 2 and 1 add up to the 8 displayed, which apgarBands places in the top
        // band.
        Screens.choose(s, 2, 2, 1, 2, 1);
        assertEquals(Arrays.asList("Score : 8", "Interpretation : Good condition"), Screens.result(s));
        assertEquals(Score_Apgar_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void silverman() {
        Activity s = Screens.open("Gynecology and obstetrics", "Silverman score");
        // 1 + 2 + 0 + 1 + 2 gives 6, past the edge between 3 and 4 that silvermanBands checks.
        Screens.choose(s, 1, 2, 0, 1, 2);
        assertEquals(Arrays.asList("Score : 6", "Interpretation : Marked respiratory distress"), Screens.result(s));
        assertEquals(Score_Silverman_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void glasgow() {
        Activity s = Screens.open("Neurology", "Glasgow coma scale");
        // Each of the three items counts its position plus one (all zeros show 3), so 2 + 4 + 5 =
        // 11.
        Screens.choose(s, 1, 3, 4);
        assertEquals(Arrays.asList("Score : 11", "Interpretation : Impaired consciousness"), Screens.result(s));
        assertEquals(Score_Glasgow_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void childPugh() {
        Activity s = Screens.open("Hepatology", "Child-Pugh score");
        // Five items each count their position plus one (all zeros show 5): 2 + 3 + 1 + 2 + 1 = 9,
        // inside the 7 to 9 band.
        Screens.choose(s, 1, 2, 0, 1, 0);
        assertEquals(Arrays.asList("Score : 9", "Interpretation : Class B: significant loss of liver function"), Screens.result(s));
        assertEquals(Score_Child_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void eatingBehaviour() {
        Activity s = Screens.open("Geriatrics", "Eating behaviour scale");
        // 1 + 2 + 0 + 3 + 1 + 0 = 7; the interpretation is compared with the resource rather than
        // with literal text.
        Screens.choose(s, 1, 2, 0, 3, 1, 0);
        assertEquals(Arrays.asList("Score : 7", inter(R.string.score_comp_interpretation1)), Screens.result(s));
        assertEquals(Score_Comp_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void bodyMassIndex() {
        Activity s = Screens.open("Other", "Body mass index (BMI)");
        Screens.type(s, R.id.editText1, "70");
        // 70 / 1.75² = 70 / 3.0625 = 22.857…, shown rounded to 22.86.
        Screens.type(s, R.id.editText2, "1.75");
        assertEquals(Arrays.asList("Score : 22.86", "Interpretation : Normal weight"), Screens.result(s));
        assertEquals(Score_IMC_Inter.class, Screens.table(s).getClass());
        // With the height emptied, button2 raises a toast naming both fields, read back through
        // ShadowToast.
        Screens.type(s, R.id.editText2, "");
        Screens.tap(s, R.id.button2);
        assertEquals("Weight (kg) / Height (m)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pregnancyCalendarFollowsTheLastPeriodAndTheGestationalAge() {
        Activity s = Screens.open("Gynecology and obstetrics", "Pregnancy calendar");
        DateFormat format = DateFormat.getDateInstance();
        Calendar period = Calendar.getInstance();
        // 73 days back is 10 weeks 3 days (73 = 7 × 10 + 3), the span expected in textView10.
        period.add(Calendar.DATE, -73);

        // linearLayout12 opens the date dialog for the period; ShadowAlertDialog returns it as the
        // latest dialog shown.
        s.findViewById(R.id.linearLayout12).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker1))
                .updateDate(period.get(Calendar.YEAR), period.get(Calendar.MONTH), period.get(Calendar.DAY_OF_MONTH));
        Screens.ok(dialog);
        assertEquals(format.format(period.getTime()), Screens.text(s, R.id.textView8));
        assertEquals("10 weeks 3 days", Screens.text(s, R.id.textView10));
        Calendar date = (Calendar) period.clone();
        // textView9 is expected to show the date 14 days after the period.
        date.add(Calendar.DATE, 14);
        assertEquals(format.format(date.getTime()), Screens.text(s, R.id.textView9));
        // 273 more days makes textView11 show the date 287 days after the period, which is 41
        // weeks.
        date.add(Calendar.DATE, 273);
        assertEquals(format.format(date.getTime()), Screens.text(s, R.id.textView11));

        s.findViewById(R.id.linearLayout16).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        date = (Calendar) period.clone();
        // The dialog of linearLayout16 shows the period plus 84 days, labelled 12 weeks.
        date.add(Calendar.DATE, 84);
        assertEquals(format.format(date.getTime()) + " (12 weeks)", ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());
        dialog.dismiss();

        s.findViewById(R.id.linearLayout14).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(20);
        ((Spinner) dialog.findViewById(R.id.spinner2)).setSelection(1);
        // Confirming a span of 20 weeks and 1 day in the span dialog is expected to move the
        // period date.
        Screens.ok(dialog);
        assertEquals("20 weeks 1 days", Screens.text(s, R.id.textView10));
        date = Calendar.getInstance();
        // 20 × 7 + 1 = 141 days, counted back from today because this test never picks a reference
        // date.
        date.add(Calendar.DATE, -141);
        assertEquals(format.format(date.getTime()), Screens.text(s, R.id.textView8));
    }

    /**
     * Clicks a row, sets its date dialog and confirms it. The month is zero-based as in Calendar,
     * so callers pass Calendar fields or constants directly.
     */
    private static void pick(Activity s, int row, int year, int month, int day) {
        s.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker1)).updateDate(year, month, day);
        Screens.ok(dialog);
    }

    private static Spinner[] spanDialog(Activity s) {
        s.findViewById(R.id.linearLayout14).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Idles the main looper so that tasks posted while the dialog opened run before the
        // spinners are read. The dialog is left open for the caller to confirm or dismiss.
        shadowOf(Looper.getMainLooper()).idle();
        return new Spinner[] {dialog.findViewById(R.id.spinner1), dialog.findViewById(R.id.spinner2)};
    }

    @Test
    public void pregnancySpanCountsBackFromTheReferenceDate() {
        Activity s = Screens.open("All scores", "Pregnancy calendar");
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 30);
        // The reference date (linearLayout11) is set 30 days ahead. A span of 10 weeks 0 days then
        // puts the period at 30 − 70 = 40 days before today.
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
        // 350 = 50 × 7. The weeks spinner is expected to select its ">42" entry for a span beyond
        // its numbered range.
        assertEquals("50 weeks 0 days", Screens.text(s, R.id.textView10));
        assertEquals(">42", spanDialog(s)[0].getSelectedItem());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).dismiss();
        date.add(Calendar.DATE, 360);
        pick(s, R.id.linearLayout12, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Moving 360 days forward puts the period 10 days after today. Java's truncating division
        // gives −10 / 7 = −1 and −10 % 7 = −3.
        assertEquals("-1 weeks -3 days", Screens.text(s, R.id.textView10));
        Spinner[] span = spanDialog(s);
        // For this negative span, both spinners sit on their "0" entries.
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(span[0].getSelectedItem(), span[1].getSelectedItem()));
    }

    @Test
    public void pregnancySpanCountsWholeDaysAcrossDaylightSaving() {
        TimeZone zone = TimeZone.getDefault();
        // The two picked days straddle the spring clock change in this zone, so they are an hour
        // short of 31 whole days. The span must still count 31 days, which is 4 weeks 3 days.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        try {
            Activity s = Screens.open("All scores", "Pregnancy calendar");
            pick(s, R.id.linearLayout11, 2026, Calendar.APRIL, 1);
            pick(s, R.id.linearLayout12, 2026, Calendar.MARCH, 1);
            assertEquals("4 weeks 3 days", Screens.text(s, R.id.textView10));
        } finally {
            // Restores the JVM-wide default zone so that other tests keep their own.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void apgarBands() {
        Activity s = Screens.open("All scores", "Apgar score");
        // Totals 3, 4, 7 and 8: the band edges lie between 3 and 4 and between 7 and 8.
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
        // With one point added per item, totals 6 and 7, 9 and 10, and 14 and 15 straddle the
        // three band edges.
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
        // Totals 6 and 7, then 9 and 10, mark the two edges.
        assertEquals(inter(R.string.score_child_interpretation1), band(s, 1, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_child_interpretation2), band(s, 1, 1, 0, 0, 0));
        assertEquals(inter(R.string.score_child_interpretation2), band(s, 2, 2, 0, 0, 0));
        assertEquals(inter(R.string.score_child_interpretation3), band(s, 2, 2, 1, 0, 0));
    }

    @Test
    public void bodyMassIndexBandsAreHalfOpen() {
        Activity s = Screens.open("All scores", "Body mass index (BMI)");
        Screens.type(s, R.id.editText2, "1");
        // With a height of 1, the index equals the weight. Each pair therefore straddles an edge
        // from just below (16.49 against 16.5), and 30 and 35 open bands 5 and 6.
        String[] weights = {"16.49", "16.5", "18.49", "18.5", "24.99", "25", "30", "35", "39.99", "40"};
        int[] bands = {1, 2, 2, 3, 3, 4, 5, 6, 6, 7};
        for (int i = 0; i < weights.length; i++) {
            Screens.type(s, R.id.editText1, weights[i]);
            // getIdentifier builds the resource name from the band number. The weight is passed as
            // the assertion message, so a failure names the input.
            int id = s.getResources().getIdentifier("score_imc_interpretation" + bands[i], "string", s.getPackageName());
            assertEquals(weights[i], inter(id), Screens.result(s).get(1));
        }
    }

    /**
     * Nine views are read in threes per subscale (label, score, interpretation), so indexes 1, 4
     * and 7 hold scores and 2, 5 and 8 hold interpretations.
     */
    private static final int[] MBI_TEXTS = {R.id.texte0, R.id.texte1, R.id.texte2, R.id.texte3, R.id.texte4,
        R.id.texte5, R.id.texte6, R.id.texte7, R.id.texte8};

    @Test
    public void braden() {
        Activity s = Screens.open("Dermatology", "Braden scale");
        // Six items are counted from one (all zeros show 6): 4 + 3 + 2 + 1 + 3 + 2 = 15.
        Screens.choose(s, 3, 2, 1, 0, 2, 1);
        assertEquals(Arrays.asList("Score : 15", "Interpretation : Moderate risk of pressure ulcers"), Screens.result(s));
        assertEquals(Score_Braden_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void norton() {
        Activity s = Screens.open("Dermatology", "Norton scale");
        // The positions add up to 14 while 19 is shown, an offset of 5 for five items.
        Screens.choose(s, 3, 3, 3, 2, 3);
        assertEquals(Arrays.asList("Score : 19", "Interpretation : Low risk of pressure ulcers"), Screens.result(s));
        assertEquals(Score_Norton_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void harveyBradshaw() {
        Activity s = Screens.open("Gastroenterology", "Harvey-Bradshaw index");
        // The twelve positions add up to 11, the top of the middle band tested in
        // harveyBradshawBands.
        Screens.choose(s, 1, 2, 5, 1, 0, 1, 0, 0, 0, 0, 0, 1);
        assertEquals(Arrays.asList("Score : 11", "Interpretation : Mild to moderate disease"), Screens.result(s));
        assertEquals(Score_Harvey_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void cushman() {
        Activity s = Screens.open("Other", "Cushman score");
        // The raw positions add up to 9, but 8 is shown. The third value, 3, on a five-entry list
        // scores only 2 under the rule checked in cushmanFiveEntryListsScoreZeroZeroOneTwoThree.
        Screens.choose(s, 1, 0, 3, 0, 1, 2, 1, 0, 1);
        assertEquals(Arrays.asList("Score : 8", "Interpretation : Moderate withdrawal"), Screens.result(s));
        assertEquals(Score_Cushman_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void grace() {
        Activity s = Screens.open("Emergency medicine", "GRACE score");
        Screens.choose(s, 3, 0, 3, 2, 1, 1, 0, 1);
        assertEquals(Arrays.asList("Score : 116", "Interpretation : Intermediate risk: in-hospital death 1 to 3 %"), Screens.result(s));
        assertEquals(Score_Grace_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void wells() {
        Activity s = Screens.open("Emergency medicine", "Wells score (deep vein thrombosis)");
        Screens.choose(s, 1, 0, 1, 0, 0, 1, 0, 0, 0);
        // The score is a double, hence "3.0"; it comes from the three items at position 1.
        assertEquals(Arrays.asList("Score : 3.0", "Interpretation : High probability"), Screens.result(s));
        assertEquals(Score_Wells_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void yesavage() {
        Activity s = Screens.open("Psychiatry", "Yesavage geriatric depression scale");
        // Five items at position 1 give 5, just past the edge between 4 and 5 that the
        // reversed-question test also checks.
        Screens.choose(s, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(Arrays.asList("Score : 5", "Interpretation : Mild depression"), Screens.result(s));
        assertEquals(Score_Yesavage_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void maslach() {
        Activity s = Screens.open("Psychiatry", "Maslach burnout inventory");
        int[] all = new int[22];
        Arrays.fill(all, 3);
        // All 22 items at 3: the 9 exhaustion items give 27, the 5 depersonalisation items give
        // 15, and the 8 accomplishment items give 24.
        Screens.choose(s, all);
        assertEquals(Arrays.asList("Emotional exhaustion", "Score : 27", "Interpretation : Moderate emotional exhaustion",
                "Depersonalisation", "Score : 15", "Interpretation : High depersonalisation",
                "Personal accomplishment", "Score : 24", "Interpretation : Low personal accomplishment score"),
                Screens.result(s, MBI_TEXTS));
        assertEquals(Score_MBI_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void bradenCountsFromOneAndBands() {
        Activity s = Screens.open("All scores", "Braden scale");
        assertEquals("Score : 6", Screens.result(s).get(0));
        // Totals 7 and 8, 12 and 13, and 17 and 18 straddle the three edges.
        assertEquals(inter(R.string.score_braden_interpretation1), band(s, 1, 0, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_braden_interpretation2), band(s, 1, 1, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_braden_interpretation2), band(s, 3, 3, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_braden_interpretation3), band(s, 3, 3, 1, 0, 0, 0));
        assertEquals(inter(R.string.score_braden_interpretation3), band(s, 3, 3, 3, 2, 0, 0));
        assertEquals(inter(R.string.score_braden_interpretation4), band(s, 3, 3, 3, 3, 0, 0));
    }

    @Test
    public void nortonBands() {
        Activity s = Screens.open("All scores", "Norton scale");
        // With the offset of 5, totals 16 and 17 sit on either side of the one edge tested.
        assertEquals(inter(R.string.score_norton_interpretation1), band(s, 3, 3, 3, 2, 0));
        assertEquals(inter(R.string.score_norton_interpretation2), band(s, 3, 3, 3, 3, 0));
    }

    @Test
    public void harveyBradshawBands() {
        Activity s = Screens.open("All scores", "Harvey-Bradshaw index");
        // Only the third value is set, so it alone gives the total; the edges are between 3 and 4
        // and between 11 and 12.
        assertEquals(inter(R.string.score_harvey_interpretation1), band(s, 0, 0, 3));
        assertEquals(inter(R.string.score_harvey_interpretation2), band(s, 0, 0, 4));
        assertEquals(inter(R.string.score_harvey_interpretation2), band(s, 0, 0, 11));
        assertEquals(inter(R.string.score_harvey_interpretation3), band(s, 0, 0, 12));
    }

    @Test
    public void cushmanFiveEntryListsScoreZeroZeroOneTwoThree() {
        Activity s = Screens.open("All scores", "Cushman score");
        int[] sys = {R.id.spinner2, R.id.spinner3, R.id.spinner4};
        for (int spinner : sys) {
            for (int pos = 0; pos < 5; pos++) {
                ((Spinner) s.findViewById(spinner)).setSelection(pos);
                // Positions 0 to 4 must score 0, 0, 1, 2 and 3. Each spinner is reset after its
                // loop, so only one spinner is off zero at a time.
                assertEquals("Score : " + Math.max(0, pos - 1), Screens.result(s).get(0));
            }
            ((Spinner) s.findViewById(spinner)).setSelection(0);
        }
    }

    @Test
    public void cushmanBands() {
        Activity s = Screens.open("All scores", "Cushman score");
        // Totals 6 and 7, then 14 and 15; the fourth spinner at position 4 counts 3.
        assertEquals(inter(R.string.score_cushman_interpretation1), band(s, 3, 0, 0, 0, 3, 0));
        assertEquals(inter(R.string.score_cushman_interpretation2), band(s, 3, 0, 0, 0, 3, 1));
        assertEquals(inter(R.string.score_cushman_interpretation2), band(s, 3, 0, 0, 4, 3, 3, 2));
        assertEquals(inter(R.string.score_cushman_interpretation3), band(s, 3, 0, 0, 4, 3, 3, 3));
    }

    @Test
    public void graceTablesAndBands() {
        Activity s = Screens.open("All scores", "GRACE score");
        // With every spinner at position 0 the total is 140, so at least one table gives points at
        // position 0.
        assertEquals("Score : 140", Screens.result(s).get(0));
        assertEquals(inter(R.string.score_grace_interpretation1), band(s, 0, 0, 0, 3, 5, 1, 1, 0));
        assertEquals(inter(R.string.score_grace_interpretation2), band(s, 0, 0, 0, 2, 6, 1, 1, 0));
        assertEquals(inter(R.string.score_grace_interpretation2), band(s, 0, 0, 0, 0, 1, 0, 0, 1));
        assertEquals(inter(R.string.score_grace_interpretation3), band(s, 0, 0, 0, 2, 5, 0, 1, 0));
        Screens.choose(s, 7, 3, 0, 6, 6, 0, 0, 0);
        assertEquals("Score : 372", Screens.result(s).get(0));
    }

    @Test
    public void wellsAlternativeDiagnosisCountsMinusTwo() {
        Activity s = Screens.open("All scores", "Wells score (deep vein thrombosis)");
        Screens.choose(s, 0, 0, 0, 0, 0, 0, 0, 0, 1);
        // Ticking only the last item gives −2.0, so that item subtracts 2.
        assertEquals(Arrays.asList("Score : -2.0", inter(R.string.score_wells_interpretation1)), Screens.result(s));
        // Totals 0 and 1, then 2 and 3, straddle the two edges; 1 + 1 − 2 = 0 stays in the lowest
        // band.
        assertEquals(inter(R.string.score_wells_interpretation1), band(s, 1, 1, 0, 0, 0, 0, 0, 0, 1));
        assertEquals(inter(R.string.score_wells_interpretation2), band(s, 1, 0, 0, 0, 0, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_wells_interpretation2), band(s, 1, 1, 0, 0, 0, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_wells_interpretation3), band(s, 1, 1, 1, 0, 0, 0, 0, 0, 0));
    }

    @Test
    public void yesavageReversedQuestionsScoreTheAnswerNo() {
        Activity s = Screens.open("All scores", "Yesavage geriatric depression scale");
        for (int q = 1; q <= 15; q++) {
            int id = s.getResources().getIdentifier("spinner" + q, "id", s.getPackageName());
            // Questions 1, 5, 7, 11 and 13 put "No" at position 1, so position 1 always holds the
            // answer that scores.
            boolean reversed = q == 1 || q == 5 || q == 7 || q == 11 || q == 13;
            assertEquals("question " + q, reversed ? "No" : "Yes", ((Spinner) s.findViewById(id)).getAdapter().getItem(1));
        }
        // Totals 4, 10 and 11 place the edges between 4 and 5 and between 10 and 11.
        assertEquals(inter(R.string.score_yesavage_interpretation1), band(s, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_yesavage_interpretation2), band(s, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_yesavage_interpretation3), band(s, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void maslachItemsFeedTheirOwnSubtotal() {
        Activity s = Screens.open("All scores", "Maslach burnout inventory");
        int[] pro = {1, 2, 3, 6, 8, 13, 14, 16, 20};
        int[] dep = {5, 10, 11, 15, 22};
        int[] values = new int[22];
        for (int i : pro) {
            // Exhaustion items at 2 give 9 × 2 = 18, depersonalisation items at 1 give 5, and
            // accomplishment items stay at 0.
            values[i - 1] = 2;
        }
        for (int i : dep) {
            values[i - 1] = 1;
        }
        Screens.choose(s, values);
        List<String> texts = Screens.result(s, MBI_TEXTS);
        assertEquals(Arrays.asList("Score : 18", "Score : 5", "Score : 0"), Arrays.asList(texts.get(1), texts.get(4), texts.get(7)));
        assertEquals(Arrays.asList(inter(R.string.score_mbi_pro_interpretation2), inter(R.string.score_mbi_dep_interpretation1),
                inter(R.string.score_mbi_per_interpretation1)), Arrays.asList(texts.get(2), texts.get(5), texts.get(8)));
        Arrays.fill(values, 0);
        for (int i = 0; i < 22; i++) {
            // binarySearch needs pro and dep sorted, which they are. The remaining eight items get
            // 5 each, for a total of 40.
            if (Arrays.binarySearch(pro, i + 1) < 0 && Arrays.binarySearch(dep, i + 1) < 0) {
                values[i] = 5;
            }
        }
        Screens.choose(s, values);
        texts = Screens.result(s, MBI_TEXTS);
        assertEquals(Arrays.asList("Score : 0", "Score : 0", "Score : 40"), Arrays.asList(texts.get(1), texts.get(4), texts.get(7)));
        assertEquals(inter(R.string.score_mbi_per_interpretation3), texts.get(8));
        // Accomplishment bands: 33 or less, 34 to 39, 40 or more.
        int[] per = {4, 7, 9, 12, 17, 18, 19, 21};
        // The rows add up to 33 (6 × 5 + 3), 34 (6 × 5 + 4) and 39 (7 × 5 + 4).
        int[][] answers = {{5, 5, 5, 5, 5, 5, 3, 0}, {5, 5, 5, 5, 5, 5, 4, 0}, {5, 5, 5, 5, 5, 5, 5, 4}};
        int[] bands = {R.string.score_mbi_per_interpretation1, R.string.score_mbi_per_interpretation2, R.string.score_mbi_per_interpretation2};
        for (int b = 0; b < answers.length; b++) {
            for (int i = 0; i < per.length; i++) {
                values[per[i] - 1] = answers[b][i];
            }
            Screens.choose(s, values);
            assertEquals(inter(bands[b]), Screens.result(s, MBI_TEXTS).get(8));
        }
    }

    private static final int[] BOXES = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5};

    private static String manning(Activity s, int... ticked) {
        // Unticks every box first so each call starts from 0; the ticked numbers are 1-based box
        // indexes.
        for (int i = 0; i < BOXES.length; i++) {
            ((CheckBox) s.findViewById(BOXES[i])).setChecked(false);
        }
        for (int n : ticked) {
            ((CheckBox) s.findViewById(BOXES[n - 1])).setChecked(true);
        }
        return Screens.result(s).get(1);
    }

    private static List<String> meld(Activity s, String bilirubin, String creatinine, String inr) {
        // Types all three fields before reading the result, so each call fully replaces the
        // previous inputs.
        Screens.type(s, R.id.editText1, bilirubin);
        Screens.type(s, R.id.editText2, creatinine);
        Screens.type(s, R.id.editText3, inr);
        return Screens.result(s);
    }

    @Test
    public void bishop() {
        Activity s = Screens.open("Gynecology and obstetrics", "Bishop score");
        // 3 + 2 + 1 + 1 + 2 = 9, the top band in bishopBands.
        Screens.choose(s, 3, 2, 1, 1, 2);
        assertEquals(Arrays.asList("Score : 9", "Interpretation : Very favourable cervix"), Screens.result(s));
        assertEquals(Score_Bishop_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void manning() {
        Activity s = Screens.open("Gynecology and obstetrics", "Manning score (biophysical profile)");
        // Boxes 1, 2, 3 and 5 give 8 with the fifth box ticked.
        assertEquals("Interpretation : Normal: asphyxia very unlikely", manning(s, 1, 2, 3, 5));
        assertEquals("Score : 8", Screens.result(s).get(0));
        assertEquals(Score_Manning_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void epworth() {
        Activity s = Screens.open("Neurology", "Epworth sleepiness scale");
        // The positions add up to 12, inside the 11 to 15 band.
        Screens.choose(s, 1, 2, 0, 3, 1, 0, 2, 3);
        assertEquals(Arrays.asList("Score : 12", "Interpretation : Moderate excessive sleepiness"), Screens.result(s));
        assertEquals(Score_Epworth_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void balthazar() {
        Activity s = Screens.open("Gastroenterology", "Balthazar score (CT severity index)");
        // The second item counts two points per step: 2 + 2 × 2 = 6.
        Screens.choose(s, 2, 2);
        assertEquals(Arrays.asList("Score : 6", "Interpretation : Moderate pancreatitis"), Screens.result(s));
        assertEquals(Score_Balthazar_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void blamey() {
        Activity s = Screens.open("Gastroenterology", "Blamey score");
        // Three of the five items at 1 give a total of 3.
        Screens.choose(s, 1, 1, 0, 1, 0);
        assertEquals(Arrays.asList("Score : 3", "Interpretation : Gallstone origin likely"), Screens.result(s));
        assertEquals(Score_Blamey_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void meld() {
        Activity s = Screens.open("Hepatology", "MELD score");
        // 3.78 × ln 2 ≈ 2.620, 11.2 × ln 1.2 ≈ 2.042 and 9.57 × ln 1.5 ≈ 3.880; adding 6.43 gives
        // 14.97.
        assertEquals(Arrays.asList("Score : 14.97", "Interpretation : 3-month mortality about 6 %"), meld(s, "2", "1.5", "1.2"));
        assertEquals(Score_MELD_Inter.class, Screens.table(s).getClass());
        Screens.type(s, R.id.editText3, "");
        Screens.tap(s, R.id.button2);
        assertEquals(Screens.string(R.string.score_meld_bilirubin) + " / " + Screens.string(R.string.score_meld_creatinine)
                + " / " + Screens.string(R.string.score_meld_inr), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manningReadsEightAndSixByTheFluid() {
        Activity s = Screens.open("All scores", "Manning score (biophysical profile)");
        // In turn: 10, 8 without box 5, 6 with it, 6 without it, 4, 2 and 0.
        assertEquals(inter(R.string.score_manning_interpretation1), manning(s, 1, 2, 3, 4, 5));
        assertEquals(inter(R.string.score_manning_interpretation3), manning(s, 1, 2, 3, 4));
        assertEquals(inter(R.string.score_manning_interpretation4), manning(s, 1, 2, 5));
        assertEquals(inter(R.string.score_manning_interpretation5), manning(s, 1, 2, 3));
        assertEquals(inter(R.string.score_manning_interpretation6), manning(s, 4, 5));
        assertEquals(inter(R.string.score_manning_interpretation7), manning(s, 5));
        assertEquals(inter(R.string.score_manning_interpretation7), manning(s));
    }

    @Test
    public void meldFloorsValuesAtOneAndCapsCreatinineAtFour() {
        Activity s = Screens.open("All scores", "MELD score");
        // Every value under 1 is raised to 1, and ln 1 = 0, leaving only the constant 6.43.
        assertEquals(Arrays.asList("Score : 6.43", inter(R.string.score_meld_interpretation1)), meld(s, "0.5", "0.3", "0.8"));
        assertEquals(Arrays.asList("Score : 19.7", inter(R.string.score_meld_interpretation2)), meld(s, "1", "4", "1"));
        // Creatinine 6 is capped at 4, giving the same 6.43 + 9.57 × ln 4 ≈ 19.70 as the line
        // above.
        assertEquals(Arrays.asList("Score : 19.7", inter(R.string.score_meld_interpretation2)), meld(s, "1", "6", "1"));
        // 30, 4 and 5 give about 50.58, over 40, so the default fifth band applies.
        assertEquals(inter(R.string.score_meld_interpretation5), meld(s, "30", "4", "5").get(1));
    }

    @Test
    public void bishopBands() {
        Activity s = Screens.open("All scores", "Bishop score");
        // Totals 4 and 5, 6 and 7, and 8 and 9 mark the three edges.
        assertEquals(inter(R.string.score_bishop_interpretation1), band(s, 3, 1, 0, 0, 0));
        assertEquals(inter(R.string.score_bishop_interpretation2), band(s, 3, 2, 0, 0, 0));
        assertEquals(inter(R.string.score_bishop_interpretation2), band(s, 3, 3, 0, 0, 0));
        assertEquals(inter(R.string.score_bishop_interpretation3), band(s, 3, 3, 1, 0, 0));
        assertEquals(inter(R.string.score_bishop_interpretation3), band(s, 3, 3, 2, 0, 0));
        assertEquals(inter(R.string.score_bishop_interpretation4), band(s, 3, 3, 2, 1, 0));
    }

    @Test
    public void epworthBands() {
        Activity s = Screens.open("All scores", "Epworth sleepiness scale");
        // Totals 10 and 11, then 15 and 16.
        assertEquals(inter(R.string.score_epworth_interpretation1), band(s, 3, 3, 3, 1, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_epworth_interpretation2), band(s, 3, 3, 3, 2, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_epworth_interpretation2), band(s, 3, 3, 3, 3, 3, 0, 0, 0));
        assertEquals(inter(R.string.score_epworth_interpretation3), band(s, 3, 3, 3, 3, 3, 1, 0, 0));
    }

    @Test
    public void balthazarNecrosisCountsTwoPointsAStep() {
        Activity s = Screens.open("All scores", "Balthazar score (CT severity index)");
        // (3, 0) gives 3, (2, 1) gives 4, (0, 3) gives 6 and (1, 3) gives 7, so the edges are
        // between 3 and 4 and between 6 and 7.
        assertEquals(inter(R.string.score_balthazar_interpretation1), band(s, 3, 0));
        assertEquals(inter(R.string.score_balthazar_interpretation2), band(s, 2, 1));
        assertEquals("Score : 4", Screens.result(s).get(0));
        assertEquals(inter(R.string.score_balthazar_interpretation2), band(s, 0, 3));
        assertEquals(inter(R.string.score_balthazar_interpretation3), band(s, 1, 3));
        assertEquals("Score : 7", Screens.result(s).get(0));
    }

    @Test
    public void blameyHasOneInterpretationPerTotal() {
        Activity s = Screens.open("All scores", "Blamey score");
        int[][] answers = {{0, 0, 0, 0, 0}, {1, 0, 0, 0, 0}, {1, 1, 0, 0, 0}, {1, 1, 1, 0, 0}, {1, 1, 1, 1, 0}, {1, 1, 1, 1, 1}};
        for (int total = 0; total < answers.length; total++) {
            // Total n maps to resource n + 1, and answers[n] ticks the first n items.
            int id = s.getResources().getIdentifier("score_blamey_interpretation" + (total + 1), "string", s.getPackageName());
            assertEquals(inter(id), band(s, answers[total]));
        }
    }
}
