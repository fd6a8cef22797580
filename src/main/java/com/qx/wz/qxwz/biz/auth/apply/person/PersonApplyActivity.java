/*
 * Hosts the personal authentication form: on creation it sets up the title bar, then places a new
 * PersonApplyFragment in fragment_container and copies the key_use_key, key_name and
 * key_custom_use intent extras into the fragment's arguments. The title bar's left view closes the
 * screen. Its right view opens WebViewActivity with a fixed url extra. Both clicks are reported to
 * SensorsDataAutoTrackHelper after their action runs.
 */
package com.qx.wz.qxwz.biz.auth.apply.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PersonApplyActivity extends QxwzBaseActivity{
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_person_apply);
    initTitlebar();
    initFragment();
  }

  private void initFragment() {
    Intent intent = getIntent();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    PersonApplyFragment fragment = new PersonApplyFragment();
    Bundle args = new Bundle();

    // A missing key_use_key extra becomes -1, and the fragment reads that value back unchanged as
    // its selected position.
    args.putInt("key_use_key", intent.getIntExtra("key_use_key",-1));
    args.putString("key_name", intent.getStringExtra("key_name"));
    args.putString("key_custom_use", intent.getStringExtra("key_custom_use"));
    fragment.setArguments(args);
    // replace drops any fragment already in the container, so running onCreate again does not
    // stack a second form.
    transaction.replace(R.id.fragment_container, fragment);
    transaction.commit();
  }

  /**
   * 初始化titlebar
   */
  private void initTitlebar() {
    TextView tv_left = findViewById(R.id.tv_left);
    TextView tv_center = findViewById(R.id.tv_center);
    TextView tv_right = findViewById(R.id.tv_right);

    // 权益介绍
    tv_right.setText(R.string.auth_right_profit);

    // 返回
    tv_left.setVisibility(View.VISIBLE);
    tv_left.setOnClickListener(v -> {
      finish();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    tv_right.setVisibility(View.VISIBLE);
    tv_right.setOnClickListener(v -> {
      Intent intent = new Intent(mContext, WebViewActivity.class);
      intent.putExtra("url", "https://m.provider.example/user-rights.html?embed=app");
      IntentUtil.startActivity(mContext, intent);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    tv_center.setText(getString(R.string.auth_right_user));
  }
}
