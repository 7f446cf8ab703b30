/*
 * Binds posts into list rows showing the author's rounded avatar and formatted nickname, the
 * creation date, the title, up to three picture thumbnails, and comment and like counts. The like
 * and collect icons reflect the item's flags. Tapping a thumbnail opens PreviewPictureActivity
 * with the URLs of all the post's pictures and the index of the tapped slot. Taps on the like and
 * collect views are not handled here; they are registered as child clicks so the adapter's
 * child-click listener receives them.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.zenrarex.ricky.uav.show.activity.PreviewPictureActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.TechnologyListBean;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.zenrarex.ricky.uav.show.weight.WordAlignTextView;
import com.melmerex.www.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TechnologyAdapter extends BaseQuickAdapter<TechnologyListBean.TechnologyBean, BaseViewHolder> {

    /**
     * Used for the Glide loads and to start the preview activity; the finishing/destroyed check
     * before the avatar load reads it.
     */
    private Activity activity;

    public TechnologyAdapter(Activity context) {
        super(R.layout.item_technology_list);
        activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnologyListBean.TechnologyBean item) {
        //定义控件
        ImageView item_logo = helper.getView(R.id.item_logo);
        TextView item_name = helper.getView(R.id.item_name);
        TextView item_date = helper.getView(R.id.item_date);
        WordAlignTextView item_title = helper.getView(R.id.item_title);
        RelativeLayout item_pic = helper.getView(R.id.item_pic);
        ImageView item_pic_1 = helper.getView(R.id.item_pic_1);
        ImageView item_pic_2 = helper.getView(R.id.item_pic_2);
        ImageView item_pic_3 = helper.getView(R.id.item_pic_3);
        TextView item_comment = helper.getView(R.id.item_comment);
        TextView item_like = helper.getView(R.id.item_like);
        TextView item_collect = helper.getView(R.id.item_collect);

        //文字赋值
        if (activity.isFinishing() || activity.isDestroyed()) {
        } else {
            // The avatar path is appended to the server root, and the very large 99 dp corner
            // radius rounds the avatar as far as its size allows. The default avatar is drawn when
            // the load fails.
            Glide.with(activity).load(HttpUrls.URL_ROOT + item.getUser().getAvatar())
                    .apply(
                            new RequestOptions()
                                    .error(R.drawable.icon_default_avatar)
                                    .transform(new MultiTransformation(new CenterInside(), new RoundedCorners(DisplayUtils.dp2px(99))))
                    )
                    .into(item_logo);
        }
        item_name.setText(StringTools.formatNickName(item.getUser().getUserName()));
        // createTime is treated as epoch milliseconds and shown as year-month-day in the device's
        // default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date(item.getCreateTime()));
        item_date.setText(date);
        item_title.setText(item.getTitle());

        // A missing or empty picture list hides the whole thumbnail block.
        if (item.getPicList() == null || item.getPicList().isEmpty()) {
            item_pic.setVisibility(View.GONE);
        } else {
            item_pic.setVisibility(View.VISIBLE);
            // Slots past the last picture are hidden, so a reused row shows none of another post.
            item_pic_2.setVisibility(item.getPicList().size() > 1 ? View.VISIBLE : View.INVISIBLE);
            item_pic_3.setVisibility(item.getPicList().size() > 2 ? View.VISIBLE : View.INVISIBLE);

            // Every click lambda below captures this same list object. By the time a thumbnail is
            // tapped, it holds the URL of every picture, not only those added before that listener
            // was set.
            ArrayList<String> picList = new ArrayList<>();

            for (int i = 0; i < item.getPicList().size(); i++) {
                // Only indexes 0 to 2 have a thumbnail slot. Later pictures get no image view but
                // are still added to picList, so with five pictures three are shown and all five
                // reach the preview.
                switch (i) {
                    case 0:
                        Glide.with(activity).load(HttpUrls.URL_ROOT + item.getPicList().get(i).getPath())
                                .apply(new RequestOptions().error(R.drawable.icon_picture_error))
                                .into(item_pic_1);
                        break;
                    case 1:
                        Glide.with(activity).load(HttpUrls.URL_ROOT + item.getPicList().get(i).getPath())
                                .apply(new RequestOptions().error(R.drawable.icon_picture_error))
                                .into(item_pic_2);
                        break;
                    case 2:
                        Glide.with(activity).load(HttpUrls.URL_ROOT + item.getPicList().get(i).getPath())
                                .apply(new RequestOptions().error(R.drawable.icon_picture_error))
                                .into(item_pic_3);
                        break;
                    default:
                }

                picList.add(HttpUrls.URL_ROOT + item.getPicList().get(i).getPath());

                // Each lambda sends the full URL list as "entryModel" and the tapped slot's index
                // as "clickPosition". mContext is the context field inherited from
                // BaseQuickAdapter.
                item_pic_1.setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.putExtra("entryModel", picList);
                            intent.putExtra("clickPosition", 0);
                            intent.setClass(mContext, PreviewPictureActivity.class);
                            activity.startActivity(intent);
                        }
                );

                // The branch depends on how many URLs have been added so far in this pass, so
                // listeners are reassigned on every iteration. The ones set on the last iteration,
                // when picList holds every URL, are the ones that remain. One picture leaves only
                // the first slot clickable, two wire the first two slots, and three or more wire
                // all three.
                if (picList.size() == 0) {
                    item_pic_1.setOnClickListener(null);
                    item_pic_2.setOnClickListener(null);
                    item_pic_3.setOnClickListener(null);
                } else if (picList.size() == 1) {
                    item_pic_1.setOnClickListener(view -> {
                                Intent intent = new Intent();
                                intent.putExtra("entryModel", picList);
                                intent.putExtra("clickPosition", 0);
                                intent.setClass(mContext, PreviewPictureActivity.class);
                                activity.startActivity(intent);
                            }
                    );
                    item_pic_2.setOnClickListener(null);
                    item_pic_3.setOnClickListener(null);
                } else if (picList.size() == 2) {
                    item_pic_1.setOnClickListener(view -> {
                                Intent intent = new Intent();
                                intent.putExtra("entryModel", picList);
                                intent.putExtra("clickPosition", 0);
                                intent.setClass(mContext, PreviewPictureActivity.class);
                                activity.startActivity(intent);
                            }
                    );
                    item_pic_2.setOnClickListener(view -> {
                                Intent intent = new Intent();
                                intent.putExtra("entryModel", picList);
                                intent.putExtra("clickPosition", 1);
                                intent.setClass(mContext, PreviewPictureActivity.class);
                                activity.startActivity(intent);
                            }
                    );
                } else {
                    item_pic_1.setOnClickListener(view -> {
                                Intent intent = new Intent();
                                intent.putExtra("entryModel", picList);
                                intent.putExtra("clickPosition", 0);
                                intent.setClass(mContext, PreviewPictureActivity.class);
                                activity.startActivity(intent);
                            }
                    );
                    item_pic_2.setOnClickListener(view -> {
                                Intent intent = new Intent();
                                intent.putExtra("entryModel", picList);
                                intent.putExtra("clickPosition", 1);
                                intent.setClass(mContext, PreviewPictureActivity.class);
                                activity.startActivity(intent);
                            }
                    );
                    item_pic_3.setOnClickListener(view -> {
                                Intent intent = new Intent();
                                intent.putExtra("entryModel", picList);
                                intent.putExtra("clickPosition", 2);
                                intent.setClass(mContext, PreviewPictureActivity.class);
                                activity.startActivity(intent);
                            }
                    );
                }
            }

        }

        item_comment.setText(String.valueOf(item.getCommentCount()));
        item_like.setText(String.valueOf(item.getLikeCount()));
        // isLike and isCollect act as flags: 0 selects the first icon variant and any other value
        // the second. Both are set on every bind, so a reused row never keeps the previous post's
        // icons.
        if (item.getIsLike() == 0) {
            item_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exchange_like_1, 0, 0, 0);
        } else {
            item_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exchange_like_2, 0, 0, 0);
        }
        if (item.getIsCollect() == 0) {
            item_collect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exchange_collect_1, 0, 0, 0);
        } else {
            item_collect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exchange_collect_2, 0, 0, 0);
        }

        // addOnClickListener registers these views as child-click targets of BaseQuickAdapter.
        // Their taps reach the listener set with setOnItemChildClickListener, together with the
        // row position.
        helper.addOnClickListener(R.id.item_like);
        helper.addOnClickListener(R.id.item_collect);
    }

}
