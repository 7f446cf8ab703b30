/*
 * Drives the query tab: a row of three type buttons, and one product list whose header holds four
 * category tabs, a four-column exhibitor grid and a paged strip of recommended products. The
 * static FLAG_TYPE and the header tab in mTag decide which exhibitors getExhibitorList requests;
 * selectType and changeTab set them and refetch, and onItemClick passes both on to the full
 * exhibitor list. Products are turned into pinyin-keyed entries and sorted so the SideBar can jump
 * to a letter. Clicks from the inflated header and from the bound views share onClick, which
 * switches on the view id.
 */
package com.zenrarex.ricky.uav.show.fragment.tab;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.ExhibitorDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.ExhibitorListActivity;
import com.zenrarex.ricky.uav.show.activity.HomeSearchActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ShoppingCarActivity;
import com.zenrarex.ricky.uav.show.adapter.Exhibitor_QueryAdapter;
import com.zenrarex.ricky.uav.show.adapter.QueryProductAdapter;
import com.zenrarex.ricky.uav.show.adapter.QueryRecommendAdapter;
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean;
import com.zenrarex.ricky.uav.show.model.PinYinBean;
import com.zenrarex.ricky.uav.show.model.QueryProductListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.PinyinComparator;
import com.zenrarex.ricky.uav.show.util.PinyinUtils;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.zenrarex.ricky.uav.show.weight.CustomViewPager;
import com.zenrarex.ricky.uav.show.weight.view.MultiGridView;
import com.zenrarex.ricky.uav.show.weight.view.SideBar;
import com.melmerex.www.base.BaseFragment;
import com.melmerex.www.base.BaseViewPagerAdapter;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 查询
 */
public class QueryFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    public static int FLAG_TYPE;//当前展览类型
    @BindView(R.id.rb_query_1)
    ImageView rb_query_1;
    @BindView(R.id.rb_query_2)
    ImageView rb_query_2;
    @BindView(R.id.rb_query_3)
    ImageView rb_query_3;
    @BindView(R.id.rvc_product)
    RecyclerView rvc_product;
    @BindView(R.id.sideBar)
    SideBar mSideBar;
    @BindView(R.id.tv_dialog)
    TextView tv_dialog;

    private LinearLayout ll_horizontal;
    private TextView tv_type_1, tv_type_2, tv_type_3, tv_type_4;
    private ImageView iv_dot_1, iv_dot_2, iv_dot_3, iv_dot_4;
    private RecyclerView rcv_business;
    private CustomViewPager mViewPager;
    private LinearLayout ll_point;
    /**
     * Exhibitor grid; when it has data, its last item is a blank placeholder that onItemClick
     * treats as the link to the full list.
     */
    private Exhibitor_QueryAdapter mAdapter;
    private QueryProductAdapter mProductAdapter;
    /**
     * Type sent with exhibitor requests; copied from FLAG_TYPE on resume, on becoming visible and
     * in selectType.
     */
    private int mType;
    /**
     * Tab sent with exhibitor requests: 1 to 4 for header tabs 0 to 3 under type 0, and 0 under
     * types 1 and 2.
     */
    private int mTag;

    /**
     * The header is built first because it creates mProductAdapter and finds rcv_business, both
     * used below; the first type button starts selected.
     */
    @Override
    public void initView() {
        initHeaderView();

        rb_query_1.setSelected(true);
        rb_query_2.setSelected(false);
        rb_query_3.setSelected(false);
        rcv_business.setLayoutManager(new GridLayoutManager(activity, 4));
        // The grid sits inside the header of the scrolling rvc_product, so its own nested
        // scrolling is turned off and the outer list does the scrolling.
        rcv_business.setNestedScrollingEnabled(false);
        rcv_business.setHasFixedSize(true);
        rcv_business.setAdapter(mAdapter);

        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvc_product.setLayoutManager(manager);
        rvc_product.setAdapter(mProductAdapter);
        mProductAdapter.setOnItemClickListener(this);
        mSideBar.setOnTouchingLetterChangedListener(s -> {
            // 该字母首次出现的位置
            int position = mProductAdapter.getPositionForSection(s.charAt(0));
            // -1 means no product has that letter; a jump is made only for a found position other
            // than 0.
            if (position != -1) {
                if (position != 0) {
                    manager.scrollToPositionWithOffset(position, 0);// 直接跳到第position位置顶部
                }
            }
        });
        mSideBar.setTextView(tv_dialog);
    }

    /**
     * Creates the exhibitor adapter and starts both requests; their results arrive later in the
     * observers' onSuccess.
     */
    @Override
    public void initData() {
        mAdapter = new Exhibitor_QueryAdapter(activity);
        mAdapter.setOnItemClickListener(this);

        getExhibitorList();
        getQueryBottomProductList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resyncs the type here; no request is made.
        mType = FLAG_TYPE;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, picks up FLAG_TYPE, which onClick or other code may have changed,
        // and refetches through selectType.
        if (isVisibleToUser) {
            mType = FLAG_TYPE;
            selectType();
        }
    }

    private void initHeaderView() {
        View mView = LayoutInflater.from(activity).inflate(R.layout.layout_query_header, null, false);
        mProductAdapter = new QueryProductAdapter(activity);
        ll_horizontal = mView.findViewById(R.id.ll_horizontal);
        tv_type_1 = mView.findViewById(R.id.tv_type_1);
        iv_dot_1 = mView.findViewById(R.id.iv_dot_1);
        tv_type_2 = mView.findViewById(R.id.tv_type_2);
        iv_dot_2 = mView.findViewById(R.id.iv_dot_2);
        tv_type_3 = mView.findViewById(R.id.tv_type_3);
        iv_dot_3 = mView.findViewById(R.id.iv_dot_3);
        tv_type_4 = mView.findViewById(R.id.tv_type_4);
        iv_dot_4 = mView.findViewById(R.id.iv_dot_4);
        rcv_business = mView.findViewById(R.id.rcv_business);
        mViewPager = mView.findViewById(R.id.customViewPager);
        ll_point = mView.findViewById(R.id.ll_selected_point);

        mView.findViewById(R.id.ll_type_1).setOnClickListener(this);
        mView.findViewById(R.id.ll_type_2).setOnClickListener(this);
        mView.findViewById(R.id.ll_type_3).setOnClickListener(this);
        mView.findViewById(R.id.ll_type_4).setOnClickListener(this);
        mProductAdapter.addHeaderView(mView);
    }

    //展商列表
    private void getExhibitorList() {
        // Sends the fixed values 0, 1, 11 and 1 together with the current mType and mTag.
        InfoDataObtainer.getExhibitorList(activity, 0, 1, 11, mType, mTag, 1)
                .subscribe(new RMObserver<ExhibitorListBean>() {
                    @Override
                    public void onSuccess(ExhibitorListBean mBean) {
                        // A missing body returns early and leaves the grid as it was.
                        if (mBean == null || mBean.getData() == null) {
                            return;
                        }
                        mAdapter.setNewData(mBean.getData());
                        // An empty list shows the empty view. A non-empty one gets one blank
                        // ExhibitorBean appended: for example, 11 exhibitors become 12 cells, and
                        // the 12th opens the full list.
                        if (mBean.getData() == null || mBean.getData().isEmpty()) {
                            mAdapter.setEmptyView(getEmptyView(R.drawable.icon_empty_data, "暂无数据", 0));
                        } else {
                            mAdapter.addData(new ExhibitorListBean.ExhibitorBean());
                        }
                    }

                    // Errors are ignored, so the grid keeps its previous contents.
                    @Override
                    protected void onError(ApiException e) {
                    }
                });
    }

    //推荐产品
    private void getQueryBottomProductList() {
        InfoDataObtainer.getQueryBottomProductList(activity)
                .subscribe(new RMObserver<QueryProductListBean>() {
                    @Override
                    public void onSuccess(QueryProductListBean bean) {
                        setProductData(bean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }
                });
    }

    /**
     * Splits the recommendations into pages of three for the pager, adds one indicator dot per
     * page, then fills the product list.
     */
    private void setProductData(final QueryProductListBean bean) {
        // For example, 7 items give ceil(7 / 3.0) = 3 pages holding 3, 3 and 1; 0 items give no
        // pages and no dots.
        final int totalPage = (int) Math.ceil(bean.getRecommendList().size() * 1.0 / 3.0);
        List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            final MultiGridView gridView = (MultiGridView) View.inflate(activity, R.layout.layout_query_recommend, null);
            // Each page's adapter gets the whole list and its page index i, which the click
            // handler reads back through getPagerPoint.
            final QueryRecommendAdapter adapter = new QueryRecommendAdapter(activity, bean.getRecommendList(), i);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent();
                // position is the slot within the page, so the page offset turns it into an index
                // into the full list. For example, page 2 slot 1 gives 1 + 2*3 = 7.
                intent.putExtra("id", adapter.getData().get(position + adapter.getPagerPoint() * 3).getId());
                intent.setClass(activity, ProductDetailActivity.class);
                startActivity(intent);
            });
            pageViews.add(gridView);
        }
        mViewPager.setAdapter(new BaseViewPagerAdapter(pageViews));

        // One dot per page. The first is marked selected because the pager opens on page 0.
        final ImageView[] iv_point = new ImageView[totalPage];
        // Old dots are removed so that reloading does not stack a second set.
        ll_point.removeAllViews();
        for (int i = 0; i < totalPage; i++) {
            iv_point[i] = new ImageView(activity);
            if (i == 0) {
                iv_point[i].setImageResource(R.drawable.icon_query_product_select);
            } else {
                iv_point[i].setImageResource(R.drawable.icon_query_product_normal);
            }
            iv_point[i].setPadding(4, 4, 4, 4);
            ll_point.addView(iv_point[i]);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the dot at the selected index is marked; all the others are reset.
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        iv_point[i].setImageResource(R.drawable.icon_query_product_select);
                    } else {
                        iv_point[i].setImageResource(R.drawable.icon_query_product_normal);
                    }
                }
            }
        });

        // Products reach the list only after the pinyin conversion and sort in filledData.
        mProductAdapter.setNewData(filledData(bean.getProductList()));
    }

    /**
     * Copies name, create time, id and image into one PinYinBean per product and files it under
     * the upper-cased first character of its title's pinyin. Anything outside A to Z, for example
     * a string starting with '3', goes under '#'. The list is then sorted with PinyinComparator so
     * that the SideBar jump can find a letter's first entry.
     */
    private List<PinYinBean> filledData(List<QueryProductListBean.QueryProductBean> mList) {
        List<PinYinBean> mListPinyin = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            PinYinBean bean = new PinYinBean();
            bean.setName(mList.get(i).getTitle());
            bean.setCreateTime(mList.get(i).getCreateTime());
            bean.setId(mList.get(i).getId());
            bean.setImage(mList.get(i).getImage());
            // 汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(mList.get(i).getTitle());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setFirstPinYin(sortString.toUpperCase());
            } else {
                bean.setFirstPinYin("#");
            }
            mListPinyin.add(bean);
        }
        Collections.sort(mListPinyin, new PinyinComparator());
        return mListPinyin;
    }

    /**
     * Type 0 shows the header tabs and goes back to the first of them (mTag 1, highlighted). Types 1
     * and 2 hide the tabs and use mTag 0. rb_query_3 stands for type 1 and rb_query_2 for type 2,
     * matching onClick. Every call refetches exhibitors.
     */
    private void selectType() {
        mType = FLAG_TYPE;
        // mTag defaults to 1, so a FLAG_TYPE outside 0 to 2 changes no views and still fetches
        // with tag 1.
        mTag = 1;
        if (mType == 0) {
            ll_horizontal.setVisibility(View.VISIBLE);

            rb_query_1.setSelected(true);
            rb_query_2.setSelected(false);
            rb_query_3.setSelected(false);
        } else if (mType == 1) {
            mTag = 0;
            ll_horizontal.setVisibility(View.GONE);

            rb_query_1.setSelected(false);
            rb_query_2.setSelected(false);
            rb_query_3.setSelected(true);
        } else if (mType == 2) {
            mTag = 0;
            ll_horizontal.setVisibility(View.GONE);

            rb_query_1.setSelected(false);
            rb_query_2.setSelected(true);
            rb_query_3.setSelected(false);
        }
        // Type 0 fetches through changeTab(0), which also restyles the header tabs; the other
        // types fetch directly.
        if (mType == 0) {
            changeTab(0);
        } else {
            getExhibitorList();//展商列表
        }
    }

    // 切换头部分类标签，并按对应 mTag 重新加载展商列表
    private void changeTab(int index) {
        switch (index) {
            case 0:
                mTag = 1;
                tv_type_1.setTextColor(Color.parseColor("#222222"));
                tv_type_1.setTextSize(16);
                iv_dot_1.setVisibility(View.VISIBLE);

                tv_type_2.setTextColor(Color.parseColor("#555555"));
                tv_type_2.setTextSize(14);
                iv_dot_2.setVisibility(View.GONE);
                tv_type_3.setTextColor(Color.parseColor("#555555"));
                tv_type_3.setTextSize(14);
                iv_dot_3.setVisibility(View.GONE);
                tv_type_4.setTextColor(Color.parseColor("#555555"));
                tv_type_4.setTextSize(14);
                iv_dot_4.setVisibility(View.GONE);
                getExhibitorList();
                break;
            case 1:
                mTag = 2;
                tv_type_1.setTextColor(Color.parseColor("#555555"));
                tv_type_1.setTextSize(14);
                iv_dot_1.setVisibility(View.GONE);
                tv_type_2.setTextColor(Color.parseColor("#222222"));
                tv_type_2.setTextSize(16);
                iv_dot_2.setVisibility(View.VISIBLE);
                tv_type_3.setTextColor(Color.parseColor("#555555"));
                tv_type_3.setTextSize(14);
                iv_dot_3.setVisibility(View.GONE);
                tv_type_4.setTextColor(Color.parseColor("#555555"));
                tv_type_4.setTextSize(14);
                iv_dot_4.setVisibility(View.GONE);
                getExhibitorList();
                break;
            case 2:
                mTag = 3;
                tv_type_1.setTextColor(Color.parseColor("#555555"));
                tv_type_1.setTextSize(14);
                iv_dot_1.setVisibility(View.GONE);
                tv_type_2.setTextColor(Color.parseColor("#555555"));
                tv_type_2.setTextSize(14);
                iv_dot_2.setVisibility(View.GONE);
                tv_type_3.setTextColor(Color.parseColor("#222222"));
                tv_type_3.setTextSize(16);
                iv_dot_3.setVisibility(View.VISIBLE);
                tv_type_4.setTextColor(Color.parseColor("#555555"));
                tv_type_4.setTextSize(14);
                iv_dot_4.setVisibility(View.GONE);
                getExhibitorList();
                break;
            case 3:
                mTag = 4;
                tv_type_1.setTextColor(Color.parseColor("#555555"));
                tv_type_1.setTextSize(14);
                iv_dot_1.setVisibility(View.GONE);
                tv_type_2.setTextColor(Color.parseColor("#555555"));
                tv_type_2.setTextSize(14);
                iv_dot_2.setVisibility(View.GONE);
                tv_type_3.setTextColor(Color.parseColor("#555555"));
                tv_type_3.setTextSize(14);
                iv_dot_3.setVisibility(View.GONE);
                tv_type_4.setTextColor(Color.parseColor("#222222"));
                tv_type_4.setTextSize(16);
                iv_dot_4.setVisibility(View.VISIBLE);
                getExhibitorList();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_query;
    }

    /**
     * Decides the destination by which adapter reported the click.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mAdapter) { //展商列表
            // The last position is the placeholder added in getExhibitorList. For example, with 12
            // cells, position 11 opens ExhibitorListActivity with the current mType and mTag and
            // entryFlag 1.
            if (mAdapter.getItemCount() - 1 == position) {
                Intent intent = new Intent();
                intent.putExtra("entryType", mType);
                intent.putExtra("entryTag", mTag);
                intent.putExtra("entryFlag", 1);
                intent.setClass(activity, ExhibitorListActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                // The detail screen gets FLAG_TYPE, while the list screen above gets mType.
                intent.putExtra("entryType", FLAG_TYPE);
                intent.setClass(activity, ExhibitorDetailsActivity.class);
                startActivity(intent);
            }
        } else if (adapter == mProductAdapter) { //产品
            Intent intent = new Intent();
            intent.putExtra("id", mProductAdapter.getData().get(position).getId());
            intent.setClass(activity, ProductDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    @OnClick({R.id.rl_search, R.id.iv_shoppingCar, R.id.rb_query_1, R.id.rb_query_2, R.id.rb_query_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type_1:
                changeTab(0);
                break;
            case R.id.ll_type_2:
                changeTab(1);
                break;
            case R.id.ll_type_3:
                changeTab(2);
                break;
            case R.id.ll_type_4:
                changeTab(3);
                break;
            case R.id.rb_query_1:
                // FLAG_TYPE is written before selectType because selectType reads it. rb_query_2
                // maps to type 2 and rb_query_3 to type 1.
                FLAG_TYPE = 0;
                selectType();
                break;
            case R.id.rb_query_2:
                FLAG_TYPE = 2;
                selectType();
                break;
            case R.id.rb_query_3:
                FLAG_TYPE = 1;
                selectType();
                break;
            case R.id.rl_search:
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.iv_shoppingCar:
                // The cart opens only for a logged-in user; otherwise the login selection opens
                // and a toast is shown.
                if (UserEntry.isUserLogin()) {
                    startActivity(ShoppingCarActivity.class);
                } else {
                    startActivity(LoginSelectActivity.class);
                    RMToastUtils.showToast("请先登录");
                }
                break;
            default:
                break;
        }
    }
}
