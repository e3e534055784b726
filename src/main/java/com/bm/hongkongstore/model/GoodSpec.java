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

        private List<ProductListBean> productList;
        private List<SpecParent> specList;
        private int have_spec;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public List<SpecParent> getSpecList() {
            return specList;
        }

        public int getHave_spec() {
            return have_spec;
        }

        public static class ProductListBean {

        }
    }

    public static class SpecParent {

        private List<SpecValue> values;

        public List<SpecValue> getValues() {
            return values;
        }

        public static class SpecValue {

        }
    }
}
