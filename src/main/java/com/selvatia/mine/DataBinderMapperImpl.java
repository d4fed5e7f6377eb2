/*
 * Finds the data-binding class for this module's three bound layouts: me_activity_about,
 * me_activity_feedback and me_frgament_mine. layoutIds translates a layout resource id to a local
 * index from 1 to 3. getDataBinder then checks the root view's tag against the expected string and
 * builds the matching binding implementation. Layouts not in the table return null.
 * collectDependencies lists the mappers of the modules this one relies on, so the runtime can look
 * there instead.
 */
package com.selvatia.mine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.MeActivityAboutBindingImpl;
import unnamed.MeActivityFeedbackBindingImpl;
import unnamed.MeFrgamentMineBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices run from 1 to 3 only. An absent key reads as 0, which getDataBinder treats as
     * a layout of another module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.me_activity_about, 1);
        layoutIds.put(R.layout.me_activity_feedback, 2);
        layoutIds.put(R.layout.me_frgament_mine, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.chad.library.DataBinderMapperImpl());
        list.add(new com.selvatia.common.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localId = layoutIds.get(layoutId);
        if (localId > 0) {
            Object tag = view.getTag();
            // A view inflated without the binding tag cannot be matched, so it fails loudly
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localId == 1) {
                // Each known layout accepts only its own tag with the _0 suffix. A mismatched tag
                // throws IllegalArgumentException naming the layout and the tag received.
                if ("layout/me_activity_about_0".equals(tag)) {
                    return new MeActivityAboutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for me_activity_about is invalid. Received: " + tag);
            } else if (localId == 2) {
                if ("layout/me_activity_feedback_0".equals(tag)) {
                    return new MeActivityFeedbackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for me_activity_feedback is invalid. Received: " + tag);
            } else if (localId != 3) {
                return null;
            } else {
                if ("layout/me_frgament_mine_0".equals(tag)) {
                    return new MeFrgamentMineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for me_frgament_mine is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only an empty array or an unknown layout is quietly skipped. For a known layout the
        // first view must be tagged, and null is returned either way.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No caller looks a layout up by its tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout here declares a variable with a BR id; 0 is the generated "_all".
        return localId == 0 ? "_all" : null;
    }
}
