/*
 * Starts the app's launcher activity under Robolectric through Screens, prints its title and every
 * list row, and then runs the checks. It checks that the activity is Liste_Spe, titled
 * "Specialties", with ten specialty rows in a fixed order. The printing runs before the asserts,
 * so the listing reaches standard output even when a check fails.
 */
package com.lormetro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Also the README's start: prints what the first screen shows. */
    @Test
    public void launcherShowsTheTenSpecialties() {
        Activity home = Screens.launcher();
        System.out.println(Screens.text(home, R.id.textView1));
        for (String row : Screens.rows(home)) {
            System.out.println("  " + row);
        }
        assertEquals(Liste_Spe.class, home.getClass());
        assertEquals("Specialties", Screens.text(home, R.id.textView1));
        assertEquals(Arrays.asList("All scores", "Dermatology", "Gastroenterology", "Geriatrics", "Gynecology and obstetrics",
                "Hepatology", "Neurology", "Psychiatry", "Emergency medicine", "Other"), Screens.rows(home));
    }
}
