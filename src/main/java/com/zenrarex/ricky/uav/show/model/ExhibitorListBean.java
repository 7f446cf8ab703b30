package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 展商列表，分页。
 */
public class ExhibitorListBean {
    private int total;
    private int per_page;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<ExhibitorBean> data;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<ExhibitorBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * One exhibitor. QueryFragment adds an empty one as a placeholder cell.
     */
    public static class ExhibitorBean {
        private long id;
        private String image;
        private String title;
        private String title_jc; // 简称

        public long getId() {
            return id;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getTitle_jc() {
            return title_jc == null ? "" : title_jc;
        }
    }
}
