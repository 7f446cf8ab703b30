/*
 * Generic paged response that subclasses fix to their row type. It carries the total, the current
 * page, the last page and this page's rows.
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据：总数、当前页、最后一页和本页的行。
 */
public class PageBean<T> {
    private int total;
    @SerializedName("current_page")
    private int currentPage;
    /**
     * A caller can treat the list as finished when current_page equals last_page.
     */
    @SerializedName("last_page")
    private int lastPage;
    private List<T> data;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<T> getData() {
        // A missing "data" becomes a stored empty list, so the rows are never null.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
