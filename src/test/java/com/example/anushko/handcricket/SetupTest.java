/*
 * Walks the screens before the toss: buying and choosing venues with coins kept in the Arena
 * preferences, the four match lengths and the static balls and wickets they set, team choice, and
 * the semi-final draw. Purchases are checked on the open screen and again on a freshly built one,
 * so the button states must come from what is stored. The draw test repeats many times so that
 * every pairing shows up.
 */
package com.example.anushko.handcricket;

import static com.example.anushko.handcricket.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** Venue, match length, team and the semi-final draw. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    /**
     * Indexes 0 to 3 match team numbers 1 to 4 as passed to draw().
     */
    static final String[] TEAMS = {"INDIA", "ENGLAND", "AUSTRALIA", "W INDIES"};

    @Test
    public void venuesAreBoughtWithCoinsAndStayBought() throws Exception {
        prefs("Arena").edit().putInt("coin", 1699).commit();
        VenueSelectionActivity venues = pressAndOpen(launch(), R.id.playBtn, VenueSelectionActivity.class);
        assertEquals("COIN - 1699", text(venues, R.id.coinTxt));
        int[] locked = {R.id.villageBtn, R.id.busBtn, R.id.schoolBtn, R.id.streetBtn};
        // Coins left after pressing each locked venue, from 1699: village costs 100, bus 200,
        // school 400, and street is not bought.
        int[] left = {1599, 1399, 999, 999};
        for (int i = 0; i < 4; i++) {
            // Buying a venue starts no activity; the first press only pays.
            assertNull(press(venues, locked[i]));
            assertEquals("COIN - " + left[i], text(venues, R.id.coinTxt));
            assertEquals(left[i], prefs("Arena").getInt("coin", 0));
        }
        // street costs 1000: 999 coins change nothing
        assertFalse(prefs("Arena").getBoolean("lvl5", false));
        assertNotEquals("SELECT", text(venues, R.id.streetBtn));
        // A newly built screen reads purchases back from preferences, so bought venues show
        // SELECT.
        VenueSelectionActivity again = Robolectric.buildActivity(VenueSelectionActivity.class).setup().get();
        assertEquals("SELECT", text(again, R.id.schoolBtn));
        // A press on a bought venue opens the length screen with that venue's wallpaper.
        OversActivity overs = pressAndOpen(again, R.id.busBtn, OversActivity.class);
        assertEquals(R.drawable.schoolbus, art(overs.findViewById(R.id.overLt)));
        overs = pressAndOpen(again, R.id.houseBtn, OversActivity.class);
        assertEquals(R.drawable.house, art(overs.findViewById(R.id.overLt)));
    }

    @Test
    public void wallpaperShowsBehindLaterScreens() throws Exception {
        prefs("Arena").edit().putInt("coin", 400).commit();
        VenueSelectionActivity venues = pressAndOpen(launch(), R.id.playBtn, VenueSelectionActivity.class);
        // 400 coins buy the school exactly; the second press then selects it.
        click(venues, R.id.schoolBtn);
        OversActivity overs = pressAndOpen(venues, R.id.schoolBtn, OversActivity.class);
        teamSActivity team = pressAndOpen(overs, R.id.fiveBtn, teamSActivity.class);
        HirarchyActivity draw = pressAndOpen(team, R.id.indBtn, HirarchyActivity.class);
        TossActivity toss = pressAndOpen(draw, R.id.playBtn, TossActivity.class);
        MatchActivity match = start(toss);
        // Wallpapers are checked only after the match is reached, so each earlier screen must have
        // set its own when it was built.
        assertEquals(R.drawable.classroom, art(overs.findViewById(R.id.overLt)));
        assertEquals(R.drawable.classroom, art(team.findViewById(R.id.teamLt)));
        assertEquals(R.drawable.classroom, art(draw.findViewById(R.id.hirarchyLt)));
        assertEquals(R.drawable.classroom, art(toss.findViewById(R.id.tossLt)));
        assertEquals(R.drawable.classroom, art(match.findViewById(R.id.matchLt)));
    }

    @Test
    public void matchLengthSetsBallsAndWickets() throws Exception {
        Activity venues = pressAndOpen(launch(), R.id.playBtn, VenueSelectionActivity.class);
        OversActivity overs = pressAndOpen(venues, R.id.houseBtn, OversActivity.class);
        // Each row is button, balls and wickets: five, ten and fifteen overs are six balls per
        // over, and endless is -1 balls with 10 wickets.
        int[][] lengths = {{R.id.fiveBtn, 30, 3}, {R.id.tenBtn, 60, 5}, {R.id.fifteenBtn, 90, 7}, {R.id.infiniteBtn, -1, 10}};
        for (int[] length : lengths) {
            // The same screen is pressed four times, and each press overwrites OversActivity's
            // statics.
            opens(press(overs, length[0]), teamSActivity.class);
            assertEquals(length[1], OversActivity.balls);
            assertEquals(length[2], OversActivity.wickets);
        }
    }

    @Test
    public void teamButtonsOpenTheDrawForThatTeam() {
        teamSActivity team = Robolectric.buildActivity(teamSActivity.class).setup().get();
        int[] buttons = {R.id.indBtn, R.id.engBtn, R.id.ausBtn, R.id.wiBtn};
        for (int i = 0; i < 4; i++) {
            HirarchyActivity draw = pressAndOpen(team, buttons[i], HirarchyActivity.class);
            assertEquals(TEAMS[i], text(draw, R.id.playerTeamTXt));
        }
    }

    @Test
    public void drawPairsTheTeamsAndPicksAnotherFinalist() {
        Set<String> semiFinals = new HashSet<>(), finals = new HashSet<>();
        // 160 draws, 40 per team, so that every pairing is likely to appear.
        for (int i = 0; i < 160; i++) {
            HirarchyActivity draw = draw(i % 4 + 1);
            String player = text(draw, R.id.playerTeamTXt), opponent = text(draw, R.id.FinalTeamTxt);
            String finalist = TossActivity.decoder(HirarchyActivity.finalist);
            assertEquals(TEAMS[i % 4], player);
            assertTrue(opponent, opponent.length() > 0 && !opponent.equals(player));
            // The finalist must differ from both semi-finalists.
            assertTrue(finalist, finalist.length() > 0 && !finalist.equals(player) && !finalist.equals(opponent));
            semiFinals.add(player + " v " + opponent);
            finals.add(player + " v " + finalist);
            // Only the first draw is followed, to show that play opens the toss.
            if (i == 0) opens(press(draw, R.id.playBtn), TossActivity.class);
        }
        // every other team can be drawn, as opponent and as finalist
        assertEquals(12, semiFinals.size());
        assertEquals(12, finals.size());
    }
}
