/*
 * Compound view that offers a voice verification code and tracks whether one was just sent.
 * Callers set the URL and request entries through the chained setters and drive visibility with
 * setStatus. Tapping the unsent link opens a confirmation dialog, and on confirm the repository
 * posts mUrl with mMap when VoiceCodeUtil allows it. A successful reply goes through
 * VoiceCodePresenter to SENDED, which shows the sent text and queues a main-thread message that
 * returns the view to UNSEND after RETRY_DELAY.
 */
package com.qx.wz.qxwz.biz.common.view.voicecode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.util.VoiceCodeUtil;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class VoiceCodeLayout extends LinearLayout {
    public enum VoiceCodeStatus {
        IDLE, UNSEND, SENDED
    }

    /**
     * Starts as IDLE. Its visibility is applied only in setStatus, so the layouts that hold it
     * start it invisible.
     */
    private VoiceCodeStatus status = VoiceCodeStatus.IDLE;
    private TextView mVoiceCodeUnsend;
    private TextView mVoiceCodeSended;
    /**
     * Used as the Message what code that identifies the fallback, not as a time.
     */
    private static final int RETRY_CHECK = 10000;
    /**
     * Delay in milliseconds before SENDED falls back to UNSEND; 180000 ms is three minutes.
     */
    private static final int RETRY_DELAY = 180000;
    private Map<String, String> mMap = new HashMap<>();
    private String mUrl;
    private VoiceCodeDataRepository mDataCenter;
    /**
     * Bound to the main looper, so the delayed status change touches views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(RETRY_CHECK == msg.what){
                setStatus(VoiceCodeStatus.UNSEND);
            }
        }
    };

    public VoiceCodeLayout(Context context) {
        super(context);
        init(context);
    }

    public VoiceCodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceCodeLayout(Context context,
                           @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VoiceCodeLayout(Context context,
                           AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The presenter is an inner instance of this layout, so the repository's success callback
        // changes this view's status.
        mDataCenter = new VoiceCodeDataRepository(new VoiceCodePresenter());
        LayoutInflater.from(context).inflate(R.layout.view_voice_code, this);
        mVoiceCodeUnsend = findViewById(R.id.voice_code_unsend);
        mVoiceCodeUnsend.setOnClickListener((View v) -> {
                showVoiceRequestDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mVoiceCodeSended = findViewById(R.id.voice_code_sended);
        mVoiceCodeUnsend.setText(Html.fromHtml("还没收到验证码？<B><u><font color=#00A0E9>点此获取语音验证码</font><u></B>"));
    }

    private void showVoiceRequestDialog(){
        DialogUtil.dialog(getContext().getString(R.string.voice_title), getContext(), new DialogListener() {
            @Override
            public void afterDilog() {
                // When the check fails, nothing is sent and only a warning toast is shown.
                if(VoiceCodeUtil.checkVoiceCodeEnable()){
                    mDataCenter.getVoiceCodeFromNet(mUrl,mMap);
                }else {
                    AppToast.showToast(getContext().getString(R.string.voice_warning));
                }
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public VoiceCodeLayout setPhoneNumber(String phoneNumber){
        // An empty number leaves any earlier mobile entry in place; setReceiver treats a blank
        // receiver the same way.
        if(!TextUtils.isEmpty(phoneNumber)){
            mMap.put("mobile",phoneNumber);
        }
        return this;
    }

    public VoiceCodeLayout setReceiver(String server){
        if(StringUtil.isNotBlank(server)){
            mMap.put("receiver", server);
        }
        return this;
    }

    public VoiceCodeLayout setRequestMap(Map<String, String> map){
        // Replaces the whole map and drops entries the other setters added, so call it before
        // setPhoneNumber and setReceiver. A null map makes later requests send nothing.
        mMap = map;
        return this;
    }

    public VoiceCodeLayout setUrl(String url){
        mUrl = url;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending fallback so it does not run after the view leaves the window.
        mHandler.removeMessages(RETRY_CHECK);
    }

    public void setStatus(VoiceCodeStatus status) {
        this.status = status;
        switch (this.status) {
            case IDLE:
                setVisibility(View.INVISIBLE);
                // Only IDLE and detaching cancel a pending fallback; UNSEND leaves it queued.
                mHandler.removeMessages(RETRY_CHECK);
                break;
            case UNSEND:
                setVisibility(View.VISIBLE);
                mVoiceCodeUnsend.setVisibility(View.VISIBLE);
                mVoiceCodeSended.setVisibility(View.GONE);
                break;
            case SENDED:
                setVisibility(View.VISIBLE);
                mVoiceCodeUnsend.setVisibility(View.GONE);
                mVoiceCodeSended.setVisibility(View.VISIBLE);
                // Each switch into SENDED queues its own message, and none is removed here.
                mHandler.sendEmptyMessageDelayed(RETRY_CHECK, RETRY_DELAY);
                break;
            default:
                setVisibility(View.INVISIBLE);
                break;
        }
    }

    public class VoiceCodePresenter {
        /**
         * Called by the repository after a successful reply; records the send with VoiceCodeUtil
         * before switching to SENDED.
         */
        void onVoiceResult(){
            VoiceCodeUtil.addVoiceCodeRecord();
            setStatus(VoiceCodeStatus.SENDED);
        }
    }
}
