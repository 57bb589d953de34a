package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import com.lorronia.fangfaner.entity.ImgTypesBean
import java.io.Serializable

/**
 * 新房-详情-房源信息
 */
data class NHDetailData(
    @SerializedName("ShareUrl")
    var shareUrl: String = "",
    @SerializedName("Address")
    var address: String = "",
    @SerializedName("Architecture_area")
    var architecture_area: String = "",
    @SerializedName("TotalPriceStr")
    var totalPriceStr: String = "",
    @SerializedName("AreaName")
    var areaName: String = "",
    @SerializedName("ShangQuanName")
    var shangQuanName: String = "",
    @SerializedName("CityID")
    var cityID: Int = 0,
    @SerializedName("Area_ID")
    var area_ID: Int = 0,
    @SerializedName("Area_covered")
    var area_covered: String = "",
    @SerializedName("BuildingAvgPrice")
    var buildingAvgPrice: String = "",
    @SerializedName("Buildingimage")
    var buildingimage: List<Buildingimage> = listOf(),
    @SerializedName("ImgTypes")
    var imgTypes: List<ImgTypesBean> = listOf(),
    @SerializedName("CoustomActivities")
    var coustomActivities: CoustomActivities = CoustomActivities(),
    @SerializedName("Decoration_standard")
    var decoration_standard: String = "",
    @SerializedName("Developer")
    var developer: String = "",
    @SerializedName("Floor_condition")
    var floor_condition: String = "",
    @SerializedName("GoodBuildings")
    var goodBuildings: List<NewHouse> = listOf(),
    @SerializedName("HXBuildingimage")
    var hxBuildingimage: List<HXBuildingimage> = listOf(),
    @SerializedName("NewHouseDynamic")
    var newHouseDynamic: NewHouseDynamic = NewHouseDynamic(),
    @SerializedName("HxKind")
    var hxKind: List<HxKind> = listOf(),
    @SerializedName("HxKindName")
    var hxKindName: String = "",
    @SerializedName("HxNum")
    var hxNum: String = "",
    @SerializedName("HuXingStr")
    var huXingStr: String = "",
    @SerializedName("ID")
    var id: Int = 0,
    @SerializedName("Investors")
    var investors: String = "",
    @SerializedName("IsFollow")
    var isFollow: Int = 0,
    @SerializedName("Latitude")
    var latitude: Double = 0.0,
    @SerializedName("Longitude")
    var longitude: Double = 0.0,
    @SerializedName("Mark")
    var mark: List<FeaturesNameAndColor> = listOf(),
    @SerializedName("Mobile")
    var mobile: String = "",
    @SerializedName("MobileMark")
    var mobileMark: String = "",
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Number_Of_Floor")
    var number_Of_Floor: String = "",
    @SerializedName("Number_of_parking_spaces")
    var number_of_parking_spaces: String = "",
    @SerializedName("Parking_ratio")
    var parking_ratio: String = "",
    @SerializedName("Project_Profile")
    var project_Profile: String = "",
    @SerializedName("Project_StateName")
    var project_StateName: String = "",
    @SerializedName("Project_TypeName")
    var project_TypeName: String = "",
    @SerializedName("Project_progress")
    var project_progress: String = "",
    @SerializedName("Property_Company")
    var property_Company: String = "",
    @SerializedName("Property_cost")
    var property_cost: String = "",
    @SerializedName("Specific_Opening_Time")
    var specific_Opening_Time: String = "",
    @SerializedName("Volumetric_rate")
    var volumetric_rate: String = "",
    @SerializedName("Years_of_property_rights")
    var years_of_property_rights: String = "",
    @SerializedName("Cover_Photo")
    var cover_Photo: String = "",
    @SerializedName("ViolationType")
    var violationType: Int = 0,

    @SerializedName("AreaRange")
    var areaRange: String = "",

    @SerializedName("FixedActivities")
    var fixedActivities: FixedActivitiesX = FixedActivitiesX(),//楼盘活动
    @SerializedName("AgentInfo")
    var agentInfo: AgentInfo = AgentInfo(), // 置业顾问
    @SerializedName("Agents")
    var agents: List<AgentInfo> = listOf(),
    @SerializedName("Project_Type")
    var project_Type: Int = 0,//项目类型

    @SerializedName("HouseTVUrl")
    var houseTVUrl: String = "",
    @SerializedName("HouseTVSign")
    var houseTVSign: String = "",
    @SerializedName("ShareHouseVRUrl")
    var shareHouseVRUrl: String = "",
    @SerializedName("HouseVRUrl")
    var houseVRUrl: String = "",
    @SerializedName("IsNewHouseIM")
    var isNewHouseIM: Int = 0

) : Serializable
