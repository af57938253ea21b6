/*
 * Lets the player choose a match length, stores it as a ball limit and a wicket count in static
 * fields, then moves on to team selection. The background follows the venue picked earlier through
 * VenueSelectionActivity.wallpaperSetter.
 */
package com.example.anushko.handcricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class OversActivity extends AppCompatActivity {
    ConstraintLayout overlt;
    private Button fiveBtn,tenBtn,fifteenBtn,infiniteBtn;
    /**
     * These are static, so they outlive this screen and are overwritten on every choice. balls
     * counts deliveries at six per over, so 30 is five overs and 90 is fifteen.
     */
    public static int balls,wickets;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overs);
        overlt = findViewById(R.id.overLt);
        // Reads VenueSelectionActivity.wallpaper, so that value must be set before this screen
        // opens; values 1 to 6 pick a drawable.
        VenueSelectionActivity.wallpaperSetter(overlt);
        fiveBtn = findViewById(R.id.fiveBtn);
        tenBtn = findViewById(R.id.tenBtn);
        fifteenBtn = findViewById(R.id.fifteenBtn);
        infiniteBtn = findViewById(R.id.infiniteBtn);
        // One Intent is shared by all four listeners, and each sets balls and wickets before
        // starting it.
        final Intent nextA = new Intent(OversActivity.this,teamSActivity.class);
        fiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balls = 30;
                wickets = 3;
                startActivity(nextA);
            }
        });
        tenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balls = 60;
                wickets = 5;
                startActivity(nextA);
            }
        });
        fifteenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balls = 90;
                wickets = 7;
                startActivity(nextA);
            }
        });
        infiniteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 balls means no over limit
                balls = -1;
                wickets = 10;
                startActivity(nextA);
            }
        });
    }
}
