/*
 * Checks under Robolectric that the manifest's Application instance exists, that a positive screen
 * width has been recorded, and that the static put/get store hands a value on, with the second
 * argument of get deciding whether the value is removed.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bm.hongkongstore.application.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void startsAsTheManifestsApplicationAndHandsValuesBetweenScreens() {
        assertTrue(Application.getInstance() != null);
        assertTrue(Application.SCREEN_WIDTH > 0);
        Application.put("goodsid", 7);
        assertEquals(7, Application.get("goodsid", false));
        // Reading with true still returns 7 but takes the key out, so the next plain read finds
        // null.
        assertEquals(7, Application.get("goodsid", true));
        assertNull(Application.get("goodsid", false));
    }
}
