/*
 * Lists product and service categories, each as a checkbox over a flow of child tags, and keeps
 * the selection consistent in both directions. Ticking a category copies its checked state onto
 * every child. Tapping a tag flips that child, then recomputes whether the category counts as
 * fully selected. Selection lives on the beans rather than the views, so every rebind redraws from
 * the beans.
 */
package com.zenrarex.ricky.uav.show.adapter.b2b;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductServiceTypeAdapter extends BaseQuickAdapter<SubscribeDetailBean.ProductTypeBean, BaseViewHolder> {

    public ProductServiceTypeAdapter() {
        super(R.layout.item_product_service_type_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeDetailBean.ProductTypeBean item) {
        CheckBox view = helper.getView(R.id.item_type);
        TagFlowLayout item_tagContainer = helper.getView(R.id.item_tagContainer);
        view.setText(item.getName());
        // By the time this listener runs, the click has already toggled the checkbox. The bean is
        // flipped to match, and the children copy the box's new state rather than the bean's.
        view.setOnClickListener(v -> {
            item.changeSelect();
            for (SubscribeDetailBean.ChildrenProductBean childBean : item.getChildren()) {
                childBean.setSelect(view.isChecked());
            }
            // Rebinds every row, so this category's tag flow is rebuilt and shows its children's
            // new state.
            notifyDataSetChanged();
        });
        // setChecked does not fire the click listener, so restoring the bean's state here cannot
        // loop back into the children.
        view.setChecked(item.isSelect());
        // A new tag adapter is made on every bind and reads the bean's children list directly.
        // Each tag's outline and hint icon therefore follow the child's current select flag.
        TagAdapter adapter = new TagAdapter(item.getChildren()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_b2b_tag, item_tagContainer, false);
                RelativeLayout rlContainer = tagView.findViewById(R.id.rl_container);
                TextView tvTag = tagView.findViewById(R.id.tv_tag);
                ImageView ivHint = tagView.findViewById(R.id.iv_hint);
                if (item.getChildren().get(position).isSelect()) {
                    rlContainer.setBackgroundResource(R.drawable.corner_5_bg_f7f7f7_stroke_2d4899);
                    ivHint.setVisibility(View.VISIBLE);
                } else {
                    rlContainer.setBackgroundResource(R.drawable.corner_5_bg_f7f7f7);
                    ivHint.setVisibility(View.GONE);
                }
                tvTag.setText(item.getChildren().get(position).getName());
                return tagView;
            }
        };
        // Example: with three children and two selected, tapping the third makes selectTotal 3,
        // which equals the size, so the category and its box become checked. Tapping any of them
        // again drops the count to 2 and unchecks both. A category with no children has a count of
        // 0 equal to a size of 0, so it is marked checked.
        item_tagContainer.setOnTagClickListener((v, position, parent) -> {
            item.getChildren().get(position).changeSelect();
            int selectTotal = 0;
            for(SubscribeDetailBean.ChildrenProductBean bean : item.getChildren()) {
                if (bean.isSelect()) {
                    selectTotal++;
                }
            }
            // the category is checked only when all of its children are selected
            item.setSelect(selectTotal == item.getChildren().size());
            view.setChecked(selectTotal == item.getChildren().size());
            // Only this row's tags are redrawn; the other rows are not rebound.
            adapter.notifyDataChanged();
            // Returning true marks the tap as handled by this listener.
            return true;
        });
        item_tagContainer.setAdapter(adapter);
    }
}
