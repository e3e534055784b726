package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 购物车中一个店铺的商品
 */
public class CartModel {

    private int seller_id;
    private String seller_name;
    private String shop_source;
    private PriceBean price;
    private List<PromotionListBean> promotionList;
    private List<ProductListBean> productList;
    private List<FullDiscountGift> giftList;
    private List<Coupon> giftCouponList;

    public int getSeller_id() {
        return seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getShop_source() {
        return shop_source;
    }

    public PriceBean getPrice() {
        return price;
    }

    public List<PromotionListBean> getPromotionList() {
        return promotionList;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<FullDiscountGift> getGiftList() {
        return giftList;
    }

    public List<Coupon> getGiftCouponList() {
        return giftCouponList;
    }

    public static class PriceBean {

        private int is_free_freight;

        public int getIs_free_freight() {
            return is_free_freight;
        }
    }

    public static class PromotionListBean {


        public static class ProductListBeanX {


            public static class GroupListBeanX {

            }
        }
    }

    public static class ProductListBean {

    }

    public static class FullDiscountGift {

    }

    public static class Coupon {

    }

    public static class DataBean {

    }

    public static class SpecListBean {

        private String spec_value;

        public String getSpec_value() {
            return spec_value;
        }
    }
}
