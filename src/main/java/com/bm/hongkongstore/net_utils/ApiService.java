/*
 * Declares the shop's HTTP endpoints as Retrofit method signatures, grouped by URL prefix. The
 * prefixes cover catalogue, cart, checkout, payment, orders and after-sale, member accounts, group
 * buying, purchase requests, a wallet and the "fenxiao" paths. Retrofit turns each annotated
 * method into a request: @Query and @QueryMap values go into the query string, @Path values
 * replace the braced segment, @Part values become multipart sections, and @Body is serialised by
 * whatever converter the Retrofit instance registers. Every method returns an RxJava 1 Observable
 * of a model type, some wrapped in RestfulShell and a few as raw ResponseBody. The interface keeps
 * no state and enforces no call order, so sequencing is left to callers and the server.
 */
package com.bm.hongkongstore.net_utils;

import com.bm.hongkongstore.model.ActivityDetailModel;
import com.bm.hongkongstore.model.AdModel;
import com.bm.hongkongstore.model.AdressDefault;
import com.bm.hongkongstore.model.AdressList;
import com.bm.hongkongstore.model.AskingBuyBean;
import com.bm.hongkongstore.model.AskingCategoryBean;
import com.bm.hongkongstore.model.AskingDetailBean;
import com.bm.hongkongstore.model.BackOrderDatail;
import com.bm.hongkongstore.model.BackOrderModel;
import com.bm.hongkongstore.model.BankAddBean;
import com.bm.hongkongstore.model.BankBean;
import com.bm.hongkongstore.model.Bouns;
import com.bm.hongkongstore.model.BounsCount;
import com.bm.hongkongstore.model.CartHotDataModel;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.model.CartTotal;
import com.bm.hongkongstore.model.CheckoutParam;
import com.bm.hongkongstore.model.CityBean;
import com.bm.hongkongstore.model.CommentCount;
import com.bm.hongkongstore.model.Delivery;
import com.bm.hongkongstore.model.DividendBean;
import com.bm.hongkongstore.model.Favorite;
import com.bm.hongkongstore.model.FenXIaoHistoryListBean;
import com.bm.hongkongstore.model.FenXiaoChildUserBean;
import com.bm.hongkongstore.model.FenXiaoHistoryDetailBean;
import com.bm.hongkongstore.model.FenXiaoOrderWithMe;
import com.bm.hongkongstore.model.FenXiaoPerformance;
import com.bm.hongkongstore.model.FenXiaoSettingBean;
import com.bm.hongkongstore.model.FenXiaoSuperUserBean;
import com.bm.hongkongstore.model.GBDetailBean;
import com.bm.hongkongstore.model.GBOrderListBean;
import com.bm.hongkongstore.model.GBTeamDetailBean;
import com.bm.hongkongstore.model.GBTeamListBean;
import com.bm.hongkongstore.model.GoodSingle;
import com.bm.hongkongstore.model.GoodSpec;
import com.bm.hongkongstore.model.Goods;
import com.bm.hongkongstore.model.GoodsCart;
import com.bm.hongkongstore.model.GoodsGallery;
import com.bm.hongkongstore.model.GoodsIdFromBarCodeBean;
import com.bm.hongkongstore.model.GoodsOrBrandMoreListModel;
import com.bm.hongkongstore.model.GoodsPromotionDetail;
import com.bm.hongkongstore.model.GroupBookingBean;
import com.bm.hongkongstore.model.GroupBuyCatModel;
import com.bm.hongkongstore.model.GroupBuyGoodsModel;
import com.bm.hongkongstore.model.HeaderEntity;
import com.bm.hongkongstore.model.HealthBannerBean;
import com.bm.hongkongstore.model.HealthGoodsBean;
import com.bm.hongkongstore.model.HealthSortBean;
import com.bm.hongkongstore.model.HealthStoreCategoryBean;
import com.bm.hongkongstore.model.HealthStoreGoodsBean;
import com.bm.hongkongstore.model.HomeCategoryBean;
import com.bm.hongkongstore.model.HomeCategoryGoodsBean;
import com.bm.hongkongstore.model.HomeEntity;
import com.bm.hongkongstore.model.HotComment;
import com.bm.hongkongstore.model.HotKeywordModel;
import com.bm.hongkongstore.model.IsLoginModel;
import com.bm.hongkongstore.model.LikeModel;
import com.bm.hongkongstore.model.LoveStoreModel;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.model.NewOrderAPI;
import com.bm.hongkongstore.model.Order;
import com.bm.hongkongstore.model.OrderResult;
import com.bm.hongkongstore.model.PayData;
import com.bm.hongkongstore.model.Payment;
import com.bm.hongkongstore.model.Person;
import com.bm.hongkongstore.model.Point;
import com.bm.hongkongstore.model.PointMallCatModel;
import com.bm.hongkongstore.model.PointMallGoodsModel;
import com.bm.hongkongstore.model.PostCommentModel;
import com.bm.hongkongstore.model.QrCodeBean;
import com.bm.hongkongstore.model.ReceiptContentModel;
import com.bm.hongkongstore.model.ReceiptListModel;
import com.bm.hongkongstore.model.ReceiptModel;
import com.bm.hongkongstore.model.RecommendAskingBean;
import com.bm.hongkongstore.model.RecommendGoodsBean;
import com.bm.hongkongstore.model.RefundInfo;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.model.ReturnPayModel;
import com.bm.hongkongstore.model.ReturnedOrder;
import com.bm.hongkongstore.model.SearchShop;
import com.bm.hongkongstore.model.SecKillListModel;
import com.bm.hongkongstore.model.SecKillParentModel;
import com.bm.hongkongstore.model.SelectableBankBean;
import com.bm.hongkongstore.model.ShipModel;
import com.bm.hongkongstore.model.SortSun;
import com.bm.hongkongstore.model.Sorts;
import com.bm.hongkongstore.model.StoreBonus;
import com.bm.hongkongstore.model.StoreCategory;
import com.bm.hongkongstore.model.StoreDetil;
import com.bm.hongkongstore.model.StoreGoodsList;
import com.bm.hongkongstore.model.StoreIndexGoods;
import com.bm.hongkongstore.model.StoreTagGoods;
import com.bm.hongkongstore.model.SuperLogisticsBean;
import com.bm.hongkongstore.model.TeamBean;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.model.Total;
import com.bm.hongkongstore.model.UndateCartCacheBean;
import com.bm.hongkongstore.model.VersionCheckBean;
import com.bm.hongkongstore.model.VipCardBean;
import com.bm.hongkongstore.model.WaitComment;
import com.bm.hongkongstore.model.WalletDetailBean;
import com.bm.hongkongstore.model.WithdrawBean;
import com.bm.hongkongstore.model.WithdrawDetailBean;
import com.bm.hongkongstore.model.WithdrawLoadingBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime, so a method here changes behaviour only through
 * its annotations, parameter types and return type. Paths with a leading slash, such as
 * "/api/mobile/index/floor/list.do", resolve against the host root, while paths without one
 * resolve against the base URL; the two forms reach the same place only when the base URL has no
 * path of its own. A primitive int or double parameter is always sent, even when it is 0, whereas
 * a String or Integer that is null is left out of the query string entirely.
 */
public interface ApiService {
    //获取商品分类
    @GET("api/mobile/goodscat/list.do")
    Observable<Sorts> getSorts();
    //子分类
    @GET("api/mobile/goodscat/list.do")
    Observable<SortSun> getSortsSun(@Query("cat_id") int cat_id);
    //获取商品列表
    @GET("api/mobile/goods/list.do")
    Observable<Goods> getGoodList(@QueryMap() Map<String, String> map);
    //秒杀时间段
    @GET("api/mobile/seckill/read-time-line.do")
    Observable<SecKillParentModel> getSecKill();
    //秒杀
    @GET("api/mobile/seckill/goods-list.do")
    Observable<SecKillListModel> getSecKillList(@Query("num") int num, @Query("range_time") int range_time, @Query("page") int page);
    //home数据
    @GET("/api/mobile/index/floor/list.do")
    Observable<HomeEntity> getHomeData();
    //home更多数据
    @GET("/api/mobile/index/floor/goodsOrBrandList.do")
    Observable<GoodsOrBrandMoreListModel> getGoodsMoreData(@Query("id") String id);
    //首页分类
    @GET("api/shop/app/get-app-index-category.do")
    Observable<HomeCategoryBean> getHomeCategory();
    //首页分类商品
    @GET("api/shop/app/get-app-index-goods.do")
    Observable<HomeCategoryGoodsBean> getHomeCategoryGoods(@Query("category_id") int category_id, @Query("pageNo") int pageNo);
    //获取广告数据
    @GET("api/mobile/adv/detail.do")
    Observable<AdModel> getAdData(@Query("advid") int advid);
    /**
     * The caller's pageContext value is sent under the key "page", so passing 2 produces
     * api/mobile/favorite/list.do?page=2; the Java parameter name has no effect on the request.
     */
    @GET("api/mobile/favorite/list.do")
    Observable<Favorite> getFavoriteGoodsList(@Query("page") int pageContext);
    /**
     * The int passed in is sent under the key favoriteid, whatever the Java parameter is called,
     * so 15 produces DELETE api/mobile/favorite/delete.do?favoriteid=15. Removal keyed by goods id
     * is delectLike further down, which posts goodsid instead.
     */
    @DELETE("api/mobile/favorite/delete.do")
    Observable<ToCart> deleteFavoriteGoodsList(@Query("favoriteid") int goodid);
    /**
     * Store favourites are paged the same way as the goods list above, with the page number under
     * "page", but the response parses into LoveStoreModel rather than Favorite.
     */
    @GET("api/mobile/favorite/store-list.do")
    Observable<LoveStoreModel> getFavoriteStoreData(@Query("page") int pageContext);
    //获取评论
    @GET("api/mobile/comment/list.do")
    Observable<HotComment> getComment(@QueryMap Map<String, String> map);
    //获取等待评论的商品列表
    @GET("api/mobile/comment/wait-list.do")
    Observable<WaitComment> getWaitComment(@Query("page") int page, @Query("order_id") int order_id);
    //验证登录code
    @GET("validcode.do")
    Observable<ResponseBody> getLoginValidcode(@Query("vtype") String vtype);

    /**
     * The POST carries no body; all four values are placed in the query string. Retrofit drops any
     * of them that is null, so a null validcode sends only username, password and remember.
     * Because remember is a String, the caller decides its exact text, and the server sees that
     * text unchanged apart from URL encoding.
     */
    @POST("api/mobile/member/staticPwd-login.do")
    Observable<Person> login(@Query("username") String name,
                             @Query("password") String pass,
                             @Query("validcode") String yanzhengma,
                             @Query("remember") String rem
    );

    //获取商品详情
    @GET("api/mobile/goods/detail.do")
    Observable<GoodSingle> getGoodsDetail(@QueryMap() Map<String, String> map);

    //获取商品详情规格等
    @GET("api/mobile/goods/spec.do")
    Observable<GoodSpec> getGoodSpec(@Query("goodsid") String goodsid);

    //获取商品相册
    @GET("api/mobile/goods//gallery.do")
    Observable<GoodsGallery> getGoodsGallery(@Query("goodsid") String id);

    //根据条形码获取商品id
    @GET("api/mobile/goods/barCode.do")
    Observable<GoodsIdFromBarCodeBean> getGoodsIdFromBarCode(@Query("barCode") String barCode);

    //加入购物车
    @POST("api/mobile/order-create/cart/product.do")
    Observable<ToCart> addToCart(@QueryMap() Map<String, String> map);

    //购物列表
    @GET("api/mobile/order-create/cart.do")
    Observable<RestfulShell<ArrayList<CartModel>>> getCart(@Query("showtype") String showtype);

    /**
     * Shares its URL template and POST method with checkItem further down. The two differ only in
     * whether "num" or "checked" is added to the query, so that key is the only thing telling a
     * quantity change from a selection change. For product 88 and num 3 the request is POST
     * api/mobile/order-create/cart/product/88.do?num=3. The path value is URL-encoded by Retrofit,
     * and num, being an int, is always present.
     */
    @POST("api/mobile/order-create/cart/product/{productId}.do")
    Observable<ToCart> upCartNum(@Path("productId") int productid,@Query("num") int num);

    @DELETE("api/mobile/order-create/cart/product/{productid}.do")
    Observable<ToCart> deleteGoods(@Path("productid") String productid);
    /**
     * Each map entry becomes its own query parameter on a GET. Retrofit rejects a null key or a
     * null value in the map with an exception, so absent fields must be left out of the map rather
     * than mapped to null.
     */
    @GET("api/mobile/order/change-ship-bonus.do")
    Observable<ShipModel> changesShip(@QueryMap Map<String,String> map);
    /**
     * Sends nothing that identifies a cart, so the total it returns depends entirely on
     * server-side state. The payload is unwrapped from RestfulShell by the caller.
     */
    @GET("api/mobile/order-create/cart/total.do")
    Observable<RestfulShell<CartTotal>> getCartPrice();

    //地址列表
    @GET("api/mobile/address/list.do")
    Observable<AdressList> getAddressList();

    //添加地址
    @POST("api/mobile/address/add.do")
    Observable<ToCart> addAddress(@QueryMap() Map<String, String> map);

    //编辑地址
    @POST("api/mobile/address/edit.do")
    Observable<ToCart> editAddress(@QueryMap() Map<String, String> map);

    //交易信息
    @GET("api/mobile/order-create/trade/price.do")
    Observable<Total> getOrderPrice();

    //更新购物车状态
    @POST("api/mobile/order-create/cart/product/{productId}.do")
    Observable<ToCart> checkItem(@Path("productId") int productId,@Query("checked") int checked);

    //注册接口新--手机号
    @POST("api/mobile/member/mobile-regist-new.do")
    Observable<Member> mobileRegisterNew(@Query("validcode") String code, @Query("password") String password, @Query("license") String huanxinid, @Query("key") String key, @Query("username") String nick, @Query("mobile") String mobile,@Query("memberId") int memberId,@Query("code")String code2);

    //注册接口新--邮箱
    @POST("api/mobile/member/email-regist.do")
    Observable<Person> register(@Query("username") String username, @Query("password") String password, @Query("validcode") String code, @Query("license") String huanxinid, @Query("email") String mobile,@Query("memberId") int memberId);

    //绑定手机号
    @POST("api/mobile/member/mobile-regist.do")
    Observable<Member> mobileRegis(@Query("mobile") String mobile, @Query("validcode") String code, @Query("password") String password, @Query("license") String huanxinid, @Query("username") String nick,@Query("memberId") int memberId);

    //绑定--第三方登陆
    @POST("connect/mloginbind.do")
    Observable<Person> connectLoginBind(@Query("connectType") String type, @Query("openid") String openid, @Query("username") String username, @Query("password") String password);

    //绑定--第三方注册
    @POST("connect/mregister.do")
    Observable<Person> connectRegisterBind(@Query("connectType") String type, @Query("openid") String openid, @Query("username") String username, @Query("password") String password, @Query("nikename") String nikename, @Query("face") String face,@Query("memberId") int memberId);

    //第三方登陆查询
    @POST("connect/mlogin.do")
    Observable<Person> connectLogin(@Query("connectType") String connectType, @Query("openid") String openid);

    //发送验证码
    @GET("api/mobile/member/send-sms-code.do")
    Observable<ToCart> sendMessage(@Query("mobile") String mobile,@Query("key") String key,@Query("isCheckRegister") int isCheckRegister,@Query("validcode") String validcode);
    //发送验证码新--注册
    @GET("api/mobile/member/send-sms-code-new.do")
    Observable<ToCart> sendMessageNew(@Query("mobile") String mobile,@Query("key") String key,@Query("isCheckRegister") int isCheckRegister);
    //找回密码发送验证码
    @GET("api/mobile/member/send-find-code.do")
    Observable<ToCart> sendpasswordMessage(@Query("mobile") String mobile);

    //valid验证验证码
    @POST("api/mobile/member/valiRegist-code.do")
    Observable<ToCart> validMobile(@Query("mobile") String mobile,@Query("code") String code);
    /**
     * Takes the same mobile and code keys as validMobile but posts to valid_mobile.do instead of
     * valiRegist-code.do. Swapping the two calls keeps the request shape identical while changing
     * which server check runs, so a mix-up would not show up as a client error.
     */
    @POST("api/mobile/member/valid_mobile.do")
    Observable<ToCart> validFindPasswordMobile(@Query("mobile") String mobile, @Query("code") String code);
    //修改密码
    @POST("api/mobile/member/mobile-change-pass.do")
    Observable<ToCart> mobileChangePassword(@Query("mobile") String mobile, @Query("mobilecode") String mobilecode, @Query("password") String password);

    //删除地址
    @DELETE("api/mobile/address/delete/{addr_id}.do")
    Observable<ToCart> deleteAddress(@Path("addr_id") int addrId);

    //获取默认地址
    @GET("api/mobile/address/default.do")
    Observable<AdressDefault> getDeaultAddress();

    //城市选择
    @GET("api/mobile/address/region-list/{parentid}.do")
    Observable<CityBean> getCityData(@Path("parentid") int parentid);

    //获取商品分类
    @GET("api/mobile/goods/filter.do")
    Observable<GoodsCart> getGoodsCatsData(@QueryMap Map<String, String> map);

    //获取团购商品分类
    @GET("api/mobile/groupbuy-goods/category.do")
    Observable<GroupBuyCatModel> getGroupBuyCat();

    //获取团购商品列表
    @GET("api/mobile/groupbuy-goods/list.do")
    Observable<GroupBuyGoodsModel> getGroupBuyGoods(@Query("page") int page, @Query("catid") int catid);

    //积分兑奖物品分类
    @GET("api/mobile/exchange-goods/category.do")
    Observable<RestfulShell<List<PointMallCatModel>>> getPointMallCat();

    //获取积分兑奖物品列表
    @GET("api/mobile/exchange-goods/list.do")
    Observable<RestfulShell<PointMallGoodsModel>> getPointMallGoods(@Query("page") int page, @Query("catid") int catid);

    //获取发票信息
    @GET("api/mobile/receipt/list.do")
    Observable<ReceiptContentModel> getReceiptContent();
    /**
     * A parameterless GET whose result parses into NewOrderAPI. Like getCartPrice, it relies
     * entirely on server-side state, since nothing is passed to identify an order.
     */
    @GET("api/mobile/order/bonus.do")
    Observable<NewOrderAPI> getBonusInfo();

    //跳转支付参数
    @POST("api/mobile/order-create/trade-with-param.do")
    Observable<RestfulShell<Object>> commitOrder(@Query("source") String client, @QueryMap Map<String, String> map);
    /**
     * Reads checkout data with no arguments, whereas commitOrder sends its own map plus the source
     * key. The result comes back as a bare CheckoutParam rather than inside RestfulShell, so the
     * two responses are parsed with different shapes.
     */
    @GET("api/mobile/order-create/checkout-param.do")
    Observable<CheckoutParam> getCheckoutParam();

    //获取订单
    @GET("api/mobile/order/list.do")
    Observable<OrderResult> getOrderListData(@QueryMap Map<String, String> map);
    //获取订单详情
    @GET("api/mobile/order/detail.do")
    Observable<Order> getOrderDetail(@Query("ordersn") String ordersn);

    //获取物流
    @GET("api/mobile/order/delivery.do")
    Observable<Delivery> getDelivery(@Query("ordersn") String ordersn);

    //支付和配送方式
    @GET("api/mobile/payment/list.do")
    Observable<Payment> getPaymentAndShip(@Query("ordersn") String ordersn);

    /**
     * The plugin id becomes the last path segment before ".do", so an id of "abc" requests
     * api/mobile/payment/abc.do. Because list.do and pay.do sit under the same prefix, an id of
     * "list" or "pay" would resolve to those URLs, and the response would still be parsed as
     * ReturnPayModel.
     */
    @GET("api/mobile/payment/{payment_plugin_id}.do")
    Observable<ReturnPayModel> getReturnPaymentIsOriginal(@Path("payment_plugin_id") String payment_plugin_id);

    //订单支付
    @GET("api/mobile/payment/pay.do")
    Observable<PayData> toPay(@Query("orderid") int orderid, @Query("paymentid") int paymentid);

    //添加喜欢
    @POST("api/mobile/favorite/add.do")
    Observable<LikeModel> addLike(@Query("goodsid") String id);

    //批量加喜欢
    @POST("api/mobile/favorite/batch-add.do")
    Observable<ToCart> addSumLike(@Query("goodsids") String id);

    //删除喜欢
    @POST("api/mobile/favorite/unfavorite.do")
    Observable<LikeModel> delectLike(@Query("goodsid") String id);

    //主页header数据
    @GET("/api/mobile/index/header.do")
    Observable<HeaderEntity> getHomeHeaderData();

    //热门标签的商品
    @GET("api/mobile/goods/listbytag.do")
    Observable<CartHotDataModel> getHotGoods(@Query("page") int page);

    //热门标签/关键字的商品
    @GET("api/mobile/system/hot-keyword.do")
    Observable<HotKeywordModel> getHotKey();

    //领取优惠券
    @GET("api/b2b2c/bonus/receive-bonus.do")
    Observable<ToCart> buyStoreBonus(@Query("store_id") int store_id, @Query("type_id") int type_id);

    //获取Paypal支付信息
    @POST("api/mobile/paypal/onReturn.do")
    Observable<RestfulShell<String>> getPayPal(@Query("paymentId") String paymentId, @Query("tradeType") String tradeType);


    //获取配送方式
    @POST("/api/mobile/order-create/trade/super-logistics.do")
    Observable<SuperLogisticsBean> superLogistics(@Query("shop_source") String orderSn);

    //获取小费
    @POST("/api/mobile/order-create/trade/tips.do")
    Observable<QrCodeBean> tips(@Query("shop_source") String orderSn);

    //获取热门评论
    @GET("api/mobile/comment/hot.do")
    Observable<HotComment> getHotComment(@Query("goodsid") int goodsId);

    //获取评论数量
    @GET("api/mobile/comment/count.do")
    Observable<CommentCount> getCommentCount(@Query("goodsid") int goodsId);

    //发送评论
    @Multipart
    @POST("api/mobile/comment/create.do")
    Observable<ToCart> postComment(@Query("goods_id") int goodid, @Query("grade") int grade, @Query("content") String content, @Part List<MultipartBody.Part> files);
    @POST("api/mobile/comment/create.do")
    Observable<ToCart> postComment(@Body PostCommentModel postCommentModel);
    //只有文字评论
    @Multipart
    @POST("api/mobile/comment/create.do")
    Observable<ToCart> postCommentOnlyFont(@Query("goods_id") int goodid, @Query("grade") int grade, @Query("content") String content, @Part MultipartBody.Part file);
    //新增发票
    @GET("api/shop/member-receipt/add.do")
    Observable<ReceiptModel> addReceipt(@Query("title") String title, @Query("content") String content, @Query("duty") String duty, @Query("type") int type);

    //编辑发票
    @GET("api/shop/member-receipt/edit.do")
    Observable<ToCart> editReceipt(@Query("id") int id, @Query("title") String title, @Query("content") String content, @Query("duty") String duty, @Query("type") int type);

    //获取发票列表
    @GET("api/shop/member-receipt/list.do")
    Observable<ReceiptListModel> getReceiptList();

    //收藏店铺
    @POST("api/mobile/store/collect/{storeid}.do")
    Observable<ToCart> collectStore(@Path("storeid") int storeId);

    //取消收藏店铺
    @POST("api/mobile/store/uncollect/{storeid}.do")
    Observable<ToCart> unCollectStore(@Path("storeid") int storeId);

    //增加购物车的时候保存缓存
    @GET("api/mobile/order-create/cart/shop_source.do")
    Observable<UndateCartCacheBean> updateCartCache(@Query("shop_source") String shopSource);

    //获取购物车的数量
    @GET("api/mobile/order-create/count.do")
    Observable<RestfulShell<Integer>> getCartCount();

    //获取商店里的优惠券
    @GET("api/mobile/store/bonus-list/{storeid}.do")
    Observable<StoreBonus> getStoreBonus(@Path("storeid") int storeid);

    //选中购物车里的商品
    @POST("api/mobile/order-create/cart/seller/{sellerid}.do")
    Observable<ResponseBody> checkStoreGoods(@Path("sellerid") int sellerid, @Query("checked") Integer isCheck);

    //购物车全选
    @POST("api/mobile/order-create/cart.do")
    Observable<ResponseBody> checkAllGoods(@Query("checked") int isCheck);

    //选择促销活动
    @POST("api/mobile/order-create/cart/promotion.do")
    Observable<ToCart> selectPromotion(@Query("sellerid") Integer sellerid, @Query("skuid") Integer skuid, @Query("activity_id") Integer activity_id, @Query("promotion_type") String promotion_type);


    //取消订单
    @POST("api/mobile/order/cancel.do")
    Observable<ToCart> cancelOrder(@Query("ordersn") String ordersn, @Query("reson") String s);

    //确认收货
    @POST("api/mobile/order/rog.do")
    Observable<ToCart> confirmOrder(@Query("ordersn") String ordersn);

    //退单列表
    @GET("api/mobile/aftersale/refund/list.do")
    Observable<BackOrderModel> getBackOrderListData(@Query("page") int offset);

    //退单详情
    @GET("api/mobile/aftersale/refund/detail.do")
    Observable<BackOrderDatail> getBackOrderDetail(@Query("sn") String sn);

    //退货申请
    @POST("api/mobile/aftersale/returned.do")
    Observable<ToCart> confrimCancelGoodsOrder(@Body ReturnedOrder returnedOrder);

    //退款申请
    @POST("api/mobile/aftersale/refund.do")
    Observable<ToCart> confrimCancelMoneyOrder(@Body ReturnedOrder returnedOrder);

    //退款信息
    @GET("api/mobile/aftersale/{order_sn}/refund.do")
    Observable<RestfulShell<RefundInfo>> getRefundInfo(@Path("order_sn") String orderSn, @Query("skuid") String skuid);

    //我的奖励
    @GET("api/mobile/member/bonus.do")
    Observable<Bouns> getBounsList(@Query("page") int page, @Query("type") int type);

    //我的奖励数量
    @GET("api/mobile/member/bonus-count.do")
    Observable<BounsCount> getBounsCount();

    //使用优惠券
    @POST("api/mobile/order-create/cart/{sellerid}/coupon/{couponid}.do")
    Observable<ResponseBody> useBouns(@Path("sellerid") int sellerid, @Path("couponid") int couponid);

    //上传图片
    @POST("api/mobile/file/upload.do")
    @Multipart
    Observable<RestfulShell<String>> uploadFile(@Part MultipartBody.Part file);

    //用户信息
    @GET("api/mobile/member/info.do")
    Observable<Member> getUserMember();

    //获取版本更新信息
    @GET("api/shop/app/get-app-info.do")
    Observable<VersionCheckBean> versionCheck(@Query("appId") int appid);

    //获取健康仓库界面广告数据
    @GET("api/mobile/myh/bannerList.do")
    Observable<HealthBannerBean> getHealthBannerData();

    //获取健康仓库首页商品
    @GET("api/mobile/myh/indexGoodsList.do")
    Observable<HealthStoreGoodsBean> getHealthMainGoods();

    //获取健康仓库商品分类
    @GET("api/mobile/myh/menuList.do")
    Observable<HealthSortBean> getHealthSort();

    //获取健康仓库二级菜单
    @GET("api/mobile/myh/menuCatList.do")
    Observable<HealthStoreCategoryBean> getMenuCatList(@Query("menu_name") String menu_name);

    //获取健康仓库商品
    @GET("api/mobile/myh/menuGoodsList.do")
    Observable<HealthGoodsBean> getHealthGoods(@Query("page_no") int page_no, @Query("menu_name") String menu_name);

    //获取店铺信息
    @GET("api/mobile/store/detail/{storeid}.do")
    Observable<StoreDetil> getStoreInfo(@Path("storeid") int storeid);

    //获取店铺商品
    @GET("api/mobile/goods/shopRecommend.do")
    Observable<RecommendGoodsBean> getStoreGoods(@Query("shop_id") int shop_id, @Query("goods_id") int goods_id);

    //获取商品详情里的推荐商品
    @GET("api/mobile/goods/recommend.do")
    Observable<RecommendGoodsBean> getRecommendGoods(@Query("category_id") int category_id, @Query("goods_id") int goods_id);

    //获取店铺推荐商品
    @GET("api/mobile/store/index-goods/{storeid}.do")
    Observable<StoreIndexGoods> getStoreIndexGoodsData(@Path("storeid") int storeid);

    //获取店铺标签商品
    @GET("api/mobile/store/tag-goods.do")
    Observable<StoreTagGoods> getStoreTagGoods(@Query("storeid") int storeid, @Query("page") int page, @Query("tag") String tag);

    //获取店铺分类
    @POST("api/mobile/store/category/{storeid}.do")
    Observable<StoreCategory> getStoreCategory(@Path("storeid") int storeid);

    //获取店铺某类商品
    @GET("api/mobile/store/goods-list.do")
    Observable<StoreGoodsList> getStoreGoodsList(@QueryMap Map<String, String> map);

    //店铺搜索
    @GET("api/mobile/store/search.do")
    Observable<SearchShop> searchShop(@Query("keyword") String keyword, @Query("page") int page);

    //修改昵称和头像
    @Multipart
    @POST("api/mobile/member/save.do")
    Observable<ToCart> saveUserFace(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);

    //修改密码
    @POST("api/mobile/member/change-password.do")
    Observable<ToCart> editPassword(@Query("oldpass") String oldpass, @Query("password") String password, @Query("repass") String repass);

    //第一次付款请求
    @GET("api/mobile/payment/pay-sign.do")
    Observable<RestfulShell<String>> getPaySign(@Query("sn") String ordersn, @Query("payment_method_id") int payment_method_id, @Query("trade_type") String trade_type, @Query("client_type") String client_type);

    //退出登录
    @GET("api/mobile/member/logout.do")
    Observable<ToCart> loginOut();

    //积分列表
    @GET("api/mobile/member//point-history.do")
    Observable<Point> getPointListData(@Query("page") int offset);

    //创团
    @POST("/api/mobile/collage/create-trade.do")
    Observable<RestfulShell<String>> GBCreateOrder(@QueryMap Map<String, Object> map);

    //拼团商品详情
    @POST("/api/mobile/collage/goods-info.do")
    Observable<GBDetailBean> GBDetail(@Query("goods_id") int goods_id);

    //拼团界面商品
    @POST("/api/mobile/collage/goods-list.do")
    Observable<GroupBookingBean> GBGoods(@Query("page") int page_no);

    //退款
    @POST("/api/mobile/aftersale/refund.do")
    Observable<ToCart> GBPaidOrderRefund();

    //取消未支付的拼团订单
    @POST("/api/mobile/collage/cancel.do")
    Observable<ToCart> GBNoPayOrderCancel(@Query("team_id") int team_id, @Query("collage_id") int goods_id);

    //获取拼团团队详情
    @POST("/api/mobile/collage/team-info.do")
    Observable<GBTeamDetailBean> GBTeamDetail(@QueryMap Map<String, String> map);

    //团队列表
    @POST("/api/mobile/collage/team-list.do")
    Observable<GBTeamListBean> GBTeamList(@QueryMap Map<String, Integer> map);

    //今日拼团商品
    @POST("/api/mobile/collage/goods-today-list.do")
    Observable<GroupBookingBean> GBTodayGoods();

    //拼团订单列表
    @POST("/api/mobile/collage/order-list.do")
    Observable<GBOrderListBean> GBOrderList(@Query("page") int page_no, @Query("team_status") int team_status);

    //二维码
    @POST("/api/shop/member/wallet/qr-code.do")
    Observable<QrCodeBean> QRCode();

    //会员二维码
    @GET("api/shop/member/createQrcode.do")
    Observable<QrCodeBean> getQrCode();

    //会员卡
    @POST("/api/shop/member/membership-card.do")
    Observable<VipCardBean> vipCard();

    //添加银行卡
    @POST("/api/shop/member/wallet/add-bank-card.do")
    Observable<BankAddBean> addBankCard(@QueryMap Map<String, Object> map);

    //add ask buy
    @Multipart
    @POST("/api/shop/member/purchase/add.do")
    Observable<ToCart> addAsking(@QueryMap Map<String, Object> map, @Part List<MultipartBody.Part> file);

    @POST("/api/shop/member/purchase/add.do")
    Observable<ToCart> addAskingWithoutPicture(@QueryMap Map<String, Object> map);

    //ask detail
    @POST("/api/shop/member/purchase/detail.do")
    Observable<AskingDetailBean> askingDetail(@Query("purchase_id") int purchase_id);

    //editAsking
    @Multipart
    @POST("/api/shop/member/purchase/edit.do")
    Observable<ToCart> editAsking(@QueryMap Map<String, Object> map, @Part List<MultipartBody.Part> file);

    /**
     * Mirrors editAsking without the picture parts, the same pairing as addAskingWithoutPicture.
     * The map values follow the same toString conversion, and a null value throws before the
     * request is built.
     */
    @POST("/api/shop/member/purchase/edit.do")
    Observable<ToCart> editAskingWithoutPicture(@QueryMap Map<String, Object> map);

    //AskList
    @POST("/api/shop/member/purchase/list.do")
    Observable<AskingBuyBean> askingList(@QueryMap Map<String, Object> map);

    //refresh
    @POST("/api/shop/member/purchase/refresh.do")
    Observable<ToCart> askingRefresh(@Query("purchase_id") int purchase_id);

    //update asking
    @POST("/api/shop/member/purchase/update-status.do")
    Observable<ToCart> askingStatusUpdate(@Query("purchase_id") int purchase_id, @Query("status") int status);

    //U车 -- my wallet detail
    @POST("/api/shop/member/wallet/info.do")
    Observable<WalletDetailBean> myWallet();

    //我的分红记录
    @POST("/api/shop/member/wallet/dividend-list.do")
    Observable<DividendBean> myDividendList(@Query("pageNo") int page_no);

    //我的团队
    @POST("/api/shop/member/wallet/team-list.do")
    Observable<TeamBean> myTeamList(@Query("pageNo") int page_no);

    //我的提现记录
    @POST("/api/shop/member/wallet/withdraw-list.do")
    Observable<WithdrawBean> myWithdrawList(@Query("pageNo") int page_no);

    //U车 -- 在线加载提现次数
    @POST("/api/shop/member/wallet/withdraw-loading.do")
    Observable<WithdrawLoadingBean> withdrawLoading();

    //U车 -- 要求提现
    @POST("/api/shop/member/wallet/add-withdraw.do")
    Observable<WithdrawLoadingBean> applyWithdraw(@Query("card_id") int card_id, @Query("withdraw_money") double withdraw_money);

    //U车 -- 提现详情
    @POST("/api/shop/member/wallet/withdraw-info.do")
    Observable<WithdrawDetailBean> withdrawDetail(@Query("withdraw_id") int withdraw_id);


    //U车 -- bankcard 列表
    @POST("/api/shop/member/wallet/bank-card-list.do")
    Observable<BankBean> bankCardList();

    //U车 -- selectable bank list
    @POST("/api/shop/member/wallet/bank-list.do")
    Observable<SelectableBankBean> selectableBankList();

    //U车 -- bankcard编辑
    @POST("/api/shop/member/wallet/bank-card-edit.do")
    Observable<BankAddBean> bankCardEdit(@Query("card_id") int card_id);

    //U车 -- bankcard 删除
    @POST("/api/shop/member/wallet/bank-card-del.do")
    Observable<BankAddBean> bankCardDelete(@Query("card_id") int card_id);

    //U车 -- 求购分类
    @POST("/api/shop/member/purchase/tag-list.do")
    Observable<AskingCategoryBean> issueAskingCategory();

    //U车 -- 推荐商家
    @POST("/api/shop/member/purchase/recommend-seller.do")
    Observable<RecommendAskingBean> recommendAskingList(@Query("tag") String tag);

    //判断是否登录
    @POST("api/mobile/member/is-login2.do")
    Observable<IsLoginModel> isLogin(@Query("token") String token);

    //生成推广短链接
    @GET("api/fenxiao/su/user-short-url.do")
    Observable<RestfulShell<Object>> buildShortUrl();

    //get child user
    @GET("api/fenxiao/distributor/list.do")
    Observable<FenXiaoChildUserBean> getFenXiaoChildUsers(@Query("page") int pageContext);

    //get super USER
    @GET("api/fenxiao/distributor/obtain-superior.do")
    Observable<FenXiaoSuperUserBean> getFenxiaoSuperUser();

    /**
     * The withdrawable amount arrives as a Double inside RestfulShell. If the converter leaves
     * that field null, unboxing it into a double would throw a NullPointerException, so callers
     * should check it before arithmetic.
     */
    @GET("api/fenxiao/withdraw/extraction-member.do")
    Observable<RestfulShell<Double>> getFenXiaoMoney();

    /**
     * The amount is a String and is sent as given, so its formatting, for example "100.50" versus
     * "100.5", is decided by the caller. applyWithdraw in the wallet section sends its amount as a
     * double instead. A null remark is dropped from the query rather than sent empty.
     */
    @POST("api/fenxiao/withdraw/apply-withdraw.do")
    Observable<RestfulShell<Object>> getMoneyForFenXiao(@Query("apply_money") String money, @Query("remark") String content);

    /**
     * Reads with no arguments, so the setting returned depends only on server-side state. The
     * result is a FenXiaoSettingBean inside RestfulShell.
     */
    @GET("api/fenxiao/withdraw/get-withdraw-details.do")
    Observable<RestfulShell<FenXiaoSettingBean>> getFenXiaoSetting();

    /**
     * All four bank fields go into the query string of the POST with no body. Any field that is
     * null is omitted rather than sent blank, so the server receives fewer keys instead of empty
     * values.
     */
    @POST("api/fenxiao/withdraw/save-withdraw-way.do")
    Observable<RestfulShell<Object>> saveFenXiaoSetting(@Query("bankName") String bankName, @Query("name") String name, @Query("bankCard") String bankCard, @Query("openingBank") String openingBank);

    /**
     * Paged by the "page" key like the other history lists. The result is a List inside
     * RestfulShell, so a page past the end may arrive as an empty or absent list that callers need
     * to check before indexing.
     */
    @GET("api/fenxiao/withdraw/extraction-recording.do")
    Observable<RestfulShell<List<FenXIaoHistoryListBean>>> getFenXiaoHistory(@Query("page") int page);

    /**
     * apply_id is a primitive int, so it is always sent; passing 0 still produces apply_id=0
     * rather than omitting the key.
     */
    @GET("api/fenxiao/withdraw/extraction-details.do")
    Observable<RestfulShell<FenXiaoHistoryDetailBean>> getFenXiaoHistoryDetail(@Query("apply_id") int apply_id);

    /**
     * member_id is a boxed Integer, so passing null drops the key and requests settlement-sheet.do
     * with no query, while passing 7 sends member_id=7. The response is a list of
     * FenXiaoPerformance inside RestfulShell, not the FenXiaoOrderWithMe type the method name
     * suggests.
     */
    @GET("api/fenxiao/performance/settlement-sheet.do")
    Observable<RestfulShell<List<FenXiaoPerformance>>> getFenXiaoSheetOrderWithMe(@Query("member_id") Integer member_id);


    /**
     * Follows the same nullable member_id rule as the settlement-sheet call, but the response is a
     * single FenXiaoPerformance rather than a list. The two calls therefore need different
     * handling of the RestfulShell payload.
     */
    @GET("api/fenxiao/performance/my-performance.do")
    Observable<RestfulShell<FenXiaoPerformance>> getMyPerformance(@Query("member_id") Integer member_id);


    /**
     * Takes an order sn and a bill id. getFenXiaoReturnOrderWithMe below uses the identical
     * parameter pair and response type, so only the endpoint separates related orders from refund
     * orders. A null sn is omitted, while bill_id, being an int, is always present.
     */
    @GET("api/fenxiao/performance/related-orders-with-me.do")
    Observable<FenXiaoOrderWithMe> getFenXiaoOrderWithMe(@Query("sn") String sn, @Query("bill_id") int bill_id);

    /**
     * Counterpart of getFenXiaoOrderWithMe that queries refund-order.do. Results parse into the
     * same FenXiaoOrderWithMe model, so a caller cannot tell the two sources apart from the type
     * alone.
     */
    @GET("api/fenxiao/performance/refund-order.do")
    Observable<FenXiaoOrderWithMe> getFenXiaoReturnOrderWithMe(@Query("sn") String sn, @Query("bill_id") int bill_id);

    /**
     * All three parameters are nullable, and any null one is left out. A call with only
     * activity_id set, say 12, therefore produces api/mobile/promotion/get.do?activity_id=12 with
     * no shop_id or type keys.
     */
    @GET("api/mobile/promotion/get.do")
    Observable<ActivityDetailModel> getPromotionDetail(@Query("activity_id") Integer activity_id, @Query("shop_id") Integer shop_id, @Query("type") String type);

    /**
     * Addresses the promotion by goods id in the path rather than by activity id in the query, so
     * goods 301 requests api/mobile/promotion/get/301.do. The response is a GoodsPromotionDetail
     * instead of the ActivityDetailModel returned by getPromotionDetail.
     */
    @GET("api/mobile/promotion/get/{goods_id}.do")
    Observable<GoodsPromotionDetail> getPromotionWithGoodsid(@Path("goods_id") int goodsId);

}
