/*
 * Holds one page of service-list data: a total count plus a list of ServiceListBean entries, each
 * a record of a service's keys, names, status, access and activation settings, quota fields and
 * binding options. Values go in through the setters and come out through the getters unchecked.
 * The exceptions are getName and getRemark, which turn a null or blank field into an empty string,
 * and one setAccessModifiable overload, which converts a String through BooleanUtils. Nothing here
 * ties total to the size of result or keeps fields consistent with one another.
 */
package com.qx.wz.qxwz.bean;

import com.qx.wz.qxwz.util.BooleanUtils;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;

public class ServiceListRpc {

    /**
     * Stored as given; nothing compares it with result.size(), so code that needs the list length
     * should read it from the list itself.
     */
    private int total;
    /**
     * Stays null until setResult is called; getResult returns the same ArrayList instance that was
     * set, so a caller's changes to it are seen here too.
     */
    private ArrayList<ServiceListBean> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<ServiceListBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ServiceListBean> result) {
        this.result = result;
    }

    /**
     * A mutable record filled field by field through its setters; apart from getName and
     * getRemark, every getter returns the stored value unchanged, so its String fields may come
     * back null.
     */
    public static class ServiceListBean {

        /**
         * Held as a long, though its setter accepts only an int.
         */
        private long siId;
        private String sik;
        private String sis;
        private String ak;
        private String as;
        private String name;
        private int status;
        private long expireTime;
        private int accessMode;
        private String accessModeName;
        private int accessLimit;
        private String accessLimitName;
        /**
         * False by default until one of the two setAccessModifiable overloads runs.
         */
        private boolean accessModifiable;
        private String serviceType;
        private String serviceTypeName;
        private int remainNum;
        private int activateMode;
        private String activateModeName;
        private String ratingTypeName;
        /**
         * This and the following dsk and ntrip fields are kept as Strings; no parsing or
         * arithmetic on them happens in this class.
         */
        private String dskQuota;
        private String dskNum;
        private String dskRemainNum;
        private String ntripNum;
        private String ntripRemainNum;
        private String remark;
        private String bindMode;
        private String bindModeName;
        private String allowRelated;
        private String ntripPrefix;

        public long getSiId() {
            return siId;
        }

        /**
         * The int argument is widened into the long field, so getSiId returns the same number that
         * was passed, e.g. 42 comes back as 42L.
         */
        public void setSiId(int siId) {
            this.siId = siId;
        }

        public String getSik() {
            return sik;
        }

        public void setSik(String sik) {
            this.sik = sik;
        }

        public String getSis() {
            return sis;
        }

        public void setSis(String sis) {
            this.sis = sis;
        }

        public String getAk() {
            return ak;
        }

        public void setAk(String ak) {
            this.ak = ak;
        }

        public String getAs() {
            return as;
        }

        public void setAs(String as) {
            this.as = as;
        }

        /**
         * Returns an empty string instead of null or whitespace-only text, e.g. a stored name of "
         * " yields "", so callers can show or concatenate it without a null check; the field
         * itself stays as it was.
         */
        public String getName() {
            if (StringUtil.isNotBlank(name)) {
                return name;
            } else {
                return "";
            }
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public int getAccessMode() {
            return accessMode;
        }

        public void setAccessMode(int accessMode) {
            this.accessMode = accessMode;
        }

        public String getAccessModeName() {
            return accessModeName;
        }

        public void setAccessModeName(String accessModeName) {
            this.accessModeName = accessModeName;
        }

        public int getAccessLimit() {
            return accessLimit;
        }

        public void setAccessLimit(int accessLimit) {
            this.accessLimit = accessLimit;
        }

        public String getAccessLimitName() {
            return accessLimitName;
        }

        public void setAccessLimitName(String accessLimitName) {
            this.accessLimitName = accessLimitName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public int getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }

        public int getActivateMode() {
            return activateMode;
        }

        public void setActivateMode(int activateMode) {
            this.activateMode = activateMode;
        }

        public String getActivateModeName() {
            return activateModeName;
        }

        public void setActivateModeName(String activateModeName) {
            this.activateModeName = activateModeName;
        }

        public String getRatingTypeName() {
            return ratingTypeName;
        }

        public void setRatingTypeName(String ratingTypeName) {
            this.ratingTypeName = ratingTypeName;
        }

        public String getDskQuota() {
            return dskQuota;
        }

        public void setDskQuota(String dskQuota) {
            this.dskQuota = dskQuota;
        }

        public String getDskNum() {
            return dskNum;
        }

        public void setDskNum(String dskNum) {
            this.dskNum = dskNum;
        }

        public String getDskRemainNum() {
            return dskRemainNum;
        }

        public void setDskRemainNum(String dskRemainNum) {
            this.dskRemainNum = dskRemainNum;
        }

        public String getNtripNum() {
            return ntripNum;
        }

        public void setNtripNum(String ntripNum) {
            this.ntripNum = ntripNum;
        }

        public String getNtripRemainNum() {
            return ntripRemainNum;
        }

        public void setNtripRemainNum(String ntripRemainNum) {
            this.ntripRemainNum = ntripRemainNum;
        }

        /**
         * Same rule as getName: a null or blank remark comes back as "", while toString still
         * prints the raw value.
         */
        public String getRemark() {
            if (StringUtil.isNotBlank(remark)) {
                return remark;
            } else {
                return "";
            }
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getBindMode() {
            return bindMode;
        }

        public void setBindMode(String bindMode) {
            this.bindMode = bindMode;
        }

        public String getBindModeName() {
            return bindModeName;
        }

        public void setBindModeName(String bindModeName) {
            this.bindModeName = bindModeName;
        }

        public String getAllowRelated() {
            return allowRelated;
        }

        public void setAllowRelated(String allowRelated) {
            this.allowRelated = allowRelated;
        }

        public String getNtripPrefix() {
            return ntripPrefix;
        }

        public void setNtripPrefix(String ntripPrefix) {
            this.ntripPrefix = ntripPrefix;
        }

        public boolean isAccessModifiable() {
            return accessModifiable;
        }

        /**
         * Both overloads write the same field, so whichever runs last decides the value.
         */
        public void setAccessModifiable(boolean accessModifiable) {
            this.accessModifiable = accessModifiable;
        }

        /**
         * Converts the text with BooleanUtils.toBoolTrue, so which strings count as true is
         * decided there, not here.
         */
        public void setAccessModifiable(String val) {
            this.accessModifiable = BooleanUtils.toBoolTrue(val);
        }

        /**
         * Prints every field's raw value, so nulls appear as null and name or remark are not
         * replaced by "" as their getters do; String values are wrapped in single quotes, numbers
         * and booleans are not.
         */
        @Override
        public String toString() {
            return "ServiceListBean{" +
                    "siId=" + siId +
                    ", sik='" + sik + '\'' +
                    ", sis='" + sis + '\'' +
                    ", ak='" + ak + '\'' +
                    ", as='" + as + '\'' +
                    ", name='" + name + '\'' +
                    ", status=" + status +
                    ", expireTime=" + expireTime +
                    ", accessMode=" + accessMode +
                    ", accessModeName='" + accessModeName + '\'' +
                    ", accessLimit=" + accessLimit +
                    ", accessLimitName='" + accessLimitName + '\'' +
                    ", accessModifiable=" + accessModifiable +
                    ", serviceType='" + serviceType + '\'' +
                    ", serviceTypeName='" + serviceTypeName + '\'' +
                    ", remainNum=" + remainNum +
                    ", activateMode=" + activateMode +
                    ", activateModeName='" + activateModeName + '\'' +
                    ", ratingTypeName='" + ratingTypeName + '\'' +
                    ", dskQuota='" + dskQuota + '\'' +
                    ", dskNum='" + dskNum + '\'' +
                    ", dskRemainNum='" + dskRemainNum + '\'' +
                    ", ntripNum='" + ntripNum + '\'' +
                    ", ntripRemainNum='" + ntripRemainNum + '\'' +
                    ", remark='" + remark + '\'' +
                    ", bindMode='" + bindMode + '\'' +
                    ", bindModeName='" + bindModeName + '\'' +
                    ", allowRelated='" + allowRelated + '\'' +
                    ", ntripPrefix='" + ntripPrefix + '\'' +
                    '}';
        }
    }
}
