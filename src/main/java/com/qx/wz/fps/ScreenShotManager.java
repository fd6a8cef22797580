/*
 * Captures a view's drawing cache as a JPEG under external storage and records one ScreenShotBean
 * per context class in a static map that all instances share. doSave builds the bean, then posts
 * the capture to a Handler. The posted task takes the cache, writes the file, frees the cache, and
 * only then stores the bean. The static helpers list the recorded beans or drop one by value.
 */
package com.qx.wz.fps;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.qx.wz.utils.ObjectUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ScreenShotManager {
    private Context mContext;
    private View mView;
    private Handler mHandler;
    private long mFrameTimeNanos;
    /**
     * Keyed by the context's simple class name, so each class keeps at most one screenshot until
     * its entry is removed.
     */
    public static HashMap<String, ScreenShotBean> screenShotMaps = new HashMap<>();

    public ScreenShotManager(Context context, View view, long frameTimeNanos) {
        this.mContext = context;
        this.mView = view;
        this.mFrameTimeNanos = frameTimeNanos;
    }

    public void doSave() {
        // Nothing happens unless ObjectUtil.nonNull accepts both the context and the view.
        if (!ObjectUtil.nonNull(mContext) || !ObjectUtil.nonNull(mView)) {
            return;
        }
        final String className = mContext.getClass().getSimpleName();
        // Skips classes that already have a finished capture. The key is added only when the
        // posted task completes.
        if (screenShotMaps.containsKey(className)) {
            return;
        }
        // A Handler created without arguments binds to the calling thread's Looper, so doSave must
        // run on a thread that has one, such as the main thread.
        mHandler = new Handler();
        // The folder is the external storage root plus the package name. For a context class
        // MainActivity, the file ends up as <root>/<package>/MainActivity.jpg.
        final String picPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/" + mContext.getPackageName();
        final String picFileName = className + ".jpg";
        final ScreenShotBean bean = new ScreenShotBean();
        bean.setClassName(className);
        bean.setPicName(picFileName);
        bean.setPicPath(picPath + "/" + picFileName);
        bean.setTime(System.currentTimeMillis());
        bean.setFrameTimeNanos(mFrameTimeNanos);
        // The cache is enabled and built before posting so that getDrawingCache in the task
        // returns the rendered view. destroyDrawingCache frees it afterwards.
        mView.setDrawingCacheEnabled(true);
        mView.buildDrawingCache();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                StringBuffer stringBuffer = new StringBuffer();
                // This trace comes from the Handler's thread while it runs the posted task, not
                // from the code that called doSave.
                StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                for (StackTraceElement ste : elements) {
                    stringBuffer.append(ste.toString() + "\n");
                }
                bean.setStackTrace(stringBuffer.toString());
                Bitmap drawingCache = mView.getDrawingCache();
                savePicture(drawingCache, picPath, picFileName);
                mView.destroyDrawingCache();
                // Recorded even when the bitmap was null and no file was written.
                screenShotMaps.put(className, bean);
            }
        });
    }

    private
    void savePicture(Bitmap bm, String filePath, String pictureName) {
        if (bm == null) {
            return;
        }
        File foder = new File(filePath);
        if (!foder.exists()) {
            foder.mkdirs();
        }
        File myCaptureFile = new File(foder, pictureName);
        try {
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(myCaptureFile));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                // The close in finally releases the file handle even when compress or flush
                // throws.
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the map's values into a new list whose order follows the HashMap's iteration, which
     * is not insertion order.
     */
    public static ArrayList<ScreenShotBean> getScreenShotLists(){
        ArrayList<ScreenShotBean> lists = new ArrayList<>();
        for(Object key : screenShotMaps.keySet()){
            String keyStr = key.toString();
            ScreenShotBean bean = screenShotMaps.get(keyStr);
            lists.add(bean);
        }
        return lists;
    }

    /**
     * Removes the first value that equals the bean. ScreenShotBean does not override equals, so
     * only the same instance matches. The method returns true whether or not anything was removed.
     */
    public static boolean removeElement(ScreenShotBean bean){
        if(screenShotMaps !=null && screenShotMaps.size() > 0){
            // 按值移除，map 的键是类名
            screenShotMaps.values().remove(bean);
        }
        return true;
    }

    @Deprecated
    StringBuffer stringBuffer = new StringBuffer();

    @Deprecated
    private
    void getTrack(){
        // Appends the stack of every thread except the current one to the shared stringBuffer
        // field, one frame per line.
        Iterator iterator;
        Map<?, StackTraceElement[]> map = Thread.getAllStackTraces();
        Set set = map.entrySet();
        iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Thread thread = (Thread) entry.getKey();
            StackTraceElement element[] = (StackTraceElement[]) entry.getValue();
            if (thread.equals(Thread.currentThread())) {
                continue;
            }
            for (StackTraceElement stackTraceElement : element) {
                stringBuffer.append(stackTraceElement.toString() + "\n");
            }
        }
    }
}
