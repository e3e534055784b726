/*
 * Holds a region list reply whose DataBean entries can feed two picker components. The picker view
 * library reads a name through getPickerViewText, and the district selector reads getPickerName
 * and getType. Each entry names its parent through p_region_id.
 */
package com.bm.hongkongstore.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.enation.javashop.districtselectorview.model.BaseRagionModel;

import java.util.ArrayList;

/**
 * @Description: 地址
 */
public class CityBean {

    private String message;
    private int result;
    private ArrayList<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements both picker interfaces on one object, so the same list can go to either component
     * without conversion.
     */
    public static class DataBean implements IPickerViewData, BaseRagionModel {

        /**
         * Stored as given; nothing here checks it against the entries that name this one as their
         * parent.
         */
        private int childnum;
        private String cod;
        private String local_name;
        private int p_region_id;
        private int region_grade;
        private int region_id;
        private String zipcode;

        public int getChildnum() {
            return childnum;
        }

        public void setChildnum(int childnum) {
            this.childnum = childnum;
        }

        public String getCod() {
            return cod;
        }

        public void setCod(String cod) {
            this.cod = cod;
        }

        public String getLocal_name() {
            // Null becomes an empty string here. getPickerViewText and getPickerName return the
            // field directly, so they can still return null.
            if (null == local_name) {
                return "";
            }
            return local_name;
        }

        public void setLocal_name(String local_name) {
            this.local_name = local_name;
        }

        public int getP_region_id() {
            return p_region_id;
        }

        public void setP_region_id(int p_region_id) {
            this.p_region_id = p_region_id;
        }

        @Override
        public String getPickerViewText() {
            return local_name;
        }

        public int getRegion_grade() {
            return region_grade;
        }

        public void setRegion_grade(int region_grade) {
            this.region_grade = region_grade;
        }

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        @Override
        public String getPickerName() {
            return local_name;
        }

        @Override
        public int getType() {
            // Shifts region_grade down by one: grade 1 gives type 0 and grade 3 gives 2, while a
            // grade left at 0 gives -1.
            return region_grade - 1;
        }
    }
}
