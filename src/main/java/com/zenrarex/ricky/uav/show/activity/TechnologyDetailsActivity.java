/*
 * Displays one technology post fetched by id: author, date, title, HTML body, up to three
 * thumbnails, counts, like and collect state, and comments. initData reads the id and requests the
 * detail; each successful response is stored in mBean and the whole screen is redrawn by updateUI.
 * Like and collect call the server, update mBean and broadcast the new state for other screens,
 * while posting a comment clears the editor and refetches the detail. While the soft keyboard is
 * visible the scroll content is hidden and the comment editor shown. Liking, collecting and
 * opening the editor each first require a logged-in user.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.adapter.TechnologyCommentAdapter;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.CtrlBean;
import com.zenrarex.ricky.uav.show.model.TechnologyDetailBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.StringTools;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.zenrarex.ricky.uav.show.weight.scrollviewwithlistener.ScrollViewWithListener;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.KeyboardUtils;
import com.melmerex.www.utils.RMToastUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class TechnologyDetailsActivity extends BaseActivity {

  @BindView(R.id.ed_comment)
  EditText ed_comment;
  @BindView(R.id.iv_collect)
  ImageView iv_collect;
  @BindView(R.id.iv_like)
  ImageView iv_like;
  @BindView(R.id.iv_logo)
  ImageView iv_logo;
  @BindView(R.id.iv_pic_1)
  ImageView iv_pic_1;
  @BindView(R.id.iv_pic_2)
  ImageView iv_pic_2;
  @BindView(R.id.iv_pic_3)
  ImageView iv_pic_3;
  @BindView(R.id.ll_comment)
  LinearLayout ll_comment;
  @BindView(R.id.scrollView)
  ScrollViewWithListener mScrollView;
  @BindView(R.id.rcv_comment)
  RecyclerView rcv_comment;
  @BindView(R.id.rl_bottom)
  RelativeLayout rl_bottom;
  @BindView(R.id.rl_edit)
  RelativeLayout rl_edit;
  @BindView(R.id.rl_pic)
  RelativeLayout rl_pic;
  @BindView(R.id.tv_commentCount)
  TextView tv_commentCount;
  @BindView(R.id.tv_content)
  TextView tv_content;
  @BindView(R.id.tv_date)
  TextView tv_date;
  @BindView(R.id.tv_likeCount)
  TextView tv_likeCount;
  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.tv_title)
  TextView tv_title;
  /**
   * Post id from the intent, 0 when absent; every request and broadcast here uses it.
   */
  private long id;
  private TechnologyCommentAdapter mAdapter;
  /**
   * Null until the first detail request succeeds; updateUI reads it without a check, so it runs
   * only after mBean is set.
   */
  private TechnologyDetailBean mBean;

  @Override
  protected void initData() {
    id = getIntent().getLongExtra("id", 0);
    getTechnologyDetails();
  }

  @Override
  protected void initView() {
    mAdapter = new TechnologyCommentAdapter(TechnologyDetailsActivity.this);
    rcv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    // Nested scrolling is off so the comment list scrolls with the outer scroll view instead of on
    // its own.
    rcv_comment.setNestedScrollingEnabled(false);
    rcv_comment.setHasFixedSize(true);
    rcv_comment.setAdapter(mAdapter);
    // Keyboard shown swaps the whole content for the edit bar; keyboard hidden swaps back.
    KeyboardVisibilityEvent.setEventListener(TechnologyDetailsActivity.this, isVisible -> {
      if (isVisible) {
        mScrollView.setVisibility(View.GONE);
        rl_edit.setVisibility(View.VISIBLE);
      } else {
        mScrollView.setVisibility(View.VISIBLE);
        rl_edit.setVisibility(View.GONE);
      }

    });

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // A keyboard still open when the screen is destroyed is toggled closed so it does not linger.
    if (KeyboardUtils.isSoftInputVisible(this)) {
      KeyboardUtils.toggleSoftInput(this, ed_comment);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_technology_details;
  }

  /**
   * 获取高新科技详情
   */
  private void getTechnologyDetails() {
    // Errors are ignored, so a failed load leaves the previous content, or the unfilled layout on
    // first load.
    InfoDataObtainer.getTechnologyDetails(mContext, id, UserEntry.getUserToken())
        .subscribe(new RMObserver<TechnologyDetailBean>() {
          @Override
          public void onSuccess(TechnologyDetailBean bean) {
            mBean = bean;
            updateUI();
          }

          @Override
          protected void onError(ApiException e) {
          }
        });

  }

  /**
   * 发布评论
   */
  private void releaseComment() {
    String content = ed_comment.getText().toString();
    // Empty text sends nothing; whitespace-only text still passes, since isEmpty checks length
    // only.
    if (TextUtils.isEmpty(content)) {
      return;
    }
    InfoDataObtainer.releaseTechnologyComment(mContext, id, 0, content).subscribe(new RMObserver<String>() {
      @Override
      public void onSuccess(String o) {
        RMToastUtils.showToast("评论成功");
        if (KeyboardUtils.isSoftInputVisible(TechnologyDetailsActivity.this)) {
          KeyboardUtils.toggleSoftInput(TechnologyDetailsActivity.this, ed_comment);
        }
        ed_comment.setText("");
        // Refetching, rather than inserting locally, takes the new comment list and count from the
        // server.
        getTechnologyDetails();
      }

      @Override
      protected void onError(ApiException e) {
      }
    });

  }

  /**
   * 点赞
   */
  private void clickLike() {
    InfoDataObtainer.technologyLike(mContext, id, UserEntry.getUserToken()).subscribe(new RMObserver<CtrlBean>() {
      @Override
      public void onSuccess(CtrlBean bean) {
        // Status 0 means the post is now liked, anything else unliked; mBean.isLike mirrors this
        // as 1 or 0.
        if (bean.getStatus() == 0) {
          RMToastUtils.showToast("点赞成功");
        } else {
          RMToastUtils.showToast("取消点赞成功");
        }
        // Before the detail has loaded (or after it failed) there is no shown state to update.
        if (mBean != null) {
          mBean.setIsLike(bean.getStatus() == 0 ? 1 : 0);
          // Only the icon changes here; mBean's like count is untouched, so the number shown
          // updates on the next fetch.
          updateUI();
        }
        Intent intent = new Intent();
        intent.putExtra("id", id);
        // The "likeCount" extra holds a flag, 1 for liked and 0 for unliked, not a count; "id"
        // identifies the post.
        intent.putExtra("likeCount", bean.getStatus() == 0 ? 1 : 0);
        intent.setAction("action.click.technology.like");
        sendBroadcast(intent);

      }

      @Override
      protected void onError(ApiException e) {
      }
    });
  }


  /**
   * 收藏
   */
  private void clickCollect() {
    InfoDataObtainer.technologyCollect(mContext, id, UserEntry.getUserToken()).subscribe(new RMObserver<CtrlBean>() {
      @Override
      public void onSuccess(CtrlBean bean) {
        if (bean.getStatus() == 0) {
          RMToastUtils.showToast("收藏成功");
        } else {
          RMToastUtils.showToast("取消收藏成功");
        }
        if (mBean != null) {
          // Status 0 means now collected; mBean.isCollect becomes 1, otherwise 0.
          mBean.setIsCollect(bean.getStatus() == 0 ? 1 : 0);
          updateUI();
        }
        Intent intent = new Intent();
        intent.putExtra("id", id);
        // The collect broadcast reuses the "likeCount" key, holding 1 for collected and 0
        // otherwise.
        intent.putExtra("likeCount", bean.getStatus() == 0 ? 1 : 0);
        intent.setAction("action.jump.technology.collect");
        sendBroadcast(intent);
      }

      @Override
      protected void onError(ApiException e) {
      }
    });

  }


  /**
   * 更新UI
   */
  private void updateUI() {
    // Server paths are relative and get URL_ROOT prepended; a failed load shows the default
    // avatar.
    Glide.with(mContext)
        .load(HttpUrls.URL_ROOT + mBean.getUser().getAvatar())
        .apply(new RequestOptions().error(R.drawable.icon_default_avatar))
        .into(iv_logo);
    tv_name.setText(StringTools.formatNickName(mBean.getUser().getUserName()));
    // createTime is read as epoch milliseconds and formatted in the device's time zone.
    tv_date.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(mBean.getCreateTime())));
    tv_title.setText(mBean.getTitle());
    // The body is HTML, so its tags render as styled text rather than showing literally.
    tv_content.setText(Html.fromHtml(mBean.getContent()));
    if (mBean.getPicList() == null || mBean.getPicList().isEmpty()) {
      rl_pic.setVisibility(View.GONE);
    } else {
      // Every picture's full URL is collected, even past the third, so the preview can swipe
      // through all of them.
      final List<String> picList = new ArrayList<>();
      rl_pic.setVisibility(View.VISIBLE);
      for (int i = 0; i < mBean.getPicList().size(); i++) {
        picList.add(HttpUrls.URL_ROOT + mBean.getPicList().get(i).getPath());
        // Only indices 0 to 2 fill a thumbnail; later ones drop through. Each thumbnail opens the
        // preview at its own index, e.g. tapping iv_pic_2 starts at 1, shown as "2/N".
        switch (i) {
          case 0:
            Glide.with(mContext)
                .load(HttpUrls.URL_ROOT + mBean.getPicList().get(i).getPath())
                .apply(new RequestOptions().error(R.drawable.icon_default_avatar))
                .into(iv_pic_1);
            iv_pic_1.setOnClickListener(view -> {
              Intent intent = new Intent();
              intent.putExtra("entryModel", (Serializable) picList);
              intent.putExtra("clickPosition", 0);
              intent.setClass(mContext, PreviewPictureActivity.class);
              startActivity(intent);
            });
            break;
          case 1:
            Glide.with(mContext)
                .load(HttpUrls.URL_ROOT + mBean.getPicList().get(i).getPath())
                .apply(new RequestOptions().error(R.drawable.icon_default_avatar))
                .into(iv_pic_2);
            iv_pic_2.setOnClickListener(view -> {
              Intent intent = new Intent();
              intent.putExtra("entryModel", (Serializable) picList);
              intent.putExtra("clickPosition", 1);
              intent.setClass(mContext, PreviewPictureActivity.class);
              startActivity(intent);
            });
            break;
          case 2:
            Glide.with(mContext)
                .load(HttpUrls.URL_ROOT + mBean.getPicList().get(i).getPath())
                .apply(new RequestOptions().error(R.drawable.icon_default_avatar))
                .into(iv_pic_3);
            iv_pic_3.setOnClickListener(view -> {
              Intent intent = new Intent();
              intent.putExtra("entryModel", (Serializable) picList);
              intent.putExtra("clickPosition", 2);
              intent.setClass(mContext, PreviewPictureActivity.class);
              startActivity(intent);
            });
            break;
        }
      }


    }
    tv_commentCount.setText("评论 " + mBean.getCommentCount());
    tv_likeCount.setText(mBean.getLikeCount() + "赞");
    // The counts row is hidden only when comments and likes are both zero.
    if (mBean.getCommentCount() == 0 && mBean.getLikeCount() == 0) {
      ll_comment.setVisibility(View.GONE);
    } else {
      ll_comment.setVisibility(View.VISIBLE);
    }
    // 0 shows the outline icon; any other value shows the filled one.
    if (mBean.getIsLike() == 0) {
      iv_like.setImageResource(R.drawable.icon_exchange_like_1);
    } else {
      iv_like.setImageResource(R.drawable.icon_exchange_like_2);
    }
    if (mBean.getIsCollect() == 0) {
      iv_collect.setImageResource(R.drawable.icon_exchange_collect_1);
    } else {
      iv_collect.setImageResource(R.drawable.icon_exchange_collect_2);
    }
    // Each redraw replaces the adapter's comments with the bean's list.
    mAdapter.setNewData(mBean.getCommentList());
  }

  @OnClick({R.id.iv_back, R.id.iv_like, R.id.iv_collect, R.id.rl_search, R.id.rl_input, R.id.rl_release})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.iv_like:
        // Without login the user is sent to the login screen and the action stops.
        if (!UserEntry.isUserLogin()) {
          startActivity(LoginSelectActivity.class);
          RMToastUtils.showToast("请先登录");
          break;
        }
        clickLike();
        break;
      case R.id.iv_collect:
        if (!UserEntry.isUserLogin()) {
          startActivity(LoginSelectActivity.class);
          RMToastUtils.showToast("请先登录");
          break;
        }
        clickCollect();
        break;
      case R.id.rl_search:
        startActivity(HomeSearchActivity.class);
        break;
      case R.id.rl_input:
        if (!UserEntry.isUserLogin()) {
          startActivity(LoginSelectActivity.class);
          RMToastUtils.showToast("请先登录");
          break;
        }
        // Opens the keyboard on ed_comment, which makes the keyboard listener show the edit bar.
        KeyboardUtils.toggleSoftInput(TechnologyDetailsActivity.this, ed_comment);
        break;
      case R.id.rl_release:
        releaseComment();
        break;
    }
  }
}
