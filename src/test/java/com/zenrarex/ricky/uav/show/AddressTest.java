/*
 * One test adds an address through the form and edits a second one into the default, reading rows
 * from the list adapter. The other fills more than one page and checks paging, a failed page and a
 * failed refresh on the selection screen.
 */
package com.zenrarex.ricky.uav.show;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.ricky.uav.show.activity.shop.AddressListActivity;
import com.zenrarex.ricky.uav.show.activity.shop.EditAddressActivity;
import com.zenrarex.ricky.uav.show.activity.shop.SelectAddressActivity;
import com.zenrarex.ricky.uav.show.adapter.shop.AddressListAdapter;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressTest extends ShopTestCase {

    @Test
    public void addAndEditAddresses() {
        signIn(0);
        fromMe(R.id.iv_button_2);
        AddressListActivity list = follow(AddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Held so its rows can be polled, since the list fills only after the network answers.
        AddressListAdapter adapter = (AddressListAdapter) rows.getAdapter();

        click(list, R.id.btn_add);
        EditAddressActivity add = follow(EditAddressActivity.class);
        assertEquals("新增地址", text(add, R.id.tv_title));
        // Saving an empty form stops first at the region, before any text field is checked.
        click(add, R.id.btn_save);
        assertEquals("请选择地区", toast());
        // The three zero-based rows, one per picker column, give the region asserted on the next
        // line.
        pickOptions(add, R.id.tv_info, 18, 2, 2);
        assertEquals("广东省  深圳市  南山区", text(add, R.id.tv_info));
        checks(add, R.id.btn_save, "请输入详细地址", R.id.ed_detail, "科技园1号", "请输入姓名", R.id.ed_name, "陈一",
                "请输入手机号", R.id.ed_phone, "13912345678");
        click(add, R.id.btn_save);
        waitToast("添加成功");
        assertTrue(add.isFinishing());

        comeBack(list);
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals("陈一", rowText(rows, 0, R.id.item_name));
        assertEquals("139****5678", rowText(rows, 0, R.id.item_phone));
        assertEquals("广东省 深圳市 南山区 科技园1号", rowText(rows, 0, R.id.item_address));
        // The first and only address is shown tagged as default although its box was never ticked.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.item_tag).getVisibility());

        address("林二", "N");
        comeBack(list);
        waitUntil(() -> adapter.getData().size() == 2);
        // The non-default second address sits below the first, at position 1.
        click(row(rows, 1).findViewById(R.id.item_edit));
        EditAddressActivity edit = follow(EditAddressActivity.class);
        assertEquals("修改地址", text(edit, R.id.tv_title));
        assertEquals("北京市  北京市  东城区", text(edit, R.id.tv_info));
        assertEquals("林二", text(edit, R.id.ed_name));
        click(edit, R.id.checkbox_isDefault);
        type(edit, R.id.ed_name, "林三");
        click(edit, R.id.btn_save);
        waitToast("修改成功");

        comeBack(list);
        // Once ticked as default, the edited address moves to the top and the tag follows it
        // there.
        waitUntil(() -> "林三".equals(adapter.getData().get(0).getUser_name()));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.item_tag).getVisibility());
        assertFalse(row(rows, 1).findViewById(R.id.item_tag).getVisibility() == View.VISIBLE);
    }

    @Test
    public void selectListAsksAFailedPageAgainAndReloadsPageOne() {
        signIn(0);
        // Eleven addresses: the first page holds ten and the second the last one, as the sizes
        // below assert.
        for (int i = 0; i < 11; i++) {
            await(ShopDataObtainer.addAddress(app(), "收件人" + i, "13912345678", "", "北京市", "北京市", "东城区", "东城路" + i + "号", "N"));
        }
        SelectAddressActivity select = start(SelectAddressActivity.class);
        RecyclerView rows = select.findViewById(R.id.recyclerView);
        waitUntil(() -> data(rows).size() == 10);
        // The next page fails once, then a tap on the footer fetches it.
        failPage(rows, HttpUrls.API_GET_ADDRESS_LIST);
        assertEquals(11, data(rows).size());

        rows.scrollToPosition(0);
        // After coming back the list holds page one only, so the count drops from 11 to 10.
        comeBack(select);
        waitUntil(() -> data(rows).size() != 11);
        assertEquals(10, data(rows).size());

        failRefresh(select.findViewById(R.id.refreshLayout), select, HttpUrls.API_GET_ADDRESS_LIST);
    }
}
