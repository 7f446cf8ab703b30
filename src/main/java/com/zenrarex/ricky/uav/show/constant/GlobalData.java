/*
 * Holds app-wide constants: picker-type codes, broadcast action strings for the technology list
 * and home tab, request codes for camera, gallery and preview results, and the folder where photos
 * are saved.
 */
package com.zenrarex.ricky.uav.show.constant;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * PHOTO_PATH is computed once, when this class is first initialized, as the external storage root
 * plus UAVShow/photo/ and the current year and two-digit month in yyyy_MM form. A process that
 * stays alive into a new month therefore keeps writing to the earlier month's folder.
 */
public class GlobalData {

    /**
     * 最大可见数
     */
    public static final int DATA_MAX = 9999999;

    /**
     * 选择地址
     */
    public static final int SELECT_ADDRESS = 1;
    /**
     * 选择日期
     */
    public static final int SELECT_TIME = 2;
    /**
     * 选择产品类型
     */
    public static final int SELECT_PRODUCT_TYPE = 3;

    /**
     * 通知刷新技术学院列表的通知
     */
    public static final String ACTION_REFRESH_TECHNOLOGY_LIST = "action.refresh.technology.list";
    /**
     * 点击技术学院列表item点赞图标的通知
     */
    public static final String ACTION_CLICK_TECHNOLOGY_LIKE = "action.click.technology.like";
    /**
     * 点击技术学院列表item收藏图标的通知
     */
    public static final String ACTION_CLICK_TECHNOLOGY_COLLECT = "action.jump.technology.collect";
    /**
     * 跳转首页tab的通知
     */
    public static final String ACTION_JUMP_HOMEPAGE_TAB = "action.jump.homepage.tab";

    /**
     * 拍照回调
     */
    public static final int REQUEST_CODE_PHOTO = 100;
    /**
     * 选择照片回调
     */
    public static final int REQUEST_CODE_SELECT = 101;
    /**
     * 预览照片回调
     */
    public static final int REQUEST_CODE_PREVIEW = 102;
    /**
     * 保存照片的文件夹路径
     */
    public static final String PHOTO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "UAVShow" + File.separator + "photo" + File.separator + new SimpleDateFormat("yyyy_MM").format(new Date(System.currentTimeMillis()));

}
