package com.qx.wz.qxwz.bean.eventbus.voicecode;

/**
 * 语音验证码倒计时完成
 */
public class EventSmsCountDownFinish {
}
