/*
 * Models the list of open group-buy teams as a result code, a message and a list of DataBean. Each
 * DataBean is one team, with its leader's member_name and member_face, need_num, team_num and the
 * faces of its members. Only DataBean and ChildListBean implement Serializable, so a single team
 * can be serialized but the whole response cannot.
 */
package com.bm.hongkongstore.model;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团团队列表
 */
public class GBTeamListBean {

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

    /**
     * Removing Serializable here or from ChildListBean would make serializing a GBLocalBean whose
     * teamList is set fail at runtime.
     */
    public static class DataBean implements Serializable {

        private int collage_id;
        private int team_id;
        private String member_name;
        private String member_face;
        private int need_num;
        private int team_num;
        private List<ChildListBean> childList;

        public int getCollage_id() {
            return collage_id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_face() {
            return member_face;
        }

        public int getNeed_num() {
            return need_num;
        }

        public int getTeam_num() {
            return team_num;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public static class ChildListBean implements Serializable {

            private String member_face;

            public String getMember_face() {
                return member_face;
            }
        }
    }
}
