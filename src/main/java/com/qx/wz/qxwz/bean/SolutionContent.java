/*
 * Models solution content as a list of groups, each group a list of entries. Each entry holds a
 * title, two summary lines, two background strings, a URL and a list of sub-items. Gson's
 * SerializedName maps the hyphenated JSON keys bg-h5 and bg-h5-main, which are not legal Java
 * identifiers, onto bgh5 and bgh5main. All the types are plain holders.
 */
package com.qx.wz.qxwz.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 解决方案：按分类分组的方案列表
 */
public class SolutionContent {
    /**
     * Nested lists: the outer index picks a group and the inner index picks an entry, so
     * content.get(1).get(0) is the first entry of the second group.
     */
    private List<List<ContentBean>> content;

    public List<List<ContentBean>> getContent() {
        return content;
    }

    public void setContent(List<List<ContentBean>> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String title;
        private String summary1;
        private String summary2;
        /**
         * Without this annotation Gson would look for a JSON key named bgh5 and leave the field
         * null.
         */
        @SerializedName("bg-h5")
        private String bgh5;
        /**
         * Same mapping for the second hyphenated key; renaming the JSON key means changing this
         * string.
         */
        @SerializedName("bg-h5-main")
        private String bgh5main;
        private String url;
        private List<SubBean> sub;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary1() {
            return summary1;
        }

        public void setSummary1(String summary1) {
            this.summary1 = summary1;
        }

        public String getSummary2() {
            return summary2;
        }

        public void setSummary2(String summary2) {
            this.summary2 = summary2;
        }

        public String getBgh5() {
            return bgh5;
        }

        public void setBgh5(String bgh5) {
            this.bgh5 = bgh5;
        }

        public String getBgh5main() {
            return bgh5main;
        }

        public void setBgh5main(String bgh5main) {
            this.bgh5main = bgh5main;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        /**
         * A sub-item under an entry, with its own title, URL and spec string, all null until set.
         */
        public static class SubBean {
            private String title;
            private String url;
            private String spec;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }
        }
    }
}
