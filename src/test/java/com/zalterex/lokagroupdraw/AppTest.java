/*
 * Drives the app's three screens under Robolectric and checks what each one shows and starts: the
 * launcher entry, the start button opening the menu, the six menu entries each opening the detail
 * screen with its 1-based number, and the detail content inside and outside that range. The ad
 * classes of com.facebook.ads here post every load's failure to the main looper, so the ad tests
 * count the toasts those failures raise. idle moves the paused main-looper clock forward, which
 * lets a test time delayed loads to the second.
 */
package com.zalterex.lokagroupdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The three screens that the banner, interstitial and destroy tests run over in turn.
     */
    private static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(MainActivity.class, GuideGActivity.class, DetailActivity.class);
    /**
     * These five arrays run in step: index n - 1 holds entry n's menu view, icon, color, title and
     * content. For example, entry 3 uses tvView3, icon3, color3, title3 and content3.
     */
    private static final int[] MENU = {R.id.tvView1, R.id.tvView2, R.id.tvView3, R.id.tvView4, R.id.tvView5, R.id.tvView6};
    private static final int[] ICONS = {R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4, R.drawable.icon5, R.drawable.icon6};
    private static final int[] COLORS = {R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5, R.color.color6};
    private static final int[] TITLES = {R.string.title1, R.string.title2, R.string.title3, R.string.title4, R.string.title5, R.string.title6};
    private static final int[] CONTENTS = {R.string.content1, R.string.content2, R.string.content3, R.string.content4, R.string.content5, R.string.content6};

    /**
     * This is the Robolectric application, so resources and the package manager resolve against
     * the app's own manifest.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so the returned screen has already built its views
     * from the intent.
     */
    private static Activity detail(Intent intent) {
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private Intent detailIntent() {
        return new Intent(context, DetailActivity.class);
    }

    /**
     * Only tasks that fall due within the given time run. A load posted 3 s after start therefore
     * stays pending through idle(2) and runs at the following idle(1).
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void launcherOpensEntryScreenWithItsButton() {
        // The component is read from the manifest's launcher entry, not from a class named in this
        // test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("Start", ((TextView) main.findViewById(R.id.imPlayGame)).getText().toString());
    }

    @Test
    public void playButtonOpensMenu() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records the started intent on the shadow, and no MainActivity is
        // launched. getNextStartedActivity then reads that intent back.
        main.findViewById(R.id.imPlayGame).performClick();
        assertEquals(GuideGActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMenuEntryOpensDetailWithItsNumber() {
        Activity menu = Robolectric.buildActivity(GuideGActivity.class).setup().get();
        for (int n = 1; n <= 6; n++) {
            TextView entry = menu.findViewById(MENU[n - 1]);
            assertEquals(context.getString(TITLES[n - 1]), entry.getText().toString());
            entry.performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
            // The extra is 1-based. A missing extra reads as 0 here, so this test fails if the
            // click sets no number.
            assertEquals(n, started.getIntExtra("FROM", 0));
        }
    }

    @Test
    public void detailShowsEachEntry() {
        for (int n = 1; n <= 6; n++) {
            Activity screen = detail(detailIntent().putExtra("FROM", n));
            TextView tvDetail = screen.findViewById(R.id.tvDetail);
            String title = context.getString(TITLES[n - 1]);
            assertEquals(title, tvDetail.getText().toString());
            assertEquals(title, ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
            // The background must be a plain ColorDrawable, or this cast fails before the assert
            // runs.
            assertEquals(context.getColor(COLORS[n - 1]), ((ColorDrawable) tvDetail.getBackground()).getColor());
            BitmapDrawable icon = (BitmapDrawable) tvDetail.getCompoundDrawables()[0];
            BitmapDrawable expected = (BitmapDrawable) context.getDrawable(ICONS[n - 1]);
            // sameAs compares the two bitmaps' size, config and pixels, not the objects
            // themselves.
            assertTrue(icon.getBitmap().sameAs(expected.getBitmap()));
            WebView content = screen.findViewById(R.id.tvContent);
            assertTrue(content.getSettings().getJavaScriptEnabled());
            // The content is checked through the last loadDataWithBaseURL call that the WebView
            // shadow recorded.
            assertEquals(context.getString(CONTENTS[n - 1]), shadowOf(content).getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void detailFallsBackToEntryOneAndKeepsLayoutOutsideRange() {
        // With no FROM extra the screen shows entry one's title, so this screen reads a missing
        // extra as 1.
        Activity noExtra = detail(detailIntent());
        assertEquals(context.getString(R.string.title1),
                ((TextView) noExtra.findViewById(R.id.tvTitle)).getText().toString());

        // 0 and 7 lie just outside 1..6. For these the views keep their empty layout state: no
        // text, no background, no icon and no loaded content.
        for (int from : new int[] {0, 7}) {
            Activity screen = detail(detailIntent().putExtra("FROM", from));
            TextView tvDetail = screen.findViewById(R.id.tvDetail);
            assertEquals("", tvDetail.getText().toString());
            assertNull(tvDetail.getBackground());
            assertNull(tvDetail.getCompoundDrawables()[0]);
            assertEquals("", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
            assertNull(shadowOf((WebView) screen.findViewById(R.id.tvContent)).getLastLoadDataWithBaseURL());
        }
    }

    @Test
    public void eachScreenPutsItsBannerInPlaceAndToastsItsFailure() {
        for (Class<? extends Activity> type : SCREENS) {
            // Resetting for each screen means showedToast matches only toasts raised by this
            // screen.
            ShadowToast.reset();
            Activity screen = Robolectric.buildActivity(type).setup().get();
            ViewGroup container = screen.findViewById(R.id.banner_container);
            assertTrue(type.getSimpleName(), container.getChildAt(0) instanceof AdView);
            assertTrue(type.getSimpleName(), ShadowToast.showedToast(
                    "Err_F_B: No ad to show for placement YOUR_BANNER_PLACEMENT_ID"));
        }
    }

    @Test
    public void eachScreenLoadsInterstitialAtCreateAndThreeSecondsAfterStart() {
        String failure = "Err_F_I: No ad to show for placement YOUR_INTERSTITIAL_PLACEMENT_ID";
        for (Class<? extends Activity> type : SCREENS) {
            ShadowToast.reset();
            Robolectric.buildActivity(type).setup();
            // setup's own looper runs deliver both failures: first the banner's, then the
            // interstitial's, which is why the interstitial text is the latest toast.
            assertEquals(type.getSimpleName(), 2, ShadowToast.shownToastCount());
            assertEquals(failure, ShadowToast.getTextOfLatestToast());
            idle(2);
            assertEquals(type.getSimpleName(), 2, ShadowToast.shownToastCount());
            idle(1);
            assertEquals(type.getSimpleName(), 3, ShadowToast.shownToastCount());
            assertEquals(failure, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void destroyReleasesAds() {
        for (Class<? extends Activity> type : SCREENS) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            // The baseline is taken after setup, so the two create-time failures are already
            // counted.
            int shown = ShadowToast.shownToastCount();
            // left within 3 s of its start: no load runs while it is stopped, and one runs again after its return
            screen.pause().stop();
            // A full 3 s while stopped adds no toast, so no delayed load is left pending that
            // fires during the stop.
            idle(3);
            assertEquals(type.getSimpleName(), shown, ShadowToast.shownToastCount());
            // After restart, 3 s brings exactly one more failure: the delayed interstitial load is
            // scheduled again.
            screen.restart();
            idle(3);
            assertEquals(type.getSimpleName(), shown + 1, ShadowToast.shownToastCount());
            screen.stop().destroy();
        }

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<GuideGActivity> menu = Robolectric.buildActivity(GuideGActivity.class).setup();
        // This reset comes after both setups, so the create-time failures are left out of the
        // count below.
        ShadowToast.reset();
        // loads still in flight when the screens are destroyed
        main.get().loadBannerFAN();
        main.get().loadInterstitialAdFAN();
        menu.get().loadBannerFAN();
        menu.get().loadInterstitialAdFAN();
        main.destroy();
        menu.destroy();
        // A posted failure is delivered only while its listener is still set. Destroying the ad
        // objects clears the listener, so a count of zero shows that each screen's destroy
        // released its banner and interstitial.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
