/*
 * Gathers the filter and paging values for a new-house list query: area, price, purpose, sale
 * state, metro, district, keyword, coordinates and search type, plus four UI flags. Each setter
 * stores its value and returns this, so a query is built by chaining. Most String getters return
 * "" for null, but getLatitude and getLongitude return values as stored. toString prints the
 * fields directly for logging and leaves out the four boolean flags.
 */
package com.lorronia.fangfaner.newhouse.entity;

/**
 * 新房列表
 */
public class NewHouseListRequest {
    private long AreaID;//面积段样式
    private String AreaRangeID;//面积段-单选
    private String CountF;//周边住宅-多选
    /**
     * A float, unlike the other numeric filters, and 0 until set; nothing in this class ties it to
     * Latitude or Longitude.
     */
    private float Radius;
    /**
     * No check keeps AvgMinPrice at or below AvgMaxPrice; both stay 0 until set, and the class
     * sends whatever pair the caller supplies.
     */
    private long AvgMaxPrice;//均价-自定义
    private long AvgMinPrice;
    private long AvgPriceRangeID;//均价-单选
    /**
     * A long kept alongside the int BuildingCode; the two are set and read independently, and
     * neither value is derived from the other.
     */
    private long BildingId;

    private String KeyWord;//范围搜索用到的
    /**
     * The custom bounds are longs, while the single-choice PriceRangeID is a String; no check
     * keeps MinPrice at or below MaxPrice.
     */
    private long MaxPrice;//售价-自定义
    private long MinPrice;
    private String PriceRangeID;//售价-单选
    /**
     * A multi-select choice stored as one String. The class never splits or joins the choices, so
     * the caller decides the format.
     */
    private String PurposeType;//物业类型-多选
    private String SaleState;//销售状态-多选

    private String SaleTime;//交房时间

    private long CityID;
    private long MetroID;
    private long MetroSiteID;
    private long ShangQuanID;
    private int BuildingCode;
    /**
     * Defaults mean a request built without paging calls asks for page 1 with 20 items. To get the
     * next page, the caller sets PageIndex to 2 and leaves the size at 20. The index is an int but
     * the size is a long.
     */
    private int PageIndex = 1;
    private long PageSize = 20;

    /**
     * Stored as text. getLatitude and getLongitude return null when unset, unlike the other String
     * getters, so callers must check for null before parsing.
     */
    private String Latitude;//电子围栏时 纬度
    private String Longitude;//电子围栏时 经度
    private String MarkName;//标注名称
    private int SearchType;//搜索方式

    /**
     * These four flags have getters and setters, but toString omits them, so logged output does
     * not show their state.
     */
    private boolean isLocation;//是否是继续搜索
    private boolean isMore;//是否确认搜索
    private boolean isNhPrice;//是否点击了 均价选择框

    private boolean isPriceType;//进入页面所选类型：false:均价   true:总价

    public NewHouseListRequest setNhPrice(boolean nhPrice) {
        isNhPrice = nhPrice;
        return this;
    }

    public long getAreaID() {
        return AreaID;
    }

    /**
     * An unset filter reads back as "" rather than null, so callers can compare or concatenate the
     * result without a null check.
     */
    public String getAreaRangeID() {
        return AreaRangeID == null ? "" : AreaRangeID;
    }

    public long getAvgMaxPrice() {
        return AvgMaxPrice;
    }

    public long getAvgMinPrice() {
        return AvgMinPrice;
    }

    public long getAvgPriceRangeID() {
        return AvgPriceRangeID;
    }

    public long getBildingId() {
        return BildingId;
    }

    public int getBuildingCode() {
        return BuildingCode;
    }

    public long getCityID() {
        return CityID;
    }

    public String getCountF() {
        return CountF == null ? "" : CountF;
    }

    public String getKeyWord() {
        return KeyWord == null ? "" : KeyWord;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getMarkName() {
        return MarkName == null ? "" : MarkName;
    }

    public long getMaxPrice() {
        return MaxPrice;
    }

    public long getMetroID() {
        return MetroID;
    }

    public long getMetroSiteID() {
        return MetroSiteID;
    }

    public long getMinPrice() {
        return MinPrice;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public long getPageSize() {
        return PageSize;
    }

    public String getPriceRangeID() {
        return PriceRangeID == null ? "" : PriceRangeID;
    }

    public String getPurposeType() {
        return PurposeType == null ? "" : PurposeType;
    }

    public float getRadius() {
        return Radius;
    }

    public String getSaleState() {
        return SaleState == null ? "" : SaleState;
    }

    public String getSaleTime() {
        return SaleTime == null ? "" : SaleTime;
    }

    public int getSearchType() {
        return SearchType;
    }

    public long getShangQuanID() {
        return ShangQuanID;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public boolean isMore() {
        return isMore;
    }

    public boolean isNhPrice() {
        return isNhPrice;
    }

    public boolean isPriceType() {
        return isPriceType;
    }

    public NewHouseListRequest setAreaID(long areaID) {
        AreaID = areaID;
        return this;
    }

    public NewHouseListRequest setAreaRangeID(String areaRangeID) {
        AreaRangeID = areaRangeID;
        return this;
    }

    public NewHouseListRequest setAvgMaxPrice(long avgMaxPrice) {
        AvgMaxPrice = avgMaxPrice;
        return this;
    }

    public NewHouseListRequest setAvgMinPrice(long avgMinPrice) {
        AvgMinPrice = avgMinPrice;
        return this;
    }

    public NewHouseListRequest setAvgPriceRangeID(long avgPriceRangeID) {
        AvgPriceRangeID = avgPriceRangeID;
        return this;
    }

    public NewHouseListRequest setBildingId(long bildingId) {
        BildingId = bildingId;
        return this;
    }

    public NewHouseListRequest setBuildingCode(int buildingCode) {
        BuildingCode = buildingCode;
        return this;
    }

    public NewHouseListRequest setCityID(long cityID) {
        CityID = cityID;
        return this;
    }

    public NewHouseListRequest setCountF(String countF) {
        CountF = countF;
        return this;
    }

    public NewHouseListRequest setKeyWord(String keyWord) {
        KeyWord = keyWord;
        return this;
    }

    public NewHouseListRequest setLatitude(String latitude) {
        Latitude = latitude;
        return this;
    }

    /**
     * The parameter has the same name as the field, so this.isLocation is needed. The other
     * setters use parameter names that differ by case and assign directly.
     */
    public NewHouseListRequest setLocation(boolean isLocation) {
        this.isLocation = isLocation;
        return this;
    }

    public NewHouseListRequest setLongitude(String longitude) {
        Longitude = longitude;
        return this;
    }

    public NewHouseListRequest setMarkName(String markName) {
        MarkName = markName;
        return this;
    }

    public NewHouseListRequest setMaxPrice(long maxPrice) {
        MaxPrice = maxPrice;
        return this;
    }

    public NewHouseListRequest setMetroID(long metroID) {
        MetroID = metroID;
        return this;
    }

    public NewHouseListRequest setMetroSiteID(long metroSiteID) {
        MetroSiteID = metroSiteID;
        return this;
    }

    public NewHouseListRequest setMinPrice(long minPrice) {
        MinPrice = minPrice;
        return this;
    }

    public NewHouseListRequest setMore(boolean more) {
        isMore = more;
        return this;
    }

    public NewHouseListRequest setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    /**
     * Takes a long to match the field, while setPageIndex takes an int; neither setter rejects
     * zero or negative values.
     */
    public NewHouseListRequest setPageSize(long pageSize) {
        PageSize = pageSize;
        return this;
    }

    public NewHouseListRequest setPriceRangeID(String priceRangeID) {
        PriceRangeID = priceRangeID;
        return this;
    }

    public NewHouseListRequest setPriceType(boolean priceType) {
        isPriceType = priceType;
        return this;
    }

    public NewHouseListRequest setPurposeType(String purposeType) {
        PurposeType = purposeType;
        return this;
    }

    public NewHouseListRequest setRadius(float radius) {
        Radius = radius;
        return this;
    }

    public NewHouseListRequest setSaleState(String saleState) {
        SaleState = saleState;
        return this;
    }

    public NewHouseListRequest setSaleTime(String saleTime) {
        SaleTime = saleTime;
        return this;
    }

    public NewHouseListRequest setSearchType(int searchType) {
        SearchType = searchType;
        return this;
    }

    public NewHouseListRequest setShangQuanID(long shangQuanID) {
        ShangQuanID = shangQuanID;
        return this;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so an unset string prints as
        // null. For example, an unset KeyWord shows as KeyWord='null', even though getKeyWord
        // would return "".
        return "NewHouseListRequest{" +
                "AreaID=" + AreaID +
                ", AreaRangeID='" + AreaRangeID + '\'' +
                ", AvgMaxPrice=" + AvgMaxPrice +
                ", AvgMinPrice=" + AvgMinPrice +
                ", AvgPriceRangeID=" + AvgPriceRangeID +
                ", BildingId=" + BildingId +
                ", CityID=" + CityID +
                ", CountF='" + CountF + '\'' +
                ", KeyWord='" + KeyWord + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", MarkName='" + MarkName + '\'' +
                ", MaxPrice=" + MaxPrice +
                ", MetroID=" + MetroID +
                ", MetroSiteID=" + MetroSiteID +
                ", MinPrice=" + MinPrice +
                ", PageIndex=" + PageIndex +
                ", PageSize=" + PageSize +
                ", PriceRangeID='" + PriceRangeID + '\'' +
                ", PurposeType='" + PurposeType + '\'' +
                ", Radius=" + Radius +
                ", SaleState='" + SaleState + '\'' +
                ", SaleTime='" + SaleTime + '\'' +
                ", ShangQuanID=" + ShangQuanID +
                ", BuildingCode=" + BuildingCode +
                ", SearchType=" + SearchType +
                '}';
    }
}
