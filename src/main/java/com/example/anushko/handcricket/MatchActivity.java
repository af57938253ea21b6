/*
 * Plays one two-innings hand-cricket match. Each number button is the player's pick against a
 * random opponent roll of 1 to 6: equal numbers take a wicket, otherwise the batting side's number
 * is scored, and controller then updates the display and checks for an innings or match end. Match
 * state lives in public statics that onCreate resets. secretBtn acts on the flags controller sets:
 * it starts the second innings, or leads to FinalHActivity after a semi-final win, or to
 * NameActivity after a final win, which pays coins, or after a loss; Finale tells semi-final from
 * final.
 */
package com.example.anushko.handcricket;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MatchActivity extends AppCompatActivity {

    /**
     * Runs and wickets of the innings in play; both return to 0 when the second innings starts.
     */
    public static int score, wicket;
    /**
     * ball counts down from OversActivity.balls in each innings; target holds the first innings
     * score, which the second innings must reach.
     */
    public static int ball, innings, target;
    /**
     * in marks a finished first innings and clk lets the number buttons act; controller sets in
     * and the result flags win1, win2 and lose, and clears clk when play stops.
     */
    public static boolean in, clk, win1, win2, lose;
    public static Button oneBtn, twoBtn, threeBtn, fourBtn, fiveBtn, sixBtn, secretBtn;
    public static TextView scoreTxt, ballTxt, targetTxt, team1Txt, team2Txt;
    public static ImageView opImg, plImg;
    public static String batting, bowling, team1, team2;
    // 1: player bats, 2: player bowls
    public static int bob;
    ConstraintLayout matchLt;
    private InterstitialAd mInterstitialAd;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        matchLt = findViewById(R.id.matchLt);
        VenueSelectionActivity.wallpaperSetter(matchLt);

        // A field so the secretBtn listener and onDestroy can release the music when it leaves the match.
        player = MediaPlayer.create(MatchActivity.this, R.raw.backmusic);
        player.setLooping(true);
        player.start();

        oneBtn = findViewById(R.id.button2);
        twoBtn = findViewById(R.id.button3);
        threeBtn = findViewById(R.id.button4);
        fourBtn = findViewById(R.id.button5);
        fiveBtn = findViewById(R.id.button6);
        sixBtn = findViewById(R.id.button7);
        secretBtn = findViewById(R.id.button8);
        team1Txt = findViewById(R.id.textView9);
        team2Txt = findViewById(R.id.textView8);
        scoreTxt = findViewById(R.id.textView11);
        targetTxt = findViewById(R.id.textView12);
        ballTxt = findViewById(R.id.textView10);
        plImg = findViewById(R.id.imageView);
        opImg = findViewById(R.id.imageView2);

        // The statics outlive this screen, so each match begins by resetting them; bob, team1 and
        // team2 come from TossActivity, which decided who bats first.
        score = 0;
        wicket = 0;
        ball = OversActivity.balls;
        target = 0;
        innings = 1;
        bob = TossActivity.bob;
        team1 = TossActivity.plteam;
        team2 = TossActivity.opteam;
        batting = " BATTING";
        bowling = " BOWLING";
        in = false;
        win1 = false;
        win2 = false;
        lose = false;
        clk = true;

        // A bob other than 1 or 2 leaves the labels as the layout set them.
        if(bob == 1)
        {
            team1Txt.setText(team1 + batting);
            team2Txt.setText(team2 + bowling);
        }
        else if(bob == 2)
        {
            team1Txt.setText(team1 + bowling);
            team2Txt.setText(team2 + batting);
        }

        oneBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(clk)
                {
                    // randomR(1,7) returns 1 to 6, one opponent roll per delivery.
                    int opRoll = randomR(1,7);
                    imageSetter(opRoll,1);
                    // Equal numbers dismiss the batter. Otherwise the batter's number counts: when
                    // the player bats (bob 1) that is this button's 1, and when the player bowls
                    // the opponent's roll is scored, so a roll of 5 against this button adds 5.
                    if(opRoll == 1)
                    {
                        wicket++;
                    }
                    else
                    {
                        if(bob == 1)
                        {
                            score++;
                        }
                        else if(bob == 2)
                        {
                            score = score + opRoll;
                        }
                    }
                    // The ball is used before controller runs, so its end checks see the delivery
                    // just played; a wicket still costs a ball.
                    ball--;
                    controller();
                }
            }
        });
        // Same rule as oneBtn with the player's pick fixed at 2; the four buttons after it differ
        // only in that number.
        twoBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(clk)
                {
                    int opRoll = randomR(1,7);
                    imageSetter(opRoll,2);
                    if(opRoll == 2)
                    {
                        wicket++;
                    }
                    else
                    {
                        if(bob == 1)
                        {
                            score = score + 2;
                        }
                        else if(bob == 2)
                        {
                            score = score + opRoll;
                        }
                    }
                    ball--;
                    controller();
                }
            }
        });
        threeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(clk)
                {
                    int opRoll = randomR(1,7);
                    imageSetter(opRoll,3);
                    if(opRoll == 3)
                    {
                        wicket++;
                    }
                    else
                    {
                        if(bob == 1)
                        {
                            score = score + 3;
                        }
                        else if(bob == 2)
                        {
                            score = score + opRoll;
                        }
                    }
                    ball--;
                    controller();
                }
            }
        });
        fourBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(clk)
                {
                    int opRoll = randomR(1,7);
                    imageSetter(opRoll,4);
                    if(opRoll == 4)
                    {
                        wicket++;
                    }
                    else
                    {
                        if(bob == 1)
                        {
                            score = score + 4;
                        }
                        else if(bob == 2)
                        {
                            score = score + opRoll;
                        }
                    }
                    ball--;
                    controller();
                }
            }
        });
        fiveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(clk)
                {
                    int opRoll = randomR(1,7);
                    imageSetter(opRoll,5);
                    if(opRoll == 5)
                    {
                        wicket++;
                    }
                    else
                    {
                        if(bob == 1)
                        {
                            score = score + 5;
                        }
                        else if(bob == 2)
                        {
                            score = score + opRoll;
                        }
                    }
                    ball--;
                    controller();
                }
            }
        });
        sixBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(clk)
                {
                    int opRoll = randomR(1, 7);
                    imageSetter(opRoll, 6);
                    if(opRoll == 6)
                    {
                        wicket++;
                    }
                    else
                    {
                        if(bob == 1)
                        {
                            score = score + 6;
                        }
                        else if(bob == 2)
                        {
                            score = score + opRoll;
                        }
                    }
                    ball--;
                    controller();
                }
            }
        });
        secretBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The interstitial is tried on every tap, including taps during play when no flag
                // is set and nothing else happens.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

                // Starts the second innings: score, wickets and balls go back to their starting
                // values while target keeps the first innings score, and bob flips so the side
                // that bowled now bats.
                if(in)
                {
                    score = 0;
                    ball = OversActivity.balls;
                    wicket = 0;
                    String scr,blt,tgt;
                    scr = "Runs " + String.valueOf(score) + "/" + String.valueOf(wicket);
                    blt = "Balls left " + String.valueOf(ball);
                    tgt = "Target - " + String.valueOf(target);
                    scoreTxt.setText(scr);
                    ballTxt.setText(blt);
                    targetTxt.setText(tgt);
                    innings = 2;
                    if(bob == 1)
                        bob = 2;
                    else if(bob == 2)
                        bob = 1;
                    if(bob == 1)
                    {
                        team1Txt.setText(team1 + batting);
                        team2Txt.setText(team2 + bowling);
                    }
                    else if(bob == 2)
                    {
                        team1Txt.setText(team1 + bowling);
                        team2Txt.setText(team2 + batting);
                    }
                    // Clearing the label and background returns the button to how it looks during
                    // play, and clk lets the number buttons act again.
                    secretBtn.setText("");
                    secretBtn.setBackgroundColor(Color.parseColor("#00000000"));
                    clk = true;
                    in = false;
                }
                // A win while Finale is false means the semi-final was won, so the flag is raised
                // before opening FinalHActivity and the next match reads it as the final.
                if(win1)
                {
                    Finale.set(true);
                    Intent nextAct1 = new Intent(MatchActivity.this, FinalHActivity.class);
                    startActivity(nextAct1);
                    // The music is released as the screen is left; onDestroy releases it as well.
                    player.release();
                }
                if(win2)
                {
                    // Final win reward, added to the coin count in the Arena preferences (0 if
                    // none yet): 35 for 30 balls, 40 for 60, 45 for 90 and 50 for any other
                    // setting, so 100 coins after a 10-over final become 140.
                    SharedPreferences sharedPreferences = getSharedPreferences("Arena",MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    int coin = sharedPreferences.getInt("coin",0);
                    if(OversActivity.balls == 30) {
                        editor.putInt("coin", coin + 35);
                    }
                    else  if(OversActivity.balls == 60) {
                        editor.putInt("coin", coin + 40);
                    }
                    else  if(OversActivity.balls == 90) {
                        editor.putInt("coin", coin + 45);
                    }
                    else
                    {
                        editor.putInt("coin", coin + 50);
                    }
                    editor.apply();

                    // Finale goes back to false so the next match starts as a semi-final.
                    Finale.set(false);
                    Intent nextAct2 = new Intent(MatchActivity.this, NameActivity.class);
                    startActivity(nextAct2);
                    player.release();
                }
                if(lose)
                {
                    // A loss in either round clears Finale too and leads to NameActivity without
                    // coins.
                    Finale.set(false);
                    Intent nextAct3 = new Intent(MatchActivity.this, NameActivity.class);
                    startActivity(nextAct3);
                    player.release();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * Called after every delivery: refreshes the score and balls text, then decides whether the
     * innings or the match is over. Reaching OversActivity.wickets or running out of balls closes
     * the first innings; in the second innings bob tells which side is chasing and so who wins.
     */
    public void controller()
    {
        String scr,blt;
        scr = "Runs " + String.valueOf(score) + "/" + String.valueOf(wicket);
        blt = "Balls left " + String.valueOf(ball);
        // The high score is saved after each ball the player bats, in either innings, so the
        // stored best rises as runs come in rather than only at the end.
        if(bob == 1)
            saveScore(String.valueOf(score));
        scoreTxt.setText(scr);
        ballTxt.setText(blt);
        if(innings == 1)
        {
            if(wicket == OversActivity.wickets || ball == 0)
            {
                clk = false;
                secretBtn.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                secretBtn.setText("Innings Over");
                // For example a first innings of 24 sets target 24, and the chase ends as soon as
                // the score reaches 24, so equal scores go to the chasing side.
                target = score;
                in = true;
            }
        }
        else if(innings == 2)
        {
            // The target check comes before the balls check, so a chase completed on the last ball
            // counts as reached.
            if(score >= target) {
                clk = false;
                secretBtn.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                // When the player is chasing (bob 1) reaching the target is a win; Finale picks
                // the flag, true meaning a final win (win2) and false a semi-final win (win1).
                if(bob == 1)
                {
                    secretBtn.setText("You Win");
                    if(Finale.get())
                        win2 = true;
                    else if(!Finale.get())
                        win1 = true;
                }
                else if(bob == 2) {
                    secretBtn.setText("You Lose");
                    lose = true;
                }
            }
            else if(ball == 0 || wicket == OversActivity.wickets)
            {
                // Balls or wickets ran out short of the target, so the bowling side wins: the
                // player when bob is 2.
                clk = false;
                secretBtn.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                if(bob == 2)
                {
                    secretBtn.setText("You Win");
                    if(Finale.get())
                        win2 = true;
                    else if(!Finale.get())
                        win1 = true;
                }
                else if(bob == 1) {
                    secretBtn.setText("You Lose");
                    lose = true;
                }
            }
        }
    }

    // Random int in [min, max)
    public static int randomR(int min, int max)
    {
        return (int)(Math.random()*(max - min) + min);
    }

    public static void imageSetter(int opRoll, int plRoll)
    {
        // Picks the dice picture for each side; a value outside 1 to 6 leaves that image
        // unchanged.
        if(opRoll == 1)
            opImg.setImageResource(R.drawable.one);
        if(opRoll == 2)
            opImg.setImageResource(R.drawable.two);
        if(opRoll == 3)
            opImg.setImageResource(R.drawable.three);
        if(opRoll == 4)
            opImg.setImageResource(R.drawable.four);
        if(opRoll == 5)
            opImg.setImageResource(R.drawable.five);
        if(opRoll == 6)
            opImg.setImageResource(R.drawable.six);

        if(plRoll == 1)
            plImg.setImageResource(R.drawable.one);
        if(plRoll == 2)
            plImg.setImageResource(R.drawable.two);
        if(plRoll == 3)
            plImg.setImageResource(R.drawable.three);
        if(plRoll == 4)
            plImg.setImageResource(R.drawable.four);
        if(plRoll == 5)
            plImg.setImageResource(R.drawable.five);
        if(plRoll == 6)
            plImg.setImageResource(R.drawable.six);
    }

    public void saveScore(String scr)
    {
        // The key depends on the match length: score15 for 90 balls, score10 for 60, score5 for 30
        // and score0 for any other count, the same keys HighScoreActivity reads.
        SharedPreferences sharedPreferences = getSharedPreferences("highscore", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String scs;

        if(OversActivity.balls == 90)  {
            scs = sharedPreferences.getString("score15","0");
            // The stored text is compared with the static score, not with scr; a missing key reads
            // as 0 here and as empty in the second test, so the first save always writes. For
            // example a stored 20 is replaced by a score of 21 but kept for a score of 20.
            if(Integer.parseInt(scs) < score || sharedPreferences.getString("score15","").equals(""))
                editor.putString("score15",scr);
        }
        else if(OversActivity.balls == 60)  {
            scs = sharedPreferences.getString("score10","0");
            if(Integer.parseInt(scs) < score || sharedPreferences.getString("score10","").equals(""))
                editor.putString("score10",scr);
        }
        else if(OversActivity.balls == 30)  {
            scs = sharedPreferences.getString("score5","0");
            if(Integer.parseInt(scs) < score || sharedPreferences.getString("score5","").equals(""))
                editor.putString("score5",scr);
        }
        else
        {
            scs = sharedPreferences.getString("score0","0");
            if(Integer.parseInt(scs) < score || sharedPreferences.getString("score0","").equals(""))
                editor.putString("score0",scr);
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
