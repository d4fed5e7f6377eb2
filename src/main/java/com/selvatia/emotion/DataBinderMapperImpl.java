/*
 * Resolves views inflated from six emotion-module layouts to their generated binding classes. It
 * first maps the layout resource id to a local number from 1 to 6, then matches the view's tag
 * against "layout/<name>_0". Unlike the common module's mapper, collectDependencies here also
 * lists com.selvatia.common's mapper. This lets layouts from that module and from the two
 * libraries be resolved alongside these.
 */
package com.selvatia.emotion;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmActivityEmotionCategoiresBinding;
import unnamed.EmActivityEmotionDetailBinding;
import unnamed.EmActivityEmotionTemplateGenerateBinding;
import unnamed.EmActivityEmotionTemplateListBinding;
import unnamed.EmDialogAddTextBinding;
import unnamed.EmotionsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get yields 0 for missing ids, and 0 is read as
   * a layout this mapper does not own.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(6);

  static {
    layoutIdMap.put(R.layout.em_activity_emotion_categoires, 1);
    layoutIdMap.put(R.layout.em_activity_emotion_detail, 2);
    layoutIdMap.put(R.layout.em_activity_emotion_list, 3);
    layoutIdMap.put(R.layout.em_activity_emotion_template_generate, 4);
    layoutIdMap.put(R.layout.em_activity_emotion_template_list, 5);
    layoutIdMap.put(R.layout.em_dialog_add_text, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.selvatia.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A foreign layout id maps to 0 and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is a hard error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/em_activity_emotion_categoires_0".equals(tag)) {
            return new EmActivityEmotionCategoiresBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for em_activity_emotion_categoires is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/em_activity_emotion_detail_0".equals(tag)) {
            return new EmActivityEmotionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for em_activity_emotion_detail is invalid. Received: " + tag);
        }
        case  3: {
          // The em_activity_emotion_list layout is bound by EmotionsBinding, whose name does not
          // follow the layout name as the other cases do.
          if("layout/em_activity_emotion_list_0".equals(tag)) {
            return new EmotionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for em_activity_emotion_list is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/em_activity_emotion_template_generate_0".equals(tag)) {
            return new EmActivityEmotionTemplateGenerateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for em_activity_emotion_template_generate is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/em_activity_emotion_template_list_0".equals(tag)) {
            return new EmActivityEmotionTemplateListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for em_activity_emotion_template_list is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/em_dialog_add_text_0".equals(tag)) {
            return new EmDialogAddTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for em_dialog_add_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutIdMap, since every known number either returns a binding
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the six layouts is handled as multi-root, so apart from the tag check on the first
    // view this always returns null. A null or empty array returns null before any lookup.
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
