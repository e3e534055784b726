/*
 * Groups four int ids: shiptypeid, storeid, raginid and bounsid. The four-argument constructor
 * sets them together in that order, and the setters set them one at a time.
 */
package com.bm.hongkongstore.model;

public class ShipBounsBean {

    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * directly without going through the setters.
     */
    int shiptypeid ;
    int storeid ;
    int raginid ;
    int bounsid;

    public ShipBounsBean() {
    }

    public ShipBounsBean(int shiptypeid , int storeid, int raginid, int bounsid) {
        this.shiptypeid = shiptypeid;
        this.storeid = storeid;
        this.raginid = raginid;
        this.bounsid = bounsid;
    }

    public int getBounsid() {
        return bounsid;
    }

    public int getRaginid() {
        return raginid;
    }

    public int getShiptypeid() {
        return shiptypeid;
    }

    public int getStoreid() {
        return storeid;
    }

    public void setBounsid(int bounsid) {
        this.bounsid = bounsid;
    }

    public void setRaginid(int raginid) {
        this.raginid = raginid;
    }

    public void setShiptypeid(int shiptypeid) {
        this.shiptypeid = shiptypeid;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }
}
