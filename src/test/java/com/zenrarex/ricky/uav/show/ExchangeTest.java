/*
 * Exercises the Exchange tab's technology and demand lists through the helpers in ExchangeCase.
 * Posts and demands are created through the API under a fresh keyword taken from newPhone, so
 * searches match only this test's data. The tests cover scroll paging with one failed page, search
 * combined with type tabs, lists emptied by a first page with no match, and like and collect
 * states kept in step across the list, details, collections and questions screens. The last test
 * checks a row reused across two searches.
 */
package com.zenrarex.ricky.uav.show;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmerex.www.base.http.RMHttpConstant;
import com.zenrarex.ricky.uav.show.activity.DemandDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.MyCollectActivity;
import com.zenrarex.ricky.uav.show.activity.MyQuestionsActivity;
import com.zenrarex.ricky.uav.show.activity.TechnologyDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.fragment.tab.MeFragment;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.UserEntry;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ExchangeTest extends ExchangeCase {

    /** Scrolls the tab to its bottom until the technology list has more than n rows. */
    private void scrollPast(int n) {
        RecyclerView list = list(R.id.rcv_technology);
        scrollPast(() -> rows(list) > n);
    }

    /** Scrolls the tab to its bottom until the condition holds. */
    private void scrollPast(BooleanSupplier done) {
        ScrollView scroll = tab.findViewById(R.id.scrollView);
        waitUntil(() -> {
            if (done.getAsBoolean()) {
                return true;
            }
            // bottom is the largest scroll offset, the child's height minus the view's own height.
            // Scrolling to one above it and then to it changes the offset on every poll, so a
            // scroll is reported even when the view already sits at the bottom.
            int bottom = scroll.getChildAt(0).getHeight() - scroll.getHeight();
            scroll.scrollTo(0, bottom - 1);
            scroll.scrollTo(0, bottom);
            return false;
        });
    }

    @Test
    public void technologyListPagesSearchesAndOpensPost() {
        signIn(0);
        String key = "翼" + newPhone();
        // Posts are made oldest first. The search later shows post 11 on top, so post 1 ends up as
        // row 10.
        long first = post(key + " 第1问");
        for (int i = 2; i <= 11; i++) {
            post(key + " 第" + i + "问");
        }
        openExchange();
        RecyclerView list = list(R.id.rcv_technology);
        // Scroll paging is first exercised on the unfiltered list; the search then brings the list
        // back to the first 10 matches.
        scrollPast(10);
        search(key);
        waitRows(list, 10, key + " 第11问");
        // The progress bar still shows after 10 of the 11 matches, since a further page may
        // follow.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.progressBar).getVisibility());
        server.failNext(HttpUrls.API_GET_TECHNOLOGY_LIST);
        // The next page request is failed and the error toast awaited. The scroll after it must
        // retry that page and bring in the 11th row, after which the bar is hidden.
        scrollPast(() -> RMHttpConstant.ERROR_MSG.equals(toast()));
        scrollPast(10);
        assertEquals(11, rows(list));
        assertEquals(View.GONE, tab.findViewById(R.id.progressBar).getVisibility());
        // Row 10 is the oldest post, so its details must carry the id of post 1.
        click(row(list, 10));
        TechnologyDetailsActivity details = follow(TechnologyDetailsActivity.class);
        assertEquals(first, details.getIntent().getLongExtra("id", 0));
        waitUntil(() -> text(details, R.id.tv_title).equals(key + " 第1问"));
    }

    @Test
    public void demandListFiltersByTypeTabAndKeyword() {
        String key = "需" + newPhone();
        demand(key + "投资", 4);
        demand(key + "其他", 5);
        openExchange();
        click(tab.findViewById(R.id.ll_demand));
        RecyclerView list = list(R.id.rcv_demand);
        // Switching to demands shows the type tab strip. The strip is the TabLayout's first child,
        // and its children are the tabs.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_demand_tab).getVisibility());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.tabLayout)).getChildAt(0);
        // With this data, tab 4 shows the type-5 demand and tab 3 the type-4 one, and the search
        // keyword stays applied when the tab changes.
        click(tabs.getChildAt(4));
        waitUntil(() -> rows(list) > 0 && rowText(list, 0, R.id.item_title).equals(key + "其他"));
        search(key);
        waitRows(list, 1, key + "其他");
        click(tabs.getChildAt(3));
        waitRows(list, 1, key + "投资");
        click(row(list, 0));
        DemandDetailsActivity details = follow(DemandDetailsActivity.class);
        waitUntil(() -> text(details, R.id.tv_title).equals(key + "投资"));
    }

    @Test
    public void emptyFirstPageEmptiesTheList() {
        signIn(0);
        String key = "空" + newPhone();
        long id = post(key);
        demand(key, 1);
        openExchange();
        RecyclerView list = list(R.id.rcv_technology);
        search(key);
        waitRows(list, 1, key);
        // A search with no match must empty the list rather than keep the earlier rows. The demand
        // list is checked the same way with tab 1, where the key's type-1 demand is not listed.
        search(key + "无");
        waitUntil(() -> data(list).isEmpty());

        click(tab.findViewById(R.id.ll_demand));
        RecyclerView demands = list(R.id.rcv_demand);
        search(key);
        waitRows(demands, 1, key);
        click(((ViewGroup) ((ViewGroup) tab.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1));
        waitUntil(() -> data(demands).isEmpty());

        // technologyCollect is called twice: the first call collects the post and the second
        // removes it, so the refreshed collections list must end empty.
        await(InfoDataObtainer.technologyCollect(app(), id, UserEntry.getUserToken()));
        MyCollectActivity collects = start(MyCollectActivity.class);
        RecyclerView mine = collects.findViewById(R.id.recyclerView);
        waitRows(mine, 1, key);
        await(InfoDataObtainer.technologyCollect(app(), id, UserEntry.getUserToken()));
        collects.onRefresh();
        waitUntil(() -> data(mine).isEmpty());
    }

    @Test
    public void likeAndCollectKeepEveryScreenInStep() {
        signIn(0);
        String title = "赞" + newPhone();
        post(title);
        openExchange();
        search(title);
        RecyclerView list = list(R.id.rcv_technology);
        waitRows(list, 1, title);
        // Icons ending in _2 mark liked or collected, and those ending in _1 mark the opposite.
        // Each change made on the details, collections or questions screen is also awaited on the
        // list row.
        click(row(list, 0).findViewById(R.id.item_like));
        waitToast("点赞成功");
        waitUntil(() -> icon(row(list, 0).findViewById(R.id.item_like)) == R.drawable.icon_exchange_like_2);
        click(row(list, 0).findViewById(R.id.item_collect));
        waitToast("收藏成功");
        waitUntil(() -> icon(row(list, 0).findViewById(R.id.item_collect)) == R.drawable.icon_exchange_collect_2);

        click(row(list, 0));
        TechnologyDetailsActivity details = follow(TechnologyDetailsActivity.class);
        waitUntil(() -> text(details, R.id.tv_title).equals(title));
        assertEquals(R.drawable.icon_exchange_like_2, icon(details.findViewById(R.id.iv_like)));
        assertEquals(R.drawable.icon_exchange_collect_2, icon(details.findViewById(R.id.iv_collect)));
        click(details, R.id.iv_collect);
        waitToast("取消收藏成功");
        assertEquals(R.drawable.icon_exchange_collect_1, icon(details.findViewById(R.id.iv_collect)));
        waitUntil(() -> icon(row(list, 0).findViewById(R.id.item_collect)) == R.drawable.icon_exchange_collect_1);
        click(details, R.id.iv_collect);
        waitToast("收藏成功");
        waitUntil(() -> icon(row(list, 0).findViewById(R.id.item_collect)) == R.drawable.icon_exchange_collect_2);
        click(details, R.id.iv_like);
        waitToast("取消点赞成功");
        assertEquals(R.drawable.icon_exchange_like_1, icon(details.findViewById(R.id.iv_like)));
        waitUntil(() -> icon(row(list, 0).findViewById(R.id.item_like)) == R.drawable.icon_exchange_like_1);

        View me = openTab(4, MeFragment.class);
        click(me.findViewById(R.id.iv_button_3));
        MyCollectActivity collects = follow(MyCollectActivity.class);
        RecyclerView mine = collects.findViewById(R.id.recyclerView);
        waitRows(mine, 1, title);
        click(row(mine, 0).findViewById(R.id.item_collect));
        waitToast("取消收藏成功");
        click(me.findViewById(R.id.iv_button_5));
        MyQuestionsActivity questions = follow(MyQuestionsActivity.class);
        RecyclerView asked = questions.findViewById(R.id.recyclerView);
        waitRows(asked, 1, title);
        click(row(asked, 0).findViewById(R.id.item_like));
        waitToast("点赞成功");
        waitUntil(() -> icon(row(list, 0).findViewById(R.id.item_collect)) == R.drawable.icon_exchange_collect_1
                && icon(row(list, 0).findViewById(R.id.item_like)) == R.drawable.icon_exchange_like_2);

        // After logout, a like tap must prompt for login and start the login selection screen.
        UserEntry.userLoginOut();
        click(row(list, 0).findViewById(R.id.item_like));
        assertEquals("请先登录", toast());
        assertEquals(LoginSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void reusedRowShowsNoPictureOfAnotherPost() {
        signIn(0);
        String key = "图" + newPhone();
        // The posts carry two pictures and one picture. The second search rebinds the same first
        // row, whose second picture view must not keep the earlier post's image.
        post(key + "两张", PIC, PIC);
        post(key + "一张", PIC);
        openExchange();
        RecyclerView list = list(R.id.rcv_technology);
        search(key + "两张");
        waitRows(list, 1, key + "两张");
        waitUntil(() -> ((ImageView) row(list, 0).findViewById(R.id.item_pic_2)).getDrawable() != null);
        search(key + "一张");
        waitRows(list, 1, key + "一张");
        ImageView second = row(list, 0).findViewById(R.id.item_pic_2);
        assertFalse(second.isShown() && second.getDrawable() != null);
    }
}
