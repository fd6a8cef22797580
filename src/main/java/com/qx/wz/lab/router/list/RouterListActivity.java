/*
 * Builds a browsable list of app routes. getRouterList loads a generated class by reflection for
 * each module name, parses the JSON string that class returns into RouteDoc entries, and keeps
 * only entries of type "activity" in docList. onCreate hands that same list instance to
 * RouterListAdapter, so the click handlers can index docList directly by list position. A tap
 * opens RouterExactFragmentDialog with the chosen RouteDoc as an argument. A long press resolves
 * the LabProvider registered at "/provider/lab" and dispatches the route's URL built by
 * RouterUtil.
 */
package com.qx.wz.lab.router.list;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.lab.R;
import com.qx.wz.lab.router.RouteDoc;
import com.qx.wz.lab.router.RouterExactFragmentDialog;
import com.qx.wz.lab.router.RouterFragmentDialog;
import com.qx.wz.lab.router.provider.LabProvider;
import com.qx.wz.lab.router.util.RouterUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.http.Field;

/**
 * 路由列表
 */
public class RouterListActivity extends BaseActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {

    private ListView mListView;
    private TextView mTitle,mRight;
    /**
     * Filled by getRouterList and given to the adapter as the same object. Click positions from
     * the ListView are used as indexes into it, so rows and entries stay aligned only while both
     * refer to this one list.
     */
    private List<RouteDoc> docList=new ArrayList<>();
    //模块名
    private  String[] modules= new String[]{"qxwz","ftp"};
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_router_list);
        mTitle = (TextView) findViewById(R.id.tv_center);
        mTitle.setText("路由列表");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mRight = (TextView) findViewById(R.id.tv_right);
        // The right title button opens RouterFragmentDialog, which is separate from the routes
        // listed here.
        mRight.setText("其他路由");
        mRight.setVisibility(View.VISIBLE);
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                new RouterFragmentDialog().show(
                        ((FragmentActivity) mContext).getSupportFragmentManager(),
                        RouterFragmentDialog.class.getName());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //动态加载RouterList类，并取出其中数据
        List<RouteDoc> routerList = getRouterList();
        mListView = (ListView) findViewById(R.id.lv_list);
        Log.e("list size : ", "size = " + routerList.size());
        // routerList is docList itself, because getRouterList returns that field, so adapter rows
        // and docList positions match one to one.
        RouterListAdapter adapter = new RouterListAdapter(this, routerList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    /**
     * Clears docList first so repeated calls do not duplicate entries. For each module it
     * instantiates a generated class, calls that class's no-argument getRouterList, unescapes the
     * returned string and parses it as a map from a key to an array of route objects. A failure in
     * one module is printed and skipped, so the remaining modules still load. Examples are a
     * missing class, bad JSON or a failed cast.
     */
    private List<RouteDoc> getRouterList() {
        docList.clear();
        for (String module : modules) {
            try {
                // For module "ftp" the class name ends in RouterList$$ftp. A module without such a
                // class throws ClassNotFoundException, which the catch below handles.
                Class clazz = Class.forName("com.alibaba.android.arouter.docs.ARouter$$RouterList$$"+module);
                Method method = clazz.getDeclaredMethod("getRouterList");
                Object object = clazz.newInstance();
                Object obj = method.invoke(object);
                Log.d("returnStr", StringEscapeUtils.unescapeJson(obj.toString()));
                // The returned text carries JSON escapes, so it is unescaped before parsing. The
                // cast assumes the top level is an object whose values are arrays.
                Map<String,JSONArray> items=(Map<String,JSONArray>)JSON.parse(StringEscapeUtils.unescapeJson(obj.toString()));
                Set<Map.Entry<String,JSONArray>> entries=items.entrySet();
                for(Map.Entry<String,JSONArray> entry:entries){
                    Log.d("entry key : ",entry.getKey());
                    Log.d("entry value : ",entry.getValue().toString());
                    // Null or empty arrays add nothing.
                    if(entry.getValue()!=null && entry.getValue().size()>0){
                        for(int i=0;i<entry.getValue().size();i++){
                            // Each array element is mapped field by field onto a RouteDoc.
                            RouteDoc docItem=JSON.toJavaObject((JSON) entry.getValue().get(i),RouteDoc.class);
                            //这里只展示可启动的
                            if(docItem.getType().equals("activity")) {
                                docList.add(docItem);
                            }
                        }
                    }
                }
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
        return docList;
    }

    private static void getRequestParams(Method method, Object[] args) {
        Map<String, String> map = new LinkedHashMap<>();
        Annotation[][] annotationsArray = method.getParameterAnnotations();
        //返回解析的 Type 对象数组 ，这些类型按照声明的顺序依次排序
        method.getGenericParameterTypes();
        int i = 0;
        for (int j = 0, len = annotationsArray.length - 1; j < len; j++) {
            Annotation[] annotations = annotationsArray[j];
            if (null != annotations) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof Field) {
                        map.put(((Field) annotation).value(), String.valueOf(args[i]));
                    }
                }
            }
            i++;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        RouterExactFragmentDialog mDialogFragment=new RouterExactFragmentDialog();
        Bundle bundle = new Bundle();
        // The tapped RouteDoc travels as a parcelable under the key "routedoc", so RouteDoc must
        // be Parcelable.
        bundle.putParcelable("routedoc",docList.get(position));
        mDialogFragment.setArguments(bundle);
        mDialogFragment.show(((BaseActivity)mContext).getSupportFragmentManager(),
                RouterExactFragmentDialog.class.getName());
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // navigation returns Object, so the result is cast to LabProvider. A different type
        // registered at this path would throw ClassCastException.
        LabProvider provider=(LabProvider)ARouter.getInstance().build("/provider/lab").navigation();
        provider.routerDispatcher(this, RouterUtil.getUrl(docList.get(position)));
        // Returning true consumes the long press, so onItemClick does not also fire for the same
        // gesture.
        return  true;
    }
}
