/*
 * Shows the final's fixture under a banner ad: the player's team name and the other finalist,
 * which HirarchyActivity chose and which is decoded here from its team code. The Play button opens
 * TossActivity to start the final.
 */
package com.example.anushko.handcricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FinalHActivity extends AppCompatActivity {

    public static Button playBtn;
    public static TextView plTxt, opTxt;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_h);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        plTxt = findViewById(R.id.playerTeamTXt);
        opTxt = findViewById(R.id.FinalTeamTxt);
        playBtn = findViewById(R.id.plaBtn);

        // Both values are statics set in HirarchyActivity.onCreate, so they hold the pairing from
        // the latest run of that screen.
        plTxt.setText(HirarchyActivity.plteam);
        opTxt.setText(decoder(HirarchyActivity.finalist));

        playBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextA = new Intent(FinalHActivity.this,TossActivity.class);
                startActivity(nextA);
            }
        });
    }

    // Maps a team code (1-4) to its display name
    public static String decoder(int code)
    {
        // Codes outside 1 to 4 match no branch and return this initial value; the numbering
        // follows the order HirarchyActivity uses when it fills ohteam1 and ohteam2.
        String name = "";
        if(code == 1)
            name = "INDIA";
        if(code == 2)
            name = "ENGLAND";
        if(code == 3)
            name = "AUSTRALIA";
        if(code == 4)
            name = "W INDIES";
        return name;
    }
}
