/*
 * Lets the player pick a team, stores its code in the static team field, then opens
 * HirarchyActivity. The background follows the chosen venue through
 * VenueSelectionActivity.wallpaperSetter.
 */
package com.example.anushko.handcricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class teamSActivity extends AppCompatActivity {
    ConstraintLayout teamLt;
    Button indBtn,engBtn,ausBtn,wiBtn;
    /**
     * Team codes 1 to 4 run India, England, Australia, West Indies, the same numbering
     * TossActivity.decoder uses. The field is static, so it persists after this screen closes and
     * is replaced on the next pick.
     */
    public static int team;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_s);
        teamLt = findViewById(R.id.teamLt);
        // Needs wallpaper to have been set on the venue screen earlier in the flow.
        VenueSelectionActivity.wallpaperSetter(teamLt);
        indBtn = findViewById(R.id.indBtn);
        engBtn = findViewById(R.id.engBtn);
        ausBtn = findViewById(R.id.ausBtn);
        wiBtn = findViewById(R.id.wiBtn);
        // Shared by all four buttons, and each sets team first so the next screen opens with the
        // new choice in place.
        final Intent nextA = new Intent(teamSActivity.this,HirarchyActivity.class);
        indBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team = 1;
                startActivity(nextA);
            }
        });
        engBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team = 2;
                startActivity(nextA);
            }
        });
        ausBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team=3;
                startActivity(nextA);
            }
        });
        wiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team = 4;
                startActivity(nextA);
            }
        });
    }
}
