/*
 * Builds the home tab: an auto-playing image banner, a list of news articles, and a grid of
 * shortcut views that either open activities or switch the bottom navigation to another tab.
 * initData creates the news adapter and starts two requests whose success callbacks fill the
 * banner and the list. initView attaches that adapter and configures the banner. A tab switch sets
 * a static filter field on QueryFragment or ExchangeFragment, then broadcasts the action
 * "action.jump.homepage.tab" with a tabPosition extra. The scroll listener callbacks have empty
 * bodies.
 */
package com.zenrarex.ricky.uav.show.fragment.tab;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.ExhibitorListActivity;
import com.zenrarex.ricky.uav.show.activity.HomeSearchActivity;
import com.zenrarex.ricky.uav.show.activity.NewsListActivity;
import com.zenrarex.ricky.uav.show.activity.TestSiteActivity;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ShoppingCarActivity;
import com.zenrarex.ricky.uav.show.adapter.NewsListAdapter;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.HomePageBannerBean;
import com.zenrarex.ricky.uav.show.model.NewsListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.HomeBannerImagesLoader;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.zenrarex.ricky.uav.show.weight.scrollviewwithlistener.ScrollViewWithListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.melmerex.www.base.BaseFragment;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements ScrollViewWithListener.OnScrollViewChangedListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mScrollView)
    ScrollViewWithListener mScrollView;
    /**
     * Filled in by HomeFragment_ViewBinding and set back to null by its unbind, which is why the
     * banner callback checks mBanner for null before using it.
     */
    @BindView(R.id.banner_image)
    Banner mBanner;
    @BindView(R.id.rcv_news)
    RecyclerView rcv_news;

    /**
     * Created in initData and then used by initView, the news callback and onItemClick; its data
     * list is what item clicks index into.
     */
    private NewsListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_home;
    }

    @Override
    public void initData() {
        // The second argument 0 is passed unchanged to NewsListAdapter; registering this fragment
        // as item listener routes taps on list rows to onItemClick.
        mAdapter = new NewsListAdapter(activity, 0);
        mAdapter.setOnItemClickListener(this);

        // Neither request depends on the other's result; each fills only its own view when it
        // succeeds.
        getBanner();
        getNewsList();
    }

    @Override
    public void initView() {
        rcv_news.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rcv_news.setNestedScrollingEnabled(false);  // 禁止嵌套滚动
        rcv_news.setHasFixedSize(true);             // 保持固定的大小
        // mAdapter must already exist when this runs, since it is created in initData, not here.
        rcv_news.setAdapter(mAdapter);

        initBanner();
    }

    /**
     * Only configures the banner; images are supplied later by getBanner, which calls setImages
     * and then start(). The delay of 6000 is in milliseconds, so pages change every six seconds.
     */
    private void initBanner() {
        HomeBannerImagesLoader imageLoader = new HomeBannerImagesLoader();
        mBanner.setImageLoader(imageLoader);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(6000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
    }

    private void getBanner() {
        // Errors are ignored, leaving the banner in whatever state the layout gives it.
        InfoDataObtainer.getBanner(activity).subscribe(new RMObserver<HomePageBannerBean>() {
            @Override
            protected void onError(ApiException e) {
            }

            @Override
            public void onSuccess(HomePageBannerBean baseResponse) {
                // unbind in HomeFragment_ViewBinding sets mBanner to null, so a response arriving
                // after that looks the view up again from the root view instead of dereferencing
                // null.
                if (mBanner == null) {
                    mBanner = mRootView.findViewById(R.id.banner_image);
                }
                // A missing response or an empty banner list hides the banner with INVISIBLE, so
                // it still takes up its space; this runs before the finished-activity check.
                if (baseResponse == null || baseResponse.getBanners().isEmpty()) {
                    mBanner.setVisibility(View.INVISIBLE);
                    return;
                }
                // Stops before loading any images when the host activity is finishing.
                if (isActivityFinished()) {
                    return;
                }

                // Only items whose type equals "website" are kept; equals is called on the
                // literal, so a null type is skipped instead of throwing. Example: types [website,
                // goods, website] leave two images. If none match, an empty list is still set and
                // the banner made visible.
                List<HomePageBannerBean.BannerBean> bannerList = new ArrayList<>();
                for (HomePageBannerBean.BannerBean banner : baseResponse.getBanners()) {
                    if ("website".equals(banner.getType())) {
                        bannerList.add(banner);
                    }
                }
                mBanner.setVisibility(View.VISIBLE);
                mBanner.setImages(bannerList);
                mBanner.start();
            }
        });
    }

    private void getNewsList() {
        // The literal arguments 30L, 1 and 999 are passed as they stand. Errors are ignored, so
        // the list keeps its previous contents.
        InfoDataObtainer.getNewsList(activity, 30L, 1, 999).subscribe(new RMObserver<NewsListBean>() {
            @Override
            protected void onError(ApiException e) {
            }

            @Override
            public void onSuccess(NewsListBean baseResponse) {
                // A null or empty result keeps whatever the adapter held before rather than
                // clearing it.
                if (baseResponse == null || baseResponse.getData() == null || baseResponse.getData().isEmpty()) {
                    return;
                }

                // Replaces the adapter's whole data list; onItemClick later reads from this same
                // list by position.
                mAdapter.setNewData(baseResponse.getData());
            }
        });
    }

    /**
     * The three ScrollViewWithListener callbacks have empty bodies, so scroll events trigger
     * nothing in this fragment.
     */
    @Override
    public void onScrolledToBottom() {

    }

    @Override
    public void onScrolledToTop() {

    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY) {

    }

    /**
     * Handles every id listed in the annotation; the binding class attaches one debounced listener
     * per id, and each branch either opens an activity or requests a tab switch by broadcast.
     */
    @OnClick({R.id.iv_shoppingCar, R.id.rl_search,
                     R.id.tv_hot_1, R.id.tv_hot_2, R.id.tv_hot_3, R.id.tv_hot_4,
                     R.id.tv_center_1, R.id.tv_center_2, R.id.tv_center_3, R.id.tv_center_4, R.id.tv_center_5, R.id.tv_center_6, R.id.tv_center_7, R.id.tv_center_8,
                     R.id.tv_newsMore, R.id.tv_newsMore_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shoppingCar:
                // The cart needs a logged-in user; otherwise the login chooser opens and a toast
                // asks the user to log in first.
                if (!UserEntry.isUserLogin()) {
                    startActivity(LoginSelectActivity.class);
                    RMToastUtils.showToast("请先登录");
                } else {
                    startActivity(ShoppingCarActivity.class);
                }
                break;
            case R.id.rl_search:
                startActivity(HomeSearchActivity.class);
                break;
            // Tab jumps follow one pattern: the static FLAG_TYPE filter is written first and the
            // broadcast follows, with tabPosition 1 for the query tab and 3 for the exchange tab.
            // tv_hot_1 and tv_center_1 both set query filter 0; tv_hot_3 and tv_center_5 both set
            // exchange filter 1.
            case R.id.tv_hot_1: {
                // 设置查询页面的筛选
                QueryFragment.FLAG_TYPE = 0;
                // 底部导航栏跳转到查询页面
                Intent intent = new Intent();
                intent.setAction("action.jump.homepage.tab");
                intent.putExtra("tabPosition", 1);
                activity.sendBroadcast(intent);
            }
            break;
            case R.id.tv_hot_2: {
                // 设置查询页面的筛选
                QueryFragment.FLAG_TYPE = 2;
                // 底部导航栏跳转到查询页面
                Intent intent = new Intent();
                intent.setAction("action.jump.homepage.tab");
                intent.putExtra("tabPosition", 1);
                activity.sendBroadcast(intent);
            }
            break;
            case R.id.tv_hot_3: {
                // 设置交易中心页面的筛选
                ExchangeFragment.FLAG_TYPE = 1;
                // 底部导航栏跳转到交易中心页面
                Intent intent = new Intent();
                intent.setAction("action.jump.homepage.tab");
                intent.putExtra("tabPosition", 3);
                activity.sendBroadcast(intent);
            }
            break;
            case R.id.tv_hot_4:
                startActivity(ExhibitorListActivity.class);
                break;
            case R.id.tv_center_1: {
                // 设置查询页面的筛选
                QueryFragment.FLAG_TYPE = 0;
                // 底部导航栏跳转到查询页面
                Intent intent = new Intent();
                intent.setAction("action.jump.homepage.tab");
                intent.putExtra("tabPosition", 1);
                activity.sendBroadcast(intent);
            }
            break;
            case R.id.tv_center_2:
                startActivity(ExhibitorListActivity.class);
                break;
            case R.id.tv_center_3: {
                // 设置查询页面的筛选
                QueryFragment.FLAG_TYPE = 1;
                // 底部导航栏跳转到查询页面
                Intent intent = new Intent();
                intent.setAction("action.jump.homepage.tab");
                intent.putExtra("tabPosition", 1);
                activity.sendBroadcast(intent);
            }
            break;
            case R.id.tv_center_4:
                startActivity(TestSiteActivity.class);
                break;
            case R.id.tv_center_5: {
                // 设置交易中心页面的筛选
                ExchangeFragment.FLAG_TYPE = 1;
                // 底部导航栏跳转到交易中心页面
                Intent intent = new Intent();
                intent.setAction("action.jump.homepage.tab");
                intent.putExtra("tabPosition", 3);
                activity.sendBroadcast(intent);
            }
            break;
            case R.id.tv_center_6: {
                // 设置交易中心页面的筛选
                ExchangeFragment.FLAG_TYPE = 0;
                // 底部导航栏跳转到交易中心页面
                Intent intent = new Intent();
                intent.setAction("action.jump.homepage.tab");
                intent.putExtra("tabPosition", 3);
                activity.sendBroadcast(intent);
            }
            break;
            case R.id.tv_center_7:
                startActivity(NewsListActivity.class);
                break;
            case R.id.tv_center_8: {
                Intent intent = new Intent();
                // The address is HttpUrls.URL_H5_HTML followed by a fixed suffix carrying a title
                // parameter; WebActivity receives it through the "url" extra.
                intent.putExtra("url", HttpUrls.URL_H5_HTML + "38&title=关于我们");
                intent.setClass(activity, WebActivity.class);
                startActivity(intent);
            }
            break;
            // Both "more" views fall through to the same news list screen.
            case R.id.tv_newsMore:
            case R.id.tv_newsMore_2:
                startActivity(NewsListActivity.class);
                break;
            // Only the ids in the annotation get this listener from the binding, so default has
            // nothing to do.
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Appends the article id to URL_NEWS_DETAILS; position indexes mAdapter's current data,
        // the list set in getNewsList, rather than the adapter parameter.
        intent.putExtra("url",  HttpUrls.URL_NEWS_DETAILS + mAdapter.getData().get(position).getArticleId());
        intent.setClass(activity, WebActivity.class);
        startActivity(intent);
    }
}
