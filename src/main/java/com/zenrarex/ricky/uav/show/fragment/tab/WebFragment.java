/*
 * Builds a scrolling home tab from one paged request: a fixed banner, a news list, a horizontal
 * partner row, a three-column grid of up to six exhibitors and a two-column product grid that
 * grows page by page. initView() must wire the views and adapters before initData() starts the
 * first request, since the response callback writes straight into those adapters. pageNum and
 * loadMoreFlag are shared by the request callback and the scroll-to-bottom handler and together
 * let only one later page be in flight. Taps on list items and on fixed buttons open detail, web,
 * list, search or login screens.
 */
package com.zenrarex.ricky.uav.show.fragment.tab;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.ExhibitorDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.ExhibitorListActivity;
import com.zenrarex.ricky.uav.show.activity.NewsListActivity;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.activity.WebSearchActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.B2BTalksActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ShoppingCarActivity;
import com.zenrarex.ricky.uav.show.adapter.NewsListAdapter;
import com.zenrarex.ricky.uav.show.adapter.PartnerAdapter;
import com.zenrarex.ricky.uav.show.adapter.WebProductAdapter;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean;
import com.zenrarex.ricky.uav.show.model.HomePageBannerBean;
import com.zenrarex.ricky.uav.show.model.PartnerListBean;
import com.zenrarex.ricky.uav.show.model.WebDataBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.RecyclerViewSpacesItemDecoration;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.zenrarex.ricky.uav.show.util.WebBannerImagesLoader;
import com.zenrarex.ricky.uav.show.weight.scrollviewwithlistener.ScrollViewWithListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.melmerex.www.base.BaseFragment;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.DisplayUtils;
import com.melmerex.www.utils.RMToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as item-click listener for all four adapters and as scroll listener for the outer
 * ScrollViewWithListener, which drives paging.
 */
public class WebFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, ScrollViewWithListener.OnScrollViewChangedListener {
    @BindView(R.id.banner_image)
    Banner mBanner;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;


    @BindView(R.id.scrollView)
    ScrollViewWithListener mScrollView;

    @BindView(R.id.rcv_dynamic)
    RecyclerView rcv_news;


    @BindView(R.id.rcv_partner)
    RecyclerView rcv_partner;
    @BindView(R.id.rcv_exhibitor)
    RecyclerView rcv_exhibitor;

    @BindView(R.id.rcv_product)
    RecyclerView rcv_product;

    private NewsListAdapter mNewsAdapter;
    private PartnerAdapter mPartnerAdapter;
    /**
     * Same adapter class as mPartnerAdapter, filled with exhibitors converted to partner items, so
     * clicks must tell the two apart by identity.
     */
    private PartnerAdapter mExhibitorAdapter;
    private WebProductAdapter mWebAdapter;

    /**
     * True only when a further product page may be asked for; starts false, so scrolling to the
     * bottom before the first response does nothing.
     */
    private boolean loadMoreFlag;
    /**
     * 1-based page of products last asked for; the callback replaces all lists when it is 1 and
     * appends products otherwise.
     */
    private int pageNum = 1;

    @Override
    public void initData() {
        // Loads page 1, which fills every list at once; later pages only add products.
        getWebData();

    }

    @Override
    public void initView() {
        // Registers scroll events here so onScrolledToBottom can trigger the next product page.
        mScrollView.setOnScrollViewChangedListener(this);
        // The second argument is passed through to NewsListAdapter as given.
        mNewsAdapter = new NewsListAdapter(activity, 1);
        mNewsAdapter.setOnItemClickListener(this);
        mPartnerAdapter = new PartnerAdapter(activity);
        mPartnerAdapter.setOnItemClickListener(this);
        mExhibitorAdapter = new PartnerAdapter(activity);
        mExhibitorAdapter.setOnItemClickListener(this);
        mWebAdapter = new WebProductAdapter(activity);
        mWebAdapter.setOnItemClickListener(this);
        rcv_news.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        // Nested scrolling is turned off on each list so the outer scroll view does all scrolling
        // and reaches the bottom that drives paging.
        rcv_news.setNestedScrollingEnabled(false);
        // Fixed size is set on the first three lists only; the product grid changes height as
        // pages are appended.
        rcv_news.setHasFixedSize(true);
        rcv_news.setAdapter(mNewsAdapter);


        rcv_partner.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rcv_partner.setNestedScrollingEnabled(false);
        rcv_partner.setHasFixedSize(true);
        rcv_partner.setAdapter(mPartnerAdapter);

        rcv_exhibitor.setLayoutManager(new GridLayoutManager(activity, 3));
        rcv_exhibitor.setNestedScrollingEnabled(false);
        rcv_exhibitor.setHasFixedSize(true);
        rcv_exhibitor.setAdapter(mExhibitorAdapter);

        rcv_product.setLayoutManager(new GridLayoutManager( activity, 2));
        rcv_product.setNestedScrollingEnabled(false);
        // Adds an 8dp gap on all four sides of each product cell, converted to pixels for the
        // screen density.
        rcv_product.addItemDecoration(new RecyclerViewSpacesItemDecoration(DisplayUtils.dp2px(8), DisplayUtils.dp2px(8),
                DisplayUtils.dp2px(8), DisplayUtils.dp2px(8)));

        rcv_product.setAdapter(mWebAdapter);
        initBanner();
    }

    /**
     * Fills the banner from five built-in entries rather than from the request, so it shows even
     * if getWebData fails.
     */
    private void initBanner() {
        WebBannerImagesLoader imagesLoader = new WebBannerImagesLoader();
        mBanner.setImageLoader(imagesLoader);
        mBanner.isAutoPlay(true);
        // Auto-play advances one slide every 6000 ms, that is six seconds.
        mBanner.setDelayTime(6000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // Entries are added in the order 5, 4, 3, 1, 2, which is the order the banner shows them;
        // each clickFlag matches the number in its image path.
        List<HomePageBannerBean.BannerBean> list = new ArrayList<>();
        HomePageBannerBean.BannerBean bean1 = new HomePageBannerBean.BannerBean();
        bean1.setType("website");
        bean1.setBanner_image("build/icon_official_website_banner_image5.png");
        bean1.setClickFlag(5);
        list.add(bean1);
        HomePageBannerBean.BannerBean bean2 = new HomePageBannerBean.BannerBean();
        bean2.setType("website");
        bean2.setBanner_image("build/icon_official_website_banner_image4.png");
        bean2.setClickFlag(4);
        list.add(bean2);
        HomePageBannerBean.BannerBean bean3 = new HomePageBannerBean.BannerBean();
        bean3.setType("website");
        bean3.setBanner_image("build/icon_official_website_banner_image3.png");
        bean3.setClickFlag(3);
        list.add(bean3);
        HomePageBannerBean.BannerBean bean4 = new HomePageBannerBean.BannerBean();
        bean4.setType("website");
        bean4.setBanner_image("build/icon_official_website_banner_image1.png");
        bean4.setClickFlag(1);
        list.add(bean4);
        HomePageBannerBean.BannerBean bean5 = new HomePageBannerBean.BannerBean();
        bean5.setType("website");
        bean5.setBanner_image("build/icon_official_website_banner_image2.png");
        bean5.setClickFlag(2);
        list.add(bean5);
        // The banner is made visible just before its images are set and playback starts.
        mBanner.setVisibility(View.VISIBLE);
        mBanner.setImages(list);
        mBanner.start();
    }

    private void getWebData() {
        // Asks for product page pageNum with a page size of 16; the same call also carries news,
        // partners and exhibitors, which are used only on page 1.
        InfoDataObtainer.getWebData(activity, pageNum, 16).subscribe(new RMObserver<WebDataBean>() {
            @Override
            protected void onError(ApiException e) {
                // A failed later page is asked for again on the next scroll to the bottom.
                if (pageNum > 1) {
                    pageNum--;
                    loadMoreFlag = true;
                }
            }

            @Override
            public void onSuccess(WebDataBean webData) {
                // A null body changes nothing, so pageNum stays raised and loadMoreFlag stays
                // false.
                if (webData == null) {
                    return;
                }
                if (pageNum == 1) {
                    loadMoreFlag = true;
                    // Page 1 replaces all data, so a fresh load never keeps stale items in any
                    // list.
                    mNewsAdapter.setNewData(webData.getNewsBean().getData());
                    mPartnerAdapter.setNewData(webData.getPartnersList());

                    // show at most six exhibitors, converted to partner items
                    int count = 0;
                    List<PartnerListBean.PartnerBean> exhibitorList = new ArrayList<>();
                    // The loop stops once six items are converted; with nine exhibitors returned,
                    // indexes 0 to 5 become partner items and the rest are dropped.
                    for (ExhibitorListBean.ExhibitorBean bean : webData.getBusinessBean().getBusinessList()) {
                        if (count >= 6) {
                            break;
                        }
                        PartnerListBean.PartnerBean exhibitor = new PartnerListBean.PartnerBean();
                        exhibitor.setId(bean.getId());
                        exhibitor.setName(bean.getTitle());
                        exhibitor.setImage(bean.getImage());
                        exhibitorList.add(exhibitor);
                        count++;
                    }
                    mExhibitorAdapter.setNewData(exhibitorList);
                    mWebAdapter.setNewData(webData.getProductBean().getProductList());
                } else {
                    // Later pages append to the existing grid; for example page 3 adds items 33 to
                    // 48 after the 32 already shown.
                    mWebAdapter.addData(webData.getProductBean().getProductList());
                }
                // The progress bar marks that more pages remain, and only then may the next page be
                // asked for. At page 2 of 5 it shows; at page 5 of 5 it hides.
                if (webData.getProductBean().getLastPage() != webData.getProductBean().getCurrentPage()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    loadMoreFlag = true;
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    loadMoreFlag = false;
                }
            }
        });
    }

    @Override
    public void onScrolledToBottom() {
        // pageNum is raised before the request so its callback sees a page above 1 and appends
        // instead of replacing. No other page is asked for until this one has arrived.
        if (loadMoreFlag) {
            // The flag is cleared before the request so repeated bottom events during loading do
            // not ask for the same page twice.
            loadMoreFlag = false;
            pageNum++;
            getWebData();
        }

    }

    @Override
    public void onScrolledToTop() {

    }

    @Override
    public void onScrollChanged(int x, int y) {

    }

    /**
     * Each list is identified by adapter identity, because the partner and exhibitor lists share
     * one adapter class.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mNewsAdapter){
            Intent intent = new Intent();
            // The detail address is the news base URL with the article id appended, opened in
            // WebActivity under the "url" extra.
            String url = HttpUrls.URL_NEWS_DETAILS + mNewsAdapter.getData().get(position).getArticleId();

            intent.putExtra("url", url);
            intent.setClass(activity, WebActivity.class);
            startActivity(intent);
        }else if (adapter == mPartnerAdapter){
            // Partners without a link are ignored, so tapping them opens nothing.
            if (!TextUtils.isEmpty(mPartnerAdapter.getData().get(position).getUrl())){
                Intent intent = new Intent();
                intent.putExtra("url", mPartnerAdapter.getData().get(position).getUrl());
                intent.setClass(activity, WebActivity.class);
                startActivity(intent);
            }
        }else if (adapter == mExhibitorAdapter){
            // Exhibitors go to the detail screen by the id copied from the exhibitor when it was
            // converted.
            Intent intent = new Intent();
            intent.putExtra("id", mExhibitorAdapter.getData().get(position).getId());
            intent.setClass(activity, ExhibitorDetailsActivity.class);
            startActivity(intent);
        }else if (adapter == mWebAdapter){
            Intent intent = new Intent();
            intent.putExtra("id", mWebAdapter.getData().get(position).getId());
            intent.setClass(activity, ProductDetailActivity.class);
            startActivity(intent);
        }
    }

    /**
     * One handler for all listed views; ButterKnife routes each of these ids here, and the switch
     * below picks the action.
     */
    @OnClick({R.id.iv_live, R.id.rl_search, R.id.tv_dynamic_more, R.id.tv_exhibitor_more, R.id.iv_type_1, R.id.iv_type_2, R.id.iv_type_3, R.id.iv_type_4, R.id.iv_type_5, R.id.iv_type_6, R.id.tv_hot_1,R.id.tv_hot_2,R.id.tv_hot_3,R.id.tv_hot_4,R.id.iv_shoppingCar})
    public void onClick(View view) {
        // Built for every click but used only by the branches that need extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            // This id is bound but its case does nothing.
            case R.id.iv_live:
                break;
            case R.id.rl_search:
                startActivity(WebSearchActivity.class);
                break;
            case R.id.iv_shoppingCar:
                // The cart needs a signed-in user; otherwise the login chooser opens, a toast is
                // shown and the method returns before the cart opens.
                if(!UserEntry.isUserLogin()){
                    startActivity(LoginSelectActivity.class);
                    RMToastUtils.showToast("请先登录");
                    return;
                }
                startActivity(ShoppingCarActivity.class);
                break;
            case R.id.iv_type_1:
                intent.putExtra("url", HttpUrls.URL_H5_HTML+"2&title=大会概况");
                intent.setClass(activity, WebActivity.class);
                startActivity(intent);
                break;
            // iv_type_4 and tv_exhibitor_more fall through to the same exhibitor list.
            case R.id.iv_type_4:
            case R.id.tv_exhibitor_more:
                startActivity(ExhibitorListActivity.class);
                break;
            case R.id.iv_type_3:
                intent.putExtra("url", HttpUrls.URL_NEWS_DETAILS+"12&title=联系我们");
                intent.setClass(activity, WebActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_type_2:
                intent.putExtra("url", HttpUrls.URL_H5_HTML+"42&title=活动安排");
                intent.setClass(activity, WebActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_type_5:
                // This entry needs a signed-in user whose user type is not 0; each failed check
                // shows its own toast and returns.
                if(!UserEntry.isUserLogin()){
                    startActivity(LoginSelectActivity.class);
                    RMToastUtils.showToast("请先登录");
                    return;
                }
                if(UserEntry.getUserType()==0){
                    RMToastUtils.showToast("对不起，您暂无权限进入！");
                    return;
                }
                startActivity(B2BTalksActivity.class);
                break;
            case R.id.iv_type_6:
                // Only shows a toast; no screen opens.
                RMToastUtils.showToast("暂不开放");
                break;
            case R.id.tv_hot_1:
                intent.putExtra("url", HttpUrls.URL_H5_HTML+"4&title=展览内容");
                intent.setClass(activity, WebActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_hot_2:
                intent.putExtra("url", HttpUrls.URL_NEWS_DETAILS+"205&title=往届大会");
                intent.setClass(activity, WebActivity.class);
                startActivity(intent);
                break;
            // Opens the same page as iv_type_2.
            case R.id.tv_hot_3:
                intent.putExtra("url", HttpUrls.URL_H5_HTML+"42&title=活动安排");
                intent.setClass(activity, WebActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_dynamic_more:
                // entryType 15 is passed as given to NewsListActivity.
                intent.putExtra("entryType", 15);
                intent.setClass(activity, NewsListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_hot_4:
                intent.putExtra("url", HttpUrls.URL_H5_HTML+"43&title=参展指南");
                intent.setClass(activity, WebActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The layout that must contain every id bound and clicked above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_web;
    }
}
