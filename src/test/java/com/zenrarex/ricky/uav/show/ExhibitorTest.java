/*
 * Tests the exhibitor directory and detail screens reached from Home: paging, pull to refresh,
 * opening a row, recovery from a failed page and refresh, the profile with its product catalogue,
 * and the leave-a-message form. firstExhibitor goes from Home's hot link through the list to the
 * first row's details, and two of the tests start from there.
 */
package com.zenrarex.ricky.uav.show;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.ricky.uav.show.activity.ExhibitorDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.ExhibitorListActivity;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.fragment.tab.HomeFragment;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean.ExhibitorBean;
import com.zenrarex.ricky.uav.show.model.ProductListBean.ProductBean;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExhibitorTest extends AppTestCase {

    private static ExhibitorDetailsActivity firstExhibitor() {
        MainActivity main = start(MainActivity.class);
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_hot_4));
        ExhibitorListActivity list = follow(ExhibitorListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> !data(rows).isEmpty());
        clickRow(rows, 0);
        return follow(ExhibitorDetailsActivity.class);
    }

    @Test
    public void directoryPagesAndRefreshes() {
        // 24 exhibitors are added and the last id is kept. The directory first shows 24 rows, and
        // scrolling to the end loads more, ending with the exhibitor added last.
        long last = 0;
        for (int i = 0; i < 24; i++) {
            last = server.addExhibitor("分页展商" + i);
        }
        MainActivity main = start(MainActivity.class);
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_center_2));
        ExhibitorListActivity list = follow(ExhibitorListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> data(rows).size() == 24);
        // The copy is needed because a lambda may only capture an effectively final local, and
        // last is reassigned in the loop.
        long added = last;
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitUntil(() -> data(rows).size() > 24);
        waitUntil(() -> ((ExhibitorBean) data(rows).get(data(rows).size() - 1)).getId() == added);

        // Back at the top and idle, a refresh must bring the list back to the first 24 rows.
        rows.scrollToPosition(0);
        idle();
        list.onRefresh();
        waitUntil(() -> data(rows).size() == 24);
        clickRow(rows, 1);
        // The intent started by tapping row 1 must carry that row's id under "id".
        assertEquals(((ExhibitorBean) data(rows).get(1)).getId(), nextStarted().getLongExtra("id", 0));
        failPageAndRefresh(list, R.id.refreshLayout, HttpUrls.API_GET_BUSINESS_LIST);
    }

    @Test
    public void profileAndCatalogue() {
        ExhibitorDetailsActivity details = firstExhibitor();
        RecyclerView catalogue = details.findViewById(R.id.rcv_catalogue);
        waitUntil(() -> !data(catalogue).isEmpty());
        assertEquals("云翎智航科技有限公司", text(details, R.id.tv_title));
        assertEquals("整机、行业应用", text(details, R.id.tv_content_1));
        assertEquals("会展中心华东展馆 A1-08", text(details, R.id.tv_content_3));
        assertEquals("产品目录", text(details, R.id.tv_type));
        assertEquals(1, data(catalogue).size());
        ProductBean product = (ProductBean) data(catalogue).get(0);
        assertEquals("云翎 Y6 六旋翼行业无人机", product.getTitle());
        clickRow(catalogue, 0);
        assertEquals(product.getId(), follow(ProductDetailActivity.class).getIntent().getLongExtra("id", 0));
    }

    @Test
    public void leaveMessageChecksFieldsThenStoresIt() {
        ExhibitorDetailsActivity details = firstExhibitor();
        String phone = newPhone();
        // checks drives the three required fields in order, each prompt paired with the field and
        // the value typed after it; the name is left as spaces.
        checks(details, R.id.ll_send, "请输入您的姓名", R.id.ed_name, "  ", "请输入您的电话", R.id.ed_phone, phone,
                "请简单描述您的请求", R.id.ed_ask, "想了解 Y6 的报价");
        // A name of only spaces gets past the form's own checks, but the submission fails and the
        // typed phone is kept.
        click(details, R.id.ll_send);
        waitToast("提交失败，请重试！");
        assertEquals(phone, text(details, R.id.ed_phone));

        type(details, R.id.ed_name, "王工");
        // With a real name the message is sent, all three fields are cleared and the server
        // records it.
        click(details, R.id.ll_send);
        waitToast("提交成功");
        assertEquals("", text(details, R.id.ed_name));
        assertEquals("", text(details, R.id.ed_phone));
        assertEquals("", text(details, R.id.ed_ask));
        assertTrue(server.hasContact("王工", phone, "想了解 Y6 的报价"));
    }
}
