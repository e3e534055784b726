/*
 * Logs a member in for a test by running the app's own login steps against the shop server. It
 * leaves the token, a rebuilt API service and the member in the app's shared state. The order
 * matters. The captcha image is requested first so that the server has a captcha for lastCaptcha
 * to return. The token is saved before the service is rebuilt, and getUserMember runs only on the
 * rebuilt service. Each step's callback writes one slot of a shared array, and the next step waits
 * on that slot.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.model.Person;
import com.bm.hongkongstore.net_utils.ApiService;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.NetServiceFactory;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;
import com.bm.shopserver.ShopServer;

/**
 * Logging in for a test: the member is registered through the server's own call, then logged in
 * through the app's own path (captcha image of DataUtils.getLoginCodeImage, DataUtils.login with the
 * server's captcha, token saved, service rebuilt, DataUtils.getUserMember), as LoginActivity does.
 */
final class Members {

    /**
     * No instances are made; the class is used only through its static method.
     */
    private Members() {
    }

    /**
     * registers user/pass (its mobile is user when that is a mobile number) unless the server knows user
     * already (e.g. the seed's "demo"/"123456"), and logs in; Application.userMember holds the member
     */
    static Member logIn(ShopServer server, String user, String pass) throws Exception {
        // A member is registered only when the server has no member_id for user. The user doubles
        // as the mobile only when it is eleven digits starting with 1; otherwise the mobile is
        // null.
        if (server.memberValue(user, "member_id") == null) {
            server.addMember(user, pass, user.matches("1\\d{10}") ? user : null);
        }
        // Slots 0, 1 and 2 hold the captcha, login and member replies, each a Throwable on
        // failure. A captcha error also ends the first wait, so login is still tried.
        final Object[] box = new Object[3];
        DataUtils.getLoginCodeImage(new DataUtils.Get<Bitmap>() {
            @Override
            public void Errors(Throwable error) {
                box[0] = error;
            }

            @Override
            public void Success(Bitmap data) {
                box[0] = "image";
            }
        });
        ShopTestBase.waitFor("the login captcha", () -> box[0] != null);
        DataUtils.login(user, pass, server.lastCaptcha("memberlogin"), new DataUtils.Get<Person>() {
            @Override
            public void Errors(Throwable error) {
                box[1] = error;
            }

            @Override
            public void Success(Person data) {
                box[1] = data;
            }
        });
        ShopTestBase.waitFor("the login reply", () -> box[1] != null);
        if (box[1] instanceof Throwable) {
            throw new AssertionError("login failed: " + ((Throwable) box[1]).getMessage());
        }
        // The login token is saved under "member_token" before the service is rebuilt, so the new
        // service is created after the token is stored.
        SharedPreferencesUtil.putString(Application.getContext(), "member_token", ((Person) box[1]).getData().getToken());
        DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
        DataUtils.getUserMember(new DataUtils.Get<Member>() {
            @Override
            public void Errors(Throwable error) {
                box[2] = error;
            }

            @Override
            public void Success(Member data) {
                box[2] = data;
            }
        });
        ShopTestBase.waitFor("the member", () -> box[2] != null);
        if (box[2] instanceof Throwable) {
            throw new AssertionError("member failed: " + ((Throwable) box[2]).getMessage());
        }
        // The member's username is stored as well, and Application.userMember is set so screens
        // see a logged-in member.
        SharedPreferencesUtil.putString(Application.getContext(), "username", ((Member) box[2]).getData().getUsername());
        Application.userMember = (Member) box[2];
        assertNotNull(Application.userMember.getData());
        return Application.userMember;
    }
}
