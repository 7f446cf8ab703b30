/*
 * Shows the product or service type entries passed in the "entryModel" extra and hands the
 * adapter's current data back to the caller on confirm. initData creates the adapter and loads the
 * list, and initView attaches that adapter to the RecyclerView, so initData has to run first. The
 * result goes back under the same extra key with GlobalData.SELECT_PRODUCT_TYPE as the result
 * code.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.adapter.b2b.ProductServiceTypeAdapter;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.melmerex.www.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class ProductServiceTypeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ProductServiceTypeAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_service_type;
    }

    @Override
    protected void initData() {
        // The extra must be a List sent as Serializable; it is used raw because the element type
        // is left to the adapter.
        List list = (List) getIntent().getSerializableExtra("entryModel");
        // The adapter is created only once, so a second initData call does not replace the list.
        if (mAdapter == null) {
            mAdapter = new ProductServiceTypeAdapter();
            // The empty-data icon and text show when the list has no items.
            mAdapter.setEmptyView(getEmptyView(R.drawable.icon_empty_data, "暂无数据", 0));
            mAdapter.setNewData(list);
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // The cast succeeds only if the adapter's list is itself Serializable, for example
                // an ArrayList.
                intent.putExtra("entryModel", (Serializable) mAdapter.getData());
                // The result is sent as SELECT_PRODUCT_TYPE rather than RESULT_OK, so the caller
                // has to check for that code.
                setResult(GlobalData.SELECT_PRODUCT_TYPE, intent);
                finish();
                break;
        }
    }

}
