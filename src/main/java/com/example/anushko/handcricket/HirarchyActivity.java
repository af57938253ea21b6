/*
 * Sets up the semi-final pairing. The player's team code comes from teamSActivity.team, an
 * opponent is picked at random from the other three, and both names are shown and kept in statics.
 * The two leftover teams are found by elimination, and one of them is picked at random as the
 * other finalist, whose code FinalHActivity later decodes. Play opens TossActivity to start the
 * semi-final.
 */
package com.example.anushko.handcricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HirarchyActivity extends AppCompatActivity {

    ConstraintLayout hirarchyLt;
    public static TextView team1Txt, team2Txt;
    public static Button playBtn;
    public static String plteam, opteam;
    public static int pteam, oteam, ohteam1, ohteam2;
    public static int finalist;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hirarchy);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        hirarchyLt = findViewById(R.id.hirarchyLt);
        VenueSelectionActivity.wallpaperSetter(hirarchyLt);

        team1Txt = findViewById(R.id.playerTeamTXt);
        team2Txt = findViewById(R.id.FinalTeamTxt);
        playBtn = findViewById(R.id.playBtn);

       pteam = teamSActivity.team;
       // randomR(1,4) returns 1 to 3, an index into the three teams other than the player's, taken
       // in the order India, England, Australia, W Indies.
       oteam = randomR(1,4);
       // Both slots are reset because the statics keep values from an earlier visit, and the
       // checks below fill ohteam1 only while it is still 0.
       ohteam1 = 0;
       ohteam2 = 0;

       // For example a player code of 2 (England) with oteam 3 gives W INDIES as the opponent; a
       // pteam outside 1 to 4 leaves both names as they were.
       if(pteam == 1)
        {
            plteam = "INDIA";
            if(oteam == 1)
                opteam = "ENGLAND";
            if(oteam == 2)
                opteam = "AUSTRALIA";
            if(oteam == 3)
                opteam = "W INDIES";
        }
        if(pteam == 2)
        {
            plteam = "ENGLAND";
            if(oteam == 1)
                opteam = "INDIA";
            if(oteam == 2)
                opteam = "AUSTRALIA";
            if(oteam == 3)
                opteam = "W INDIES";
        }
       if(pteam == 3)
        {
            plteam = "AUSTRALIA";
            if(oteam == 1)
                opteam = "INDIA";
            if(oteam == 2)
                opteam = "ENGLAND";
            if(oteam == 3)
                opteam = "W INDIES";
        }
       if(pteam == 4)
        {
            plteam = "W INDIES";
            if(oteam == 1)
                opteam = "INDIA";
            if(oteam == 2)
                opteam = "ENGLAND";
            if(oteam == 3)
                opteam = "AUSTRALIA";
        }

        team1Txt.setText(plteam);
        team2Txt.setText(opteam);

        // The two teams not in the player's semi-final play the other one
        if(plteam != "INDIA" && opteam != "INDIA")
        {
            // The first team found missing from the pairing fills ohteam1 and the second fills
            // ohteam2, so INDIA against AUSTRALIA gives ohteam1 = 2 and ohteam2 = 4.
            if(ohteam1 == 0)
                ohteam1 = 1;
            else
                ohteam2 = 1;
        }
        if(plteam != "ENGLAND" && opteam != "ENGLAND")
        {
            if(ohteam1 == 0)
                ohteam1 = 2;
            else
                ohteam2 = 2;
        }
        if(plteam != "AUSTRALIA" && opteam != "AUSTRALIA")
        {
            if(ohteam1 == 0)
                ohteam1 = 3;
            else
                ohteam2 = 3;
        }
        if(plteam != "W INDIES" && opteam != "W INDIES")
        {
            if(ohteam1 == 0)
                ohteam1 = 4;
            else
                ohteam2 = 4;
        }

        // randomR(1,3) yields only 1 or 2, so exactly one branch runs and each leftover team has
        // an even chance of reaching the final.
        int finalPick = randomR(1,3);

        if(finalPick == 1)
            finalist = ohteam1;
        if(finalPick == 2)
            finalist = ohteam2;

        playBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextA = new Intent(HirarchyActivity.this,TossActivity.class);
                startActivity(nextA);
            }
        });
    }

    // Random int in [min, max)
    public static int randomR(int min, int max)
    {
        // Math.random() lies in [0,1), so scaling by max - min and truncating never reaches max:
        // for randomR(1,4) a draw of 0.99 gives 3.97, cast to 3.
        return (int)(Math.random()*(max - min) + min);
    }
}
