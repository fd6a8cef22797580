/*
 * Starts an in-app customer service chat. doStartIm asks ImPresenter for the configuration of the
 * customer_service key. A non-null ImUserInfo opens the chat through doStartImByType, while a null
 * result or a failed request shows an error dialog. The chat type is held in imType, which both
 * setType and doStartImByType overwrite, and only IM_SOBOT opens a chat.
 */
package com.qx.wz.qxwz.biz.im;

import android.content.Context;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ImUserInfo;
import com.qx.wz.qxwz.biz.im.sobot.SobotUtils;
import com.qx.wz.qxwz.biz.shopping.DialogCommonUtil;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.ObjectUtil;

public class ImManager {

    private String imType  = IM_SOBOT;
    private String configKey="customer_service";

    public static final String IM_SOBOT    = "zhichi"; //智齿
    public static final String IM_QIYU     = "qiyu"; //七鱼

    private Context           mContext;
    private ImPresenter mImPresenter;

    public ImManager(Context context) {
        this.mContext = context;
        this.mImPresenter = new ImPresenter(context);
    }

    public void doStartIm() {
        if(ObjectUtil.isNull(mImPresenter)){
            return;
        }
        mImPresenter.getImConfigInfo(configKey, new ImConfigInfoListener() {
            @Override
            public void getImConfigInfoSucess(ImUserInfo val) {
                if(ObjectUtil.nonNull(val)){
                    // The type is reset to IM_SOBOT on every success, so a value set earlier
                    // through setType does not reach this path.
                    imType = IM_SOBOT;
                    doStartImByType(imType, val);
                }else{
                    showImFuncsExceptionDialog();
                }
            }

            @Override
            public void getImConfigInfoFailure() {
                showImFuncsExceptionDialog();
            }
        });
    }

    public void doStartImByType(String type,ImUserInfo info) {
        this.imType = type;
        switch(this.imType){
            case IM_SOBOT:
                SobotUtils.startSobotWithUserInfo(mContext,info);
                break;
            // Any other type, IM_QIYU included, lands here and shows the error dialog.
            default:
                showImFuncsExceptionDialog();
                break;
        }
    }


    /**
     * 弹出异常弹窗
     */
    private void showImFuncsExceptionDialog() {
        String title = mContext.getString(R.string.im_dialog_title);
        String content = mContext.getString(R.string.im_dialog_content);
        String okText = mContext.getString(R.string.im_dialog_ok);
        // The dialog's listener does nothing after the dialog closes.
        DialogCommonUtil.dialog(title, content, mContext, okText,new DialogListener(){
            @Override
            public void afterDilog() {

            }
        });
    }

    public void setType(String imType) {
        this.imType = imType;
    }
}
