/*
 * Shows one team's squad. The code comes from the "Team" extra and is looked up in the bundled
 * squads file. The team's name becomes the screen title and its players are listed one per line.
 * An unknown code shows a message naming it instead.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_Team_Squads;

import android.os.Bundle;
import android.widget.TextView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

import unnamed.BaseActivity;

/**
 * One team's squad, picked by the "Team" code Teams_Squads_list sends, read from the shipped
 * assets/squads.json: {"CODE": {"name": "...", "players": ["...", ...]}, ...}.
 */
public class Teams_Squads extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_squads);
        // A missing extra reaches the lookup as the text "null", because String.valueOf does not
        // throw on null.
        String code = getIntent().getStringExtra("Team");
        TextView players = findViewById(R.id.squad_players);
        JSONObject team = readSquads().optJSONObject(String.valueOf(code));
        if (team == null) {
            // The early return leaves the title unchanged and shows the code in the squad_missing
            // string.
            players.setText(getString(R.string.squad_missing, code));
            return;
        }
        setTitle(team.optString("name"));
        JSONArray names = team.optJSONArray("players");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < names.length(); i++) {
            text.append(names.optString(i)).append('\n');
        }
        // Each name is followed by a newline, so trim() removes the last one. For example, ["A",
        // "B"] builds "A\nB\n" and shows "A\nB".
        players.setText(text.toString().trim());
    }

    private JSONObject readSquads() {
        try (InputStream in = getAssets().open("squads.json")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException("assets/squads.json is missing or malformed", e);
        }
    }
}
