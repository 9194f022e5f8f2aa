package com.lormetro;

import static org.junit.Assert.assertEquals;
import static com.lormetro.Screens.band;
import static com.lormetro.Screens.inter;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoresPart2Test {

    private static final int[] MBI_TEXTS = {R.id.texte0, R.id.texte1, R.id.texte2, R.id.texte3, R.id.texte4,
        R.id.texte5, R.id.texte6, R.id.texte7, R.id.texte8};

    @Test
    public void braden() {
        Activity s = Screens.open("Dermatology", "Braden scale");
        Screens.choose(s, 3, 2, 1, 0, 2, 1);
        assertEquals(Arrays.asList("Score : 15", "Interpretation : Moderate risk of pressure ulcers"), Screens.result(s));
        assertEquals(Score_Braden_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void norton() {
        Activity s = Screens.open("Dermatology", "Norton scale");
        Screens.choose(s, 3, 3, 3, 2, 3);
        assertEquals(Arrays.asList("Score : 19", "Interpretation : Low risk of pressure ulcers"), Screens.result(s));
        assertEquals(Score_Norton_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void harveyBradshaw() {
        Activity s = Screens.open("Gastroenterology", "Harvey-Bradshaw index");
        Screens.choose(s, 1, 2, 5, 1, 0, 1, 0, 0, 0, 0, 0, 1);
        assertEquals(Arrays.asList("Score : 11", "Interpretation : Mild to moderate disease"), Screens.result(s));
        assertEquals(Score_Harvey_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void cushman() {
        Activity s = Screens.open("Other", "Cushman score");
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
        assertEquals(Arrays.asList("Score : 3.0", "Interpretation : High probability"), Screens.result(s));
        assertEquals(Score_Wells_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void yesavage() {
        Activity s = Screens.open("Psychiatry", "Yesavage geriatric depression scale");
        Screens.choose(s, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(Arrays.asList("Score : 5", "Interpretation : Mild depression"), Screens.result(s));
        assertEquals(Score_Yesavage_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void maslach() {
        Activity s = Screens.open("Psychiatry", "Maslach burnout inventory");
        int[] all = new int[22];
        Arrays.fill(all, 3);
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
        assertEquals(inter(R.string.score_norton_interpretation1), band(s, 3, 3, 3, 2, 0));
        assertEquals(inter(R.string.score_norton_interpretation2), band(s, 3, 3, 3, 3, 0));
    }

    @Test
    public void harveyBradshawBands() {
        Activity s = Screens.open("All scores", "Harvey-Bradshaw index");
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
                assertEquals("Score : " + Math.max(0, pos - 1), Screens.result(s).get(0));
            }
            ((Spinner) s.findViewById(spinner)).setSelection(0);
        }
    }

    @Test
    public void cushmanBands() {
        Activity s = Screens.open("All scores", "Cushman score");
        assertEquals(inter(R.string.score_cushman_interpretation1), band(s, 3, 0, 0, 0, 3, 0));
        assertEquals(inter(R.string.score_cushman_interpretation2), band(s, 3, 0, 0, 0, 3, 1));
        assertEquals(inter(R.string.score_cushman_interpretation2), band(s, 3, 0, 0, 4, 3, 3, 2));
        assertEquals(inter(R.string.score_cushman_interpretation3), band(s, 3, 0, 0, 4, 3, 3, 3));
    }

    @Test
    public void graceTablesAndBands() {
        Activity s = Screens.open("All scores", "GRACE score");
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
        assertEquals(Arrays.asList("Score : -2.0", inter(R.string.score_wells_interpretation1)), Screens.result(s));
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
            boolean reversed = q == 1 || q == 5 || q == 7 || q == 11 || q == 13;
            assertEquals("question " + q, reversed ? "No" : "Yes", ((Spinner) s.findViewById(id)).getAdapter().getItem(1));
        }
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
}
