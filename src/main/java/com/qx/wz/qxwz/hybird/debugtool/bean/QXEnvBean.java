/*
 * Models one environment entry: QXEnvBean extends QXBaseBean and carries a single DataBean
 * payload, which holds an environment name, three URL strings and a selection flag, all exposed
 * through plain getters and setters.
 */
package com.qx.wz.qxwz.hybird.debugtool.bean;

import com.qx.wz.qxwz.hybird.QXBaseBean;

public class QXEnvBean extends QXBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of QXEnvBean; every field starts as null or false until its setter is called.
     */
    public static class DataBean {

        private String envname;
        private String baseurl;
        private String consoleurl;
        private String h5url;
        /**
         * Exposed through the isIsSelect and setIsSelect pair rather than isSelect and setSelect.
         */
        private boolean isSelect;

        public String getEnvname() {
            return envname;
        }

        public void setEnvname(String envname) {
            this.envname = envname;
        }

        public String getBaseurl() {
            return baseurl;
        }

        public void setBaseurl(String baseurl) {
            this.baseurl = baseurl;
        }

        public String getConsoleurl() {
            return consoleurl;
        }

        public void setConsoleurl(String consoleurl) {
            this.consoleurl = consoleurl;
        }

        public String getH5url() {
            return h5url;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }

        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
