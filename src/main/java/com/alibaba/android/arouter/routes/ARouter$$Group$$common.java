/*
 * Puts the one route of group "common" into the atlas ARouter passes in, keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selvatia.common.service.ServiceActivity;
import java.util.Map;

/**
 * Routes of group "common", in the form arouter-compiler generates.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Opens ServiceActivity and declares a single extra, params, through a double-brace anonymous
    // HashMap.
    atlas.put("/common/service", RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/common/service", "common", new java.util.HashMap<String, Integer>(){{put("params", 3); }}, -1, -2147483648));
  }
}
