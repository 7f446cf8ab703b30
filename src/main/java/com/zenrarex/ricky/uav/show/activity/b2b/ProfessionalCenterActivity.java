/*
 * Lets a member edit their contact and company profile and send it for review. initData loads the
 * province and city table from a bundled JSON asset and makes the photo directory. It then starts
 * two requests: one for the nationality list and product type tree, and one for the saved profile
 * that fills the form. The city and nationality pickers, the logo picker and upload, and the
 * product type screen each write into shared fields (provinceId, cityId, mPath, mTypes).
 * submitInfo later checks those fields and the form text and sends them.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.zenrarex.ricky.uav.show.dialog.AlbumDialog;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.CtrlBean;
import com.zenrarex.ricky.uav.show.model.b2b.NationalityAndTypeBean;
import com.zenrarex.ricky.uav.show.model.b2b.NationalityAndTypeBean.NationalityBean;
import com.zenrarex.ricky.uav.show.model.b2b.PersonalCenterBean;
import com.zenrarex.ricky.uav.show.model.b2b.PersonalCenterBean.CompanyInfoBean;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeDetailBean.ChildrenProductBean;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeDetailBean.ProductTypeBean;
import com.zenrarex.ricky.uav.show.model.shop.ProvinceBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.BitmapUtils;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.zenrarex.ricky.uav.show.util.Utils;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 专业版会员中心
 */
public class ProfessionalCenterActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife's BindView. getPersonalCenter fills them from the saved
     * profile and submitInfo reads them back.
     */
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_job)
    EditText ed_job; //公司职位
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_nationality)
    TextView tv_nationality;
    @BindView(R.id.ed_mailbox)
    EditText ed_mailbox;  //邮箱
    @BindView(R.id.iv_companyLogo)
    ImageView iv_companyLogo;  //logo
    @BindView(R.id.ed_companyName)
    EditText ed_companyName;   //公司名称
    @BindView(R.id.ed_abbreviation)
    EditText ed_abbreviation;  //公司简称
    @BindView(R.id.tv_productType)
    TextView tv_productType; //选择类型
    @BindView(R.id.ed_address)
    EditText ed_address;
    @BindView(R.id.ed_tel)
    EditText ed_tel;
    @BindView(R.id.ed_web)
    EditText ed_web;
    @BindView(R.id.ed_introduction)
    EditText ed_introduction;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.rl_suggest)
    RelativeLayout rl_suggest;
    @BindView(R.id.tv_suggest)
    TextView tv_suggest;
    /**
     * radioButton_1 stands for supply/demand type 1 and radioButton_2 for type 2, both when
     * loading and when submitting. With neither checked, submitInfo sends 2.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton_1)
    RadioButton radioButton_1;
    @BindView(R.id.radioButton_2)
    RadioButton radioButton_2;
    @BindView(R.id.ed_idCard)
    EditText ed_idCard;  //身份证号




    /**
     * Parsed province table. showPickerView relies on options1Items and options2Items matching it
     * index for index to turn picked positions into region codes.
     */
    private List<ProvinceBean> provinceList;
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Region codes sent by submitInfo. They come from the saved profile or from the city picker,
     * and the city code is 0 when the picked province has no cities.
     */
    private long provinceId, cityId; //省份编号，城市编号
    /**
     * Nationality names for the picker, appended only when the list request succeeds. If it fails,
     * the picker opens with no items.
     */
    private List<String> nationalityItems = new ArrayList<>();
    /**
     * Holds both the nationality list and the product type tree. It stays null until that request
     * succeeds, and the product-type click checks for this.
     */
    private NationalityAndTypeBean mTypeBean;

    /**
     * Holds a local file path right after picking, and an empty string while an upload runs or
     * after it fails. After a successful upload or a profile load it holds the server-relative
     * path, and only this last form is joined to HttpUrls.URL_ROOT and submitted.
     */
    private String mPath = "";  //上传的企业Logo

    /**
     * Comma-separated product ids such as "3,7,12". It comes from the profile or is rebuilt in
     * onActivityResult, and jumpSelectType splits it to preselect items.
     */
    private String mTypes = ""; //产品分类编号

    @Override
    public int getLayoutId() {
        return R.layout.activity_professional_center;
    }

    @Override
    protected void initData() {
        // The picker data is built before any request is made, so the city picker works even if
        // both requests fail. Each request updates the screen in its own callback.
        initJsonData();
        createDirs();
        getNationalityList();
        getPersonalCenter();
    }


    @Override
    protected void initView() {

    }


    /**
     * Both option lists are filled in the same order as provinceList, so picker index i in either list
     * refers to provinceList.get(i).
     */
    private void initJsonData() {//解析数据
        // Reads province.json from assets and parses it into ProvinceBean objects, each with a
        // nested city list.
        String jsonData = Utils.getJson(mContext, "province.json");//获取assets目录下的json文件数据
        provinceList = Utils.parseData(jsonData);
        for (ProvinceBean bean : provinceList) {
            options1Items.add(bean.getName());
            List<String> temCityList = new ArrayList<>();
            // Each province's cities become one inner list, so options2Items.get(i) holds the city
            // names of province i.
            for (ProvinceBean.CityBean city : bean.getCityList()) {
                temCityList.add(city.getName());
            }
            options2Items.add(temCityList);
        }
    }


    private void createDirs() {    //创建图片存储目录
        // mkdirs also creates any missing parent folders of PHOTO_PATH.
        File mPhotoFile = new File(GlobalData.PHOTO_PATH);
        if (!mPhotoFile.exists()) {
            mPhotoFile.mkdirs();
        }
    }


    /**
     * 获取国籍类型
     */
    private void getNationalityList() {
        // On error nothing is shown and mTypeBean stays null. The product-type row then does
        // nothing and the nationality picker stays empty.
        BTOBDataObtainer.getNationalityList(mContext)
                .subscribe(new RMObserver<NationalityAndTypeBean>() {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(NationalityAndTypeBean bean) {
                        // The whole bean is kept because jumpSelectType marks selections on its
                        // type list in place and passes that list to the type screen.
                        mTypeBean = bean;
                        for (NationalityBean nationalityBean : bean.getNationalityList()) {
                            nationalityItems.add(nationalityBean.getNationality_name());
                        }
                    }
                });
    }


    /**
     * 获取个人中心公司信息
     */
    private void getPersonalCenter() {
        // The loading dialog is closed on both paths. A response without company info leaves the
        // form blank but still closes the dialog.
        showLoadingDialog();
        BTOBDataObtainer.getPersonalCenter(mContext)
                .subscribe(new RMObserver<PersonalCenterBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PersonalCenterBean bean) {
                        if (bean.getCompanyInfo() != null) {
                            CompanyInfoBean companyInfoBean = bean.getCompanyInfo();
                            // Status 0 means under review and 2 means rejected, with the
                            // reviewer's remarks shown. Any other value hides both rows.
                            if (companyInfoBean.getStatus() == 0) {
                                rl_status.setVisibility(View.VISIBLE);
                                tv_status.setText("审核中");
                                tv_status.setTextColor(Color.parseColor("#FA8600"));
                                rl_suggest.setVisibility(View.GONE);
                            } else if (companyInfoBean.getStatus() == 2) {
                                rl_status.setVisibility(View.VISIBLE);
                                tv_status.setText("审核未通过");
                                tv_status.setTextColor(Color.parseColor("#DD1800"));
                                rl_suggest.setVisibility(View.VISIBLE);
                                tv_suggest.setText(companyInfoBean.getRemarks());
                            } else {
                                rl_status.setVisibility(View.GONE);
                                rl_suggest.setVisibility(View.GONE);
                            }
                            //联系人信息
                            ed_name.setText(companyInfoBean.getContacts_name());
                            // Contact fields are copied as returned. Later, the departure and
                            // nationality texts count as unchosen only if they read exactly 请选择.
                            ed_phone.setText(companyInfoBean.getContacts_tel());
                            ed_job.setText(companyInfoBean.getContacts_position());
                            ed_idCard.setText(companyInfoBean.getContacts_id_card());
                            tv_start.setText(companyInfoBean.getContacts_start_off());
                            tv_nationality.setText(companyInfoBean.getContacts_nationality());
                            ed_mailbox.setText(companyInfoBean.getContacts_mailbox());


                            //公司主营信息
                            ed_companyName.setText(companyInfoBean.getTitle());
                            ed_abbreviation.setText(companyInfoBean.getTitle_jc());
                            // The logo view is shown only when the profile has an image path.
                            iv_companyLogo.setVisibility(!TextUtils.isEmpty(companyInfoBean.getImage()) ? View.VISIBLE : View.GONE);
                            // Glide is not started for a finishing or destroyed activity. mPath is
                            // taken only inside this check as well, so otherwise it keeps its
                            // earlier value.
                            if (!isFinishing() && !isDestroyed()) {
                                mPath = companyInfoBean.getImage();
                                Glide.with(mContext)
                                        .load(HttpUrls.URL_ROOT + companyInfoBean.getImage())
                                        .apply(new RequestOptions().error(R.drawable.icon_picture_error))
                                        .into(iv_companyLogo);
                            }
                            // A supply/demand type other than 1 or 2 leaves both buttons
                            // unchecked.
                            radioButton_1.setChecked(companyInfoBean.getSupply_demand_type() == 1);
                            radioButton_2.setChecked(companyInfoBean.getSupply_demand_type() == 2);
                            ed_address.setText(companyInfoBean.getAddress());
                            ed_tel.setText(companyInfoBean.getTel());
                            ed_web.setText(companyInfoBean.getOfficial_website());
                            ed_introduction.setText(companyInfoBean.getContent());
                            // A non-empty product_type becomes mTypes. The row only says 已选择 and
                            // does not list the chosen types.
                            if (!TextUtils.isEmpty(companyInfoBean.getProduct_type())) {
                                mTypes = companyInfoBean.getProduct_type();
                                tv_productType.setText("已选择");
                            } else {
                                tv_productType.setHint("请选择");
                                tv_productType.setText("");
                            }
                            // The saved codes are kept so a resubmit without reopening the city
                            // picker still sends the stored region.
                            provinceId = companyInfoBean.getProvince_id();
                            cityId = companyInfoBean.getCity_id();
                        }
                        hideLoadingDialog();
                    }
                });
    }


    private void uploadLogo() {  //上传Logo
        // This loading dialog cannot be cancelled, so the screen waits for one of the two
        // callbacks below to close it.
        showNoCancelLoading("正在上传LOGO，请稍候...");
        // The picked file is decoded to a bitmap, with 520 and 320 passed as the size arguments,
        // then encoded as a Base64 string for the request.
        Bitmap zoomPic = BitmapUtils.convertToBitmap(mPath, 520, 320);
        String codePic = BitmapUtils.Bitmap2StrByBase64(zoomPic);
        // After this line the local path can never be submitted. Only a successful upload refills
        // mPath, and a failure leaves it empty, so submitInfo asks for a logo again.
        mPath = "";
        // getImagePath supplies the file name sent with the encoded picture.
        InfoDataObtainer.uploadPic(mContext, codePic, getImagePath())
                .subscribe(new RMObserver<CtrlBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        iv_companyLogo.setVisibility(View.GONE);
                        RMToastUtils.showToast("图片上传失败，请重试！");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CtrlBean bean) {
                        // The returned path is relative. It is joined with HttpUrls.URL_ROOT for
                        // display and sent unchanged on submit.
                        mPath = bean.getPath();
                        iv_companyLogo.setVisibility(View.VISIBLE);
                        if (!isFinishing() && !isDestroyed()) {
                            Glide.with(mContext)
                                    .load(HttpUrls.URL_ROOT + mPath)
                                    .apply(new RequestOptions().error(R.drawable.icon_picture_error))
                                    .into(iv_companyLogo);
                        }
                        RMToastUtils.showToast("图片上传成功");
                        hideLoadingDialog();
                    }
                });
    }


    //保存或提交信息
    private void submitInfo(int type) {
        // Values are read as raw text with no trimming, so a field holding only spaces passes the
        // emptiness checks below.
        String name = ed_name.getText().toString();  //姓名
        String phone = ed_phone.getText().toString(); //电话
        String company_job = ed_job.getText().toString();
        String idCard = ed_idCard.getText().toString();
        String start_flight = tv_start.getText().toString();
        String nationality = tv_nationality.getText().toString();
        String mailbox = ed_mailbox.getText().toString();
        String company_name = ed_companyName.getText().toString();
        String company_ab = ed_abbreviation.getText().toString();
        String company_address = ed_address.getText().toString();
        String company_tel = ed_tel.getText().toString();
        String company_web = ed_web.getText().toString();
        String company_intro = ed_introduction.getText().toString();
        // Checks run in the order of the form and stop at the first failure with its own toast, so
        // one tap reports one problem. Company phone and website are never checked and may be sent
        // empty.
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
        if (TextUtils.isEmpty(company_job)) {
            RMToastUtils.showToast("请输入公司职位");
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
        // The departure and nationality views count as unchosen only when their text is exactly
        // 请选择, so empty text passes these two checks.
        if ("请选择".equals(start_flight)) {
            RMToastUtils.showToast("请选择出发地");
            return;
        }
        if ("请选择".equals(nationality)) {
            RMToastUtils.showToast("请选择国籍");
            return;
        }
        if (TextUtils.isEmpty(mailbox)) {
            RMToastUtils.showToast("请输入邮箱");
            return;
        }
        if (TextUtils.isEmpty(company_name)) {
            RMToastUtils.showToast("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(company_ab)) {
            RMToastUtils.showToast("请输入企业简称");
            return;
        }
        // mPath is empty while an upload runs or after one fails, so this check also blocks
        // submission until an upload succeeds or a profile logo is loaded.
        if (TextUtils.isEmpty(mPath)) {
            RMToastUtils.showToast("请上传企业LOGO");
            return;
        }
        // A non-empty mTypes is what satisfies this check. onActivityResult sets the label to 已选择
        // or clears it, never to 请选择.
        if (TextUtils.isEmpty(mTypes) || "请选择".equals(tv_productType.getText().toString())) {
            RMToastUtils.showToast("请选择产品及服务类别");
            return;
        }
        if (TextUtils.isEmpty(company_address)) {
            RMToastUtils.showToast("请输入企业地址");
            return;
        }
        if (TextUtils.isEmpty(company_intro)) {
            RMToastUtils.showToast("请输入企业简介");
            return;
        }
        // On success a toast is shown and the screen closes. On error only the dialog closes, with
        // no message here, and the form stays open for another try.
        showLoadingDialog();
        BTOBDataObtainer.operationProInfo(mContext, name,
                phone, company_job, idCard, provinceId, cityId, start_flight, nationality, mailbox, radioButton_1.isChecked() ? 1 : 2,
                company_name, company_ab, mPath, mTypes, company_address, company_tel, company_web, company_intro, UserEntry.getUserType(), type)
                .subscribe(new RMObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        RMToastUtils.showToast("提交成功，请等待审核");
                        hideLoadingDialog();
                        finish();
                    }
                });
    }


    private void showSelectDialog() { //显示相机还是相册
        AlbumDialog mAlbumDialog = new AlbumDialog(mContext);
        mAlbumDialog.show();
        // Camera permission is requested for both the camera and the album choice before the
        // picker opens.
        mAlbumDialog.setOnMediaSelectListener(type -> XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .request((permissions, all) -> {
                    if (type == 0) {  //打开照相机
                        // Both branches limit the pick to one image, so the last path kept in
                        // onActivityResult is the only one.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // The camera path uses the same grid activity as the album, told apart by
                        // the TAKE extra and by REQUEST_CODE_PHOTO versus REQUEST_CODE_SELECT.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, GlobalData.REQUEST_CODE_PHOTO);
                    } else {  //打开相册
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, GlobalData.REQUEST_CODE_SELECT);
                    }
                }));
    }


    private String getImagePath() {
        // The name is IMG_, then the yyyyMMdd date, an underscore, epoch milliseconds and .jpg.
        // The date and the milliseconds come from two separate clock reads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        return "IMG_" + date + "_" + System.currentTimeMillis() + ".jpg";
    }


    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            // Province and city names are joined with no separator. The size checks give an empty
            // part instead of an index error, so a province with no cities shows just its name.
            String tx = options1Items.size() > 0 ? options1Items.get(options1) : "";
            tx += options2Items.size() > 0 &&
                    options2Items.get(options1).size() > 0 ? (options2Items.get(options1).get(option2)) : "";
            // Relies on provinceList and options1Items sharing the same order; the codes, not the
            // displayed names, are what submitInfo sends. A province without cities has no city
            // code.
            provinceId = provinceList.get(options1).getCode();
            cityId = options2Items.get(options1).size() > 0 ? provinceList.get(options1).getCityList().get(option2).getCode() : 0;
            tv_start.setText(tx);
            tv_start.setTextColor(Color.parseColor("#666666"));
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.6f)
                .build();
        // Two-level picker: the city column shows options2Items at the index of the selected
        // province.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    private void showNationality() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            // Only the displayed name is kept, and submitInfo sends it as text. No nationality id
            // is stored.
            String tx = nationalityItems.size() > 0 ? nationalityItems.get(options1) : "";
            tv_nationality.setText(tx);
            tv_nationality.setTextColor(Color.parseColor("#666666"));
        }).setTitleText("国籍选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.6f)
                .build();
        pvOptions.setPicker(nationalityItems);
        pvOptions.show();
    }

    private void jumpSelectType() { //跳转产品分类
        // An empty mTypes splits into one empty string, which matches no product id, so every item
        // ends up cleared.
        String[] typeIds = mTypes.split(",");
        if (typeIds.length > 0) {
            // Selections are reset and marked again in place on the shared type list. A category
            // is marked only when all its children matched: with 3 children and 2 matching ids,
            // the 2 children are selected and the category is not. A category with no children
            // counts as fully selected.
            for (ProductTypeBean typeBean : mTypeBean.getTypeList()) {
                typeBean.setSelect(false);
                int countSelect = 0;
                for (ChildrenProductBean productBean : typeBean.getChildren()) {
                    productBean.setSelect(false);
                    for (String typeId : typeIds) {
                        if (typeId.equals(String.valueOf(productBean.getId()))) {
                            countSelect++;
                            productBean.setSelect(true);
                        }
                    }
                }
                if (countSelect == typeBean.getChildren().size()) {
                    typeBean.setSelect(true);
                }
            }
        }
        Intent intent = new Intent();
        // The list goes out under the key entryModel, and onActivityResult reads the choices back
        // under the same key.
        intent.putExtra("entryModel", (Serializable) mTypeBean.getTypeList());
        intent.setClass(mContext, ProductServiceTypeActivity.class);
        startActivityForResult(intent, GlobalData.SELECT_PRODUCT_TYPE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent stops here, before any branch runs.
        if (data == null) return;

        // Both image branches keep the path of the last returned item. uploadLogo then runs even
        // when no items came back.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {  //选的图片
            //添加图片返回
            if (requestCode == GlobalData.REQUEST_CODE_PHOTO) { //相机
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (ImageItem imageItem : images) {
                        mPath = imageItem.path;
                    }
                }
            } else if (requestCode == GlobalData.REQUEST_CODE_SELECT) {  //相册
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (ImageItem imageItem : images) {
                        mPath = imageItem.path;
                    }
                }
            }
            uploadLogo();
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {  //返回的图片
            if (requestCode == GlobalData.REQUEST_CODE_PREVIEW) {
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    for (ImageItem imageItem : images) {
                        mPath = imageItem.path;
                    }
                }
            }
            uploadLogo();
        } else if (resultCode == GlobalData.SELECT_PRODUCT_TYPE) {  //产品分类
            mTypes = "";
            List<ProductTypeBean> typeBeans = (List<ProductTypeBean>) data.getSerializableExtra("entryModel");
            // Each selected id is added with a leading comma, and substring(1) drops the first
            // one. For ids 3 and 7 the builder holds ",3,7" and mTypes becomes "3,7". Only
            // children are collected; category flags are not.
            StringBuilder builder = new StringBuilder();
            if (typeBeans != null) {
                for (ProductTypeBean typeBean : typeBeans) {
                    for (ChildrenProductBean productBean : typeBean.getChildren()) {
                        if (productBean.isSelect()) {
                            builder.append(",").append(productBean.getId());
                        }
                    }
                }
            }
            if (builder.length() > 0) {
                mTypes = builder.substring(1);
                tv_productType.setText("已选择");
            } else {
                // With nothing selected, mTypes stays empty and submitInfo refuses to send.
                tv_productType.setHint("请选择");
                tv_productType.setText("");
            }
        }
    }

    @OnClick({R.id.btn_commit, R.id.btn_save, R.id.ll_productType, R.id.tv_logoUpload, R.id.tv_start, R.id.tv_nationality, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                onBackPressed();
                break;

            case R.id.tv_nationality: //国籍
                showNationality();
                break;

            // Commit passes 0 and save passes 1 as the last argument of operationProInfo. Both run
            // the same checks and show the same success toast.
            case R.id.btn_commit: //提交信息
                submitInfo(0);
                break;

            case R.id.btn_save://保存信息
                submitInfo(1);
                break;

            case R.id.ll_productType: //产品分类
                // The types come with the nationality list; until that request succeeds there is
                // nothing to choose from.
                if (mTypeBean != null) {
                    jumpSelectType();
                }
                break;

            case R.id.tv_logoUpload: //上传LOGO
                // The chosen image comes back in onActivityResult, which starts the upload.
                showSelectDialog();
                break;

            case R.id.tv_start: //出发地选择
                showPickerView();
                break;

        }
    }
}
