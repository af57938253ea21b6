/*
 * Shows the end screen after a run of matches. onCreate picks the team name from MatchActivity's
 * static win2, team1 and team2, and the menu button starts MenuActivity. Nothing arrives in the
 * intent, so the text depends on MatchActivity having set those statics before this screen is
 * created.
 */
package com.example.anushko.handcricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * End of a run of matches: shows the team that won the last match, read from MatchActivity's
 * static fields, and leads back to the menu.
 */
public class NameActivity extends AppCompatActivity {

    private Button menuBtn;
    private TextView nameTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        nameTxt = findViewById(R.id.nameTxt);
        menuBtn = findViewById(R.id.menuBtn);

        // MatchActivity opens this screen after a final win (win2) or any loss (lose).
        if(MatchActivity.win2)
            nameTxt.setText(MatchActivity.team1);
        else
            nameTxt.setText(MatchActivity.team2);

        // The menu button starts MenuActivity without finishing this activity, so this screen
        // stays on the back stack.
        menuBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent na = new Intent(NameActivity.this, MenuActivity.class);
                startActivity(na);
            }
        });
    }
}
