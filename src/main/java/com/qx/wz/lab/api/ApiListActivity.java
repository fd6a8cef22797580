/*
 * Lists the HTTP endpoints declared by classes found under one package, grouped under a header for
 * each class that stays pinned while scrolling. onCreate builds the rows once by calling
 * findApiClasses, which inspects each scanned class by reflection and turns it into a flat list of
 * header rows (type 1) and method rows (type 2). The adapter picks a layout from that type, and
 * PinnedHeaderItemDecoration uses the same type 1 to decide which rows stick to the top. The right
 * title button opens RouterFragmentDialog; the row and header listeners do nothing with their
 * clicks.
 */
package com.qx.wz.lab.api;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.lab.R;
import com.qx.wz.lab.router.RouterFragmentDialog;
import com.qx.wz.lab.utils.RouterScanKt;
import com.qx.wz.logger.Logger;

import common.BaseHeaderAdapter;
import common.PinnedHeaderEntity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.sequences.SequencesKt;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class ApiListActivity extends BaseActivity {

  private RecyclerView mRecyclerView;
  private TextView mTitle;
  private TextView mRight;
  /**
   * Holds the rows in display order: header rows carry null data and only a class name, method
   * rows carry an ApiDoc plus the class name of the header above them.
   */
  private BaseHeaderAdapter<PinnedHeaderEntity<ApiDoc>> mAdapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_api_list);
    mRecyclerView = findViewById(R.id.recycler_view);

    mTitle = (TextView) findViewById(R.id.tv_center);
    mTitle.setText("api列表");
    findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mRight = (TextView) findViewById(R.id.tv_right);
    mRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        RouterFragmentDialog routerFragment = new RouterFragmentDialog();
        // The dialog is shown through the fragment manager of mContext, so mContext must be a
        // FragmentActivity or this cast throws ClassCastException.
        routerFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(),
                            RouterFragmentDialog.class.getName());
      }
    });
    findApiClasses();
    // The adapter gets the list as it is when the screen is created; classes are not scanned again
    // while the screen is open.
    mAdapter = new BaseHeaderAdapter<PinnedHeaderEntity<ApiDoc>>(findApiClasses()) {
      @Override
      protected void addItemTypes() {
        // 1: pinned class header, 2: api entry
        addItemType(1, R.layout.item_api_pinned_head);
        addItemType(2,R.layout.item_api_data);

      }

      @Override
      protected void convert(BaseViewHolder helper, PinnedHeaderEntity<ApiDoc> item) {
        // The view type is the int each PinnedHeaderEntity was built with in findApiClasses, so
        // these cases must match the values used there.
        switch (helper.getItemViewType()) {
          case 1:
            helper.setText(R.id.tv_title, "Clz name:"+ item.getPinnedHeaderName());
            break;
          case 2:
            int position = helper.getLayoutPosition();
            // Shows the simple name of the HTTP annotation, then the path, so a method annotated
            // @GET("user/info") reads "(GET) user/info". A method with none of the four
            // annotations has a null request type and shows "(?) " followed by whatever getPath
            // returns when no path was set.
            helper.setText(R.id.tv_title, "(" + (item.getData().getRequestType() == null ? "?" : item.getData().getRequestType().annotationType().getSimpleName()) + ") " +item.getData().getPath());
            helper.setText(R.id.tv_content, "Method：" + item.getData().getMethodName());
            break;
          default:
            break;
        }
      }
    };
    mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        int type = mAdapter.getItemViewType(position);
      }

      @Override
      public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        int type = mAdapter.getItemViewType(position);
      }
    });
    OnHeaderClickListener headerClickListener = new OnHeaderClickListener() {
      @Override
      public void onHeaderClick(View header, int position, int headerId) {
      }

      @Override
      public void onHeaderLongClick(View header, int position, int headerId) {

      }
    };
    // The decoration is given type 1, the header type registered in addItemTypes, so only class
    // header rows are pinned.
    mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).setDividerId(R.drawable.divider)
                                    .enableDivider(true)
                                    .setHeaderClickListener(headerClickListener)
                                    .create());
    mRecyclerView.setAdapter(mAdapter);
  }

  /**
   * Builds the rows in scan order: for each class, one header row, then one row for every method
   * that getDeclaredMethods returns, in the order the JVM returns them. A class with no declared
   * methods still gets its header. A class with three methods yields four rows: header, then three
   * method rows.
   */
  private List<PinnedHeaderEntity<ApiDoc>> findApiClasses() {

    List<PinnedHeaderEntity<ApiDoc>> pinnedHeaderEntityList = new ArrayList<>();
    // The Kotlin sequence of classes returned by RouterScanKt.query is collected into a list so it
    // can be walked with a plain for-each.
    List<Class<?>> classes = SequencesKt.toList(RouterScanKt.query(this, "com.qx.wz.qxwz.api"));

    for (Class<?> aClass : classes) {

      String simpleName = aClass.getSimpleName();
      Logger.d("str : " + simpleName);
      pinnedHeaderEntityList.add(new PinnedHeaderEntity(null,1,simpleName));

      Method[] methods = aClass.getDeclaredMethods();
      Logger.d("str : methods size: " + methods.length);
      if (null != methods && methods.length > 0) {

        for (Method method : methods) {
          // Each method gets a new ApiDoc. If none of its annotations matches, the ApiDoc keeps
          // its unset fields and is still added as a row below.
          ApiDoc apiDoc = new ApiDoc();
          String methodName = method.getName();
          Logger.d("str : method: " + methodName);
          Annotation[] annotations = method.getAnnotations();
          if (null != annotations && annotations.length > 0) {
            // Each matching branch overwrites path, request type, class name and method name. A
            // method carrying more than one of the four HTTP annotations ends up with the last one
            // in getAnnotations order.
            for (Annotation annotation : annotations) {
              if (annotation instanceof GET) {
                apiDoc.setPath(((GET) annotation).value());
                apiDoc.setRequestType(annotation);
                apiDoc.setClassName(aClass.getSimpleName());
                apiDoc.setMethodName(method.getName());
              } else if (annotation instanceof POST) {
                apiDoc.setPath(((POST) annotation).value());
                apiDoc.setRequestType(annotation);
                apiDoc.setClassName(aClass.getSimpleName());
                apiDoc.setMethodName(method.getName());
              } else if (annotation instanceof PUT) {
                apiDoc.setPath(((PUT) annotation).value());
                apiDoc.setRequestType(annotation);
                apiDoc.setClassName(aClass.getSimpleName());
                apiDoc.setMethodName(method.getName());
              } else if (annotation instanceof DELETE) {
                apiDoc.setPath(((DELETE) annotation).value());
                apiDoc.setRequestType(annotation);
                apiDoc.setClassName(aClass.getSimpleName());
                apiDoc.setMethodName(method.getName());
              }
            }
          }
          Annotation[][] parameterAnnotationsArray = method.getParameterAnnotations();
          final int amountParams = parameterAnnotationsArray.length;
          for (int k = 0; k < amountParams - 1; k++) {
            Annotation[] parameterAnnotations = parameterAnnotationsArray[k];
            if (parameterAnnotations == null) {
              continue;
            }
            for (Annotation parameterAnnotation : parameterAnnotations) {
              if (parameterAnnotation instanceof Field) {
                ((Field) parameterAnnotation).value();
              } else if (parameterAnnotation instanceof FieldMap) {
              } else if (parameterAnnotation instanceof Query) {
              } else if (parameterAnnotation instanceof QueryMap) {
              } else if (parameterAnnotation instanceof Part) {
              } else if (parameterAnnotation instanceof PartMap) {
              }
            }
          }
          // Every declared method becomes a type 2 row, whether or not it had an HTTP annotation.
          // It is tagged with the class simple name so it falls under the header added for this
          // class.
          pinnedHeaderEntityList.add(new PinnedHeaderEntity(apiDoc,2,aClass.getSimpleName()));
        }
      }
    }
    return pinnedHeaderEntityList;
  }
}
