/*
 * Registers group "font" with a single route to ArtSignActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selvatia.font.ArtSignActivity;
import java.util.Map;

/**
 * Routes of group "font", in the form arouter-compiler generates.
 */
public class ARouter$$Group$$font implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so the params map is null.
    atlas.put("/font/artSign", RouteMeta.build(RouteType.ACTIVITY, ArtSignActivity.class, "/font/artsign", "font", null, -1, -2147483648));
  }
}
