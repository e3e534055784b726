/*
 * Carries the chosen group-buy product and team between screens when placing or joining an order.
 * Every field has a getter and a setter, so callers build the object one field at a time. Because
 * it implements Serializable, the object can pass through Java serialization. Despite its plural
 * name, teamList holds a single GBTeamListBean.DataBean.
 */
package com.bm.hongkongstore.model;

import java.io.Serializable;

/**
 * 拼团下单、参团时在页面之间传递的商品与团队信息
 */
public class GBLocalBean implements Serializable {

    private int collage_id;
    private int team_id;
    /**
     * team_status is a plain int, and this class gives no meaning to any of its values.
     */
    private int team_status;
    private int sku_id;
    private String goods_name;
    private String goods_pic;
    private double price;
    private double original_price;
    /**
     * Serialization works only because GBTeamListBean.DataBean and its ChildListBean implement
     * Serializable too. A non-Serializable value reached from here would make writing this object
     * throw NotSerializableException.
     */
    private GBTeamListBean.DataBean teamList;

    public int getCollage_id() {
        return collage_id;
    }

    public void setCollage_id(int collage_id) {
        this.collage_id = collage_id;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public int getTeam_status() {
        return team_status;
    }

    public void setTeam_status(int team_status) {
        this.team_status = team_status;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public GBTeamListBean.DataBean getTeamList() {
        return teamList;
    }

    public void setTeamList(GBTeamListBean.DataBean teamList) {
        this.teamList = teamList;
    }
}
