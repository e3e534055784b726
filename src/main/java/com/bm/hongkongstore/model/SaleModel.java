/*
 * Plain holder of one sale's display values, where each setter overwrites a default and nothing is
 * computed or validated.
 */
package com.bm.hongkongstore.model;

public class SaleModel {
    private String name_price;
    private String image;
    /**
     * The string fields from here down start as "nodata" and the two booleans as false, so an
     * untouched field can be told apart from one given text. name_price and image start as null
     * instead.
     */
    private String bouns="nodata";
    private boolean goods=false;
    private String mines="nodata";
    private String point="nodata";
    private boolean ship=false;
    private String store="nodata";

    /**
     * Returns "nodata" until setBouns is called, and returns null only if null was passed to it.
     */
    public String getBouns() {
        return bouns;
    }

    public String getImage() {
        return image;
    }

    public String getMines() {
        return mines;
    }

    public String getName_price() {
        return name_price;
    }

    public String getPoint() {
        return point;
    }

    public String getStore() {
        return store;
    }

    public boolean isGoods() {
        return goods;
    }

    public boolean isShip() {
        return ship;
    }

    public void setBouns(String bouns) {
        this.bouns = bouns;
    }

    public void setGoods(boolean goods) {
        this.goods = goods;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMines(String mines) {
        this.mines = mines;
    }

    public void setName_price(String name_price) {
        this.name_price = name_price;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setShip(boolean ship) {
        this.ship = ship;
    }

    public void setStore(String store) {
        this.store = store;
    }
}
