/*
 * Base for the app's fragments. onCreateView inflates the subclass layout without attaching it to
 * the container, binds views with ButterKnife, applies screen scaling, and then calls initData
 * before initView. The binding is released again in onDestroyView.
 */
package com.syrator.scanning.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yatoooon.screenadaptation.ScreenAdapterTools;

public abstract class BaseFragment extends Fragment {

    public abstract int initLayout();

    public abstract void initData();

    public abstract void initView();


    private View rootView;
    /**
     * Holds the ButterKnife binding; it is null when no layout was inflated, which is why
     * onDestroyView checks it.
     */
    private Unbinder contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When initLayout returns 0, nothing is inflated or bound and rootView is returned
        // unchanged, which is null on first creation, so the fragment has no view.
        if(initLayout() != 0){
            rootView = inflater.inflate(initLayout(), container, false);
            //butterknife
            contentView = ButterKnife.bind(this, rootView);
            ScreenAdapterTools.getInstance().loadView(rootView);//加载Fragment界面
        }
        //初始化网络数据请求
        initData();

        //初始化UI界面
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views with the view hierarchy; the fragment itself may live on.
        if (contentView != null) {
            contentView.unbind();
        }
    }
}
