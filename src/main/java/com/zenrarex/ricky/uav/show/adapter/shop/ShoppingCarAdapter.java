/*
 * Plain RecyclerView adapter for the shopping cart. It holds a list of cart beans, inflates one
 * item_shopping_car_list row per bean, and reports row taps and quantity steps to a single
 * OnShoppingCarListener. It never changes a bean or the list itself. The host replaces or extends
 * the data with setNewData and addData, both of which redraw every row, and reads the beans back
 * with getData.
 */
package com.zenrarex.ricky.uav.show.adapter.shop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.shop.ShoppingCarListBean;
import com.melmerex.www.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.ShoppingCarHolder> {
    private Activity activity;
    /**
     * This list starts empty, so getItemCount is 0 before any data arrives. setNewData keeps the
     * caller's list object itself, so later addData calls append into that same list.
     */
    private List<ShoppingCarListBean.ShoppingCarBean> dataList;
    /**
     * This field is null until setOnShoppingCarListener is called. Each click handler checks it
     * and does nothing when no listener is set.
     */
    private OnShoppingCarListener listener;

    public ShoppingCarAdapter(Activity activity) {
        this.activity = activity;
        dataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ShoppingCarHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the RecyclerView with attachToRoot false. The row's layout
        // params then apply, and RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_shopping_car_list, viewGroup, false);
        return new ShoppingCarHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShoppingCarHolder holder, int position) {
        ShoppingCarListBean.ShoppingCarBean model = dataList.get(position);

        // Only the row at position 0 shows item_header. The visibility is set on every bind
        // because holders are reused.
        holder.item_header.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        holder.item_check.setChecked(model.isChecked());
        // Glide.with rejects a destroyed Activity, so the image load is skipped once the Activity
        // is finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).load(HttpUrls.URL_ROOT + model.getImage()).apply(new RequestOptions()
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(5.0F))))
                    .error(R.drawable.icon_picture_error)).into(holder.item_logo);
        }
        holder.item_name.setText(model.getTitle());
        holder.item_price.setText("¥" + model.getPrice());
        // The count is written as plain digits because the minus and plus handlers parse this text
        // back into an int.
        holder.item_count.setText(String.valueOf(model.getNum()));

        holder.item_minus.setOnClickListener(view -> {
            // The count is read back from the displayed text, which the bind above always sets to
            // a plain integer. No bound is applied: showing 1, a tap sends 0, and showing 0, it
            // sends -1.
            int num = Integer.parseInt(holder.item_count.getText().toString());
            if (listener != null) {
                listener.onNumClick(position, num - 1);
            }
        });

        holder.item_plus.setOnClickListener(view -> {
            // Showing 3, a tap sends 4. No upper bound is applied, and the text is not changed
            // here. Only the listener decides whether the new count takes effect.
            int num = Integer.parseInt(holder.item_count.getText().toString());
            if (listener != null) {
                listener.onNumClick(position, num + 1);
            }
        });

        holder.item_container.setOnClickListener(view -> {
            if (listener != null) {
                // Reports only the position. The host looks up the bean in getData.
                listener.onItemClick(position);
            }
        });
    }

    public void setNewData(List<ShoppingCarListBean.ShoppingCarBean> items) {
        this.dataList = items;
        // A full refresh is used, which also re-evaluates the header that only position 0 shows.
        notifyDataSetChanged();
    }

    public void addData(List<ShoppingCarListBean.ShoppingCarBean> items) {
        this.dataList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so edits the host makes to these beans appear after the
     * next refresh.
     */
    public List<ShoppingCarListBean.ShoppingCarBean> getData() {
        return dataList;
    }

    public void setOnShoppingCarListener(OnShoppingCarListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every row view once when the holder is created, so onBindViewHolder only assigns
     * values.
     */
    protected class ShoppingCarHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_container;
        private RelativeLayout item_header;
        private CheckBox item_check;
        private ImageView item_logo;
        private TextView item_name;
        private TextView item_price;
        private TextView item_minus;
        private TextView item_count;
        private TextView item_plus;

        ShoppingCarHolder(View itemView) {
            super(itemView);
            item_container = itemView.findViewById(R.id.item_container);
            item_header = itemView.findViewById(R.id.item_header);
            item_check = itemView.findViewById(R.id.item_check);
            item_logo = itemView.findViewById(R.id.item_logo);
            item_name = itemView.findViewById(R.id.item_name);
            item_price = itemView.findViewById(R.id.item_price);
            item_minus = itemView.findViewById(R.id.item_minus);
            item_count = itemView.findViewById(R.id.item_count);
            item_plus = itemView.findViewById(R.id.item_plus);
        }
    }

    /**
     * onNumClick gets the proposed count, already one above or below the count shown, together
     * with the row position.
     */
    public interface OnShoppingCarListener {
        void onItemClick(int position);

        void onNumClick(int position, int num);
    }
}
