package com.lorronia.fangfaner.newhouse.entity

import com.lorronia.fangfaner.entity.ImgTypesBean
import java.io.Serializable

/**
 * 新房-详情-房源信息
 */
data class NHDetailData(
    var ShareUrl: String = "",
    var Address: String = "",
    var Architecture_area: String = "",
    var TotalPriceStr: String = "",
    var AreaName: String = "",
    var ShangQuanName: String = "",
    var CityID: Int = 0,
    var Area_ID: Int = 0,
    var Area_covered: String = "",
    var BuildingAvgPrice: String = "",
    var Buildingimage: List<Buildingimage> = listOf(),
    var ImgTypes: List<ImgTypesBean> = listOf(),
    var CoustomActivities: CoustomActivities = CoustomActivities(),
    var Decoration_standard: String = "",
    var Developer: String = "",
    var Floor_condition: String = "",
    var GoodBuildings: List<NewHouse> = listOf(),
    var HXBuildingimage: List<HXBuildingimage> = listOf(),
    var NewHouseDynamic: NewHouseDynamic = NewHouseDynamic(),
    var HxKind: List<HxKind> = listOf(),
    var HxKindName: String = "",
    var HxNum: String = "",
    var HuXingStr: String = "",
    var ID: Int = 0,
    var Investors: String = "",
    var IsFollow: Int = 0,
    var Latitude: Double = 0.0,
    var Longitude: Double = 0.0,
    var Mark: List<FeaturesNameAndColor> = listOf(),
    var Mobile: String = "",
    var MobileMark: String = "",
    var Name: String = "",
    var Number_Of_Floor: String = "",
    var Number_of_parking_spaces: String = "",
    var Parking_ratio: String = "",
    var Project_Profile: String = "",
    var Project_StateName: String = "",
    var Project_TypeName: String = "",
    var Project_progress: String = "",
    var Property_Company: String = "",
    var Property_cost: String = "",
    var Specific_Opening_Time: String = "",
    var Volumetric_rate: String = "",
    var Years_of_property_rights: String = "",
    var Cover_Photo: String = "",
    var ViolationType: Int = 0,

    var AreaRange: String = "",

    var FixedActivities: FixedActivitiesX = FixedActivitiesX(),//楼盘活动
    var AgentInfo: AgentInfo = AgentInfo(), // 置业顾问
    var Agents: List<AgentInfo> = listOf(),
    var Project_Type: Int = 0,//项目类型

    var HouseTVUrl: String = "",
    var HouseTVSign: String = "",
    var ShareHouseVRUrl: String = "",
    var HouseVRUrl: String = "",
    var IsNewHouseIM: Int = 0

) : Serializable
