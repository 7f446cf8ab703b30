/*
 * Drives the business-meeting booking hub end to end under Robolectric against the test server.
 * Each test signs someone in, reaches the hub from Main's third tab and its type icon, then reads
 * the hub's five pages and follows the detail, time and review screens they open. Helpers resolve
 * a page's fragment and list, fetch rows once they show data, and pick entries from word list
 * dialogs, so the tests only name ids and indexes. Bookings made by one account are checked from
 * the other side, either through the hub after logging in again or straight through
 * BTOBDataObtainer. Failure cases queue a one-off server error just before the call it should hit.
 */
package com.zenrarex.ricky.uav.show;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmerex.www.base.http.RMHttpConstant;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.B2BTalksActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.BusinessSubscribeActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.ProfessionalCenterActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.SubscribeDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.SubscribeTimeActivity;
import com.zenrarex.ricky.uav.show.adapter.b2b.SubscribeListAdapter;
import com.zenrarex.ricky.uav.show.adapter.b2b.TimeListAdapter;
import com.zenrarex.ricky.uav.show.dialog.WordListDialog;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.zenrarex.ricky.uav.show.PreRegistrationTest.chooseNoType;
import static com.zenrarex.ricky.uav.show.PreRegistrationTest.chooseTypes;
import static com.zenrarex.ricky.uav.show.PreRegistrationTest.commitProfessional;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BookingTest extends AppTestCase {

    /**
     * Main never starts the hub by itself here. The intent Main fires is captured and checked to
     * target B2BTalksActivity, then built and taken through setup() by Robolectric, so the test
     * owns the controller and can pause and resume the hub later.
     */
    private static ActivityController<B2BTalksActivity> openHub() {
        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(2));
        click(main, R.id.iv_type_5);
        Intent next = nextStarted();
        assertEquals(B2BTalksActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(B2BTalksActivity.class, next).setup();
    }

    /** The fragment on page i of the hub: 展商, 专业观众, 我的预约, 已确认, 待审核. */
    private static Fragment page(ActivityController<B2BTalksActivity> hub, int i) {
        // Delegates to the ViewPager overload, so page indexes follow the pager's order.
        return page(hub.get().findViewById(R.id.viewPager), i);
    }

    private static RecyclerView list(ActivityController<B2BTalksActivity> hub, int i) {
        // The page's fragment must already have a view; if getView() still returns null, this line
        // throws a NullPointerException.
        return page(hub, i).getView().findViewById(R.id.recyclerView);
    }

    /** Row i of the list once it shows data (a view with the id). */
    private static View item(RecyclerView list, int i, int id) {
        // rowText is called first, so the row is known to show that id's text before it is used;
        // its result is dropped, and row returns the whole row view so the caller can tap it.
        rowText(list, i, id);
        return row(list, i);
    }

    /** Taps the view until its word list dialog shows, then taps row i of the list. */
    private static void chooseWord(Activity activity, int id, int i) {
        // The tap sits inside the polled condition, so a tap that opens no dialog is simply
        // repeated on the next poll. The loop ends only when the latest dialog is a WordListDialog
        // that is showing, and row i of its container is tapped after that.
        waitUntil(() -> {
            click(activity, id);
            return ShadowDialog.getLatestDialog() instanceof WordListDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ViewGroup words = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_container);
        click(words.getChildAt(i));
    }

    private static String approvedProfessional() {
        String phone = commitProfessional();
        // commitProfessional yields the phone of the professional it registers. The server then
        // approves that company, so the bookings in these tests come from an approved
        // professional.
        server.approveCompany(phone, true, "");
        return phone;
    }

    private static void subscribe(SubscribeDetailsActivity details, String toast) {
        // The toast is read right after the tap without any wait, so each expected message has to
        // come from a check the details screen makes before it sends a request.
        click(details, R.id.btn_subscribe);
        assertEquals(toast, toast());
    }

    @Test
    public void hubListsWhomToMeet() {
        signIn(1);
        ActivityController<B2BTalksActivity> hub = openHub();
        assertEquals("云翎智航科技有限公司", rowText(list(hub, 0), 0, R.id.item_name));
        // Opening a professional visitor from page 1, unlike an exhibitor, must leave the
        // subsidiary row hidden on the details screen.
        click(item(list(hub, 1), 0, R.id.item_name));
        SubscribeDetailsActivity details = follow(SubscribeDetailsActivity.class);
        waitUntil(() -> text(details, R.id.tv_company).equals("松岩测绘工程有限公司"));
        assertEquals(View.GONE, details.findViewById(R.id.rl_subsidiary).getVisibility());

        // The confirmed page (index 3) is refreshed by hand. The spinner is switched on first and
        // the fragment's onRefresh is called directly, so the wait ends only once the fragment's
        // own reload turns the spinner off.
        SwipeRefreshLayout confirmed = page(hub, 3).getView().findViewById(R.id.refreshLayout);
        confirmed.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) page(hub, 3)).onRefresh();
        waitUntil(() -> !confirmed.isRefreshing());
    }

    @Test
    public void bookExhibitorShowsInMyBookings() {
        approvedProfessional();
        ActivityController<B2BTalksActivity> hub = openHub();
        click(item(list(hub, 0), 0, R.id.item_name));
        SubscribeDetailsActivity details = follow(SubscribeDetailsActivity.class);
        waitUntil(() -> text(details, R.id.tv_address).equals("华东展馆 A1-08"));
        assertEquals("云翎智航科技有限公司", text(details, R.id.tv_company));
        // The three prompts come in a fixed order: no product category, then no time, then no
        // reason. Each submit must fail on the next prompt until that field is filled.
        click(details, R.id.rl_serviceType);
        chooseNoType(details);
        subscribe(details, "请选择产品及服务类别");
        click(details, R.id.rl_serviceType);
        chooseTypes(details, 0, 1, 1);
        assertEquals("已选择", text(details, R.id.tv_serviceType));
        subscribe(details, "请选择预约时间");

        click(details, R.id.rl_time);
        SubscribeTimeActivity times = follow(SubscribeTimeActivity.class);
        RecyclerView slots = times.findViewById(R.id.recyclerView);
        TimeListAdapter adapter = (TimeListAdapter) slots.getAdapter();
        // The test waits for all 12 slots to load and then takes the first usable one. If none of
        // them is usable, get throws IndexOutOfBoundsException and the test fails.
        waitUntil(() -> adapter.getData().size() == 12);
        int free = 0;
        while (!adapter.getData().get(free).isCanUsed()) {
            free++;
        }
        SubscribeBean.SubscribeTimeBean slot = adapter.getData().get(free);
        // Scrolling first lays out the slot's row, so item can find it by adapter position.
        slots.scrollToPosition(free);
        click(item(slots, free, R.id.item_time));
        click(times, R.id.btn_confirm);
        returnResult(details, times);
        // The details screen shows the picked slot as the date, two spaces, then the start and end
        // times joined by a hyphen.
        String when = slot.getSubscribe_date() + "  " + slot.getSubscribe_startTime() + "-" + slot.getSubscribe_endTime();
        assertEquals(when, text(details, R.id.tv_time));
        subscribe(details, "请输入或选择预约原因");

        // Word row 1 of each dialog fills the reason box and the subsidiary field; the expected
        // texts are the second entries of those lists.
        chooseWord(details, R.id.tv_reason, 1);
        assertEquals("寻求区域代理合作", text(details, R.id.ed_reason));
        chooseWord(details, R.id.rl_subsidiary, 1);
        assertEquals("云翎智航（西部）分公司", text(details, R.id.tv_subsidiary));
        click(details, R.id.btn_subscribe);
        waitToast("预约成功");
        assertTrue(details.isFinishing());

        // The hub is paused and resumed before page 2 is read, and the new booking is expected on
        // that page afterwards.
        hub.pause().resume();
        RecyclerView mine = list(hub, 2);
        assertEquals("云翎智航科技有限公司", rowText(mine, 0, R.id.item_company));
        assertEquals("预约中", rowText(mine, 0, R.id.item_status));
        assertEquals("华东展馆 A1-08", rowText(mine, 0, R.id.item_booth));
        assertEquals(when, rowText(mine, 0, R.id.item_time));
        assertEquals("寻求区域代理合作", rowText(mine, 0, R.id.item_hint));
        // The stored booking is also fetched through the API, page 1 with 10 per page, to check
        // that the categories picked by chooseTypes(0, 1, 1) were saved as these five names in
        // this order.
        SubscribeBean booked = await(BTOBDataObtainer.getMySubscribeList(hub.get(), 1, 10)).getData().get(0);
        assertEquals(Arrays.asList("多旋翼无人机", "固定翼无人机", "垂直起降固定翼", "无人直升机", "动力电池"),
                booked.getProductTypeList());

        // The same exhibitor is booked again. The slot just taken, at the same index, must now
        // answer a tap with a toast and stay unselected, so confirming asks for a time.
        click(item(list(hub, 0), 0, R.id.item_name));
        click(follow(SubscribeDetailsActivity.class), R.id.rl_time);
        SubscribeTimeActivity again = follow(SubscribeTimeActivity.class);
        RecyclerView taken = again.findViewById(R.id.recyclerView);
        waitUntil(() -> ((TimeListAdapter) taken.getAdapter()).getData().size() == 12);
        taken.scrollToPosition(free);
        click(item(taken, free, R.id.item_time));
        assertEquals("该时段不可预约", toast());
        click(again, R.id.btn_confirm);
        assertEquals("请选择预约时间", toast());
    }

    @Test
    public void reviewerApprovesOrRefuses() {
        String reviewer = approvedProfessional();
        String booker = approvedProfessional();
        // id stays 0 if no exhibitor is titled with the reviewer's phone; when several match, the
        // last one's id wins.
        long id = 0;
        for (ExhibitorListBean.ExhibitorBean pro : await(BTOBDataObtainer.getExhibitionList(app(), "", 1, 100)).getData()) {
            id = pro.getTitle().equals("远山航空" + reviewer) ? pro.getId() : id;
        }
        // Both bookings are made through the API before logging in as the reviewer, with category
        // ids "9" and "9,10" and different reasons.
        await(BTOBDataObtainer.proSubscribePro(app(), id, "9", "洽谈植保合作", "", 1));
        await(BTOBDataObtainer.proSubscribePro(app(), id, "9,10", "洽谈巡检合作", "", 2));

        logIn(reviewer);
        ActivityController<B2BTalksActivity> hub = openHub();
        // The review page (index 4) lists the later booking first: row 0 carries the second reason
        // and both categories.
        RecyclerView review = list(hub, 4);
        assertEquals("预约审核", rowText(review, 0, R.id.item_status));
        assertEquals("预约理由：洽谈巡检合作", rowText(review, 0, R.id.item_reason));
        assertEquals("预约产品及服务类别：植保作业、电力巡检", rowText(review, 0, R.id.item_productType));
        // item returns the whole row, and the tap goes to the status view inside it, which opens
        // the decision screen.
        click(item(review, 0, R.id.item_status).findViewById(R.id.item_status));
        BusinessSubscribeActivity approve = follow(BusinessSubscribeActivity.class);
        click(approve, R.id.btn_agree);
        waitUntil(approve::isFinishing);

        click(item(review, 1, R.id.item_status).findViewById(R.id.item_status));
        BusinessSubscribeActivity refuse = follow(BusinessSubscribeActivity.class);
        // Refusing without a reason fails with a prompt. Word 0 of the refusal list then fills the
        // remarks box, so the second refuse goes through.
        click(refuse, R.id.btn_refuse);
        assertEquals("请输入或选择拒绝原因", toast());
        chooseWord(refuse, R.id.tv_refuseReason, 0);
        assertEquals("该时段已有安排", text(refuse, R.id.ed_remarks));
        click(refuse, R.id.btn_refuse);
        waitUntil(refuse::isFinishing);
        // After the resume, the review page must show row 0 approved and row 1 refused.
        hub.pause().resume();
        waitUntil(() -> rowText(review, 0, R.id.item_status).equals("预约成功"));
        assertEquals("拒绝预约", rowText(review, 1, R.id.item_status));

        // From the booker's side, page 2 shows the same two outcomes, while the confirmed page
        // (index 3) holds only the approved booking.
        logIn(booker);
        ActivityController<B2BTalksActivity> mine = openHub();
        assertEquals("预约成功", rowText(list(mine, 2), 0, R.id.item_status));
        assertEquals("拒绝预约", rowText(list(mine, 2), 1, R.id.item_status));
        RecyclerView confirmed = list(mine, 3);
        assertEquals("洽谈巡检合作", rowText(confirmed, 0, R.id.item_hint));
        assertEquals(1, ((SubscribeListAdapter) confirmed.getAdapter()).getData().size());
    }

    @Test
    public void failedRequestsLeaveTheScreensWorking() {
        // Three extra exhibitors give the list more than the 10 first-page rows the test waits
        // for, so failPage has a next page to fail.
        for (int i = 0; i < 3; i++) {
            server.addExhibitor("洽谈展商" + i);
        }
        signIn(1);
        ActivityController<B2BTalksActivity> hub = openHub();
        RecyclerView exhibitors = list(hub, 0);
        waitUntil(() -> data(exhibitors).size() == 10);
        failPage(exhibitors, HttpUrls.API_BTOB_GET_EXHIBITION_LIST);

        // The URLs are indexed by page number. Slot 1 is null and never read, because only pages 0
        // and 2 are refreshed.
        String[] apis = {HttpUrls.API_BTOB_GET_EXHIBITION_LIST, null, HttpUrls.API_BTOB_MY_SUBSCRIBE};
        for (int i : new int[] {0, 2}) {
            failRefresh(page(hub, i).getView().findViewById(R.id.refreshLayout),
                    (SwipeRefreshLayout.OnRefreshListener) page(hub, i), apis[i]);
        }

        // Recorded toasts are cleared before each forced failure, so the error toast that follows
        // belongs to the screen just started.
        ShadowToast.reset();
        server.failNext(HttpUrls.API_BTOB_SUBSCRIBE_DETAIL);
        SubscribeDetailsActivity details = start(SubscribeDetailsActivity.class, new Intent(app(), SubscribeDetailsActivity.class)
                .putExtra("id", ((ExhibitorListBean.ExhibitorBean) data(exhibitors).get(0)).getId()));
        waitToast(RMHttpConstant.ERROR_MSG);
        // This tap, made after the failed detail load, has no assertion; it only has to not throw.
        click(details, R.id.rl_serviceType);
        ShadowToast.reset();
        server.failNext(HttpUrls.API_BTOB_NATIONALITY_AND_TYPE_LIST);
        ProfessionalCenterActivity center = start(ProfessionalCenterActivity.class);
        waitToast(RMHttpConstant.ERROR_MSG);
        // With the type list request failed, tapping the product type row must start no activity.
        click(center, R.id.ll_productType);
        assertNull(nextStarted());
    }
}
