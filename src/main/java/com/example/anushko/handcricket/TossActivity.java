/*
 * Runs the coin toss before a match: the player calls heads or tails, a random draw of 1 or 2
 * decides the toss, and the resulting batting order is stored in bob. The flags ht, click and
 * playable enforce the order call, then choose if the toss was won, then play. The opponent's name
 * comes from HirarchyActivity, decoded from a finalist code when sof is true. All of this state is
 * public static, so it stays readable after the screen is gone.
 */
package com.example.anushko.handcricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class TossActivity extends AppCompatActivity {

    ConstraintLayout tossLt;
    public static String plteam,opteam;
    /**
     * ht means the toss was called and later calls are ignored, click means the player won and may
     * choose, playable means a batting order is fixed, and sof comes from Finale.get() and picks
     * where opteam comes from.
     */
    public static boolean ht,click,playable,sof;
    public static Button headBtn,tailBtn,batBtn,bowlBtn,playBtn;
    /**
     * Holds the player's call, 1 for heads and 2 for tails, which is compared with the toss draw.
     */
    public static int hot;
    /**
     * Holds the batting order from the player's side: 1 when the player's team bats first, 2 when
     * it bowls first.
     */
    public static int bob;
    public static TextView htTxt,resultTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toss);
        tossLt = findViewById(R.id.tossLt);
        VenueSelectionActivity.wallpaperSetter(tossLt);
        headBtn = findViewById(R.id.headBtn);
        tailBtn = findViewById(R.id.tailBtn);
        batBtn = findViewById(R.id.batBtn);
        bowlBtn = findViewById(R.id.bowlBtn);
        playBtn = findViewById(R.id.button);
        htTxt = findViewById(R.id.htTxt);
        resultTxt = findViewById(R.id.resultTxt);
        sof = Finale.get();
        // Reset on every launch, because the static flags would otherwise carry over from the
        // previous toss.
        ht = false;
        click = false;
        playable = false;
        final Intent nextA = new Intent(TossActivity.this,MatchActivity.class);
        if (!sof){
            plteam = HirarchyActivity.plteam;
            opteam =HirarchyActivity.opteam;
        } else if (sof){
            plteam =HirarchyActivity.plteam;
            // In this branch the opponent name is built from a numeric code, so an unknown code
            // yields an empty name.
            opteam = decoder(HirarchyActivity.finalist);
        }
        headBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ht) {
                    hot = 1;
                    String won = "WON";
                    String bat = "BAT";
                    String bowl = "BOWL";
                    String choseTo = " chose to ";
                    String lost = "LOST";
                    // randomR(1,3) returns 1 or 2, so the call matches with even odds; for
                    // example, heads (hot 1) against a draw of 2 is a loss.
                    int tossResult = randomR(1,3);
                    if (tossResult == hot){
                        htTxt.setText(won);
                        batBtn.setText(bat);
                        bowlBtn.setText(bowl);
                        click = true;
                    } else {
                        htTxt.setText(lost);
                        // On a loss the opponent picks at random, and since its choice to bat
                        // means the player bowls, bob is set opposite to the pick.
                        int opponentChoice = randomR(1,3);
                        if (opponentChoice == 1){
                            bob = 2;
                            resultTxt.setText(opteam+choseTo+bat);
                        }
                        if (opponentChoice == 2){
                            bob = 1;
                            resultTxt.setText(opteam+choseTo+bowl);
                        }
                        playable = true;
                    }
                    ht = true;
                }
            }
        });
        tailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ht) {
                    hot = 2;
                    String won = "WON";
                    String bat = "BAT";
                    String bowl = "BOWL";
                    String choseTo = " chose to ";
                    String lost = "LOST";
                    int tossResult = randomR(1,3);
                    if (tossResult == hot){
                        htTxt.setText(won);
                        batBtn.setText(bat);
                        bowlBtn.setText(bowl);
                        click = true;
                    } else {
                        htTxt.setText(lost);
                        int opponentChoice = randomR(1,3);
                        if (opponentChoice == 1){
                            bob = 2;
                            resultTxt.setText(opteam+choseTo+bat);
                        }
                        if (opponentChoice == 2){
                            bob = 1;
                            resultTxt.setText(opteam+choseTo+bowl);
                        }
                        playable = true;
                    }
                    ht = true;
                }
            }
        });
        batBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored unless the player won the toss, and it can be pressed again, along with
                // bowl, to change the choice before play.
                if (click){
                    String choseBat = " chose to BAT";
                    bob = 1;
                    resultTxt.setText(plteam+choseBat);
                    playable = true;
                }
            }
        });
        bowlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click){
                    String choseBowl = " chose to BOWL";
                    bob = 2;
                    resultTxt.setText(plteam+choseBowl);
                    playable = true;
                }
            }
        });
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until the player has chosen or the opponent's choice was made on
                // a lost toss.
                if (playable){
                    startActivity(nextA);
                }
            }
        });
    }
    /**
     * Maps team codes 1 to 4 to display names, and any other code returns an empty string.
     */
    public static String decoder (int code){
        String name;
        name = "";
        if (code == 1) name = "INDIA";
        if (code == 2) name = "ENGLAND";
        if (code == 3) name = "AUSTRALIA";
        if (code == 4) name = "W INDIES";
        return name;
    }
    // returns a number from min (inclusive) to max (exclusive)
    public static int randomR (int min ,int max){
        return (int)(Math.random()*(max-min)+min);
    }
}
