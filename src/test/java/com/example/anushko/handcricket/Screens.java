/*
 * Helpers shared by the screen tests. They click views, read texts and images, and follow each
 * started intent by building the target activity with Robolectric, so screens are reached in the
 * order a player reaches them. Static state that the app reads, such as the chosen team and the
 * match music, is set here the way the earlier screens would set it.
 */
package com.example.anushko.handcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Drives the screens as a player does: press a button, then build the activity it started. */
class Screens {
    /**
     * NUMBERS[n - 1] is the button for number n, and FACES[n - 1] is the image shown for the same
     * n, so the two arrays must stay in step.
     */
    static final int[] NUMBERS = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7};
    static final int[] FACES = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six};

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Presses a button; returns the intent it started, or null. */
    static Intent press(Activity a, int id) {
        click(a, id);
        // getNextStartedActivity takes the intent off the shadow's queue, so each press is read
        // once and returns null if the press started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    static void opens(Intent started, Class<?> cls) {
        assertNotNull("nothing started", started);
        // Only the component's class name is compared; extras and flags are not checked.
        assertEquals(cls.getName(), started.getComponent().getClassName());
    }

    static <T extends Activity> T pressAndOpen(Activity from, int id, Class<T> cls) {
        Intent started = press(from, id);
        opens(started, cls);
        // The target is built with the started intent so it sees the same extras, and setup()
        // takes it through create, start and resume.
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    /** The launcher's way in: the activity the manifest's MAIN/LAUNCHER intent resolves to. */
    static Activity launch() throws ClassNotFoundException {
        Context ctx = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ctx.getPackageName());
        ResolveInfo info = ctx.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity", info);
        // The launch intent is handed on so the activity starts as it would from a launcher.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();
    }

    /** The semi-final draw for a team chosen on the team screen. */
    static HirarchyActivity draw(int team) {
        // teamSActivity.team is the static the draw screen reads; 1 is INDIA, as SetupTest's TEAMS
        // order shows.
        teamSActivity.team = team;
        return Robolectric.buildActivity(HirarchyActivity.class).setup().get();
    }

    /** Calls heads, takes BAT when the toss is won, and starts the match. */
    static MatchActivity start(TossActivity toss) {
        click(toss, R.id.headBtn);
        // If the toss was lost the BAT click changes nothing, so the caller does not choose who
        // bats.
        click(toss, R.id.batBtn);
        music();
        return pressAndOpen(toss, R.id.button, MatchActivity.class);
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** The resource a view's background or image was made from. */
    static int art(View v) {
        // ImageViews report their drawable and other views their background; either must have been
        // built from a resource id for the shadow to report it.
        return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    /** The number (1 to 6) an image view shows. */
    static int face(Activity a, int id) {
        // Returns n + 1 for the first FACES entry that matches; any other image fails the test.
        for (int n = 0; n < 6; n++) if (FACES[n] == art(a.findViewById(id))) return n + 1;
        throw new AssertionError("no face shown");
    }

    /** Lets MediaPlayer.create find the music, as a device would. */
    static void music() {
        // Registers the raw backmusic resource as a 1000 ms source with no preparation delay;
        // without it the Robolectric MediaPlayer has no data for that URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.backmusic),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }
}
