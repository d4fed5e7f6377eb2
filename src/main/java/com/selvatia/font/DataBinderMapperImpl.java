/*
 * Resolves the data-binding class for this module's one bound layout, ft_activity_art_sign.
 * layoutIds turns the global layout resource id into a local index. getDataBinder then checks the
 * root view's tag and creates FtActivityArtSignBindingImpl. collectDependencies names the mappers
 * of the modules this one builds on, which the data-binding runtime asks about layouts not found
 * here.
 */
package com.selvatia.font;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.FtActivityArtSignBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so local indices start at 1 and 0 means the
     * layout belongs to another module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.ft_activity_art_sign, 1);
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
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localId != 1) {
                return null;
            } else {
                // The root view of the inflated layout carries this tag. Any other tag on a known
                // layout throws instead of returning null.
                if ("layout/ft_activity_art_sign_0".equals(tag)) {
                    return new FtActivityArtSignBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ft_activity_art_sign is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A known layout whose first view is tagged still yields null, since no array-based
        // binding is built here.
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
