package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表，分页。
 */
public class NewsListBean {
    private int total;
    private int per_page;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<NewsList> data;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<NewsList> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class NewsList {
        private String image;
        private String title;
        @SerializedName("release_time")
        private String releaseTime; // 发布时间，已格式化
        @SerializedName("article_id")
        private long articleId;

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getReleaseTime() {
            return releaseTime == null ? "" : releaseTime;
        }

        public long getArticleId() {
            return articleId;
        }
    }
}
