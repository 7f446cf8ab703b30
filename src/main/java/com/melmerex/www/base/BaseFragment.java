package com.melmerex.www.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments. The layout is inflated once into mRootView, which stays after
 * onDestroyView and is handed back when the view is made again. Each onCreateView binds the views
 * and calls initData before initView, so both may run more than once.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity, set in onAttach.
     */
    protected Activity activity;
    protected View mRootView;

    private Unbinder mUnbinder;

    public BaseFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        mUnbinder = ButterKnife.bind(this, mRootView);
        initData();
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    /**
     * Runs after the views are bound and before initView.
     */
    public abstract void initData();

    public abstract void initView();

    /**
     * True when there is no host activity or it is finishing or destroyed.
     */
    protected boolean isActivityFinished() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Shows the loading dialog of the host screen, so the fragments of one screen share one
     * dialog. Every host is a BaseActivity.
     */
    protected void showLoadingDialog() {
        ((BaseActivity) activity).showLoadingDialog();
    }

    /**
     * Closes the loading dialog; does nothing when it does not show.
     */
    protected void hideLoadingDialog() {
        ((BaseActivity) activity).hideLoadingDialog();
    }

    /**
     * An image with a line of text below it, for a list's empty view. Every caller passes 0 for x,
     * which is not used.
     */
    protected View getEmptyView(int drawableRes, String text, int x) {
        return BaseActivity.inflateEmptyView(activity, drawableRes, text);
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }
}
