/*
 * Adds the five activity routes of group "emotion" to ARouter's atlas. Each key equals the path
 * stored in its RouteMeta, and every route carries the same trailing -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selvatia.emotion.ui.EmotionCategoryActivity;
import com.selvatia.emotion.ui.EmotionDetailActivity;
import com.selvatia.emotion.ui.EmotionListActivity;
import com.selvatia.emotion.ui.EmotionTemplateGenerateActivity;
import com.selvatia.emotion.ui.EmotionTemplateListActivity;
import java.util.Map;

/**
 * Routes of group "emotion", in the form arouter-compiler generates.
 */
public class ARouter$$Group$$emotion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so the params map is null; the same holds for the template list
    // route.
    atlas.put("/emotion/categories", RouteMeta.build(RouteType.ACTIVITY, EmotionCategoryActivity.class, "/emotion/categories", "emotion", null, -1, -2147483648));
    // This route and the two below that declare params lead to activities whose injectors read
    // params with getStringExtra.
    atlas.put("/emotion/detail", RouteMeta.build(RouteType.ACTIVITY, EmotionDetailActivity.class, "/emotion/detail", "emotion", new java.util.HashMap<String, Integer>(){{put("params", 8); }}, -1, -2147483648));
    atlas.put("/emotion/list", RouteMeta.build(RouteType.ACTIVITY, EmotionListActivity.class, "/emotion/list", "emotion", new java.util.HashMap<String, Integer>(){{put("params", 8); }}, -1, -2147483648));
    atlas.put("/emotion/template/detail", RouteMeta.build(RouteType.ACTIVITY, EmotionTemplateGenerateActivity.class, "/emotion/template/detail", "emotion", new java.util.HashMap<String, Integer>(){{put("params", 8); }}, -1, -2147483648));
    atlas.put("/emotion/template/list", RouteMeta.build(RouteType.ACTIVITY, EmotionTemplateListActivity.class, "/emotion/template/list", "emotion", null, -1, -2147483648));
  }
}
