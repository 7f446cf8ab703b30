/*
 * Runs the first-run guide: three full-screen images in a ViewPager, with a go button that appears
 * only on the last page and opens MainActivity. If the agreement flag is set, initData shows a
 * dialog that cannot be cancelled. Its callbacks open the user or privacy document in WebActivity,
 * accept by clearing both flags, or exit by setting both flags and finishing every activity.
 * onDestroy dismisses and releases the dialog, and the back key is ignored.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.dialog.AgreementDialog;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.BaseViewPagerAdapter;
import com.melmerex.www.base.RMActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description app引导页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tv_go)
    TextView tv_go;

    private List<ImageView> imageList;
    private AgreementDialog agreementDialog;

    @Override
    protected void initData() {
        // initView adds the pages to imageList, so the list must exist before initView runs.
        imageList = new ArrayList<>();
        if (UserEntry.isAgreementShow()) {
            showAgreementDialog();
        }
    }

    @Override
    protected void initView() {
        // Three drawables give three pages at positions 0 to 2. onPageSelected relies on this
        // count.
        int[] icons = {R.drawable.icon_guide_1, R.drawable.icon_guide_2, R.drawable.icon_guide_3};
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        for (int icon : icons) {
            ImageView image = new ImageView(mContext);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide loads each drawable with a center-crop transform, matching the ImageView's
            // scale type.
            Glide.with(mContext).load(icon)
                    .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop())))
                    .into(image);
            imageList.add(image);
        }
        // Each ImageView in imageList becomes one page of the adapter.
        mViewPager.setAdapter(new BaseViewPagerAdapter(imageList));
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setOnTouchListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if showAgreementDialog ran. Releasing it and nulling the field
        // drop it with the activity.
        if (agreementDialog != null) {
            agreementDialog.dismiss();
            agreementDialog.release();
            agreementDialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    private void showAgreementDialog() {
        // The dialog and its listener are built once and reused if the dialog is shown again.
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(mContext);
            agreementDialog.setOnUserListener(new AgreementDialog.onUserListener() {
                @Override
                public void onUserClick() {
                    Intent intent = new Intent();
                    intent.putExtra("url", HttpUrls.URL_AGREEMENT_USER);
                    intent.setClass(mContext, WebActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onPrivacyClick() {
                    Intent intent = new Intent();
                    intent.putExtra("url", HttpUrls.URL_AGREEMENT_PRIVACY);
                    intent.setClass(mContext, WebActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onExitApp() {
                    // Exit leaves both flags true. The next launch therefore goes back to the
                    // guide (LaunchActivity checks isFirstIn) and shows the agreement again.
                    UserEntry.setIsFirstIn(true);
                    UserEntry.setAgreementShow(true);
                    RMActivityManager.getInstance().finishAllActivity();
                }

                @Override
                public void onAgreement() {
                    // Accepting clears both flags, so later launches skip the guide and this
                    // dialog.
                    UserEntry.setIsFirstIn(false);
                    UserEntry.setAgreementShow(false);
                    agreementDialog.dismiss();
                }
            });
        }
        agreementDialog.show();
        // Without cancel, neither an outside tap nor back closes the dialog. Only the agree or
        // exit callbacks end it.
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.setCancelable(false);
        agreementDialog.startConfirmTimer();
    }

    /**
     * The empty body keeps the back key from leaving the guide.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 2 is the last of the three pages. For example, swiping back to position 1 hides
        // the button again.
        if (position == 2) {
            tv_go.setVisibility(View.VISIBLE);
        } else {
            tv_go.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.tv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                // The first run is marked done before MainActivity opens. The guide itself is not
                // finished by this click.
                UserEntry.setIsFirstIn(false);
                startActivity(MainActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves each touch to the ViewPager's own handling, so swiping still
        // works.
        return false;
    }

}
