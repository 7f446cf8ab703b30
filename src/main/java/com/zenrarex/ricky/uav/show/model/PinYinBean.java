/*
 * Mutable holder filled in code through its setters. Each string getter returns "" for a value
 * never set, so sorting or display never sees null.
 */
package com.zenrarex.ricky.uav.show.model;

/**
 * 按拼音首字母排序的产品条目，在本地由 QueryProductBean 生成。
 */
public class PinYinBean {
    private String name;
    private long createTime; // 毫秒
    private long id;
    private String image;
    /**
     * The letter the entry is grouped and sorted under; "" until set.
     */
    private String firstPinYin;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 0 until set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFirstPinYin() {
        return firstPinYin == null ? "" : firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }
}
