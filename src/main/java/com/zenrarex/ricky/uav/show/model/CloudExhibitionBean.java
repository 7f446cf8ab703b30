package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 云展厅列表，分页。
 */
public class CloudExhibitionBean {
    private int total;
    private int per_page;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<CloudList> data;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<CloudList> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class CloudList {
        private String image;
        private String name;
        private String url;

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
