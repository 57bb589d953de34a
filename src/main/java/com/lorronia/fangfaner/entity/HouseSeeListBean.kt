/*
 * Models the JSON reply of a paged list as read-only Kotlin data classes that Gson fills by
 * reflection, with each property bound to its JSON key through SerializedName. The outer class
 * holds the status fields, a list of Data entries and a PM object with paging counters, and each
 * Data entry carries its own list of House entries. Data only flows one way, from JSON text into
 * these objects, and no member computes or checks anything. Every constructor parameter has a
 * default, so Kotlin also emits a no-argument constructor, and any key absent from the JSON keeps
 * its default value.
 */
package com.lorronia.fangfaner.entity

import com.google.gson.annotations.SerializedName

/**
 * Top-level reply, holding a status code, a success flag, error and message strings, the entries
 * and the paging block. Nothing here relates success to code or to errors, so callers must read
 * each field as sent and decide which one to trust. If the Data key is absent, data keeps the
 * empty list from listOf(), so the reply yields zero entries and not null. If PM is absent, pM
 * keeps a fresh PM() whose four counters are 0.
 */
data class HouseSeeListBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: List<Data> = listOf(),
    @SerializedName("Errors")
    val errors: String = "",
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: PM = PM(),
    @SerializedName("Success")
    val success: Boolean = false
) {
    /**
     * One list entry, with agent, store, score and count fields plus the nested houseList. The
     * properties typed Any get whatever Gson's generic object handling produces for their JSON
     * value: a JSON string becomes a String, a number becomes a Double (12 arrives as 12.0), an
     * object becomes a map and an array becomes a list. Readers must type-check these before use.
     * Each Any() default is a new instance, and data-class equality compares it by identity, so
     * Data() == Data() is false. The paging fields here are separate from PM, and nothing keeps
     * the two in step.
     */
    data class Data(
        @SerializedName("AgengZongScore")
        val agengZongScore: Double = 0.0,
        @SerializedName("AgentID")
        val agentID: Int = 0,
        @SerializedName("AgentMark")
        val agentMark: String = "",
        @SerializedName("AgentMobile")
        val agentMobile: String = "",
        @SerializedName("AgentName")
        val agentName: String = "",
        @SerializedName("AgentScore")
        val agentScore: Int = 0,
        @SerializedName("AgentSysCode")
        val agentSysCode: String = "",
        @SerializedName("AreaNameList")
        val areaNameList: String = "",
        @SerializedName("BrandID")
        val brandID: Int = 0,
        @SerializedName("BrandName")
        val brandName: String = "",
        @SerializedName("CityID")
        val cityID: Int = 0,
        @SerializedName("CompositeScore")
        val compositeScore: Int = 0,
        @SerializedName("Contents")
        val contents: String = "",
        @SerializedName("DkBuildingName")
        val dkBuildingName: Any = Any(),
        @SerializedName("DkHouseNumber")
        val dkHouseNumber: Int = 0,
        @SerializedName("DomainUrl")
        val domainUrl: Any = Any(),
        @SerializedName("EnterprisePhone")
        val enterprisePhone: String = "",
        @SerializedName("EntrustAgentID")
        val entrustAgentID: Int = 0,
        @SerializedName("ExtensionNumber")
        val extensionNumber: String = "",
        @SerializedName("HouseList")
        val houseList: List<House> = listOf(),
        @SerializedName("HouseSuitScore")
        val houseSuitScore: Int = 0,
        @SerializedName("HouseType")
        val houseType: Int = 0,
        @SerializedName("ImageUrl")
        val imageUrl: String = "",
        @SerializedName("IsConfinement")
        val isConfinement: Int = 0,
        @SerializedName("IsEvaluate")
        val isEvaluate: Int = 0,
        @SerializedName("IsOverdue")
        val isOverdue: Boolean = false,
        @SerializedName("IsShow")
        val isShow: Int = 0,
        @SerializedName("IsValid")
        val isValid: Int = 0,
        @SerializedName("IsZhuanShu")
        val isZhuanShu: Int = 0,
        @SerializedName("Mobile")
        val mobile: Any = Any(),
        @SerializedName("OverdueDay")
        val overdueDay: Int = 0,
        @SerializedName("PageCount")
        val pageCount: Int = 0,
        @SerializedName("PageIndex")
        val pageIndex: Int = 0,
        @SerializedName("PageSize")
        val pageSize: Int = 0,
        @SerializedName("PromoCode")
        val promoCode: Any = Any(),
        @SerializedName("SeeDate")
        val seeDate: String = "",
        @SerializedName("SeeNumber")
        val seeNumber: Int = 0,
        @SerializedName("ServeNum")
        val serveNum: Int = 0,
        @SerializedName("ShangQuanIDList")
        val shangQuanIDList: Any = Any(),
        @SerializedName("StoreID")
        val storeID: Int = 0,
        @SerializedName("StoreName")
        val storeName: String = "",
        @SerializedName("strOrder")
        val strOrder: Any = Any(),
        @SerializedName("StrWhere")
        val strWhere: Any = Any(),
        @SerializedName("SysCode")
        val sysCode: String = "",
        @SerializedName("TotalCount")
        val totalCount: Int = 0,
        @SerializedName("TransactionNum")
        val transactionNum: Int = 0,
        @SerializedName("UserID")
        val userID: Int = 0,
        @SerializedName("UsersMobile")
        val usersMobile: Any = Any()
    ) {
        // One house inside an entry's houseList. Numeric and display forms are separate properties
        // with no conversion between them: price is a Double and priceStr a String, so changing
        // one never updates the other. RentTypeName and _renttypename are different JSON keys,
        // each filling its own property. The flags keep the JSON types as declared, so IsOverdue,
        // IsTvHouse and IsVrHouse take JSON booleans, while IsSee, IsShow and the other Is fields
        // take numbers. The Any-typed fields follow the same string, Double, map and list rules as
        // in Data.
        data class House(
            @SerializedName("AgentID")
            val agentID: Int = 0,
            @SerializedName("AgentImageUrl")
            val agentImageUrl: Any = Any(),
            @SerializedName("AgentMobile")
            val agentMobile: Any = Any(),
            @SerializedName("AgentName")
            val agentName: Any = Any(),
            @SerializedName("AgentSysCode")
            val agentSysCode: Any = Any(),
            @SerializedName("AreaID")
            val areaID: Int = 0,
            @SerializedName("AreaName")
            val areaName: String = "",
            @SerializedName("BuildingID")
            val buildingID: Int = 0,
            @SerializedName("BuildingName")
            val buildingName: String = "",
            @SerializedName("CityID")
            val cityID: Int = 0,
            @SerializedName("CountF")
            val countF: Int = 0,
            @SerializedName("CountT")
            val countT: Int = 0,
            @SerializedName("CountW")
            val countW: Int = 0,
            @SerializedName("DecorateTypeID")
            val decorateTypeID: Int = 0,
            @SerializedName("DecorateTypeName")
            val decorateTypeName: String = "",
            @SerializedName("EnterprisePhone")
            val enterprisePhone: Any = Any(),
            @SerializedName("ExtensionNumber")
            val extensionNumber: Any = Any(),
            @SerializedName("FangUrl")
            val fangUrl: Any = Any(),
            @SerializedName("FloorDesc")
            val floorDesc: String = "",
            @SerializedName("FloorNum")
            val floorNum: Int = 0,
            @SerializedName("HouseState")
            val houseState: Int = 0,
            @SerializedName("HouseSysCode")
            val houseSysCode: String = "",
            @SerializedName("HouseTVUrl")
            val houseTVUrl: String = "",
            @SerializedName("HouseType")
            val houseType: Int = 0,
            @SerializedName("HouseVRUrl")
            val houseVRUrl: String = "",
            @SerializedName("HuxingDesc")
            val huxingDesc: String = "",
            @SerializedName("ID")
            val id: Int = 0,
            @SerializedName("ImageUrl")
            val imageUrl: String = "",
            @SerializedName("IntentionalPrice")
            val intentionalPrice: Double = 0.0,
            @SerializedName("IntentionalPriceStr")
            val intentionalPriceStr: Any = Any(),
            @SerializedName("IntentionalStr")
            val intentionalStr: Any = Any(),
            @SerializedName("IsConfinement")
            val isConfinement: Int = 0,
            @SerializedName("IsEvaluate")
            val isEvaluate: Int = 0,
            @SerializedName("IsIntentional")
            val isIntentional: Int = 0,
            @SerializedName("IsOverdue")
            val isOverdue: Boolean = false,
            @SerializedName("IsSee")
            val isSee: Int = 0,
            @SerializedName("IsShow")
            val isShow: Int = 0,
            @SerializedName("IsTvHouse")
            val isTvHouse: Boolean = false,
            @SerializedName("IsValid")
            val isValid: Int = 0,
            @SerializedName("IsVrHouse")
            val isVrHouse: Boolean = false,
            @SerializedName("Mobile")
            val mobile: Any = Any(),
            @SerializedName("Orientation")
            val orientation: Int = 0,
            @SerializedName("OrientationName")
            val orientationName: String = "",
            @SerializedName("OverdueDay")
            val overdueDay: Int = 0,
            @SerializedName("PageCount")
            val pageCount: Int = 0,
            @SerializedName("PageIndex")
            val pageIndex: Int = 0,
            @SerializedName("PageSize")
            val pageSize: Int = 0,
            @SerializedName("Price")
            val price: Double = 0.0,
            @SerializedName("PriceStr")
            val priceStr: String = "",
            @SerializedName("PriceUnit")
            val priceUnit: String = "",
            @SerializedName("ProducingArea")
            val producingArea: Double = 0.0,
            @SerializedName("PromoCode")
            val promoCode: Any = Any(),
            @SerializedName("PurposeName")
            val purposeName: String = "",
            @SerializedName("PurposeType")
            val purposeType: Int = 0,
            @SerializedName("RentTypeName")
            val rentTypeName: String = "",
            @SerializedName("_renttypename")
            val renttypename: String = "",
            @SerializedName("SeeDate")
            val seeDate: String = "",
            @SerializedName("SeeDateDayStr")
            val seeDateDayStr: String = "",
            @SerializedName("SeeDateStr")
            val seeDateStr: String = "",
            @SerializedName("SeeID")
            val seeID: Int = 0,
            @SerializedName("ShangQuanID")
            val shangQuanID: Int = 0,
            @SerializedName("ShangQuanName")
            val shangQuanName: String = "",
            @SerializedName("StoreName")
            val storeName: Any = Any(),
            @SerializedName("SumFloor")
            val sumFloor: Int = 0,
            @SerializedName("SysCode")
            val sysCode: String = "",
            @SerializedName("Title")
            val title: String = "",
            @SerializedName("TotalCount")
            val totalCount: Int = 0,
            @SerializedName("UnitPrice")
            val unitPrice: Double = 0.0,
            @SerializedName("UserID")
            val userID: Int = 0,
            @SerializedName("UsersMobile")
            val usersMobile: Any = Any()
        )
    }

    /**
     * Paging counters for the whole reply, all Int and defaulting to 0. None of them is derived
     * from the others. A reply with TotalCount 45 and PageSize 10 keeps whatever PageCount it
     * carries, and 0 if that key is absent, rather than a computed 5.
     */
    data class PM(
        @SerializedName("PageCount")
        val pageCount: Int = 0,
        @SerializedName("PageIndex")
        val pageIndex: Int = 0,
        @SerializedName("PageSize")
        val pageSize: Int = 0,
        @SerializedName("TotalCount")
        val totalCount: Int = 0
    )
}
