/*
 * Rate-limits voice verification codes with a static, in-memory list of send times taken from
 * SystemClock.elapsedRealtime. checkVoiceCodeEnable reads the list and addVoiceCodeRecord appends
 * to it, so only sends recorded through addVoiceCodeRecord count toward the limit.
 */
package com.qx.wz.qxwz.util;

import android.os.SystemClock;

import com.qx.wz.logger.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * 语音验证码发送逻辑协助类: 20分钟内只能接收3次语音验证, 两次记录之间至少20秒的间隔
 */

public class VoiceCodeUtil {
  //20 s的时间间隔
  private static final long MIN_RECORD_INTERVAL = 20 * 1000;
  //20 分钟的时间间隔
  private static final long LIMIT_PERIOD = 20 * 60 * 1000;
  //存储语音验证码记录
  private static List<Long> voiceTimeRecord = new LinkedList<>();
  private static final String TAG  = "VoiceCodeUtil";

  /**
   * 检查是否能发送语音验证码
   */
  public static boolean checkVoiceCodeEnable() {
    if (voiceTimeRecord.size() >= 3) {
      long currentime = SystemClock.elapsedRealtime();
      // With three or more records, the third most recent one decides: records at 0, 5 and 10
      // minutes block a send at 15 minutes but allow one just after 20 minutes.
      long lasttime = voiceTimeRecord.get(voiceTimeRecord.size() - 3);
      Logger.d(TAG, "currentime = " +currentime);
      Logger.d(TAG, "lasttime = " + lasttime);
      if (Math.abs(currentime - lasttime) > LIMIT_PERIOD) {
        return true;
      }
      return false;
    }
    return true;
  }

  /**
   * 添加语音验证码的发送记录
   */
  public static void addVoiceCodeRecord() {
    long timestamp = SystemClock.elapsedRealtime();
    Logger.d(TAG, "timestamp = " + timestamp);
    if (!voiceTimeRecord.isEmpty()) {
      // A send within 20 seconds of the last record is not recorded, so rapid repeats count only
      // once.
      if (Math.abs(timestamp - voiceTimeRecord.get(voiceTimeRecord.size() - 1)) < MIN_RECORD_INTERVAL) {
        return;
      }
    }
    voiceTimeRecord.add(timestamp);
  }
}
