/*
 * Shows the outcome screen after an auth application and sends the user to the home screen. After
 * views are bound it reads an int extra to choose person or company: that choice sets the title
 * text and which of two result images is visible. Every exit path, the home button, the left title
 * button and the back key, goes through gotoHomePage, which starts MainActivity and finishes this
 * activity.
 */
package com.qx.wz.qxwz.biz.auth.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.auth.AuthConstant;
import com.qx.wz.qxwz.biz.main.MainActivity;
import com.qx.wz.utils.IntentUtil;

@RootLayout(R.layout.act_auth_result)
public class AuthResultActivity extends BaseActivity  {
    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @BindView(R.id.iv_result_person)
    ImageView mIvResultPerson;

    @BindView(R.id.iv_result_company)
    ImageView mIvResultCompany;

    /**
     * Runs once views are bound, so the bound fields below are already set when it reads them.
     */
    @AfterViews
    void onCreate() {
        // 0 = person auth, otherwise company auth
        int authType = getIntent().getIntExtra("auth_type", 0);
        // The left title view is made visible here because this screen uses it as its close
        // control.
        mTvLeft.setVisibility(View.VISIBLE);
        // Any value other than the person constant, including an unknown one, falls to the company
        // branch; a missing extra reads as 0, so its branch depends on the value of
        // AUTH_TYPE_PERSON.
        if (authType == AuthConstant.AUTH_TYPE_PERSON) {
            mTvTitle.setText(getString(R.string.auth_person_apply_result));
            mIvResultPerson.setVisibility(View.VISIBLE);
            // The two images are set as a pair so exactly one stays visible whichever branch runs.
            mIvResultCompany.setVisibility(View.GONE);
        }else {
            mTvTitle.setText(getString(R.string.auth_company_apply_result));
            mIvResultPerson.setVisibility(View.GONE);
            mIvResultCompany.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_gohome)
    public void gotoHomePage(){
        IntentUtil.startActivity(this, MainActivity.class);
        // Finishing removes this result screen, so back from home cannot return to it.
        finish();
    }

    /**
     * Back goes home instead of returning to whatever activity started this screen.
     */
    @Override
    public void onBackPressed() {
        gotoHomePage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Takes the clicked view only to match the binding's call; the view is not used.
     */
    @OnClick(R.id.tv_left)
    public void close(View v) {
        gotoHomePage();
    }
}
