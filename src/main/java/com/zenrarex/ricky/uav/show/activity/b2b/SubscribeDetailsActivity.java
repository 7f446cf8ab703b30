/*
 * Lets the user book an appointment with a company. It loads the company's detail and a list of
 * reason words, then collects a product-type selection, a time slot and a reason before
 * submitting. entryType from the intent picks the mode: mode 0 requests the detail with
 * "business", may show the subsidiary row, and books through proSubscribeExhibition; any other
 * value books through proSubscribePro. Selections come back through onActivityResult from
 * ProductServiceTypeActivity and SubscribeTimeActivity, and through the WordListDialog callback.
 * The state shared between these paths is mTypes, the tag on tv_time and mBean.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.zenrarex.ricky.uav.show.dialog.WordListDialog;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeBean;
import com.zenrarex.ricky.uav.show.model.b2b.SubscribeDetailBean;
import com.zenrarex.ricky.uav.show.model.b2b.WordListBean;
import com.zenrarex.ricky.uav.show.network.BTOBDataObtainer;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.RMToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubscribeDetailsActivity extends BaseActivity implements WordListDialog.OnWordClickListener {

  @BindView(R.id.tv_subsidiary)
  TextView tv_subsidiary;

  @BindView(R.id.rl_subsidiary)
  RelativeLayout rl_subsidiary;

  @BindView(R.id.tv_company)
  TextView tv_company;

  @BindView(R.id.tv_address)
  TextView tv_address;

  @BindView(R.id.tv_time)
  TextView tv_time;

  @BindView(R.id.tv_serviceType)
  TextView tv_serviceType;

  @BindView(R.id.tv_reason)
  TextView tv_reason;

  @BindView(R.id.ed_reason)
  EditText ed_reason;

  /**
   * Each dialog is created only when its request succeeds, and the subsidiary one only in mode 0
   * with a non-empty list. The click handlers therefore check both for null.
   */
  private WordListDialog mSubDialog;
  private WordListDialog mReasonDialog;

  private long id;
  private int type;
  private SubscribeDetailBean mBean;
  /**
   * Comma-separated IDs of the selected child product types, for example "12,15". It is empty
   * until a selection returns and is sent unchanged with the booking.
   */
  private String mTypes = "";

  @Override
  protected void initData() {
    // Both values default to 0, so a missing entryType behaves as mode 0.
    id = getIntent().getLongExtra("id", 0);
    type = getIntent().getIntExtra("entryType", 0);
    getSubscribeWordList();
    getSubscribeDetail();
  }

  @Override
  protected void initView() {
    // A tag of 0L means no slot is chosen, and the booking rejects 0. The tag must be a Long, not
    // an Integer, because every reader casts it to long.
    tv_time.setTag(0L);
  }

  private void getSubscribeDetail() {
    showLoadingDialog();
    BTOBDataObtainer.getSubscribeDetail(mContext, id, type == 0 ? "business" : "")
            .subscribe(new RMObserver<SubscribeDetailBean>() {
              @Override
              protected void onError(ApiException e) {
                hideLoadingDialog();
              }

              @Override
              public void onSuccess(SubscribeDetailBean bean) {
                mBean = bean;
                tv_company.setText(bean.getTitle());
                // With no subsidiaries, or outside mode 0, the row is hidden and mSubDialog stays
                // null. getSubsidiaryList must return a list here.
                if (bean.getSubsidiaryList().size() > 0 && type == 0) {
                  rl_subsidiary.setVisibility(View.VISIBLE);
                  List<WordListBean> beanList = new ArrayList<>();
                  // Each subsidiary's id and title become a WordListBean, so the shared dialog can
                  // show them.
                  for (SubscribeDetailBean.SubsidiaryBean subsidiary : bean.getSubsidiaryList()) {
                    WordListBean wordListBean = new WordListBean();
                    wordListBean.setId(subsidiary.getId());
                    wordListBean.setName(subsidiary.getTitle());
                    beanList.add(wordListBean);
                  }
                  mSubDialog = new WordListDialog(mContext, beanList, "选择子公司");
                } else {
                  rl_subsidiary.setVisibility(View.GONE);
                }
                // Only the first booth is shown, and the booking sends that same first entry as
                // its location.
                if (mBean.getBoothList() != null && mBean.getBoothList().size() > 0) {
                  tv_address.setText(bean.getBoothList().get(0));
                }
                hideLoadingDialog();
              }
            });
  }

  private void getSubscribeWordList() {
    BTOBDataObtainer.getSubscribeWordList(mContext)
            .subscribe(new RMObserver<List<WordListBean>>() {
              @Override
              public void onSuccess(List<WordListBean> list) {
                // An empty or failed list leaves mReasonDialog null; the reason can then only be
                // typed into ed_reason.
                if (list != null && list.size() > 0) {
                  mReasonDialog = new WordListDialog(mContext, list, "预约原因");
                }
              }

              @Override
              protected void onError(ApiException e) {
              }
            });
  }

  private void subscribeExhibition() {
    // tv_serviceType holds text only after a picker result with at least one selected type, so
    // this check stands in for mTypes being non-empty.
    String serviceType = tv_serviceType.getText().toString();
    String reason = ed_reason.getText().toString();
    // Checks run in this order and stop at the first gap: service type, then time slot, then
    // reason. The request is sent only when all three are present.
    long subTime = (long) tv_time.getTag();
    if (TextUtils.isEmpty(serviceType)) {
      RMToastUtils.showToast("请选择产品及服务类别");
    } else if (subTime == 0) {
      RMToastUtils.showToast("请选择预约时间");
    } else if (TextUtils.isEmpty(reason)) {
      RMToastUtils.showToast("请输入或选择预约原因");
    } else {
      showLoadingDialog();
      // The booth sent is the first booth entry, or an empty string when the list is empty; this
      // needs the detail loaded into mBean.
      BTOBDataObtainer.proSubscribeExhibition(mContext, id, mTypes, reason, mBean.getBoothList().size() > 0 ? mBean.getBoothList().get(0) : "",
              subTime)
              .subscribe(new RMObserver<String>() {
                @Override
                protected void onError(ApiException e) {
                  hideLoadingDialog();
                }

                @Override
                public void onSuccess(String s) {
                  RMToastUtils.showToast("预约成功");
                  hideLoadingDialog();
                  // On success the screen closes. On error only the loading dialog is hidden, so
                  // the inputs stay for another try.
                  finish();
                }
              });
    }
  }

  /**
   * Uses the same checks and arguments as subscribeExhibition but posts through proSubscribePro,
   * which handles modes other than 0.
   */
  private void subscribePro() {
    String serviceType = tv_serviceType.getText().toString();
    String reason = ed_reason.getText().toString();
    long subTime = (long) tv_time.getTag();

    if (TextUtils.isEmpty(serviceType)) {
      RMToastUtils.showToast("请选择产品及服务类别");
    } else if (subTime == 0) {
      RMToastUtils.showToast("请选择预约时间");
    } else if (TextUtils.isEmpty(reason)) {
      RMToastUtils.showToast("请输入或选择预约原因");
    } else {
      showLoadingDialog();
      BTOBDataObtainer.proSubscribePro(mContext, id, mTypes, reason, mBean.getBoothList().size() > 0 ? mBean.getBoothList().get(0) : "", subTime)
              .subscribe(new RMObserver<String>() {
                @Override
                protected void onError(ApiException e) {
                  hideLoadingDialog();
                }

                @Override
                public void onSuccess(String s) {
                  RMToastUtils.showToast("预约成功");
                  hideLoadingDialog();
                  finish();
                }
              });
    }
  }

  /**
   * Restores check marks from mTypes so earlier choices reappear in the picker. A child is marked
   * if its ID occurs in mTypes, and a parent only if all its children are. With mTypes "3,5", a
   * parent with children 3 and 5 ends fully marked; with children 3, 5 and 7 only the two children
   * are. split always returns at least one element, so an empty mTypes still clears every mark. A
   * parent with zero children is marked, since 0 equals its size.
   */
  private void jumpSelectType() {
    String[] typeIds = mTypes.split(",");
    if (typeIds.length > 0) {
      for (SubscribeDetailBean.ProductTypeBean bean : mBean.getProductTypeList()) {
        bean.setSelect(false);
        int selects = 0;
        for (SubscribeDetailBean.ChildrenProductBean child : bean.getChildren()) {
          child.setSelect(false);
          for (String typeId : typeIds) {
            if (typeId.equals(String.valueOf(child.getId()))) {
              selects += 1;
              child.setSelect(true);
            }
          }
        }
        if (selects == bean.getChildren().size()) {
          bean.setSelect(true);
        }
      }
    }

    Intent intent = new Intent();
    // The list is passed as Serializable, and onActivityResult reads the returned list under the
    // same key.
    intent.putExtra("entryModel", (Serializable) mBean.getProductTypeList());
    intent.setClass(mContext, ProductServiceTypeActivity.class);
    startActivityForResult(intent, GlobalData.SELECT_PRODUCT_TYPE);
  }

  /**
   * The subsidiary dialog only sets its label. Any other dialog is treated as the reason dialog:
   * it darkens the reason label from its hint colour and fills ed_reason, which is the field the
   * booking actually sends.
   */
  @Override
  public void onClick(long id, String name, WordListDialog dialog) {
    if (dialog == mSubDialog) {
      tv_subsidiary.setText(name);
    } else {
      tv_reason.setTextColor(getResources().getColor(R.color.gray_666666));
      tv_reason.setText(name);
      ed_reason.setText(name);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A picker that returns no intent leaves every selection unchanged.
    if (data == null) {
      return;
    }
    // The branch is chosen by resultCode rather than requestCode, so the pickers must reply with
    // SELECT_PRODUCT_TYPE or SELECT_TIME as their result code.
    if (resultCode == GlobalData.SELECT_PRODUCT_TYPE) {
      //产品服务类型
      mTypes = "";
      List<SubscribeDetailBean.ProductTypeBean> typeBeans = (List<SubscribeDetailBean.ProductTypeBean>) data.getSerializableExtra("entryModel");
      StringBuilder builder = new StringBuilder();
      if (typeBeans != null) {
        for (SubscribeDetailBean.ProductTypeBean bean : typeBeans) {
          for (SubscribeDetailBean.ChildrenProductBean dataBean : bean.getChildren()) {
            if (dataBean.isSelect()) {
              builder.append(",").append(dataBean.getId());
            }
          }
        }
      }
      // Each selected child ID is appended with a leading comma, and then the first comma is
      // dropped. Children 4 and 9 build ",4,9", which gives mTypes "4,9".
      if (builder.length() > 0) {
        mTypes = builder.substring(1);
        tv_serviceType.setText("已选择");
      } else {
        // With no text, the service-type check in the booking fails until types are chosen again.
        tv_serviceType.setText("");
        tv_serviceType.setHint("请选择");
      }
    } else if (resultCode == GlobalData.SELECT_TIME) {
      //选中的时间
      SubscribeBean.SubscribeTimeBean bean = (SubscribeBean.SubscribeTimeBean) data.getSerializableExtra("entryModel");
      if (bean != null) {
        tv_time.setText(bean.getSubscribe_date() + "  " + bean.getSubscribe_startTime() + "-" + bean.getSubscribe_endTime());
        // The slot's ID becomes the value read as the booking time, and it is passed back to the
        // time picker as entryData.
        tv_time.setTag(bean.getId());
      }
    }
  }

  @OnClick({R.id.iv_back, R.id.rl_subsidiary, R.id.rl_time, R.id.rl_serviceType, R.id.tv_reason, R.id.btn_subscribe})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.rl_subsidiary:
        if (mSubDialog != null) {
          mSubDialog.show();
          mSubDialog.setOnWordClickListener(this);
        }
        break;
      case R.id.rl_time:
        Intent intent = new Intent();
        intent.putExtra("id", id);
        // Sends the current slot ID so the time picker can show it; 0 means none has been chosen
        // yet.
        intent.putExtra("entryData", (long) tv_time.getTag());
        intent.putExtra("entryType", type);

        intent.setClass(mContext, SubscribeTimeActivity.class);
        startActivityForResult(intent, GlobalData.SELECT_TIME);
        break;
      case R.id.rl_serviceType:
        // The types come with the detail; after a failed detail request there is nothing to choose.
        if (mBean != null) {
          jumpSelectType();
        }
        break;
      case R.id.tv_reason:
        if (mReasonDialog != null) {
          mReasonDialog.show();
          mReasonDialog.setOnWordClickListener(this);
        }
        break;
      case R.id.btn_subscribe:
        // Mode 0 books through subscribeExhibition; every other entryType books through
        // subscribePro.
        if (type == 0) {
          subscribeExhibition();
        } else {
          subscribePro();
        }
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_subscribe_details;
  }

}
