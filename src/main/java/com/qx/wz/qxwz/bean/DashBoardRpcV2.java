/*
 * Serializable data tree for a dashboard response: one top-level object with a field per module,
 * where each module is a nested class holding simple items such as news, function entries,
 * banners, products, materials and OS info. Every module class extends DashModule, which carries
 * no instance state but defines string keys for module names and a default ordering list. Every
 * nested type is Serializable, directly, through DashModule, or as an enum, so the whole tree can
 * be serialized together. No serialVersionUID is declared, so Java serialization derives one from
 * each class's shape, and changing fields changes it.
 */
package com.qx.wz.qxwz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DashBoardRpcV2  implements Serializable {
    public TopNewMoudle topNewMoudle;

    public FunctionModule functionModule;

    public ActivityModule activityModule;

    public HelpModule helpModule;

    /**
     * Both sale fields use the same SaleModule type and are told apart only by which field holds
     * them.
     */
    public SaleModule hwSaleModule;

    public SaleModule productSaleModule;

    public OSInfoModule osInfoModule;

    public MaterialModule materialModule;

    public FinishTextModule finishTextModule;

    public ChannelModule  channelModule;

    public SolutionModule solutionModule;

    public ConsoleModule consoleModule;

    /**
     * A second BannerModule also sits inside ConsoleModule, so the two banner sets are
     * independent.
     */
    public BannerModule bannerModule;

    public List<String> list;

    /**
     * The key constants spell this class's field names exactly, for example HWSALEMODULE is
     * "hwSaleModule". Renaming a field breaks that match. consoleModule and bannerModule have no
     * key here.
     */
    public static class DashModule implements Serializable {
        public static final String TOPNEWMOUDLE = "topNewMoudle";
        public static final String FUNCTIONMODULE = "functionModule";
        public static final String ACTIVITYMODULE = "activityModule";
        public static final String HWSALEMODULE = "hwSaleModule";
        public static final String PRODUCTSALEMODULE = "productSaleModule";
        public static final String OSINFOMODULE = "osInfoModule";
        public static final String MATERIALMODULE = "materialModule";
        public static final String FINISHTEXTMODULE = "finishTextModule";
        public static final String CHANNELMODULE = "channelModule";
        public static final String SOLUTIONMODULE = "solutionModule";
        public static final String HELPMODULE = "helpModule";

        /**
         * One shared static mutable list, so any change made through it is seen by every reader in
         * the process.
         */
        public static final List<String> DEFAUTLIST = new ArrayList<>();

        static {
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

    public static class TopNewMoudle extends DashModule{
        public String imageUrl;
        public long turningTime;
        public ArrayList<TopNew> topNews;
        public More more;
    }

    public static class FunctionModule extends DashModule{
        public List<Function> functionList;
    }

    /**
     * 头条对象
     */
    public static class TopNew implements Serializable {
        public String title;
        public String jumpUrl;
    }

    /**
     * Declares no fields, like HelpModule, SolutionModule and ChannelModule, so an instance
     * carries nothing beyond being present or null in its parent field.
     */
    public static class ActivityModule extends DashModule{

    }

    public static class ImageActivityModule extends DashModule{
        public String imageUrl;
        public String jumpUrl;
    }

    /**
     * banner
     */
    public static class BannerModule extends DashModule {
        public long turningTime;
        public List<Banner> bannerList;
    }

    /**
     * 功能
     */
    public static class Function implements Serializable {
        public String imageUrl;
        public String jumpUrl;
    }

    public static class HelpModule extends DashModule {

    }

    /**
     * solution
     */
    public static class SolutionModule extends DashModule{
    }

    /**
     * channel
     */
    public static class ChannelModule extends DashModule{
    }

    /**
     * One shape serves both hwSaleModule and productSaleModule. The More link and product list are
     * per instance.
     */
    public static class SaleModule extends DashModule{
        public String title;
        public ProductCategory category;
        public List<ProductInfo> productList;
        public More more;
    }

    /**
     * Java serialization stores enum constants by name, so renaming HARDWARE or SERVICE breaks
     * reading previously serialized data.
     */
    public enum ProductCategory{
        HARDWARE, SERVICE
    }

    public static class ProductInfo implements Serializable {
        public String showContent;
        public String productName;
        public String saleTagImageUrl;
        public String imageUrl;
        public String jumpUrl;
        public PriceInfo priceInfo;
        public boolean canBuy;
    }

    public static class PriceInfo implements Serializable {
        /**
         * A newly constructed PriceInfo starts with two empty, non-null price details. Java
         * deserialization sets the fields from the stream instead, so they can still arrive null.
         */
        public PriceDetail marketPrice= new PriceDetail();;
        public PriceDetail realPrice= new PriceDetail();;
    }

    public static class PriceDetail implements Serializable {
        public String desc;
        public String currency;
        public String amount;
        public String suffix;
        public String plusMinus;
    }

    public static class OSInfoModule extends DashModule {
        public List<OSInfo> osInfoList;
    }

    public static class MaterialModule extends DashModule {
        public List<Material> materials;
        public More more;
    }

    public static class FinishTextModule extends DashModule {
        public String finishTextV2;
        public String csNumber;
        public String csNumberTransfer;
    }

    /**
     * The four counters are longs, and showConsole travels with them in the same module.
     */
    public static class ConsoleModule extends DashModule {
        public long expired;
        public long unActivated;
        public long inService;
        public long willExpire;
        //是否显示控制台
        public boolean showConsole;
        public BannerModule bannerModule;
    }

    public static class Banner implements Serializable {
        public String imageUrl;
        public String jumpUrl;
    }


    public static class Material implements Serializable {
        public String title;
        public String subTitle;
        public String jumpUrl;
    }
    public static class OSInfo implements Serializable {
        public String title;
        public String summary;
        public String imageUrl;
        public String jumpUrl;
    }

    /**
     * Shared "more" link, used by TopNewMoudle, SaleModule and MaterialModule.
     */
    public static class More implements Serializable {
        public String moreText;
        public String jumpUrl;
    }

}
