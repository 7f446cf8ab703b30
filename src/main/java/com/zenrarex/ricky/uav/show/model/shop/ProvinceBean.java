/*
 * Holds a three-level region tree in which each province lists its cities and each city lists its
 * areas, with codes on the first two levels only. The getters turn a missing name into "" and a
 * missing child list into an empty list that is then stored, so callers can walk the whole tree
 * without null checks.
 */
package com.zenrarex.ricky.uav.show.model.shop;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区，由 assets/province.json 读入。
 */
public class ProvinceBean {
    private String name;
    private long code;
    private List<CityBean> cityList;

    public String getName() {
        return name == null ? "" : name;
    }

    public long getCode() {
        return code;
    }

    public List<CityBean> getCityList() {
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        return cityList;
    }

    public static class CityBean {
        private String name;
        private long code;
        private List<AreaBean> areaList;

        public String getName() {
            return name == null ? "" : name;
        }

        public long getCode() {
            return code;
        }

        public List<AreaBean> getAreaList() {
            if (areaList == null) {
                areaList = new ArrayList<>();
            }
            return areaList;
        }
    }

    public static class AreaBean {
        private String name;

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
