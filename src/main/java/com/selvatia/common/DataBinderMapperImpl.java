/*
 * Turns an inflated view from one of four layouts in this module into its generated binding class.
 * A layout resource id is first mapped to a local number from 1 to 4. The view's root tag is then
 * checked against the expected "layout/<name>_0" string before the binding is constructed.
 * collectDependencies returns the mappers of the libraries this module uses, so their layouts can
 * be resolved too.
 */
package com.selvatia.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonActivityServiceBinding;
import unnamed.CommonDialogPolicyBinding;
import unnamed.CommonToolbarItemBinding;
import unnamed.DialogAdShowBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout resource id to local number. Numbering starts at 1 because SparseIntArray.get
   * returns 0 for an absent key, and the lookups below read 0 as a layout this mapper does not
   * own.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(R.layout.common_activity_service, 1);
    layoutIdMap.put(R.layout.common_dialog_policy, 2);
    layoutIdMap.put(R.layout.common_toolbar_item, 3);
    layoutIdMap.put(R.layout.dialog_ad_show, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // An id not in the map gives 0 here, so the method returns null and the layout must be
    // resolved by a different mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the _0 tag is accepted; any other tag on a known layout throws instead of
          // returning null.
          if("layout/common_activity_service_0".equals(tag)) {
            return new CommonActivityServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_service is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/common_dialog_policy_0".equals(tag)) {
            return new CommonDialogPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_policy is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/common_toolbar_item_0".equals(tag)) {
            return new CommonToolbarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_toolbar_item is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/dialog_ad_show_0".equals(tag)) {
            return new DialogAdShowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_show is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the four layouts is handled as multi-root here, so after checking that the first
    // view has a tag this always returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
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
