/*
 * Covers Home's banner and news list and the standalone news list. Expected data is fetched
 * straight from InfoDataObtainer to compare counts. The tests page through and refresh the list,
 * recover from failed requests and check the empty view, and tapping a slide or a row must load
 * the matching page in WebActivity.
 */
package com.zenrarex.ricky.uav.show;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.NewsListActivity;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.fragment.tab.HomeFragment;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.NewsListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeTest extends AppTestCase {

    @Test
    public void homeShowsWebsiteBannersAndNews() {
        MainActivity main = start(MainActivity.class);
        View home = fragment(main, HomeFragment.class).getView();
        Banner banner = home.findViewById(R.id.banner_image);
        // The Banner's first child is its ViewPager, and the slide count is read from that pager's
        // adapter.
        ViewPager slides = (ViewPager) banner.getChildAt(0);
        RecyclerView news = home.findViewById(R.id.rcv_news);
        // Asking for page 1 with 999 per page gets the full news total, which the home list must
        // match.
        NewsListBean all = await(InfoDataObtainer.getNewsList(main, 30L, 1, 999));
        waitUntil(() -> slides.getAdapter() != null && news.getAdapter().getItemCount() == all.getTotal());
        assertEquals(3, slides.getAdapter().getCount());

        clickSlide(banner, 2);
        // Slide 2 opens the site page built from URL_ROOT with type 1 and id 2.
        assertEquals(HttpUrls.URL_ROOT + "build/index.html?type=1&id=2", loadedUrl(follow(WebActivity.class).findViewById(R.id.webView)));
        clickRow(news, 1);
        assertEquals(HttpUrls.URL_NEWS_DETAILS + all.getData().get(1).getArticleId(), loadedUrl(follow(WebActivity.class).findViewById(R.id.webView)));
    }

    @Test
    public void newsListPagesAndRefreshes() {
        MainActivity main = start(MainActivity.class);
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_newsMore));
        NewsListActivity list = follow(NewsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds 10 rows; scrolling to the last one loads the rest until the count
        // equals the server's total.
        waitUntil(() -> data(rows).size() == 10);
        int total = await(InfoDataObtainer.getNewsList(list, 30L, 1, 10)).getTotal();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitUntil(() -> data(rows).size() == total);

        // After the refresh the list is back to its first 10 rows, and row 0 opens its article's
        // detail page.
        rows.scrollToPosition(0);
        idle();
        list.onRefresh();
        waitUntil(() -> data(rows).size() == 10);
        clickRow(rows, 0);
        NewsListBean.NewsList first = (NewsListBean.NewsList) data(rows).get(0);
        assertEquals(HttpUrls.URL_NEWS_DETAILS + first.getArticleId(), loadedUrl(follow(WebActivity.class).findViewById(R.id.webView)));
    }

    @Test
    public void newsListFailedPageAndRefreshRecover() {
        NewsListActivity list = start(NewsListActivity.class);
        waitUntil(() -> data(list.findViewById(R.id.recyclerView)).size() == 10);
        failPageAndRefresh(list, R.id.refreshLayout, HttpUrls.API_GET_NEWS_LIST);
    }

    @Test
    public void emptyFirstPageShowsEmptyView() {
        // entryType 99 gets an empty first page, which must show the empty image and hide the
        // refresh layout.
        NewsListActivity list = start(NewsListActivity.class, new Intent().putExtra("entryType", 99));
        waitUntil(() -> list.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.refreshLayout).getVisibility());
    }
}
