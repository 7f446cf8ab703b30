package com.zenrarex.ricky.uav.show.util;

import com.zenrarex.ricky.uav.show.model.PinYinBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<PinYinBean> {
    @Override
    public int compare(PinYinBean o1, PinYinBean o2) {
        // Equal values compare as 0. Otherwise "@" sorts before everything and "#" after
        // everything, and all other values compare as lowercase text.
        if (o1.getFirstPinYin().toLowerCase().equals(o2.getFirstPinYin().toLowerCase())) {
            return 0;
        } else if (o1.getFirstPinYin().toLowerCase().equals("@") || o2.getFirstPinYin().toLowerCase().equals("#")) {
            return -1;
        } else if (o1.getFirstPinYin().toLowerCase().equals("#") || o2.getFirstPinYin().toLowerCase().equals("@")) {
            return 1;
        } else {
            return o1.getFirstPinYin().toLowerCase().compareTo(o2.getFirstPinYin().toLowerCase());
        }
    }
}
