/*
 * Screen of buttons for trying out click handling. normal1, normal2 and normal3 get anonymous
 * listeners in the AfterViews method. The normal_bk1 to normal_bk5 views get their handlers
 * through the @OnClick methods, which FastClickTestActivity_ViewBinding wires up. Several handlers
 * carry @ClickInvl(0), and some handlers call others directly, so one tap can log several lines.
 */
package com.qx.wz.qxwz.biz.fastclick;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.aspectj.click.ClickInvl;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;

@RootLayout(R.layout.act_fastclick_test)
public class FastClickTestActivity extends QxwzBaseActivity {

    @BindView(R.id.normal_1)
    Button normal1;
    @BindView(R.id.normal_2)
    Button normal2;
    @BindView(R.id.normal_3)
    Button normal3;

    @BindView(R.id.normal_bk1)
    Button normalBk1;
    @BindView(R.id.normal_bk2)
    Button normalBk2;
    @BindView(R.id.normal_bk3)
    Button normalBk3;

    /**
     * normal1's listener logs and then calls BkClick2 directly, and BkClick2 calls BkClick1, so
     * one tap on normal1 logs three lines.
     */
    @AfterViews void onCreate() {

        normal1.setOnClickListener(new View.OnClickListener() {

            @ClickInvl(0) @Override public void onClick(View v) {
                Logger.d("click : normal1");
                BkClick2();
            }
        });

        // One instance serves both normal2 and normal3, so a tap on either logs the same text. The
        // View argument is the only thing that tells the two apart.
        View.OnClickListener sharedClickListener = new View.OnClickListener() {
            @ClickInvl(0) @Override public void onClick(View v) {
                Logger.d("click : normal onClick");
            }
        };

        normal2.setOnClickListener(sharedClickListener);
        normal3.setOnClickListener(sharedClickListener);
    }

    @OnClick(R.id.normal_bk1)
    public void BkClick1() {
        Logger.d("click : BkClick1");
    }

    @OnClick(R.id.normal_bk2)
    public void BkClick2() {
        Logger.d("click : BkClick2");
        BkClick1();
    }

    @OnClick(R.id.normal_bk3)
    public void BkClick3() {
        Logger.d("click : BkClick3");
        // A tap runs BkClick3, then BkClick2, which calls BkClick1, then BkClick1 again, so four
        // lines are logged in that order.
        BkClick2();
        BkClick1();
    }

    /**
     * normal_bk4 and normal_bk5 have no field here, so they are reached only through these click
     * methods.
     */
    @ClickInvl(0) @OnClick(R.id.normal_bk4)
    public void BkClick4() {
        Logger.d("click : BkClick4");
    }

    @ClickInvl(0) @OnClick(R.id.normal_bk5)
    public void BkClick5() {
        Logger.d("click : BkClick5");
        BkClick1();
    }

}
