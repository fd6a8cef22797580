/*
 * Holds one product-detail record, with nested static types for prices, packages, SKUs, pricing
 * strategies, promotions, question-and-answer pairs and detail images, and every type implements
 * Android's Parcelable so the whole tree can cross a Parcel. Data flows top-down:
 * ProductsDetailRpc.writeToParcel writes its own scalars and hands each list or child object to
 * that type's writeToParcel. The Parcel constructor rebuilds the tree through each type's CREATOR
 * in the same order. Every type follows one rule: its read sequence must mirror its write sequence
 * field for field, because a reorder on one side only shifts every later read. Setters store the
 * references they are given without copying them.
 */
package com.qx.wz.qxwz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qx.wz.qxwz.bean.sku.NestSkusEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level record. The wire layout is set by the order of calls in writeToParcel, not by the
 * order in which fields are declared here, and some list fields are declared further down next to
 * their accessors.
 */
public class ProductsDetailRpc implements Parcelable{
    private String category;
    private String freight;
    private String productCode;
    private String saleTagImageUrl;
    private String numMaxHint;
    private String paymentHint;
    private String numMaxWarning;
    private String productInstruction;
    private String productName;
    private String profile;
    /**
     * These four are primitives, so an instance built with the no-arg constructor holds 0 in each
     * until a setter runs. A parcel round trip keeps 0 as 0; it never turns it into null.
     */
    private int numMax;
    private int numMin;
    private int stockStatus;
    private int productId;
    private PriceInfo priceInfo;
    /**
     * Both flags default to false. Each one travels as a single byte rather than as a boolean
     * value.
     */
    private boolean showShare;
    private boolean showTrial;

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getNestSkus. Every list setter in this file behaves the same way.
     */
    public void setNestSkus(ArrayList<NestSkusEntity> nestSkus) {
        this.nestSkus = nestSkus;
    }

    /**
     * Elements are rebuilt by NestSkusEntity.CREATOR in the Parcel constructor, so that type's own
     * write and read order governs the tail of this record's parcel.
     */
    private ArrayList<NestSkusEntity> nestSkus;

    public ArrayList<NestSkusEntity> getNestSkus() {
        return nestSkus;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<DetailInfo> getDetailInfoList() {
        return detailInfoList;
    }

    public void setDetailInfoList(ArrayList<DetailInfo> detailInfoList) {
        this.detailInfoList = detailInfoList;
    }

    /**
     * Each DetailInfo element goes through writeTypedList and comes back through
     * DetailInfo.CREATOR, so an element's layout is whatever DetailInfo writes.
     */
    private ArrayList<DetailInfo> detailInfoList;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public ArrayList<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(ArrayList<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    /**
     * Plain strings. writeStringList writes a count and then each string, and
     * createStringArrayList rebuilds them into a fresh ArrayList.
     */
    private ArrayList<String> imageUrlList;

    public String getNumMaxHint() {
        return numMaxHint;
    }

    public void setNumMaxHint(String numMaxHint) {
        this.numMaxHint = numMaxHint;
    }

    public ArrayList<Package> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<Package> packages) {
        this.packages = packages;
    }

    private ArrayList<Package> packages;

    public ArrayList<Promotion> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(ArrayList<Promotion> promotionList) {
        this.promotionList = promotionList;
    }

    private ArrayList<Promotion> promotionList;

    public ArrayList<QaBean> getQaList() {
        return qaList;
    }

    public void setQaList(ArrayList<QaBean> qaList) {
        this.qaList = qaList;
    }

    private ArrayList<QaBean> qaList;

    public String getPaymentHint() {
        return paymentHint;
    }

    public void setPaymentHint(String paymentHint) {
        this.paymentHint = paymentHint;
    }

    public String getProductInstruction() {
        return productInstruction;
    }

    public void setProductInstruction(String productInstruction) {
        this.productInstruction = productInstruction;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getNumMax() {
        return numMax;
    }

    public void setNumMax(int numMax) {
        this.numMax = numMax;
    }

    public int getNumMin() {
        return numMin;
    }

    public void setNumMin(int numMin) {
        this.numMin = numMin;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getNumMaxWarning() {
        return numMaxWarning;
    }

    public void setNumMaxWarning(String numMaxWarning) {
        this.numMaxWarning = numMaxWarning;
    }

    /**
     * Groups four child objects. Each is written with writeParcelable, which records the concrete
     * class name ahead of the contents. The reader therefore needs a class loader that can resolve
     * that name, and a null child writes as null and reads back as null.
     */
    public static class PriceInfo implements Parcelable {
        private PriceBean marketPrice;
        private PriceBean realPrice;
        private PriceBean totalPrice;
        private DiscountInfo discountInfo;

        public PriceBean getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(PriceBean marketPrice) {
            this.marketPrice = marketPrice;
        }

        public PriceBean getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(PriceBean realPrice) {
            this.realPrice = realPrice;
        }

        public PriceBean getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(PriceBean totalPrice) {
            this.totalPrice = totalPrice;
        }

        public DiscountInfo getDiscountInfo() {
            return discountInfo;
        }

        public void setDiscountInfo(DiscountInfo discountInfo) {
            this.discountInfo = discountInfo;
        }

        /**
         * Returning 0 declares that the parcel holds no special objects such as file descriptors.
         * Every describeContents in this file returns 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.marketPrice, flags);
            dest.writeParcelable(this.realPrice, flags);
            dest.writeParcelable(this.totalPrice, flags);
            dest.writeParcelable(this.discountInfo, flags);
        }

        public PriceInfo() {
        }

        /**
         * Three of the four children share the type PriceBean. If realPrice and totalPrice were
         * swapped here but not in writeToParcel, nothing would throw; each price would just load
         * silently into the other's field.
         */
        protected PriceInfo(Parcel in) {
            this.marketPrice = in.readParcelable(PriceBean.class.getClassLoader());
            this.realPrice = in.readParcelable(PriceBean.class.getClassLoader());
            this.totalPrice = in.readParcelable(PriceBean.class.getClassLoader());
            // discountInfo is a different type, so it is resolved through DiscountInfo's class
            // loader rather than PriceBean's.
            this.discountInfo = in.readParcelable(DiscountInfo.class.getClassLoader());
        }

        /**
         * Android finds this public static final field by its exact name CREATOR when it unparcels
         * a PriceInfo, for example through the readParcelable calls in ProductsDetailRpc and
         * PriceInfoData.
         */
        public static final Creator<PriceInfo> CREATOR = new Creator<PriceInfo>() {
            @Override
            public PriceInfo createFromParcel(Parcel source) {
                return new PriceInfo(source);
            }

            @Override
            public PriceInfo[] newArray(int size) {
                return new PriceInfo[size];
            }
        };
    }

    /**
     * A product package: three strings followed by two typed lists, one holding SKUs and one
     * holding pricing strategies at package level.
     */
    public static class Package implements Parcelable {
        private String category;
        private String productCode;
        private String productName;
        private ArrayList<SKU> skuList;
        private ArrayList<PriceStrategy> priceStrategy;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public ArrayList<SKU> getSkuList() {
            return skuList;
        }

        public void setSkuList(ArrayList<SKU> skuList) {
            this.skuList = skuList;
        }

        public ArrayList<PriceStrategy> getPriceStrategy() {
            return priceStrategy;
        }

        public void setPriceStrategy(ArrayList<PriceStrategy> priceStrategy) {
            this.priceStrategy = priceStrategy;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.category);
            dest.writeString(this.productCode);
            dest.writeString(this.productName);
            // writeTypedList writes an element count and then each element's own writeToParcel
            // output, with no class names. A null list is written as -1 and comes back null from
            // createTypedArrayList, while an empty list comes back empty. For example, two SKUs
            // write the count 2 followed by the two SKU bodies.
            dest.writeTypedList(this.skuList);
            dest.writeTypedList(this.priceStrategy);
        }

        public Package() {
        }

        protected Package(Parcel in) {
            this.category = in.readString();
            this.productCode = in.readString();
            this.productName = in.readString();
            // Because typed lists carry no class names, the CREATOR passed here must match the
            // element type that was written; SKU.CREATOR and PriceStrategy.CREATOR pair with the
            // two writeTypedList calls in that order.
            this.skuList = in.createTypedArrayList(SKU.CREATOR);
            this.priceStrategy = in.createTypedArrayList(PriceStrategy.CREATOR);
        }

        public static final Parcelable.Creator<Package> CREATOR = new Parcelable.Creator<Package>() {
            @Override
            public Package createFromParcel(Parcel source) {
                return new Package(source);
            }

            @Override
            public Package[] newArray(int size) {
                return new Package[size];
            }
        };
    }

    /**
     * A flat record of two strings, two ints and one flag. It is used both on its own inside lists
     * and as the single strategy held by CombinationProduct.
     */
    public static class PriceStrategy implements Parcelable {
        private String pricingType;
        private String unit;
        private int quantity;
        private boolean defaultValue;
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }

        public String getPricingType() {
            return pricingType;
        }

        public void setPricingType(String pricingType) {
            this.pricingType = pricingType;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pricingType);
            dest.writeString(this.unit);
            dest.writeInt(this.quantity);
            // The flag is encoded as a byte: true writes 1 and false writes 0. With quantity 3 and
            // defaultValue true, the body is string, string, int 3, byte 1, int position.
            dest.writeByte(this.defaultValue ? (byte) 1 : (byte) 0);
            dest.writeInt(this.position);
        }

        public PriceStrategy() {
        }

        /**
         * Five reads mirror the five writes: string, string, int, byte, int. The flag reads as
         * true for any nonzero byte, so the byte 1 above gives true again.
         */
        protected PriceStrategy(Parcel in) {
            this.pricingType = in.readString();
            this.unit = in.readString();
            this.quantity = in.readInt();
            this.defaultValue = in.readByte() != 0;
            this.position = in.readInt();
        }

        public static final Parcelable.Creator<PriceStrategy> CREATOR = new Parcelable.Creator<PriceStrategy>() {
            @Override
            public PriceStrategy createFromParcel(Parcel source) {
                return new PriceStrategy(source);
            }

            @Override
            public PriceStrategy[] newArray(int size) {
                return new PriceStrategy[size];
            }
        };
    }

    /**
     * A SKU carries its own list of PriceStrategy. A Package can therefore hold strategies both at
     * package level and inside each SKU, and each list is serialized on its own.
     */
    public static class SKU implements Parcelable {
        private List<String> attribute;
        private String goodCode;
        private int goodsId;
        private String categoryName;
        private boolean defaultValue;
        private String priceStrategyName;
        private ArrayList<PriceStrategy> priceStrategy;

        public String getPriceStrategyName() {
            return priceStrategyName;
        }

        public void setPriceStrategyName(String priceStrategyName) {
            this.priceStrategyName = priceStrategyName;
        }

        /**
         * The getter returns the List type, while two setters accept ArrayList and List
         * respectively.
         */
        public List<String> getAttribute() {
            return attribute;
        }

        /**
         * Java picks this overload for arguments whose static type is ArrayList and the List
         * overload for any other list. Both store into the same field, so the result is the same
         * either way.
         */
        public void setAttribute(ArrayList<String> attribute) {
            this.attribute = attribute;
        }

        public String getGoodCode() {
            return goodCode;
        }

        public void setGoodCode(String goodCode) {
            this.goodCode = goodCode;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setAttribute(List<String> attribute) {
            this.attribute = attribute;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public ArrayList<PriceStrategy> getPriceStrategy() {
            return priceStrategy;
        }

        public boolean isDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }

        public void setPriceStrategy(ArrayList<PriceStrategy> priceStrategy) {
            this.priceStrategy = priceStrategy;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // attribute is written first, as a count and then the strings; a null list is written
            // as -1.
            dest.writeStringList(this.attribute);
            dest.writeString(this.goodCode);
            dest.writeInt(this.goodsId);
            dest.writeString(this.categoryName);
            dest.writeByte(this.defaultValue ? (byte) 1 : (byte) 0);
            dest.writeString(this.priceStrategyName);
            dest.writeTypedList(this.priceStrategy);
        }

        public SKU() {
        }

        protected SKU(Parcel in) {
            // createStringArrayList always yields an ArrayList, or null for a null list, whatever
            // List implementation was set before writing.
            this.attribute = in.createStringArrayList();
            this.goodCode = in.readString();
            this.goodsId = in.readInt();
            this.categoryName = in.readString();
            this.defaultValue = in.readByte() != 0;
            this.priceStrategyName = in.readString();
            // Reads the nested strategies with PriceStrategy.CREATOR, matching the writeTypedList
            // call that ends writeToParcel.
            this.priceStrategy = in.createTypedArrayList(PriceStrategy.CREATOR);
        }

        public static final Parcelable.Creator<SKU> CREATOR = new Parcelable.Creator<SKU>() {
            @Override
            public SKU createFromParcel(Parcel source) {
                return new SKU(source);
            }

            @Override
            public SKU[] newArray(int size) {
                return new SKU[size];
            }
        };
    }

    /**
     * A promotion entry: four strings plus an optional JumpInfo child.
     */
    public static class Promotion implements Parcelable {
        private String tag;
        private String value;
        private String descKey;
        private String descValue;
        private JumpInfo jumpInfo;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDescKey() {
            return descKey;
        }

        public void setDescKey(String descKey) {
            this.descKey = descKey;
        }

        public String getDescValue() {
            return descValue;
        }

        public void setDescValue(String descValue) {
            this.descValue = descValue;
        }

        public JumpInfo getJumpInfo() {
            return jumpInfo;
        }

        public void setJumpInfo(JumpInfo jumpInfo) {
            this.jumpInfo = jumpInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tag);
            dest.writeString(this.value);
            dest.writeString(this.descKey);
            dest.writeString(this.descValue);
            // jumpInfo goes last through writeParcelable, so a null value is allowed and comes
            // back as null.
            dest.writeParcelable(this.jumpInfo, flags);
        }

        public Promotion() {
        }

        protected Promotion(Parcel in) {
            this.tag = in.readString();
            this.value = in.readString();
            this.descKey = in.readString();
            this.descValue = in.readString();
            this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
            @Override
            public Promotion createFromParcel(Parcel source) {
                return new Promotion(source);
            }

            @Override
            public Promotion[] newArray(int size) {
                return new Promotion[size];
            }
        };
    }

    /**
     * Unlike the other nested types, QaBean has no Parcel constructor; its CREATOR builds a new
     * instance and fills it through the setters.
     */
    public static class QaBean implements Parcelable {
        private String answer;
        private String question;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // question is written before answer even though the fields are declared in the other
            // order. The CREATOR reads question first and then answer, so these two lines and the
            // two setter calls must stay in step.
            dest.writeString(question);
            dest.writeString(answer);
        }

        public static final Parcelable.Creator<QaBean> CREATOR = new Parcelable.Creator<QaBean>() {
            public QaBean createFromParcel(Parcel in) {
                QaBean obj = new QaBean();
                obj.setQuestion(in.readString());
                obj.setAnswer(in.readString());
                return obj;
            }

            public QaBean[] newArray(int size) {
                return new QaBean[size];
            }
        };
    }

    /**
     * Wraps a single PriceInfo. Its parcel holds the PriceInfo class name followed by PriceInfo's
     * four children.
     */
    public static class PriceInfoData implements  Parcelable{
        private PriceInfo priceInfo;

        public PriceInfo getPriceInfo() {
            return priceInfo;
        }

        public void setPriceInfo(PriceInfo priceInfo) {
            this.priceInfo = priceInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.priceInfo, flags);
        }

        public PriceInfoData() {
        }

        protected PriceInfoData(Parcel in) {
            // Resolves the child through PriceInfo's class loader, which must be able to find the
            // class name that writeParcelable recorded.
            this.priceInfo = in.readParcelable(PriceInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<PriceInfoData> CREATOR = new Parcelable.Creator<PriceInfoData>() {
            @Override
            public PriceInfoData createFromParcel(Parcel source) {
                return new PriceInfoData(source);
            }

            @Override
            public PriceInfoData[] newArray(int size) {
                return new PriceInfoData[size];
            }
        };
    }

    public String getSaleTagImageUrl() {
        return saleTagImageUrl;
    }

    public void setSaleTagImageUrl(String saleTagImageUrl) {
        this.saleTagImageUrl = saleTagImageUrl;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    /**
     * A named block of detail images, together with two ints carried as given; nothing in this
     * file reads or derives them.
     */
    public static class DetailInfo implements  Parcelable{
        private String detailName;
        private int displayTopStart;
        private int displayTopEnd;
        private ArrayList<DetailImg> detailImgs;

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public ArrayList<DetailImg> getDetailImgs() {
            return detailImgs;
        }

        public void setDetailImgs(ArrayList<DetailImg> detailImgs) {
            this.detailImgs = detailImgs;
        }

        public int getDisplayTopStart() {
            return displayTopStart;
        }

        public void setDisplayTopStart(int displayTopStart) {
            this.displayTopStart = displayTopStart;
        }

        public int getDisplayTopEnd() {
            return displayTopEnd;
        }

        public void setDisplayTopEnd(int displayTopEnd) {
            this.displayTopEnd = displayTopEnd;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.detailName);
            dest.writeInt(this.displayTopStart);
            dest.writeInt(this.displayTopEnd);
            // Unlike the other lists, detailImgs goes through writeList. writeList tags each
            // element with its value type and, for a Parcelable, its class name, so reading needs
            // DetailImg's class loader rather than a CREATOR.
            dest.writeList(this.detailImgs);
        }

        public DetailInfo() {
        }

        protected DetailInfo(Parcel in) {
            this.detailName = in.readString();
            this.displayTopStart = in.readInt();
            this.displayTopEnd = in.readInt();
            // The list is created before readList fills it, so after this constructor detailImgs
            // is an ArrayList, possibly empty, and never null.
            this.detailImgs = new ArrayList<DetailImg>();
            in.readList(this.detailImgs, DetailImg.class.getClassLoader());
        }

        public static final Parcelable.Creator<DetailInfo> CREATOR = new Parcelable.Creator<DetailInfo>() {
            @Override
            public DetailInfo createFromParcel(Parcel source) {
                return new DetailInfo(source);
            }

            @Override
            public DetailInfo[] newArray(int size) {
                return new DetailInfo[size];
            }
        };
    }

    /**
     * One detail image: a URL, source width and height, display width and height, and an optional
     * JumpInfo. All four sizes are stored as given; nothing here scales one pair from the other.
     */
    public  static  class  DetailImg implements  Parcelable{
        private String imageUrl;
        private int width;
        private int height;
        private int displayWidth;
        private int displayHeight;
        private  JumpInfo jumpInfo;

        public JumpInfo getJumpInfo() {
            return jumpInfo;
        }

        public void setJumpInfo(JumpInfo jumpInfo) {
            this.jumpInfo = jumpInfo;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getDisplayWidth() {
            return displayWidth;
        }

        public void setDisplayWidth(int displayWidth) {
            this.displayWidth = displayWidth;
        }

        public int getDisplayHeight() {
            return displayHeight;
        }

        public void setDisplayHeight(int displayHeight) {
            this.displayHeight = displayHeight;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageUrl);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeInt(this.displayWidth);
            dest.writeInt(this.displayHeight);
            // jumpInfo is written last; the Parcel constructor reads it last through JumpInfo's
            // class loader.
            dest.writeParcelable(this.jumpInfo, flags);
        }

        public DetailImg() {
        }

        protected DetailImg(Parcel in) {
            this.imageUrl = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.displayWidth = in.readInt();
            this.displayHeight = in.readInt();
            this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<DetailImg> CREATOR = new Parcelable.Creator<DetailImg>() {
            @Override
            public DetailImg createFromParcel(Parcel source) {
                return new DetailImg(source);
            }

            @Override
            public DetailImg[] newArray(int size) {
                return new DetailImg[size];
            }
        };
    }

    /**
     * Leaves every reference field null and every number 0, so callers that build an instance this
     * way must set the lists they later read.
     */
    public ProductsDetailRpc() {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 23 values in a fixed order. The Parcel constructor reads the same 23 in the same
     * order, so a new field is added at the same position on both sides, most simply at the end.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeString(this.freight);
        dest.writeString(this.productCode);
        // Typed lists are written inline through each element's writeToParcel, so this record's
        // layout includes the full nested layouts of DetailInfo, Package, Promotion and QaBean.
        dest.writeTypedList(this.detailInfoList);
        dest.writeStringList(this.imageUrlList);
        dest.writeString(this.saleTagImageUrl);
        dest.writeString(this.numMaxHint);
        dest.writeTypedList(this.packages);
        dest.writeTypedList(this.promotionList);
        // Each QaBean body is two strings, question then answer, which QaBean.CREATOR reads back
        // in that order.
        dest.writeTypedList(this.qaList);
        dest.writeString(this.paymentHint);
        dest.writeString(this.numMaxWarning);
        dest.writeString(this.productInstruction);
        dest.writeString(this.productName);
        dest.writeString(this.profile);
        dest.writeInt(this.numMax);
        dest.writeInt(this.numMin);
        dest.writeInt(this.stockStatus);
        dest.writeInt(this.productId);
        // priceInfo may be null; writeParcelable records that and the reader gets null.
        dest.writeParcelable(this.priceInfo, flags);
        // Two flag bytes in a row: for example, showShare true and showTrial false write 1 and
        // then 0, and read back as true and false.
        dest.writeByte(this.showShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showTrial ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.nestSkus);
    }

    /**
     * Reads the fields in exactly the write order above. Lists come back as new ArrayList
     * instances, or as null where a null list was written.
     */
    protected ProductsDetailRpc(Parcel in) {
        this.category = in.readString();
        this.freight = in.readString();
        this.productCode = in.readString();
        // Uses DetailInfo.CREATOR because the writer used writeTypedList. Each element is then
        // built by DetailInfo's own Parcel constructor, which in turn reads its images with
        // readList.
        this.detailInfoList = in.createTypedArrayList(DetailInfo.CREATOR);
        this.imageUrlList = in.createStringArrayList();
        this.saleTagImageUrl = in.readString();
        this.numMaxHint = in.readString();
        this.packages = in.createTypedArrayList(Package.CREATOR);
        this.promotionList = in.createTypedArrayList(Promotion.CREATOR);
        this.qaList = in.createTypedArrayList(QaBean.CREATOR);
        this.paymentHint = in.readString();
        this.numMaxWarning = in.readString();
        this.productInstruction = in.readString();
        this.productName = in.readString();
        this.profile = in.readString();
        this.numMax = in.readInt();
        this.numMin = in.readInt();
        this.stockStatus = in.readInt();
        this.productId = in.readInt();
        this.priceInfo = in.readParcelable(PriceInfo.class.getClassLoader());
        this.showShare = in.readByte() != 0;
        this.showTrial = in.readByte() != 0;
        // Last read, matching the last write; NestSkusEntity.CREATOR must consume exactly what
        // that type's writeToParcel produced.
        this.nestSkus = in.createTypedArrayList(NestSkusEntity.CREATOR);
    }

    /**
     * Android looks this field up by name to rebuild a ProductsDetailRpc from a parcel. newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<ProductsDetailRpc> CREATOR = new Creator<ProductsDetailRpc>() {
        @Override
        public ProductsDetailRpc createFromParcel(Parcel source) {
            return new ProductsDetailRpc(source);
        }

        @Override
        public ProductsDetailRpc[] newArray(int size) {
            return new ProductsDetailRpc[size];
        }
    };

    /**
     * Pairs one SKU with one PriceStrategy and an int count. It has no no-arg constructor, so
     * instances come only from the three-argument constructor or from a parcel.
     */
    public static class CombinationProduct implements Parcelable {
        private PriceStrategy priceStrategy;
        private SKU sku;
        private int priceStrategyCount;

        /**
         * The parameters come in the order sku, strategy, count, but the parcel order is strategy,
         * sku, count. The two orders are independent because the Parcel constructor reads by its
         * own sequence.
         */
        public CombinationProduct(SKU sku, PriceStrategy priceStrategy, int priceStrategyCount) {
            this.priceStrategy = priceStrategy;
            this.sku = sku;
            this.priceStrategyCount = priceStrategyCount;
        }

        public int getPriceStrategyCount() {
            return priceStrategyCount;
        }

        public void setPriceStrategyCount(int priceStrategyCount) {
            this.priceStrategyCount = priceStrategyCount;
        }

        public PriceStrategy getPriceStrategy() {
            return priceStrategy;
        }

        public void setPriceStrategy(PriceStrategy priceStrategy) {
            this.priceStrategy = priceStrategy;
        }

        public SKU getSku() {
            return sku;
        }

        public void setSku(SKU sku) {
            this.sku = sku;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both children go through writeParcelable with their class names, unlike the typed
            // lists elsewhere. Either child may be null and comes back null.
            dest.writeParcelable(this.priceStrategy, flags);
            dest.writeParcelable(this.sku, flags);
            dest.writeInt(this.priceStrategyCount);
        }

        protected CombinationProduct(Parcel in) {
            this.priceStrategy = in.readParcelable(PriceStrategy.class.getClassLoader());
            this.sku = in.readParcelable(SKU.class.getClassLoader());
            // The count is read last, after both children, matching the writeInt that ends
            // writeToParcel.
            this.priceStrategyCount = in.readInt();
        }

        public static final Creator<CombinationProduct> CREATOR = new Creator<CombinationProduct>() {
            @Override
            public CombinationProduct createFromParcel(Parcel source) {
                return new CombinationProduct(source);
            }

            @Override
            public CombinationProduct[] newArray(int size) {
                return new CombinationProduct[size];
            }
        };
    }

    /**
     * showTrial's accessors sit after the nested types; its value travels as the byte right after
     * showShare in the parcel.
     */
    public boolean isShowTrial() {
        return showTrial;
    }

    public void setShowTrial(boolean showTrial) {
        this.showTrial = showTrial;
    }
}
