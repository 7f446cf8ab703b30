/*
 * Binds a post's comments into list rows with the commenter's rounded avatar, formatted nickname,
 * creation date and content. The content is parsed as HTML, and the layout's picture block is
 * always hidden, so comment rows show no images.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.zenrarex.ricky.uav.show.model.TechnologyDetailBean;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.melmerex.www.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TechnologyCommentAdapter extends BaseQuickAdapter<TechnologyDetailBean.TechnologyComment, BaseViewHolder> {

    private Activity activity;

    public TechnologyCommentAdapter(Activity context) {
        super(R.layout.item_technology_comment_list);
        activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnologyDetailBean.TechnologyComment item) {
        //定义控件
        ImageView item_logo = helper.getView(R.id.item_logo);
        TextView item_name = helper.getView(R.id.item_name);
        TextView item_date = helper.getView(R.id.item_date);
        TextView item_title = helper.getView(R.id.item_title);
        RelativeLayout item_pic = helper.getView(R.id.item_pic);

        //文字赋值
        if (activity.isFinishing() || activity.isDestroyed()) {
        } else {
            // The avatar load is skipped once the activity is finishing or destroyed. A large
            // corner radius rounds the avatar, and the default avatar replaces a failed load.
            Glide.with(activity).load(HttpUrls.URL_ROOT + item.getAvatar())
                    .apply(
                            new RequestOptions()
                                    .error(R.drawable.icon_default_avatar)
                                    .transform(new MultiTransformation(new CenterInside(), new RoundedCorners(DisplayUtils.dp2px(99))))
                    )
                    .into(item_logo);
        }
        item_name.setText(StringTools.formatNickName(item.getUserName()));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date(item.getCreateTime()));
        item_date.setText(date);
        // Html.fromHtml turns markup in the comment into styled text, so tags render as formatting
        // rather than appearing literally.
        item_title.setText(Html.fromHtml(item.getContent()));

        // This is set on every bind, so the block stays hidden even in recycled rows.
        item_pic.setVisibility(View.GONE);
    }

}
