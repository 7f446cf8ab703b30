/*
 * Binds search results into rows using one of two layouts chosen per item: a single text line, or
 * a title with a description beneath it. Both layouts live in the same row view and are switched
 * by visibility, so each bind sets both visibilities to keep recycled rows consistent.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.model.HomeSearchListBean;

public class WebSearchAdapter extends BaseQuickAdapter<HomeSearchListBean.HomeSearchBean, BaseViewHolder> {

    public WebSearchAdapter() {
        super(R.layout.item_web_search_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchListBean.HomeSearchBean item) {
        TextView item_1 = helper.getView(R.id.item_1);
        LinearLayout item_2 = helper.getView(R.id.item_2);
        TextView item_title = helper.getView(R.id.item_title);
        TextView item_des = helper.getView(R.id.item_des);

        //文字赋值
       if(TextUtils.isEmpty(item.getDescription())){
           item_1.setVisibility(View.VISIBLE);
           item_2.setVisibility(View.GONE);

           if(TextUtils.isEmpty(item.getTitle())){
               item_1.setText(item.getName());
           }else{
               item_1.setText(item.getTitle());
           }
       }else{
           item_1.setVisibility(View.GONE);
           item_2.setVisibility(View.VISIBLE);

           item_title.setText(item.getTitle());
           item_des.setText(item.getDescription());
       }
    }

}
