/*
 * Shows answers as rows. Each row has the author's avatar and nickname, the answer date and
 * content, and the question's title. It also shows the comment and like counts, with like and
 * collect icons that match the item's state. Taps on the like and collect views are registered as
 * child clicks, so the screen's item-child listener handles them with the row position. Each item
 * must carry non-null user and technology objects, because both are read without a check.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.widget.ImageView;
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
import com.zenrarex.ricky.uav.show.model.TechnologyListBean;
import com.melmerex.www.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyAnswerListAdapter extends BaseQuickAdapter<TechnologyListBean.TechnologyBean, BaseViewHolder> {

    private Activity activity;

    public MyAnswerListAdapter(Activity activity) {
        super(R.layout.item_my_answer_list);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnologyListBean.TechnologyBean item) {
        ImageView logoView=helper.getView(R.id.item_logo);
        TextView nameView=helper.getView(R.id.item_name);
        TextView dateView=helper.getView(R.id.item_date);
        TextView answerView=helper.getView(R.id.item_answer);
        TextView titleView=helper.getView(R.id.item_title);
        TextView commentView=helper.getView(R.id.item_comment);
        TextView likeView=helper.getView(R.id.item_like);
        TextView collectView=helper.getView(R.id.item_collect);
        if (!activity.isFinishing()&&!activity.isDestroyed()){
            // The 99dp corner radius is larger than half of a typical avatar view, so the avatar
            // shows as a circle. A default avatar drawable replaces it when the load fails.
            Glide.with(activity)
                    .load(HttpUrls.URL_ROOT+item.getUser().getAvatar())
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_default_avatar)
                            .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(DisplayUtils.dp2px(99f)))))
                    .into(logoView);
        }
        nameView.setText(item.getUser().getNickName());
        // createTime is read as epoch milliseconds and formatted in the device's default time
        // zone. For example, 0 gives "1970-01-01" in zones ahead of UTC. A new formatter is
        // created on each bind.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        dateView.setText(simpleDateFormat.format(new Date(item.getCreateTime())));
        answerView.setText(item.getContent());
        titleView.setText(item.getTechnology().getTitle());
        commentView.setText(String.valueOf(item.getCommentCount()));
        likeView.setText(String.valueOf(item.getLikeCount()));
        // Only an isLike value of 0 shows the empty icon; any other value counts as liked. Both
        // branches set a drawable because recycled rows would otherwise keep the previous item's
        // icon.
        if (item.getIsLike()==0){
            //未点赞
            likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exchange_like_1,0,0,0);
        }else{
            //已点赞
            likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exchange_like_2,0,0,0);
        }
        // Collected state works the same way: only 0 means not collected.
        if (item.getIsCollect()==0){
            //未收藏
            collectView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exchange_collect_1,0,0,0);
        }else{
            //已收藏
            collectView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exchange_collect_2,0,0,0);
        }
        // These calls register the two child ids with the adapter, so their taps go to its
        // item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.item_like);
        helper.addOnClickListener(R.id.item_collect);
    }
}
