/*
 * Shows a swipeable gallery of image URLs passed in the intent, starting at a chosen index and
 * keeping a "current/total" counter in step. initData reads the list, builds one zoomable
 * PhotoView per URL, loads each through Glide and hands the views to a ViewPager adapter. initView
 * registers this activity as the page listener, so onPageSelected refreshes the counter on each
 * swipe. The back view finishes the activity.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zenrarex.ricky.uav.show.R;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreviewPictureActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

  @BindView(R.id.previewPicture_count)
  TextView tv_count;
  @BindView(R.id.previewPicture_viewPager)
  ViewPager viewPager;
  private List<String> picList;

  @Override
  protected void initData() {
    // Unchecked cast: senders such as TechnologyDetailsActivity put a Serializable list of URL
    // strings under "entryModel"; a missing "clickPosition" falls back to the first picture.
    picList = (List<String>) getIntent().getSerializableExtra("entryModel");
    int clickPosition = getIntent().getIntExtra("clickPosition", 0);
    // Without a list no pages are built and the counter keeps its layout text.
    if (picList != null) {
      List<View> list = new ArrayList<>();
      // The counter is 1-based: clickPosition 2 with 3 pictures shows "3/3".
      tv_count.setText((clickPosition + 1) + "/" + picList.size());
      // One params object is shared by every photo view.
      ViewPager.LayoutParams params = new ViewPager.LayoutParams();
      for (int i = 0; i < picList.size(); i++) {
        PhotoView photoView = new PhotoView(mContext);
        photoView.setLayoutParams(params);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        list.add(photoView);
        // Glide refuses to start loads tied to a destroyed activity, so loads are skipped once the
        // screen is finishing or gone.
        if (!isFinishing() && !isDestroyed())
          Glide.with(mContext).load(picList.get(i)).into(photoView);
      }
      viewPager.setAdapter(new BaseViewPagerAdapter(list));
      // Must follow setAdapter; before an adapter exists there are no pages to move to.
      viewPager.setCurrentItem(clickPosition);
    }
  }

  @Override
  protected void initView() {
    viewPager.setOnPageChangeListener(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_preview_picture;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // position is 0-based, so the first of five pages shows "1/5".
    tv_count.setText((position + 1) + "/" + picList.size());
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @OnClick({R.id.previewPicture_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.previewPicture_back:
        finish();
        break;
    }
  }


}
