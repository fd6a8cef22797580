// A small stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry here serves.
package com.sobot.chat.api.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;

/** The user and settings a chat is opened with. */
public class Information implements Serializable {

    private String uid;
    private String uname;
    private String tel;
    private String email;
    private String remark;
    private Map<String, String> customInfo;
    private String appkey;
    private boolean artificialIntelligence;
    private int artificialIntelligenceNum;
    private boolean useRobotVoice;
    private boolean useVoice = true;
    private boolean showSatisfaction = true;
    private HashSet<String> transferKeyWord;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Map<String, String> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, String> customInfo) {
        this.customInfo = customInfo;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public boolean isArtificialIntelligence() {
        return artificialIntelligence;
    }

    public void setArtificialIntelligence(boolean artificialIntelligence) {
        this.artificialIntelligence = artificialIntelligence;
    }

    public int getArtificialIntelligenceNum() {
        return artificialIntelligenceNum;
    }

    public void setArtificialIntelligenceNum(int artificialIntelligenceNum) {
        this.artificialIntelligenceNum = artificialIntelligenceNum;
    }

    public boolean isUseRobotVoice() {
        return useRobotVoice;
    }

    public void setUseRobotVoice(boolean useRobotVoice) {
        this.useRobotVoice = useRobotVoice;
    }

    public boolean isUseVoice() {
        return useVoice;
    }

    public void setUseVoice(boolean useVoice) {
        this.useVoice = useVoice;
    }

    public boolean isShowSatisfaction() {
        return showSatisfaction;
    }

    public void setShowSatisfaction(boolean showSatisfaction) {
        this.showSatisfaction = showSatisfaction;
    }

    public HashSet<String> getTransferKeyWord() {
        return transferKeyWord;
    }

    /** Keywords that hand the chat to a human agent. */
    public void setTransferKeyWord(HashSet<String> transferKeyWord) {
        this.transferKeyWord = transferKeyWord;
    }

    /** Older form: keywords in one text, separated by commas. */
    public void setTransferKeyWord(String transferKeyWord) {
        HashSet<String> set = new HashSet<>();
        if (transferKeyWord != null) {
            for (String word : transferKeyWord.split("[,，]")) {
                if (!word.trim().isEmpty()) {
                    set.add(word.trim());
                }
            }
        }
        this.transferKeyWord = set;
    }
}
