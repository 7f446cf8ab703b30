package com.zenrarex.ricky.uav.show.model;

/**
 * Result of a like/collect toggle (status) or a picture upload (path).
 */
public class CtrlBean {
    private int status;
    private String path; // 上传后的图片路径

    public int getStatus() {
        return status;
    }

    public String getPath() {
        return path == null ? "" : path;
    }
}
