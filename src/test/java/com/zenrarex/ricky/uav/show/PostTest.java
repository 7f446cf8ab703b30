/*
 * Drives the exchange screens end to end under Robolectric against a test server: reading a
 * technology post or a demand and commenting on it, publishing a question with photos or a demand
 * of a checked type, liking and collecting on a details screen whose load failed, and retrying a
 * release after one photo upload failed. Data is seeded either through the data obtainers, whose
 * calls are awaited directly, or through the screens themselves. Each test follows the activity a
 * tap starts, then waits on its views, toasts or the server's own lists. Titles end in newPhone(),
 * and the searches that then expect exactly one row rely on that.
 */
package com.zenrarex.ricky.uav.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.ricky.uav.show.activity.DemandDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.DemandReleaseActivity;
import com.zenrarex.ricky.uav.show.activity.TechnologyDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.TechnologyReleaseActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.TechnologyListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.melmerex.www.base.http.RMHttpConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tab, server and the unqualified helpers used here come from ExchangeCase or its parents.
 */
public class PostTest extends ExchangeCase {

    /** Sends a comment from a details screen that lists n comments: an empty one first, which must send nothing. */
    private static void comment(Activity details, int n, String text) {
        // The empty send is checked by keeping the latest toast text before the tap and asserting
        // it is unchanged afterwards, so the tap raised no new toast text.
        click(details, R.id.rl_input);
        String shown = toast();
        click(details, R.id.rl_release);
        assertEquals(shown, toast());
        type(details, R.id.ed_comment, text);
        click(details, R.id.rl_release);
        waitToast("评论成功");
        RecyclerView comments = details.findViewById(R.id.rcv_comment);
        // The new comment is appended, so the list grows from n to n + 1 rows and the comment sits
        // at zero-based index n: with n = 3 it is the fourth row.
        waitUntil(() -> rows(comments) == n + 1);
        assertEquals(text, rowText(comments, n, R.id.item_title));
        // A successful send also clears the input field.
        assertEquals("", text(details, R.id.ed_comment));
    }

    @Test
    public void readPostAndCommentOnIt() {
        signIn(0);
        String title = "读" + newPhone();
        // post returns the new post's id, and three comments are added to it through the API
        // before any screen opens, so the details screen must start from a count of 3.
        long id = post(title);
        for (int i = 1; i <= 3; i++) {
            await(InfoDataObtainer.releaseTechnologyComment(app(), id, 0, "第" + i + "条"));
        }
        openExchange();
        search(title);
        RecyclerView list = list(R.id.rcv_technology);
        // Exactly one row must match the searched title before the first row is tapped.
        waitRows(list, 1, title);
        click(row(list, 0));
        TechnologyDetailsActivity details = follow(TechnologyDetailsActivity.class);
        // The details arrive after the screen opens, so the title is waited on before the other
        // fields are read.
        waitUntil(() -> text(details, R.id.tv_title).equals(title));
        assertEquals("内容", text(details, R.id.tv_content));
        assertEquals("评论 3", text(details, R.id.tv_commentCount));
        comment(details, 3, "按高差分区");
        // The count label follows the list: the three seeded comments plus the one just sent.
        assertEquals("评论 4", text(details, R.id.tv_commentCount));
    }

    @Test
    public void readDemandAndCommentOnIt() {
        signIn(0);
        String name = "求" + newPhone();
        demand(name, 1);
        openExchange();
        // Switches the exchange tab to its demand list before searching.
        click(tab.findViewById(R.id.ll_demand));
        search(name);
        RecyclerView list = list(R.id.rcv_demand);
        waitRows(list, 1, name);
        click(row(list, 0));
        DemandDetailsActivity details = follow(DemandDetailsActivity.class);
        waitUntil(() -> text(details, R.id.tv_title).equals(name));
        assertEquals("公司", text(details, R.id.tv_company));
        // A new demand has no comments, so the comment section starts hidden; sending the first
        // one with n = 0 puts it in row 0 and must make the section visible.
        assertEquals(View.GONE, details.findViewById(R.id.ll_comment).getVisibility());
        comment(details, 0, "有意向");
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_comment).getVisibility());
    }

    @Test
    public void publishQuestionWithThreePhotos() throws IOException {
        // Three pictures are made available before the screen opens: two are taken from the album
        // into the first slot and one from the camera into the third, matching the three photos
        // checked on the server.
        pictures("a.png", "b.png", "c.png");
        signIn(0);
        openExchange();
        click(tab.findViewById(R.id.tv_release));
        TechnologyReleaseActivity release = follow(TechnologyReleaseActivity.class);
        String title = "拍" + newPhone();
        // checks takes the release button and then prompt, field, value triples: a tap with the
        // field still empty must show the prompt, after which the value is typed, so the title and
        // then the content are required in that order.
        checks(release, R.id.btn_release, "请输入标题", R.id.ed_title, title, "请输入内容", R.id.ed_content, "三张图");
        pick(release, R.id.iv_pic_1, R.id.dialog_album, 0, 1);
        pick(release, R.id.iv_pic_3, R.id.dialog_camera, 2);
        click(release, R.id.btn_release);
        waitToast("发布成功");
        // A successful release finishes the screen, and the exchange list underneath must show the
        // new title in its top row.
        assertTrue(release.isFinishing());
        RecyclerView list = list(R.id.rcv_technology);
        waitUntil(() -> rowText(list, 0, R.id.item_title).equals(title));
        // The server's own copy, the first hit on page 1 of a title search, confirms that all
        // three photos were uploaded and stored under uploads/.
        TechnologyListBean.TechnologyBean bean = await(InfoDataObtainer.getTechnologyList(app(), title, 1, 10)).getData().get(0);
        assertEquals(3, bean.getPicList().size());
        for (int i = 0; i < 3; i++) {
            assertTrue(bean.getPicList().get(i).getPath().startsWith("uploads/"));
        }
    }

    @Test
    public void publishDemandOfTheCheckedType() {
        // No one is signed in yet, so the release tap on the demand list only prompts for sign-in.
        openExchange();
        click(tab.findViewById(R.id.ll_demand));
        click(tab.findViewById(R.id.tv_release));
        assertEquals("请先登录", toast());
        signIn(0);
        // A TabLayout holds its tab views inside its first child, so child 2 there is the third
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.tabLayout)).getChildAt(0);
        click(tabs.getChildAt(2));
        click(tab.findViewById(R.id.tv_release));
        DemandReleaseActivity release = follow(DemandReleaseActivity.class);
        String name = "合作" + newPhone();
        // Every demand field is required in this order, and each prompt must appear while its
        // field is still empty.
        checks(release, R.id.btn_release, "请输入项目名称", R.id.ed_name, name, "请输入行业分类", R.id.ed_type, "值1",
                "请输入企业名称", R.id.ed_company, "值2", "请输入联系电话", R.id.ed_phone, "值3",
                "请输入联系人", R.id.ed_contacts, "值4", "请输入联系地址", R.id.ed_address, "值5",
                "请输入详情", R.id.ed_detail, "值6");
        click(release, R.id.radioButton_3);
        click(release, R.id.btn_release);
        waitToast("发布成功");
        assertTrue(release.isFinishing());
        RecyclerView list = list(R.id.rcv_demand);
        // The new demand must head the demand list once the release screen has finished.
        waitUntil(() -> rowText(list, 0, R.id.item_title).equals(name));
    }

    @Test
    public void likeAndCollectAfterTheDetailFailed() {
        signIn(0);
        long id = post("赞" + newPhone());
        // Only the next details request fails, so the screen opens with the error toast and no
        // loaded post; like and collect must still work from the id passed in the intent.
        server.failNext(HttpUrls.API_GET_TECHNOLOGY_DETAILS);
        TechnologyDetailsActivity details = start(TechnologyDetailsActivity.class, new Intent().putExtra("id", id));
        waitToast(RMHttpConstant.ERROR_MSG);
        click(details, R.id.iv_like);
        waitToast("点赞成功");
        click(details, R.id.iv_collect);
        waitToast("收藏成功");
        // Both answers get as far as the broadcasts that keep the lists in step.
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        // The last two broadcasts, counted from the end so that earlier ones do not matter, must
        // be the like and then the collect.
        assertEquals("action.click.technology.like", sent.get(sent.size() - 2).getAction());
        assertEquals("action.jump.technology.collect", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void releaseAgainAfterAFailedUploadSendsOnlyItsOwnPhotos() throws IOException, InterruptedException {
        pictures("a.png", "b.png");
        signIn(0);
        openExchange();
        click(tab.findViewById(R.id.tv_release));
        TechnologyReleaseActivity release = follow(TechnologyReleaseActivity.class);
        String title = "重" + newPhone();
        type(release, R.id.ed_title, title);
        type(release, R.id.ed_content, "两张图");
        pick(release, R.id.iv_pic_1, R.id.dialog_album, 0, 1);
        // Two pictures are picked, so with only the next upload failing, one upload errors and the
        // other still succeeds.
        server.failNext(HttpUrls.API_UPLOAD_PICTURE);
        release.findViewById(R.id.btn_release).performClick();
        // Runs what is posted one task at a time up to the failed upload, so the other upload's
        // answer comes after the second tap.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most 2000 rounds: when the main looper is idle it sleeps 5 ms so network threads
        // can post their answers, otherwise it runs one posted task. The loop stops as soon as the
        // failure toast shows and gives up after at most about 10 seconds of sleeping.
        for (int i = 0; i < 2000 && !"图片上传失败，请重试！".equals(toast()); i++) {
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        // The failure toast must have shown within the loop's limit.
        assertEquals("图片上传失败，请重试！", toast());
        // The first try named its pictures before this time, the second names them after it.
        Thread.sleep(5);
        // Every picture the second tap sends must be named at or after this moment.
        long retry = System.currentTimeMillis();
        release.findViewById(R.id.btn_release).performClick();
        waitToast("发布成功");
        List<TechnologyListBean.TechnologyBean.PicBean> pics =
                await(InfoDataObtainer.getTechnologyList(app(), title, 1, 10)).getData().get(0).getPicList();
        // Exactly two pictures, so nothing from the first try, not even its late successful
        // upload, was added to the post.
        assertEquals(2, pics.size());
        for (TechnologyListBean.TechnologyBean.PicBean pic : pics) {
            // An upload is named IMG_<day>_<ms>.jpg by the time it was sent.
            String path = pic.getPath();
            // The time is cut out between the last underscore and the four-character .jpg: a path
            // ending _1712.jpg gives 1712. The path itself is the failure message.
            assertTrue(path, Long.parseLong(path.substring(path.lastIndexOf('_') + 1, path.length() - 4)) >= retry);
        }
    }
}
