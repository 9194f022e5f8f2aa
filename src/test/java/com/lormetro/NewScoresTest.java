package com.lormetro;

import static org.junit.Assert.assertEquals;
import static com.lormetro.Screens.band;
import static com.lormetro.Screens.inter;

import android.app.Activity;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewScoresTest {

    private static final int[] BOXES = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5};

    private static String manning(Activity s, int... ticked) {
        for (int i = 0; i < BOXES.length; i++) {
            ((CheckBox) s.findViewById(BOXES[i])).setChecked(false);
        }
        for (int n : ticked) {
            ((CheckBox) s.findViewById(BOXES[n - 1])).setChecked(true);
        }
        return Screens.result(s).get(1);
    }

    private static List<String> meld(Activity s, String bilirubin, String creatinine, String inr) {
        Screens.type(s, R.id.editText1, bilirubin);
        Screens.type(s, R.id.editText2, creatinine);
        Screens.type(s, R.id.editText3, inr);
        return Screens.result(s);
    }

    @Test
    public void bishop() {
        Activity s = Screens.open("Gynecology and obstetrics", "Bishop score");
        Screens.choose(s, 3, 2, 1, 1, 2);
        assertEquals(Arrays.asList("Score : 9", "Interpretation : Very favourable cervix"), Screens.result(s));
        assertEquals(Score_Bishop_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void manning() {
        Activity s = Screens.open("Gynecology and obstetrics", "Manning score (biophysical profile)");
        assertEquals("Interpretation : Normal: asphyxia very unlikely", manning(s, 1, 2, 3, 5));
        assertEquals("Score : 8", Screens.result(s).get(0));
        assertEquals(Score_Manning_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void epworth() {
        Activity s = Screens.open("Neurology", "Epworth sleepiness scale");
        Screens.choose(s, 1, 2, 0, 3, 1, 0, 2, 3);
        assertEquals(Arrays.asList("Score : 12", "Interpretation : Moderate excessive sleepiness"), Screens.result(s));
        assertEquals(Score_Epworth_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void balthazar() {
        Activity s = Screens.open("Gastroenterology", "Balthazar score (CT severity index)");
        Screens.choose(s, 2, 2);
        assertEquals(Arrays.asList("Score : 6", "Interpretation : Moderate pancreatitis"), Screens.result(s));
        assertEquals(Score_Balthazar_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void blamey() {
        Activity s = Screens.open("Gastroenterology", "Blamey score");
        Screens.choose(s, 1, 1, 0, 1, 0);
        assertEquals(Arrays.asList("Score : 3", "Interpretation : Gallstone origin likely"), Screens.result(s));
        assertEquals(Score_Blamey_Inter.class, Screens.table(s).getClass());
    }

    @Test
    public void meld() {
        Activity s = Screens.open("Hepatology", "MELD score");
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
        assertEquals(Arrays.asList("Score : 6.43", inter(R.string.score_meld_interpretation1)), meld(s, "0.5", "0.3", "0.8"));
        assertEquals(Arrays.asList("Score : 19.7", inter(R.string.score_meld_interpretation2)), meld(s, "1", "4", "1"));
        assertEquals(Arrays.asList("Score : 19.7", inter(R.string.score_meld_interpretation2)), meld(s, "1", "6", "1"));
        assertEquals(inter(R.string.score_meld_interpretation5), meld(s, "30", "4", "5").get(1));
    }

    @Test
    public void bishopBands() {
        Activity s = Screens.open("All scores", "Bishop score");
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
        assertEquals(inter(R.string.score_epworth_interpretation1), band(s, 3, 3, 3, 1, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_epworth_interpretation2), band(s, 3, 3, 3, 2, 0, 0, 0, 0));
        assertEquals(inter(R.string.score_epworth_interpretation2), band(s, 3, 3, 3, 3, 3, 0, 0, 0));
        assertEquals(inter(R.string.score_epworth_interpretation3), band(s, 3, 3, 3, 3, 3, 1, 0, 0));
    }

    @Test
    public void balthazarNecrosisCountsTwoPointsAStep() {
        Activity s = Screens.open("All scores", "Balthazar score (CT severity index)");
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
            int id = s.getResources().getIdentifier("score_blamey_interpretation" + (total + 1), "string", s.getPackageName());
            assertEquals(inter(id), band(s, answers[total]));
        }
    }
}
