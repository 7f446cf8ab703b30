/*
 * Tests the certification forms reached from the Me tab: a normal user filling and submitting one,
 * a professional passing the logo and product-type checks, saving and then committing, and
 * professionals whose seeded submission the test server refuses or approves. openCenter waits for
 * the Me tab's certification label before tapping, so the screen it follows matches the state the
 * server reported. company() reads the stored result back through BTOBDataObtainer to compare with
 * what was entered. chooseTypes, chooseNoType and commitProfessional are package-visible;
 * commitProfessional seeds a committed registration through the API so the review tests skip the
 * form.
 */
package com.zenrarex.ricky.uav.show;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.NormalPersonalCenterActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.ProductServiceTypeActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.ProfessionalCenterActivity;
import com.zenrarex.ricky.uav.show.activity.b2b.RegisterSuccessActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.zenrarex.ricky.uav.show.model.b2b.PersonalCenterBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PreRegistrationTest extends AppTestCase {

    /** Opens the Me tab and taps the certification row once the server's answer is in. */
    private static <T extends Activity> T openCenter(String label, Class<T> cls) {
        MainActivity main = openMeTab().get();
        // The label is filled from the server's answer; tapping before it arrives could open the
        // screen for a stale state.
        waitUntil(() -> label.equals(text(main, R.id.tv_authorize)));
        click(main, R.id.ll_authorize);
        return follow(cls);
    }

    private static PersonalCenterBean.CompanyInfoBean company() {
        // Reads the signed-in user's company record straight from the server, bypassing the
        // screens.
        return await(BTOBDataObtainer.getPersonalCenter(app())).getCompanyInfo();
    }

    /**
     * On the type screen the caller opens, ticks the category in row checkRow and the tag tagIndex
     * of row tagRow, and confirms.
     */
    static void chooseTypes(Activity caller, int checkRow, int tagRow, int tagIndex) {
        ProductServiceTypeActivity types = follow(ProductServiceTypeActivity.class);
        RecyclerView rows = types.findViewById(R.id.recyclerView);
        // Tapping a row's type cell ticks its whole category, while a single tag is ticked through
        // a child of the tag container.
        click(rows.getChildAt(checkRow).findViewById(R.id.item_type));
        click(((ViewGroup) rows.getChildAt(tagRow).findViewById(R.id.item_tagContainer)).getChildAt(tagIndex));
        click(types, R.id.btn_confirm);
        // returnResult hands the type screen's result to caller, so the form's product-type field
        // reflects the choice.
        returnResult(caller, types);
    }

    /** On the type screen the caller opens, confirms with nothing ticked. */
    static void chooseNoType(Activity caller) {
        ProductServiceTypeActivity types = follow(ProductServiceTypeActivity.class);
        // Confirming with nothing ticked still returns to the caller, whose save must then keep
        // refusing.
        click(types, R.id.btn_confirm);
        returnResult(caller, types);
    }

    private static void save(Activity form, String toast) {
        click(form, R.id.btn_save);
        // Validation refusals show at once, so the toast is read directly rather than waited for.
        assertEquals(toast, toast());
    }

    @Test
    public void normalUserPreRegisters() {
        signIn(0);
        NormalPersonalCenterActivity form = openCenter("未认证", NormalPersonalCenterActivity.class);
        // Waits for the start field to read empty before filling, as it does for a user with
        // nothing saved.
        waitUntil(() -> text(form, R.id.tv_start).isEmpty());
        // Each field is required, and the phone and ID are also format-checked: 1380000 is refused
        // as a bad phone number and the ten-character ID as a bad ID before valid values are
        // typed.
        checks(form, R.id.btn_save, "请输入姓名", R.id.ed_name, "陈立", "请输入手机号码", R.id.ed_phone, "1380000",
                "手机号码格式错误", R.id.ed_phone, "13912345678", "请输入身份证号", R.id.ed_idCard, "1101011990",
                "身份证号格式错误", R.id.ed_idCard, "11010119900101123X");
        type(form, R.id.ed_company, "北辰航测");
        // The indices choose a province and then a city; the text and ids they produce are checked
        // on the server's copy below.
        pickOptions(form, R.id.tv_start, 18, 2);
        pickOptions(form, R.id.tv_nationality, 2);
        assertEquals("马来西亚", text(form, R.id.tv_nationality));
        click(form, R.id.btn_save);
        waitToast("提交成功，请等待审核");
        assertTrue(form.isFinishing());

        PersonalCenterBean.CompanyInfoBean c = company();
        // A normal user's submit stores status 0 directly, whereas a professional's save stores -1
        // until a commit.
        assertEquals(0, c.getStatus());
        assertEquals("广东省深圳市", c.getContacts_start_off());
        assertEquals(440000, c.getProvince_id());
        assertEquals(440300, c.getCity_id());
        assertEquals("马来西亚", c.getContacts_nationality());
        assertEquals("北辰航测", c.getTitle());

        NormalPersonalCenterActivity again = openCenter("未认证", NormalPersonalCenterActivity.class);
        // Reopening the form prefills it from the saved record, the start place included.
        waitUntil(() -> text(again, R.id.ed_name).equals("陈立"));
        assertEquals(c.getContacts_start_off(), text(again, R.id.tv_start));
    }

    @Test
    public void professionalUploadsLogoSavesAndCommits() throws Exception {
        signIn(1);
        ProfessionalCenterActivity form = openCenter("未认证", ProfessionalCenterActivity.class);
        waitUntil(() -> text(form, R.id.tv_start).isEmpty());
        // Nothing has been submitted yet, so the status row is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.rl_status).getVisibility());
        type(form, R.id.ed_name, "许昭");
        type(form, R.id.ed_phone, "13912345678");
        type(form, R.id.ed_job, "采购经理");
        type(form, R.id.ed_idCard, "110101199001011234");
        type(form, R.id.ed_mailbox, "xu@example.com");
        type(form, R.id.ed_companyName, "远山航空科技有限公司");
        type(form, R.id.ed_abbreviation, "远山航空");
        type(form, R.id.ed_address, "成都市高新区");
        type(form, R.id.ed_introduction, "植保无人机服务");
        pickOptions(form, R.id.tv_start, 0, 0);
        pickOptions(form, R.id.tv_nationality, 0);
        // With every text field and picker filled, the logo is the first thing still missing.
        save(form, "请上传企业LOGO");

        pictures("logo.png");
        // The logo is uploaded as soon as it is picked, before any save.
        pick(form, R.id.tv_logoUpload, R.id.dialog_album, 0);
        waitToast("图片上传成功");
        save(form, "请选择产品及服务类别");
        click(form, R.id.ll_productType);
        // Confirming the type screen with nothing ticked must still leave the category missing.
        chooseNoType(form);
        save(form, "请选择产品及服务类别");

        click(form, R.id.ll_productType);
        // Ticks the category of row 0 and tag 1 of row 1; the server stores the resulting ids as
        // 1,2,3,4,6.
        chooseTypes(form, 0, 1, 1);
        assertEquals("已选择", text(form, R.id.tv_productType));
        click(form, R.id.btn_save);
        waitToast("提交成功，请等待审核");
        PersonalCenterBean.CompanyInfoBean c = company();
        // Saving stores the record with status -1 and the uploaded logo path, not yet submitted
        // for review.
        assertEquals(-1, c.getStatus());
        assertEquals("1,2,3,4,6", c.getProduct_type());
        assertTrue(c.getImage().startsWith("uploads/"));

        ProfessionalCenterActivity again = openCenter("未认证", ProfessionalCenterActivity.class);
        waitUntil(() -> text(again, R.id.ed_companyName).equals("远山航空科技有限公司"));
        // Committing the saved record finishes the screen and moves the status to 0.
        click(again, R.id.btn_commit);
        waitUntil(again::isFinishing);
        // The toast is read after the screen has finished, so it is already there.
        assertEquals("提交成功，请等待审核", toast());
        assertEquals(0, company().getStatus());

        ProfessionalCenterActivity review = openCenter("未认证", ProfessionalCenterActivity.class);
        // With status 0, the third opening shows the review status and no suggestion row, as there
        // are no remarks.
        waitUntil(() -> review.findViewById(R.id.rl_status).getVisibility() == View.VISIBLE);
        assertEquals("审核中", text(review, R.id.tv_status));
        assertEquals(View.GONE, review.findViewById(R.id.rl_suggest).getVisibility());
    }

    /** Signs in a new professional and commits a pre-registration titled 远山航空 + phone. */
    static String commitProfessional() {
        // signIn returns the phone number, used both as the contact phone and in the company
        // title, so the review tests can find the company by that suffix.
        String phone = signIn(1);
        await(BTOBDataObtainer.operationProInfo(app(), "许昭", phone, "采购经理",
                "110101199001011234", 110000, 110100, "北京市北京市", "中国", "xu@example.com", 1, "远山航空" + phone,
                "远山航空", "uploads/seed/logo1.png", "9", "成都市高新区", "", "", "植保无人机服务", 1, 0));
        return phone;
    }

    @Test
    public void refusedProfessionalSeesRemarks() {
        String phone = commitProfessional();
        // The server refuses the registration with a remark, which the form must show in its
        // suggestion row.
        server.approveCompany(phone, false, "营业执照不清晰");
        ProfessionalCenterActivity form = openCenter("未认证", ProfessionalCenterActivity.class);
        waitUntil(() -> text(form, R.id.ed_companyName).equals("远山航空" + phone));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_status).getVisibility());
        assertEquals("审核未通过", text(form, R.id.tv_status));
        assertEquals("营业执照不清晰", text(form, R.id.tv_suggest));
    }

    @Test
    public void certifiedUserSeesPass() {
        String phone = commitProfessional();
        server.approveCompany(phone, true, "");
        // Once approved, the label reads 已认证 and the same row opens RegisterSuccessActivity
        // instead of the form.
        RegisterSuccessActivity pass = openCenter("已认证", RegisterSuccessActivity.class);
        waitUntil(() -> text(pass, R.id.tv_company).equals("企业名称：远山航空" + phone));
        assertEquals("姓名：" + UserEntry.getUserName(), text(pass, R.id.tv_name));
        assertEquals("官方网站：" + HttpUrls.URL_ROOT, text(pass, R.id.tv_web));
        ImageView qr = pass.findViewById(R.id.iv_QRCode);
        // The QR image is set after the page loads, so it is waited for and then sampled at pixel
        // (10, 10) against a fixed colour.
        waitUntil(() -> qr.getDrawable() != null);
        assertEquals(0xFF222222, ((BitmapDrawable) qr.getDrawable()).getBitmap().getPixel(10, 10));
    }
}
