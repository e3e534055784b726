/*
 * Holds the response for the home page header: a result code and message plus one data object
 * carrying three lists, for menu icons, focus images and ad slots. Callers read result and message
 * first, then walk getData() into whichever list they render. No field has a setter or a
 * constructor, so an instance made with new keeps 0 and null everywhere. data or any of its lists
 * may be null when the source leaves it out.
 */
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
        /**
         * FocusListBean and AdvListBean hold the same three string fields but are separate types.
         * A list of one can't be passed where the other is expected without copying.
         */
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

            private String name;
            private String image_path;
            private String url;

            public String getName() {
                return name;
            }

            public String getImage_path() {
                return image_path;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class FocusListBean {

            private String pic_url;
            private String operation_type;
            private String operation_param;

            public String getPic_url() {
                return pic_url;
            }

            public String getOperation_type() {
                return operation_type;
            }

            public String getOperation_param() {
                return operation_param;
            }
        }

        public static class AdvListBean {

            private String pic_url;
            private String operation_type;
            private String operation_param;

            public String getPic_url() {
                return pic_url;
            }

            public String getOperation_type() {
                return operation_type;
            }

            public String getOperation_param() {
                return operation_param;
            }
        }
    }
}
