package com.zenrarex.ricky.uav.show.util;

import com.zenrarex.ricky.uav.show.model.PinYinBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<PinYinBean> {
    @Override
    public int compare(PinYinBean pinYinBean, PinYinBean t1) {
        // Equal values compare as 0. Otherwise "@" sorts before everything and "#" after
        // everything, and all other values compare as lowercase text.
        if (pinYinBean.getFirstPinYin().toLowerCase().equals(t1.getFirstPinYin().toLowerCase())) {
            return 0;
        } else if (pinYinBean.getFirstPinYin().toLowerCase().equals("@") || t1.getFirstPinYin().toLowerCase().equals("#")) {
            return -1;
        } else if (pinYinBean.getFirstPinYin().toLowerCase().equals("#") || t1.getFirstPinYin().toLowerCase().equals("@")) {
            return 1;
        } else {
            return pinYinBean.getFirstPinYin().toLowerCase().compareTo(t1.getFirstPinYin().toLowerCase());
        }
    }
}
