package com.zenrarex.ricky.uav.show;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melmerex.www.base.http.RMHttpConstant;
import com.zenrarex.ricky.uav.show.activity.CloudExhibitionActivity;
import com.zenrarex.ricky.uav.show.activity.ExhibitorDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.ExhibitorListActivity;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.NewsListActivity;
import com.zenrarex.ricky.uav.show.activity.TestSiteActivity;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.activity.WebSearchActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.B2BTalksActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.fragment.tab.HomeFragment;
import com.zenrarex.ricky.uav.show.fragment.tab.WebFragment;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.CloudExhibitionBean;
import com.zenrarex.ricky.uav.show.model.NewsListBean;
import com.zenrarex.ricky.uav.show.model.PartnerListBean.PartnerBean;
import com.zenrarex.ricky.uav.show.model.QueryProductListBean.QueryProductBean;
import com.zenrarex.ricky.uav.show.util.UserEntry;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebTabTest extends AppTestCase {

    private MainActivity main;

    /** The official-site tab of a fresh start, once its first page is in. */
    private View openWebTab() {
        main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(2));
        View web = fragment(main, WebFragment.class).getView();
        RecyclerView products = web.findViewById(R.id.rcv_product);
        waitUntil(() -> !data(products).isEmpty());
        return web;
    }

    @Test
    public void testSiteShowsFourPages() {
        main = start(MainActivity.class);
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_center_4));
        TestSiteActivity site = follow(TestSiteActivity.class);
        ViewPager pager = site.findViewById(R.id.viewPager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) site.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        click(tabs.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        assertEquals("联系我们", pager.getAdapter().getPageTitle(3));
        for (int i = 0; i < 4; i++) {
            View page = page(pager, i).getView();
            assertEquals(HttpUrls.URL_H5_HTML + (34 + i), loadedUrl(page.findViewById(R.id.webView)));
        }
    }

    @Test
    public void officialSiteListsAndEntries() {
        View web = openWebTab();
        RecyclerView news = web.findViewById(R.id.rcv_dynamic);
        RecyclerView partners = web.findViewById(R.id.rcv_partner);
        RecyclerView exhibitors = web.findViewById(R.id.rcv_exhibitor);
        RecyclerView products = web.findViewById(R.id.rcv_product);
        clickRow(news, 0);
        long article = ((NewsListBean.NewsList) data(news).get(0)).getArticleId();
        assertEquals(HttpUrls.URL_NEWS_DETAILS + article, follow(WebActivity.class).getIntent().getStringExtra("url"));
        List<PartnerBean> partnerList = data(partners);
        for (int i = 0; i < partnerList.size(); i++) {
            clickRow(partners, i);
            String url = partnerList.get(i).getUrl();
            if (url.isEmpty()) {
                assertNull(nextStarted());
            } else {
                assertEquals(url, nextStarted().getStringExtra("url"));
            }
        }
        assertTrue(data(exhibitors).size() <= 6);
        clickRow(exhibitors, 0);
        long exhibitor = ((PartnerBean) data(exhibitors).get(0)).getId();
        assertEquals(exhibitor, follow(ExhibitorDetailsActivity.class).getIntent().getLongExtra("id", 0));
        clickRow(products, 0);
        long product = ((QueryProductBean) data(products).get(0)).getId();
        assertEquals(product, follow(ProductDetailActivity.class).getIntent().getLongExtra("id", 0));

        click(web.findViewById(R.id.iv_type_1));
        WebActivity page = follow(WebActivity.class);
        assertEquals(HttpUrls.URL_H5_HTML + "2&title=大会概况", loadedUrl(page.findViewById(R.id.webView)));
        assertEquals("大会概况", text(page, R.id.tv_title));
        click(web.findViewById(R.id.tv_exhibitor_more));
        follow(ExhibitorListActivity.class);
        click(web.findViewById(R.id.tv_dynamic_more));
        assertEquals(15, follow(NewsListActivity.class).getIntent().getIntExtra("entryType", 0));
        click(web.findViewById(R.id.iv_type_6));
        assertEquals("暂不开放", toast());
    }

    @Test
    public void productsPageOnScroll() {
        long last = 0;
        for (int i = 0; i < 16; i++) {
            last = server.addProduct("分页产品" + i);
        }
        View web = openWebTab();
        RecyclerView products = web.findViewById(R.id.rcv_product);
        assertEquals(16, data(products).size());
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressBar).getVisibility());
        ScrollView scroll = web.findViewById(R.id.scrollView);
        int bottom = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        server.failNext(HttpUrls.API_GET_WEB_DATA);
        scroll.scrollTo(0, bottom);
        waitToast(RMHttpConstant.ERROR_MSG);
        long added = last;
        waitUntil(() -> {
            scroll.scrollTo(0, bottom - 1);
            scroll.scrollTo(0, bottom);
            return ((QueryProductBean) data(products).get(data(products).size() - 1)).getId() == added;
        });
        assertTrue(data(products).size() > 16);
    }

    @Test
    public void b2bTalksNeedLoginAndProfessional() {
        View web = openWebTab();
        click(web.findViewById(R.id.iv_type_5));
        assertEquals("请先登录", toast());
        follow(LoginSelectActivity.class);
        signIn(0);
        click(web.findViewById(R.id.iv_type_5));
        assertEquals("对不起，您暂无权限进入！", toast());
        assertNull(nextStarted());
        UserEntry.userLoginOut();
        signIn(1);
        click(web.findViewById(R.id.iv_type_5));
        follow(B2BTalksActivity.class);
    }

    @Test
    public void slidesShowTheirPictures() {
        ViewPager slides = (ViewPager) ((ViewGroup) openWebTab().findViewById(R.id.banner_image)).getChildAt(0);
        for (int i = 0; i < slides.getAdapter().getCount(); i++) {
            slides.setCurrentItem(i, false);
            waitUntil(() -> {
                for (int c = 0; c < slides.getChildCount(); c++) {
                    Drawable shown = ((ImageView) slides.getChildAt(c)).getDrawable();
                    if (shown == null || shadowOf(shown).getCreatedFromResId() == R.drawable.icon_picture_error) {
                        return false;
                    }
                }
                return true;
            });
        }
    }

    @Test
    public void cloudExhibitionsFromTheBanner() {
        View web = openWebTab();
        clickSlide(web.findViewById(R.id.banner_image), 3);
        CloudExhibitionActivity clouds = follow(CloudExhibitionActivity.class);
        RecyclerView halls = clouds.findViewById(R.id.recyclerView);
        waitUntil(() -> data(halls).size() == 10);
        halls.scrollToPosition(10);
        waitUntil(() -> data(halls).size() > 10);
        halls.scrollToPosition(0);
        idle();
        View row = halls.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_click);
        click(row);
        String url = ((CloudExhibitionBean.CloudList) data(halls).get(0)).getUrl();
        assertEquals(url.replace("\\", ""), follow(WebActivity.class).getIntent().getStringExtra("url"));
        click(clouds, R.id.rl_search);
        follow(WebSearchActivity.class);
    }

    @Test
    public void cloudExhibitionFailedPageAndRefreshRecover() {
        CloudExhibitionActivity clouds = start(CloudExhibitionActivity.class);
        waitUntil(() -> data(clouds.findViewById(R.id.recyclerView)).size() == 10);
        failPageAndRefresh(clouds, R.id.refreshLayout, HttpUrls.API_GET_CLOUD_EXHIBITION_LIST);
    }
}
