/*
 * Lets a user write a title and content, attach up to three photos, upload them, then publish the
 * post with the returned server paths. Photos are picked through AlbumDialog and ImagePicker, and
 * the results are added to photoList. showPic redraws the three slots from photoList. On release,
 * uploadPic sends each photo as base64 and collects the answered paths into uploadList.
 * releaseTechnology then sends the text with those paths, broadcasts a refresh action and closes
 * the screen on success.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.zenrarex.ricky.uav.show.dialog.AlbumDialog;
import com.zenrarex.ricky.uav.show.model.CtrlBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.BitmapUtils;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TechnologyReleaseActivity extends BaseActivity {

    @BindView(R.id.ed_title)
    EditText ed_title;

    @BindView(R.id.ed_content)
    EditText ed_content;

    @BindView(R.id.iv_pic_1)
    ImageView iv_pic_1;
    @BindView(R.id.iv_pic_2)
    ImageView iv_pic_2;
    @BindView(R.id.iv_pic_3)
    ImageView iv_pic_3;

    /**
     * Local file paths of the picked photos, in pick order. Its size decides which slot shows the
     * add icon and which slot accepts a tap.
     */
    private List<String> photoList;
    /**
     * Server paths returned by the uploads. This list is what releaseTechnology sends.
     */
    private List<String> uploadList;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Both lists must exist before showPic, which reads photoList's size.
        photoList = new ArrayList<>();
        uploadList = new ArrayList<>();
        createDirs();
        showPic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_technology_release;
    }

    private void createDirs() {
        // Makes sure the photo directory exists; the result of mkdirs is not checked.
        File file = new File(GlobalData.PHOTO_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private void uploadPic() {
        // With no photos, the post is released at once with uploadList still the empty list from
        // initData, since only the photo branch replaces it.
        if (photoList.size() > 0) {
            // A new list per attempt: answers still coming from an earlier, partly failed attempt
            // go to that attempt's list and neither fill nor publish this one.
            uploadList = new ArrayList<>();
            final List<String> paths = uploadList;
            showNoCancelLoading("正在上传图片，请勿进行其他操作");
            for (String photoPath : photoList) {
                // Each photo is decoded with the bounds 720 by 1280 passed to convertToBitmap,
                // base64-encoded and sent as its own request, so the uploads run at the same time.
                String photo = BitmapUtils.Bitmap2StrByBase64(BitmapUtils.convertToBitmap(photoPath, 720, 1280));
                String fileName = getImageFileName();
                InfoDataObtainer.uploadPic(mContext, photo, fileName).subscribe(new RMObserver<CtrlBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A late failure of an earlier attempt leaves this one running.
                        if (paths == uploadList) {
                            hideLoadingDialog();
                            RMToastUtils.showToast("图片上传失败，请重试！");
                        }
                    }

                    @Override
                    public void onSuccess(CtrlBean bean) {
                        // Paths are added in the order the answers arrive, which need not match
                        // photoList order. Release fires when the count reaches photoList's size:
                        // with 3 photos, the third success triggers it. The dialog is hidden right
                        // after the release request starts, not when it ends.
                        paths.add(bean.getPath());
                        if (paths.size() == photoList.size()) {
                            releaseTechnology();
                            hideLoadingDialog();
                        }
                    }
                });
            }
        } else {
            releaseTechnology();
        }
    }

    /**
     * Title and content are read when the request is sent, not when the release button was
     * pressed.
     */
    private void releaseTechnology() {
        String title = ed_title.getText().toString();
        String content = ed_content.getText().toString();
        InfoDataObtainer.releaseTechnology(mContext, UserEntry.getUserToken(), title, content, uploadList).subscribe(new RMObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                RMToastUtils.showToast("发布失败");
            }

            @Override
            public void onSuccess(String result) {
                RMToastUtils.showToast("发布成功");
                // Other screens listening for this action string can reload their list. The
                // activity closes only on success, so after a failure the typed text stays for a
                // retry.
                sendBroadcast(new Intent("action.refresh.technology.list"));
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_pic_1, R.id.iv_pic_2, R.id.iv_pic_3, R.id.btn_release})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_release:
                // Title is checked before content, so only the first missing field is reported.
                if (TextUtils.isEmpty(ed_title.getText().toString())) {
                    RMToastUtils.showToast("请输入标题");
                } else if (TextUtils.isEmpty(ed_content.getText().toString())) {
                    RMToastUtils.showToast("请输入内容");
                } else {
                    uploadPic();
                }
                break;
            // A slot opens the picker only when it is the next empty one: with 1 photo only
            // iv_pic_2 reacts, and filled or blank slots ignore taps.
            case R.id.iv_pic_1:
                if (photoList.size() == 0) {
                    showSelectDialog();
                }
                break;
            case R.id.iv_pic_2:
                if (photoList.size() == 1) {
                    showSelectDialog();
                }
                break;
            case R.id.iv_pic_3:
                if (photoList.size() == 2) {
                    showSelectDialog();
                }
                break;
        }
    }

    private void showSelectDialog() {
        AlbumDialog dialog = new AlbumDialog(mContext);
        dialog.show();
        // The picker is opened inside the camera-permission callback. Type 0 opens the grid in
        // take-picture mode under REQUEST_CODE_PHOTO; any other type opens the plain grid under
        // REQUEST_CODE_SELECT.
        dialog.setOnMediaSelectListener(type -> {
            XXPermissions.with(mContext)
                    .permission("android.permission.CAMERA")
                    .request((granted, all) -> {
                        if (type == 0) {
                            // The limit counts the remaining slots: with 1 photo already chosen,
                            // at most 2 more can be picked.
                            ImagePicker.getInstance().setSelectLimit(3 - photoList.size());
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                            startActivityForResult(intent, GlobalData.REQUEST_CODE_PHOTO);
                        } else {
                            ImagePicker.getInstance().setSelectLimit(3 - photoList.size());
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            startActivityForResult(intent, GlobalData.REQUEST_CODE_SELECT);
                        }
                    });
        });
    }

    /**
     * The first n slots show photos, the slot after them shows the add icon, and the rest are
     * blanked with resource 0. With 2 photos, slots 1 and 2 show pictures and slot 3 shows the add
     * icon. The else branch is the empty list.
     */
    private void showPic() {
        if (photoList.size() == 1) {
            Glide.with(mContext).load(photoList.get(0)).into(iv_pic_1);
            iv_pic_2.setImageResource(R.drawable.icon_technology_pic_add);
            iv_pic_3.setImageResource(0);
        } else if (photoList.size() == 2) {
            Glide.with(mContext).load(photoList.get(0)).into(iv_pic_1);
            Glide.with(mContext).load(photoList.get(1)).into(iv_pic_2);
            iv_pic_3.setImageResource(R.drawable.icon_technology_pic_add);
        } else if (photoList.size() == 3) {
            Glide.with(mContext).load(photoList.get(0)).into(iv_pic_1);
            Glide.with(mContext).load(photoList.get(1)).into(iv_pic_2);
            Glide.with(mContext).load(photoList.get(2)).into(iv_pic_3);
        } else {
            iv_pic_1.setImageResource(R.drawable.icon_technology_pic_add);
            iv_pic_2.setImageResource(0);
            iv_pic_3.setImageResource(0);
        }
    }

    private String getImageFileName() {
        // The name is "IMG_" plus the day in yyyyMMdd, "_", the epoch milliseconds and ".jpg". The
        // two parts come from separate clock reads.
        String timeFormat = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        String timeStamp = System.currentTimeMillis() + "";
        return "IMG_" + timeFormat + "_" + timeStamp + ".jpg";
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are both read from EXTRA_RESULT_ITEMS and added to the
        // existing photos, never replacing them.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == GlobalData.REQUEST_CODE_PHOTO) {
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && photoList != null) {
                    for (ImageItem imageItem : images) {
                        photoList.add(imageItem.path);
                    }
                }
            } else if (data != null && requestCode == GlobalData.REQUEST_CODE_SELECT) {
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && photoList != null) {
                    for (ImageItem imageItem : images) {
                        photoList.add(imageItem.path);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // A preview returning with RESULT_CODE_BACK adds its items from EXTRA_IMAGE_ITEMS
            // instead.
            if (data != null && requestCode == GlobalData.REQUEST_CODE_PREVIEW) {
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null && photoList != null) {
                    for (ImageItem imageItem : images) {
                        photoList.add(imageItem.path);
                    }
                }
            }
        }
        // Runs for every result, including cancels, so the slots always match photoList
        // afterwards.
        showPic();
    }
}
