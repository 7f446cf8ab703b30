/*
 * Tests the Me tab's lists of my collections, my questions and my answers. Each list starts empty,
 * pages ten items at a time, opens a post's details from a row, and recovers from a failed page or
 * refresh. The mine helper opens list i by clicking BUTTONS[i] and following SCREENS[i], so those
 * arrays and the apis array must keep the same order. Setup posts eleven items and collects and
 * answers each one, so every list gets a full first page and one item on the second.
 */
package com.zenrarex.ricky.uav.show;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.ricky.uav.show.activity.MyAnswerActivity;
import com.zenrarex.ricky.uav.show.activity.MyCollectActivity;
import com.zenrarex.ricky.uav.show.activity.MyQuestionsActivity;
import com.zenrarex.ricky.uav.show.activity.TechnologyDetailsActivity;
import com.zenrarex.ricky.uav.show.fragment.tab.MeFragment;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.UserEntry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyPostsTest extends ExchangeCase {

    /**
     * Index 0 is collections, 1 questions, 2 answers; the button ids are not in numeric order.
     */
    private static final int[] BUTTONS = {R.id.iv_button_3, R.id.iv_button_5, R.id.iv_button_4};
    private static final Class<?>[] SCREENS = {MyCollectActivity.class, MyQuestionsActivity.class, MyAnswerActivity.class};

    /** Opens list i from the Me tab and waits for its first page. */
    @SuppressWarnings("unchecked")
    private RecyclerView mine(int i) {
        click(tab.findViewById(BUTTONS[i]));
        Activity screen = follow((Class<Activity>) SCREENS[i]);
        // The first page counts as loaded once the latest dialog stops showing.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void myCollectionsQuestionsAndAnswersPageOrShowEmpty() {
        signIn(0);
        openTab(4, MeFragment.class);
        for (int i = 0; i < 3; i++) {
            // A new user has nothing in any of the three lists, so each one shows its empty text.
            assertTrue(mine(i).findViewById(R.id.tv_empty_text).isShown());
        }
        // The key includes a fresh phone, so titles from other runs cannot match.
        String key = "我" + newPhone();
        for (int i = 1; i <= 11; i++) {
            long id = post(key + "第" + i + "问");
            await(InfoDataObtainer.technologyCollect(app(), id, UserEntry.getUserToken()));
            await(InfoDataObtainer.releaseTechnologyComment(app(), id, 0, "答" + i));
        }
        for (int i = 0; i < 3; i++) {
            RecyclerView list = mine(i);
            // Eleven items give one full page of 10 and one more item on the next page.
            assertEquals(10, data(list).size());
            waitUntil(() -> {
                // Scrolling to the last row is repeated on each poll until the second page has
                // arrived.
                list.scrollToPosition(rows(list) - 1);
                return data(list).size() == 11;
            });
            // Row 10, the eleventh item, comes from page two and must still open its post.
            click(row(list, 10));
            TechnologyDetailsActivity details = follow(TechnologyDetailsActivity.class);
            waitUntil(() -> text(details, R.id.tv_title).startsWith(key));
        }
    }

    @Test
    public void failedPageAndRefreshOfMyListsRecover() {
        signIn(0);
        openTab(4, MeFragment.class);
        String key = "败" + newPhone();
        for (int i = 1; i <= 11; i++) {
            long id = post(key + i);
            await(InfoDataObtainer.technologyCollect(app(), id, UserEntry.getUserToken()));
            await(InfoDataObtainer.releaseTechnologyComment(app(), id, 0, "答" + i));
        }
        String[] apis = {HttpUrls.API_GET_MY_COLLECT_LIST, HttpUrls.API_GET_MY_QUESTIONS_LIST, HttpUrls.API_GET_MY_ANSWER_LIST};
        for (int i = 0; i < 3; i++) {
            // apis[i] is the endpoint list i loads from, in the same order as BUTTONS and SCREENS.
            failPageAndRefresh((Activity) mine(i).getContext(), R.id.swipeRefreshLayout, apis[i]);
        }
    }
}
