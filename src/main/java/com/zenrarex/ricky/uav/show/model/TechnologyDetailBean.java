/*
 * Models one technology result in detail. It extends the list row type, so Gson fills every
 * inherited row field from the same JSON object and adds the comment list to it. Each comment
 * holds author, time and text, with strings read as "" when absent.
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 技术成果详情：列表行的字段加上评论。
 */
public class TechnologyDetailBean extends TechnologyListBean.TechnologyBean {
    @SerializedName("comment_list")
    private List<TechnologyComment> commentList;

    public List<TechnologyComment> getCommentList() {
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        return commentList;
    }

    /**
     * 评论。 Also the comment element of DemandDetailBean.
     */
    public static class TechnologyComment {
        private String avatar;
        @SerializedName("username")
        private String userName;
        @SerializedName("createtime")
        private long createTime;
        private String content;

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        // 时间戳乘以1000
        public long getCreateTime() {
            // Stored seconds become milliseconds, e.g. 1500000000 becomes 1500000000000; an absent
            // value reads as 0.
            return createTime * 1000;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
