package com.lormetro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives the screens as a user would: starts them as the app does, taps, chooses and reads. */
final class Screens {
    private Screens() {
    }

    /** Starts the activity that the manifest declares as MAIN/LAUNCHER. */
    static Activity launcher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher activity", info);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(main);
    }

    /** Launcher, then the specialty row, then the score row, as a user taps them. */
    static Activity open(String specialty, String score) {
        return tapRow(tapRow(launcher(), specialty), score);
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that {@code from} started last, started in turn. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    static Activity tapRow(Activity list, String label) {
        ListView view = list.findViewById(R.id.liste_spe);
        int pos = rows(list).indexOf(label);
        if (pos < 0) {
            throw new AssertionError(label + " not in " + rows(list));
        }
        shadowOf(view).performItemClick(pos);
        return next(list);
    }

    static List<String> rows(Activity list) {
        ListView view = list.findViewById(R.id.liste_spe);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            out.add(view.getAdapter().getItem(i).toString());
        }
        return out;
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the OK button of the dialog that is showing. */
    static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses button3 and returns the interpretation screen it opens, checking that its button1 closes it. */
    static Activity table(Activity screen) {
        tap(screen, R.id.button3);
        Activity table = next(screen);
        tap(table, R.id.button1);
        if (!table.isFinishing()) {
            throw new AssertionError("button1 did not close " + table);
        }
        return table;
    }

    /** Selects the given position of spinner1, spinner2, … in turn. */
    static void choose(Activity screen, int... positions) {
        for (int i = 0; i < positions.length; i++) {
            int id = screen.getResources().getIdentifier("spinner" + (i + 1), "id", screen.getPackageName());
            ((Spinner) screen.findViewById(id)).setSelection(positions[i]);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int editId, String text) {
        ((EditText) screen.findViewById(editId)).setText(text);
    }

    /** Presses button2 and reads back the texts of the result dialog. */
    static List<String> result(Activity screen, int... textIds) {
        tap(screen, R.id.button2);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<String> out = new ArrayList<>();
        for (int id : textIds.length == 0 ? new int[] {R.id.texte1, R.id.texte2} : textIds) {
            out.add(((TextView) dialog.findViewById(id)).getText().toString());
        }
        dialog.dismiss();
        return out;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The dialog's second line for the given interpretation string. */
    static String inter(int id) {
        return string(R.string.score_result_inter) + " : " + string(id);
    }

    /** Chooses the positions and returns the dialog's second line. */
    static String band(Activity screen, int... positions) {
        choose(screen, positions);
        return result(screen).get(1);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
