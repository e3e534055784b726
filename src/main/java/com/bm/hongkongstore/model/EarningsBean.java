/*
 * Holds one named pair of double amounts, set together by the only constructor and changeable
 * afterward through setters.
 */
package com.bm.hongkongstore.model;

public class EarningsBean {
    private String name;
    private double money_used;
    private double money_get;
    /**
     * No no-argument constructor exists, so every instance needs a name and both amounts up front;
     * a null name is stored as is.
     */
    public EarningsBean(String name,double money_used,double money_get){
        this.name =name;
        this.money_used =money_used;
        this.money_get =money_get;

    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public double getMoney_used() {
        return money_used;
    }
    public void setMoney_used(double money_used) {
        this.money_used = money_used;
    }
    public double getMoney_get() {
        return money_get;
    }
    public void setMoney_get(double money_get) {
        this.money_get = money_get;
    }

}
