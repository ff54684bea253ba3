/*
 * Drives the app under Robolectric the way a user would: each test starts from MainActivity or
 * from the intent a screen fired. It then asserts on views, started intents, log lines and static
 * state. The helpers chain the screens: buildGrid feeds MainActivity's intent to SecongPage, and
 * pagerIntent taps the first cell to get the pager's intent. Ads are checked through the lines
 * BannerAdView and InterstitialAd write to ShadowLog, and through MainActivity's static fields,
 * which outlive any one activity.
 */
package com.Telsalor.cube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sun.net.httpserver.HttpServer;

import hotchemi.android.rate.AppRate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The app's jobs, run from MainActivity through the activities as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class CubeAppTest {

    private static View content(Activity activity) {
        // The first child of android.R.id.content is the view the activity passed to
        // setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Intent startedBy(Activity activity) {
        // Pops the intent from Robolectric's queue, so a second call returns the next started
        // activity or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ActivityController<SecongPage> buildGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Feeding it MainActivity's own intent launches the grid as the app does; setup() runs
        // create through resume and makes it visible.
        return Robolectric.buildActivity(SecongPage.class, startedBy(main)).setup();
    }

    private static SecongPage openGrid() {
        return buildGrid().get();
    }

    private static void tap(SecongPage grid, int position) {
        RecyclerView rcvMain = grid.findViewById(R.id.rcvMain);
        // Throws a NullPointerException if that cell has not been laid out, since the holder is
        // then null.
        rcvMain.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets any work the click posted to the main looper run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<WallpaerPagerActivity> buildPager(Intent intent) {
        return Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup();
    }

    private static WallpaerPagerActivity openPager(Intent intent) {
        return buildPager(intent).get();
    }

    private static Intent pagerIntent() {
        SecongPage grid = openGrid();
        tap(grid, 0);
        return startedBy(grid);
    }

    @Test
    public void start_opensTheGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(SecongPage.class.getName(), startedBy(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void grid_holdsSixtyWallpapersInTwoColumns() {
        SecongPage grid = openGrid();
        RecyclerView rcvMain = grid.findViewById(R.id.rcvMain);
        assertEquals(60, rcvMain.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rcvMain.getLayoutManager()).getSpanCount());
        View first = rcvMain.findViewHolderForAdapterPosition(0).itemView;
        View second = rcvMain.findViewHolderForAdapterPosition(1).itemView;
        // Positions 0 and 1 share a top and the second sits further left-to-right, which puts them
        // side by side in one row.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());
        tap(grid, 0);
        assertTrue(startedBy(grid).getStringArrayListExtra("list").get(0).endsWith("/cube1.jpg"));
    }

    @Test
    public void tap_opensThePagerAtThatWallpaper() throws Exception {
        SecongPage grid = openGrid();
        tap(grid, 3);
        Intent intent = startedBy(grid);
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("pos", -1));
        assertEquals(60, intent.getStringArrayListExtra("list").size());
        assertEquals(3, ((ViewPager2) openPager(intent).findViewById(R.id.viewPager)).getCurrentItem());

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 16x24 JPEG served on a free loopback port (port 0 lets the OS pick) gives Glide a real
        // image to decode without leaving the machine.
        ImageIO.write(new BufferedImage(16, 24, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, jpeg.size());
            exchange.getResponseBody().write(jpeg.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/wall.jpg";
            intent.putExtra("pos", 0).putStringArrayListExtra("list", new ArrayList<>(List.of(url)));
            ViewPager2 viewPager = openPager(intent).findViewById(R.id.viewPager);
            RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
            ImageView page = (ImageView) pages.findViewHolderForAdapterPosition(0).itemView;
            // Glide decodes off the main thread, so this loop waits up to 100 × 50 ms, about 5 s.
            // It idles the main looper each round so the finished load can reach the ImageView.
            for (int i = 0; i < 100 && page.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(page.getDrawable());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void interstitial_showsAndReloadsOnEverySecondTap() {
        // These statics survive between activities, so they are reset to make this test's tap
        // count start from zero.
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        SecongPage grid = openGrid();

        // Expected trace: tap 1 builds no loader. Tap 2 leaves a loaded ad and a loader but shows
        // nothing. Tap 3 keeps that loader and still shows nothing. Tap 4 logs one show and
        // replaces the loader.
        tap(grid, 0);
        assertNull(MainActivity.mInterstitialAdLoader);
        tap(grid, 0);
        assertNotNull(MainActivity.mInterstitialAd);
        Object loader = MainActivity.mInterstitialAdLoader;
        assertNotNull(loader);
        tap(grid, 0);
        assertSame(loader, MainActivity.mInterstitialAdLoader);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        tap(grid, 0);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertNotSame(loader, MainActivity.mInterstitialAdLoader);
    }

    @Test
    public void destroy_releasesTheLoaderAndReloadBuildsNone() {
        ActivityController<SecongPage> controller = buildGrid();
        SecongPage grid = controller.get();
        // Called directly to get a loader without tapping; after destroy, the same call is
        // expected to leave it null.
        grid.reloadInterstitialAds();
        assertNotNull(MainActivity.mInterstitialAdLoader);
        controller.destroy();
        assertNull(MainActivity.mInterstitialAdLoader);
        grid.reloadInterstitialAds();
        assertNull(MainActivity.mInterstitialAdLoader);
    }

    private static void assertStickyBanner(ActivityController<?> controller, int spacer) {
        Activity activity = controller.get();
        View banner = activity.findViewById(R.id.adContainerView);
        // BannerAdView logs one line per load and one per destroy, so index 0 is the load and,
        // after destroy, index 1 is the destroy.
        List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag("BannerAdView");
        assertEquals(1, loads.size());
        assertEquals("Banner demo-banner-yandex loaded at 320x50 dp", loads.get(0).msg);
        // stickySize gives 50 dp for widths under 728, and the assertion of 50 px means a density
        // of 1 here. The spacer's height must equal the banner's.
        assertEquals(50, banner.getHeight());
        assertEquals(banner.getHeight(), activity.findViewById(spacer).getLayoutParams().height);
        controller.destroy();
        assertEquals("Banner demo-banner-yandex destroyed", ShadowLog.getLogsForTag("BannerAdView").get(1).msg);
    }

    @Test
    public void stickyBanner_loadsOnceOnBothScreensAndIsDestroyedWithThem() {
        assertStickyBanner(buildGrid(), R.id.SpaceAdsSecondPage);
        Intent intent = pagerIntent();
        // pagerIntent opens a second grid whose banner also logs, so the log is cleared before
        // counting the pager's.
        ShadowLog.clear();
        assertStickyBanner(buildPager(intent), R.id.spaceAdFullWallpaper);
    }

    private static void assertOpensDeveloperPage(Activity activity, int link) {
        activity.findViewById(link).performClick();
        Intent intent = startedBy(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The package pins the intent to the Play Store app, and the URL must point at a developer
        // page.
        assertEquals("com.android.vending", intent.getPackage());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void moreAppsLinks_openGooglePlay() {
        assertOpensDeveloperPage(openGrid(), R.id.textGoMarketSecondPage);
        assertOpensDeveloperPage(openPager(pagerIntent()), R.id.textButton2);
    }

    @Test
    public void privacyLink_opensInfoPage() {
        SecongPage grid = openGrid();
        grid.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = startedBy(grid);
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());
        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        TextView text = (TextView) content(info);
        assertEquals(info.getString(R.string.privacy_text), text.getText().toString());
    }

    @Test
    public void back_leavesThePager() {
        WallpaerPagerActivity pager = openPager(pagerIntent());
        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void ratePrompt_showsOnTheThirdOpening() {
        // Resets AppRate's stored launch count so that the three openings below count from the
        // first.
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
        for (int opening = 1; opening <= 3; opening++) {
            openGrid();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog must show only on the third opening; getLatestDialog is null while none
            // has been created.
            assertEquals(opening == 3, dialog != null && dialog.isShowing());
        }
    }

    private static void assertInsetsPad(Activity activity, int header, int frame) {
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();
        // A 24 px top and 48 px bottom system-bar inset is sent to the content view. The header
        // must take the top inset as padding and the frame the bottom.
        ViewCompat.dispatchApplyWindowInsets(content(activity), insets);
        assertEquals(24, activity.findViewById(header).getPaddingTop());
        assertEquals(48, activity.findViewById(frame).getPaddingBottom());
    }

    @Test
    public void edgeToEdge_insetsPadHeaderAndFrameOnBothScreens() {
        assertInsetsPad(openGrid(), R.id.textMore1, R.id.frame1);
        assertInsetsPad(openPager(pagerIntent()), R.id.textMore2, R.id.frame2);
    }
}
