package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果，分页。
 */
public class HomeSearchListBean {
    private int total;
    private int per_page;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<HomeSearchBean> data;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<HomeSearchBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class HomeSearchBean {
        private long id;
        private String image;
        private String title;
        private String project_name;
        private String name;
        private String description;
        private String search_type; // article_goods, business, online_exhibition_hall or ""
        private String url;

        public long getId() {
            return id;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getProject_name() {
            return project_name == null ? "" : project_name;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public String getSearch_type() {
            return search_type == null ? "" : search_type;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
