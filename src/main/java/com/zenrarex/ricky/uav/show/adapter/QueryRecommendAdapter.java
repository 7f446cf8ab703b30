/*
 * Shows one page of at most three recommended products from a shared list, as a plain BaseAdapter
 * for an AdapterView. pagerPoint is the zero-based page index, and every position is offset by
 * pagerPoint*3 into dataList. Each cell shows the product title and a rounded image loaded from
 * the server, and cell views are reused through view tags.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.QueryProductListBean;
import com.melmerex.www.utils.DisplayUtils;

import java.util.List;

public class QueryRecommendAdapter extends BaseAdapter {

    private Activity activity;
    private List<QueryProductListBean.RecommendBean> dataList;
    private int pagerPoint;

    public QueryRecommendAdapter(Activity activity, List<QueryProductListBean.RecommendBean> list,
                                 int showPoint) {
        this.activity = activity;
        dataList = list;
        pagerPoint = showPoint;
    }

    public int getCount() {
        // Returns 3 for a full page and the remainder for the last one: with 7 items, page 0 gives
        // 3 and page 2 gives 7 - 6 = 1.
        return dataList.size()<=(pagerPoint+1)*3?dataList.size()-pagerPoint*3:3;
    }

    public Object getItem(int position) {
       return dataList.get(position + (pagerPoint*3));
    }

    public long getItemId(int position) {
        return position+(pagerPoint*3);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View mView;

        // A new cell is inflated and its child views are cached in a ViewHolder stored as the tag.
        // A recycled cell reuses that holder instead of looking the views up again.
        if(view==null){
            viewHolder = new ViewHolder();
            mView = View.inflate(activity, R.layout.item_recommend_product, null);

            //控件初始化
            viewHolder.item_logo = mView.findViewById(R.id.item_logo);
            viewHolder.item_name = mView.findViewById(R.id.item_name);

            mView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)view.getTag();
            mView = view;
        }

        // Converts the page-relative position into an index into the whole list, so position 1 on
        // page 2 reads item 7.
        i = i + (pagerPoint*3);

        QueryProductListBean.RecommendBean recommendBean = dataList.get(i);
        // Loading is skipped once the activity is finishing or destroyed, since Glide rejects
        // destroyed activities.
        if (activity.isFinishing() || activity.isDestroyed()) {
        } else {
            Glide.with(activity).load(HttpUrls.URL_ROOT + recommendBean.getImage())
                    .apply(
                            new RequestOptions()
                                    .error(R.drawable.icon_picture_error)
                                    .transform(new MultiTransformation(new CenterInside(), new RoundedCorners(DisplayUtils.dp2px(8))))
                    )
                    .into(viewHolder.item_logo);
        }

        viewHolder.item_name.setText(recommendBean.getTitle());

        return mView;
    }

    private class ViewHolder{
        ImageView item_logo;
        TextView item_name;
    }

    public List<QueryProductListBean.RecommendBean> getData() {
        return dataList;
    }

    public int getPagerPoint(){
        return pagerPoint;
    }

}
