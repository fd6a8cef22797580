/*
 * Three-level region tree: provinces hold cities in subArea, and cities hold districts in their
 * own subArea. Every level has a string areaCode and areaName, and only the district class has no
 * children. The field name subArea has a different element type at each level, so the nested class
 * names are what tell the levels apart.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 省、市、区三级地区
 */
public class AreaListBean {
    /**
     * Top-level list of provinces. It stays null when never set.
     */
    private List<AreaListBeanX> areaList;

    public List<AreaListBeanX> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListBeanX> areaList) {
        this.areaList = areaList;
    }

    /**
     * 省
     */
    public static class AreaListBeanX {
        /**
         * Codes are strings, so leading zeros stay exactly as given.
         */
        private String areaCode;
        private String areaName;
        /**
         * Element type is SubAreaBeanX, the city class nested just below.
         */
        private List<SubAreaBeanX> subArea;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<SubAreaBeanX> getSubArea() {
            return subArea;
        }

        public void setSubArea(List<SubAreaBeanX> subArea) {
            this.subArea = subArea;
        }

        /**
         * 市
         */
        public static class SubAreaBeanX {
            private String areaCode;
            private String areaName;
            /**
             * Element type is SubAreaBean, the district class, which ends the tree.
             */
            private List<SubAreaBean> subArea;

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public List<SubAreaBean> getSubArea() {
                return subArea;
            }

            public void setSubArea(List<SubAreaBean> subArea) {
                this.subArea = subArea;
            }

            /**
             * 区县
             */
            public static class SubAreaBean {
                /**
                 * District leaf: code and name only.
                 */
                private String areaCode;
                private String areaName;

                public String getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }
            }
        }
    }
}
