/*
 * Category tree three levels deep: each DataBean has a name and a ChildrenBean2 list, each
 * ChildrenBean2 has a name and a ChildrenBean3 list, and only the third level carries a cat_id and
 * an image.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 商品分类（三级）
 */
public class Sorts {

    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * Lists stay null when the reply lacks children, so walking the tree needs a null check at
         * each level.
         */
        private List<ChildrenBean2> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean2> getChildren() {
            return children;
        }

        public static class ChildrenBean2 {

            private String name;
            private List<ChildrenBean3> children;

            public String getName() {
                return name;
            }

            public List<ChildrenBean3> getChildren() {
                return children;
            }

            public static class ChildrenBean3 {

                /**
                 * Only the leaf level has an id, so picking a category means reaching the third
                 * level.
                 */
                private int cat_id;
                private String name;
                private String image;

                public int getCat_id() {
                    return cat_id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
