/*
 * Exercises DataUtils and ApiService against the shop server without any screen. One test checks
 * that an item added to the cart is seen by the next count call. The other checks that a server
 * refusal reaches the callback's error carrying the server's message. Each call's Reply collects a
 * value or an error, and waitFor waits until it is done.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;

import com.bm.hongkongstore.model.Person;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.DesUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The network layer (ApiService, DataUtils, NetServiceFactory) against the shop-server stand-in. */
public class NetworkTest extends ShopTestBase {

    @Test
    public void goodsAddedToTheCartAreCountedInTheSameSession() throws Exception {
        // One unit of product 201 is added, so the count afterwards is 1.
        Map<String, String> map = new HashMap<>();
        map.put("skuid", "201");
        map.put("num", "1");
        final Reply<ToCart> added = new Reply<>();
        DataUtils.addToCart(map, added);
        waitFor("add to cart", added::done);
        assertEquals(null, added.error);

        final Reply<ToCart> count = new Reply<>();
        DataUtils.getCartCount(count);
        waitFor("cart count", count::done);
        assertEquals(1, count.value.getCount());
    }

    @Test
    public void aRefusalReachesErrorsWithTheServersMessage() throws Exception {
        final Reply<Person> reply = new Reply<>();
        // The server refuses this connect login, so no value arrives and the error's message is
        // the server's own text.
        DataUtils.easyGet(DataUtils.API_SERVICE.connectLogin("1", DesUtils.encode("nobody")), reply);
        waitFor("connect login", reply::done);
        assertEquals(null, reply.value);
        assertEquals("该账号尚未绑定", reply.error.getMessage());
    }
}
