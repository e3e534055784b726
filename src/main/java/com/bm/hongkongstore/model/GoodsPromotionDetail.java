/*
 * Models the promotion data attached to one product: a result code and a DataBean with one slot
 * for each promotion kind (seckill, exchange, group buy, half price, minus, full discount, bonus
 * and gift). Each slot stays null when the response does not fill it, so check every slot before
 * reading it. More than one slot may be filled at once. Many settings are ints named is_... rather
 * than booleans, and this class gives no meaning to their values. Time windows come either as
 * preformatted strings (start_time_str, end_time_str) or as longs (distance_end_time, end_time).
 */
package com.bm.hongkongstore.model;

/**
 * 商品的促销信息
 */
public class GoodsPromotionDetail {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * SecKillGoodsVo is only declared inside HalfPriceBean. The seckillGoodsVo and halfPrice
         * slots are independent fields, and either can be filled without the other.
         */
        private HalfPriceBean.SecKillGoodsVo seckillGoodsVo;
        private Exchange exchange;
        private GroupBuy groupBuy;
        private HalfPriceBean halfPrice;
        private MinusBean minus;
        private FullDiscountBean fullDiscount;
        private BonusBean bonus;
        /**
         * gift holds only a name and a price, so no stock or id for the gift is available from
         * this object.
         */
        private GiftBean gift;

        public HalfPriceBean.SecKillGoodsVo getSeckillGoodsVo() {
            return seckillGoodsVo;
        }

        public Exchange getExchange() {
            return exchange;
        }

        public GroupBuy getGroupBuy() {
            return groupBuy;
        }

        public HalfPriceBean getHalfPrice() {
            return halfPrice;
        }

        public MinusBean getMinus() {
            return minus;
        }

        public FullDiscountBean getFullDiscount() {
            return fullDiscount;
        }

        public BonusBean getBonus() {
            return bonus;
        }

        public GiftBean getGift() {
            return gift;
        }

        public static class HalfPriceBean {

            private String title;
            private String start_time_str;
            private String end_time_str;

            public String getTitle() {
                return title;
            }

            public String getStart_time_str() {
                return start_time_str;
            }

            public String getEnd_time_str() {
                return end_time_str;
            }

            /**
             * As a static nested class, SecKillGoodsVo holds no reference to an enclosing
             * HalfPriceBean, which is why it can exist on its own in DataBean.
             */
            public static class SecKillGoodsVo {

                /**
                 * is_start is an int, not a boolean, and its values are not interpreted here.
                 */
                private int is_start;
                /**
                 * seckill_price and original_price are both plain doubles, and this class does not
                 * check that one is below the other.
                 */
                private double seckill_price;
                private double original_price;
                /**
                 * remain_quantity is a plain int, and nothing here stops it from being zero or
                 * negative.
                 */
                private int remain_quantity;
                /**
                 * distance_end_time is a long but seckill_start_time is an int. Combining them in
                 * arithmetic widens the int to long, and no unit is fixed for either here.
                 */
                private long distance_end_time;
                private int seckill_start_time;

                public int getIs_start() {
                    return is_start;
                }

                public double getSeckill_price() {
                    return seckill_price;
                }

                public double getOriginal_price() {
                    return original_price;
                }

                public int getRemain_quantity() {
                    return remain_quantity;
                }

                public long getDistance_end_time() {
                    return distance_end_time;
                }

                public int getSeckill_start_time() {
                    return seckill_start_time;
                }
            }
        }

        public static class MinusBean {

            /**
             * minus_price is a single double with its own start_time_str and end_time_str strings,
             * separate from any other window in this bean.
             */
            private double minus_price;
            private String start_time_str;
            private String end_time_str;

            public double getMinus_price() {
                return minus_price;
            }

            public String getStart_time_str() {
                return start_time_str;
            }

            public String getEnd_time_str() {
                return end_time_str;
            }
        }

        public static class FullDiscountBean {

            /**
             * Each reward in this bean has its own is_... int, some beside a value (is_full_minus
             * with minus_value, is_discount with discount_value, is_send_point with point_value).
             * So one promotion can carry several rewards together.
             */
            private double full_money;
            private int is_full_minus;
            private double minus_value;
            private int is_discount;
            /**
             * discount_value is a raw double. This class fixes no scale for it, so its meaning
             * comes only from the response.
             */
            private double discount_value;
            private int is_send_bonus;
            private String start_time_str;
            private String end_time_str;
            /**
             * is_free_ship, is_send_gift and is_send_bonus have no value field in this bean. Any
             * gift or bonus details come from the gift and bonus slots of DataBean instead.
             */
            private int is_free_ship;
            private int is_send_gift;
            private int is_send_point;
            /**
             * point_value is an int while the money amounts are doubles, so points are held as
             * whole numbers.
             */
            private int point_value;

            public double getFull_money() {
                return full_money;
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

            public int getIs_send_bonus() {
                return is_send_bonus;
            }

            public String getStart_time_str() {
                return start_time_str;
            }

            public String getEnd_time_str() {
                return end_time_str;
            }

            public int getIs_free_ship() {
                return is_free_ship;
            }

            public int getIs_send_gift() {
                return is_send_gift;
            }

            public int getIs_send_point() {
                return is_send_point;
            }

            public int getPoint_value() {
                return point_value;
            }
        }

        public static class BonusBean {

            /**
             * min_goods_amount and type_money are both doubles, and no relation between them is
             * enforced here.
             */
            private double min_goods_amount;
            private double type_money;

            public double getMin_goods_amount() {
                return min_goods_amount;
            }

            public double getType_money() {
                return type_money;
            }
        }

        public static class GiftBean {

            private String gift_name;
            private double gift_price;

            public String getGift_name() {
                return gift_name;
            }

            public double getGift_price() {
                return gift_price;
            }
        }

        public static class Exchange {

            /**
             * Exchange pairs a double money amount with an int point amount. Both default to 0
             * when unfilled, which cannot be told apart from an explicit 0.
             */
            private double exchange_money;
            private int exchange_point;

            public double getExchange_money() {
                return exchange_money;
            }

            public int getExchange_point() {
                return exchange_point;
            }
        }

        public static class GroupBuy {

            private double price;
            private double original_price;
            /**
             * end_time here is a long, while the other windows in this bean are strings, so the
             * two kinds need different handling before display or comparison.
             */
            private long end_time;

            public double getPrice() {
                return price;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public long getEnd_time() {
                return end_time;
            }
        }
    }
}
