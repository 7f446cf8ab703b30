/*
 * Lets the user add a new shipping address, or edit one passed in the launching intent under
 * "entryModel", and sends it to the server. initData first loads a three-level province, city and
 * district table from province.json into three parallel lists, then fills the form when editing.
 * Tapping the region label opens a three-level picker over those lists. The picker writes the
 * choice as text joined by two spaces. Saving validates the form, splits that text back into its
 * three parts, and calls addAddress or editAddress depending on whether mAddressBean is set.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.model.shop.AddressListBean;
import com.zenrarex.ricky.uav.show.model.shop.ProvinceBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.zenrarex.ricky.uav.show.util.Utils;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加、编辑地址界面
 */

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.ed_detail)
    EditText ed_detail;
    @BindView(R.id.ed_postalCode)
    EditText ed_postalCode;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.checkbox_isDefault)
    CheckBox checkbox_isDefault;


    /**
     * Address being edited, read from the intent. Null means add mode, and commitAddress uses that
     * to choose between addAddress and editAddress.
     */
    private AddressListBean.AddressBean mAddressBean;
    /**
     * The three lists are index-aligned: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the districts of city c in that province. They must be
     * built together because the picker relies on that alignment.
     */
    private List<String> options1Items = new ArrayList<>();//所有省
    private List<List<String>> options2Items = new ArrayList<>();//所有市
    private List<List<List<String>>> options3Items = new ArrayList<>();//所有区

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initData() {
        // Runs before the intent is checked, so the picker data exists in both add and edit mode.
        initJsonData();
        if (getIntent().hasExtra("entryModel")) {
            mAddressBean = (AddressListBean.AddressBean) getIntent().getSerializableExtra("entryModel");
            tv_title.setText("修改地址");
            tv_top.setText("修改收货地址");
            initEditData();
        } else {
            tv_title.setText("新增地址");
            tv_top.setText("新增收货地址");
        }
    }

    /**
     * Builds the three aligned lists in one pass. For each province it appends the name, one list
     * of its city names, and one list holding a district list per city. For example, two provinces
     * with 3 and 1 cities give options1Items of size 2, options2Items with sizes [3, 1], and
     * options3Items with 3 and 1 inner lists. The lists are never cleared, so a second call would
     * append duplicates.
     */
    private void initJsonData() {//解析数据
        //获取json文件数据
        String jsonData = Utils.getJson(mContext, "province.json");
        ArrayList<ProvinceBean> provinceList = Utils.parseData(jsonData);

        for (int i = 0; i < provinceList.size(); i++) {//遍历省份
            options1Items.add(provinceList.get(i).getName());

            ArrayList<String> options2Item = new ArrayList<>();
            ArrayList<List<String>> options3Item = new ArrayList<>();

            for (int c = 0; c < provinceList.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = provinceList.get(i).getCityList().get(c).getName();
                options2Item.add(cityName);

                ArrayList<String> options3Item_2 = new ArrayList<>();
                List<ProvinceBean.AreaBean> areaList = provinceList.get(i).getCityList().get(c).getAreaList();
                for (int d = 0; d < areaList.size(); d++) {//遍历该城市的所有地区
                    options3Item_2.add(areaList.get(d).getName());
                }
                options3Item.add(options3Item_2);
            }
            options2Items.add(options2Item);
            options3Items.add(options3Item);
        }
    }

    private void initEditData() {
        // Uses the same two-space separator as the picker, so commitAddress can split the text
        // back into province, city and district.
        tv_info.setText(mAddressBean.getProvince() + "  " + mAddressBean.getCity() + "  " + mAddressBean.getArea());
        tv_info.setTextColor(Color.parseColor("#333333"));
        ed_detail.setText(mAddressBean.getAddress());
        ed_postalCode.setText(mAddressBean.getPostalCode());
        ed_name.setText(mAddressBean.getUser_name());
        ed_phone.setText(mAddressBean.getPhone());
        // Only the exact string "Y" checks the box; any other value, including null, leaves it
        // unchecked.
        checkbox_isDefault.setChecked("Y".equals(mAddressBean.getIs_default()));
    }

    /**
     * Checks region, detail, name and phone in that order and shows a toast for the first one
     * missing; the postal code may be empty. The region check compares the label with the prompt
     * text, so any other label text counts as a chosen region. After validation the loading dialog
     * is shown, and both request callbacks hide it.
     */
    private void commitAddress() {
        String region = tv_info.getText().toString();
        String detail = ed_detail.getText().toString();
        String postalCode = ed_postalCode.getText().toString();
        String user_name = ed_name.getText().toString();
        String user_phone = ed_phone.getText().toString();
        if ("请选择地区".equals(region)) {
            RMToastUtils.showToast("请选择地区");
        } else if (TextUtils.isEmpty(detail)) {
            RMToastUtils.showToast("请输入详细地址");
        } else if (TextUtils.isEmpty(user_name)) {
            RMToastUtils.showToast("请输入姓名");
        } else if (TextUtils.isEmpty(user_phone)) {
            RMToastUtils.showToast("请输入手机号");
        } else {
            showLoadingDialog();
            // Expects three parts separated by exactly two spaces, e.g. "A  B  C" gives ["A", "B",
            // "C"]. The limit -1 keeps the empty parts the picker writes for a level without
            // entries, e.g. "A  B  " gives ["A", "B", ""].
            String[] split = region.split(" {2}", -1);
            String province = split[0];
            String city = split[1];
            String area = split[2];
            // With no entry passed in, a new address is created. Otherwise the existing id is sent
            // with the edited fields, and the default flag is sent as "Y" or "N" in both cases.
            if (mAddressBean == null) {
                ShopDataObtainer.addAddress(mContext, user_name, user_phone, postalCode,
                        province, city, area, detail, checkbox_isDefault.isChecked() ? "Y" : "N").
                        subscribe(new RMObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                RMToastUtils.showToast("添加成功");
                                hideLoadingDialog();
                                finish();
                            }

                            // On error the activity stays open with the form intact, so the user
                            // can save again.
                            @Override
                            protected void onError(ApiException e) {
                                hideLoadingDialog();
                            }
                        });
            } else {
                ShopDataObtainer.editAddress(mContext, mAddressBean.getId(), user_name, user_phone, postalCode,
                        province, city, area, detail, checkbox_isDefault.isChecked() ? "Y" : "N").
                        subscribe(new RMObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                RMToastUtils.showToast("修改成功");
                                hideLoadingDialog();
                                finish();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                hideLoadingDialog();
                            }
                        });
            }

        }
    }

    /**
     * 城市列表显示
     */
    private void showPickerView() {// 弹出选择器
        // The callback gets the selected index at each level and builds "province  city
        // district". A level with no entries adds an empty string, but both separators are always
        // present; for example, a city without districts gives "P  C  ".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = (options1Items.size() > 0 ? options1Items.get(options1) : "")
                    + "  " + (options2Items.size() > 0 && options2Items.get(options1).size() > 0
                    ? options2Items.get(options1).get(option2) : "")
                    + "  " + (options2Items.size() > 0
                    && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(option2).size() > 0
                    ? options3Items.get(options1).get(option2).get(options3) : "");
            // Replacing the prompt text is what lets the region check in commitAddress pass.
            tv_info.setText(tx);
            tv_info.setTextColor(Color.parseColor("#333333"));
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.6f)
                .build();
        // Passing all three lists links the wheels, so the second and third show the sublists for
        // the current selection above them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void initView() {

    }

    /**
     * One handler for the back button, the region label and the save button, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_info, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_info:
                showPickerView();
                break;
            case R.id.btn_save:
                commitAddress();
                break;
        }
    }
}
