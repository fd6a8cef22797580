/*
 * Sets up the debug tooling in one call: Choreographer-based frame sampling, log saving, an
 * exception handler, and a looping Lottie animation in a floating window. Tapping the animation
 * opens LabActivity. The window is limited to the activity classes passed in, and a state listener
 * clamps its vertical drag position. QXLab keeps no state of its own, and the listener reaches the
 * window again through FloatWindow.get().
 */
package com.qx.wz.lab;

import android.app.Application;
import android.view.Choreographer;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.qx.wz.lab.exceptionHandler.ExceptionHandler;
import com.qx.wz.lab.fps.FpsFrameCallback;
import com.qx.wz.lab.logsave.WzLogSaveFactory;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.ViewStateListener;

public class QXLab {

    /**
     * 供其他模块初始化QXLab
     * @param application 使用的application
     * @param clazz 需要出现悬浮窗的Activity的Class对象
     */
    public static void init(Application application, Class<?>... clazz) {
        // Posted for the next frame only, carrying the start time in nanoseconds. Any later frames
        // depend on FpsFrameCallback reposting itself.
        Choreographer.getInstance().postFrameCallback(new FpsFrameCallback(System.nanoTime()));
        WzLogSaveFactory.initial("QXWZAPP");
        ExceptionHandler.getInstance(Static.DEBUG).init();

        // 添加动画悬浮窗
        LottieAnimationView lottieAnimationView = new LottieAnimationView(application);
        lottieAnimationView.setAnimation("funky_chicken.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        // The icon is square and sized by integer division. A 1080 px wide screen gives 154 px,
        // placed at x = 1080 - 154 = 926 so its right edge meets the screen edge.
        final int width =  (ScreenUtil.getScreenWidth() / 7);
        final int height = width;
        // The filter receives the caller's activity classes, and snap moves use a 500 ms bounce
        // animation.
        FloatWindow
                .with(application)
                .setView(lottieAnimationView)
                .setWidth(width)
                .setHeight(height)
                .setX(ScreenUtil.getScreenWidth() - width)
                .setY(1, 0.3f)
                .setMoveType(3, 0, 0)
                .setMoveStyle(500, new BounceInterpolator())
                .setFilter(true, clazz)
                .setDesktopShow(false)
                .setViewStateListener(new ViewStateListener() {
                    @Override
                    public void onPositionUpdate(int x, int y) {
                        // y below 0 is set to 0. y past screen height minus icon height minus 30
                        // dp is pulled back to that bound. For example, with a 1920 px screen, a
                        // 154 px icon and 90 px for 30 dp, y 1800 becomes 1676.
                        int botomDragLimit = (int) ScreenUtil.dp2Px(application, 30);
                        int topDragLimit = 0;
                        boolean isOnLimit = false;
                        if (y < topDragLimit) {
                            y = 0;
                            isOnLimit = true;
                        } else if (y > ScreenUtil.getScreenHeight() - height - botomDragLimit) {
                            y = ScreenUtil.getScreenHeight() - height - botomDragLimit;
                            isOnLimit = true;
                        }
                        // updateY runs only when clamping happened, so ordinary drags are not
                        // written back on every update.
                        if (isOnLimit) {
                            FloatWindow.get().updateY(y);
                        }
                    }
                    @Override
                    public void onShow() {}

                    @Override
                    public void onHide() {}

                    @Override
                    public void onDismiss() {}

                    @Override
                    public void onMoveAnimStart() {}

                    @Override
                    public void onMoveAnimEnd() {}

                    @Override
                    public void onBackToDesktop() {}
                })
                .build();
        // The listener is set after build, on the same view the window displays.
        lottieAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                IntentUtil.startActivity(LabActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

}
