/*
 * Keeps the rule text as one string, stored and returned unchanged.
 */
package com.qx.wz.qxwz.bean;

/**
 * 邀请规则（HTML）
 */
public class InviteRule {
    private String rule;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
