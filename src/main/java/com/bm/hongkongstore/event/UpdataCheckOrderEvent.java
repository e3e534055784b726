/*
 * Event carrying a flag, a list position and a shipping type id, all three set by the only
 * constructor. The setters can change each value afterwards. With no no-argument constructor,
 * every instance is built with all three values supplied.
 */
package com.bm.hongkongstore.event;

public class UpdataCheckOrderEvent {

    private boolean flag;

    private int position;
    private int shiptypeid;

    public int getShiptypeid() {
        return shiptypeid;
    }

    public void setShiptypeid(int shiptypeid) {
        this.shiptypeid = shiptypeid;
    }

    public UpdataCheckOrderEvent(boolean flag, int position, int shiptypeid) {
        this.flag = flag;
        this.position = position;
        this.shiptypeid = shiptypeid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
