package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 积分商城商品（分页）
 */
public class PointMallGoodsModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

    }
}
