package com.melmerex.www.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrarex.ricky.uav.show.R;

/**
 * Base of every screen. onCreate sets the layout, binds the views, sets mContext and then calls
 * initData before initView. onDestroy closes the loading dialog and clears the bindings, so the
 * bound fields are null after super.onDestroy().
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Activity mContext;

    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        RMActivityManager.getInstance().addActivity(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        RMActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    /**
     * Runs after the views are bound and before initView.
     */
    protected abstract void initData();

    protected abstract void initView();

    /**
     * Shows the cancelable loading dialog. Calling it while the dialog shows does nothing more.
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show(true, null);
    }

    /**
     * Shows the loading dialog with msg; back does not close it, hideLoadingDialog does.
     */
    protected void showNoCancelLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show(false, msg);
    }

    /**
     * Closes the loading dialog. Does nothing when it does not show, also after the screen is
     * gone.
     */
    protected void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
    }

    /**
     * An image with a line of text below it, for a list's empty view. Every caller passes 0 for x,
     * which is not used.
     */
    protected View getEmptyView(int drawableRes, String text, int x) {
        return inflateEmptyView(this, drawableRes, text);
    }

    /**
     * Starts cls. Callable from any thread: the start is done on the UI thread.
     */
    protected void startActivity(Class<?> cls) {
        runOnUiThread(() -> startActivity(new Intent(this, cls)));
    }

    static View inflateEmptyView(Context context, int drawableRes, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = view.findViewById(R.id.iv_empty_image);
        TextView textView = view.findViewById(R.id.tv_empty_text);
        image.setImageResource(drawableRes);
        textView.setText(text);
        return view;
    }
}
