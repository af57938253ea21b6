/*
 * Resolves the app's MAIN/LAUNCHER entry through Screens.launch and checks that it opens
 * MenuActivity with a sized banner ad and a play button.
 */
package com.example.anushko.handcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a launcher does (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherOpensMenuWithBanner() throws Exception {
        Activity menu = Screens.launch();
        assertEquals(MenuActivity.class, menu.getClass());
        // The cast fails if adView is not an AdView, and the assertion fails if no ad size was set
        // on it.
        assertNotNull(((AdView) menu.findViewById(R.id.adView)).getAdSize());
        assertNotNull(menu.findViewById(R.id.playBtn));
    }
}
