/*
 * Drives the goods screens under Robolectric: each test builds real activities, waits on the
 * server's replies through waitFor, and asserts on the views those replies fill. Navigation is
 * checked by taking the Intent an activity started from its shadow and building the next activity
 * with that Intent, so screens are chained without a real activity stack. Goods ids and list
 * arguments travel between screens through Application.put and get under keys such as "goodsid"
 * and "goodlist_data", so a test sets them before building the screen that reads them.
 * RecyclerView rows are read only after layOut forces a measure and layout, because holders are
 * not bound before a layout pass.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.hongkongstore.activity.GoodsActivity;
import com.bm.hongkongstore.activity.GoodsListActivity;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.activity.HomeActivity;
import com.bm.hongkongstore.activity.SearchActivity;
import com.bm.hongkongstore.activity.SortsActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.fragment.GoodsActConment;
import com.bm.hongkongstore.model.GoodsComment;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;

/** Categories, search, the goods list and the goods detail against the shop-server stand-in. */
public class GoodsScreensTest extends ShopTestBase {


    /** the third-level category picked in SortsActivity reaches the home's SortsFragment, which opens its goods list */
    @Test
    public void categoryOpensItsGoodsList() throws Exception {
        // HomeActivity is built before SortsActivity because the started GoodsListActivity Intent
        // is read from the home's shadow, not from the sorts screen's.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SortsActivity sorts = Robolectric.buildActivity(SortsActivity.class).setup().get();
        RecyclerView one = sorts.findViewById(R.id.one_recyclerView);
        RecyclerView three = sorts.findViewById(R.id.three_recyclerView);
        // The top-level list must hold its three categories before any row is read; until one is
        // tapped, the third column shows the first category's children.
        waitFor("the categories", () -> one.getAdapter().getItemCount() == 3);
        assertEquals("[面霜, 精华]", rows(three, R.id.tv_one).toString());
        // a top category shows its children
        row(one, 1).performClick();
        assertEquals("[维生素, 鱼油]", rows(three, R.id.tv_one).toString());
        // Row 1 of the third column is the fish oil category, and its click starts the goods list.
        row(three, 1).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        // The list is built from the started Intent so it receives whatever the category click put
        // into it.
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, next).setup().get();
        RecyclerView goods = list.findViewById(R.id.goods_rv);
        waitFor("the goods of 鱼油", () -> goods.getAdapter().getItemCount() == 1);
        assertEquals("鱼油", ((TextView) list.findViewById(R.id.keyword_tv)).getText().toString());
        assertEquals("[康源深海鱼油 60粒]", rows(goods, R.id.name_tv).toString());
        // the name gets the row's width, not the picture's
        assertTrue(row(goods, 0).findViewById(R.id.name_tv).getWidth() > row(goods, 0).findViewById(R.id.thumbnail_iv).getWidth());
        // the taken value does not leak into the next list
        assertNull(Application.get("goodlist_data", false));
    }

    /** a search term lists the stand-in's matching goods and is kept as history; an empty term is refused */
    @Test
    public void searchListsMatchingGoodsAndRefusesEmptyTerm() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Four hot keywords as direct children of the hotkey group show the screen has received
        // its server data before any search is tried.
        waitFor("the hot keywords", () -> ((android.view.ViewGroup) search.findViewById(R.id.hotkey)).getChildCount() == 4);

        // With the term still empty, the button only shows a toast and starts no activity.
        search.findViewById(R.id.search_btn).performClick();
        assertEquals("你还没有输入哟！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((TextView) search.findViewById(R.id.keyword_tv)).setText(" 维生素 ");
        // Idling the main looper runs whatever the text change posted to the main thread before
        // the button reads the term.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.search_btn).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, next).setup().get();
        RecyclerView goods = list.findViewById(R.id.goods_rv);
        waitFor("the goods found", () -> goods.getAdapter().getItemCount() == 1);
        assertEquals("[康源复合维生素 100粒]", rows(goods, R.id.name_tv).toString());

        // the term is kept on the device: a new search screen lists it, until the history is cleared
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = again.findViewById(R.id.history_lv);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("维生素", history.getAdapter().getItem(0));
        // The clear button empties this screen's adapter in place; the third screen then shows the
        // clearing reached storage too.
        again.findViewById(R.id.clear_btn).performClick();
        assertEquals(0, history.getAdapter().getCount());
        ListView third = Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.history_lv);
        assertEquals(0, third.getAdapter().getCount());
    }

    /** the goods list's sorts and filter ask the stand-in again; a row opens the goods detail of that goods */
    @Test
    public void goodsListSortsByPriceAndOpensTheDetail() throws Exception {
        // The list's argument is a two-element String array of a category id and name, put
        // directly instead of coming through an Intent; that category has three goods.
        Application.put("goodlist_data", new String[]{"2", "食品保健"});
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
        RecyclerView goods = list.findViewById(R.id.goods_rv);
        waitFor("the goods", () -> goods.getAdapter().getItemCount() == 3);
        // The first tap on price sorts ascending, putting the cheapest biscuits first; the second
        // tap reverses it, putting them last of the three.
        list.findViewById(R.id.price_tv).performClick();
        waitFor("low to high", () -> rows(goods, R.id.name_tv).get(0).equals("全麦消化饼干 400g"));
        list.findViewById(R.id.price_tv).performClick();
        waitFor("high to low", () -> rows(goods, R.id.name_tv).get(2).equals("全麦消化饼干 400g"));

        // After the descending sort the top row is the dearest goods; its tap stores its id 5
        // under goodsid and starts the detail.
        row(goods, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsNewDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, Application.get("goodsid", false));

        // the filter drawer: 价格 0-100元, then 确定 lists only those goods
        waitFor("the filters", () -> list.getSupportFragmentManager().findFragmentById(R.id.right_layout) != null);
        View drawer = list.getSupportFragmentManager().findFragmentById(R.id.right_layout).getView();
        ((ListView) drawer.findViewById(R.id.filter_lv)).performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) list.findViewById(R.id.filterValue_lv)).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // right_tv confirms the choice, which asks the server again; two of the three goods
        // remain.
        drawer.findViewById(R.id.right_tv).performClick();
        waitFor("the filtered goods", () -> goods.getAdapter().getItemCount() == 2);
    }

    /** the detail shows the stand-in's goods; adding it to the cart changes the cart count there and on the server */
    @Test
    public void goodsDetailShowsGoodsAndAddingChangesCartCount() throws Exception {
        // Goods id 1 is the face cream the name check waits for.
        Application.put("goodsid", 1);
        GoodsNewDetailActivity detail = Robolectric.buildActivity(GoodsNewDetailActivity.class).setup().get();
        TextView name = detail.findViewById(R.id.tv_goods_ms);
        waitFor("the goods", () -> name.getText().toString().equals("雪肌保湿面霜 50ml"));
        TextView cartCount = detail.findViewById(R.id.cartCount_tv);
        // The cart badge stays hidden while the cart is empty.
        assertEquals(View.GONE, cartCount.getVisibility());
        assertNotNull("the share icon shows", ((ImageView) detail.findViewById(R.id.iv_fx)).getDrawable());

        // ll_add_cat opens the spec sheet; sn_tv ends in -101 once the specs have loaded, and only
        // then is addToCart_tv pressed.
        detail.findViewById(R.id.ll_add_cat).performClick();
        TextView sn = detail.findViewById(R.id.sn_tv);
        waitFor("the specs", () -> sn.getText().toString().contains("-101"));
        detail.findViewById(R.id.addToCart_tv).performClick();
        waitFor("the cart count", () -> cartCount.getText().toString().equals("1"));
        assertEquals(View.VISIBLE, cartCount.getVisibility());
        assertEquals("加入购物车成功！", ShadowToast.getTextOfLatestToast());
        // cartCountOnServer asks the server directly, so this check does not rest on the badge.
        assertEquals(1, cartCountOnServer());
    }

    /** the comments tab of GoodsActivity (as a favourite's row opens it) shows the counts under their labels, the filter tabs and the comments */
    @Test
    public void goodsCommentTabShowsCountsFiltersAndComments() throws Exception {
        // Logging in first lets the comment be posted, so the tab has exactly one grade-3 comment
        // to count.
        Members.logIn(server, "demo", "123456");
        GoodsComment comment = new GoodsComment();
        comment.setGoodsId(1);
        // Grade 3 is counted under 好评, as the assertion below shows.
        comment.setGrade(3);
        comment.setContent("很滋润");
        Reply<ToCart> posted = new Reply<>();
        DataUtils.postComment(comment, new ArrayList<MultipartBody.Part>(), posted);
        waitFor("the comment posted", posted::done);

        Application.put("goodsid", 1);
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        ((ViewPager) goods.findViewById(R.id.pager)).setCurrentItem(2);
        View tab = goods.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsActConment).findFirst().get().getView();
        // text() joins a tab's label and count children with no separator, so "全部1" is the label
        // 全部 followed by the count 1.
        waitFor("the counts", () -> "全部1".equals(text(tab.findViewById(R.id.all_ll))));
        assertEquals("好评1", text(tab.findViewById(R.id.good_ll)));
        // The poor-comments tab keeps a real height even with no poor comments.
        assertTrue(tab.findViewById(R.id.poor_ll).getHeight() > 0);
        ListView list = tab.findViewById(R.id.goods_comment_list);
        waitFor("the comments", () -> list.getAdapter().getCount() == 1);
        tab.findViewById(R.id.all_ll).performClick();
        // Clicking 全部 reloads the list, which must still hold the one comment and be on screen.
        waitFor("the comments under 全部", () -> list.getAdapter().getCount() == 1 && list.isShown());
    }

    /** the promotion share of GoodsActivity with the network gone: the loading ends and the error shows */
    @Test
    public void aPromotionShareWithoutNetworkEndsItsLoadingWithTheError() throws Exception {
        Members.logIn(server, "demo", "123456");
        Application.put("goodsid", 1);
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        // The right_fl fragment marks the goods as loaded; only then is the server stopped, so the
        // share request alone fails.
        waitFor("the goods", () -> goods.getSupportFragmentManager().findFragmentById(R.id.right_fl) != null);
        server.stop();
        // The count before the click means only a toast shown after it is taken as the error.
        int toasts = ShadowToast.shownToastCount();
        goods.findViewById(R.id.fenxiao).performClick();
        waitFor("the error", () -> ShadowToast.shownToastCount() > toasts);
        // The loading dialog opened by the share must be dismissed once the error arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** the texts under v, joined */
    private static String text(View v) {
        // A TextView gives its own text, a ViewGroup the depth-first concatenation of its
        // children's texts, and any other view an empty string.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        // The instanceof check in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** a favourite toggles on the server: each new visit of the detail shows the state the last one left */
    @Test
    public void favouriteToggles() throws Exception {
        Members.logIn(server, "demo", "123456");
        // Goods 2 over three visits: unfavoured and tapped on; favoured and tapped off; unfavoured
        // and left. Each visit builds a new activity, so the state can only come from the server.
        assertFalse(favouredOnVisit(2, true));
        assertTrue(favouredOnVisit(2, true));
        assertFalse(favouredOnVisit(2, false));
    }

    /** opens the detail of goodsId, returns whether it shows the goods favoured, then taps the favourite if asked */
    private boolean favouredOnVisit(int goodsId, boolean tap) throws Exception {
        Application.put("goodsid", goodsId);
        GoodsNewDetailActivity detail = Robolectric.buildActivity(GoodsNewDetailActivity.class).setup().get();
        TextView name = detail.findViewById(R.id.tv_goods_ms);
        waitFor("the goods", () -> name.getText().length() > 0);
        View like = detail.findViewById(R.id.iv_sc);
        // Read before any tap, so it is the state the screen loaded.
        boolean was = like.isSelected();
        if (tap) {
            like.performClick();
            // The icon flips only when the server's reply is applied.
            waitFor("the favourite reply", () -> like.isSelected() != was);
            // The second favourite icon, iv_sc1, must mirror the first.
            assertEquals(like.isSelected(), detail.findViewById(R.id.iv_sc1).isSelected());
        }
        return was;
    }

    private static int cartCountOnServer() throws Exception {
        // A one-element array lets the anonymous callback write the result; -1 means no reply yet,
        // as a cart count is never negative.
        final int[] count = {-1};
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart data) {
                // Errors leaves the count at -1, so the wait below keeps going.
                count[0] = data.getCount();
            }

            @Override
            public void Errors(Throwable e) {
            }
        });
        waitFor("the cart count reply", () -> count[0] >= 0);
        return count[0];
    }

    /** the bound row at position (laying the list out first) */
    private static View row(RecyclerView rv, int position) {
        layOut(rv);
        // findViewHolderForAdapterPosition returns null for a position outside the laid-out area;
        // the 4000 px layout covers these short lists.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** the text of view id in each row */
    private static List<String> rows(RecyclerView rv, int id) {
        layOut(rv);
        List<String> out = new ArrayList<>();
        // Every adapter position must fit in the 4000 px layout, or its holder is null.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void layOut(RecyclerView rv) {
        // Exact 1080 by 4000 px specs give the list a fixed size whatever its parent holds.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

}
