/*
 * Mutable holder for a privacy-agreement payload: an int version plus a content tree with a title,
 * body text and a list of named links. The body text and the link list are separate fields;
 * nothing here checks that every link name actually appears in the text. Every nested object is
 * stored by reference and may be null until set.
 */
package com.qx.wz.qxwz.bean.protocol;

import java.util.List;

/**
 * 隐私协议：版本号与弹窗内容
 */
public class ProtocolRpc {
    /**
     * version is an int, so two versions compare numerically, for example 3 > 2.
     */
    private int version;
    private ContentBean content;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private String title;
        private String desc; // 正文，其中出现的协议名会显示为链接
        /**
         * Name and URL pairs in set order; the list may be null or empty, and duplicate names are
         * not merged.
         */
        private List<ProtocolsBean> protocols;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<ProtocolsBean> getProtocols() {
            return protocols;
        }

        public void setProtocols(List<ProtocolsBean> protocols) {
            this.protocols = protocols;
        }

        /**
         * One named link; name and url are independent strings with no format check.
         */
        public static class ProtocolsBean {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
