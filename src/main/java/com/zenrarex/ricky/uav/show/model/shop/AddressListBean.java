/*
 * Describes a paged list of delivery addresses; PageBean takes the nested address bean as its
 * element type. The address bean is Serializable and has setters for every field but is_default,
 * so one instance can be filled from JSON, changed in place and passed on. Every string getter
 * returns "" for a missing value.
 */
package com.zenrarex.ricky.uav.show.model.shop;

import com.google.gson.annotations.SerializedName;
import com.zenrarex.ricky.uav.show.model.PageBean;

import java.io.Serializable;

/**
 * 收货地址列表，分页。
 */
public class AddressListBean extends PageBean<AddressListBean.AddressBean> {
    /**
     * 收货地址。 Passed in an Intent.
     */
    public static class AddressBean implements Serializable {
        private long id;
        private String user_name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * Only this field is renamed; the others bind to keys equal to their field names.
         */
        @SerializedName("postal_code")
        private String postalCode;
        /**
         * A missing key yields "" from getIs_default, which matches neither listed value. There is
         * no setter, so this changes only through JSON.
         */
        private String is_default; // "Y" or "N"

        public long getId() {
            return id;
        }

        /**
         * An id of 0 is also what a freshly built bean holds before any set call.
         */
        public void setId(long id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name == null ? "" : user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area == null ? "" : area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPostalCode() {
            return postalCode == null ? "" : postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getIs_default() {
            return is_default == null ? "" : is_default;
        }
    }
}
