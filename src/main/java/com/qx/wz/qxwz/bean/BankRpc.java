/*
 * Carries a bank-transfer payment result: a nested BankPayInfoBean with account, bank, company and
 * remittance strings, plus five payment strings. Both the outer and the nested class implement
 * Parcelable, so a whole BankRpc can be written into a Parcel and rebuilt. Writing puts the nested
 * object first, then the outer strings; reading must mirror that order exactly, through the
 * protected Parcel constructors that each CREATOR calls.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankRpc implements Parcelable {

    /**
     * bankPayInfo : {"account":"string","bank":"string","company":"string","remittance":"string"}
     * favorable : string
     * needPay : string
     * pay : string
     * payCode : string
     * productNames : string
     */

    private BankPayInfoBean bankPayInfo;
    private String favorable;
    private String needPay;
    private String pay;
    private String payCode;
    private String productNames;

    public BankPayInfoBean getBankPayInfo() {
        return bankPayInfo;
    }

    public void setBankPayInfo(BankPayInfoBean bankPayInfo) {
        this.bankPayInfo = bankPayInfo;
    }

    public String getFavorable() {
        return favorable;
    }

    public void setFavorable(String favorable) {
        this.favorable = favorable;
    }

    public String getNeedPay() {
        return needPay;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getProductNames() {
        return productNames;
    }

    public void setProductNames(String productNames) {
        this.productNames = productNames;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its own fields, so the
        // reading side must use readParcelable rather than four plain string reads; this entry is
        // written first, so it must also be read first.
        dest.writeParcelable(this.bankPayInfo, flags);
        dest.writeString(this.favorable);
        dest.writeString(this.needPay);
        dest.writeString(this.pay);
        dest.writeString(this.payCode);
        dest.writeString(this.productNames);
    }

    public BankRpc() {
    }

    protected BankRpc(Parcel in) {
        // BankPayInfoBean's class loader lets readParcelable find that class from the name written
        // earlier; later reads follow the write order, so a new field must be added at the same
        // position on both sides.
        this.bankPayInfo = in.readParcelable(BankPayInfoBean.class.getClassLoader());
        this.favorable = in.readString();
        this.needPay = in.readString();
        this.pay = in.readString();
        this.payCode = in.readString();
        this.productNames = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparcelling a BankRpc; createFromParcel just
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BankRpc> CREATOR = new Parcelable.Creator<BankRpc>() {
        @Override
        public BankRpc createFromParcel(Parcel source) {
            return new BankRpc(source);
        }

        @Override
        public BankRpc[] newArray(int size) {
            return new BankRpc[size];
        }
    };

    /**
     * Bank-transfer details nested inside BankRpc; it is its own Parcelable because the outer
     * class writes it with writeParcelable, which needs a CREATOR on this type.
     */
    public static class BankPayInfoBean implements Parcelable{
        /**
         * account : string
         * bank : string
         * company : string
         * remittance : string
         */

        private String account;
        private String bank;
        private String company;
        private String remittance;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getRemittance() {
            return remittance;
        }

        public void setRemittance(String remittance) {
            this.remittance = remittance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.account);
            dest.writeString(this.bank);
            dest.writeString(this.company);
            dest.writeString(this.remittance);
        }

        public BankPayInfoBean() {
        }

        /**
         * Reads account, bank, company and remittance in the same order writeToParcel writes them;
         * a mismatch would shift values between fields with no error.
         */
        protected BankPayInfoBean(Parcel in) {
            this.account = in.readString();
            this.bank = in.readString();
            this.company = in.readString();
            this.remittance = in.readString();
        }

        public static final Parcelable.Creator<BankPayInfoBean> CREATOR = new Parcelable.Creator<BankPayInfoBean>() {
            @Override
            public BankPayInfoBean createFromParcel(Parcel source) {
                return new BankPayInfoBean(source);
            }

            @Override
            public BankPayInfoBean[] newArray(int size) {
                return new BankPayInfoBean[size];
            }
        };
    }
}
