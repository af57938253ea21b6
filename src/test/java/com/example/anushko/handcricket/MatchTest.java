/*
 * Plays whole matches through MatchActivity by clicking its number buttons and reading back the
 * faces, score and balls-left texts after every ball. Setup goes through static fields of
 * OversActivity, TossActivity and Finale, which the activity reads when it is built, so they must
 * be set before match() builds it. innings() plays one side to its end and records in seen which
 * ending rule fired; play() chains two innings and checks the result text. The tests cover music
 * release, high-score keys, the path from semi-final to final, and coin awards for a final win.
 */
package com.example.anushko.handcricket;

import static com.example.anushko.handcricket.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    /** The rule branches the played matches went through. */
    final Set<String> seen = new HashSet<>();

    /**
     * Each test starts from a five-over match (30 balls, 3 wickets) with the final flag off,
     * because these statics keep whatever an earlier test left in them.
     */
    @Before
    public void fiveOvers() {
        length(30, 3);
        Finale.set(false);
    }

    /**
     * Writes the match length straight into OversActivity's statics, as pressing a length button
     * does; -1 balls is the endless length.
     */
    static void length(int balls, int wickets) {
        OversActivity.balls = balls;
        OversActivity.wickets = wickets;
    }

    /** A match as the toss screen hands it on. */
    static MatchActivity match(int bob) {
        // bob 1 has the player bat first and 2 has the player bowl first, matching the values the
        // toss screen sets.
        TossActivity.plteam = "INDIA";
        TossActivity.opteam = "ENGLAND";
        TossActivity.bob = bob;
        // music() must run before the activity is built so that the Robolectric MediaPlayer can
        // find the track.
        music();
        return Robolectric.buildActivity(MatchActivity.class).setup().get();
    }

    /** Plays an innings to its end, checking every ball; returns its runs. */
    int innings(MatchActivity m, int target) {
        // Works out the player's side from the header: textView9 ending in BATTING means bob 1,
        // and textView8 must then show the opponent bowling, or batting for bob 2.
        int bob = text(m, R.id.textView9).endsWith(" BATTING") ? 1 : 2;
        assertTrue(text(m, R.id.textView8).endsWith(bob == 1 ? " BOWLING" : " BATTING"));
        // left counts down from OversActivity.balls; from -1 (endless) it goes to -2, -3 and never
        // reaches 0, so only wickets can end that innings.
        int runs = 0, out = 0, left = OversActivity.balls;
        // k cycles 1 to 6 so every number gets played; k % 6 + 1 maps 6 back to 1.
        for (int k = 1; ; k = k % 6 + 1) {
            // chasing with the bat the player takes ones, so a chase can also run out of balls
            int n = target >= 0 && bob == 1 ? 1 : k;
            // NUMBERS[n - 1] is the button for n; after the click the opponent's number is read
            // from imageView2 and the player's from imageView.
            click(m, NUMBERS[n - 1]);
            int op = face(m, R.id.imageView2);
            assertEquals(n, face(m, R.id.imageView));
            // Equal numbers are a wicket; otherwise the batting side scores its own number.
            // Batting, a player 4 against an opponent 2 adds 4; bowling, the same pair adds 2.
            if (op == n) out++;
            else runs += bob == 1 ? n : op;
            left--;
            // Score and balls left are checked after every ball, so a miscount on any single ball
            // fails here and not only at the end.
            assertEquals("Runs " + runs + "/" + out, text(m, R.id.textView11));
            assertEquals("Balls left " + left, text(m, R.id.textView10));
            // A negative target marks the first innings, where no target can end play.
            boolean reached = target >= 0 && runs >= target;
            if (reached || out == OversActivity.wickets || left == 0) {
                String end = left == 0 ? "last ball" : "wickets";
                // Records the ending: the first innings by last ball or wickets, the chase as
                // reached or held plus bob. This lets rulesHoldOverManyMatches demand all nine
                // branches.
                seen.add(target < 0 ? end : (reached ? "reached" : "held") + bob);
                if (target >= 0 && !reached) seen.add("held on " + end);
                // Equalling the first-innings score already counts as reached, so a tie ends the
                // chase at once.
                if (runs == target) seen.add("tie");
                return runs;
            }
            // While the innings runs, the result button has no text.
            assertEquals("", text(m, R.id.button8));
        }
    }

    /** Plays a whole match; returns whether the player won. */
    boolean play(MatchActivity m) {
        // The first innings' runs become the target, which the match screen shows only after
        // Innings Over is pressed.
        int target = innings(m, -1);
        assertEquals("Innings Over", text(m, R.id.button8));
        click(m, R.id.button8);
        assertEquals("Target - " + target, text(m, R.id.textView12));
        assertEquals("", text(m, R.id.button8));
        boolean bowling = text(m, R.id.textView9).endsWith(" BOWLING");
        // The chasing side wins by reaching the target, so the player wins when it is reached and
        // they bat, or not reached and they bowl. For example, bowling second with the opponent
        // stopping at 20 of 25 gives false != true, a win.
        boolean win = (innings(m, target) >= target) != bowling;
        assertEquals(win ? "You Win" : "You Lose", text(m, R.id.button8));
        return win;
    }

    @Test
    public void matchPlaysToAResultWithMusic() {
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer created so the test can check that the match music plays and
        // is later released.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Reaches the match as a player does: draw for team 1, play, toss, then BAT.
        MatchActivity m = start(pressAndOpen(draw(1), R.id.playBtn, TossActivity.class));
        assertTrue(players.get(0).isPlaying());
        play(m);
        // Pressing the result button after a match that is not a final leaves the match; the music
        // must end, and an interstitial attempt shows only as a log line under the tag TAG.
        click(m, R.id.button8);
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.contains("interstitial")));
    }

    @Test
    public void rotatingOrLeavingTheMatchReleasesItsMusic() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        TossActivity.bob = 1;
        music();
        // recreate() stands in for a rotation: the first player must be released and the recreated
        // activity must start a second one.
        ActivityController<MatchActivity> c = Robolectric.buildActivity(MatchActivity.class).setup();
        c.recreate();
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());
        // A back press followed by the rest of the lifecycle must release the second player too.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        assertEquals(State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void rulesHoldOverManyMatches() {
        // Alternates batting and bowling first and stops once all nine branches are seen; the
        // 500-match cap makes a branch that is never reached fail instead of looping.
        for (int i = 0; i < 500 && seen.size() < 9; i++) play(match(i % 2 + 1));
        assertEquals(Set.of("wickets", "last ball", "reached1", "reached2", "held1", "held2",
                "held on wickets", "held on last ball", "tie"), seen);
    }

    @Test
    public void endlessEndsOnlyOnWickets() {
        length(-1, 10);
        MatchActivity m = match(1);
        innings(m, -1);
        assertEquals("Innings Over", text(m, R.id.button8));
        // A runs text ending in /10 shows that the endless innings ended on the tenth wicket.
        assertTrue(text(m, R.id.textView11).endsWith("/10"));
    }

    @Test
    public void battedRunsAreKeptAsHighScore() {
        // Only a first innings the player bats is stored; bowling first (bob 2) must leave score5
        // unset.
        innings(match(2), -1);
        assertNull("bowling keeps nothing", prefs("highscore").getString("score5", null));
        int runs = innings(match(1), -1);
        assertEquals(String.valueOf(runs), prefs("highscore").getString("score5", null));
    }

    @Test
    public void highScoreKeyPerLengthAndOnlyWhenBeaten() {
        // Each row gives balls and wickets for 10, 15 and endless overs; the matching key must
        // hold the runs, so the key follows the length, with endless as score0.
        int[][] lengths = {{60, 5}, {90, 7}, {-1, 10}};
        String[] keys = {"score10", "score15", "score0"};
        for (int i = 0; i < 3; i++) {
            length(lengths[i][0], lengths[i][1]);
            assertEquals(String.valueOf(innings(match(1), -1)), prefs("highscore").getString(keys[i], null));
        }
        assertNull(prefs("highscore").getString("score5", null));
        // A stored 9999 is not beaten by the next innings, so it must stay.
        prefs("highscore").edit().putString("score0", "9999").commit();
        innings(match(1), -1);
        assertEquals("9999", prefs("highscore").getString("score0", null));
    }

    @Test
    public void semiFinalWinLeadsToTheFinal() {
        MatchActivity semi;
        // Retries the semi-final up to 40 times until the player wins; each loss must open the end
        // screen before the next try.
        for (int tries = 0; ; tries++) {
            assertTrue(tries < 40);
            semi = start(pressAndOpen(draw(1), R.id.playBtn, TossActivity.class));
            if (play(semi)) break;
            opens(press(semi, R.id.button8), NameActivity.class);
        }
        FinalHActivity fin = pressAndOpen(semi, R.id.button8, FinalHActivity.class);
        // HirarchyActivity.finalist goes through TossActivity.decoder to get the team text that
        // the final screen shows.
        String finalist = TossActivity.decoder(HirarchyActivity.finalist);
        assertEquals("INDIA", text(fin, R.id.playerTeamTXt));
        assertEquals(finalist, text(fin, R.id.FinalTeamTxt));
        MatchActivity last = start(pressAndOpen(fin, R.id.plaBtn, TossActivity.class));
        // The final's opponent must be the finalist drawn before the semi-final.
        assertTrue(text(last, R.id.textView8).matches(finalist + " (BATTING|BOWLING)"));
        play(last);
        // Win or lose, the result button after the final opens the end screen.
        opens(press(last, R.id.button8), NameActivity.class);
    }

    @Test
    public void finalEndsOnTheEndScreenWithCoinsForAWin() {
        boolean won = false, lost = false;
        for (int i = 0; i < 60 && !(won && lost); i++) {
            // Coins are reset to 100 each round so a win's award shows as the difference: 135
            // means 35 coins for a five-over final.
            prefs("Arena").edit().putInt("coin", 100).commit();
            Finale.set(true);
            MatchActivity m = match(i % 2 + 1);
            boolean win = play(m);
            NameActivity end = pressAndOpen(m, R.id.button8, NameActivity.class);
            assertEquals(win ? "INDIA" : "ENGLAND", text(end, R.id.nameTxt));
            assertEquals(win ? 135 : 100, prefs("Arena").getInt("coin", 0));
            // Finale is cleared after the final, so a later match is not played as one.
            assertFalse(Finale.get());
            opens(press(end, R.id.menuBtn), MenuActivity.class);
            won |= win;
            lost |= !win;
        }
        assertTrue(won && lost);
    }

    @Test
    public void finalWinCoinsGrowWithLength() {
        // Each row is balls, wickets, and the coins after one final win from 0: 40, 45 and 50 for
        // 10, 15 and endless overs, against 35 for five overs.
        int[][] lengths = {{60, 5, 40}, {90, 7, 45}, {-1, 10, 50}};
        for (int[] length : lengths) {
            length(length[0], length[1]);
            prefs("Arena").edit().putInt("coin", 0).commit();
            boolean win = false;
            // A loss adds no coins, so the count stays 0 until the first win, and the loop stops
            // there so exactly one award is counted.
            for (int i = 0; i < 40 && !win; i++) {
                Finale.set(true);
                MatchActivity m = match(i % 2 + 1);
                win = play(m);
                click(m, R.id.button8);
            }
            assertEquals(length[2], prefs("Arena").getInt("coin", 0));
        }
    }
}
