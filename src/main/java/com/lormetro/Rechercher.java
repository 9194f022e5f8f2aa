/*
 * Shows search results that arrive as a packed array of "label>>>>>>ClassName" lines, and opens
 * the class named after the marker when a row is tapped. It reuses the specialty list layout and
 * fills the search field with the keyword. Its search button repeats the same asset scan as
 * Liste_Spe and starts a new Rechercher on top of this one. liste holds the labels and
 * liste_recherche the full lines at the same indexes, which is what ties a tapped row to its
 * class.
 */
package com.lormetro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class Rechercher extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    ArrayList<String> liste;
    String recherche;
    /**
     * onCreate replaces this with the array from the intent, so this initial array only serves
     * before that.
     */
    String[] liste_recherche = new String[100];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liste_spe);
        TextView titre = findViewById(R.id.textView1);
        titre.setText(getResources().getString(R.string.spe_button_search));
        Button B1 = findViewById(R.id.button1);
        B1.setOnClickListener(this);
        Button B2 = findViewById(R.id.button2);
        B2.setOnClickListener(this);
        Intent thisIntent = getIntent();
        // Both extras are required: a launching intent without extras makes getExtras return null
        // and onCreate fail. Liste_Spe and onClick here always put both.
        this.recherche = thisIntent.getExtras().getString("mot_recherche");
        this.liste_recherche = thisIntent.getExtras().getStringArray("liste_reche");
        TextView motcle = findViewById(R.id.autoComplete1);
        motcle.setText(this.recherche);
        this.liste = new ArrayList<>();
        int cpt = 0;
        // Walks the packed array up to the first null slot or its end. The display text is
        // everything before ">>>>>>", e.g. "Apgar>>>>>>Score_Apgar" shows "Apgar".
        while (cpt < this.liste_recherche.length && this.liste_recherche[cpt] != null) {
            // Each non-null line must contain ">>>>>>"; otherwise indexOf returns -1 and substring
            // throws.
            this.liste.add(this.liste_recherche[cpt].substring(0, this.liste_recherche[cpt].indexOf(">>>>>>")));
            cpt++;
        }
        ListView liste_sc = findViewById(R.id.liste_spe);
        ArrayAdapter<String> adpt = new ArrayAdapter<>(this, R.layout.simplerow, this.liste);
        liste_sc.setAdapter(adpt);
        liste_sc.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
        try {
            // The text after ">>>>>>" must be a simple class name in com.lormetro, e.g.
            // "Score_Apgar" opens com.lormetro.Score_Apgar. pos can index liste_recherche directly
            // because liste was built from it in the same order.
            Class<?> cl = Class.forName("com.lormetro." + this.liste_recherche[pos].replace(this.liste_recherche[pos].substring(0, this.liste_recherche[pos].indexOf(">>>>>>") + 6), ""));
            Intent intent1 = new Intent(this, cl);
            startActivity(intent1);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // button1 closes this screen; any other registered view, which is only button2, searches
        // again.
        if (v.getId() == R.id.button1) {
            finish();
            return;
        }
        EditText mot = findViewById(R.id.autoComplete1);
        String mot_rech = mot.getText().toString();
        mot_rech = mot_rech.toUpperCase();
        // Same contract as in Liste_Spe: up to 100 lines packed from index 0, the rest null, which
        // is what onCreate's loop expects.
        String[] resRech = new String[100];
        AssetManager asset = getAssets();
        try {
            BufferedReader entree = new BufferedReader(new InputStreamReader(asset.open(getResources().getString(R.string.lang) + "_list_scores.txt")));
            int fin = 0;
            int cpt = 0;
            while (true) {
                String uneLigne = entree.readLine();
                if (uneLigne == null || fin == 2) {
                    break;
                }
                // Character codes just before and after the match, used to keep whole-word matches only
                int av = 0;
                int ap = 0;
                if (uneLigne.toUpperCase().lastIndexOf(mot_rech) > 0) {
                    av = uneLigne.toUpperCase().substring(uneLigne.toUpperCase().lastIndexOf(mot_rech) - 1, uneLigne.toUpperCase().lastIndexOf(mot_rech)).hashCode();
                }
                if (uneLigne.toUpperCase().lastIndexOf(mot_rech) + mot_rech.length() < uneLigne.length()) {
                    ap = uneLigne.substring(uneLigne.toUpperCase().lastIndexOf(mot_rech) + mot_rech.length(), uneLigne.toUpperCase().lastIndexOf(mot_rech) + mot_rech.length() + 1).hashCode();
                }
                // Same whole-word rule as in Liste_Spe: no ASCII letter before the last
                // occurrence, and no letter after it except S or s.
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
        // A new instance is stacked instead of this one being refilled, so Back returns to the
        // previous results.
        Intent intent = new Intent(this, Rechercher.class);
        intent.putExtra("mot_recherche", mot_rech);
        intent.putExtra("liste_reche", resRech);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop for analytics.
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }

    @Override
    protected void onDestroy() {
        Log.i("parametre", "destroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.i("parametre", "pause");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        Log.i("parametre", "restart");
        super.onRestart();
    }
}
