/*
 * Connects ProductServiceTypeActivity's RecyclerView field and its click method to the views. The
 * constructor looks up the required views in source, which is the window's decor view when only
 * the activity is passed. It assigns the list into mRecyclerView and attaches debouncing listeners
 * on iv_back and btn_confirm that forward clicks to target.onClick. unbind clears the field and
 * both listeners and nulls target, so calling it twice throws IllegalStateException.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class ProductServiceTypeActivity_ViewBinding implements Unbinder {
  private ProductServiceTypeActivity target;

  private View ivBackView;

  private View btnConfirmView;

  public ProductServiceTypeActivity_ViewBinding(ProductServiceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductServiceTypeActivity_ViewBinding(final ProductServiceTypeActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the recyclerView id is absent or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils
        .findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept only so unbind can remove the listener, since the activity has no field for it.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target serves as the bound flag and is cleared before anything else.
    ProductServiceTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
