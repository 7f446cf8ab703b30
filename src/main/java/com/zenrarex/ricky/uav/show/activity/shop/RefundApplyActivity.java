/*
 * Screen for applying for a refund on one order. It reads the order id from the launching intent,
 * loads the order detail to list the products and the total, and lets the user pick a refund
 * reason through RefundCauseDialog and optionally attach one photo. It then submits everything
 * through ShopDataObtainer.applyRefund. A picked photo goes from the picker result in
 * onActivityResult into mLocalPath; uploadPic previews it in iv_logo and uploads it as Base64, and
 * the server path that comes back is stored in mPath, which applyRefund sends along. The text of
 * tv_cause doubles as state: onSelect writes the chosen reason into it, and applyRefund refuses to
 * submit while it still shows the default prompt.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.zenrarex.ricky.uav.show.dialog.AlbumDialog;
import com.zenrarex.ricky.uav.show.dialog.RefundCauseDialog;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.CtrlBean;
import com.zenrarex.ricky.uav.show.model.shop.OrderDetailBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.zenrarex.ricky.uav.show.util.BitmapUtils;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.DisplayUtils;
import com.melmerex.www.utils.RMToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RefundApplyActivity extends BaseActivity implements RefundCauseDialog.OnCauseListener {

    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.tv_cause)
    TextView tv_cause;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ed_message)
    EditText ed_message;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    /**
     * Order id taken from the "id" extra, or 0 when the extra is absent. It is used both to fetch
     * the order detail and to submit the refund.
     */
    private long id;

    /**
     * Local file path of the most recently picked image. While it is null or empty, uploadPic does
     * nothing.
     */
    private String mLocalPath;
    /**
     * Server-side path returned by a successful upload. It stays null until an upload succeeds,
     * keeps its old value if a later upload fails, and is passed to applyRefund as it stands.
     */
    private String mPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_apply;
    }

    @Override
    protected void initData() {
        id = getIntent().getLongExtra("id", 0);
        // The photo directory is created before any picking or upload can happen on this screen.
        createDirs();
        getOrderDetail();
    }

    @Override
    protected void initView() {

    }

    private void createDirs() {
        File dir = new File(GlobalData.PHOTO_PATH);
        // The result of mkdirs is not checked, so a failure here goes unnoticed.
        if (!dir.exists()) dir.mkdirs();
    }

    /**
     * Rebuilds the product rows from scratch. Clearing ll_product first means a repeated call does
     * not duplicate rows.
     */
    private void updateUI(OrderDetailBean bean) {
        if (bean == null) return;
        ll_product.removeAllViews();
        for (OrderDetailBean.OrderProductBean item : bean.getProductList()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_product, null);
            // Inside the loop, the locals iv_logo and tv_price shadow the bound fields of the same
            // names. The tv_price write after the loop therefore reaches the field and shows the
            // order total.
            ImageView iv_logo = view.findViewById(R.id.item_logo);
            TextView tv_name = view.findViewById(R.id.item_name);
            TextView tv_price = view.findViewById(R.id.item_price);
            TextView tv_count = view.findViewById(R.id.item_count);
            // Glide.with throws for a finishing or destroyed activity, so only the image load is
            // skipped in that case while the text fields are still filled.
            if (!isFinishing() && !isDestroyed()) {
                // The item image path is relative to HttpUrls.URL_ROOT. The image is
                // center-cropped, then given 5dp rounded corners, and the error drawable is shown
                // if loading fails.
                Glide.with(mContext).load(HttpUrls.URL_ROOT + item.getImage())
                        .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(5)))).error(R.drawable.icon_picture_error))
                        .into(iv_logo);
            }
            tv_name.setText(item.getTitle());
            tv_price.setText("¥" + item.getPrice());
            tv_count.setText("×" + item.getNum());
            ll_product.addView(view);
        }
        tv_price.setText("¥" + bean.getOrderInfo().getTotalPrice());
        tv_hint.setText("包含运费¥" + bean.getOrderInfo().getFreight());
    }

    private void getOrderDetail() {
        // The loading dialog is hidden on both success and error. On error the product list simply
        // stays empty.
        showLoadingDialog();
        ShopDataObtainer.getOrderDetail(mContext, id).subscribe(new RMObserver<OrderDetailBean>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(OrderDetailBean bean) {
                updateUI(bean);
                hideLoadingDialog();
            }
        });
    }

    private void uploadPic() {
        if (!TextUtils.isEmpty(mLocalPath)) {
            if (!isFinishing() && !isDestroyed()) {
                // The local file is shown as a preview straight away, before the upload finishes
                // or even if it fails.
                Glide.with(mContext).load(mLocalPath).into(iv_logo);
            }
            // Uses a dialog the user cannot dismiss, so the screen stays blocked until the upload
            // callback hides it.
            showNoCancelLoading("正在上传图片，请勿进行其他操作");
            Bitmap bitmap = BitmapUtils.convertToBitmap(mLocalPath, 1080, 1920);
            String base64 = BitmapUtils.Bitmap2StrByBase64(bitmap);
            // Each upload gets a fresh file name from getImagePath.
            InfoDataObtainer.uploadPic(mContext, base64, getImagePath()).subscribe(new RMObserver<CtrlBean>() {
                @Override
                protected void onError(ApiException e) {
                    hideLoadingDialog();
                    RMToastUtils.showToast("图片上传失败，请重试！");
                }

                @Override
                public void onSuccess(CtrlBean bean) {
                    mPath = bean.getPath();
                    hideLoadingDialog();
                }
            });
        }
    }

    /**
     * The message may be empty, and mPath is null when no photo has been uploaded; both are sent
     * as they are.
     */
    private void applyRefund() {
        String cause = tv_cause.getText().toString();
        String message = ed_message.getText().toString();
        // The comparison is against the default prompt text of tv_cause, which onSelect replaces
        // once a reason is chosen.
        if ("请选择".equals(cause)) {
            RMToastUtils.showToast("请选择退款原因");
            return;
        }
        showLoadingDialog();
        ShopDataObtainer.applyRefund(mContext, id, cause, message, mPath).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                RMToastUtils.showToast("申请成功");
                hideLoadingDialog();
                // The screen closes only after success. On error the dialog just hides, so the
                // user can submit again.
                finish();
            }
        });
    }

    private void showSelectDialog() {
        AlbumDialog dialog = new AlbumDialog(mContext);
        dialog.show();
        // Type 0 opens the picker with the "TAKE" flag under REQUEST_CODE_PHOTO; any other type
        // opens the plain grid under REQUEST_CODE_SELECT. Both limit the selection to one image.
        dialog.setOnMediaSelectListener(type -> {
            XXPermissions.with(mContext)
                    .permission("android.permission.CAMERA")
                    .request((permissions, all) -> {
                        if (type == 0) {
                            ImagePicker.getInstance().setSelectLimit(1);
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, GlobalData.REQUEST_CODE_PHOTO);
                        } else {
                            ImagePicker.getInstance().setSelectLimit(1);
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            startActivityForResult(intent, GlobalData.REQUEST_CODE_SELECT);
                        }
                    });
        });
    }

    /**
     * Builds "IMG_", then the yyyyMMdd date, then "_", then the current epoch milliseconds, then
     * ".jpg". The clock is read twice, once for the date and once for the millisecond part.
     */
    private String getImagePath() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        return "IMG_" + timeStamp + "_" + System.currentTimeMillis() + ".jpg";
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_CODE_ITEMS request codes read the "extra_result_items" list, while the
        // RESULT_CODE_BACK preview result reads "extra_image_items".
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == GlobalData.REQUEST_CODE_PHOTO) {
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // The loop keeps the last item's path. With the select limit of 1 there is at
                    // most one item.
                    for (ImageItem image : images) {
                        mLocalPath = image.path;
                    }
                }
            } else if (data != null && requestCode == GlobalData.REQUEST_CODE_SELECT) {
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    for (ImageItem image : images) {
                        mLocalPath = image.path;
                    }
                }
            }
            // uploadPic runs whichever request code matched, and it does nothing if mLocalPath is
            // still empty.
            uploadPic();
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == GlobalData.REQUEST_CODE_PREVIEW) {
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    for (ImageItem image : images) {
                        mLocalPath = image.path;
                    }
                }
            }
            uploadPic();
        }
    }

    @Override
    public void onSelect(String cause) {
        tv_cause.setText(cause);
    }

    @OnClick({R.id.iv_back, R.id.btn_commit, R.id.rl_cause, R.id.iv_logo})
    public void onClick(View view) {
        // The clicked view's id picks the action, since the bound click listeners route every
        // click here.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_cause:
                RefundCauseDialog dialog = new RefundCauseDialog(mContext);
                dialog.setOnCauseListener(this);
                dialog.show();
                break;
            case R.id.btn_commit:
                applyRefund();
                break;
            case R.id.iv_logo:
                showSelectDialog();
                break;
        }
    }
}
