/*
 * Models a product's spec response: a result code and a message wrapping a DataBean with
 * have_spec, one ProductListBean per spec combination and the spec groups with their values.
 * ProductListBean extends CartModel.DataBean, so each product also carries the cart item fields
 * and can be passed wherever that type is expected. buyCount is the only writable field, which
 * lets a caller record a chosen quantity on a filled product.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 商品规格与货品
 */
public class GoodSpec {

    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * have_spec is an int, not a boolean, and this class attaches no meaning to its values.
         */
        private int have_spec;
        private List<ProductListBean> productList;
        private List<SpecParent> specList;

        public int getHave_spec() {
            return have_spec;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public List<SpecParent> getSpecList() {
            return specList;
        }

        /**
         * 一个规格组合对应的货品
         */
        public static class ProductListBean extends CartModel.DataBean {

            private int sku_id;
            private String sn;
            private double price_hkd;
            private double weight;
            /**
             * buyCount starts at 0 and is not bounded by any stock field here, so callers must
             * keep it in range themselves.
             */
            private int buyCount;

            public int getSku_id() {
                return sku_id;
            }

            public String getSn() {
                return sn;
            }

            public double getPrice_hkd() {
                return price_hkd;
            }

            public double getWeight() {
                return weight;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }
        }
    }

    /**
     * SpecParent sits beside DataBean rather than inside it, yet specList refers to it. Each group
     * lists its SpecValue entries by id and text.
     */
    public static class SpecParent {

        private int specParentId;
        private String specName;
        private List<SpecValue> values;

        public int getSpecParentId() {
            return specParentId;
        }

        public String getSpecName() {
            return specName;
        }

        public List<SpecValue> getValues() {
            return values;
        }

        public static class SpecValue {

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
}
