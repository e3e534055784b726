/*
 * Reply for a version check; its DataBean holds two int flags, the version code and name, file
 * size and path, and a description, all as sent.
 */
package com.bm.hongkongstore.model;

/**
 * 版本更新
 */
public class VersionCheckBean {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both flags are plain ints; this class attaches no meaning to their values.
         */
        private int is_update;
        private int is_force_update;
        /**
         * version_code is a String, so comparing it with a numeric version needs a parse.
         */
        private String version_code;
        private String version_name;
        private String file_size;
        private String file_path;
        private String update_describe;

        public int getIs_update() {
            return is_update;
        }

        public int getIs_force_update() {
            return is_force_update;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getFile_path() {
            return file_path;
        }

        public String getUpdate_describe() {
            return update_describe;
        }
    }
}
