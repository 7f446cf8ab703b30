package com.zenrarex.ricky.uav.show.model.b2b;

import com.zenrarex.ricky.uav.show.model.PageBean;

/**
 * 预约列表，分页。
 */
public class SubscribeListBean extends PageBean<SubscribeBean> {
}
