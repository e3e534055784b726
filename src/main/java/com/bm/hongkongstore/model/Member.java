/*
 * Carries one member's profile under result and message: login identity and token, contact and
 * address fields, and a set of counters. DataBean fields split into two groups. The editable
 * profile data, from name through address, has setters. username, nick_name, face, token, mp,
 * is_store and the counters are read-only. Code can change the editable fields in place, while
 * identity and counters only change by loading a new instance.
 */
package com.bm.hongkongstore.model;

/**
 * 会员信息
 */
public class Member {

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

        private String username;
        private String name;
        private String nick_name;
        private String face;
        /**
         * token has no setter, so the value that came in with the object is the one every reader
         * of this instance sees.
         */
        private String token;
        /**
         * sex is an int with a setter; unset reads as 0.
         */
        private int sex;
        /**
         * A long with no unit fixed here. It defaults to 0 when absent, which a reader can't tell
         * from a real zero value.
         */
        private long birthday;
        private String mobile;
        private String tel;
        private String zip;
        /**
         * Each place level is kept twice, as an int id and a name, with separate setters. Code
         * that changes one must change the other too, or the two drift apart.
         */
        private int province_id;
        private String province;
        private int city_id;
        private String city;
        private int region_id;
        private String region;
        private String address;
        private int mp;
        /**
         * An int flag with no setter; absent reads as 0.
         */
        private int is_store;
        /**
         * These counters have getters only and default to 0, so a missing count shows as zero.
         */
        private int favoriteCount;
        private int collectNum;
        private int paymentOrderCount;
        private int shippingOrderCount;
        private int commentOrderCount;
        private int returnedOrderCount;

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getFace() {
            return face;
        }

        public String getToken() {
            return token;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getMp() {
            return mp;
        }

        public int getIs_store() {
            return is_store;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getPaymentOrderCount() {
            return paymentOrderCount;
        }

        public int getShippingOrderCount() {
            return shippingOrderCount;
        }

        public int getCommentOrderCount() {
            return commentOrderCount;
        }

        public int getReturnedOrderCount() {
            return returnedOrderCount;
        }
    }
}
