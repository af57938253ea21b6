/*
 * Builds the main menu: it initialises the mobile ads SDK, loads a banner ad, and wires four
 * buttons that each start another screen or open the app's store listing. No state is kept between
 * clicks, and each listener builds its own Intent.
 */
package com.example.anushko.handcricket;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MenuActivity extends AppCompatActivity {

    /**
     * These are held as fields only so onCreate can attach listeners, and none is read after that.
     */
    private Button playBtn, ruleBtn, hsBtn, rateBtn;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // The SDK is initialised before the banner request below is built and loaded.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        // The request carries no targeting options, and loading runs asynchronously, so the menu
        // is usable before the ad appears.
        mAdView.loadAd(adRequest);
        playBtn = findViewById(R.id.playBtn);
        ruleBtn = findViewById(R.id.rulesBtn);
        hsBtn = findViewById(R.id.hsBtn);
        rateBtn = findViewById(R.id.rateBtn);

        // Play starts the game flow at venue choice, and the later screens (overs, then team) are
        // chained from there.
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent venueIntent = new Intent(MenuActivity.this,VenueSelectionActivity.class);
                startActivity(venueIntent);
            }
        });
        ruleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rulesIntent = new Intent(MenuActivity.this,RulesActivity.class);
                startActivity(rulesIntent);
            }
        });
        hsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent highScoreIntent = new Intent(MenuActivity.this,HighScoreActivity.class);
                startActivity(highScoreIntent);
            }
        });
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // market: scheme, and that sends control to the web fallback below.
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.handcricket&hl=en")));
                }
                catch(ActivityNotFoundException anfe)
                {
                    // no store app installed, open the store page in a browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.handcricket&hl=en")));
                }
            }
        });
    }
}
