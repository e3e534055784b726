/*
 * Gives each Robolectric test a fresh ShopServer, a network layer pointed at it, and helpers to
 * wait on replies. Before each test it starts the server and sets the base-URL property. It then
 * clears static state left by earlier tests: EventBus, ButterKnife's click flag, and Application's
 * member and values. Last, it rebuilds DataUtils.API_SERVICE. After each test it stops the server
 * and clears the property. waitFor and settle run the main looper while replies come in from I/O
 * threads.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.net_utils.ApiService;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.NetServiceFactory;
import com.bm.shopserver.ShopServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Starts the shop-server stand-in on 127.0.0.1 for each test and points the app at it through the
 * base-URL setting, as a fresh start of the app would find it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected ShopServer server;

    /** Holds what a DataUtils call hands its Get: the reply or the error. */
    static class Reply<T> implements DataUtils.Get<T> {
        T value;
        Throwable error;

        @Override
        public void Success(T t) {
            value = t;
        }

        @Override
        public void Errors(Throwable throwable) {
            error = throwable;
        }

        boolean done() {
            // A Success carrying null does not count as done, so a wait on it runs until the
            // timeout.
            return value != null || error != null;
        }
    }

    @Before
    public void startShopServer() throws Exception {
        server = new ShopServer();
        server.start(0);
        // This must come before restartNetwork below, which builds the service from this property.
        System.setProperty(NetServiceFactory.BASE_URL_PROPERTY, server.baseUrl());
        // Dropping the default EventBus instance keeps subscribers registered by earlier tests'
        // activities out of this test.
        resetStatic(EventBus.class, "defaultInstance");
        // ButterKnife ignores clicks until the main looper re-enables them; a test that ended right
        // after a click would otherwise swallow the next test's first click
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Application.userMember = null;
        Field values = Application.class.getDeclaredField("values");
        values.setAccessible(true);
        ((java.util.Map<?, ?>) values.get(null)).clear();
        restartNetwork();
        // The session cookie is taken now, with the splash's first call: a reply to an earlier test's screen
        // can reach the main looper later and send a call without it, whose new session would replace the one
        // a login's captcha belongs to.
        DataUtils.API_SERVICE.getAdData(1).toBlocking().first();
    }

    @After
    public void stopShopServer() throws Exception {
        server.stop();
        System.clearProperty(NetServiceFactory.BASE_URL_PROPERTY);
        resetStatic(EventBus.class, "defaultInstance");
    }

    /** What a new start of the app does to the network layer: a new cookie jar from the saved cookies. */
    protected static void restartNetwork() throws Exception {
        // Nulling the singleton makes getInstance build a new factory and cookie jar.
        resetStatic(NetServiceFactory.class, "instance");
        DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
    }

    /** Runs the main looper until the condition holds (replies arrive on an I/O thread, then on the main looper). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Waits fail after 10 seconds, and each round sleeps 20 ms between idles.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Lets pending replies arrive for a moment (for checks that something did NOT happen). */
    protected static void settle() throws Exception {
        // Twenty-five rounds of idling with 20 ms sleeps give replies about half a second.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Sets a static field, private ones included, to null through reflection.
     */
    private static void resetStatic(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
