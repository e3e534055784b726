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

        private HalfPriceBean.SecKillGoodsVo seckillGoodsVo;
        private Exchange exchange;
        private GroupBuy groupBuy;

        public HalfPriceBean.SecKillGoodsVo getSeckillGoodsVo() {
            return seckillGoodsVo;
        }

        public Exchange getExchange() {
            return exchange;
        }

        public GroupBuy getGroupBuy() {
            return groupBuy;
        }

        public static class HalfPriceBean {


            public static class SecKillGoodsVo {

            }
        }

        public static class Exchange {

        }

        public static class GroupBuy {

        }
    }
}
