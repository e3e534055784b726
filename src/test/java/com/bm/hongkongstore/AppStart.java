/*
 * Runs the app for viewing rather than testing. It looks up the launcher activity through the
 * package manager, starts it, follows the splash's next intent into HomeActivity, and waits for
 * the home data. It then prints the shown texts and renders the decor view to target/home.png. The
 * server and the waits come from ShopTestBase.
 */
package com.bm.hongkongstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.hongkongstore.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not a test of the suite; its name keeps it out of it):
 *   mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the shop-server stand-in on 127.0.0.1 (ShopTestBase), starts the manifest's launcher
 * activity in Robolectric, lets the splash go on to the home screen as it does when its countdown
 * ends, prints what the home screen shows and saves it as target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ShopTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("shop server stand-in: " + server.baseUrl());
        System.out.println("launcher activity: " + launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        // peek leaves the intent for getNextStartedActivity to take below.
        waitFor("the splash to go on", () -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("splash goes on to: " + next.getComponent().getClassName());

        // Home is built from the splash's own intent, so any extras carry over.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        View root = home.get().getWindow().getDecorView();
        // Home counts as loaded once both the goods names and the icon labels have text.
        waitFor("the home floors", () -> !texts(root, R.id.tv_ppm).isEmpty() && !texts(root, R.id.txt_icon).isEmpty());
        settle();
        System.out.println("search bar: " + texts(root, R.id.home_act_sorch));
        System.out.println("icons: " + texts(root, R.id.txt_icon));
        System.out.println("stores: " + texts(root, R.id.tv_bhgg_text) + texts(root, R.id.tv_xxgg_text));
        System.out.println("goods: " + texts(root, R.id.tv_ppm));
        // Id 0 collects every shown text under the tab bar.
        System.out.println("tabs: " + texts(home.get().findViewById(R.id.navigation_tab), 0));

        // The bitmap matches the decor view's size. Under the NATIVE graphics mode, draw()
        // produces real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        // Tears down home first, then the splash beneath it.
        home.pause().stop().destroy();
        splash.pause().stop().destroy();
    }

    /** texts of the shown TextViews under v with that id (0: any id) */
    private static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden pages
        // add no text.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty TextViews are skipped, so only views showing text are listed.
        if (v instanceof TextView && (id == 0 || v.getId() == id) && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }
}
