/*
 * Routing provider at "/provider/lab-rn" that forwards a URL to a dispatcher class. The class is
 * loaded by name through reflection and its two-argument static routerDispatcher method is called.
 * The activity that made the call is then finished. Contexts that are not activities are ignored.
 */
package com.qx.wz.lab.router;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.lab.LabActivity;
import com.qx.wz.lab.router.provider.LabProvider;

import java.lang.reflect.Method;

@Route(path = "/provider/lab-rn")
public class RnLabProviderImpl extends LabProvider {
    public static LabActivity labActivity;
    @Override
    public void routerDispatcher(Context context,final String url) {
        if (context instanceof Activity) {
            final Activity activity =(Activity) context;
            // Before dispatching, any LabActivity stored in the static field is finished and the
            // field is cleared. The static field keeps the reference past a single call.
            if (labActivity != null) {
                labActivity.finish();
                labActivity = null;
            }
            try {
                // The dispatcher is looked up by name at runtime
                Class<?> dispatcher = Class.forName("com.qx.wz.qxwz.biz.schemerouter.Dispatcher");
                Method routerDispatcher = dispatcher.getDeclaredMethod("routerDispatcher",Context.class,String.class);
                if (routerDispatcher != null) {
                    // Passing null as the receiver works only because the target method is static;
                    // a non-static method would throw and be caught below.
                    routerDispatcher.invoke(null,activity,url);
                }
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.finish();
        }
    }
}
