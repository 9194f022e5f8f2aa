/*
 * Robolectric tests that walk the specialty lists and the keyword search through the real screens,
 * using the Screens helpers the way a user taps. The first test opens every row of "All scores" to
 * record which activity class each label starts. It then checks that each specialty list shows its
 * expected rows in order and opens the same classes. The search tests type a word into
 * autoComplete1, press button2 and read the rows of the Rechercher screen that follows. Every test
 * starts again from the launcher.
 */
package com.lormetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SpecialtiesAndSearchTest {

    /**
     * Works from the launcher and from a results screen alike, since both carry autoComplete1 and
     * button2; the class check makes a wrong target fail here rather than later in rows.
     */
    private static Activity search(Activity from, String word) {
        Screens.type(from, R.id.autoComplete1, word);
        Screens.tap(from, R.id.button2);
        Activity results = Screens.next(from);
        assertEquals(Rechercher.class, results.getClass());
        return results;
    }

    private static List<String> found(Activity from, String word) {
        return Screens.rows(search(from, word));
    }

    @Test
    public void everySpecialtyListsItsScoresAndOpensThem() {
        // LinkedHashMap keeps insertion order, so specialties are visited in this order and each
        // expected list is compared in its exact row order.
        Map<String, List<String>> lists = new LinkedHashMap<>();
        lists.put("Dermatology", Arrays.asList("Braden scale", "Norton scale"));
        lists.put("Gastroenterology", Arrays.asList("Balthazar score (CT severity index)", "Blamey score", "Harvey-Bradshaw index"));
        lists.put("Geriatrics", Arrays.asList("Eating behaviour scale", "Yesavage geriatric depression scale"));
        lists.put("Gynecology and obstetrics", Arrays.asList("Apgar score", "Bishop score", "Pregnancy calendar",
                "Manning score (biophysical profile)", "Silverman score"));
        lists.put("Hepatology", Arrays.asList("Child-Pugh score", "MELD score"));
        lists.put("Neurology", Arrays.asList("Epworth sleepiness scale", "Glasgow coma scale"));
        lists.put("Psychiatry", Arrays.asList("Maslach burnout inventory", "Yesavage geriatric depression scale"));
        lists.put("Emergency medicine", Arrays.asList("GRACE score", "Wells score (deep vein thrombosis)"));
        lists.put("Other", Arrays.asList("Cushman score", "Body mass index (BMI)"));
        Activity home = Screens.launcher();
        Activity all = Screens.tapRow(home, "All scores");
        assertEquals(21, Screens.rows(all).size());
        // Keyed by row label, so a score listed under two specialties, such as the Yesavage scale
        // in Geriatrics and Psychiatry, must open one and the same class from both lists.
        Map<String, Class<?>> opened = new LinkedHashMap<>();
        for (String score : Screens.rows(all)) {
            opened.put(score, Screens.tapRow(all, score).getClass());
        }
        // 21 distinct classes for 21 rows means no two labels in "All scores" start the same
        // screen.
        assertEquals(21, opened.values().stream().distinct().count());
        for (Map.Entry<String, List<String>> entry : lists.entrySet()) {
            Activity list = Screens.tapRow(home, entry.getKey());
            assertEquals(entry.getKey(), Screens.text(list, R.id.textView1));
            assertEquals(entry.getValue(), Screens.rows(list));
            for (String score : entry.getValue()) {
                assertEquals(score, opened.get(score), Screens.tapRow(list, score).getClass());
            }
            // button1 must finish the specialty list, returning the user to the launcher.
            Screens.tap(list, R.id.button1);
            assertTrue(list.isFinishing());
        }
        assertEquals(Score_MBI.class, opened.get("Maslach burnout inventory"));
    }

    @Test
    public void searchFromTheLauncherOpensTheScoreOfAResult() {
        Activity home = Screens.launcher();
        Activity results = search(home, "newborn");
        assertEquals(Arrays.asList("Apgar score, newborn, birth", "Silverman score, newborn, respiratory distress"), Screens.rows(results));
        assertEquals(Score_Silverman.class, Screens.tapRow(results, "Silverman score, newborn, respiratory distress").getClass());
    }

    @Test
    public void resultsSearchAgainOpenEveryScoreAndGoBack() {
        Activity home = Screens.launcher();
        Activity results = search(home, "liver");
        // The query typed as "liver" is expected back on the results screen upper-cased.
        assertEquals("LIVER", Screens.text(results, R.id.autoComplete1));
        Activity again = search(results, "score");
        List<String> all = Screens.rows(again);
        // "score" is expected to match the same 21 rows that "All scores" lists.
        assertEquals(21, all.size());
        for (String row : all) {
            assertTrue(row, Screens.tapRow(again, row).getClass().getSimpleName().startsWith("Score_"));
        }
        Screens.tap(again, R.id.button1);
        assertTrue(again.isFinishing());
    }

    @Test
    public void searchMatchesWholeWordsWithAPluralAndIgnoresCase() {
        Activity home = Screens.launcher();
        List<String> newborn = Arrays.asList("Apgar score, newborn, birth", "Silverman score, newborn, respiratory distress");
        assertEquals(newborn, found(home, "NewBorn"));
        assertEquals(newborn, found(home, "NEWBORN"));
        // "born" and "newbor" find nothing although both occur inside "newborn", so matching is by
        // whole word, not by substring.
        assertEquals(Collections.emptyList(), found(home, "born"));
        assertEquals(Collections.emptyList(), found(home, "newbor"));
        // "gallstone" still finds the row worded "gallstones", so a trailing plural s is accepted.
        assertEquals(Collections.singletonList("Blamey score, gallstones, acute pancreatitis"), found(home, "gallstone"));
        assertEquals(Collections.emptyList(), found(home, "zebra"));
    }
}
