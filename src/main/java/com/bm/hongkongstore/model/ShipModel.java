/*
 * Wraps a single result object, unlike the list-based responses beside it, together with a numeric
 * result code and a message typed Object. DataBean holds the figures for one order: prices,
 * discounts, points, weight, and gift and bonus ids. Nothing here derives one figure from another,
 * so each value is only what was set.
 */
package com.bm.hongkongstore.model;

public class ShipModel {

    private DataBean data;
    /**
     * The message is typed Object rather than String, so a caller must check its type before
     * treating it as text.
     */
    private Object message;
    private int result;

    public DataBean getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Every primitive field here defaults to 0 or 0.0 when not set, so an unset shippingPrice
     * reads the same as a shippingPrice of 0.0.
     */
    public static class DataBean {

        /**
         * The money fields are double, so arithmetic on them rounds in binary; adding 0.1 and 0.2
         * gives 0.30000000000000004. Round before display or before equality checks.
         */
        private double actDiscount;
        private double act_free_ship;
        /**
         * activity_point and exchange_point are Object while point is int, so callers must test
         * the runtime type of these two before using them as numbers.
         */
        private Object activity_point;
        private int bonus_id;
        private double discountPrice;
        private Object exchange_point;
        private int gift_id;
        private double goodsPrice;
        /**
         * is_free_ship is an int and act_free_ship a double; neither is a boolean, and nothing
         * here ties one to the other.
         */
        private int is_free_ship;
        private double needPayMoney;
        private double orderPrice;
        private int point;
        private double shippingPrice;
        private double weight;

        public double getActDiscount() {
            return actDiscount;
        }

        public double getAct_free_ship() {
            return act_free_ship;
        }

        public Object getActivity_point() {
            return activity_point;
        }

        /**
         * bonus_id and gift_id are int and read 0 when never set.
         */
        public int getBonus_id() {
            return bonus_id;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public Object getExchange_point() {
            return exchange_point;
        }

        public int getGift_id() {
            return gift_id;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public int getIs_free_ship() {
            return is_free_ship;
        }

        public double getNeedPayMoney() {
            return needPayMoney;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public int getPoint() {
            return point;
        }

        public double getShippingPrice() {
            return shippingPrice;
        }

        public double getWeight() {
            return weight;
        }

        public void setActDiscount(double actDiscount) {
            this.actDiscount = actDiscount;
        }

        public void setAct_free_ship(double act_free_ship) {
            this.act_free_ship = act_free_ship;
        }

        public void setActivity_point(Object activity_point) {
            this.activity_point = activity_point;
        }

        public void setBonus_id(int bonus_id) {
            this.bonus_id = bonus_id;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setExchange_point(Object exchange_point) {
            this.exchange_point = exchange_point;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setIs_free_ship(int is_free_ship) {
            this.is_free_ship = is_free_ship;
        }

        public void setNeedPayMoney(double needPayMoney) {
            this.needPayMoney = needPayMoney;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setShippingPrice(double shippingPrice) {
            this.shippingPrice = shippingPrice;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
