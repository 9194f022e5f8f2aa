/*
 * Shows a fixed list of medical specialties, opens a separate screen for the tapped one, and runs
 * a keyword search over a language-specific asset of score entries. The list holds localized
 * resource strings, and taps are dispatched by comparing the tapped text with those same strings.
 * The search button reads the text field, collects matching asset lines into a packed array and
 * hands that array, with the uppercased keyword, to Rechercher, which shows the results and can
 * repeat the same search. Analytics tracking starts in onStart and stops in onStop.
 */
package com.lormetro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Liste_Spe extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Localized labels in display order, shown through the adapter built in onCreate; onItemClick
     * reads them back by the tapped position, so the adapter must keep showing this same list.
     */
    ArrayList<String> liste;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liste_spe);
        TextView titre = findViewById(R.id.textView1);
        titre.setText(getResources().getString(R.string.spe_speciality));
        Button B1 = findViewById(R.id.button1);
        B1.setOnClickListener(this);
        Button B2 = findViewById(R.id.button2);
        B2.setOnClickListener(this);
        // Keeps the soft keyboard hidden when the screen opens, even though the layout holds a
        // text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.liste = new ArrayList<>();
        this.liste.add(getResources().getString(R.string.spe_all));
        this.liste.add(getResources().getString(R.string.spe_dermatology));
        this.liste.add(getResources().getString(R.string.spe_gastro));
        this.liste.add(getResources().getString(R.string.spe_geriatrics));
        this.liste.add(getResources().getString(R.string.spe_gynecology));
        this.liste.add(getResources().getString(R.string.spe_hepatology));
        this.liste.add(getResources().getString(R.string.spe_neurology));
        this.liste.add(getResources().getString(R.string.spe_psychiatry));
        this.liste.add(getResources().getString(R.string.spe_emergency));
        this.liste.add(getResources().getString(R.string.spe_other));
        ListView liste_spe = findViewById(R.id.liste_spe);
        ArrayAdapter<String> adpt = new ArrayAdapter<>(this, R.layout.simplerow, this.liste);
        liste_spe.setAdapter(adpt);
        liste_spe.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
        // Dispatch goes by label text, not by position, so reordering the add calls in onCreate
        // does not change which screen opens. If two labels resolved to the same text, the earlier
        // branch here would win.
        if (this.liste.get(pos).equals(getResources().getString(R.string.spe_all))) {
            Intent intent1 = new Intent(this, Spe_All.class);
            startActivity(intent1);
        } else if (this.liste.get(pos).equals(getResources().getString(R.string.spe_gynecology))) {
            Intent intent1 = new Intent(this, Spe_Gyneco.class);
            startActivity(intent1);
        } else if (this.liste.get(pos).equals(getResources().getString(R.string.spe_neurology))) {
            Intent intent1 = new Intent(this, Spe_Neuro.class);
            startActivity(intent1);
        } else if (this.liste.get(pos).equals(getResources().getString(R.string.spe_emergency))) {
            Intent intent1 = new Intent(this, Spe_Emer.class);
            startActivity(intent1);
        } else if (this.liste.get(pos).equals(getResources().getString(R.string.spe_other))) {
            Intent intent1 = new Intent(this, Spe_Other.class);
            startActivity(intent1);
        } else if (this.liste.get(pos).equals(getResources().getString(R.string.spe_dermatology))) {
            Intent intent1 = new Intent(this, Spe_Dermato.class);
            startActivity(intent1);
        } else if (this.liste.get(pos).equals(getResources().getString(R.string.spe_gastro))) {
            Intent intent1 = new Intent(this, Spe_Gastro.class);
            startActivity(intent1);
        } else if (this.liste.get(pos).equals(getResources().getString(R.string.spe_geriatrics))) {
            Intent intent1 = new Intent(this, Spe_Geriat.class);
            startActivity(intent1);
        } else if (this.liste.get(pos).equals(getResources().getString(R.string.spe_psychiatry))) {
            Intent intent1 = new Intent(this, Spe_Psy.class);
            startActivity(intent1);
        } else if (this.liste.get(pos).equals(getResources().getString(R.string.spe_hepatology))) {
            Intent intent1 = new Intent(this, Spe_Hepatology.class);
            startActivity(intent1);
        }
    }

    @Override
    public void onClick(View v) {
        // button1 closes the screen; every other view registered with this listener, which is only
        // button2, runs the search.
        if (v.getId() == R.id.button1) {
            finish();
            return;
        }
        EditText mot = findViewById(R.id.autoComplete1);
        String mot_rech = mot.getText().toString();
        // The lines below are uppercased too, so the search ignores case; the uppercased keyword
        // is also what Rechercher shows in its field.
        mot_rech = mot_rech.toUpperCase();
        // Holds up to 100 matching lines. Rechercher reads until the first null slot or the end,
        // so matches must stay packed from index 0.
        String[] resRech = new String[100];
        AssetManager asset = getAssets();
        try {
            // The asset name starts with the lang string resource, so each translation reads its
            // own list. If the asset cannot be opened, an IOException is printed and the search
            // goes on with no matches.
            BufferedReader entree = new BufferedReader(new InputStreamReader(asset.open(getResources().getString(R.string.lang) + "_list_scores.txt")));
            int fin = 0;
            int cpt = 0;
            while (true) {
                String uneLigne = entree.readLine();
                // fin is checked after the read, so after the 100th match one more line is read
                // and dropped before the loop ends.
                if (uneLigne == null || fin == 2) {
                    break;
                }
                // Character codes just before and after the match, used to keep whole-word matches only
                int av = 0;
                int ap = 0;
                // av is only taken when the last match does not start the line; at index 0 it
                // stays 0, which counts as a non-letter. The hashCode of a one-character string
                // equals that character's code.
                if (uneLigne.toUpperCase().lastIndexOf(mot_rech) > 0) {
                    av = uneLigne.toUpperCase().substring(uneLigne.toUpperCase().lastIndexOf(mot_rech) - 1, uneLigne.toUpperCase().lastIndexOf(mot_rech)).hashCode();
                }
                // ap is only taken when text follows the last match; at the end of the line it
                // stays 0, which counts as a boundary.
                if (uneLigne.toUpperCase().lastIndexOf(mot_rech) + mot_rech.length() < uneLigne.length()) {
                    ap = uneLigne.substring(uneLigne.toUpperCase().lastIndexOf(mot_rech) + mot_rech.length(), uneLigne.toUpperCase().lastIndexOf(mot_rech) + mot_rech.length() + 1).hashCode();
                }
                // Keeps the line when the last occurrence has no ASCII letter (65-90, 97-122)
                // before it and no letter after it, except S or s (83, 115), so plurals still
                // match. Example: for "APGAR" on "Apgar>>>>>>Score_Apgar", the last match is at
                // 17, preceded by '_' (95) and followed by nothing, so it is kept. "APGA" also
                // matches at 17, but is followed by 'r' (114), so it is rejected.
                if (uneLigne.toUpperCase().indexOf(mot_rech) != -1 && ((av < 65 || (av > 90 && av < 97) || av > 122) && ((ap < 65 || ap == 83 || ap == 115 || (ap > 90 && ap < 97) || ap > 122) && ((av < 65 || (av > 90 && av < 97) || av > 122) && ((ap < 65 || ap == 83 || ap == 115 || (ap > 90 && ap < 97) || ap > 122) && (av < 65 || (av > 90 && av < 97) || av > 122)))))) {
                    resRech[cpt] = uneLigne;
                    cpt++;
                    // A full array ends the search with the first 100 matches.
                    if (cpt == resRech.length) {
                        fin = 2;
                    }
                }
            }
            entree.close();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The results screen opens even when reading failed, with whatever matches resRech holds,
        // possibly none.
        Intent intent = new Intent(this, Rechercher.class);
        intent.putExtra("mot_recherche", mot_rech);
        intent.putExtra("liste_reche", resRech);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop, so each visible period is reported.
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("Cours", "pause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("Cours", "restart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("Cours", "destruction");
    }
}
