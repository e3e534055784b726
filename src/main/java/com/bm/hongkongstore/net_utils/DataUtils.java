/*
 * Wraps the shop client's REST calls as static methods that take a Get callback. Each method
 * builds the request arguments, calls the shared API_SERVICE for an rx Observable and applies
 * ThreadFromUtils' default scheduler transformer. It then subscribes an anonymous observer that
 * reports the outcome through the callback. Most replies carry a result code: 1 leads to Success
 * and any other value to Errors, carrying the server's message or a fixed text. Transport failures
 * arrive in onError, which usually logs, shows a short toast for retrofit HttpException and
 * forwards the throwable. Some methods first fill form maps, join id lists or MD5-encode secrets,
 * and a few reshape the reply (an Integer into ToCart, bytes into a Bitmap) before the callback
 * sees it.
 */
package com.bm.hongkongstore.net_utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bm.hongkongstore.application.Application;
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
import com.bm.hongkongstore.model.Bonus;
import com.bm.hongkongstore.model.Bouns;
import com.bm.hongkongstore.model.BounsCount;
import com.bm.hongkongstore.model.CartHotDataModel;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.model.CartTotal;
import com.bm.hongkongstore.model.CityBean;
import com.bm.hongkongstore.model.CommentCount;
import com.bm.hongkongstore.model.Delivery;
import com.bm.hongkongstore.model.DividendBean;
import com.bm.hongkongstore.model.Favorite;
import com.bm.hongkongstore.model.GBDetailBean;
import com.bm.hongkongstore.model.GBOrderListBean;
import com.bm.hongkongstore.model.GBTeamDetailBean;
import com.bm.hongkongstore.model.GBTeamListBean;
import com.bm.hongkongstore.model.GoodSingle;
import com.bm.hongkongstore.model.GoodSpec;
import com.bm.hongkongstore.model.Goods;
import com.bm.hongkongstore.model.GoodsCart;
import com.bm.hongkongstore.model.GoodsComment;
import com.bm.hongkongstore.model.GoodsGallery;
import com.bm.hongkongstore.model.GoodsIdFromBarCodeBean;
import com.bm.hongkongstore.model.GoodsOrBrandMoreListModel;
import com.bm.hongkongstore.model.GroupBookingBean;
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
import com.bm.hongkongstore.model.MyOrder;
import com.bm.hongkongstore.model.NewOrderAPI;
import com.bm.hongkongstore.model.Order;
import com.bm.hongkongstore.model.OrderResult;
import com.bm.hongkongstore.model.PayData;
import com.bm.hongkongstore.model.Payment;
import com.bm.hongkongstore.model.Person;
import com.bm.hongkongstore.model.Point;
import com.bm.hongkongstore.model.QrCodeBean;
import com.bm.hongkongstore.model.Receipt;
import com.bm.hongkongstore.model.ReceiptContentModel;
import com.bm.hongkongstore.model.ReceiptListModel;
import com.bm.hongkongstore.model.ReceiptModel;
import com.bm.hongkongstore.model.RecommendAskingBean;
import com.bm.hongkongstore.model.RecommendGoodsBean;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.model.ReturnedOrder;
import com.bm.hongkongstore.model.SearchShop;
import com.bm.hongkongstore.model.SelectableBankBean;
import com.bm.hongkongstore.model.ShipModel;
import com.bm.hongkongstore.model.SortSun;
import com.bm.hongkongstore.model.Sorts;
import com.bm.hongkongstore.model.StoreBonus;
import com.bm.hongkongstore.model.StoreCategory;
import com.bm.hongkongstore.model.StoreDetil;
import com.bm.hongkongstore.model.StoreGoodsList;
import com.bm.hongkongstore.model.StoreIndexGoods;
import com.bm.hongkongstore.model.StoreSearchModel;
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
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.wxapi.MD5Util;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 网络数据更新
 */
public class DataUtils {
    /**
     * Created once, when the class is first initialised, from the NetServiceFactory singleton and
     * the application context. Every method below reads this one static field, so reassigning it
     * changes where all later requests go. It is public and not final, so any class can replace
     * it.
     */
    public static ApiService API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());

    /**
     * Callback contract shared by every request method. Success gets the payload, which is the
     * whole response object in most methods and an unwrapped part of it in a few. Errors gets
     * either the transport throwable or a new Throwable built from the server's message or a fixed
     * text.
     */
    public interface Get<T> {
        /**
         * Called from onNext. Which object arrives depends on the method: a whole response bean, a
         * RestfulShell, or just its data, count or message.
         */
        void Success(T t);

        /**
         * Called with the original throwable for transport failures, or with a new Throwable for
         * refused replies. Several methods below skip this call for HttpException, so callers
         * cannot rely on getting either callback.
         */
        void Errors(Throwable throwable);
    }

    /**
     * Generic path for any Observable whose element extends BaseData; getResult and getMessage
     * from BaseData are all it needs. Unlike the hand-written methods below, it logs nothing.
     * Every transport failure reaches the caller as a new Throwable with the text NetError, so the
     * original type, status code and message are dropped.
     */
    public static <T extends BaseData> void easyGet(Observable<T> observable, final Get<T> get) {
        // subscribe wraps the Subscriber in RxJava 1's SafeSubscriber. If Success throws inside
        // onNext, that exception is routed to onError, so the caller can then also receive
        // Errors("NetError").
        observable.compose(ThreadFromUtils.defaultSchedulers()).subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The incoming exception is not logged or chained as a cause, so callers see only
                // the fixed text.
                get.Errors(new Throwable("NetError"));
            }

            @Override
            public void onNext(T t) {
                // Result 1 is the success code used throughout this class; any other value is
                // treated as a refusal.
                if (t.getResult() == 1) {
                    get.Success(t);
                } else {
                    // The server message is wrapped as-is; a null message gives a Throwable whose
                    // getMessage is null.
                    get.Errors(new Throwable(t.getMessage()));
                }
            }
        });

    }


    // 获取购物车数目
    public static void getCartCount(final Get<ToCart> get) {
        // The endpoint answers with a RestfulShell<Integer>. The count is copied into a new
        // ToCart, so callers receive the same type as the other cart operations. Example: data 5
        // leads to a ToCart whose count is 5, passed to Success.
        API_SERVICE.getCartCount().compose(ThreadFromUtils.<RestfulShell<Integer>>defaultSchedulers()).subscribe(new Observer<RestfulShell<Integer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // String concatenation prints a null message or cause as the text "null", so this
                // log call does not throw when either is missing.
                Log.e("Net", e.getMessage() + e.getCause() + "获取购物车数量");

                ThrowableExtension.printStackTrace(e);
                // Retrofit raises HttpException for non-2xx responses, and its message holds the
                // status code and reason shown in the toast. The same throwable still goes on to
                // Errors afterwards.
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Reached for every failure type, including HTTP ones, so the caller always learns
                // of a transport failure here.
                get.Errors(e);
            }

            @Override
            public void onNext(RestfulShell<Integer> integerBaseData) {
                // Only a result of 1 builds the ToCart. No other field of the shell is copied, so
                // the result code and message are not visible to Success.
                if (integerBaseData.getResult() == 1) {
                    ToCart toCart = new ToCart();
                    // getData is the count itself; nothing else from the shell is kept in the new
                    // object.
                    toCart.setCount(integerBaseData.getData());
                    get.Success(toCart);
                } else {
                    // The "" + prefix turns a null server message into the text "null", so the
                    // Throwable always has a non-null message.
                    get.Errors(new Throwable("" + integerBaseData.getMessage()));
                }
            }
        });
    }

    // 获取购物车数据
    public static void getCartData(String cart_id, final Get<ArrayList<CartModel>> get) {
        // cart_id goes to getCart unchanged. Only the unwrapped ArrayList reaches Success, so the
        // caller cannot see the shell's result code or message.
        API_SERVICE.getCart(cart_id).compose(ThreadFromUtils.<RestfulShell<ArrayList<CartModel>>>defaultSchedulers()).subscribe(new Observer<RestfulShell<ArrayList<CartModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Logs only the message, without the cause, unlike most other methods.
                Log.e("Net", e.getMessage() + "获取购物车数据");

                ThrowableExtension.printStackTrace(e);
                // No toast here, unlike getCartCount. A failed cart load only prints the stack
                // trace and calls Errors.
                get.Errors(e);
            }

            @Override
            public void onNext(RestfulShell<ArrayList<CartModel>> cartModels) {
                // A shell with result 1 but null data would pass null to Success; the list is not
                // checked here.
                if (cartModels.getResult() == 1) {
                    // The list is handed over as received from the shell, with no copy made here.
                    get.Success(cartModels.getData());
                } else {
                    get.Errors(new Throwable("" + cartModels.getMessage()));
                }
            }
        });
    }

    // 从购物车删除指定商品
    public static void deleteCartGoods(ArrayList<Integer> object, final Get<ToCart> get) {
        // Builds a comma-separated id list with no trailing comma. Example: [3, 7, 9] gives
        // "3,7,9". An empty list leaves "" and the request is still sent, and a null element is
        // appended as "null".
        String result = "";
        // Iteration follows the list's own order, so the ids appear in the string in that order.
        for (Integer str : object) {
            // The empty accumulated string marks the first element, which is added without a
            // leading comma.
            if (result.equals("")) {
                result += str;

            } else {
                result += "," + str;
            }
        }
        // The whole joined string is one argument to deleteGoods, and the ToCart reply's result
        // code decides the callback.
        API_SERVICE.deleteGoods(result).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This failure path shows no toast and prints no stack trace; it logs and forwards
                // only.
                Log.e("Net", e.getMessage() + e.getCause() + "删除购物车的商品");

                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                // A ToCart with result 1 is passed on whole, including its message.
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable("" + toCart.getMessage()));
                }
            }
        });
    }

    // 购物车选择商品
    public static void checkCartGoods(int id, boolean select, final Get<ToCart> get) {
        // Converts the boolean into the 0/1 flag the endpoint expects: true sends 1 and false
        // sends 0.
        int be = 0;
        if (select) {
            be = 1;
        }
        // id names the cart entry to toggle; be carries the flag computed above.
        API_SERVICE.checkItem(id, be).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // HTTP failures get no toast here; every throwable goes straight to Errors.
                Log.e("Net", e.getMessage() + e.getCause() + "选择购物车商品");
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                // Refusals carry the server message with the "" + prefix, so a null message
                // becomes "null".
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable("" + toCart.getMessage()));
                }
            }
        });
    }

    // 购物车商品全选
    public static void checkAllGoods(boolean select, final Get<ResponseBody> get) {
        // Same mapping as checkCartGoods: select true sends 1, false sends 0, applied to every
        // item at once.
        int be = 0;
        if (select) {
            be = 1;
        }
        // The raw ResponseBody goes to Success without any result-code check. A 2xx reply carrying
        // a failure envelope therefore still reaches Success, and the caller must read the body to
        // tell.
        API_SERVICE.checkAllGoods(be).compose(ThreadFromUtils.<ResponseBody>defaultSchedulers()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "全选购物车商品");

                // The toast is shown before Errors, so the user sees the status even if the caller
                // ignores the callback.
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The body is passed unread; as an OkHttp ResponseBody it can be consumed only
                // once, so the caller must read it a single time.
                get.Success(responseBody);
            }
        });
    }

    // 选择购物车中一个店铺的商品
    public static void checkStoreGoods(int object, boolean select, final Get<ResponseBody> get) {
        // The boolean becomes the same 0/1 flag; object is sent as the first argument of
        // checkStoreGoods.
        int be = 0;
        if (select) {
            be = 1;
        }
        // object is passed unchanged to checkStoreGoods together with the flag.
        API_SERVICE.checkStoreGoods(object, be).compose(ThreadFromUtils.<ResponseBody>defaultSchedulers()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The log text names this operation so its failures can be told apart in the log.
                Log.e("Net", e.getMessage() + e.getCause() + "选择购物车中一个店铺的商品");
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // As with checkAllGoods, any 2xx response counts as success whatever its content.
                get.Success(responseBody);
            }
        });
    }

    //  更改购物车中可凑满减的商品
    public static void selectPromation(Integer storeid, Integer idContainer, Integer bonusid, String type, final Get<ToCart> get) {
        // The four boxed arguments are passed exactly as given, so a null Integer reaches the
        // service unchanged. type is a free String, chosen by the caller.
        API_SERVICE.selectPromotion(storeid, idContainer, bonusid, type).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The log label here repeats the one used by checkStoreGoods, so log lines from
                // the two methods read the same.
                Log.e("Net", e.getMessage() + e.getCause() + "选择购物车中一个店铺的商品");
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                // No result-code check: a ToCart whose result is not 1 is still delivered to
                // Success, and the caller must inspect it.
                get.Success(toCart);
            }
        });
    }

    // 更改购物车中商品的数量
    public static void UpdataCartGoodsNum(int index, int count, final Get<ToCart> get) {

        // index and count go straight to upCartNum. Nothing here checks their range, so zero or
        // negative counts are left to the server to accept or refuse.
        API_SERVICE.upCartNum(index, count).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "更改购物车中商品数目");

                // An HttpException only shows a toast and returns, so the caller gets no callback
                // at all for an HTTP failure. Code waiting for Success or Errors, for example to
                // hide a progress view, will not hear back. Other throwables still reach Errors.
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    // This early return is what keeps Errors from running for HTTP failures.
                    return;
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                // A refused update reports the server message; the cart count shown by the caller
                // is not changed here.
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {

                    get.Errors(new Throwable("" + toCart.getMessage()));
                }
            }
        });
    }

    // 购物车总价格
    public static void getCartTotal(final Get<CartTotal> get) {
        // The caller receives the CartTotal unwrapped from the RestfulShell, not the shell itself.
        API_SERVICE.getCartPrice().compose(ThreadFromUtils.<RestfulShell<CartTotal>>defaultSchedulers()).subscribe(new Observer<RestfulShell<CartTotal>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This log line includes the cause as well as the message, with a label naming the
                // cart total.
                Log.e("Net", e.getMessage() + e.getCause() + "获取购物车商品总价");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                get.Errors(e);
            }

            @Override
            public void onNext(RestfulShell<CartTotal> cartTotalRestfulShell) {
                // Result 1 hands over getData; otherwise the shell's message is wrapped with the
                // "" + prefix.
                if (cartTotalRestfulShell.getResult() == 1) {
                    get.Success(cartTotalRestfulShell.getData());
                } else {
                    get.Errors(new Throwable("" + cartTotalRestfulShell.getMessage()));
                }
            }
        });
    }

    //购物车热卖商品
    public static void getCartHotGoods(int page, final Get<CartHotDataModel> get) {
        // page is passed through as the paging index. The whole CartHotDataModel, not just its
        // list, goes to Success.
        API_SERVICE.getHotGoods(page).compose(ThreadFromUtils.<CartHotDataModel>defaultSchedulers()).subscribe(new Observer<CartHotDataModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "购物车热卖");

                // The stack trace is printed through the desugar runtime's ThrowableExtension
                // helper rather than Throwable itself.
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                get.Errors(e);
            }

            @Override
            public void onNext(CartHotDataModel cartHotDataModel) {
                if (cartHotDataModel.getResult() == 1) {
                    get.Success(cartHotDataModel);
                } else {

                    // The message is wrapped without the "" + prefix, so a null server message
                    // yields a Throwable whose getMessage is null.
                    get.Errors(new Throwable(cartHotDataModel.getMessage()));
                }
            }
        });
    }

    // 去支付
    public static void toPay(int order_id, int payment_type, final Get<PayData> get) {
        // order_id and payment_type are forwarded as given. Which payment_type values the server
        // accepts is not checked here.
        API_SERVICE.toPay(order_id, payment_type).compose(ThreadFromUtils.<PayData>defaultSchedulers()).subscribe(new Observer<PayData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Logged under the tag Netpay instead of Net, so payment failures can be filtered
                // separately.
                Log.e("Netpay", e.getMessage() + e.getCause() + "去支付");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                get.Errors(e);
            }

            @Override
            public void onNext(PayData payData) {
                // PayData reaches Success with no result-code check, so the caller must decide
                // whether the returned payment data can be used.
                get.Success(payData);
            }
        });
    }

    // 获取订单商品价格
    public static void getOrderPrice(final Get<Total> get) {
        // The request takes no arguments from the caller; the Total reply's result code decides
        // the callback.
        API_SERVICE.getOrderPrice().compose(ThreadFromUtils.<Total>defaultSchedulers()).subscribe(new Observer<Total>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取订单价格");
                ThrowableExtension.printStackTrace(e);
                // No toast on this path; failures are logged, traced and forwarded only.
                get.Errors(e);
            }

            @Override
            public void onNext(Total total) {
                // Only a result of 1 delivers the Total; otherwise its message, possibly null, is
                // wrapped directly.
                if (total.getResult() == 1) {
                    get.Success(total);
                } else {

                    get.Errors(new Throwable(total.getMessage()));
                }
            }
        });
    }

    // 获取支付和物流
    public static void getPayShipData(String object, final Get<Payment> get) {

        // object is the single argument to getPaymentAndShip and is passed unchanged.
        API_SERVICE.getPaymentAndShip(object).compose(ThreadFromUtils.<Payment>defaultSchedulers()).subscribe(new Observer<Payment>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取支付快递信息");
                ThrowableExtension.printStackTrace(e);
                // Transport failures are forwarded without a toast.
                get.Errors(e);
            }

            @Override
            public void onNext(Payment payment) {
                // On result 1 the whole Payment object, holding both payment and shipping data,
                // goes to Success.
                if (payment.getResult() == 1) {
                    get.Success(payment);
                } else {
                    // A refused reply is reported with a fixed text instead of the server message,
                    // so the caller cannot tell why the server refused.
                    get.Errors(new Throwable("支付方式获取失败"));
                }

            }
        });
    }

    // 获取优惠券信息
    public static void getBonusInfo(final Get<Bonus> get) {

        // The service returns a NewOrderAPI, but callers receive a new Bonus built from it. Only
        // the bonus list is carried over.
        API_SERVICE.getBonusInfo().compose(ThreadFromUtils.<NewOrderAPI>defaultSchedulers()).subscribe(new Observer<NewOrderAPI>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取优惠券信息");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(NewOrderAPI bonusInfo) {
                if (bonusInfo.getResult() == 1) {
                    // The new Bonus starts empty, so the result is set to 1 here; callers that
                    // check bonus.getResult() then see success.
                    Bonus bonus = new Bonus();
                    // The success message is a fixed text, not the one the server sent.
                    bonus.setResult(1);
                    bonus.setMessage("获取成功");
                    // The list from getBounsList is stored as received, so an absent list stays
                    // null.
                    bonus.setData(bonusInfo.getBounsList());
                    get.Success(bonus);
                } else {
                    // A refused reply keeps the server message, prefixed with "" + so that null
                    // becomes "null".
                    get.Errors(new Throwable("" + bonusInfo.getMessage()));
                }
            }
        });
    }

    // 获取对应类型的优惠券数目
    public static void getBounsCount(final Get<BounsCount> get) {
        // getBounsCount takes no arguments; the whole BounsCount, with its per-type counts, goes
        // to Success on result 1.
        API_SERVICE.getBounsCount().compose(ThreadFromUtils.<BounsCount>defaultSchedulers()).subscribe(new Observer<BounsCount>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取优惠券数目");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(BounsCount bounsCount) {
                // A count reply with result 1 is delivered whole; the counts themselves are not
                // read here.
                if (bounsCount.getResult() == 1) {
                    get.Success(bounsCount);
                } else {
                    get.Errors(new Throwable("" + bounsCount.getMessage()));
                }
            }
        });
    }

    // 获取对应类型的优惠券
    public static void getBounsListData(int page, int type, final Get<Bouns> get) {
        // page and type are forwarded as given. The reply type is Bouns, which differs from the
        // Bonus that getBonusInfo builds.
        API_SERVICE.getBounsList(page, type).compose(ThreadFromUtils.<Bouns>defaultSchedulers()).subscribe(new Observer<Bouns>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取优惠券列表");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(Bouns bouns) {
                // On result 1 the whole Bouns page is delivered; an empty page is still a success.
                if (bouns.getResult() == 1) {
                    get.Success(bouns);
                } else {
                    get.Errors(new Throwable("" + bouns.getMessage()));
                }
            }
        });
    }

    // 更改快递优惠券
    public static void changeShop(int store_id, int type_id, int regionid, int bonus_id, final Get<ShipModel> get) {
        // The service takes a String map, so every int is turned into text with + "". Example:
        // store_id 12, type_id 3, regionid 440, bonus_id 0 become {store_ids: "12", type_ids: "3",
        // bonus_ids: "0", regionid: "440"}. The keys are plural although each holds one id.
        Map<String, String> map = new HashMap<>();
        // bonus_id 0 is sent as "0" like any other value; no id is ever left out of the map.
        map.put("store_ids", store_id + "");
        map.put("type_ids", type_id + "");
        map.put("bonus_ids", bonus_id + "");
        map.put("regionid", regionid + "");
        // The map is sent as-is, and the ShipModel's result code decides the callback.
        API_SERVICE.changesShip(map).compose(ThreadFromUtils.<ShipModel>defaultSchedulers()).subscribe(new Observer<ShipModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "更改快递优惠券");
                // The toast is shown for HTTP failures only; other errors are forwarded without
                // one.
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ShipModel shipModel) {
                // On result 1 the whole ShipModel, with the updated shipping and discount figures,
                // goes to Success.
                if (shipModel.getResult() == 1) {
                    get.Success(shipModel);
                } else {
                    get.Errors(new Throwable("" + shipModel.getMessage()));
                }
            }
        });
    }

    // 获取默认地址
    public static void getDefaultAddress(final Get<AdressDefault> get) {
        // No arguments. The whole AdressDefault goes to Success on result 1, so callers read its
        // data bean themselves.
        API_SERVICE.getDeaultAddress().compose(ThreadFromUtils.<AdressDefault>defaultSchedulers()).subscribe(new Observer<AdressDefault>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取默认地址");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(AdressDefault adressDefault) {
                // A successful reply with no data is still passed on; the data bean is not checked
                // here.
                if (adressDefault.getResult() == 1) {

                    get.Success(adressDefault);
                } else {

                    get.Errors(new Throwable("" + adressDefault.getMessage()));
                }
            }
        });
    }


    // 获取地址列表
    public static void getAddressList(final Get<AdressList> get) {
        // No arguments. The whole AdressList goes to Success when its result is 1.
        API_SERVICE.getAddressList().compose(ThreadFromUtils.<AdressList>defaultSchedulers()).subscribe(new Observer<AdressList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取地址列表");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(AdressList adressList) {
                // An empty list with result 1 still counts as success.
                if (adressList.getResult() == 1) {
                    get.Success(adressList);
                } else {
                    // The "error=" prefix becomes part of the message the caller receives, so UI
                    // that shows getMessage directly will display it too.
                    get.Errors(new Throwable("error=" + adressList.getMessage()));
                }
            }
        });
    }


    // 提交订单
    public static void commitOrder(int bonus_id, String cart_ids, String payment_id, String address_id, String receive_time, String content, Receipt receipt, final Get<RestfulShell<Object>> get) {
        // A raw HashMap lets Integer and String values share one map; how each is serialised is up
        // to the commitOrder declaration in ApiService. Note that bonus_id is stored under the key
        // type, and payment_id under paymentType.
        Map map = new HashMap();
        // The key type carries the bonus_id argument, not a receipt or order type.
        map.put("type",bonus_id);
        // payment_id, addressId, receive_time and remark are stored as given, so null values go
        // into the map as null.
        map.put("paymentType",payment_id);
        map.put("addressId",address_id);
        map.put("receive_time",receive_time);
        map.put("remark",content);
        // receiptType is added whenever a Receipt object is given, even when its type is 0 and no
        // receipt is requested.
        if (receipt != null) {
            map.put("receiptType",receipt.getType());


            // A diagnostic log that uses the receipt title as the log tag and joins content and
            // type into the message.
            Log.e(receipt.getTitle(), receipt.getContent()+"asdad"+receipt.getType());
        }
        // A receipt is requested only when one is given and its type is above 0. Otherwise
        // need_receipt is "no" and no title, content or duty fields are sent.
        if(receipt != null && receipt.getType()>0){

            // A non-empty duty selects a company receipt with the caller's title. A null or ""
            // duty selects a personal receipt with a fixed title. Example: duty "X1" and type 2
            // send COMPANY with receipt.title; duty "" and type 2 send PERSON.
            if(receipt.getDuty()!=null&&!receipt.getDuty().equals("")){
                map.put("receipt.type","COMPANY");
                map.put("receipt.title",receipt.getTitle());
            }else {
                // For a personal receipt the caller's title is ignored and replaced by the fixed
                // text.
                map.put("receipt.type","PERSON");
                map.put("receipt.title","个人");
            }

            // need_receipt is "yes" only in this branch; every other case sends "no".
            map.put("receipt.need_receipt","yes");
            map.put("receipt.content",receipt.getContent());
            // An empty duty, as AndroidUtils.isEmpty judges it, is sent as ""; otherwise the duty
            // value itself is sent.
            map.put("receipt.duty_invoice", AndroidUtils.isEmpty(receipt.getDuty())?"":receipt.getDuty());
        }else{
            map.put("receipt.need_receipt","no");
        }

        // cart_ids travels as its own argument and everything else travels in the map. The reply
        // goes to Success with no result-code check.
        API_SERVICE.commitOrder(cart_ids, map).compose(ThreadFromUtils.<RestfulShell<Object>>defaultSchedulers()).subscribe(new Observer<RestfulShell<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The try/catch covers the logging, the toast and the caller's Errors. If any of
                // these throws, the caller receives a second Errors call with a fixed text instead
                // of the exception escaping onError.
                try {
                    Log.e("Net", e.getMessage() + e.getCause() + "提交订单");
                    if (e instanceof HttpException) {
                        Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // If the caller's own Errors throws, control falls to the catch and Errors
                    // runs again with the fixed message.
                    get.Errors(e);
                } catch (Exception e1) {
                    // This fixed message replaces the original throwable, whose details are then
                    // lost.
                    get.Errors(new Throwable("异常处理失败！"));
                }

            }

            @Override
            public void onNext(RestfulShell<Object> order) {
                // The RestfulShell itself reaches Success, so checking the result code is left to
                // the caller.
                get.Success(order);
            }
        });

    }

    // 删除地址
    public static void deleteAddress(int object, final Get<ToCart> get) {
        // object is the address id passed to deleteAddress; a refused deletion reports the server
        // message.
        API_SERVICE.deleteAddress(object).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The toast below covers HTTP failures only; there is no stack-trace print on this
                // path.
                Log.e("Net", e.getMessage() + e.getCause() + "删除地址");
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart cart) {
                // Only result 1 counts as a successful deletion; the caller refreshes its list
                // from there.
                if (cart.getResult() == 1) {
                    get.Success(cart);
                } else {
                    get.Errors(new Throwable("" + cart.getMessage()));
                }
            }
        });
    }

    /**
     * Sends one id to getCityData and delivers the whole CityBean on result 1, or its message with
     * the "" + prefix otherwise. HTTP failures also show a toast.
     */
    public static void getCityData(int id, final Get<CityBean> get) {

        API_SERVICE.getCityData(id).compose(ThreadFromUtils.<CityBean>defaultSchedulers()).subscribe(new Observer<CityBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取城市");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(CityBean cityBean) {
                if (cityBean.getResult() == 1) {
                    get.Success(cityBean);
                } else {
                    get.Errors(new Throwable("" + cityBean.getMessage()));
                }
            }
        });
    }

    // 编辑地址
    public static void editAddress(AdressDefault.DataBean data, final Get<ToCart> get) {
        // Builds the edit form from the data bean, turning numeric ids into text, so province_id
        // 19 becomes "19". addr_id names the record being edited, and def carries getDef_addr.
        Map<String, String> map = new HashMap<>();
        map.put("name", data.getName());
        map.put("mobile", data.getMobile());
        map.put("province_id", data.getProvince_id() + "");
        map.put("city_id", data.getCity_id() + "");
        map.put("addr", data.getAddr());
        map.put("addr_id", data.getAddr_id() + "");
        // The default flag is sent as text, for example a def_addr of 1 becomes "1".
        map.put("def", data.getDef_addr() + "");
        map.put("addr_id", data.getAddr_id() + "");
        // Both branches send the id as text, and a zero region id becomes "0", so region_id is
        // always present in the form. The town_id block below works the same way.
        if (data.getRegion_id() != 0) {
            map.put("region_id", data.getRegion_id() + "");
        } else {
            map.put("region_id", 0 + "");
        }
        // As with region_id, town 0 is sent as "0" rather than left out.
        if (data.getTown_id() != 0) {
            map.put("town_id", data.getTown_id() + "");
        } else {
            map.put("town_id", 0 + "");
        }
        // The finished map goes to editAddress, and the ToCart's result code decides the callback.
        API_SERVICE.editAddress(map).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "修改地址");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart cart) {
                if (cart.getResult() == 1) {
                    get.Success(cart);
                } else {
                    get.Errors(new Throwable("" + cart.getMessage()));
                }
            }
        });
    }


    // 添加地址
    public static void addAddress(AdressDefault.DataBean data, final Get<ToCart> get) {
        // Sends the same fields as editAddress, but region_id and town_id are converted directly.
        // addr_id is included for a new address too, with whatever value the bean holds.
        Map<String, String> map = new HashMap<>();
        map.put("name", data.getName());
        map.put("mobile", data.getMobile());
        map.put("province_id", data.getProvince_id() + "");
        map.put("city_id", data.getCity_id() + "");
        // A region id of 0 is sent as "0", matching what editAddress sends.
        map.put("region_id", data.getRegion_id() + "");
        map.put("addr", data.getAddr());
        map.put("def", data.getDef_addr() + "");
        // Taken from the bean unchanged; nothing here clears it for a new record.
        map.put("addr_id", data.getAddr_id() + "");
        map.put("town_id", data.getTown_id() + "");
        // addAddress receives the map, and the ToCart's result code decides the callback.
        API_SERVICE.addAddress(map).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "添加地址");
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart cart) {
                if (cart.getResult() == 1) {
                    get.Success(cart);
                } else {
                    get.Errors(new Throwable("" + cart.getMessage()));
                }
            }
        });
    }

    // 获取店铺优惠券
    public static void getStoreBonus(int id, final Get<StoreBonus> get) {
        // id is passed to getStoreBonus unchanged; on result 1 the whole StoreBonus goes to
        // Success.
        API_SERVICE.getStoreBonus(id).compose(ThreadFromUtils.<StoreBonus>defaultSchedulers()).subscribe(new Observer<StoreBonus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取店铺优惠券");
                ThrowableExtension.printStackTrace(e);
                // No toast here; failures are logged, traced and forwarded.
                get.Errors(e);
            }

            @Override
            public void onNext(StoreBonus storeBonus) {
                if (storeBonus.getResult() == 1) {
                    get.Success(storeBonus);
                } else {
                    get.Errors(new Throwable(storeBonus.getMessage()));
                }
            }
        });
    }

    /**
     * Sends object unchanged to getGoodsGallery and delivers the whole GoodsGallery on result 1.
     * HTTP failures toast and still reach Errors.
     */
    public static void getGoodsGallery(String object, final Get<GoodsGallery> get) {
        API_SERVICE.getGoodsGallery(object).compose(ThreadFromUtils.<GoodsGallery>defaultSchedulers()).subscribe(new Observer<GoodsGallery>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + "获取商品图片");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GoodsGallery goodsGallery) {
                if (goodsGallery.getResult() == 1) {
                    get.Success(goodsGallery);
                } else {
                    get.Errors(new Throwable("" + goodsGallery.getMessage()));
                }
            }
        });
    }

    // 领取店铺优惠卷
    public static void buyStoreBonus(int object, int bonus, final Get<ToCart> get) {
        // object and bonus are forwarded in that order to buyStoreBonus. A refused claim reports
        // the server message without the "" + prefix, so it may be null.
        API_SERVICE.buyStoreBonus(object, bonus).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Logged under the tag Netaaa instead of Net.
                Log.e("Netaaa", e.getMessage() + e.getCause() + "领取店铺优惠券");
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable(toCart.getMessage()));
                }
            }
        });
    }

    // 收藏店铺
    public static void collectStore(int object, final Get<ToCart> get) {
        // object is the store to add to favourites; a refused reply forwards the server message,
        // which may be null.
        API_SERVICE.collectStore(object).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "收藏店铺");
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    // No "" + prefix here, so a null message stays null inside the Throwable.
                    get.Errors(new Throwable(toCart.getMessage()));
                }
            }
        });
    }

    // 取消店铺收藏
    public static void unCollectStore(int object, final Get<ToCart> get) {
        // The counterpart of collectStore for removal, with the same result-code and error
        // handling.
        API_SERVICE.unCollectStore(object).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "取消店铺收藏");
                // This method prints a stack trace where collectStore does not; otherwise the
                // failure handling matches.
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable(toCart.getMessage()));
                }
            }
        });
    }

    // 注册
    public static void registerUser(String username, String password, String phone, String verification_code, int invitation_code, final Get<Person> getter) {
        // The password is MD5-encoded with MD5Util before it leaves the device, and the agreement
        // argument is always the fixed text agree. invitation_code is an int and is always sent.
        API_SERVICE.register(username, MD5Util.MD5Encode(password, null), phone, "agree", verification_code, invitation_code).compose(ThreadFromUtils.<Person>defaultSchedulers()).subscribe(new Observer<Person>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "注册用户");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                getter.Errors(e);
            }

            @Override
            public void onNext(Person person) {
                // Person exposes public result and message fields instead of getters; the success
                // rule is the same result-1 check.
                if (person.result == 1) {
                    getter.Success(person);
                } else {
                    getter.Errors(new Throwable("" + person.message));
                }

            }
        });
    }

    // 登陆
    public static void login(String username, String password, String res_validcode, final Get<Person> getter) {
        // Uses the same MD5Encode(password, null) call as registration and the password-change
        // methods, so all of them send the same digest for the same password.
        String encode = MD5Util.MD5Encode(password, null);
        // res_validcode is the text the user typed for the captcha fetched by getLoginCodeImage;
        // the last argument is always "1".
        API_SERVICE.login(username, encode, res_validcode, "1").compose(ThreadFromUtils.<Person>defaultSchedulers()).subscribe(new Observer<Person>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + "登录");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                getter.Errors(e);
            }

            @Override
            public void onNext(Person person) {
                if (person.result == 1) {
                    getter.Success(person);
                } else {
                    getter.Errors(new Throwable("" + person.message));
                }
            }
        });
    }

    // 退出登录
    public static void logOut(final Get<String> getter) {
        // The service replies with a ToCart, but Success receives only its message string.
        API_SERVICE.loginOut().compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "退出登录");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                getter.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    // The message of a successful logout is what the caller gets, and it may be
                    // null.
                    getter.Success(toCart.getMessage());
                } else {
                    getter.Errors(new Throwable("" + toCart.getMessage()));
                }
            }
        });
    }

    // 手机号改密码
    public static void mobileChangesPassword(String mobile, String code, String password, final Get<ToCart> getter) {
        // Only the new password is MD5-encoded; mobile and code are sent as typed.
        API_SERVICE.mobileChangePassword(mobile, code, MD5Util.MD5Encode(password, null)).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "手机号更改密码");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                getter.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    getter.Success(toCart);
                } else {
                    getter.Errors(new Throwable(toCart.getMessage()));
                }

            }
        });
    }

    // 修改密码
    public static void editPassword(String oldPassword, String newPassword, String rePassword, final Get<ToCart> getter) {
        // All three passwords are encoded separately with MD5Util, so the server only ever
        // receives digests. The new and repeated values are not compared on the device.
        API_SERVICE.editPassword(MD5Util.MD5Encode(oldPassword, null), MD5Util.MD5Encode(newPassword, null), MD5Util.MD5Encode(rePassword, null)).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "修改密码");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                getter.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    getter.Success(toCart);
                } else {
                    getter.Errors(new Throwable(toCart.getMessage()));
                }
            }
        });
    }

    // 手机注册
    public static void mobileRegis(String mobile, String code, String password, int invitation_code, final Get<Member> getter) {
        // The password is encoded the same way as in registerUser before the call.
        String encode = MD5Util.MD5Encode(password, null);
        // mobile fills both the first and the fifth argument of mobileRegis, and agree is fixed.
        // invitation_code is sent as an int.
        API_SERVICE.mobileRegis(mobile, code, encode, "agree", mobile, invitation_code).compose(ThreadFromUtils.<Member>defaultSchedulers()).subscribe(new Observer<Member>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "手机注册");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                getter.Errors(e);
            }

            @Override
            public void onNext(Member member) {
                if (member.getResult() == 1) {
                    getter.Success(member);
                } else {
                    getter.Errors(new Throwable(member.getMessage()));
                }
            }
        });
    }


    // 获取用户信息
    public static void getUserMember(final Get<Member> get) {
        // No arguments. The whole Member goes to Success on result 1, and the caller reads its
        // data bean.
        API_SERVICE.getUserMember().compose(ThreadFromUtils.<Member>defaultSchedulers()).subscribe(new Observer<Member>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取登录用户信息");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(Member member) {
                if (member.getResult() == 1) {
                    get.Success(member);
                } else {
                    get.Errors(new Throwable("" + member.getMessage()));
                }
            }
        });
    }

    // 更改头像
    public static void saveUserInfo(Member.DataBean dataBean, MultipartBody.Part file, final Get<ToCart> get) {
        // Every profile field is sent, changed or not, so unchanged fields overwrite server values
        // with whatever the bean holds. Values that are not Strings are turned into text with +
        // "".
        Map<String, String> map = new HashMap<>();
        map.put("name", dataBean.getName());
        map.put("sex", dataBean.getSex() + "");
        // The + "" conversion turns a null birthday into the text "null" instead of leaving it
        // out.
        map.put("birthday", dataBean.getBirthday() + "");
        map.put("province", dataBean.getProvince());
        map.put("province_id", dataBean.getProvince_id() + "");
        map.put("city", dataBean.getCity());
        map.put("city_id", dataBean.getCity_id() + "");
        map.put("region", dataBean.getRegion());
        map.put("region_id", dataBean.getRegion_id() + "");
        map.put("address", dataBean.getAddress());
        map.put("mobile", dataBean.getMobile());
        map.put("zip", dataBean.getZip());
        map.put("tel", dataBean.getTel());


        // 无头像时用占位文件
        if (file == null) {
            // A null file is replaced by a small fixed in-memory part, so saveUserFace always
            // receives a file part. Its field name, filename and bytes are fixed literals.
            file = MultipartBody.Part.createFormData("asd",
                    "asdasd",
                    RequestBody.create(MediaType.parse("applicaiton/otcet-stream"),
                            "asda".getBytes()));

        }
        // The profile map and the file part go out in one multipart call, and the ToCart's result
        // code decides the callback.
        API_SERVICE.saveUserFace(map, file).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "保存用户信息");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable(toCart.getMessage()));
                }
            }
        });
    }

    // 获取商品详情
    public static void getGoodsDetail(Map<String, String> map, final Get<GoodSingle> get) {
        // The caller builds the whole query map, which is passed unchanged; the GoodSingle result
        // code decides the callback.
        API_SERVICE.getGoodsDetail(map).compose(ThreadFromUtils.<GoodSingle>defaultSchedulers()).subscribe(new Observer<GoodSingle>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取商品详情");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GoodSingle single) {
                if (single.getResult() == 1) {
                    get.Success(single);
                } else {
                    get.Errors(new Throwable("" + single.getMessage()));
                }
            }
        });
    }

    // 添加到购物车
    public static void addToCart(Map<String, String> map, final Get<ToCart> get) {
        // Writes havespec "1" into the caller's own map before sending. The caller's map is
        // modified, and any havespec value already in it is overwritten.
        map.put("havespec", "1");
        API_SERVICE.addToCart(map).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "添加到购物车");
                // HTTP failures only show a toast and never reach Errors; every other throwable
                // does. A caller waiting for a callback gets none after an HTTP error.
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    // Inside the else branch, so only failures that are not HttpException are
                    // forwarded.
                    get.Errors(e);
                }
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable("" + toCart.getMessage()));
                }
            }
        });
    }

    // 获取商品分类数据
    public static void getGoodsCatData(Map<String, String> map, final Get<GoodsCart> get) {
        // The category query map is forwarded unchanged, and the whole GoodsCart reply is
        // delivered.
        API_SERVICE.getGoodsCatsData(map).compose(ThreadFromUtils.<GoodsCart>defaultSchedulers()).subscribe(new Observer<GoodsCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + "获取商品分类信息");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GoodsCart goodsCart) {
                if (goodsCart.getResult() == 1) {
                    get.Success(goodsCart);
                } else {
                    // The message is prefixed with "error=", which the caller will see in
                    // getMessage.
                    get.Errors(new Throwable("error=" + goodsCart.getMessage()));
                }
            }
        });
    }

    // 获取商品
    public static void getGoodList(Map<String, String> map, final Get<Goods> get) {
        // The map is passed as given, and on result 1 the whole Goods page goes to Success.
        API_SERVICE.getGoodList(map).compose(ThreadFromUtils.<Goods>defaultSchedulers()).subscribe(new Observer<Goods>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + "获取商品列表");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(Goods goods) {
                if (goods.getResult() == 1) {
                    get.Success(goods);
                } else {
                    get.Errors(new Throwable("" + goods.getMessage()));
                }
            }
        });
    }

    // 获取分类
    public static void getSortsData(final Get<Sorts> get) {
        // No arguments. The Sorts reply is delivered whole on result 1.
        API_SERVICE.getSorts().compose(ThreadFromUtils.<Sorts>defaultSchedulers()).subscribe(new Observer<Sorts>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + "获取分类数据");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(Sorts sorts) {
                if (sorts.getResult() == 1) {
                    get.Success(sorts);
                } else {
                    get.Errors(new Throwable("" + sorts.getMessage()));
                }
            }
        });
    }

    // 获取分类二级数据
    public static void getSortSun(final int id, final Get<SortSun> get) {
        // id is final, though the observer never reads it. It is sent unchanged to getSortsSun.
        API_SERVICE.getSortsSun(id).compose(ThreadFromUtils.<SortSun>defaultSchedulers()).subscribe(new Observer<SortSun>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取分类二级数据");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(SortSun sortSun) {
                if (sortSun.getResult() == 1) {

                    get.Success(sortSun);
                } else {
                    get.Errors(new Throwable(sortSun.getMessage()));
                }
            }
        });
    }

    //获取商品规格参数
    public static void getGoodSpec(String id, final Get<GoodSpec> get) {
        // id is a String here, unlike most ids in this class, and goes unchanged to getGoodSpec.
        API_SERVICE.getGoodSpec(id).compose(ThreadFromUtils.<GoodSpec>defaultSchedulers()).subscribe(new Observer<GoodSpec>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取商品规格");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GoodSpec goodSpec) {
                if (goodSpec.getResult() == 1) {
                    get.Success(goodSpec);
                } else {
                    get.Errors(new Throwable("" + goodSpec.getMessage()));
                }
            }
        });
    }

    // 获取首页数据
    public static void getHomeData(final Get<HomeEntity> get) {
        // No arguments. The whole HomeEntity goes to Success when its result is 1.
        API_SERVICE.getHomeData().compose(ThreadFromUtils.<HomeEntity>defaultSchedulers()).subscribe(new Observer<HomeEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取首页信息");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(HomeEntity homeEntity) {
                if (homeEntity.getResult() == 1) {
                    get.Success(homeEntity);
                } else {
                    get.Errors(new Throwable("" + homeEntity.getMessage()));
                }
            }
        });
    }

    // 首页热搜内容
    public static void getHotData(final Get<HotKeywordModel> get) {
        // No arguments. The whole HotKeywordModel goes to Success on result 1, and a null message
        // is wrapped unchanged otherwise.
        API_SERVICE.getHotKey().compose(ThreadFromUtils.<HotKeywordModel>defaultSchedulers()).subscribe(new Observer<HotKeywordModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取热搜");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(HotKeywordModel homeHotModel) {
                if (homeHotModel.getResult() == 1) {
                    get.Success(homeHotModel);
                } else {
                    get.Errors(new Throwable(homeHotModel.getMessage()));
                }
            }
        });
    }

    /**
     * Requests the home header data with no arguments. On result 1 the HeaderEntity goes to
     * Success, otherwise its message with the "" + prefix goes to Errors, and HTTP failures also
     * toast.
     */
    public static void getHomeHeaderData(final Get<HeaderEntity> get) {
        API_SERVICE.getHomeHeaderData().compose(ThreadFromUtils.<HeaderEntity>defaultSchedulers()).subscribe(new Observer<HeaderEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取首页头部信息");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(HeaderEntity headerEntity) {
                if (headerEntity.getResult() == 1) {
                    get.Success(headerEntity);
                } else {
                    get.Errors(new Throwable("" + headerEntity.getMessage()));
                }
            }
        });
    }

    /**
     * Sends the ids string unchanged to getGoodsMoreData and delivers the whole
     * GoodsOrBrandMoreListModel on result 1. Its failure handling matches the other list loaders.
     */
    public static void getGoodsMoreData(String ids, final Get<GoodsOrBrandMoreListModel> get) {
        API_SERVICE.getGoodsMoreData(ids).compose(ThreadFromUtils.<GoodsOrBrandMoreListModel>defaultSchedulers()).subscribe(new Observer<GoodsOrBrandMoreListModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取更多商品信息");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GoodsOrBrandMoreListModel goodsOrBrandMoreListModel) {
                if (goodsOrBrandMoreListModel.getResult() == 1) {
                    get.Success(goodsOrBrandMoreListModel);
                } else {
                    get.Errors(new Throwable("" + goodsOrBrandMoreListModel.getMessage()));
                }
            }
        });
    }

    // 更改商品收藏状态,true 收藏 false 取消收藏
    public static void goodsIsLike(String object, boolean t, final Get<LikeModel> get) {
        // The flag picks the endpoint: true calls addLike and false calls delectLike. Both paths
        // deliver a LikeModel with the same result and error handling and differ only in the log
        // text.
        if (t) {
            API_SERVICE.addLike(object).compose(ThreadFromUtils.<LikeModel>defaultSchedulers()).subscribe(new Observer<LikeModel>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("Net", e.getMessage() + e.getCause() + "收藏商品");
                    ThrowableExtension.printStackTrace(e);
                    if (e instanceof HttpException) {
                        Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    get.Errors(e);
                }

                @Override
                public void onNext(LikeModel toCart) {
                    if (toCart.getResult() == 1) {
                        get.Success(toCart);
                    } else {
                        get.Errors(new Throwable("" + toCart.getMessage()));
                    }
                }
            });
        } else {
            // Removal path. object is the same identifier that addLike would receive.
            API_SERVICE.delectLike(object).compose(ThreadFromUtils.<LikeModel>defaultSchedulers()).subscribe(new Observer<LikeModel>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("Net", e.getMessage() + e.getCause() + "取消收藏");
                    ThrowableExtension.printStackTrace(e);
                    if (e instanceof HttpException) {
                        Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    get.Errors(e);
                }

                @Override
                public void onNext(LikeModel toCart) {
                    if (toCart.getResult() == 1) {
                        get.Success(toCart);
                    } else {
                        get.Errors(new Throwable("" + toCart.getMessage()));
                    }
                }
            });
        }
    }

    // 获取店铺商品列表
    public static void getStoreGoodsList(StoreSearchModel model, final Get<StoreGoodsList> get) {
        // Builds the store search query. storeid and page are always sent, and each optional field
        // is left out while it holds its unset value: "" for strings, -1 for key and stc_id.
        // Example: key -1, stc_id 8 and order "" send only storeid, page and cat_id "8".
        Map<String, String> map = new HashMap<>();
        map.put("storeid", model.getStoreid() + "");
        map.put("page", model.getPage() + "");
        // equals is called on the getter results, so end_price, start_price, order and keyword
        // must not be null or this method throws before any request.
        if (!model.getEnd_price().equals("")) {
            map.put("end_price", model.getEnd_price());
        }
        if (!model.getStart_price().equals("")) {
            map.put("start_price", model.getStart_price());
        }
        // key is an int, so -1 is the only value that leaves it out; 0 is sent as "0".
        if (model.getKey() != -1) {
            map.put("key", model.getKey() + "");
        }
        // stc_id is sent under the name cat_id.
        if (model.getStc_id() != -1) {
            map.put("cat_id", model.getStc_id() + "");
        }
        if (!model.getOrder().equals("")) {
            map.put("order", model.getOrder());
        }
        if (!model.getKeyword().equals("")) {
            map.put("keyword", model.getKeyword());
        }
        // The filtered map goes to getStoreGoodsList, and the whole StoreGoodsList is delivered on
        // result 1.
        API_SERVICE.getStoreGoodsList(map).compose(ThreadFromUtils.<StoreGoodsList>defaultSchedulers()).subscribe(new Observer<StoreGoodsList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取店铺全部商品");
                ThrowableExtension.printStackTrace(e);
                // No toast on this path; failures are logged, traced and forwarded.
                get.Errors(e);
            }

            @Override
            public void onNext(StoreGoodsList storeGoodsList) {
                if (storeGoodsList.getResult() == 1) {
                    get.Success(storeGoodsList);
                } else {
                    get.Errors(new Throwable(storeGoodsList.getMessage()));
                }
            }
        });
    }

    // 获取店铺分类
    public static void getStoreCategory(int object, final Get<StoreCategory> get) {
        // object is the store id. The whole StoreCategory goes to Success on result 1, and HTTP
        // failures toast before Errors.
        API_SERVICE.getStoreCategory(object).compose(ThreadFromUtils.<StoreCategory>defaultSchedulers()).subscribe(new Observer<StoreCategory>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取店铺分类");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(StoreCategory storeDetil) {
                if (storeDetil.getResult() == 1) {
                    get.Success(storeDetil);
                } else {
                    get.Errors(new Throwable(storeDetil.getMessage()));
                }
            }
        });
    }

    // 获取店铺首页商品数据
    public static void getStoreIndexGoodsData(int object, final Get<StoreIndexGoods> get) {
        // Same shape as the other store loaders, but failures are only traced and forwarded, with
        // no log line and no toast.
        API_SERVICE.getStoreIndexGoodsData(object).compose(ThreadFromUtils.<StoreIndexGoods>defaultSchedulers()).subscribe(new Observer<StoreIndexGoods>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the stack trace is printed; the caller gets the original throwable.
                ThrowableExtension.printStackTrace(e);
                get.Errors(e);
            }

            @Override
            public void onNext(StoreIndexGoods storeDetil) {
                if (storeDetil.getResult() == 1) {
                    get.Success(storeDetil);
                } else {
                    get.Errors(new Throwable(storeDetil.getMessage()));
                }
            }
        });
    }

    // 获取店铺标签商品
    public static void getStoreTagGoods(int storeid, int object, String order, final Get<StoreTagGoods> get) {
        // storeid, object and order are forwarded in that order; the whole StoreTagGoods is
        // delivered on result 1.
        API_SERVICE.getStoreTagGoods(storeid, object, order).compose(ThreadFromUtils.<StoreTagGoods>defaultSchedulers()).subscribe(new Observer<StoreTagGoods>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // There is no Log.e line here; only the stack trace and, for HTTP failures, a
                // toast.
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(StoreTagGoods storeDetil) {
                if (storeDetil.getResult() == 1) {
                    get.Success(storeDetil);
                } else {
                    get.Errors(new Throwable(storeDetil.getMessage()));
                }
            }
        });
    }

    // 获取店铺详情
    public static void getStoreInfo(int object, final Get<StoreDetil> get) {
        // object is the store id; on result 1 the whole StoreDetil goes to Success.
        API_SERVICE.getStoreInfo(object).compose(ThreadFromUtils.<StoreDetil>defaultSchedulers()).subscribe(new Observer<StoreDetil>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    // For HTTP failures AndroidUtils.show displays the message and Errors is not
                    // called, so the caller gets no callback in that case.
                    AndroidUtils.show(e.getMessage());
                } else {
                    // Only failures that are not HttpException reach the caller.
                    get.Errors(e);
                }
            }

            @Override
            public void onNext(StoreDetil storeDetil) {
                if (storeDetil.getResult() == 1) {
                    get.Success(storeDetil);
                } else {
                    get.Errors(new Throwable(storeDetil.getMessage()));
                }
            }
        });
    }

    // 搜索店铺
    public static void searchShop(String keyword, int page, final Get<SearchShop> get) {
        // keyword and page are forwarded unchanged; the whole SearchShop page is delivered on
        // result 1.
        API_SERVICE.searchShop(keyword, page).compose(ThreadFromUtils.<SearchShop>defaultSchedulers()).subscribe(new Observer<SearchShop>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "查询商店");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(SearchShop searchShop) {
                if (searchShop.getResult() == 1) {
                    get.Success(searchShop);
                } else {
                    get.Errors(new Throwable(searchShop.getMessage()));
                }
            }
        });
    }

    /**
     * orderid and type are forwarded as Strings, and Success receives the RestfulShell itself so
     * the caller can read its data string. Failures get no toast.
     */
    public static void getPayPal(String orderid, String type, final Get<RestfulShell<String>> get) {
        API_SERVICE.getPayPal(orderid, type).compose(ThreadFromUtils.<RestfulShell<String>>defaultSchedulers()).subscribe(new Observer<RestfulShell<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "提交paypal支付信息");
                ThrowableExtension.printStackTrace(e);
                get.Errors(e);
            }

            @Override
            public void onNext(RestfulShell<String> payPal) {
                if (payPal.getResult() == 1) {
                    get.Success(payPal);
                } else {
                    // A refused reply is reported with a fixed text, so the server's reason is not
                    // passed on.
                    get.Errors(new Throwable("提交paypal支付失败"));
                }

            }
        });
    }

    /**
     * 判断用户是否登录
     */
    public static void isLogin(String key,final Get<Integer> get) {
        // key is passed through. On result 1, Success receives only the state integer from
        // getData().getState(). If data is null, the NullPointerException raised in onNext is
        // routed by RxJava to onError and so ends in Errors.
        API_SERVICE.isLogin(key).compose(ThreadFromUtils.<IsLoginModel>defaultSchedulers()).subscribe(new Observer<IsLoginModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "是否登录");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(IsLoginModel isLoginModel) {
                // Every reply is logged, successful or not, before its result is checked, and the
                // log text always says logged in.
                Log.e("Net", isLoginModel.toString() + "已登录");
                if (isLoginModel.getResult() == 1) {
                    // Only the state value leaves this method; the rest of the model is dropped.
                    get.Success(isLoginModel.getData().getState());
                } else {
                    get.Errors(new Throwable("" + isLoginModel.getMessage()));
                }
            }
        });
    }

    // 获取订单物流信息
    public static void getDelyvery(String object, final Get<Delivery> get) {
        // object is forwarded to getDelivery, and the whole Delivery with its tracking data goes
        // to Success on result 1.
        API_SERVICE.getDelivery(object).compose(ThreadFromUtils.<Delivery>defaultSchedulers()).subscribe(new Observer<Delivery>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取订单物流信息");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                get.Errors(e);
            }

            @Override
            public void onNext(Delivery homeTypeModel) {
                if (homeTypeModel.getResult() == 1) {
                    get.Success(homeTypeModel);
                } else {
                    get.Errors(new Throwable(homeTypeModel.getMessage()));
                }
            }
        });
    }

    // 收藏列表
    public static void getFavoriteGoodsList(int page, final Get<Favorite> get) {
        // page is forwarded unchanged; the whole Favorite page is delivered on result 1, or its
        // message otherwise.
        API_SERVICE.getFavoriteGoodsList(page).compose(ThreadFromUtils.<Favorite>defaultSchedulers()).subscribe(new Observer<Favorite>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取收藏商品列表");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(Favorite homeTypeModel) {
                if (homeTypeModel.getResult() == 1) {
                    get.Success(homeTypeModel);
                } else {
                    get.Errors(new Throwable(homeTypeModel.getMessage()));
                }
            }
        });
    }

    // 收藏的店铺列表
    public static void getFavoriteStoreData(int object, final Get<LoveStoreModel> get) {
        // object is forwarded unchanged to getFavoriteStoreData, and the whole LoveStoreModel is
        // delivered on result 1.
        API_SERVICE.getFavoriteStoreData(object).compose(ThreadFromUtils.<LoveStoreModel>defaultSchedulers()).subscribe(new Observer<LoveStoreModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取收藏的店铺");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(LoveStoreModel homeTypeModel) {
                if (homeTypeModel.getResult() == 1) {
                    get.Success(homeTypeModel);
                } else {
                    get.Errors(new Throwable(homeTypeModel.getMessage()));
                }
            }
        });
    }

    // 删除收藏商品
    public static void deleteFavoriteGoods(int object, final Get<ToCart> get) {
        // object is passed to deleteFavoriteGoodsList; a refused reply forwards the server message
        // without a prefix.
        API_SERVICE.deleteFavoriteGoodsList(object).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "删除收藏的商品");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart homeTypeModel) {
                if (homeTypeModel.getResult() == 1) {
                    get.Success(homeTypeModel);
                } else {
                    get.Errors(new Throwable(homeTypeModel.getMessage()));
                }
            }
        });
    }

    // 批量收藏
    public static void addLikeS(ArrayList<Integer> list, final Get<ToCart> get) {

        // Same joining as deleteCartGoods: [4, 5] gives "4,5", and an empty list gives "" while
        // still sending the request.
        String result = "";
        for (Integer str : list) {
            if (result.equals("")) {
                result += str;
            } else {
                result += "," + str;
            }
        }
        // The joined ids go to addSumLike as one argument, and the ToCart result code decides the
        // callback.
        API_SERVICE.addSumLike(result).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "批量收藏");
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable("" + toCart.getMessage()));
                }
            }
        });
    }

    // 确认收货
    public static void confirmOrder(String object, final Get<ToCart> get) {
        // object is the order identifier passed to confirmOrder.
        API_SERVICE.confirmOrder(object).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "确认收货");
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    // A refused confirmation gets a fixed message, and the server's own reason is
                    // dropped.
                    get.Errors(new Throwable("确认收货失败！"));
                }
            }
        });
    }

    // 取消订单
    public static void cancelOrder(String object, String app, final Get<ToCart> get) {
        // object and app are forwarded in that order to cancelOrder.
        API_SERVICE.cancelOrder(object, app).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "取消订单");
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    // A refused cancellation reports a fixed text rather than the server message.
                    get.Errors(new Throwable("订单取消失败！"));
                }
            }
        });
    }

    // 退货
    public static void confrimCancelGoodsOrder(ReturnedOrder order, final Get<ToCart> get) {
        // The whole ReturnedOrder is passed as one argument; how its fields are encoded is decided
        // by the ApiService declaration.
        API_SERVICE.confrimCancelGoodsOrder(order).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "退货");
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    // A refused return request reports a fixed retry message.
                    get.Errors(new Throwable("退货失败，请重试！"));
                }
            }
        });
    }

    // 退款
    public static void confrimCancelMoneyOrder(ReturnedOrder order, final Get<ToCart> get) {
        // Same flow as confrimCancelGoodsOrder, but through the refund endpoint and with its own
        // fixed failure text.
        API_SERVICE.confrimCancelMoneyOrder(order).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "退款");
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable("退款失败，请重试！"));
                }
            }
        });
    }

    // 订单详细信息
    public static void getOrderDetail(String object, final Get<Order> get) {
        // object is the order id; the whole Order goes to Success on result 1. The log line
        // includes only the message, not the cause.
        API_SERVICE.getOrderDetail(object).compose(ThreadFromUtils.<Order>defaultSchedulers()).subscribe(new Observer<Order>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + "订单详细");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(Order order) {
                if (order.getResult() == 1) {
                    get.Success(order);
                } else {
                    get.Errors(new Throwable(order.getMessage()));
                }
            }
        });
    }

    // 订单列表
    public static void getOrderListData(String page_no, String status, String keyword, final Get<ArrayList<MyOrder>> get) {
        // Optional filters. page_no and status are left out only when null, so an empty string is
        // still sent. keyword is left out for null or empty through TextUtils.isEmpty.
        Map<String, String> map = new HashMap<>();
        // A null page_no sends no paging key at all, leaving the page choice to the server.
        if (page_no != null) {
            map.put("page_no", page_no);
        }
        if (status != null) {
            map.put("tag", status);
        }
        // Example: keyword "" or null adds nothing, while "tea" adds keyword "tea".
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }

        // status is stored under the key tag. Success receives getData(), the order list alone.
        API_SERVICE.getOrderListData(map).compose(ThreadFromUtils.<OrderResult>defaultSchedulers()).subscribe(new Observer<OrderResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "订单列表");
                ThrowableExtension.printStackTrace(e);
                get.Errors(e);
            }

            @Override
            public void onNext(OrderResult orderResult) {
                if (orderResult.getResult() == 1) {
                    // The list is passed without a null check, so a reply with result 1 and no
                    // data gives Success a null.
                    get.Success(orderResult.getData());
                } else {
                    get.Errors(new Throwable(orderResult.getMessage()));
                }
            }
        });
    }

    // 获取积分/会员详情
    public static void getPointHistory(int page, final Get<Point> get) {
        // page is forwarded to getPointListData; the whole Point page is delivered on result 1.
        API_SERVICE.getPointListData(page).compose(ThreadFromUtils.<Point>defaultSchedulers()).subscribe(new Observer<Point>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "积分列表");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(Point order) {
                if (order.getResult() == 1) {
                    get.Success(order);
                } else {
                    get.Errors(new Throwable("" + order.getMessage()));
                }
            }
        });
    }

    // 获取评论详情
    public static void getComment(int goodsid, int temp, int page, final Get<HotComment> get) {
        // Page values of 0 or below are raised to 1 before being sent. Example: page -2 sends "1",
        // and page 3 sends "3".
        Map<String, String> map = new HashMap<>();
        if (page <= 0) {
            page = 1;
        }
        map.put("page", page + "");
        map.put("goodsid", goodsid + "");
        // temp selects the comment filter. 0 sends no filter; 1, 2 and 3 send grade "3", "2" and
        // "1" with onlyimage "0"; 4 sends only onlyimage "1". Any other value sends no filter, as
        // with 0.
        switch (temp) {
            // Case 0 adds nothing, so the request carries only page and goodsid.
            case 0:
                break;
            case 1:
                map.put("grade", "3");
                map.put("onlyimage", "0");
                break;
            case 2:
                map.put("grade", "2");
                map.put("onlyimage", "0");
                break;
            case 3:
                map.put("grade", "1");
                map.put("onlyimage", "0");
                break;
            case 4:
                map.put("onlyimage", "1");
                break;
        }

        // The completed map goes to getComment, and the whole HotComment is delivered on result 1.
        API_SERVICE.getComment(map).compose(ThreadFromUtils.<HotComment>defaultSchedulers()).subscribe(new Observer<HotComment>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取评论列表");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(HotComment comment) {
                if (comment.getResult() == 1) {
                    get.Success(comment);
                } else {
                    get.Errors(new Throwable(comment.getMessage()));
                }
            }
        });
    }

    // 提交评论和评论图片
    public static void postComment(GoodsComment goodsComment, List<MultipartBody.Part> images, final Get<ToCart> get) {
        // images must not be null, because size() is called on it. An empty list uses
        // postCommentOnlyFont with a fixed placeholder part; a non-empty list uses postComment
        // with the parts as given.
        if (images.size() == 0) {
            // 无图片时用占位文件
            MultipartBody.Part part = MultipartBody.Part.createFormData("sada",
                    "asdasd",
                    RequestBody.create(MediaType.parse("applicaiton/otcet-stream"),
                            "asda".getBytes()));

            // The goods id, grade and content come from the GoodsComment getters, in that order,
            // in both branches.
            API_SERVICE.postCommentOnlyFont(goodsComment.getGoodsId(), goodsComment.getGrade(), goodsComment.getContent(), part).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("Net", e.getMessage() + e.getCause() + "发表评论");
                    ThrowableExtension.printStackTrace(e);
                    if (e instanceof HttpException) {
                        Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    get.Errors(e);
                }

                @Override
                public void onNext(ToCart toCart) {
                    if (toCart.getResult() == 1) {
                        get.Success(toCart);
                    } else {
                        get.Errors(new Throwable(toCart.getMessage()));
                    }
                }
            });
        } else {
            // The caller's parts are sent unchanged; their field names and media types are
            // whatever the caller built.
            API_SERVICE.postComment(goodsComment.getGoodsId(), goodsComment.getGrade(), goodsComment.getContent(), images).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("Net", e.getMessage() + e.getCause() + "评论+图片");
                    ThrowableExtension.printStackTrace(e);
                    if (e instanceof HttpException) {
                        Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    get.Errors(e);
                }

                @Override
                public void onNext(ToCart toCart) {
                    if (toCart.getResult() == 1) {
                        get.Success(toCart);
                    } else {
                        get.Errors(new Throwable(toCart.getMessage()));
                    }
                }
            });
        }

    }

    /**
     * Sends phone and code to validMobile. On result 1 the ToCart goes to Success; otherwise the
     * server message, which may be null, goes to Errors.
     */
    public static void vaildCode(String phone, String code, final Get<ToCart> get) {
        API_SERVICE.validMobile(phone, code).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "验证短信验证码");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable(toCart.getMessage()));
                }
            }
        });
    }

    // 发送注册短信
    public static void sendMessage(String mobile, String code, final Get<ToCart> get) {
        // Calls sendMessage with the fixed type REGISTERMOBILE and the value 1, and code goes
        // last.
        API_SERVICE.sendMessage(mobile, "REGISTERMOBILE", 1, code).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // No Log.e line here; only the stack trace and, for HTTP failures, a toast.
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable(toCart.getMessage()));
                }
            }
        });
    }

    // 发送找回密码短信
    public static void sendPasswordMessage(String mobile, String code, final Get<ToCart> get) {
        // Same endpoint as sendMessage; only the fixed type differs, FINDPASSWORD here.
        API_SERVICE.sendMessage(mobile, "FINDPASSWORD", 1, code).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "发送密码短信");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable(toCart.getMessage()));
                }
            }
        });
    }

    // 获取待评论商品
    public static void getCommentListData(int page, int num, final Get<WaitComment> get) {
        // page and num are forwarded to getWaitComment; the whole WaitComment is delivered on
        // result 1.
        API_SERVICE.getWaitComment(page, num).compose(ThreadFromUtils.<WaitComment>defaultSchedulers()).subscribe(new Observer<WaitComment>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取评论列表");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(WaitComment waitComment) {
                if (waitComment.getResult() == 1) {
                    get.Success(waitComment);
                } else {
                    get.Errors(new Throwable(waitComment.getMessage()));
                }
            }
        });
    }

    /**
     * Loads one page of after-sale orders with page passed through. On result 1 the BackOrderModel
     * goes to Success, otherwise its message; HTTP failures also toast.
     */
    public static void getBackOrderListData(int page, final Get<BackOrderModel> get) {
        API_SERVICE.getBackOrderListData(page).compose(ThreadFromUtils.<BackOrderModel>defaultSchedulers()).subscribe(new Observer<BackOrderModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取售后订单列表");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(BackOrderModel waitComment) {
                if (waitComment.getResult() == 1) {
                    get.Success(waitComment);
                } else {
                    get.Errors(new Throwable(waitComment.getMessage()));
                }
            }
        });

    }

    /**
     * Loads one after-sale record by its String id and delivers the whole BackOrderDatail on
     * result 1, else its message.
     */
    public static void getBackOrderDetail(String id, final Get<BackOrderDatail> get) {
        API_SERVICE.getBackOrderDetail(id).compose(ThreadFromUtils.<BackOrderDatail>defaultSchedulers()).subscribe(new Observer<BackOrderDatail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取售后商品详细");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(BackOrderDatail waitComment) {
                if (waitComment.getResult() == 1) {
                    get.Success(waitComment);
                } else {
                    get.Errors(new Throwable(waitComment.getMessage()));
                }
            }
        });
    }

    /**
     * Fetches comment counts for the given object and delivers the whole CommentCount on result 1.
     * Failures log, toast on HTTP errors and forward.
     */
    public static void getCommentCount(int object, final Get<CommentCount> get) {
        API_SERVICE.getCommentCount(object).compose(ThreadFromUtils.<CommentCount>defaultSchedulers()).subscribe(new Observer<CommentCount>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取评论数目");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(CommentCount waitComment) {
                if (waitComment.getResult() == 1) {
                    get.Success(waitComment);
                } else {
                    get.Errors(new Throwable(waitComment.getMessage()));
                }
            }
        });
    }

    /**
     * Fetches hot comments for the given object; the reply type is the same HotComment that
     * getComment returns.
     */
    public static void getHotComment(int object, final Get<HotComment> get) {
        API_SERVICE.getHotComment(object).compose(ThreadFromUtils.<HotComment>defaultSchedulers()).subscribe(new Observer<HotComment>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取热门评论");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(HotComment waitComment) {
                if (waitComment.getResult() == 1) {
                    get.Success(waitComment);
                } else {
                    get.Errors(new Throwable(waitComment.getMessage()));
                }
            }
        });
    }

    /**
     * Sends company_name, duty_paragraph, content and type in that order to addReceipt. There is
     * no logging or toast, and failures forward the throwable as-is.
     */
    public static void addReceipte(String company_name, String duty_paragraph, String content, int type, final Get<ReceiptModel> get) {
        API_SERVICE.addReceipt(company_name, duty_paragraph, content, type).compose(ThreadFromUtils.<ReceiptModel>defaultSchedulers()).subscribe(new Subscriber<ReceiptModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The only failure handling is forwarding; nothing is logged.
                get.Errors(e);
            }

            @Override
            public void onNext(ReceiptModel receiptModel) {
                if (receiptModel.getResult() == 1) {
                    get.Success(receiptModel);
                } else {
                    // A refused reply is reported with a fixed text, not the server message.
                    get.Errors(new Throwable("加载数据失败！"));
                }
            }
        });
    }

    /**
     * No arguments. The whole ReceiptListModel goes to Success on result 1, otherwise a fixed
     * message goes to Errors.
     */
    public static void getReceiptList(final Get<ReceiptListModel> get) {
        API_SERVICE.getReceiptList().compose(ThreadFromUtils.<ReceiptListModel>defaultSchedulers()).subscribe(new Subscriber<ReceiptListModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(ReceiptListModel receiptModel) {
                if (receiptModel.getResult() == 1) {
                    get.Success(receiptModel);
                } else {
                    get.Errors(new Throwable("加载数据失败！"));
                }
            }
        });
    }

    /**
     * id selects the receipt to edit, and the other four fields follow in the same order as
     * addReceipte.
     */
    public static void editReceipt(int id, String company_name, String duty_paragraph, String content, int type, final Get<ToCart> get) {
        API_SERVICE.editReceipt(id, company_name, duty_paragraph, content, type).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Subscriber<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart receiptModel) {
                if (receiptModel.getResult() == 1) {
                    get.Success(receiptModel);
                } else {
                    // The fixed failure text replaces the server message.
                    get.Errors(new Throwable("修改地址失败！"));
                }
            }
        });
    }

    /**
     * No arguments. The ReceiptContentModel is delivered on result 1, else a fixed message.
     */
    public static void getReceiptContont(final Get<ReceiptContentModel> get) {
        API_SERVICE.getReceiptContent().compose(ThreadFromUtils.<ReceiptContentModel>defaultSchedulers()).subscribe(new Subscriber<ReceiptContentModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(ReceiptContentModel receiptModel) {
                if (receiptModel.getResult() == 1) {
                    get.Success(receiptModel);
                } else {
                    get.Errors(new Throwable("获取错误！"));
                }
            }
        });
    }

    //  轮播广告
    public static void getAdData(int object, final Get<AdModel> get) {
        // object is forwarded to getAdData; the whole AdModel is delivered on result 1.
        API_SERVICE.getAdData(object).compose(ThreadFromUtils.<AdModel>defaultSchedulers()).subscribe(new Observer<AdModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "获取广告");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(AdModel adModel) {
                if (adModel.getResult() == 1) {
                    get.Success(adModel);
                } else {
                    get.Errors(new Throwable(adModel.getMessage()));
                }
            }
        });
    }


    /**
     * Fetches the login captcha image. The fixed purpose text memberlogin picks the login variant,
     * and the body bytes are decoded into a Bitmap before the callback.
     */
    public static void getLoginCodeImage(final Get<Bitmap> get) {
        // map runs after the scheduler transformer, so decoding happens downstream of whatever
        // observeOn that transformer sets.
        API_SERVICE.getLoginValidcode("memberlogin").compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        // BitmapFactory.decodeStream returns null when the bytes are not an image,
                        // so Success can receive a null Bitmap. No result code is checked for this
                        // call.
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                get.Success(bitmap);
            }
        });
    }

    /**
     * Same as getLoginCodeImage but asks for the memberreg variant, used at registration.
     */
    public static void getResgiterCodeImage(final Get<Bitmap> get) {
        API_SERVICE.getLoginValidcode("memberreg").compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                get.Success(bitmap);
            }
        });
    }

    /**
     * page and pageSize are forwarded in that order. A refused reply gets a fixed message, and
     * HTTP failures toast before Errors.
     */
    public static void getRecommendGoods(int page, int pageSize, final Get<RecommendGoodsBean> get) {
        API_SERVICE.getRecommendGoods(page, pageSize).compose(ThreadFromUtils.<RecommendGoodsBean>defaultSchedulers())
                .subscribe(new Subscriber<RecommendGoodsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Unlike most methods, there is no log line or stack trace here; HTTP failures get
                // a toast and everything reaches Errors.
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(RecommendGoodsBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    // The fixed text replaces any server message.
                    get.Errors(new Throwable("获取推荐商品失败！"));
                }
            }
        });
    }

    /**
     * Takes pageSize before page, the reverse of getRecommendGoods, and passes them in that order.
     * It returns the same RecommendGoodsBean type with the same failure text.
     */
    public static void getStoreGoods(int pageSize, int page, final Get<RecommendGoodsBean> get) {
        API_SERVICE.getStoreGoods(pageSize, page).compose(ThreadFromUtils.<RecommendGoodsBean>defaultSchedulers())
                .subscribe(new Subscriber<RecommendGoodsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(RecommendGoodsBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    get.Errors(new Throwable("获取推荐商品失败！"));
                }
            }
        });
    }

    /**
     * Sends the scanned code text to getGoodsIdFromBarCode. A reply with result other than 1 is
     * reported as a fixed not-found message.
     */
    public static void getGoodsIdFromBarCode(String code, final Get<GoodsIdFromBarCodeBean> get) {
        API_SERVICE.getGoodsIdFromBarCode(code).compose(ThreadFromUtils.<GoodsIdFromBarCodeBean>defaultSchedulers())
                .subscribe(new Subscriber<GoodsIdFromBarCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(GoodsIdFromBarCodeBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    // Every refusal, whatever the server's reason, is reported with this one text.
                    get.Errors(new Throwable("找不到该商品！"));
                }
            }
        });
    }

    /**
     * No arguments. The QrCodeBean goes to Success on result 1, otherwise a fixed message;
     * transport errors are forwarded without a toast.
     */
    public static void getQrCode(final Get<QrCodeBean> get) {
        API_SERVICE.getQrCode().compose(ThreadFromUtils.<QrCodeBean>defaultSchedulers())
                .subscribe(new Subscriber<QrCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(QrCodeBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    get.Errors(new Throwable("获取我的二维码失败！"));
                }
            }
        });
    }

    /**
     * versionCode is sent unchanged, and the server's VersionCheckBean is delivered on result 1.
     * Whether an update exists is left to the caller to read.
     */
    public static void versionCheck(int versionCode, final Get<VersionCheckBean> get) {
        API_SERVICE.versionCheck(versionCode).compose(ThreadFromUtils.<VersionCheckBean>defaultSchedulers())
                .subscribe(new Subscriber<VersionCheckBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(VersionCheckBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    get.Errors(new Throwable("版本检测失败！"));
                }
            }
        });
    }

    /**
     * cart_data is a caller-built String sent unchanged to updateCartCache; failures forward the
     * server message.
     */
    public static void updateCartCache(String cart_data, final Get<UndateCartCacheBean> get) {
        API_SERVICE.updateCartCache(cart_data).compose(ThreadFromUtils.<UndateCartCacheBean>defaultSchedulers())
                .subscribe(new Subscriber<UndateCartCacheBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(UndateCartCacheBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    get.Errors(new Throwable(recommendGoodsBean.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. The whole HealthBannerBean is delivered on result 1, else its message, with no
     * logging or toast.
     */
    public static void getHealthBannerData(final Get<HealthBannerBean> get) {
        API_SERVICE.getHealthBannerData().compose(ThreadFromUtils.<HealthBannerBean>defaultSchedulers())
                .subscribe(new Subscriber<HealthBannerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(HealthBannerBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    get.Errors(new Throwable(recommendGoodsBean.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. The HealthSortBean goes to Success on result 1 and its message to Errors
     * otherwise.
     */
    public static void getHealthSort(final Get<HealthSortBean> get) {
        API_SERVICE.getHealthSort().compose(ThreadFromUtils.<HealthSortBean>defaultSchedulers())
                .subscribe(new Subscriber<HealthSortBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(HealthSortBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    get.Errors(new Throwable(recommendGoodsBean.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. The HealthStoreGoodsBean is delivered on result 1, else its message.
     */
    public static void getHealthMainGoods(final Get<HealthStoreGoodsBean> get) {
        API_SERVICE.getHealthMainGoods().compose(ThreadFromUtils.<HealthStoreGoodsBean>defaultSchedulers())
                .subscribe(new Subscriber<HealthStoreGoodsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(HealthStoreGoodsBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    get.Errors(new Throwable(recommendGoodsBean.getMessage()));
                }
            }
        });
    }

    /**
     * page and keyword are forwarded unchanged, so a null keyword reaches the service as null.
     */
    public static void getHealthGoods(int page, String keyword, final Get<HealthGoodsBean> get) {
        API_SERVICE.getHealthGoods(page, keyword).compose(ThreadFromUtils.<HealthGoodsBean>defaultSchedulers())
                .subscribe(new Subscriber<HealthGoodsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(HealthGoodsBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    get.Errors(new Throwable(recommendGoodsBean.getMessage()));
                }
            }
        });
    }

    /**
     * cat_id is a String passed unchanged to getMenuCatList; the HealthStoreCategoryBean is
     * delivered on result 1.
     */
    public static void getMenuCatList(String cat_id, final Get<HealthStoreCategoryBean> get) {
        API_SERVICE.getMenuCatList(cat_id).compose(ThreadFromUtils.<HealthStoreCategoryBean>defaultSchedulers())
                .subscribe(new Subscriber<HealthStoreCategoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                get.Errors(e);
            }

            @Override
            public void onNext(HealthStoreCategoryBean recommendGoodsBean) {
                if (recommendGoodsBean.getResult() == 1) {
                    get.Success(recommendGoodsBean);
                } else {
                    get.Errors(new Throwable(recommendGoodsBean.getMessage()));
                }
            }
        });
    }

    //  发送注册短信验证码
    public static void sendMessageNew(String mobile, final Get<ToCart> get) {
        // Like sendMessage with type REGISTERMOBILE and the value 1, but with no code argument.
        API_SERVICE.sendMessageNew(mobile, "REGISTERMOBILE", 1).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart toCart) {
                if (toCart.getResult() == 1) {
                    get.Success(toCart);
                } else {
                    get.Errors(new Throwable(toCart.getMessage()));
                }
            }
        });
    }

    /**
     * Registers with the newer endpoint. The argument order sent is phone, encoded code, agree,
     * REGISTERMOBILE, inviteCode, the caller's agree value, region and username.
     */
    public static void mobileRegisterNew(String phone, String verificationCode, String inviteCode, String agree, int region, String username, final Get<Member> getter) {
        // verificationCode, not a password, is what is MD5-encoded here before sending.
        String encode = MD5Util.MD5Encode(verificationCode, null);
        // The fixed agree and REGISTERMOBILE texts sit in the third and fourth positions, apart
        // from the caller's own agree value.
        API_SERVICE.mobileRegisterNew(phone, encode, "agree", "REGISTERMOBILE", inviteCode, agree, region, username).compose(ThreadFromUtils.<Member>defaultSchedulers()).subscribe(new Observer<Member>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("Net", e.getMessage() + e.getCause() + "手机注册");
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                getter.Errors(e);
            }

            @Override
            public void onNext(Member toCart) {
                if (toCart.getResult() == 1) {
                    getter.Success(toCart);
                } else {
                    getter.Errors(new Throwable(toCart.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. The HomeCategoryBean is delivered on result 1, else its message; HTTP failures
     * toast first.
     */
    public static void getHomeCategory(final Get<HomeCategoryBean> get) {
        API_SERVICE.getHomeCategory().compose(ThreadFromUtils.<HomeCategoryBean>defaultSchedulers()).subscribe(new Observer<HomeCategoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(HomeCategoryBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * catId and page are boxed Integers and are passed even when null.
     */
    public static void getHomeCategoryGoods(Integer catId, Integer page, final Get<HomeCategoryGoodsBean> get) {
        API_SERVICE.getHomeCategoryGoods(catId, page).compose(ThreadFromUtils.<HomeCategoryGoodsBean>defaultSchedulers()).subscribe(new Observer<HomeCategoryGoodsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(HomeCategoryGoodsBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. The VipCardBean is delivered on result 1, otherwise its message.
     */
    public static void vipCard(final Get<VipCardBean> get) {
        API_SERVICE.vipCard().compose(ThreadFromUtils.<VipCardBean>defaultSchedulers()).subscribe(new Observer<VipCardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(VipCardBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. The whole WalletDetailBean goes to Success on result 1.
     */
    public static void myWallet(final Get<WalletDetailBean> get) {
        API_SERVICE.myWallet().compose(ThreadFromUtils.<WalletDetailBean>defaultSchedulers()).subscribe(new Observer<WalletDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(WalletDetailBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * page is forwarded to myDividendList; the DividendBean page is delivered on result 1.
     */
    public static void myDividendList(int page, final Get<DividendBean> get) {
        API_SERVICE.myDividendList(page).compose(ThreadFromUtils.<DividendBean>defaultSchedulers()).subscribe(new Observer<DividendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(DividendBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * page is forwarded to myTeamList; the TeamBean page is delivered on result 1.
     */
    public static void myTeamList(int page, final Get<TeamBean> get) {
        API_SERVICE.myTeamList(page).compose(ThreadFromUtils.<TeamBean>defaultSchedulers()).subscribe(new Observer<TeamBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(TeamBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * page is forwarded to myWithdrawList; the WithdrawBean page is delivered on result 1.
     */
    public static void myWithdrawList(int page, final Get<WithdrawBean> get) {
        API_SERVICE.myWithdrawList(page).compose(ThreadFromUtils.<WithdrawBean>defaultSchedulers()).subscribe(new Observer<WithdrawBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(WithdrawBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * cid selects one withdrawal record, and its WithdrawDetailBean is delivered on result 1.
     */
    public static void withdrawDetail(int cid, final Get<WithdrawDetailBean> get) {
        API_SERVICE.withdrawDetail(cid).compose(ThreadFromUtils.<WithdrawDetailBean>defaultSchedulers()).subscribe(new Observer<WithdrawDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(WithdrawDetailBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. The BankBean list of saved cards goes to Success on result 1.
     */
    public static void bankCardList(final Get<BankBean> get) {
        API_SERVICE.bankCardList().compose(ThreadFromUtils.<BankBean>defaultSchedulers()).subscribe(new Observer<BankBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(BankBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. The SelectableBankBean of banks to choose from is delivered on result 1.
     */
    public static void selectableBankList(final Get<SelectableBankBean> get) {
        API_SERVICE.selectableBankList().compose(ThreadFromUtils.<SelectableBankBean>defaultSchedulers()).subscribe(new Observer<SelectableBankBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(SelectableBankBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * Adds a bank card. name, id, bank and card are stored under the cardholder_name,
     * cardholder_identity, card_name and card_number keys. The BankAddBean is delivered on result
     * 1, otherwise its message.
     */
    public static void addBankCard(String name, String id, String bank, String card, final Get<BankAddBean> get) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardholder_name", name);
        map.put("cardholder_identity", id);
        map.put("card_name", bank);
        map.put("card_number", card);
        // is_default is always the Integer 0, so every card added here is sent as non-default.
        map.put("is_default", 0);
        API_SERVICE.addBankCard(map).compose(ThreadFromUtils.<BankAddBean>defaultSchedulers()).subscribe(new Observer<BankAddBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(BankAddBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * Only the cardid is sent to bankCardEdit; the BankAddBean reply is delivered on result 1.
     */
    public static void bankCardEdit(int cardid, final Get<BankAddBean> get) {
        API_SERVICE.bankCardEdit(cardid).compose(ThreadFromUtils.<BankAddBean>defaultSchedulers()).subscribe(new Observer<BankAddBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(BankAddBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * Sends cardid to bankCardDelete and reuses BankAddBean as the reply type, with the same
     * result-1 check.
     */
    public static void bankCardDelete(int cardid, final Get<BankAddBean> get) {
        API_SERVICE.bankCardDelete(cardid).compose(ThreadFromUtils.<BankAddBean>defaultSchedulers()).subscribe(new Observer<BankAddBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(BankAddBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }


    /**
     * No arguments. The WithdrawLoadingBean is delivered on result 1, else its message.
     */
    public static void withdrawLoading(final Get<WithdrawLoadingBean> get) {
        API_SERVICE.withdrawLoading().compose(ThreadFromUtils.<WithdrawLoadingBean>defaultSchedulers()).subscribe(new Observer<WithdrawLoadingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(WithdrawLoadingBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }


    /**
     * bank_card_id and the double dividend_amount are passed unchanged, so no rounding or range
     * check happens here. The reply type is again WithdrawLoadingBean.
     */
    public static void applyWithdraw(int bank_card_id, double dividend_amount, final Get<WithdrawLoadingBean> get) {
        API_SERVICE.applyWithdraw(bank_card_id, dividend_amount).compose(ThreadFromUtils.<WithdrawLoadingBean>defaultSchedulers()).subscribe(new Observer<WithdrawLoadingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(WithdrawLoadingBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. It calls the QRCode endpoint, which is separate from getQrCode, though both
     * return QrCodeBean. HTTP failures toast.
     */
    public static void QRCode(final Get<QrCodeBean> get) {
        API_SERVICE.QRCode().compose(ThreadFromUtils.<QrCodeBean>defaultSchedulers()).subscribe(new Observer<QrCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(QrCodeBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * filePath is sent to tips, and the reply is read as a QrCodeBean with the same result-1
     * check.
     */
    public static void tips(String filePath, final Get<QrCodeBean> get) {
        API_SERVICE.tips(filePath).compose(ThreadFromUtils.<QrCodeBean>defaultSchedulers()).subscribe(new Observer<QrCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // No toast on this path, unlike QRCode; the trace is printed and the throwable
                // forwarded.
                ThrowableExtension.printStackTrace(e);
                get.Errors(e);
            }

            @Override
            public void onNext(QrCodeBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * filePath is sent to superLogistics, and the SuperLogisticsBean is delivered on result 1.
     */
    public static void superLogistics(String filePath, final Get<SuperLogisticsBean> get) {
        API_SERVICE.superLogistics(filePath).compose(ThreadFromUtils.<SuperLogisticsBean>defaultSchedulers()).subscribe(new Observer<SuperLogisticsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(SuperLogisticsBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. The AskingCategoryBean is delivered on result 1, otherwise its message.
     */
    public static void issueAskingCategory(final Get<AskingCategoryBean> get) {
        API_SERVICE.issueAskingCategory().compose(ThreadFromUtils.<AskingCategoryBean>defaultSchedulers()).subscribe(new Observer<AskingCategoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(AskingCategoryBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * Posts a buy request. The text fields go under tag, title, content and the three contact_
     * keys. The image list picks between the picture and no-picture endpoints, and the ToCart
     * result code decides the callback.
     */
    public static void addAsking(String tag, String title, String content, String name, String phone, String weixin, List<MultipartBody.Part> images, final Get<ToCart> get) {
        Map<String, Object> map = new HashMap<>();
        map.put("tag", tag);
        map.put("title", title);
        map.put("content", content);
        map.put("contact_name", name);
        map.put("contact_mobile", phone);
        map.put("contact_weixin", weixin);
        // Both null and an empty image list choose the endpoint without pictures, so images may be
        // null here, unlike in postComment.
        if (images == null || images.size() == 0) {

            API_SERVICE.addAskingWithoutPicture(map).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("Net", e.getMessage() + e.getCause() + "发布求购");
                    ThrowableExtension.printStackTrace(e);
                    if (e instanceof HttpException) {
                        Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    get.Errors(e);
                }

                @Override
                public void onNext(ToCart toCart) {
                    if (toCart.getResult() == 1) {
                        get.Success(toCart);
                    } else {
                        get.Errors(new Throwable(toCart.getMessage()));
                    }
                }
            });
        } else {
            // Map fields and image parts go out together; the parts are sent as the caller built
            // them.
            API_SERVICE.addAsking(map, images).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("Net", e.getMessage() + e.getCause() + "发布求购+图片");
                    ThrowableExtension.printStackTrace(e);
                    if (e instanceof HttpException) {
                        Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    get.Errors(e);
                }

                @Override
                public void onNext(ToCart toCart) {
                    if (toCart.getResult() == 1) {
                        get.Success(toCart);
                    } else {
                        get.Errors(new Throwable(toCart.getMessage()));
                    }
                }
            });
        }
    }

    /**
     * Edits a buy request. id is sent as purchase_id along with the same fields as addAsking;
     * deleteImageIds lists images to remove and new parts are added through images.
     */
    public static void editAsking(int id, String tag, String title, String content, String name, String phone, String weixin, List<MultipartBody.Part> images, String deleteImageIds, final Get<ToCart> get) {
        Map<String, Object> map = new HashMap<>();
        map.put("purchase_id", id);
        map.put("tag", tag);
        map.put("title", title);
        map.put("content", content);
        map.put("contact_name", name);
        map.put("contact_mobile", phone);
        map.put("contact_weixin", weixin);
        // imageString is added only when deleteImageIds is not null or empty, so an edit that
        // removes nothing leaves the key out.
        if (!TextUtils.isEmpty(deleteImageIds)) {
            map.put("imageString", deleteImageIds);
        }
        // The same null-or-empty test as in addAsking picks the endpoint without pictures.
        if (images == null || images.size() == 0) {

            API_SERVICE.editAskingWithoutPicture(map).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("Net", e.getMessage() + e.getCause() + "编辑求购");
                    ThrowableExtension.printStackTrace(e);
                    if (e instanceof HttpException) {
                        Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    get.Errors(e);
                }

                @Override
                public void onNext(ToCart toCart) {
                    if (toCart.getResult() == 1) {
                        get.Success(toCart);
                    } else {
                        get.Errors(new Throwable(toCart.getMessage()));
                    }
                }
            });
        } else {
            API_SERVICE.editAsking(map, images).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("Net", e.getMessage() + e.getCause() + "编辑求购+图片");
                    ThrowableExtension.printStackTrace(e);
                    if (e instanceof HttpException) {
                        Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    get.Errors(e);
                }

                @Override
                public void onNext(ToCart toCart) {
                    if (toCart.getResult() == 1) {
                        get.Success(toCart);
                    } else {
                        get.Errors(new Throwable(toCart.getMessage()));
                    }
                }
            });
        }
    }

    /**
     * Lists buy requests. keyword and tag are optional, pageNo is always sent, and the
     * AskingBuyBean is delivered on result 1.
     */
    public static void askingList(String keyword, String tag, int page, final Get<AskingBuyBean> get) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // tag is sent under the key status, and only when it is not null or empty.
        if (!TextUtils.isEmpty(tag)) {
            map.put("status", tag);
        }
        // page is stored as an Integer; values of 0 or below are not adjusted here, unlike in
        // getComment.
        map.put("pageNo", page);

        API_SERVICE.askingList(map).compose(ThreadFromUtils.<AskingBuyBean>defaultSchedulers()).subscribe(new Observer<AskingBuyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(AskingBuyBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * id selects one buy request; its AskingDetailBean is delivered on result 1, else its message.
     */
    public static void askingDetail(int id, final Get<AskingDetailBean> get) {
        API_SERVICE.askingDetail(id).compose(ThreadFromUtils.<AskingDetailBean>defaultSchedulers()).subscribe(new Observer<AskingDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(AskingDetailBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * keyword is sent unchanged, and may be null; the RecommendAskingBean is delivered on result
     * 1.
     */
    public static void recommendAskingList(String keyword, final Get<RecommendAskingBean> get) {
        API_SERVICE.recommendAskingList(keyword).compose(ThreadFromUtils.<RecommendAskingBean>defaultSchedulers()).subscribe(new Observer<RecommendAskingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(RecommendAskingBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * id and status are passed in that order to askingStatusUpdate. Which status values are
     * allowed is not checked here.
     */
    public static void askingStatusUpdate(int id, int status, final Get<ToCart> get) {
        API_SERVICE.askingStatusUpdate(id, status).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * Sends only id to askingRefresh; the ToCart result code decides the callback.
     */
    public static void askingRefresh(int id, final Get<ToCart> get) {
        API_SERVICE.askingRefresh(id).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * No arguments. The GroupBookingBean for today's group-buy goods is delivered on result 1.
     */
    public static void GBTodayGoods(final Get<GroupBookingBean> get) {
        API_SERVICE.GBTodayGoods().compose(ThreadFromUtils.<GroupBookingBean>defaultSchedulers()).subscribe(new Observer<GroupBookingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GroupBookingBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * object is forwarded to GBGoods, and the reply uses the same GroupBookingBean type as
     * GBTodayGoods.
     */
    public static void GBGoods(int object, final Get<GroupBookingBean> get) {
        API_SERVICE.GBGoods(object).compose(ThreadFromUtils.<GroupBookingBean>defaultSchedulers()).subscribe(new Observer<GroupBookingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GroupBookingBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * object is the id passed to GBDetail; the GBDetailBean is delivered on result 1.
     */
    public static void GBDetail(int object, final Get<GBDetailBean> get) {
        API_SERVICE.GBDetail(object).compose(ThreadFromUtils.<GBDetailBean>defaultSchedulers()).subscribe(new Observer<GBDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GBDetailBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * Lists group-buy teams. collage_id and page are always sent, and team_status only when it is
     * 1 or 2.
     */
    public static void GBTeamList(int collageId, int teamStatus, int page, final Get<GBTeamListBean> get) {
        Map<String, Integer> map = new HashMap<>();
        map.put("collage_id", collageId);
        if (teamStatus == 1 || teamStatus == 2) {
            // Any other teamStatus, for example 0, leaves team_status out, so the server applies
            // no status filter.
            map.put("team_status", teamStatus);
        }
        // page is put after the optional key; order in a HashMap does not affect the request
        // anyway.
        map.put("page", page);
        API_SERVICE.GBTeamList(map).compose(ThreadFromUtils.<GBTeamListBean>defaultSchedulers()).subscribe(new Observer<GBTeamListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GBTeamListBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * type and page are forwarded in that order; the GBOrderListBean is delivered on result 1.
     */
    public static void GBOrderList(int type, int page, final Get<GBOrderListBean> get) {
        API_SERVICE.GBOrderList(type, page).compose(ThreadFromUtils.<GBOrderListBean>defaultSchedulers()).subscribe(new Observer<GBOrderListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GBOrderListBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * cid and type are passed to GBNoPayOrderCancel; the ToCart result code decides the callback.
     */
    public static void GBNoPayOrderCancel(int cid, int type, final Get<ToCart> get) {
        API_SERVICE.GBNoPayOrderCancel(cid, type).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * Takes no arguments at all, so the request names no order; the ToCart reply is checked for
     * result 1.
     */
    public static void GBPaidOrderRefund(final Get<ToCart> get) {
        API_SERVICE.GBPaidOrderRefund().compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(ToCart bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    /**
     * A raw map holds the two ids as Strings, and either id is left out when it is 0. Example:
     * collage_id 7 and team_id 0 send only collage_id "7".
     */
    public static void GBTeamDetail(int collage_id, int team_id, final Get<GBTeamDetailBean> get) {
        Map map = new HashMap();
        // 0 stands for absent here, so a real id of 0 could not be sent.
        if (collage_id != 0) {
            map.put("collage_id", collage_id + "");
        }
        if (team_id != 0) {
            map.put("team_id", team_id + "");
        }
        // The possibly empty map goes to GBTeamDetail, and the GBTeamDetailBean is delivered on
        // result 1.
        API_SERVICE.GBTeamDetail(map).compose(ThreadFromUtils.<GBTeamDetailBean>defaultSchedulers()).subscribe(new Observer<GBTeamDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(GBTeamDetailBean bean) {
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

    // 拼团下单
    public static void GBCreateOrder(int collage_id, int team_id, int address_id, String remark, int sku_id, String client_type, int payment_method_id, String payment_plugin_id, String payment_method_name, final Get<RestfulShell<String>> get) {
        // All nine order fields go into an Object map with their own types. Ints stay Integers,
        // and null Strings such as remark go in as null.
        Map<String, Object> map = new HashMap<>();
        map.put("collage_id", collage_id);
        map.put("team_id", team_id);
        map.put("address_id", address_id);
        map.put("remark", remark);
        map.put("sku_id", sku_id);
        map.put("client_type", client_type);
        map.put("payment_method_id", payment_method_id);
        map.put("payment_plugin_id", payment_plugin_id);
        map.put("payment_method_name", payment_method_name);
        // Success receives the RestfulShell<String> itself, so the caller reads the order data
        // string from it.
        API_SERVICE.GBCreateOrder(map).compose(ThreadFromUtils.<RestfulShell<String>>defaultSchedulers()).subscribe(new Observer<RestfulShell<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                get.Errors(e);
            }

            @Override
            public void onNext(RestfulShell<String> bean) {
                // Only result 1 leads to Success; otherwise the server message, which may be null,
                // goes to Errors.
                if (bean.getResult() == 1) {
                    get.Success(bean);
                } else {
                    get.Errors(new Throwable(bean.getMessage()));
                }
            }
        });
    }

}
