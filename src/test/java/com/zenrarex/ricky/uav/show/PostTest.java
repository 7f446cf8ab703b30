package com.zenrarex.ricky.uav.show;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zenrarex.ricky.uav.show.activity.DemandDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.DemandReleaseActivity;
import com.zenrarex.ricky.uav.show.activity.TechnologyDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.TechnologyReleaseActivity;
import com.zenrarex.ricky.uav.show.model.TechnologyListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PostTest extends ExchangeCase {

    /** Sends a comment from a details screen that lists n comments: an empty one first, which must send nothing. */
    private static void comment(Activity details, int n, String text) {
        click(details, R.id.rl_input);
        String shown = toast();
        click(details, R.id.rl_release);
        assertEquals(shown, toast());
        type(details, R.id.ed_comment, text);
        click(details, R.id.rl_release);
        waitToast("评论成功");
        RecyclerView comments = details.findViewById(R.id.rcv_comment);
        waitUntil(() -> rows(comments) == n + 1);
        assertEquals(text, rowText(comments, n, R.id.item_title));
        assertEquals("", text(details, R.id.ed_comment));
    }

    @Test
    public void readPostAndCommentOnIt() {
        signIn(0);
        String title = "读" + newPhone();
        long id = post(title);
        for (int i = 1; i <= 3; i++) {
            await(InfoDataObtainer.releaseTechnologyComment(app(), id, 0, "第" + i + "条"));
        }
        openExchange();
        search(title);
        RecyclerView list = list(R.id.rcv_technology);
        waitRows(list, 1, title);
        click(row(list, 0));
        TechnologyDetailsActivity details = follow(TechnologyDetailsActivity.class);
        waitUntil(() -> text(details, R.id.tv_title).equals(title));
        assertEquals("内容", text(details, R.id.tv_content));
        assertEquals("评论 3", text(details, R.id.tv_commentCount));
        comment(details, 3, "按高差分区");
        assertEquals("评论 4", text(details, R.id.tv_commentCount));
    }

    @Test
    public void readDemandAndCommentOnIt() {
        signIn(0);
        String name = "求" + newPhone();
        demand(name, 1);
        openExchange();
        click(tab.findViewById(R.id.ll_demand));
        search(name);
        RecyclerView list = list(R.id.rcv_demand);
        waitRows(list, 1, name);
        click(row(list, 0));
        DemandDetailsActivity details = follow(DemandDetailsActivity.class);
        waitUntil(() -> text(details, R.id.tv_title).equals(name));
        assertEquals("公司", text(details, R.id.tv_company));
        assertEquals(View.GONE, details.findViewById(R.id.ll_comment).getVisibility());
        comment(details, 0, "有意向");
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_comment).getVisibility());
    }

    /** Taps a photo slot, picks the source in the dialog, ticks the images and hands the picker's answer back. */
    private static void pick(Activity release, int slot, int source, int... images) {
        click(release, slot);
        click(ShadowDialog.getLatestDialog().findViewById(source));
        Intent request = nextStarted();
        ImageGridActivity picker = start(ImageGridActivity.class, request);
        GridView grid = picker.findViewById(android.R.id.list);
        for (int i : images) {
            grid.performItemClick(null, i, i);
        }
        click(picker, android.R.id.button1);
        shadowOf(release).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void publishQuestionWithThreePhotos() throws IOException {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
        }
        signIn(0);
        openExchange();
        click(tab.findViewById(R.id.tv_release));
        TechnologyReleaseActivity release = follow(TechnologyReleaseActivity.class);
        click(release, R.id.btn_release);
        assertEquals("请输入标题", toast());
        String title = "拍" + newPhone();
        type(release, R.id.ed_title, title);
        click(release, R.id.btn_release);
        assertEquals("请输入内容", toast());
        type(release, R.id.ed_content, "三张图");
        pick(release, R.id.iv_pic_1, R.id.dialog_album, 0, 1);
        pick(release, R.id.iv_pic_3, R.id.dialog_camera, 2);
        click(release, R.id.btn_release);
        waitToast("发布成功");
        assertTrue(release.isFinishing());
        RecyclerView list = list(R.id.rcv_technology);
        waitUntil(() -> rowText(list, 0, R.id.item_title).equals(title));
        TechnologyListBean.TechnologyBean bean = await(InfoDataObtainer.getTechnologyList(app(), title, 1, 10)).getData().get(0);
        assertEquals(3, bean.getPicList().size());
        for (int i = 0; i < 3; i++) {
            assertTrue(bean.getPicList().get(i).getPath().startsWith("uploads/"));
        }
    }

    @Test
    public void publishDemandOfTheCheckedType() {
        openExchange();
        click(tab.findViewById(R.id.ll_demand));
        click(tab.findViewById(R.id.tv_release));
        assertEquals("请先登录", toast());
        signIn(0);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.tabLayout)).getChildAt(0);
        click(tabs.getChildAt(2));
        click(tab.findViewById(R.id.tv_release));
        DemandReleaseActivity release = follow(DemandReleaseActivity.class);
        int[] fields = {R.id.ed_name, R.id.ed_type, R.id.ed_company, R.id.ed_phone, R.id.ed_contacts, R.id.ed_address, R.id.ed_detail};
        String[] checks = {"请输入项目名称", "请输入行业分类", "请输入企业名称", "请输入联系电话", "请输入联系人", "请输入联系地址", "请输入详情"};
        String name = "合作" + newPhone();
        for (int i = 0; i < fields.length; i++) {
            click(release, R.id.btn_release);
            assertEquals(checks[i], toast());
            type(release, fields[i], i == 0 ? name : "值" + i);
        }
        click(release, R.id.radioButton_3);
        click(release, R.id.btn_release);
        waitToast("发布成功");
        assertTrue(release.isFinishing());
        RecyclerView list = list(R.id.rcv_demand);
        waitUntil(() -> rowText(list, 0, R.id.item_title).equals(name));
    }
}
