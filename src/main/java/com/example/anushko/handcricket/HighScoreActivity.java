/*
 * Displays the best score stored for each match length, read from the highscore preferences that
 * MatchActivity.saveScore writes, beneath a banner ad. The Back button opens MenuActivity.
 */
package com.example.anushko.handcricket;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HighScoreActivity extends AppCompatActivity {

    private Button backBtn;
    private TextView score0Txt, score5Txt, score10Txt, score15Txt;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_score);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        backBtn = findViewById(R.id.backHsBtn);
        score5Txt = findViewById(R.id.score5Txt);
        score10Txt = findViewById(R.id.score10Txt);
        score15Txt = findViewById(R.id.score15Txt);
        score0Txt = findViewById(R.id.score0Txt);

        // Each label is put in front of the stored value, so a saved 42 for ten overs reads High
        // Score(10 Overs) - 42.
        String sc5 = "High Score(5 Overs) - ";
        String sc10 = "High Score(10 Overs) - ";
        String sc15 = "High Score(15 Overs) - ";
        String sc0 = "High Score(Endless Overs) - ";

        // The keys score5, score10 and score15 match the 30, 60 and 90 ball settings in saveScore,
        // and score0 covers any other ball count; a key not yet written shows N/A through the
        // getString default.
        SharedPreferences sharedPreferences = getSharedPreferences("highscore", MODE_PRIVATE);
        score5Txt.setText(sc5 + sharedPreferences.getString("score5","N/A"));
        score10Txt.setText(sc10 + sharedPreferences.getString("score10","N/A"));
        score15Txt.setText(sc15 + sharedPreferences.getString("score15","N/A"));
        score0Txt.setText(sc0 + sharedPreferences.getString("score0","N/A"));

        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts a fresh MenuActivity rather than finishing, so this screen stays beneath
                // it on the back stack.
                Intent na = new Intent(HighScoreActivity.this, MenuActivity.class);
                startActivity(na);
            }
        });
    }
}
