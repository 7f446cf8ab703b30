/*
 * Maps the personal centre response into company details, a user name and a QR code image path.
 * The company bean mirrors the form fields one by one in snake_case, with status, region ids and
 * the supply/demand code as numbers and everything else as text. String getters give "" for a
 * missing value. The two object getters return null when company_info or user_info is absent, so
 * callers check those for null.
 */
package com.zenrarex.ricky.uav.show.model.b2b;

import com.google.gson.annotations.SerializedName;

/**
 * 个人中心。
 */
public class PersonalCenterBean {
    @SerializedName("company_info")
    private CompanyInfoBean companyInfo;
    @SerializedName("user_info")
    private UserInfoBean userInfo;
    /**
     * The annotation is what binds qr_code; the upper-case field name would not match the key by
     * itself.
     */
    @SerializedName("qr_code")
    private String QRCode; // 二维码图片路径

    /**
     * Null when company_info is missing from the response.
     */
    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getQRCode() {
        return QRCode == null ? "" : QRCode;
    }

    /**
     * Keys as the request keys of operationProInfo.
     */
    public static class CompanyInfoBean {
        /**
         * Reads 0 when absent; only 1 is given a meaning.
         */
        private int status; // 1 审核通过
        private String title;
        /**
         * These snake_case fields carry no annotation, so their JSON keys are the field names
         * themselves.
         */
        private String title_jc;
        private String contacts_name;
        private String contacts_tel;
        private String contacts_position;
        private String contacts_mailbox;
        private String contacts_id_card;
        private String contacts_start_off;
        private String contacts_nationality;
        /**
         * Both ids default to 0 when their keys are missing, so 0 is also what an unsent region
         * gives.
         */
        private long province_id;
        private long city_id;
        private String remarks;
        private String image;
        /**
         * Holds 0 when absent, which is neither of the two listed codes.
         */
        private int supply_demand_type; // 1 供应, 2 需求
        private String address;
        private String tel;
        private String official_website;
        private String content;
        /**
         * Kept as one string. Nothing here splits it, so a caller wanting single ids has to split
         * on the commas.
         */
        private String product_type; // 逗号分隔的子类id

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getTitle_jc() {
            return title_jc == null ? "" : title_jc;
        }

        public String getContacts_name() {
            return contacts_name == null ? "" : contacts_name;
        }

        public String getContacts_tel() {
            return contacts_tel == null ? "" : contacts_tel;
        }

        public String getContacts_position() {
            return contacts_position == null ? "" : contacts_position;
        }

        public String getContacts_mailbox() {
            return contacts_mailbox == null ? "" : contacts_mailbox;
        }

        public String getContacts_id_card() {
            return contacts_id_card == null ? "" : contacts_id_card;
        }

        public String getContacts_start_off() {
            return contacts_start_off == null ? "" : contacts_start_off;
        }

        public String getContacts_nationality() {
            return contacts_nationality == null ? "" : contacts_nationality;
        }

        public long getProvince_id() {
            return province_id;
        }

        public long getCity_id() {
            return city_id;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public int getSupply_demand_type() {
            return supply_demand_type;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public String getOfficial_website() {
            return official_website == null ? "" : official_website;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getProduct_type() {
            return product_type == null ? "" : product_type;
        }
    }

    /**
     * Only the username is read from user_info.
     */
    public static class UserInfoBean {
        @SerializedName("username")
        private String userName;

        public String getUserName() {
            return userName == null ? "" : userName;
        }
    }
}
