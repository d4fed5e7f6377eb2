/*
 * Registers the two activity routes of group "mine" in ARouter's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selvatia.mine.ui.AboutActivity;
import com.selvatia.mine.ui.FeedbackActivity;
import java.util.Map;

/**
 * Routes of group "mine", in the form arouter-compiler generates.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // MeFragment's rows open this path and /mine/feedback; neither route declares extras.
    atlas.put("/mine/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/mine/about", "mine", null, -1, -2147483648));
    atlas.put("/mine/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/feedback", "mine", null, -1, -2147483648));
  }
}
