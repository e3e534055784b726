/*
 * Holds an index set in the constructor that no method here reads back.
 */
package com.bm.hongkongstore.event;

/**
 * 首页下拉刷新时，重新加载推荐商品；index为刷新前选中的分类位置
 */

public class HomeRecommendEvent {

    private int index;

    public HomeRecommendEvent(int index) {
        this.index = index;
    }
}
