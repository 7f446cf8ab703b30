package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 技术成果详情。
 */
public class TechnologyDetailBean {
    private UserBean user;
    @SerializedName("createtime")
    private long createTime;
    private String title;
    private String content;
    @SerializedName("pic_list")
    private List<TechnologyListBean.TechnologyBean.PicBean> picList;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("is_like")
    private int isLike; // 1 已点赞
    @SerializedName("is_collect")
    private int isCollect; // 1 已收藏
    @SerializedName("comment_list")
    private List<TechnologyComment> commentList;

    public UserBean getUser() {
        return user;
    }

    // 时间戳乘以1000
    public long getCreateTime() {
        return createTime * 1000;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public List<TechnologyListBean.TechnologyBean.PicBean> getPicList() {
        if (picList == null) {
            picList = new ArrayList<>();
        }
        return picList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<TechnologyComment> getCommentList() {
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        return commentList;
    }

    /**
     * 发布者。
     */
    public static class UserBean {
        private String avatar;
        @SerializedName("username")
        private String userName;

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }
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
            return createTime * 1000;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
