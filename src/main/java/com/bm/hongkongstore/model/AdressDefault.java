/*
 * Describes one delivery address reply. Its DataBean is also the element type of AdressList, so
 * the default address and the address list share one address shape. Unlike most models here, most
 * address fields have setters, so a DataBean can be edited in place on the client.
 */
package com.bm.hongkongstore.model;

/**
 * 默认地址
 */
public class AdressDefault {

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

        /**
         * addr_id and tel have no setter, so an edited DataBean keeps the id and phone it arrived
         * with.
         */
        private int addr_id;
        private String name;
        private String mobile;
        private String tel;
        /**
         * Each area level is stored as an id plus a display name (province, city, region, town).
         * The setters are separate, so changing an id does not update its name, and callers must
         * set both to keep them matching.
         */
        private int province_id;
        private String province;
        private int city_id;
        private String city;
        private int region_id;
        private String region;
        private int town_id;
        private String town;
        private String addr;
        /**
         * def_addr is an int flag that defaults to 0 and is changed only through setDef_addr.
         */
        private int def_addr;

        public int getAddr_id() {
            return addr_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getTown_id() {
            return town_id;
        }

        public void setTown_id(int town_id) {
            this.town_id = town_id;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public int getDef_addr() {
            return def_addr;
        }

        public void setDef_addr(int def_addr) {
            this.def_addr = def_addr;
        }
    }
}
