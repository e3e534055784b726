/*
 * Event holding the tab index Sy and a boolean Flag. Each constructor sets only the values it
 * takes, so an omitted index stays 0 and an omitted flag stays false.
 */
package com.bm.hongkongstore.event;

public class HealthTabEvent {
    private int Sy;
    private boolean Flag;

    public HealthTabEvent(boolean flag) {
        Flag = flag;
    }

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public HealthTabEvent(int tabIndex) {
        this.Sy = tabIndex;
    }

    public HealthTabEvent(boolean flag, int tabIndex) {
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
