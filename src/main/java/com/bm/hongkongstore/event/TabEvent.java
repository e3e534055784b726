/*
 * Event holding the tab index Sy and a boolean Flag. Constructors set only what they take, so an
 * omitted index stays 0 and an omitted flag stays false.
 */
package com.bm.hongkongstore.event;

public class TabEvent {
    private int Sy;
    private boolean Flag;

    public TabEvent(boolean flag) {
        Flag = flag;
    }

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public TabEvent(int tabIndex) {
        this.Sy = tabIndex;
    }

    public TabEvent(boolean flag, int tabIndex) {
        Flag = flag;
        this.Sy = tabIndex;
    }

    public int getSy() {
        return Sy;
    }

    public void setSy(int tabIndex) {
        this.Sy = tabIndex;
    }
}
