/*
 * Drives the pay screen of a fresh unpaid order opened from its order detail. The payment answer
 * comes from PayTask.resultStatus, a static field a test sets before tapping pay. One test walks
 * the missing-app, cancelled and failed answers; the other takes a paid order through the success
 * screen to both of its exits.
 */
package com.alipay.sdk.app;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.ShopTestCase;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.shop.OrderDetailActivity;
import com.zenrarex.ricky.uav.show.activity.shop.PayOrderActivity;
import com.zenrarex.ricky.uav.show.activity.shop.PaySuccessActivity;
import com.zenrarex.ricky.uav.show.model.shop.CreateOrderBean;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** In PayTask's package, so that a test can set the Alipay stand-in's answer. */
public class PayTest extends ShopTestCase {

    /**
     * Resets the shared static status after every test, so a status one test sets does not reach
     * the next.
     */
    @After
    public void unpaid() {
        PayTask.resultStatus = "6001";
    }

    /** A new user's unpaid order, its pay screen opened from the order detail. */
    private static PayOrderActivity payScreen(CreateOrderBean order) {
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(app(), OrderDetailActivity.class).putExtra("id", order.getId()));
        // The detail loads over the network, so its pay button is only tapped once the unpaid
        // status text shows.
        waitUntil(() -> "等待买家付款".equals(text(detail, R.id.tv_status)));
        click(detail, R.id.tv_pay);
        return follow(PayOrderActivity.class);
    }

    private static void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        // Registering this package with Robolectric's package manager makes the app see Alipay as
        // installed; until then the pay button only toasts.
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app().getPackageManager()).installPackage(alipay);
    }

    @Test
    public void payUnpaidAnswers() {
        signIn(0);
        PayOrderActivity pay = payScreen(order(address("吴十", "Y").getId(), 1, ""));
        assertEquals("2414.00", text(pay, R.id.tv_price));
        // WeChat is never installed here, so this path ends in its not-installed toast.
        click(pay, R.id.rl_wechat);
        click(pay, R.id.btn_pay);
        assertEquals("请暂未安装微信", toast());
        click(pay, R.id.rl_alipay);
        click(pay, R.id.btn_pay);
        assertEquals("请暂未安装支付宝", toast());

        installAlipay();
        click(pay, R.id.btn_pay);
        waitToast("您已取消支付");
        // The test expects this status to give the payment-failed toast.
        PayTask.resultStatus = "4000";
        click(pay, R.id.btn_pay);
        waitToast("支付失败，请稍后再试");
    }

    @Test
    public void paidShowsSuccess() {
        signIn(0);
        CreateOrderBean order = order(address("郑十一", "Y").getId(), 1, "");
        PayOrderActivity pay = payScreen(order);
        installAlipay();
        PayTask.resultStatus = "9000";
        click(pay, R.id.rl_alipay);
        click(pay, R.id.btn_pay);
        waitToast("支付成功");
        // The intent is kept rather than followed because it starts two separate success screens,
        // one for each exit button.
        Intent success = nextStarted();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        PaySuccessActivity done = start(PaySuccessActivity.class, success);
        assertEquals("¥2414.00", text(done, R.id.tv_price));
        assertEquals("订单编号：" + order.getOrderNum(), text(done, R.id.tv_num));
        assertEquals("支付方式：支付宝支付", text(done, R.id.tv_payWay));
        click(done, R.id.btn_seeOrder);
        assertEquals(order.getId(), follow(OrderDetailActivity.class).getIntent().getLongExtra("id", 0));

        // A fresh screen from the same intent, since the first one has already left for the order
        // detail.
        click(start(PaySuccessActivity.class, success), R.id.btn_homepage);
        follow(MainActivity.class);
    }
}
