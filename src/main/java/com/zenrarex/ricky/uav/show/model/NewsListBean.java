/*
 * One page of news items, each with an image, a title, a formatted release time and the article
 * id.
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

/**
 * 新闻列表，分页。
 */
public class NewsListBean extends PageBean<NewsListBean.NewsList> {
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

        /**
         * Id of the article to open for this row.
         */
        public long getArticleId() {
            return articleId;
        }
    }
}
