/*
 * Lets a normal user edit and submit their personal profile. initData reads province.json into
 * index-aligned province and city name lists for a two-level picker, requests nationality names
 * for a one-level picker, and requests the current profile to prefill the fields and the stored
 * province and city ids. A pick writes its text into tv_start or tv_nationality, and the city pick
 * also replaces provinceId and cityId. submitInfo validates the fields, sends them with those ids
 * and closes the screen on success. The nationality list is filled asynchronously and stays empty
 * if that request fails, so the nationality picker shows whatever has arrived by the time it is
 * tapped.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.model.b2b.NationalityAndTypeBean;
import com.zenrarex.ricky.uav.show.model.b2b.PersonalCenterBean;
import com.zenrarex.ricky.uav.show.model.shop.ProvinceBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.zenrarex.ricky.uav.show.util.Utils;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NormalPersonalCenterActivity extends BaseActivity {
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_company)
    EditText ed_company;
    @BindView(R.id.ed_job)
    EditText ed_job;
    @BindView(R.id.ed_mailbox)
    EditText ed_mailbox;
    @BindView(R.id.ed_idCard)
    EditText ed_idCard;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_nationality)
    TextView tv_nationality;
    /**
     * Kept so the city picker callback can turn selected positions back into province and city
     * codes. options1Items.get(i) is the name of provinceList.get(i), and options2Items.get(i)
     * holds that province's city names in the same order.
     */
    private List<ProvinceBean> provinceList;
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<String> nationalityItems = new ArrayList<>();
    /**
     * Both stay 0 until the profile request or a city pick sets them, and they are sent unchanged
     * by submitInfo.
     */
    private long provinceId, cityId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_personal_center;
    }

    @Override
    protected void initData() {
        // initJsonData runs synchronously, so the province lists are complete before any picker
        // can open; the two requests after it run independently of each other.
        initJsonData();
        getNationalityList();
        getPersonalCenter();
    }

    @Override
    protected void initView() {

    }

    /*解析省市数据*/
    private void initJsonData() {//解析数据
        String jsonData = Utils.getJson(mContext, "province.json");
        provinceList = Utils.parseData(jsonData);
        // Each province adds exactly one entry to both lists, which keeps their indexes aligned
        // with provinceList.
        for (ProvinceBean provinceBean : provinceList) {
            options1Items.add(provinceBean.getName());
            //该省的城市列表（第二级）
            List<String> cityList = new ArrayList<>();
            for (ProvinceBean.CityBean city : provinceBean.getCityList()) {
                cityList.add(city.getName());
            }
            options2Items.add(cityList);
        }

    }

    /*获取国籍列表*/
    private void getNationalityList() {
        BTOBDataObtainer.getNationalityList(mContext).subscribe(new RMObserver<NationalityAndTypeBean>() {

            @Override
            protected void onError(ApiException e) {
            }

            @Override
            public void onSuccess(NationalityAndTypeBean nationalityBean) {
                // Only the names are kept, in server order, so the submitted nationality is the
                // chosen name text, not an id.
                for (NationalityAndTypeBean.NationalityBean nationality : nationalityBean.getNationalityList()) {
                    nationalityItems.add(nationality.getNationality_name());
                }
            }
        });
    }

    /*获取个人信息*/
    private void getPersonalCenter() {
        // Both the success and the error path hide this dialog.
        showLoadingDialog();
        BTOBDataObtainer.getPersonalCenter(mContext).subscribe(new RMObserver<PersonalCenterBean>() {

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(PersonalCenterBean centerBean) {
                // Without company info the fields stay as laid out and both ids stay 0, so
                // tv_start keeps its placeholder until a city is picked.
                if (centerBean.getCompanyInfo() != null) {
                    ed_name.setText(centerBean.getCompanyInfo().getContacts_name());
                    ed_phone.setText(centerBean.getCompanyInfo().getContacts_tel());
                    ed_company.setText(centerBean.getCompanyInfo().getTitle());
                    ed_job.setText(centerBean.getCompanyInfo().getContacts_position());
                    ed_mailbox.setText(centerBean.getCompanyInfo().getContacts_mailbox());
                    ed_idCard.setText(centerBean.getCompanyInfo().getContacts_id_card());
                    tv_start.setText(centerBean.getCompanyInfo().getContacts_start_off());
                    tv_nationality.setText(centerBean.getCompanyInfo().getContacts_nationality());

                    // Restoring the stored ids lets the user resubmit without reopening the city
                    // picker and still send the saved region.
                    provinceId = centerBean.getCompanyInfo().getProvince_id();
                    cityId = centerBean.getCompanyInfo().getCity_id();
                }
                hideLoadingDialog();
            }
        });
    }

    /*提交个人信息*/
    private void submitInfo() {

        // Company, job, mailbox and nationality are read but never validated, so they can be
        // submitted empty.
        String name = ed_name.getText().toString();
        String phone = ed_phone.getText().toString();
        String company = ed_company.getText().toString();
        String job = ed_job.getText().toString();
        String mailbox = ed_mailbox.getText().toString();
        String idCard = ed_idCard.getText().toString();
        String start = tv_start.getText().toString();
        String nationality = tv_nationality.getText().toString();

        // Checks run in a fixed order and stop at the first failure with a toast. For example, an
        // empty phone shows the "enter phone number" toast and its format is not checked.
        if (TextUtils.isEmpty(name)) {
            RMToastUtils.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            RMToastUtils.showToast("请输入手机号码");
            return;
        }
        if (!StringTools.isPhoneSimple(phone)) {
            RMToastUtils.showToast("手机号码格式错误");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            RMToastUtils.showToast("请输入身份证号");
            return;
        }
        if (!StringTools.isIdCardSimple(idCard)) {
            RMToastUtils.showToast("身份证号格式错误");
            return;
        }
        // "请选择" ("please select") is the placeholder that means no departure place was chosen; any
        // other text, including prefilled profile text, passes.
        if ("请选择".equals(start)) {
            RMToastUtils.showToast("请选择出发地");
            return;
        }
        showLoadingDialog();
        // The ids come from the last profile load or city pick, and the user type from UserEntry
        // is added to the request.
        BTOBDataObtainer.operationNormalInfo(mContext, name, phone, company, job, mailbox, idCard, provinceId, cityId, start, nationality, UserEntry.getUserType()).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                // The toast says the data was submitted and awaits review, and the screen then
                // closes.
                RMToastUtils.showToast("提交成功，请等待审核");
                hideLoadingDialog();
                finish();
            }
        });
    }

    /*初始化城市*/
    private void showPickerView() {// 弹出选择器
        // The callback gets one selected position per level; options3 is unused because only two
        // levels are set.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = (options1Items.size() > 0 ? options1Items.get(options1) : "")
                    + ((options2Items.size() > 0 && options2Items.get(options1).size() > 0) ?
                    options2Items.get(options1).get(option2) : "");//是否有关联二级菜单
            // The codes are read from provinceList at the same positions, which is valid only
            // while the name lists stay aligned with it.
            provinceId = provinceList.get(options1).getCode();
            cityId = provinceList.get(options1).getCityList().get(option2).getCode();
            tv_start.setText(tx);
            // Turns the text from its placeholder color to #666666 once a real choice is shown.
            tv_start.setTextColor(Color.parseColor("#666666"));
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.6f)
                .build();
        // Passing both lists links the levels, so the second column shows the cities of the
        // province selected in the first.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /*初始化国籍*/
    private void showNationality() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = nationalityItems.size() > 0 ? nationalityItems.get(options1) : "";
            tv_nationality.setText(tx);
            tv_nationality.setTextColor(Color.parseColor("#666666"));
        })

                .setTitleText("国籍选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.6f)
                .build();
        pvOptions.setPicker(nationalityItems);
        pvOptions.show();
    }

    /**
     * ButterKnife binds these four ids to this method, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_start, R.id.tv_nationality, R.id.iv_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_save:
                submitInfo();
                break;
            case R.id.tv_start:
                showPickerView();
                break;
            case R.id.tv_nationality:
                showNationality();
                break;
        }
    }

}
