/*
 * Covers the shop order flow against the test server. It creates orders by buying now or from the
 * cart, lists them by status in the order center, and pages and reloads those lists. It also acts
 * on orders (cancel, confirm receipt, delete, change address, view logistics) and applies for a
 * refund. Orders are prepared through ShopDataObtainer calls and server methods that pay, ship or
 * settle them, and then the screens are checked. The tab, ids and refresh helpers reach into one
 * page of the order center's ViewPager; positions follow the titles asserted in
 * ordersByStatusAndDetail, from the all tab at 0 to closed at 5.
 */
package com.zenrarex.ricky.uav.show;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.zenrarex.ricky.uav.show.activity.shop.ConfirmOrderActivity;
import com.zenrarex.ricky.uav.show.activity.shop.OrderCenterActivity;
import com.zenrarex.ricky.uav.show.activity.shop.OrderDetailActivity;
import com.zenrarex.ricky.uav.show.activity.shop.PayOrderActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.activity.shop.RefundApplyActivity;
import com.zenrarex.ricky.uav.show.activity.shop.RefundDetailActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ShoppingCarActivity;
import com.zenrarex.ricky.uav.show.adapter.shop.OrderListAdapter;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.shop.OrderListBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends ShopTestCase {

    @Test
    public void buyNowPicksAddressAndCreatesOrder() {
        signIn(0);
        ProductDetailActivity detail = product(110);
        click(detail, R.id.tv_gotoBuy);
        Dialog dialog = dialog();
        // Three plus clicks ask for more than this product's stock, so adding is refused.
        for (int i = 0; i < 3; i++) {
            click(dialog.findViewById(R.id.dialog_plus));
        }
        click(dialog.findViewById(R.id.dialog_add));
        assertEquals("库存不足，请重新选择数量", toast());

        // The reopened dialog is added at the quantity it starts with; the summary later shows one
        // item.
        click(detail, R.id.tv_gotoBuy);
        click(dialog().findViewById(R.id.dialog_add));
        ConfirmOrderActivity confirm = follow(ConfirmOrderActivity.class);
        // The layout already says 请选择收货地址; the product row shows that the summary has loaded.
        waitUntil(() -> ((ViewGroup) confirm.findViewById(R.id.ll_product)).getChildCount() > 0);
        assertEquals("请选择收货地址", text(confirm, R.id.tv_userPhone));
        // Paying without an address is refused.
        click(confirm, R.id.tv_pay);
        assertEquals("请先添加收货地址", toast());

        // A non-default address is created and then picked by name.
        address("张三", "N");
        pickAddress(confirm, R.id.rl_address, "张三");
        waitUntil(() -> "张三".equals(text(confirm, R.id.tv_userName)));
        assertEquals("北京市 北京市 东城区 张三路1号", text(confirm, R.id.tv_userAddress));
        assertEquals("¥150.00", text(confirm, R.id.tv_freight));
        assertEquals("共1件", text(confirm, R.id.tv_count));
        assertEquals("¥45750.00", text(confirm, R.id.tv_allPrice));
        type(confirm, R.id.ed_message, "周末送货");
        click(confirm, R.id.tv_pay);
        // Paying opens PayOrderActivity with the order id in its intent; the amount matches the
        // confirm screen's total without the currency sign.
        PayOrderActivity pay = followAnswer(PayOrderActivity.class);
        assertEquals("45750.00", text(pay, R.id.tv_price));
        long id = pay.getIntent().getLongExtra("id", 0);
        // The buyer's message is read back from the server to show it was saved with the order.
        assertEquals("周末送货", await(ShopDataObtainer.getOrderDetail(app(), id)).getOrderInfo().getMessage());
    }

    @Test
    public void cartCheckoutCreatesOrder() {
        signIn(0);
        // The confirm screen picks up a default address without one being chosen.
        address("李四", "Y");
        await(ShopDataObtainer.addShopCar(app(), 111, 1111, 2));
        click(product(111), R.id.iv_shoppingCar);
        ShoppingCarActivity cart = follow(ShoppingCarActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // The row is clicked before buying; the confirm screen then shows its quantity of 2.
        click(row(list, 0));
        click(cart, R.id.tv_bug);
        ConfirmOrderActivity confirm = follow(ConfirmOrderActivity.class);
        waitUntil(() -> "李四".equals(text(confirm, R.id.tv_userName)));
        assertEquals("李四路1号", text(confirm, R.id.tv_userAddress));
        assertEquals("共2件", text(confirm, R.id.tv_count));
        assertEquals("¥4813.00", text(confirm, R.id.tv_allPrice));
        click(confirm, R.id.tv_pay);
        assertEquals("4813.00", text(followAnswer(PayOrderActivity.class), R.id.tv_price));
        // After checkout, the cart on the server is empty.
        assertTrue(await(ShopDataObtainer.getShopCarList(app(), 1, 10)).getData().isEmpty());
    }

    /**
     * Returns the list view on order-center page position; that fragment's view must already
     * exist.
     */
    private static RecyclerView tab(OrderCenterActivity center, int position) {
        return page(center.findViewById(R.id.viewPager), position).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Collects order ids in adapter order so whole lists can be compared; an empty adapter gives
     * an empty list.
     */
    private static List<Long> ids(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        for (OrderListBean.OrderBean order : ((OrderListAdapter) list.getAdapter()).getData()) {
            ids.add(order.getId());
        }
        return ids;
    }

    /**
     * Calls the page fragment's onRefresh directly, as a swipe would, to reload that tab.
     */
    private static void refresh(OrderCenterActivity center, int position) {
        ((SwipeRefreshLayout.OnRefreshListener) page(center.findViewById(R.id.viewPager), position)).onRefresh();
    }

    @Test
    public void ordersByStatusAndDetail() {
        signIn(0);
        // Six orders are brought into six different states: unpaid, paid, shipped, confirmed,
        // cancelled, and refunded after payment.
        long address = address("王五", "Y").getId();
        long unpaid = order(address, 1, "").getId();
        long paid = order(address, 1, "请尽快发货").getId();
        server.payOrder(paid);
        long shipped = order(address, 1, "").getId();
        server.payOrder(shipped);
        server.shipOrder(shipped, "顺丰速运", "SF1001");
        long done = order(address, 1, "").getId();
        server.payOrder(done);
        server.shipOrder(done, "顺丰速运", "SF1002");
        await(ShopDataObtainer.operationOrder(app(), done, "confirm"));
        long cancelled = order(address, 1, "").getId();
        await(ShopDataObtainer.operationOrder(app(), cancelled, "cancel"));
        long closed = order(address, 1, "").getId();
        server.payOrder(closed);
        await(ShopDataObtainer.applyRefund(app(), closed, "缺货", "", null));
        server.settleRefund(closed, true, "");

        fromMe(R.id.iv_button_1);
        OrderCenterActivity center = follow(OrderCenterActivity.class);
        ViewPager pager = center.findViewById(R.id.viewPager);
        String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成", "已关闭"};
        // The all tab lists newest first, so the last order created, closed, heads it; each other
        // tab holds only its one order.
        long[][] expected = {{closed, cancelled, done, shipped, paid, unpaid}, {unpaid}, {paid}, {shipped}, {done}, {closed}};
        String[] status = {"交易关闭", "待付款", "待发货", "已发货", "已完成", "交易关闭"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            RecyclerView list = tab(center, i);
            List<Long> want = new ArrayList<>();
            // The long ids are boxed into a List<Long> so they compare with ids() by equals.
            Arrays.stream(expected[i]).forEach(want::add);
            waitUntil(() -> ids(list).equals(want));
            assertEquals(status[i], rowText(list, 0, R.id.item_status));
        }
        // In the all tab, the cancelled order has its own label, distinct from the refunded
        // order's closed label.
        assertEquals("已取消", rowText(tab(center, 0), 1, R.id.item_status));
        assertEquals("去付款", rowText(tab(center, 1), 0, R.id.item_button_1));

        // The only order in the awaiting-shipment tab is the paid one, which carries the buyer's
        // message.
        click(row(tab(center, 2), 0));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        waitUntil(() -> "买家已付款".equals(text(detail, R.id.tv_status)));
        assertEquals("请尽快发货", text(detail, R.id.tv_message));
        assertEquals("王五", text(detail, R.id.tv_userName));
        assertEquals("¥2414.00", text(detail, R.id.tv_allPrice_1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_service).getVisibility());
    }

    /**
     * Checks the latest alert's title, then confirms it.
     */
    private static void confirmDialog(String title) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle().toString());
        click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void reloadStartsFromPageOne() {
        signIn(0);
        long address = address("郑十", "Y").getId();
        // Eleven orders fill page one with 10 and put one on page two.
        for (int i = 0; i < 11; i++) {
            order(address, 1, "");
        }
        fromMe(R.id.iv_button_1);
        // The order center is built from the intent that fromMe started, so its controller can be
        // paused and resumed.
        ActivityController<OrderCenterActivity> center = Robolectric.buildActivity(OrderCenterActivity.class, nextStarted()).setup();
        RecyclerView all = tab(center.get(), 0);
        // Page one holds 10; load-more is then requested directly on tab 0's fragment.
        waitUntil(() -> ids(all).size() == 10);
        ((BaseQuickAdapter.RequestLoadMoreListener) page(center.get().findViewById(R.id.viewPager), 0)).onLoadMoreRequested();
        waitUntil(() -> ids(all).size() == 11);
        // Resuming reloads from page one, so the list goes back from 11 to 10 items.
        center.pause().resume();
        waitUntil(() -> ids(all).size() != 11);
        assertEquals(10, ids(all).size());
    }

    @Test
    public void failedPageIsAskedAgainAndOperationsReloadPageOne() {
        signIn(0);
        long address = address("冯一", "Y").getId();
        for (int i = 0; i < 11; i++) {
            order(address, 1, "");
        }
        fromMe(R.id.iv_button_1);
        OrderCenterActivity center = follow(OrderCenterActivity.class);
        // Every tab first has its page 1, so the failure below meets tab 0's page 2.
        for (int i = 0; i < 6; i++) {
            View tab = page(center.findViewById(R.id.viewPager), i).getView();
            waitUntil(() -> !ids(tab.findViewById(R.id.recyclerView)).isEmpty()
                    || tab.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        }
        RecyclerView all = tab(center, 0);
        // The second page fails once and is requested again, ending with all 11 orders.
        failPage(all, HttpUrls.API_GET_ORDER_LIST);
        assertEquals(11, ids(all).size());

        all.scrollToPosition(0);
        // Cancelling keeps the order in the all tab, so a drop from 11 to 10 shows the list was
        // reloaded from page one, not that the row was removed.
        click(row(all, 0).findViewById(R.id.item_button_2));
        confirmDialog("您确认要取消订单吗？");
        waitToast("订单已取消");
        waitUntil(() -> ids(all).size() != 11);
        assertEquals(10, ids(all).size());

        Fragment first = page(center.findViewById(R.id.viewPager), 0);
        // failRefresh gets the page's refresh view and listener so a failing refresh can be
        // checked on tab 0.
        failRefresh(first.getView().findViewById(R.id.refreshLayout), (SwipeRefreshLayout.OnRefreshListener) first,
                HttpUrls.API_GET_ORDER_LIST);
    }

    @Test
    public void tabsKeepTheirStatusWhenRecreated() {
        signIn(0);
        long address = address("陈二", "Y").getId();
        long unpaid = order(address, 1, "").getId();
        await(ShopDataObtainer.operationOrder(app(), order(address, 1, "").getId(), "cancel"));
        fromMe(R.id.iv_button_1);
        ActivityController<OrderCenterActivity> center = Robolectric.buildActivity(OrderCenterActivity.class, nextStarted()).setup();
        // Recreating restores the pager's fragments. Each is found by the tag FragmentPagerAdapter
        // gives it, android:switcher:<pager id>:<position>, here position 1.
        center.recreate();
        RecyclerView toPay = center.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView().findViewById(R.id.recyclerView);
        // The restored unpaid tab must still show only the unpaid order, not the cancelled one.
        waitUntil(() -> ids(toPay).equals(Arrays.asList(unpaid)));
    }

    @Test
    public void detailDeletesAClosedOrder() {
        signIn(0);
        long id = order(address("褚三", "Y").getId(), 1, "").getId();
        await(ShopDataObtainer.operationOrder(app(), id, "cancel"));
        // The detail screen is opened directly by order id.
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class).putExtra("id", id));
        waitUntil(() -> "交易取消".equals(text(detail, R.id.tv_status)));
        click(detail, R.id.tv_deleteOrder);
        confirmDialog("您确认要删除订单吗？");
        waitToast("订单已删除");
        assertTrue(detail.isFinishing());
        // Deleting also removes the order from the server's list.
        assertTrue(await(ShopDataObtainer.getOrderList(app(), 1, 10, 0)).getData().isEmpty());
    }

    @Test
    public void orderOperations() {
        signIn(0);
        long address = address("钱七", "Y").getId();
        // A second, non-default address is there to switch to from the order detail.
        address("孙八", "N");
        order(address, 1, "");
        long shipped = order(address, 1, "").getId();
        server.payOrder(shipped);
        server.shipOrder(shipped, "顺丰速运", "SF2001");
        fromMe(R.id.iv_button_1);
        OrderCenterActivity center = follow(OrderCenterActivity.class);

        RecyclerView toPay = tab(center, 1);
        click(row(toPay, 0));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        waitUntil(() -> "钱七".equals(text(detail, R.id.tv_userName)));
        // Editing the address from the unpaid order's detail changes its consignee.
        pickAddress(detail, R.id.tv_editAddress, "孙八");
        waitUntil(() -> "孙八".equals(text(detail, R.id.tv_userName)));

        // row(toPay, 0) is still the unpaid order; its second button cancels it.
        click(row(toPay, 0).findViewById(R.id.item_button_2));
        confirmDialog("您确认要取消订单吗？");
        waitToast("订单已取消");
        waitUntil(() -> ids(toPay).isEmpty());

        RecyclerView toReceive = tab(center, 3);
        click(row(toReceive, 0).findViewById(R.id.item_button_2));
        // On a shipped order, the second button opens the logistics dialog, and copy puts the
        // tracking number on the clipboard.
        Dialog logistics = dialog();
        assertEquals("顺丰速运", ((TextView) logistics.findViewById(R.id.dialog_company)).getText().toString());
        click(logistics.findViewById(R.id.dialog_copy));
        assertEquals("已复制到粘贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF2001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The first button confirms receipt.
        click(row(toReceive, 0).findViewById(R.id.item_button_1));
        confirmDialog("您确认已收到商品吗？");
        waitToast("收货成功");
        waitUntil(() -> ids(toReceive).isEmpty());

        // The completed tab loaded before the receipt was confirmed, so it is refreshed to show
        // the now finished order.
        refresh(center, 4);
        RecyclerView finished = tab(center, 4);
        waitUntil(() -> ids(finished).equals(Arrays.asList(shipped)));
        click(row(finished, 0).findViewById(R.id.item_button_2));
        confirmDialog("您确认要删除订单吗？");
        waitToast("订单已删除");
        waitUntil(() -> ids(finished).isEmpty());
    }

    @Test
    public void refundWithReasonAndPhoto() throws IOException {
        signIn(0);
        long id = order(address("周九", "Y").getId(), 1, "").getId();
        server.payOrder(id);
        pictures("refund.png");

        fromMe(R.id.iv_button_1);
        OrderCenterActivity center = follow(OrderCenterActivity.class);
        // The paid order sits in the awaiting-shipment tab; its third button opens the refund
        // form.
        click(row(tab(center, 2), 0).findViewById(R.id.item_button_3));
        RefundApplyActivity apply = follow(RefundApplyActivity.class);
        // The form has loaded once the freight hint appears.
        waitUntil(() -> "包含运费¥15.00".equals(text(apply, R.id.tv_hint)));
        click(apply, R.id.btn_commit);
        assertEquals("请选择退款原因", toast());
        click(apply, R.id.rl_cause);
        click(dialog().findViewById(R.id.dialog_cause_2));
        assertEquals("我不想要了", text(apply, R.id.tv_cause));
        type(apply, R.id.ed_message, "买重了");

        // An album photo is attached; the latest dialog hides once its upload ends.
        pick(apply, R.id.iv_logo, R.id.dialog_album, 0);
        waitUntil(() -> !dialog().isShowing());
        click(apply, R.id.btn_commit);
        waitToast("申请成功");
        assertTrue(apply.isFinishing());

        // Back on the paid order, the detail's service button leads to the refund just filed.
        click(row(tab(center, 2), 0));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        waitUntil(() -> "买家已付款".equals(text(detail, R.id.tv_status)));
        click(detail, R.id.tv_service);
        RefundDetailActivity refund = follow(RefundDetailActivity.class);
        waitUntil(() -> "请等待商家处理".equals(text(refund, R.id.tv_status)));
        assertEquals("我不想要了", text(refund, R.id.tv_cause));
        assertEquals("买重了", text(refund, R.id.tv_message));
        assertTrue(text(refund, R.id.tv_num).startsWith("TK"));

        // The server refuses the refund with a reason; coming back to the screen reloads it to
        // show the refusal and the button to apply again.
        server.settleRefund(id, false, "商品已发出");
        comeBack(refund);
        waitUntil(() -> "商家拒绝退款".equals(text(refund, R.id.tv_status)));
        assertEquals("商品已发出", text(refund, R.id.tv_refuseCause));
        assertEquals(View.VISIBLE, refund.findViewById(R.id.tv_again).getVisibility());
    }
}
