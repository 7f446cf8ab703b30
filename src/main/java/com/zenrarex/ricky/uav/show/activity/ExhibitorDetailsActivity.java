/*
 * Shows one exhibitor's profile, its product list and a message form. initData reads the id and
 * entry type from the intent, creates the product adapter and starts the detail request. initView
 * relies on type and mAdapter having been set there. The detail response supplies the admin id
 * that the product request needs, so the two network calls run one after the other. Tapping a
 * product opens its detail page, and the send button validates the form and posts it.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ShoppingCarActivity;
import com.zenrarex.ricky.uav.show.adapter.ExhibitorProductAdapter;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.ExhibitorDetailsBean;
import com.zenrarex.ricky.uav.show.model.ProductListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.RecyclerViewSpacesItemDecoration;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.DisplayUtils;
import com.melmerex.www.utils.RMToastUtils;

import java.util.List;

public class ExhibitorDetailsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content_1)
    TextView tv_content_1;
    @BindView(R.id.tv_content_2)
    TextView tv_content_2;
    @BindView(R.id.tv_content_3)
    TextView tv_content_3;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.rcv_catalogue)
    RecyclerView rcv_catalogue;
    @BindView(R.id.ll_catalogue)
    LinearLayout ll_catalogue;

    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_ask)
    EditText ed_ask;

    /**
     * Exhibitor id taken from the launching intent, 0 when absent; it is passed unchanged to the
     * detail request.
     */
    private long businessId;
    /**
     * Entry type taken from the intent, 0 when absent; it picks the section label and is passed to
     * the product request.
     */
    private int type;

    private ExhibitorProductAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exhibitor_details;
    }

    @Override
    protected void initData() {
        businessId = getIntent().getLongExtra("id", 0);
        type = getIntent().getIntExtra("entryType", 0);
        mAdapter = new ExhibitorProductAdapter(this);
        mAdapter.setOnItemClickListener(this);

        getExhibitorDetails();
    }

    @Override
    protected void initView() {
        // Only 1 and 2 get their own labels; any other value, including the default 0, falls
        // through to the generic catalogue label.
        if (type == 1) {
            tv_type.setText("培训产品");
        } else if (type == 2) {
            tv_type.setText("租赁产品");
        } else {
            tv_type.setText("产品目录");
        }


        rcv_catalogue.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rcv_catalogue.setNestedScrollingEnabled(false);
        // The guard keeps the 15 dp spacing decoration from being stacked a second time if
        // initView runs again on the same RecyclerView.
        if (rcv_catalogue.getItemDecorationCount() == 0) {
            rcv_catalogue.addItemDecoration(new RecyclerViewSpacesItemDecoration(0, DisplayUtils.dp2px(15.0F), 0, 0));
        }
        rcv_catalogue.setAdapter(mAdapter);
    }

    private void getExhibitorDetails() {
        InfoDataObtainer.getExhibitorDetails(mContext, businessId).subscribe(new RMObserver<ExhibitorDetailsBean>() {
            @Override
            public void onSuccess(ExhibitorDetailsBean bean) {
                // The product list is requested only here, because it needs the admin id from this
                // response; if the detail call fails, no products are ever loaded.
                ExhibitorDetailsBean.ExhibitorDetailBean detailBean = bean.getDetailBean();
                getProductList(detailBean.getAdminId());
                // The image path is appended to the root URL, and a failed load shows the error
                // drawable instead.
                Glide.with(mContext).load(HttpUrls.URL_ROOT + detailBean.getBusinessImage()).apply(new RequestOptions().error(R.drawable.icon_picture_error)).into(iv_logo);
                tv_title.setText(detailBean.getTitle());
                tv_content_1.setText(getTypesData(detailBean.getTypes()));
                tv_content_2.setText(detailBean.getDescription());
                tv_content_3.setText(detailBean.getAddress());
            }

            // Errors are ignored, so the header views keep their layout defaults.
            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    private void getProductList(long adminId) {
        // The entry type is passed so that the listed products match the label chosen in initView.
        InfoDataObtainer.getProductList(mContext, adminId, 1, type, 1, GlobalData.DATA_MAX).subscribe(new RMObserver<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean) {
                // A null response or a total of 0 hides the whole catalogue section; otherwise the
                // adapter's data is replaced with the new list.
                if (bean == null || bean.getTotal() == 0) {
                    ll_catalogue.setVisibility(View.GONE);
                } else {
                    ll_catalogue.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(bean.getData());
                }
            }

            @Override
            protected void onError(ApiException e) {
            }
        });
    }

    /**
     * Validation runs in field order and stops at the first empty field, the same way as the
     * demand form.
     */
    private void commitMessage() {
        String name = ed_name.getText().toString();
        String phone = ed_phone.getText().toString();
        String ask = ed_ask.getText().toString();

        if (TextUtils.isEmpty(name)) {
            RMToastUtils.showToast("请输入您的姓名");
        } else if (TextUtils.isEmpty(phone)) {
            RMToastUtils.showToast("请输入您的电话");
        } else if (TextUtils.isEmpty(ask)) {
            RMToastUtils.showToast("请简单描述您的请求");
        } else {
            // Only name, phone and request text are sent, with no exhibitor id. On success the
            // fields are cleared so a second tap cannot resend the same message; on failure they
            // are kept for a retry.
            InfoDataObtainer.commitMessage(mContext, name, phone, ask).subscribe(new RMObserver<String>() {
                @Override
                protected void onError(ApiException e) {
                    RMToastUtils.showToast("提交失败，请重试！");
                }

                @Override
                public void onSuccess(String s) {
                    RMToastUtils.showToast("提交成功");
                    ed_name.setText("");
                    ed_phone.setText("");
                    ed_ask.setText("");
                }
            });
        }


    }


    /**
     * Joins the type names with "、". Each name gets a leading separator and the first character is
     * then dropped, for example ["A","B"] becomes "、A、B" and then "A、B". A null or empty list
     * gives "".
     */
    private String getTypesData(List<String> list) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (String typeName : list) {
            builder.append("、").append(typeName);
        }
        return builder.substring(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // position indexes the adapter's current data, which getProductList filled, so the id
        // belongs to the tapped product.
        intent.putExtra("id", mAdapter.getData().get(position).getId());
        intent.setClass(mContext, ProductDetailActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.rl_search, R.id.iv_shoppingCar, R.id.ll_send, R.id.ll_online})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_search:
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.iv_shoppingCar:
                // A guest is sent to the login screen with a prompt; only a logged-in user reaches
                // the shopping cart.
                if (!UserEntry.isUserLogin()) {
                    startActivity(LoginSelectActivity.class);
                    RMToastUtils.showToast("请先登录");
                } else {
                    startActivity(ShoppingCarActivity.class);
                }

                break;
            case R.id.ll_send:
                commitMessage();
                break;
            case R.id.ll_online:
                // Opens a fixed support page in WebActivity, passing the address under the "url"
                // extra.
                Intent intent = new Intent();
                intent.putExtra("url", "https://wo.lulukefu.com/index/index/home?visiter_id=&visiter_name=&avatar=&business_id=4&groupid=0&special=6&theme=7571f9");
                intent.setClass(mContext, WebActivity.class);
                startActivity(intent);
                break;
        }
    }

}
