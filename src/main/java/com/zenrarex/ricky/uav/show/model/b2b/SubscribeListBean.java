package com.zenrarex.ricky.uav.show.model.b2b;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约列表，分页。
 */
public class SubscribeListBean {
    private int total;
    private int per_page;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<SubscribeBean> data;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<SubscribeBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
