/*
 * Holds one dashboard response as a tree of plain public fields, with no logic beyond a static key
 * list. Each section of the response is a nested module class that extends DashModule, and the
 * items inside a module are nested classes too. Links are held as JumpInfo objects, except
 * Material, which uses a jumpUrl string. Every class implements Serializable, so every list, enum
 * and JumpInfo reached from these fields must also be serializable at runtime for the whole object
 * to serialize. DashModule supplies string keys spelled like the module field names, collected in
 * DEFAUTLIST.
 */
package com.qx.wz.qxwz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DashBoardRpc implements Serializable {

    public List<String> list;

    /**
     * An image with the JumpInfo it leads to; it adds no state beyond these two fields, since
     * DashModule holds only static constants.
     */
    public static class ImageActivityModule extends DashModule {
        public String imageUrl;
        public JumpInfo jumpInfo;
    }

    public BannerModule bannerModule;

    public static class BannerModule extends DashModule {

        /**
         * Raw long stored as received; nothing here converts it, so its unit is set wherever it is
         * read.
         */
        public long turningTime;

        public List<Banner> bannerList;
    }

    /**
     * Same shape as Function below but a separate type, so a list of one cannot be assigned to a
     * field of the other.
     */
    public static class Banner implements Serializable {
        public String imageUrl;
        public JumpInfo jumpInfo;
    }

    public FunctionModule functionModule;

    public static class FunctionModule extends DashModule {

        public List<Function> functionList;
    }

    public static class Function implements Serializable {
        public String imageUrl;
        public JumpInfo jumpInfo;
    }

    /**
     * The field name and the TOPNEWMOUDLE key string share this exact spelling, so rename them
     * together or the name no longer matches the key.
     */
    public TopNewMoudle topNewMoudle;

    public static class TopNewMoudle extends DashModule {
        public String imageUrl;
        public More more;
        /**
         * Declared as ArrayList rather than List, so only an ArrayList, or a subclass of it, can
         * be assigned here.
         */
        public ArrayList<TopNew> topNews;
        public long turningTime;
    }

    public static class TopNew implements Serializable {
        public JumpInfo jumpInfo;
        public String title;
    }


    /**
     * This field and hwSaleModule further down share the SaleModule type; only the field they sit
     * in tells the two sections apart.
     */
    public SaleModule productSaleModule;

    public static class SaleModule extends DashModule {
        public List<ProductInfo> productList;
        /**
         * One of two enum values, HARDWARE or SERVICE; standard Java serialization writes the
         * constant's name, so renaming a constant changes the stored form.
         */
        public ProductCategory category;
        public More more;
        public String title;
    }

    public static class More implements Serializable {
        public JumpInfo jumpInfo;
        public String moreText;
    }

    public static class ProductInfo implements Serializable {
        public boolean canBuy;
        public String imageUrl;
        public JumpInfo jumpInfo;
        public PriceInfo priceInfo;
        public String productName;
        public String saleTagImageUrl;
        public String showContent;
    }

    public static class PriceInfo implements Serializable {
        public PriceDetail marketPrice;
        public PriceDetail realPrice;

        /**
         * Creates both PriceDetail objects up front, so marketPrice and realPrice start non-null
         * on a newly built PriceInfo; a later assignment can still set them to null.
         */
        public PriceInfo() {
            marketPrice = new PriceDetail();
            realPrice = new PriceDetail();
        }
    }

    /**
     * Every part of the price is text, including amount, and no class here parses it or does
     * arithmetic with it.
     */
    public static class PriceDetail implements Serializable {
        public String amount;
        public String currency;
        public String desc;
        public String plusMinus;
        public String suffix;
    }

    public MaterialModule materialModule;

    public static class MaterialModule extends DashModule {
        public List<Material> materials;
        public More more;
    }

    /**
     * Unlike the other item classes, the link is a plain jumpUrl string rather than a JumpInfo.
     */
    public static class Material implements Serializable {
        public String jumpUrl;
        public String subTitle;
        public String title;
    }

    public OSInfoModule osInfoModule;

    public static class OSInfoModule extends DashModule {
        public List<OSInfo> osInfoList;
    }

    public static class OSInfo implements Serializable {
        public String imageUrl;
        public JumpInfo jumpInfo;
        public String summary;
        public String title;
    }

    public FinishTextModule finishTextModule;

    public static class FinishTextModule extends DashModule {
        public String finishText;
    }

    public SaleModule hwSaleModule;

    /**
     * Base of every module class; it holds no instance fields, so subclasses serialize only their
     * own fields.
     */
    public static class DashModule implements Serializable {
        public static final String CONSOLEMODULE = "consoleModule";
        public static final String TOPNEWMOUDLE = "topNewMoudle";
        public static final String FUNCTIONMODULE = "functionModule";
        public static final String ACTIVITYMODULE = "activityModule";
        public static final String PRODUCTSALEMODULE = "productSaleModule";
        public static final String HWSALEMODULE = "hwSaleModule";
        public static final String OSINFOMODULE = "osInfoModule";
        public static final String MATERIALMODULE = "materialModule";
        public static final String FINISHTEXTMODULE = "finishTextModule";
        public static final String CHANNELMODULE = "channelModule";
        public static final String SOLUTIONMODULE = "solutionModule";
        public static final String HELPMODULE = "helpModule";

        /**
         * Final fixes only the reference: the ArrayList stays mutable, so any add or remove
         * elsewhere changes it for every user in the process.
         */
        public static final List<String> DEFAUTLIST = new ArrayList<>();

        static {

            // Runs once when the class is initialized, so the list order is the order of these
            // calls: index 0 is consoleModule and index 11, the last of twelve, is helpModule.
            DEFAUTLIST.add(CONSOLEMODULE);
            DEFAUTLIST.add(TOPNEWMOUDLE);
            DEFAUTLIST.add(FUNCTIONMODULE);
            DEFAUTLIST.add(ACTIVITYMODULE);
            DEFAUTLIST.add(PRODUCTSALEMODULE);
            DEFAUTLIST.add(HWSALEMODULE);
            DEFAUTLIST.add(OSINFOMODULE);
            DEFAUTLIST.add(MATERIALMODULE);
            DEFAUTLIST.add(FINISHTEXTMODULE);
            DEFAUTLIST.add(CHANNELMODULE);
            DEFAUTLIST.add(SOLUTIONMODULE);
            DEFAUTLIST.add(HELPMODULE);
        }


    }

    public enum ProductCategory {
        HARDWARE, SERVICE
    }

}
