package com.example.anushko.handcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherOpensMenuWithBanner() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ctx.getPackageName());
        ResolveInfo info = ctx.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity", info);
        Class<? extends Activity> cls =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(cls, launch).setup().get();
        assertEquals(MenuActivity.class, menu.getClass());
        assertNotNull(((AdView) menu.findViewById(R.id.adView)).getAdSize());
        assertNotNull(menu.findViewById(R.id.playBtn));
    }
}
