/*
 * Describes a paged list of technology results. PageBean is parameterised with the nested row
 * type, which carries the poster, text, pictures, counts and like/collect flags. Nested user,
 * technology-info and picture beans hold the sub-objects. The user and technology getters return
 * null when their keys are missing, while lists and strings are replaced by empty values, so only
 * those two need checks.
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 技术成果列表，分页。
 */
public class TechnologyListBean extends PageBean<TechnologyListBean.TechnologyBean> {
    public static class TechnologyBean {
        private long id;
        private UserBean user;
        @SerializedName("createtime")
        private long createTime;
        private String title;
        private String content;
        @SerializedName("pic_list")
        private List<PicBean> picList;
        @SerializedName("comment_count")
        private int commentCount;
        @SerializedName("like_count")
        private int likeCount;
        /**
         * An absent is_like leaves 0; only 1 has a stated meaning.
         */
        @SerializedName("is_like")
        private int isLike; // 1 已点赞
        @SerializedName("is_collect")
        private int isCollect; // 1 已收藏
        private TechnologyInfo technology; // 回答所属的技术成果

        public long getId() {
            return id;
        }

        /**
         * May return null when the JSON has no user object.
         */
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

        /**
         * A missing pic_list is replaced by a stored empty list, so repeated calls share one list
         * instance.
         */
        public List<PicBean> getPicList() {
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

        /**
         * Changes only this in-memory row; likeCount stays as received and is not adjusted along
         * with the flag.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * Like setIsLike, only the local flag changes.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * Null when the JSON has no technology object.
         */
        public TechnologyInfo getTechnology() {
            return technology;
        }

        /**
         * 发布者。
         */
        public static class UserBean {
            private String avatar;
            @SerializedName("username")
            private String userName;
            @SerializedName("nickname")
            private String nickName;

            public String getAvatar() {
                return avatar == null ? "" : avatar;
            }

            public String getUserName() {
                return userName == null ? "" : userName;
            }

            public String getNickName() {
                return nickName == null ? "" : nickName;
            }
        }

        public static class TechnologyInfo {
            private String title;

            public String getTitle() {
                return title == null ? "" : title;
            }
        }

        public static class PicBean {
            private String path;

            public String getPath() {
                return path == null ? "" : path;
            }
        }
    }
}
