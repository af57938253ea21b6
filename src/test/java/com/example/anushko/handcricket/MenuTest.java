/*
 * Checks the menu reached from the launcher entry. Each button is judged by the intent its press
 * started, and some presses are followed into the opened screen. The rate button is checked twice:
 * once where any intent resolves and once where only an https browser can handle it.
 */
package com.example.anushko.handcricket;

import static com.example.anushko.handcricket.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void menuButtonsOpenTheirScreens() throws Exception {
        Activity menu = launch();
        opens(press(menu, R.id.playBtn), VenueSelectionActivity.class);
        opens(press(menu, R.id.hsBtn), HighScoreActivity.class);
        // Without activity checking every intent resolves, so rate keeps its store-app link.
        assertEquals("market://details?id=com.example.handcricket&hl=en", press(menu, R.id.rateBtn).getDataString());
        RulesActivity rules = pressAndOpen(menu, R.id.rulesBtn, RulesActivity.class);
        assertTrue(text(rules, R.id.rulesTxt).contains("same number as the opponent is a wicket"));
    }

    @Test
    public void rateOpensBrowserWhenNoStoreApp() throws Exception {
        Activity menu = launch();
        // checkActivities(true) makes a start fail when no activity resolves the intent.
        // Registering only an https browser leaves the market link unresolved, so rate must fall
        // back to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(menu.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(menu.getPackageManager()).addIntentFilterForActivity(browser, https);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.handcricket&hl=en",
                press(menu, R.id.rateBtn).getDataString());
    }

    @Test
    public void highScoresShowBestPerLength() throws Exception {
        // Only the ten-over key is stored. The other lengths must read N/A, and endless reads the
        // score0 key.
        prefs("highscore").edit().putString("score10", "42").commit();
        HighScoreActivity scores = pressAndOpen(launch(), R.id.hsBtn, HighScoreActivity.class);
        assertEquals("High Score(5 Overs) - N/A", text(scores, R.id.score5Txt));
        assertEquals("High Score(10 Overs) - 42", text(scores, R.id.score10Txt));
        assertEquals("High Score(15 Overs) - N/A", text(scores, R.id.score15Txt));
        assertEquals("High Score(Endless Overs) - N/A", text(scores, R.id.score0Txt));
        opens(press(scores, R.id.backHsBtn), MenuActivity.class);
    }
}
