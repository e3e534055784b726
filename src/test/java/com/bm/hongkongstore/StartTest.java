/*
 * Checks the app's start-up path under Robolectric against the server set up by ShopTestBase: the
 * splash ad, the hand-off to home, home's floors and tabs, the update dialog and the barcode
 * scanner. Tests start screens only through start, which sets up an ActivityController and records
 * it in started, so destroyScreens can tear every screen down after the test and end its countdown
 * timers. Intents that a tap or timer starts are read from the activity's shadow instead of being
 * launched, so a test builds the next screen itself when it needs it. Slow results are awaited
 * with waitFor, and texts gathers what a screen shows under one view id.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bm.camera.BarcodeCamera;
import com.bm.hongkongstore.activity.AdActivity;
import com.bm.hongkongstore.activity.AdShowActivity;
import com.bm.hongkongstore.activity.FavoriteActivity;
import com.bm.hongkongstore.activity.GoodsListActivity;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.activity.HomeActivity;
import com.bm.hongkongstore.activity.LoginActivity;
import com.bm.hongkongstore.activity.MyCoffersActivity;
import com.bm.hongkongstore.activity.ScanActivity;
import com.bm.hongkongstore.activity.WebviewActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.AdModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Start of the app: the splash, home and its tabs, the version check, the barcode scan. */
public class StartTest extends ShopTestBase {

    /**
     * Asks the package manager for the launch intent of the app's own package, so the tests check
     * which activity the manifest makes the entry point instead of assuming it.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Every controller made by start, in creation order; destroyScreens walks it backwards, and
     * the skip test reaches into index 0 to destroy its splash early.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** starts the screen as Robolectric's host does; @After destroys it (its timers end with it) */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // inflated and findViewById works on the returned activity.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Each call starts a fresh HomeActivity; the update test calls it twice so the second home
     * runs after the server's latest version has changed.
     */
    private HomeActivity home() {
        return start(HomeActivity.class, null);
    }

    @After
    public void destroyScreens() {
        // Reverse order tears down later screens before the ones that started them; the
        // isDestroyed check skips a screen a test already destroyed, so it is not taken through
        // the lifecycle twice.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                started.get(i).pause().stop().destroy();
            }
        }
    }

    /** the texts of the views with that id under root, in layout order */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    /**
     * Pre-order depth-first walk: a view is added before its children are visited, which gives
     * layout order. Only TextViews and their subclasses contribute text; a matching id on another
     * view type adds nothing, but its children are still searched.
     */
    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void theSplashShowsTheServersAdAndATapOpensItOnHome() throws Exception {
        // The launcher intent is also the splash's start intent, so AdActivity sees what a
        // launcher tap would send.
        Intent launch = launcher();
        assertEquals(AdActivity.class.getName(), launch.getComponent().getClassName());
        AdActivity splash = start(AdActivity.class, launch);
        // Both conditions are needed: the ad container must be visible and the countdown label
        // must have text, meaning the countdown has begun.
        waitFor("the splash ad and its countdown", () -> splash.findViewById(R.id.SingleAD).getVisibility() == View.VISIBLE
                && ((TextView) splash.findViewById(R.id.galleryIndex_tv)).getText().length() > 0);

        // Tapping the ad finishes the splash and starts home, and the ad is handed over through
        // Application's store under "Ad_Flag" rather than in the intent.
        splash.findViewById(R.id.ad_imageview).performClick();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("开屏广告", ((AdModel) Application.get("Ad_Flag", false)).getData().getAname());

        HomeActivity home = start(HomeActivity.class, next);
        // Home takes the ad from the store and queues AdShowActivity for it, which is why
        // "Ad_Flag" is empty once home has started.
        Intent shown = shadowOf(home).getNextStartedActivity();
        assertEquals(AdShowActivity.class.getName(), shown.getComponent().getClassName());
        assertNull(Application.get("Ad_Flag", false));
        AdShowActivity ad = start(AdShowActivity.class, shown);
        assertEquals("开屏广告", ((TextView) ad.findViewById(R.id.title_tv)).getText().toString());
        // the page that its "app" bridge serves comes over https
        assertTrue(shadowOf((WebView) ad.findViewById(R.id.index_webView)).getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void withoutATapTheCountdownGoesOnToHomeAndHandsNoAd() throws Exception {
        // With no tap the splash finishes on its own when the countdown ends, and "Ad_Flag" stays
        // empty because only a tap stores the ad.
        AdActivity splash = start(AdActivity.class, launcher());
        waitFor("the countdown to end", splash::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(Application.get("Ad_Flag", false));
    }

    @Test
    public void withTheServerUnreachableTheSplashStillGoesOnToHome() throws Exception {
        // Stopping the server before the splash starts makes its ad request fail; the splash must
        // still move on to home.
        server.stop();
        AdActivity splash = start(AdActivity.class, launcher());
        waitFor("the splash to finish", splash::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** 跳过 before the ad image has loaded: home opens once, and the countdown ends with the splash */
    @Test
    public void skippingBeforeTheImageLoadsOpensHomeOnce() throws Exception {
        AdActivity splash = start(AdActivity.class, launcher());
        waitFor("the splash ad", () -> splash.findViewById(R.id.SingleAD).getVisibility() == View.VISIBLE);
        // Skip is pressed while the ad view is visible but before the countdown label has text,
        // that is, before the image has loaded.
        splash.findViewById(R.id.skip_button).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Waiting for the countdown afterwards shows that an image loading after the skip still
        // starts its timer.
        waitFor("the image and the countdown", () -> ((TextView) splash.findViewById(R.id.galleryIndex_tv)).getText().length() > 0);
        // Destroying the splash here, before @After, is the step under test: the sleep gives any
        // timer that survived the splash time to fire, and idling the main looper runs whatever it
        // posted.
        started.get(0).pause().stop().destroy();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        // The home intent from the skip was already read, so null here means the ended countdown
        // started no second home.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeShowsTheServersFloorsAndTheirItemsOpenTheirScreens() throws Exception {
        HomeActivity home = home();
        View page = home.vp.getChildAt(0);
        // Floors arrive asynchronously, so the test waits until a known goods name appears among
        // the first page's tv_ppm texts before checking the rest.
        waitFor("the floors", () -> texts(page, R.id.tv_ppm).contains("雪肌 -雪肌保湿面霜 50ml"));
        assertTrue(texts(page, R.id.tv_ppm).contains("贝护 -贝护婴儿配方奶粉 一段 800g"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_top).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_pp).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_img_two).getVisibility());
        assertEquals("香港美妆旗舰店", ((TextView) home.findViewById(R.id.tv_bhgg_text)).getText().toString());
        // The icons get their own wait, since the floors having arrived does not show the icon
        // list has.
        waitFor("the menu icons", () -> texts(page, R.id.txt_icon).contains("热搜面霜"));

        RecyclerView first = (RecyclerView) home.findViewById(R.id.one_recyclerView);
        // findViewHolderForAdapterPosition only returns holders for laid-out rows; idling the main
        // looper lets work posted by the click run before the started intent is read.
        first.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(GoodsNewDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Home passes the chosen goods id through Application's store under "goodsid", not in the
        // intent: the first floor item gives 1 and the second image gives 7 with this server's
        // data.
        assertEquals(1, Application.get("goodsid", true));
        home.findViewById(R.id.rl_img_two).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(GoodsNewDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, Application.get("goodsid", true));

        RecyclerView icons = (RecyclerView) home.findViewById(R.id.icon_home_recyclerView);
        // Positions 4, 5 and 6 of the icon list are a goods search, a web link and the wallet in
        // the server's menu data; the search word travels under "find_data".
        icons.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(GoodsListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("面霜", Application.get("find_data", true));
        // a web link to a page of the stand-in, and the wallet
        icons.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // The link is built on the server's base URL, so the web screen would load a page from the
        // test server.
        assertEquals(server.baseUrl() + "img/notice.png", web.getStringExtra("home_url"));
        // The wallet icon is tapped only after logging in, and then opens MyCoffersActivity.
        Members.logIn(server, "demo", "123456");
        icons.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(MyCoffersActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesAndServiceTabsAskForLoginFirst() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.sorts_lay).performClick();
        // While nobody is logged in, both tabs start LoginActivity with a toast instead of
        // switching.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.kf_lay).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, home.vp.getCurrentItem());

        Members.logIn(server, "demo", "123456");
        home.findViewById(R.id.sorts_lay).performClick();
        Intent fav = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), fav.getComponent().getClassName());
        // After login the favourites tab opens FavoriteActivity, and the "type" extra selects
        // goods.
        assertEquals("goods", fav.getStringExtra("type"));
    }

    /** the shown dialog that offers the update, or null */
    private static Dialog updateDialog() {
        // Searches every dialog Robolectric has recorded, not only the latest, and returns one
        // that is still showing and holds the version label; dismissed or unrelated dialogs never
        // match.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_update_version) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void theUpdateDialogAppearsOnlyForANewerVersion() throws Exception {
        home();
        // The first home sees the server's default latest version, equal to the installed one;
        // settle gives its check time to finish before absence is asserted.
        settle();
        assertNull("same version as installed: no update dialog", updateDialog());

        // The server now reports a higher version code, 2 with name "2.0", so the next home offers
        // the update and builds the description from that name.
        server.setLatestVersion(2, "2.0", null, false);
        home();
        waitFor("the update dialog", () -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_update_version)).getText().toString().contains("2.0"));
        assertEquals("新版本 2.0", ((TextView) dialog.findViewById(R.id.dialog_update_describe)).getText().toString());
    }

    @Test
    public void aScannedBarcodeOpensItsGoods() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.iv_ss).performClick();
        // Without the CAMERA permission the scan icon only requests it; the intent read next is
        // discarded so the read after the grant sees only the scanner's intent.
        assertEquals("no camera permission: only asked for", Manifest.permission.CAMERA,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(home).getNextStartedActivity();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.iv_ss).performClick();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        ScanActivity scanner = start(ScanActivity.class, scan);

        // An all-zero code matches no goods: the scanner stays open with a toast, and the wait on
        // BarcodeCamera::isRunning makes sure the camera is scanning again before the second code
        // is delivered.
        assertTrue(BarcodeCamera.deliver("0000000000000"));
        waitFor("the unknown barcode's message", () -> "找不到该商品！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scanner.isFinishing());
        waitFor("the camera to scan again", BarcodeCamera::isRunning);

        // A known barcode finishes the scanner and opens goods detail, passing the id as the
        // string extra "goodsid", unlike home, which uses Application's store.
        assertTrue(BarcodeCamera.deliver("6901234500028"));
        waitFor("the goods to open", scanner::isFinishing);
        Intent goods = shadowOf(scanner).getNextStartedActivity();
        assertEquals(GoodsNewDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("goodsid"));
    }
}
