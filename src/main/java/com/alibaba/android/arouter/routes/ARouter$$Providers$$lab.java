/*
 * Supplies an ARouter provider group whose loadInto adds no provider routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$lab implements IProviderGroup{
   /**
    * The body is empty, so the passed map is returned to the caller unchanged.
    */
   @Override
   public void loadInto(Map<String, RouteMeta> providers) {
   
  }
}
