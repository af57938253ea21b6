/*
 * Repeats the toss from one draw until both a won and a lost call have been seen, with a cap of 60
 * tries. After a won toss the player chooses BAT or BOWL, and play waits for that choice. After a
 * lost toss the opponent has already chosen and the player's buttons change nothing.
 * TossActivity.bob holds the outcome: 1 when the player bats and 2 when the player bowls.
 */
package com.example.anushko.handcricket;

import static com.example.anushko.handcricket.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TossTest {
    @Test
    public void tossWinnerChoosesAndPlayWaitsForTheChoice() {
        Finale.set(false);
        HirarchyActivity draw = draw(1);
        String opponent = text(draw, R.id.FinalTeamTxt);
        boolean won = false, lost = false;
        for (int i = 0; i < 60 && !(won && lost); i++) {
            TossActivity toss = pressAndOpen(draw, R.id.playBtn, TossActivity.class);
            // Play starts nothing before a call is made.
            assertNull(press(toss, R.id.button));
            click(toss, R.id.headBtn);
            String call = text(toss, R.id.htTxt);
            click(toss, R.id.tailBtn);
            // The tail press after heads must leave TossActivity.hot at 1, so only the first call
            // counts.
            assertEquals("a second call is ignored", 1, TossActivity.hot);
            if (call.equals("WON")) {
                won = true;
                assertEquals("BAT", text(toss, R.id.batBtn));
                assertEquals("BOWL", text(toss, R.id.bowlBtn));
                // A won toss still blocks play until BAT or BOWL is chosen.
                assertNull(press(toss, R.id.button));
                click(toss, R.id.bowlBtn);
                assertEquals("INDIA chose to BOWL", text(toss, R.id.resultTxt));
                assertEquals(2, TossActivity.bob);
                // The winner may switch; the last of BAT and BOWL pressed sets bob.
                click(toss, R.id.batBtn);
                assertEquals("INDIA chose to BAT", text(toss, R.id.resultTxt));
                assertEquals(1, TossActivity.bob);
            } else {
                lost = true;
                assertEquals("LOST", call);
                String pick = text(toss, R.id.resultTxt);
                // The opponent choosing to bat means the player bowls, which is bob 2.
                assertEquals(pick.equals(opponent + " chose to BAT") ? 2 : 1, TossActivity.bob);
                assertTrue(pick, pick.matches(opponent + " chose to (BAT|BOWL)"));
                click(toss, R.id.batBtn);
                click(toss, R.id.bowlBtn);
                // After a lost toss the BAT button shows no text, and pressing either button keeps
                // the opponent's choice.
                assertEquals("", text(toss, R.id.batBtn));
                assertEquals(pick, text(toss, R.id.resultTxt));
            }
            opens(press(toss, R.id.button), MatchActivity.class);
        }
        assertTrue(won && lost);
    }
}
