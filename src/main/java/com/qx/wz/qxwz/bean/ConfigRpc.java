/*
 * Nests two feature switches under func, read as getFunc().getBaidu().getValue() or
 * getFunc().getSensors().getValue().
 */
package com.qx.wz.qxwz.bean;

/**
 * 功能开关配置（1 开 0 关）
 */
public class ConfigRpc {
    private FuncBean func;

    public FuncBean getFunc() {
        return func;
    }

    public void setFunc(FuncBean func) {
        this.func = func;
    }

    public static class FuncBean {
        private BaiduBean baidu;
        private SensorsBean sensors;

        public BaiduBean getBaidu() {
            return baidu;
        }

        public void setBaidu(BaiduBean baidu) {
            this.baidu = baidu;
        }

        public SensorsBean getSensors() {
            return sensors;
        }

        public void setSensors(SensorsBean sensors) {
            this.sensors = sensors;
        }

        public static class BaiduBean {
            /**
             * An int that defaults to 0 when absent, so a missing value reads the same as 0;
             * values other than 0 and 1 are not rejected.
             */
            private int value;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Same shape as BaiduBean but a separate class; func, baidu and sensors can each be null,
         * so every step of the chain needs a null check.
         */
        public static class SensorsBean {
            private int value;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
