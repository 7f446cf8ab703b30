/*
 * Wraps one exhibitor's detail under the "detail_bean" key: admin id, image, title, type labels,
 * description and address. The nested getters never return null.
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 展商详情。
 */
public class ExhibitorDetailsBean {
    @SerializedName("detail_bean")
    private ExhibitorDetailBean detailBean;

    /**
     * Unlike the nested getters, this returns null when "detail_bean" is absent, so callers must
     * check it.
     */
    public ExhibitorDetailBean getDetailBean() {
        return detailBean;
    }

    public static class ExhibitorDetailBean {
        @SerializedName("admin_id")
        private long adminId;
        @SerializedName("business_image")
        private String businessImage;
        private String title;
        private List<String> types;
        private String description;
        private String address;

        public long getAdminId() {
            return adminId;
        }

        public String getBusinessImage() {
            return businessImage == null ? "" : businessImage;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public List<String> getTypes() {
            // Missing types become an empty list stored in the field, so the same list is returned
            // each time.
            if (types == null) {
                types = new ArrayList<>();
            }
            return types;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }
    }
}
