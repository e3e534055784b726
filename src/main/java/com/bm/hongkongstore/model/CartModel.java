/*
 * Models one seller's part of the cart as the server returns it. Products are nested under
 * promotionList groups, each with its own activity rules, while the seller also carries gifts,
 * gift coupons, a freight flag and a flat productList of ProductListBean. Two derived checks walk
 * the promotion groups to decide whether the whole store counts as selected: one reads the
 * server's is_check value and the other reads the client-only check flag used in edit mode. The
 * file also defines the sku DataBean and the SpecListBean types.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 购物车中一个店铺（卖家）的商品，按促销活动分组
 */
public class CartModel {

    private int seller_id;
    private String seller_name;
    private String shop_source;
    private PriceBean price;
    /**
     * Products reached through promotionList are ProductListBeanX, a different class from the
     * ProductListBean items in productList; both store-check methods read only promotionList.
     */
    private List<PromotionListBean> promotionList;
    private List<FullDiscountGift> giftList;
    private List<Coupon> giftCouponList;
    private List<ProductListBean> productList;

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

    public List<FullDiscountGift> getGiftList() {
        return giftList;
    }

    public List<Coupon> getGiftCouponList() {
        return giftCouponList;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * 结算状态：店铺下的商品全部被服务器标记为选中(is_check为1)时店铺为选中
     */
    public boolean storeIsCheck() {
        // any records whether at least one product was seen, so a store with a null or empty
        // promotion list, or with only null or empty product lists, reports false instead of a
        // vacuous true.
        boolean any = false;
        if (promotionList != null) {
            for (PromotionListBean promotion : promotionList) {
                // Groups whose product list is null are skipped rather than failing, and they
                // count as neither checked nor unchecked.
                if (promotion.getProductList() == null) {
                    continue;
                }
                for (PromotionListBean.ProductListBeanX product : promotion.getProductList()) {
                    // Any value other than 1, including 0 from a missing field, ends the walk at
                    // once. For example, groups holding is_check values [1, 1] and [0] return
                    // false at the third product, while [1, 1] and [1] return true.
                    if (product.getIs_check() != 1) {
                        return false;
                    }
                    any = true;
                }
            }
        }
        return any;
    }

    /**
     * 编辑状态：店铺下的商品全部在本地被勾选时店铺为选中
     */
    public boolean storeEditIsCheck() {
        boolean any = false;
        if (promotionList != null) {
            for (PromotionListBean promotion : promotionList) {
                if (promotion.getProductList() == null) {
                    continue;
                }
                for (PromotionListBean.ProductListBeanX product : promotion.getProductList()) {
                    // check is a client flag that starts false, so a freshly parsed store is never
                    // edit-selected until setCheck(true) has been called on every one of its
                    // products; the same empty-store rule as in storeIsCheck applies.
                    if (!product.isCheck()) {
                        return false;
                    }
                    any = true;
                }
            }
        }
        return any;
    }

    public static class PriceBean {

        /**
         * An int flag that is 0 when absent; nothing in this class reads it.
         */
        private int is_free_freight;

        public int getIs_free_freight() {
            return is_free_freight;
        }
    }

    /**
     * 购物车中的一个促销分组及其商品
     */
    public static class PromotionListBean {

        private String promotion_type;
        private double subtotal;
        /**
         * subtotal and spreadPrice are server-computed doubles, and nothing in this class
         * recalculates them from the products.
         */
        private double spreadPrice;
        private ActivityDetailBean activity_detail;
        private List<ProductListBeanX> productList;

        public String getPromotion_type() {
            return promotion_type;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public double getSpreadPrice() {
            return spreadPrice;
        }

        public ActivityDetailBean getActivity_detail() {
            return activity_detail;
        }

        public List<ProductListBeanX> getProductList() {
            return productList;
        }

        /**
         * Each is_* flag has a value field beside it, such as minus_value, discount_value,
         * point_value or full_money, while the bonus and gift flags carry ids (bonus_id, gift_id)
         * instead of text.
         */
        public static class ActivityDetailBean {

            private int fd_id;
            private int is_full_minus;
            private double minus_value;
            private int is_discount;
            private double discount_value;
            private int is_free_ship;
            private double full_money;
            private int is_send_point;
            private int point_value;
            private int is_send_bonus;
            private int bonus_id;
            private int is_send_gift;
            private int gift_id;

            public int getFd_id() {
                return fd_id;
            }

            public int getIs_full_minus() {
                return is_full_minus;
            }

            public double getMinus_value() {
                return minus_value;
            }

            public int getIs_discount() {
                return is_discount;
            }

            public double getDiscount_value() {
                return discount_value;
            }

            public int getIs_free_ship() {
                return is_free_ship;
            }

            public double getFull_money() {
                return full_money;
            }

            public int getIs_send_point() {
                return is_send_point;
            }

            public int getPoint_value() {
                return point_value;
            }

            public int getIs_send_bonus() {
                return is_send_bonus;
            }

            public int getBonus_id() {
                return bonus_id;
            }

            public int getIs_send_gift() {
                return is_send_gift;
            }

            public int getGift_id() {
                return gift_id;
            }
        }

        /**
         * 购物车中的一个商品
         */
        public static class ProductListBeanX {

            private int goods_id;
            private int product_id;
            private int seller_id;
            private String seller_name;
            private String name;
            private String goods_image;
            private String specString;
            private int num;
            private double subtotal;
            private double goods_weight;
            /**
             * is_check is the server's selection state and check is the local edit-mode state.
             * setCheck never touches is_check, so the two can disagree, and each store-level check
             * reads only its own one.
             */
            private int is_check;
            /**
             * 编辑模式下本地的勾选状态
             */
            private boolean check;
            /**
             * Each entry in single_list carries its own activity_id, time window and int is_check,
             * separate from the product's is_check.
             */
            private List<GroupListBeanX> single_list;

            public int getGoods_id() {
                return goods_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public int getSeller_id() {
                return seller_id;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public String getName() {
                return name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getSpecString() {
                return specString;
            }

            public int getNum() {
                return num;
            }

            public double getSubtotal() {
                return subtotal;
            }

            public double getGoods_weight() {
                return goods_weight;
            }

            public int getIs_check() {
                return is_check;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public List<GroupListBeanX> getSingle_list() {
                return single_list;
            }

            /**
             * 商品可参加的单品促销
             */
            public static class GroupListBeanX {

                private int activity_id;
                private String promotion_type;
                private String title;
                /**
                 * start_time and end_time are raw longs whose unit is not set here.
                 */
                private long start_time;
                private long end_time;
                private int is_check;

                public int getActivity_id() {
                    return activity_id;
                }

                public String getPromotion_type() {
                    return promotion_type;
                }

                public String getTitle() {
                    return title;
                }

                public long getStart_time() {
                    return start_time;
                }

                public long getEnd_time() {
                    return end_time;
                }

                public int getIs_check() {
                    return is_check;
                }
            }
        }
    }

    /**
     * 满赠的赠品
     */
    public static class FullDiscountGift {

        private int gift_id;
        private String gift_name;

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }
    }

    /**
     * 满赠的优惠券
     */
    public static class Coupon {

        /**
         * Only the coupon id is kept for each gift coupon.
         */
        private int coupon_id;

        public int getCoupon_id() {
            return coupon_id;
        }
    }

    /**
     * 订单、结算中的一个商品
     */
    public static class ProductListBean {

        private int product_id;
        private String name;
        private String goods_image;
        private int num;
        /**
         * point is an int per product, kept beside original_price and purchase_price, which are
         * doubles.
         */
        private int point;
        private double goods_weight;
        private double original_price;
        private double purchase_price;
        private String service_status;
        private String specString;
        /**
         * 退货页面本地的选中标记
         */
        private boolean flag;

        public int getProduct_id() {
            return product_id;
        }

        public String getName() {
            return name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public int getNum() {
            return num;
        }

        public int getPoint() {
            return point;
        }

        public double getGoods_weight() {
            return goods_weight;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public double getPurchase_price() {
            return purchase_price;
        }

        public String getService_status() {
            return service_status;
        }

        public String getSpecString() {
            return specString;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * 一个货品（规格商品）
     */
    public static class DataBean {

        /**
         * quantity and enable_quantity are separate ints with no link between them here, and
         * specList pairs each spec_value_id with its display text.
         */
        private double price;
        private int quantity;
        private int enable_quantity;
        private List<SpecListBean> specList;

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getEnable_quantity() {
            return enable_quantity;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }
    }

    public static class SpecListBean {

        /**
         * The numeric id and the display string arrive separately, and with getters only, neither
         * can be changed on the client.
         */
        private int spec_value_id;
        private String spec_value;

        public int getSpec_value_id() {
            return spec_value_id;
        }

        public String getSpec_value() {
            return spec_value;
        }
    }
}
