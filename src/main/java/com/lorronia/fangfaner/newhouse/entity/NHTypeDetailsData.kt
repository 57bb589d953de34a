package com.lorronia.fangfaner.newhouse.entity

/**
 * Every field has a default, so an instance can be built with no arguments, and unset values read
 * as empty, zero or false rather than null.
 */
data class NHTypeDetailsData(

	// 楼盘信息
	var BuildingInfo: BuildingInfo = BuildingInfo(),

	// 户型图数量
	var HouseTypeImgCount: Int = 0,

	// 户型图列表
	var HouseTypeImgList: List<String> = emptyList(),

	// 户型信息
	var HouseTypeInfo: HouseTypeInfo = HouseTypeInfo(),

	var HuxingAd: HuxingAd = HuxingAd(),

	var IsFollow: Boolean = false,

	var RemBuildingList: List<NewHouse> = emptyList(),

	// 同楼盘户型数量
	var SameBuildingTypeCount: Int = 0,

	// 同楼盘户型列表
	var SameBuildingTypeList: List<HXBuildingimage> = emptyList() ,
	var FenxiangUrl: FenxiangUrl = FenxiangUrl(),

	var Mobile: String = "",
	var MobileMark: String = "",
	var AgentInfo: AgentInfo = AgentInfo(),
	var IsNewHouseIM: Int = 0
)
