package com.bm.hongkongstore.event;

/**
 * 更新收藏页面的数据
 */

public class FavoriteUpdataEvent {
}
