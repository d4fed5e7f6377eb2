/*
 * Resolves data-binding classes for this module's seven layouts. INTERNAL_LAYOUT_ID_LOOKUP turns a
 * layout resource id into a small local constant from 1 to 7. The single-view getDataBinder
 * switches on that constant and checks the view's tag against the expected "layout/<name>_0"
 * string. On a match it builds the binding class for that layout. Ids not in the table give null,
 * and the view-array overload never builds a binding.
 */
package com.garreza.font;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityFontMoreBindingImpl;
import unnamed.ActivityFontsDetailsBindingImpl;
import unnamed.ActivityMainBindingImpl;
import unnamed.ActivitySplashBindingImpl;
import unnamed.FragmentEmojiBindingImpl;
import unnamed.FragmentFontsBindingImpl;
import unnamed.FragmentFontsDetailsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFONTMORE = 1;

  private static final int LAYOUT_ACTIVITYFONTSDETAILS = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_FRAGMENTEMOJI = 5;

  private static final int LAYOUT_FRAGMENTFONTS = 6;

  private static final int LAYOUT_FRAGMENTFONTSDETAILS = 7;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not one of this module's. The capacity of 7 matches the seven entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each layout is mapped exactly once. Adding a layout needs a new constant, an entry here and
    // a case in the switch of the single-view getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_font_more, LAYOUT_ACTIVITYFONTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_fonts_details, LAYOUT_ACTIVITYFONTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_emoji, LAYOUT_FRAGMENTEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_fonts, LAYOUT_FRAGMENTFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_fonts_details, LAYOUT_FRAGMENTFONTSDETAILS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.selvatia.common.DataBinderMapperImpl());
    result.add(new com.selvatia.emotion.DataBinderMapperImpl());
    result.add(new com.selvatia.font.DataBinderMapperImpl());
    result.add(new com.selvatia.mine.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId gives 0, which fails the test below, so the method falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws rather than returning null, because by now the layout id is known to
      // belong to this table.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFONTMORE: {
          // For example, R.layout.app_activity_main looks up to 3, and its view's tag must equal
          // "layout/app_activity_main_0". Any other non-null tag throws an
          // IllegalArgumentException that includes the received tag.
          if ("layout/app_activity_font_more_0".equals(tag)) {
            return new ActivityFontMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_font_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFONTSDETAILS: {
          if ("layout/app_activity_fonts_details_0".equals(tag)) {
            return new ActivityFontsDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_fonts_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/app_activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/app_activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOJI: {
          if ("layout/app_fragment_emoji_0".equals(tag)) {
            return new FragmentEmojiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTS: {
          if ("layout/app_fragment_fonts_0".equals(tag)) {
            return new FragmentFontsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTSDETAILS: {
          if ("layout/app_fragment_fonts_details_0".equals(tag)) {
            return new FragmentFontsDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_fonts_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout, a null tag throws, and any
      // non-null tag still leads to a null return.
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
