/*
 * Shows a registration confirmation screen. The data step requests the personal-center record,
 * then loads a QR code image and fills the name and company labels from the response. The view
 * step writes the site root address into the website label. A loading dialog covers the request
 * and is hidden on both success and error. The back icon is the only bound click, and it leaves
 * through onBackPressed.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.b2b.PersonalCenterBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;

public class RegisterSuccessActivity extends BaseActivity {

  @BindView(R.id.iv_QRCode)
  ImageView iv_QRCode;

  @BindView(R.id.tv_name)
  TextView tv_name;

  @BindView(R.id.tv_company)
  TextView tv_company;

  @BindView(R.id.tv_web)
  TextView tv_web;

  @Override
  protected void initData() {
    getPersonalCenter();
  }

  @Override
  protected void initView() {
    tv_web.setText("官方网站：" + HttpUrls.URL_ROOT);
  }

  private void getPersonalCenter() {
    showLoadingDialog();
    BTOBDataObtainer.getPersonalCenter(mContext)
            .subscribe(new RMObserver<PersonalCenterBean>() {
              @Override
              protected void onError(ApiException e) {
                hideLoadingDialog();
              }

              @Override
              public void onSuccess(PersonalCenterBean personalCenterBean) {
                // The response may arrive after the user has left, so the image load is skipped
                // once the activity is finishing or destroyed. The text updates below still run.
                if (!isFinishing() && !isDestroyed()) {
                  // The response's QR code value is appended to URL_ROOT to form the image
                  // address; if the load fails, icon_picture_error is shown instead.
                  Glide.with(mContext)
                          .load(HttpUrls.URL_ROOT + personalCenterBean.getQRCode())
                          .apply(new RequestOptions().error(R.drawable.icon_picture_error))
                          .into(iv_QRCode);
                }
                // Both getUserInfo and getCompanyInfo are dereferenced directly, so the response
                // must carry both objects for the labels to be filled.
                tv_name.setText("姓名：" + personalCenterBean.getUserInfo().getUserName());
                tv_company.setText("企业名称：" + personalCenterBean.getCompanyInfo().getTitle());
                hideLoadingDialog();
              }
            });
  }

  @OnClick(R.id.iv_back)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
    }
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_register_success;
  }

}
