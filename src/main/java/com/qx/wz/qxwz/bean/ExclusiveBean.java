/*
 * Wraps the home data of the exclusive-channel page: one content object holding two lists of the
 * same entry type, one for channels and one for functions. Because both lists use ChannelsBean,
 * every entry carries a title, description, content text, background and link whichever list it
 * sits in. Nothing here fills or checks the lists.
 */
package com.qx.wz.qxwz.bean;

import java.util.ArrayList;

/**
 * 专属通道首页数据
 */
public class ExclusiveBean {
    /**
     * Null until set, so getContent().getChannels() throws NullPointerException on an object that
     * never received content.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Declared as ArrayList rather than List, so setter callers must pass an ArrayList; both
         * lists are null until set.
         */
        private ArrayList<ChannelsBean> channels;
        private ArrayList<ChannelsBean> functions;

        public ArrayList<ChannelsBean> getChannels() {
            return channels;
        }

        public void setChannels(ArrayList<ChannelsBean> channels) {
            this.channels = channels;
        }

        public ArrayList<ChannelsBean> getFunctions() {
            return functions;
        }

        public void setFunctions(ArrayList<ChannelsBean> functions) {
            this.functions = functions;
        }

        public static class ChannelsBean {
            private String title;
            private String desc;
            private String content;
            /**
             * Stored as given; no format of the background string is checked here.
             */
            private String background;
            private String jumpUrl;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }
}
