/*
 * Splits a fragment's view lifecycle into hooks: onCreateView delegates to getLayoutId, and
 * onViewCreated calls the other two.
 */
package com.selvatia.art.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment base: the subclass builds its view, then initUI and initListener run in that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Returns the root view itself, which onCreateView hands to the framework unchanged.
     */
    public abstract View getLayoutId(LayoutInflater inflater, ViewGroup container);

    public abstract void initUI();

    public abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getLayoutId(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The framework calls onViewCreated only for a non-null view, once per new view, so both
        // hooks run again whenever the view is recreated.
        initUI();
        initListener();
    }
}
