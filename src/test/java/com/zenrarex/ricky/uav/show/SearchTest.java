/*
 * Tests the home and site search screens. Each test types a keyword, sends the IME search action
 * and gets back the result ViewPager. It then reads a page's fragment list once its first answer
 * is in, taps the first row and checks the started activity's class and intent extras. Other cases
 * cover empty results, a next page or refresh that fails and is asked for again, and a recreated
 * screen whose fragments still show results.
 */
package com.zenrarex.ricky.uav.show;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.zenrarex.ricky.uav.show.activity.DemandDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.ExhibitorDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.HomeSearchActivity;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.TechnologyDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.activity.WebSearchActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.fragment.tab.HomeFragment;
import com.zenrarex.ricky.uav.show.fragment.tab.WebFragment;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.HomeSearchListBean.HomeSearchBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTestCase {

    /** Searches for keyword through the IME search action. */
    private static ViewPager search(Activity screen, String keyword) {
        EditText edit = screen.findViewById(R.id.ed_search);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs what the search action posted before the pager is read; callers take the pager
        // again after each search.
        idle();
        return screen.findViewById(R.id.viewPager);
    }

    /** The page's fragment, which must be the one the pager shows, once its first answer is in. */
    private static List<HomeSearchBean> rows(ViewPager pager, int page) {
        Fragment fragment = page(pager, page);
        // getItem must hand back the fragment whose view sits in this pager; a fragment that was
        // never attached fails here or on getView().
        assertSame(pager, fragment.getView().getParent());
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        View empty = fragment.getView().findViewById(R.id.ll_empty);
        // An empty answer shows ll_empty, so an empty result returns an empty list instead of
        // timing out.
        waitUntil(() -> !data(list).isEmpty() || empty.getVisibility() == View.VISIBLE);
        return data(list);
    }

    private static void clickFirst(ViewPager pager, int page) {
        rows(pager, page);
        clickRow(page(pager, page).getView().findViewById(R.id.recyclerView), 0);
    }

    @Test
    public void homeSearchOpensEachTypeAndSearchesAgain() {
        MainActivity main = start(MainActivity.class);
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.rl_search));
        HomeSearchActivity screen = follow(HomeSearchActivity.class);
        ViewPager pager = search(screen, "无人机");
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("产品中心", pager.getAdapter().getPageTitle(0));
        // Pages 0 to 2 all open ExhibitorDetailsActivity, told apart only by entryType, which
        // equals the page index: type 2 reads page 1 and expects entryType 1.
        for (int type = 1; type <= 3; type++) {
            long id = rows(pager, type - 1).get(0).getId();
            clickFirst(pager, type - 1);
            // nextStarted only checks the intent; the details screen itself is not started.
            Intent details = nextStarted();
            assertEquals(ExhibitorDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(id, details.getLongExtra("id", 0));
            assertEquals(type - 1, details.getIntExtra("entryType", -1));
        }
        // Pages 3, 4 and 5 open demand details, technology details, and a WebActivity whose url is
        // URL_NEWS_DETAILS followed by the news id.
        long demand = rows(pager, 3).get(0).getId();
        clickFirst(pager, 3);
        assertEquals(demand, follow(DemandDetailsActivity.class).getIntent().getLongExtra("id", 0));
        long technology = rows(pager, 4).get(0).getId();
        clickFirst(pager, 4);
        assertEquals(technology, follow(TechnologyDetailsActivity.class).getIntent().getLongExtra("id", 0));
        long news = rows(pager, 5).get(0).getId();
        clickFirst(pager, 5);
        assertEquals(HttpUrls.URL_NEWS_DETAILS + news, follow(WebActivity.class).getIntent().getStringExtra("url"));

        // With this keyword page 1 is empty, and every row on page 3 must have the keyword in its
        // project name.
        pager = search(screen, "植保");
        assertTrue(rows(pager, 1).isEmpty());
        View page = page(pager, 1).getView();
        assertEquals("没有搜索结果", ((android.widget.TextView) page.findViewById(R.id.tv_empty_text)).getText().toString());
        List<HomeSearchBean> demands = rows(pager, 3);
        assertTrue(demands.size() > 0);
        for (HomeSearchBean row : demands) {
            assertTrue(row.getProject_name(), row.getProject_name().contains("植保"));
        }
    }

    @Test
    public void siteSearchOpensByResultType() {
        MainActivity main = start(MainActivity.class);
        click(fragment(main, WebFragment.class).getView().findViewById(R.id.rl_search));
        WebSearchActivity screen = follow(WebSearchActivity.class);
        ViewPager pager = search(screen, "云翎");
        clickFirst(pager, 1);
        assertEquals(rows(pager, 1).get(0).getId(), follow(ProductDetailActivity.class).getIntent().getLongExtra("id", 0));
        clickFirst(pager, 2);
        // Only the id extra is checked here, whatever activity page 2 starts.
        assertEquals(rows(pager, 2).get(0).getId(), nextStarted().getLongExtra("id", 0));

        pager = search(screen, "云展厅 1");
        // With this keyword page 3 opens WebActivity at the row's own url, and page 2 has no rows.
        clickFirst(pager, 3);
        assertEquals(rows(pager, 3).get(0).getUrl(), follow(WebActivity.class).getIntent().getStringExtra("url"));
        assertTrue(rows(pager, 2).isEmpty());
    }

    @Test
    public void failedSearchPagesAreAskedForAgain() {
        ViewPager pager = search(start(WebSearchActivity.class), "云展厅");
        RecyclerView list = page(pager, 3).getView().findViewById(R.id.recyclerView);
        // Pages 0 to 2 are loaded first, so the failure set up for the same API below hits page
        // 3's next-page request and not one of theirs.
        for (int i = 0; i < 3; i++) {
            rows(pager, i);
        }
        // The first answer fills 10 rows; after the failed request is repeated through the footer
        // the list holds 11.
        assertEquals(10, rows(pager, 3).size());
        failPage(list, HttpUrls.API_GET_WEB_SEARCH_RESULT);
        assertEquals(11, data(list).size());

        pager = search(start(HomeSearchActivity.class), "无人机");
        // All six pages must have answered before page 0's refresh is made to fail, for the same
        // reason as above.
        for (int i = 0; i < 6; i++) {
            rows(pager, i);
        }
        failRefresh(page(pager, 0).getView().findViewById(R.id.refreshLayout),
                (SwipeRefreshLayout.OnRefreshListener) page(pager, 0), HttpUrls.API_GET_SEARCH_RESULT);
    }

    @Test
    public void remadeSearchPagesKeepTheirSearch() {
        // A controller is kept instead of start() so the screen can be recreated.
        ActivityController<HomeSearchActivity> screen = Robolectric.buildActivity(HomeSearchActivity.class).setup();
        assertFalse(rows(search(screen.get(), "无人机"), 0).isEmpty());
        screen.recreate();
        // Looks at every fragment the manager holds after recreation, since the pager's fragments
        // come back from saved state and not from a new search.
        waitUntil(() -> {
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && !data((RecyclerView) f.getView().findViewById(R.id.recyclerView)).isEmpty()) {
                    return true;
                }
            }
            return false;
        });
    }
}
