/*
 * Lets the user change the avatar and nickname. Tapping the avatar opens AlbumDialog and asks for
 * camera permission, then launches the image picker limited to one image. onActivityResult passes
 * the first picked image to uploadAvatar, which encodes it, uploads it and keeps the returned
 * server path in mAvatarPath. saveInfo sends that path with the nickname. On success it stores the
 * full avatar URL, and the nickname when it is non-empty, in UserEntry, then closes the screen.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.network.LoginDataObtainer;
import com.zenrarex.ricky.uav.show.util.BitmapUtils;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 设置：修改头像和昵称。A picked picture is uploaded at once; 保存 sends the uploaded path and the
 * nickname, then stores both in UserEntry for the Me tab.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_avatar;
    private EditText ed_nickname;

    /**
     * Server path of the avatar as modifyAvatar takes it: the stored one without URL_ROOT, or the
     * path an upload returned.
     */
    private String mAvatarPath = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        iv_avatar = findViewById(R.id.iv_avatar);
        ed_nickname = findViewById(R.id.ed_nickname);
        String avatar = UserEntry.getUserAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            // Strips URL_ROOT so the path has the same form an upload returns. For example,
            // URL_ROOT + "a/b.jpg" becomes "a/b.jpg". A stored value without that prefix is kept
            // whole.
            mAvatarPath = avatar.startsWith(HttpUrls.URL_ROOT) ? avatar.substring(HttpUrls.URL_ROOT.length()) : avatar;
        }
    }

    @Override
    protected void initView() {
        ed_nickname.setText(UserEntry.getUserName());
        showAvatar(UserEntry.getUserAvatar());
        iv_avatar.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    private void showAvatar(String url) {
        // Glide will not start a load for a destroyed activity. An upload that completes after the
        // screen closes therefore skips redrawing the avatar.
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions().error(R.drawable.icon_default_avatar))
                    .into(iv_avatar);
        }
    }

    /**
     * The full address of mAvatarPath, as MeFragment loads it without URL_ROOT.
     */
    private String getAvatarUrl() {
        // A value starting with "http" is kept as it is. Anything else gets URL_ROOT in front, so
        // "a/b.jpg" becomes URL_ROOT + "a/b.jpg".
        return mAvatarPath.startsWith("http") ? mAvatarPath : HttpUrls.URL_ROOT + mAvatarPath;
    }

    private void showSelectDialog() {
        AlbumDialog dialog = new AlbumDialog(mContext);
        dialog.show();
        // The picker launches inside the permission callback. A type of 0 from AlbumDialog means
        // camera, and any other value means album.
        dialog.setOnMediaSelectListener(type -> XXPermissions.with(mContext)
                .permission("android.permission.CAMERA")
                .request((granted, all) -> {
                    // Sets a limit of one image on the shared ImagePicker instance before each
                    // launch.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    if (type == 0) {  //打开照相机
                        // This extra makes the grid start on the camera. Both request codes are
                        // handled the same way in onActivityResult.
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                        startActivityForResult(intent, GlobalData.REQUEST_CODE_PHOTO);
                    } else {  //打开相册
                        startActivityForResult(intent, GlobalData.REQUEST_CODE_SELECT);
                    }
                }));
    }

    private void uploadAvatar(String localPath) {
        showNoCancelLoading("正在上传头像，请稍候...");
        // The file is turned into a bitmap with the 300, 300 arguments, and that bitmap is sent as
        // a Base64 string, not as the raw file.
        String codePic = BitmapUtils.Bitmap2StrByBase64(BitmapUtils.convertToBitmap(localPath, 300, 300));
        InfoDataObtainer.uploadPic(mContext, codePic, getImageFileName()).subscribe(new RMObserver<CtrlBean>() {
            @Override
            protected void onError(ApiException e) {
                RMToastUtils.showToast("图片上传失败，请重试！");
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(CtrlBean bean) {
                // Only this server path is kept. It is sent later by saveInfo, so an uploaded
                // picture is not applied to the account until 保存 is pressed.
                mAvatarPath = bean.getPath();
                showAvatar(getAvatarUrl());
                hideLoadingDialog();
            }
        });
    }

    private String getImageFileName() {
        // The name is made of the date followed by the current millis, as in
        // IMG_yyyyMMdd_<millis>.jpg.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        return "IMG_" + date + "_" + System.currentTimeMillis() + ".jpg";
    }

    private void saveInfo() {
        String nickname = ed_nickname.getText().toString();
        showLoadingDialog();
        // Sends the path without URL_ROOT. If nothing was uploaded, it is the stored path, or ""
        // when the user had no avatar.
        LoginDataObtainer.modifyAvatar(mContext, mAvatarPath, nickname).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                // The avatar is stored as a full URL, which is the form initData strips again next
                // time.
                UserEntry.setUserAvatar(getAvatarUrl());
                // modifyAvatar leaves the nickname out when it is empty.
                if (!TextUtils.isEmpty(nickname)) {
                    UserEntry.setUserName(nickname);
                }
                RMToastUtils.showToast("修改成功");
                hideLoadingDialog();
                finish();
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data or a different result code, and then nothing changes.
        if (data == null || resultCode != ImagePicker.RESULT_CODE_ITEMS) {
            return;
        }
        if (requestCode == GlobalData.REQUEST_CODE_PHOTO || requestCode == GlobalData.REQUEST_CODE_SELECT) {
            // The picker returns its selection as a serialized list, which needs this unchecked
            // cast.
            List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                // Only the first item is used, which matches the one-image limit set before
                // launch.
                uploadAvatar(images.get(0).path);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_avatar:
                showSelectDialog();
                break;
            case R.id.btn_save:
                saveInfo();
                break;
            default:
                break;
        }
    }
}
