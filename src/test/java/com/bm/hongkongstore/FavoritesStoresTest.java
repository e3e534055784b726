/*
 * Covers favourite goods, followed stores, a store's home, detail, tag, category and search
 * screens, and collecting a store coupon, all against the inherited server. Store screens read
 * their parameters (storeid, catid, catname, sreachShopKeyword) from Application's static store,
 * so each test puts them there before building the activity; FavoriteActivity instead reads a
 * "type" extra from its intent. Tests that change server state log in a member first with
 * Members.logIn and then check both the screen and what a second load or a direct DataUtils call
 * returns. Helpers at the end find ShopActivity's fragments, build list rows and RecyclerView
 * holders straight from their adapters, and read TextView text.
 */
package com.bm.hongkongstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.hongkongstore.activity.FavoriteActivity;
import com.bm.hongkongstore.activity.HealthActivity;
import com.bm.hongkongstore.activity.LoginActivity;
import com.bm.hongkongstore.activity.ShopActivity;
import com.bm.hongkongstore.activity.SreachStoreActivity;
import com.bm.hongkongstore.activity.StoreGoodsActivity;
import com.bm.hongkongstore.activity.StoreTagActivity;
import com.bm.hongkongstore.activity.StoredetailActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.fragment.StoreAllFragment;
import com.bm.hongkongstore.fragment.StoreFirstFragment;
import com.bm.hongkongstore.model.Favorite;
import com.bm.hongkongstore.model.LikeModel;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.linearlistview.LinearListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Favourites (goods and followed stores) and a store's screens, against the shop-server stand-in. */
public class FavoritesStoresTest extends ShopTestBase {

    /**
     * Store 1's name as the server returns it, compared against the headers of several store
     * screens.
     */
    private static final String STORE = "香港美妆旗舰店";

    @Test
    public void aStoreOpenedFromAGoodsDetailShowsThatStoreAndItsGoods() throws Exception {
        // what the goods detail's store button sets for goods 1 (store 1) before starting ShopActivity
        Application.put("storeid", 1);
        final ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // The header name filling in shows the store has loaded.
        waitFor("the store header", () -> STORE.equals(text(shop, R.id.store_name)));
        // The store home is a fragment inside ShopActivity, found by class among the activity's
        // fragments.
        final View home = fragment(shop, StoreFirstFragment.class).getView();
        final LinearListView hot = (LinearListView) home.findViewById(R.id.hot_list);
        // LinearListView adds its item views as direct children, so the child count is the number
        // of hot goods, here 3.
        waitFor("the hot goods", () -> hot.getChildCount() == 3);
        assertEquals("雪肌保湿面霜 50ml", text(hot.getChildAt(0), R.id.name_tv));
        // The home fragment repeats the store name in its own header.
        assertEquals(STORE, text(home, R.id.store_name));
        final RecyclerView coupons = (RecyclerView) home.findViewById(R.id.bonus_list);
        waitFor("the store's coupons", () -> coupons.getAdapter().getItemCount() == 2);

        // The "all goods" fragment lists every goods item of the store, 4 in all.
        final RecyclerView all = (RecyclerView) fragment(shop, StoreAllFragment.class).getView()
                .findViewById(R.id.store_goodlist_recycle);
        waitFor("all goods of the store", () -> all.getAdapter().getItemCount() == 4);
    }

    @Test
    public void followingAStoreListsItUnderFavouriteStoresAndUnfollowingThereEmptiesIt() throws Exception {
        Members.logIn(server, "13800001201", "abc123");
        Application.put("storeid", 1);
        final ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        waitFor("the store header", () -> STORE.equals(text(shop, R.id.store_name)));
        // The follower count starts at 0 for this store.
        assertEquals("0", text(shop, R.id.lovesum));
        // Tapping the unfollowed heart follows the store; the followed heart shows and the count
        // goes up to 1.
        shop.findViewById(R.id.store_unlove).performClick();
        waitFor("the follow", () -> shop.findViewById(R.id.store_love).getVisibility() == View.VISIBLE);
        assertEquals("1", text(shop, R.id.lovesum));

        // the account screen's 关注店铺 entry
        final FavoriteActivity fav = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(Application.getContext(), FavoriteActivity.class).putExtra("type", "store")).setup().get();
        final ListView list = (ListView) fav.findViewById(R.id.favorite_store_lv);
        waitFor("the followed store", () -> list.getAdapter().getCount() == 1);
        View row = row(list, 0);
        assertEquals(STORE, text(row, R.id.store_name));

        // Removing asks for confirmation first; only the dialog's yes sends the unfollow.
        row.findViewById(R.id.delete_favgoods).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
        waitFor("the unfollow", () -> list.getAdapter().getCount() == 0);
        assertEquals("取消关注成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, fav.findViewById(R.id.noData_ll).getVisibility());
        // a second visit asks the server again
        final FavoriteActivity again = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(Application.getContext(), FavoriteActivity.class).putExtra("type", "store")).setup().get();
        waitFor("the empty list", () -> again.findViewById(R.id.noData_ll).getVisibility() == View.VISIBLE);
        assertEquals("您还没有收藏过任何店铺，还不去逛逛！", text(again, R.id.tv_nodata_infomation));

        // the health store follows from its own header
        Application.put("storeid", 7);
        final HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        // The fan count text ends in "0人" before the follow and reads 粉丝数1人 after it.
        waitFor("the health store's fans", () -> text(health, R.id.store_love_number).endsWith("0人"));
        health.findViewById(R.id.store_unlove).performClick();
        waitFor("the follow", () -> health.findViewById(R.id.store_love).getVisibility() == View.VISIBLE);
        assertEquals("粉丝数1人", text(health, R.id.store_love_number));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAFavouriteGoodsItemTakesItOffTheList() throws Exception {
        Members.logIn(server, "13800001202", "abc123");
        // Goods 1 is liked before goods 3.
        like("1");
        like("3");
        final FavoriteActivity fav = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(Application.getContext(), FavoriteActivity.class).putExtra("type", "goods")).setup().get();
        final ListView list = (ListView) fav.findViewById(R.id.favorite_goods_lv);
        waitFor("the two favourites", () -> list.getAdapter().getCount() == 2);
        // Removing row 0 leaves goods 1, so row 0 was goods 3, the later favourite: the list shows
        // the newest first.
        assertEquals("丝绒哑光口红", text(row(list, 0), R.id.name_tv));

        // As with stores, the removal goes through the confirmation dialog.
        row(list, 0).findViewById(R.id.delete_favgoods).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
        waitFor("the removal", () -> list.getAdapter().getCount() == 1);
        assertEquals("雪肌保湿面霜 50ml", text(row(list, 0), R.id.name_tv));
        // the removal's FavoriteUpdataEvent reloads the member, then the list, and the count shown follows
        final Member before = Application.userMember;
        // The reloaded member is a new object, so an identity check shows the reload happened.
        waitFor("the member and list reload", () -> Application.userMember != before && list.getAdapter().getCount() == 1);
        assertEquals("收藏商品（1）", text(fav, R.id.tv_favorite_quantity));
        // the grid layout shows the same list
        fav.findViewById(R.id.img_favorite_layout_select).performClick();
        assertEquals(View.VISIBLE, fav.findViewById(R.id.gv_goods_refresh).getVisibility());
        GridView grid = (GridView) fav.findViewById(R.id.favorite_goods_gv);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("雪肌保湿面霜 50ml", text(row(grid, 0), R.id.tv_favorite_goodsname));

        final List<Favorite.DataBean> onServer = new ArrayList<>();
        // Success copies the returned page's entries into onServer and also sets value.
        DataUtils.getFavoriteGoodsList(1, new NetworkTest.Reply<Favorite>() {
            @Override
            public void Success(Favorite f) {
                onServer.addAll(f.getData());
                value = f;
            }
        });
        // The server's own list now holds only goods 1.
        waitFor("the server's favourites", () -> !onServer.isEmpty());
        assertEquals(1, onServer.size());
        assertEquals(1, onServer.get(0).getGoods_id());
    }

    @Test
    public void storeDetailCountsItsGoodsOpensATagListAndAsksForLoginBeforeFollowing() throws Exception {
        Application.put("storeid", 1);
        final StoredetailActivity detail = Robolectric.buildActivity(StoredetailActivity.class).setup().get();
        waitFor("the store detail", () -> STORE.equals(text(detail, R.id.store_name)));
        // The detail counts 4 goods in all and 2 new ones.
        assertEquals("4", text(detail, R.id.all_tv));
        assertEquals("2", text(detail, R.id.new_tv));

        // Following while logged out gives the login prompt and starts LoginActivity in place of
        // sending a follow.
        detail.findViewById(R.id.love).performClick();
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        settle();
        // The follower count stays 0.
        assertEquals("0", text(detail, R.id.lovesum));

        // The "new" entry opens the tag list, which shows the 2 new goods under the title 新品.
        detail.findViewById(R.id.new_).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreTagActivity.class.getName(), next.getComponent().getClassName());
        final StoreTagActivity tag = Robolectric.buildActivity(StoreTagActivity.class, next).setup().get();
        final ListView list = (ListView) tag.findViewById(R.id.taglist);
        waitFor("the new goods", () -> list.getAdapter().getCount() == 2);
        assertEquals("新品", text(tag, R.id.title_tv));
    }

    @Test
    public void aStoreCategoryListsOnlyItsGoodsAndThePriceTabTogglesTheOrder() throws Exception {
        // what ShopActivity's category dialog sets for a leaf category
        Application.put("storeid", 1);
        // catid and catname are what the category screen reads besides storeid.
        Application.put("catid", 101);
        Application.put("catname", "护肤套装");
        final StoreGoodsActivity goods = Robolectric.buildActivity(StoreGoodsActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) goods.findViewById(R.id.store_goodlist_recycle);
        // Only the category's 3 goods are listed.
        waitFor("the category's goods", () -> list.getAdapter().getItemCount() == 3);

        // The first tap on the price tab sorts cheapest first; the second tap reverses the order.
        goods.findViewById(R.id.price_rl).performClick();
        waitFor("cheapest first", () -> list.getAdapter().getItemCount() == 3 && "雪肌洁面乳 120g".equals(name(list, 0)));
        assertEquals("雪肌修护精华 30ml", name(list, 2));
        goods.findViewById(R.id.price_rl).performClick();
        waitFor("dearest first", () -> list.getAdapter().getItemCount() == 3 && "雪肌修护精华 30ml".equals(name(list, 0)));
        // The width check needs laid-out rows, so the test waits for real children.
        waitFor("the rows laid out", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // In a laid-out row the name is wider than the thumbnail.
        assertTrue(row.findViewById(R.id.name_tv).getWidth() > row.findViewById(R.id.thumbnail_iv).getWidth());
    }

    @Test
    public void storeSearchFindsByKeywordAndAnEmptyKeywordIsRefused() throws Exception {
        // what the search screen sets for a shop search
        Application.put("sreachShopKeyword", "健康");
        final SreachStoreActivity search = Robolectric.buildActivity(SreachStoreActivity.class).setup().get();
        final ListView list = (ListView) search.findViewById(R.id.store_list);
        // The keyword finds exactly one store.
        waitFor("the found store", () -> list.getAdapter().getCount() == 1);
        assertEquals("深圳健康生活馆", text(row(list, 0), R.id.store_name));

        // Searching with an empty keyword field is refused with a toast and the list keeps its one
        // store.
        search.findViewById(R.id.store_search_btn).performClick();
        settle(); // lets ButterKnife's click debouncing re-enable clicks
        assertEquals("请输入搜索关键词！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aStoreCouponIsCollectedOnce() throws Exception {
        Members.logIn(server, "13800001203", "abc123");
        Application.put("storeid", 1);
        final ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        final RecyclerView coupons = (RecyclerView) fragment(shop, StoreFirstFragment.class).getView()
                .findViewById(R.id.bonus_list);
        waitFor("the store's coupons", () -> coupons.getAdapter().getItemCount() == 2);
        // The holder is built and bound directly by the adapter, so its item view carries the
        // click handler without a layout pass.
        View coupon = holder(coupons, 0).itemView;
        coupon.performClick();
        waitFor("the first collect", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record lets the next wait see only the toast from the second tap.
        ShadowToast.reset();
        coupon.performClick();
        waitFor("the second collect", () -> ShadowToast.getTextOfLatestToast() != null);
        // The second tap on the same coupon is refused by the server.
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    /** adds a favourite the way the goods detail's 收藏 button does */
    private static void like(String goodsId) throws Exception {
        NetworkTest.Reply<LikeModel> r = new NetworkTest.Reply<>();
        // true asks for the goods to be added; the wait and the null error check make each
        // favourite land before the next.
        DataUtils.goodsIsLike(goodsId, true, r);
        waitFor("favourite " + goodsId, r::done);
        assertEquals(null, r.error);
    }

    /**
     * Returns the first fragment of the given class. If there is none it throws an AssertionError,
     * so a missing fragment fails the test with its class name.
     */
    private static <T extends Fragment> T fragment(ShopActivity shop, Class<T> type) {
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so it works before any layout.
     * Clicks on the returned row reach whatever listeners getView attached.
     */
    private static View row(AbsListView list, int i) {
        ListAdapter a = list.getAdapter();
        return a.getView(i, null, list);
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder holder(RecyclerView list, int i) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h;
    }

    private static String name(RecyclerView list, int i) {
        return text(holder(list, i).itemView, R.id.name_tv);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
