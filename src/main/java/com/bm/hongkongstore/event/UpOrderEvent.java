/*
 * Event describing a change to one order in a list: its position, the MyOrder.OperateAllowable
 * button state and a text. The no-argument constructor leaves position at 0 and the other two
 * null.
 */
package com.bm.hongkongstore.event;

import com.bm.hongkongstore.model.MyOrder;

public class UpOrderEvent {

    private int position;
    private MyOrder.OperateAllowable orderButtonState;
    private String orderText;

    public UpOrderEvent() {
    }


    public UpOrderEvent(int position, MyOrder.OperateAllowable orderButtonState, String orderText) {
        this.position = position;
        this.orderButtonState = orderButtonState;
        this.orderText = orderText;
    }

    public String getOrderText() {
        return orderText;
    }

    public void setOrderText(String orderText) {
        this.orderText = orderText;
    }

    /**
     * getFlag and setFlag read and write orderButtonState, so the accessor names differ from the
     * field they use.
     */
    public MyOrder.OperateAllowable getFlag() {
        return orderButtonState;
    }

    public int getPosition() {
        return position;
    }

    public void setFlag(MyOrder.OperateAllowable flag) {
        this.orderButtonState = flag;
    }

    public void setPosition(int position) {
        this.position = position;
    }



}
