/*
 * Binds alphabetically grouped product rows into a list whose position 0 holds a header view,
 * showing each row's name and a rounded thumbnail loaded from the server. convert decides whether
 * a row starts a new letter group: getSectionForPosition maps its adapter position to an initial,
 * and getPositionForSection maps that initial back to the first position holding it. Only the
 * first row of each group shows the letter header. Both lookups convert adapter positions to data
 * indices by subtracting the header count, so they rely on the data list and header count matching
 * the displayed positions.
 */
package com.zenrarex.ricky.uav.show.adapter;

import android.app.Activity;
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
import com.zenrarex.ricky.uav.show.model.PinYinBean;
import com.melmerex.www.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QueryProductAdapter extends BaseQuickAdapter<PinYinBean, BaseViewHolder> {

    private Activity activity;

    public QueryProductAdapter(Activity context) {
        super(R.layout.item_query_product);
        activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PinYinBean item) {
        //定义控件
        RelativeLayout item_header = helper.getView(R.id.item_header);
        TextView item_tag = helper.getView(R.id.item_tag);
        ImageView item_logo = helper.getView(R.id.item_logo);
        TextView item_name = helper.getView(R.id.item_name);
        TextView item_date = helper.getView(R.id.item_date);
        // 该item的position
        int position = helper.getAdapterPosition();

        // Position 0 is the header view that QueryFragment adds, so rows start at 1.
        if (position == 0) {
            position = 1;
        }

        // Worked example: with one header and rows whose initials are A, A, B at positions 1, 2,
        // 3, position 2 maps to A, which is first found at position 1, so its header is hidden.
        // Position 3 maps to B, first found at 3, so its header shows with B.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            item_header.setVisibility(View.VISIBLE);
            item_tag.setText(item.getFirstPinYin());
        } else {
            item_header.setVisibility(View.GONE);
        }

        //文字赋值
        item_name.setText(item.getName());
        item_date.setVisibility(View.GONE);
        // createTime is read as milliseconds since the epoch and formatted in the device's default
        // time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date(item.getCreateTime()));
        item_date.setText(date);

        // Glide.with rejects a destroyed activity, so no image load is started while the activity
        // is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
        } else {
            // The image path is appended to the server root. CenterInside fits the picture inside
            // the view without cropping, RoundedCorners then rounds it by 8 dp, and the error
            // drawable replaces a failed load.
            Glide.with(activity).load(HttpUrls.URL_ROOT + item.getImage())
                    .apply(
                            new RequestOptions()
                                    .error(R.drawable.icon_picture_error)
                                    .transform(new MultiTransformation(new CenterInside(), new RoundedCorners(DisplayUtils.dp2px(8))))
                    )
                    .into(item_logo);
        }
    }

    /**
     * Returns the first character of the initial of the row at an adapter position, which counts
     * the header. Positions at or past the end use the last row, and positions 0 and 1 both use
     * row 0. The character is not upper-cased here.
     */
    public int getSectionForPosition(int position) {
        if (mData.size() <= position) {
            return mData.get(mData.size() - 1).getFirstPinYin().charAt(0);
        }
        if (mData.size() == 0) {
            return mData.get(position).getFirstPinYin().charAt(0);
        } else if (position == 0 || position == 1) {
            return mData.get(0).getFirstPinYin().charAt(0);
        } else {
            return mData.get(position - getHeaderLayoutCount()).getFirstPinYin().charAt(0);
        }
    }

    /**
     * Returns the first adapter position from 1 whose row's upper-cased initial equals section, or
     * -1 if none matches.
     */
    public int getPositionForSection(int section) {
        // Scanning from 1 skips the header slot, and the index check skips positions past mData,
        // such as footers that getItemCount also counts. The first match is returned, so the
        // result is the top row of the letter group.
        for (int i = 1; i < getItemCount(); i++) {
            if (i - getHeaderLayoutCount() < mData.size()) {
                if (mData.get(i - getHeaderLayoutCount()).getFirstPinYin().toUpperCase().charAt(0) == section) {
                    return i;
                }
            }
        }
        return -1;
    }

}
