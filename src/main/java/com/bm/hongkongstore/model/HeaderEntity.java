package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 首页头部：轮播、图标菜单、广告位
 */
public class HeaderEntity {

    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MenuListBean> menuList;
        private List<FocusListBean> focusList;
        private List<AdvListBean> advList;

        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public List<FocusListBean> getFocusList() {
            return focusList;
        }

        public List<AdvListBean> getAdvList() {
            return advList;
        }

        public static class MenuListBean {

        }

        public static class FocusListBean {

        }

        public static class AdvListBean {

        }
    }
}
