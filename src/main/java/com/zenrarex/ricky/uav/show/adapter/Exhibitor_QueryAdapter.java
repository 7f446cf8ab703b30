/*
 * Lists exhibitors by their title_jc value with a rounded logo. The row in the last adapter
 * position is turned into a "more" entry instead of a normal item. Logos load from the server root
 * plus the image path, with CenterInside, 8dp corners and an error drawable. They load only while
 * the activity is alive.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean;
import com.melmerex.www.utils.DisplayUtils;

public class Exhibitor_QueryAdapter extends BaseQuickAdapter<ExhibitorListBean.ExhibitorBean, BaseViewHolder> {

    private Activity activity;

    public Exhibitor_QueryAdapter(Activity activity) {
        super(R.layout.item_exhibitor_query_list);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitorListBean.ExhibitorBean item) {
        LinearLayout contentView=helper.getView(R.id.item_content);
        ImageView logoView=helper.getView(R.id.item_logo);
        TextView nameView=helper.getView(R.id.item_name);
        TextView moreView=helper.getView(R.id.item_more);
        // The logo is still requested for the last row, even though its content layout is about to
        // be hidden.
        if (!activity.isFinishing()&&!activity.isDestroyed()){
            Glide.with(activity)
                    .load(HttpUrls.URL_ROOT+item.getImage())
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_picture_error)
                            .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(DisplayUtils.dp2px(8f)))))
                    .into(logoView);
        }
        nameView.setText(item.getTitle_jc());
        // The last position is found by comparing against the adapter's item count. With 5 rows,
        // positions 0 to 3 show their content and position 4 shows only "more". Both branches set
        // both visibilities because row views are recycled: a row that was last before must be
        // restored when it is bound at another position.
        if (helper.getAdapterPosition()==getItemCount()-1){
            //最后一条隐藏内容布局，显示“更多”
            contentView.setVisibility(View.GONE);
            moreView.setVisibility(View.VISIBLE);
        }else{
            //其余条目显示内容布局，隐藏“更多”
            contentView.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.GONE);
        }
    }
}
