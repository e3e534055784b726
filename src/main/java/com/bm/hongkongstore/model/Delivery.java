/*
 * Holds one reply as plain mutable objects. An outer envelope carries an int result, a message and
 * a DataBean, and the DataBean pairs one record of 31 fields with a list of two-string entries.
 * Every class here only stores and returns values through getters and setters, with no checks,
 * copies or derived fields. The nested classes are static, so each can be created on its own and
 * then linked by setData, setDelivery and setExpress in any order.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * The envelope reaches the nested types only through data. An instance built with the implicit
 * no-argument constructor therefore has a null data, a null message and a result of 0 until the
 * setters run.
 */
public class Delivery {


    /**
     * Null until setData is called, so getData().getDelivery() throws NullPointerException on a
     * fresh instance; check getData() first.
     */
    private DataBean data;
    private String message;
    /**
     * An int, so a value that was never set reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * This is not the element type of DataBean.express: inside DataBean the simple name
     * ExpressBean resolves to DataBean.ExpressBean, which shadows this class. The two have
     * identical fields but are unrelated types, so an instance of this one cannot be added to that
     * list. Edits here do not change what getExpress() returns.
     */
    public static class ExpressBean {

        /**
         * Both values are kept as raw Strings with no parsing, so sorting entries by time compares
         * characters, not moments; for example "9" sorts after "10".
         */
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * The same shadowing applies as for ExpressBean above: DataBean.delivery is typed
     * DataBean.DeliveryBean, not this class, even though the 31 fields match one for one. A field
     * added or renamed here has no effect on what getData().getDelivery() returns, so the two
     * classes must be edited separately.
     */
    public static class DeliveryBean {

        private String city;
        /**
         * The id fields (city_id, delivery_id, logi_id, member_id, order_id, province_id,
         * region_id) are ints that default to 0, so an id that was never set reads as 0.
         */
        private int city_id;
        /**
         * A long with no unit fixed by this class; any conversion to a date must know the scale
         * the value was written in.
         */
        private long create_time;
        private int delivery_id;
        /**
         * Held as an int rather than a boolean, so any int value is accepted and callers must
         * compare it against the values they expect.
         */
        private int is_protect;
        private String logi_code;
        private int logi_id;
        private String logi_name;
        private String logi_no;
        private int member_id;
        /**
         * The Object-typed fields (member_name, op_name, order, reason, remark, ship_email,
         * ship_tel, sn) accept a value of any class and stay null when unset. Read them with an
         * instanceof check before casting, or a wrong cast fails with ClassCastException.
         */
        private Object member_name;
        /**
         * money and protect_price are doubles defaulting to 0.0; the class applies no rounding or
         * sign check.
         */
        private double money;
        private Object op_name;
        private Object order;
        private int order_id;
        private double protect_price;
        private String province;
        private int province_id;
        private Object reason;
        private String region;
        private int region_id;
        private Object remark;
        private String ship_addr;
        private Object ship_email;
        private String ship_mobile;
        private String ship_name;
        private Object ship_tel;
        private String ship_type;
        private String ship_zip;
        private Object sn;
        private int type;

        /**
         * Getter and setter names keep the underscore spelling, so JavaBeans introspection derives
         * property names equal to the field names; for example getCity_id gives the property
         * city_id. Renaming a method changes that property name.
         */
        public String getCity() {
            return city;
        }

        public int getCity_id() {
            return city_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDelivery_id() {
            return delivery_id;
        }

        public int getIs_protect() {
            return is_protect;
        }

        public String getLogi_code() {
            return logi_code;
        }

        public int getLogi_id() {
            return logi_id;
        }

        public String getLogi_name() {
            return logi_name;
        }

        public String getLogi_no() {
            return logi_no;
        }

        public int getMember_id() {
            return member_id;
        }

        public Object getMember_name() {
            return member_name;
        }

        public double getMoney() {
            return money;
        }

        public Object getOp_name() {
            return op_name;
        }

        public Object getOrder() {
            return order;
        }

        public int getOrder_id() {
            return order_id;
        }

        public double getProtect_price() {
            return protect_price;
        }

        public String getProvince() {
            return province;
        }

        public int getProvince_id() {
            return province_id;
        }

        public Object getReason() {
            return reason;
        }

        public String getRegion() {
            return region;
        }

        public int getRegion_id() {
            return region_id;
        }

        public Object getRemark() {
            return remark;
        }

        public String getShip_addr() {
            return ship_addr;
        }

        public Object getShip_email() {
            return ship_email;
        }

        public String getShip_mobile() {
            return ship_mobile;
        }

        public String getShip_name() {
            return ship_name;
        }

        public Object getShip_tel() {
            return ship_tel;
        }

        public String getShip_type() {
            return ship_type;
        }

        public String getShip_zip() {
            return ship_zip;
        }

        public Object getSn() {
            return sn;
        }

        public int getType() {
            return type;
        }

        /**
         * Setters store their argument as given: null strings, empty strings and negative ids are
         * all accepted without complaint.
         */
        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDelivery_id(int delivery_id) {
            this.delivery_id = delivery_id;
        }

        public void setIs_protect(int is_protect) {
            this.is_protect = is_protect;
        }

        public void setLogi_code(String logi_code) {
            this.logi_code = logi_code;
        }

        public void setLogi_id(int logi_id) {
            this.logi_id = logi_id;
        }

        public void setLogi_name(String logi_name) {
            this.logi_name = logi_name;
        }

        public void setLogi_no(String logi_no) {
            this.logi_no = logi_no;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public void setMember_name(Object member_name) {
            this.member_name = member_name;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setOp_name(Object op_name) {
            this.op_name = op_name;
        }

        public void setOrder(Object order) {
            this.order = order;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setProtect_price(double protect_price) {
            this.protect_price = protect_price;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setShip_addr(String ship_addr) {
            this.ship_addr = ship_addr;
        }

        public void setShip_email(Object ship_email) {
            this.ship_email = ship_email;
        }

        public void setShip_mobile(String ship_mobile) {
            this.ship_mobile = ship_mobile;
        }

        public void setShip_name(String ship_name) {
            this.ship_name = ship_name;
        }

        public void setShip_tel(Object ship_tel) {
            this.ship_tel = ship_tel;
        }

        public void setShip_type(String ship_type) {
            this.ship_type = ship_type;
        }

        public void setShip_zip(String ship_zip) {
            this.ship_zip = ship_zip;
        }

        public void setSn(Object sn) {
            this.sn = sn;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Links one record to a list of entries. The simple names DeliveryBean and ExpressBean used in
     * this body refer to the classes nested just below, not to the same-named classes of Delivery.
     */
    public static class DataBean {

        private DeliveryBean delivery;
        /**
         * Null until setExpress runs, which a caller must tell apart from an empty list before
         * iterating.
         */
        private List<ExpressBean> express;

        public DeliveryBean getDelivery() {
            return delivery;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean.
         */
        public List<ExpressBean> getExpress() {
            return express;
        }

        public void setDelivery(DeliveryBean delivery) {
            this.delivery = delivery;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up through getExpress.
         */
        public void setExpress(List<ExpressBean> express) {
            this.express = express;
        }

        /**
         * This is the type that getDelivery returns. Its fields mirror Delivery.DeliveryBean one
         * for one, but the classes are distinct, so a Delivery.DeliveryBean cannot be passed to
         * setDelivery without copying each field.
         */
        public static class DeliveryBean {

            private String city;
            private int city_id;
            private long create_time;
            private int delivery_id;
            private int is_protect;
            private String logi_code;
            private int logi_id;
            private String logi_name;
            private String logi_no;
            private int member_id;
            /**
             * As in the outer copy, these Object fields hold any class and must be type-checked
             * before a cast; the int and double fields beside them default to 0 and 0.0.
             */
            private Object member_name;
            private double money;
            private Object op_name;
            private Object order;
            private int order_id;
            private double protect_price;
            private String province;
            private int province_id;
            private Object reason;
            private String region;
            private int region_id;
            private Object remark;
            private String ship_addr;
            private Object ship_email;
            private String ship_mobile;
            private String ship_name;
            private Object ship_tel;
            private String ship_type;
            private String ship_zip;
            private Object sn;
            private int type;

            /**
             * Plain accessors with no side effects; calling a getter before its setter returns
             * null for String and Object fields and zero for numeric ones.
             */
            public String getCity() {
                return city;
            }

            public int getCity_id() {
                return city_id;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getDelivery_id() {
                return delivery_id;
            }

            public int getIs_protect() {
                return is_protect;
            }

            public String getLogi_code() {
                return logi_code;
            }

            public int getLogi_id() {
                return logi_id;
            }

            public String getLogi_name() {
                return logi_name;
            }

            public String getLogi_no() {
                return logi_no;
            }

            public int getMember_id() {
                return member_id;
            }

            public Object getMember_name() {
                return member_name;
            }

            public double getMoney() {
                return money;
            }

            public Object getOp_name() {
                return op_name;
            }

            public Object getOrder() {
                return order;
            }

            public int getOrder_id() {
                return order_id;
            }

            public double getProtect_price() {
                return protect_price;
            }

            public String getProvince() {
                return province;
            }

            public int getProvince_id() {
                return province_id;
            }

            public Object getReason() {
                return reason;
            }

            public String getRegion() {
                return region;
            }

            public int getRegion_id() {
                return region_id;
            }

            public Object getRemark() {
                return remark;
            }

            public String getShip_addr() {
                return ship_addr;
            }

            public Object getShip_email() {
                return ship_email;
            }

            public String getShip_mobile() {
                return ship_mobile;
            }

            public String getShip_name() {
                return ship_name;
            }

            public Object getShip_tel() {
                return ship_tel;
            }

            public String getShip_type() {
                return ship_type;
            }

            public String getShip_zip() {
                return ship_zip;
            }

            public Object getSn() {
                return sn;
            }

            public int getType() {
                return type;
            }

            /**
             * Each setter overwrites its field and returns nothing, so calls can run in any order
             * and a later call simply replaces an earlier value.
             */
            public void setCity(String city) {
                this.city = city;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setDelivery_id(int delivery_id) {
                this.delivery_id = delivery_id;
            }

            public void setIs_protect(int is_protect) {
                this.is_protect = is_protect;
            }

            public void setLogi_code(String logi_code) {
                this.logi_code = logi_code;
            }

            public void setLogi_id(int logi_id) {
                this.logi_id = logi_id;
            }

            public void setLogi_name(String logi_name) {
                this.logi_name = logi_name;
            }

            public void setLogi_no(String logi_no) {
                this.logi_no = logi_no;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public void setMember_name(Object member_name) {
                this.member_name = member_name;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setOp_name(Object op_name) {
                this.op_name = op_name;
            }

            public void setOrder(Object order) {
                this.order = order;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setProtect_price(double protect_price) {
                this.protect_price = protect_price;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_id(int province_id) {
                this.province_id = province_id;
            }

            public void setReason(Object reason) {
                this.reason = reason;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setRegion_id(int region_id) {
                this.region_id = region_id;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setShip_addr(String ship_addr) {
                this.ship_addr = ship_addr;
            }

            public void setShip_email(Object ship_email) {
                this.ship_email = ship_email;
            }

            public void setShip_mobile(String ship_mobile) {
                this.ship_mobile = ship_mobile;
            }

            public void setShip_name(String ship_name) {
                this.ship_name = ship_name;
            }

            public void setShip_tel(Object ship_tel) {
                this.ship_tel = ship_tel;
            }

            public void setShip_type(String ship_type) {
                this.ship_type = ship_type;
            }

            public void setShip_zip(String ship_zip) {
                this.ship_zip = ship_zip;
            }

            public void setSn(Object sn) {
                this.sn = sn;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Element type of the express list; getContext and getTime return whatever strings were
         * set, or null when a setter was never called.
         */
        public static class ExpressBean {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
