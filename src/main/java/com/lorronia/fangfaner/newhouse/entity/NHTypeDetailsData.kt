/*
 * Holds the payload of a new-house floor-plan detail response, mapped by Gson from the JSON keys
 * named in each SerializedName. It carries the building, the plan's own info and images, plans in
 * the same building, recommended buildings, sharing and agent contact data. Because every field
 * has a default, Kotlin gives the class a no-argument constructor, so a key missing from the JSON
 * keeps its empty object, empty list, zero, false or empty string.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

/**
 * The two counts are stored apart from their lists, so nothing here keeps them equal to the list
 * sizes; isNewHouseIM is an Int flag, while isFollow is a Boolean.
 */
data class NHTypeDetailsData(

	// 楼盘信息
	@SerializedName("BuildingInfo")
	var buildingInfo: BuildingInfo = BuildingInfo(),

	// 户型图数量
	@SerializedName("HouseTypeImgCount")
	var houseTypeImgCount: Int = 0,

	// 户型图列表
	@SerializedName("HouseTypeImgList")
	var houseTypeImgList: List<String> = emptyList(),

	// 户型信息
	@SerializedName("HouseTypeInfo")
	var houseTypeInfo: HouseTypeInfo = HouseTypeInfo(),

	@SerializedName("HuxingAd")
	var huxingAd: HuxingAd = HuxingAd(),

	@SerializedName("IsFollow")
	var isFollow: Boolean = false,

	@SerializedName("RemBuildingList")
	var remBuildingList: List<NewHouse> = emptyList(),

	// 同楼盘户型数量
	@SerializedName("SameBuildingTypeCount")
	var sameBuildingTypeCount: Int = 0,

	// 同楼盘户型列表
	@SerializedName("SameBuildingTypeList")
	var sameBuildingTypeList: List<HXBuildingimage> = emptyList() ,
	@SerializedName("FenxiangUrl")
	var fenxiangUrl: FenxiangUrl = FenxiangUrl(),

	@SerializedName("Mobile")
	var mobile: String = "",
	@SerializedName("MobileMark")
	var mobileMark: String = "",
	@SerializedName("AgentInfo")
	var agentInfo: AgentInfo = AgentInfo(),
	@SerializedName("IsNewHouseIM")
	var isNewHouseIM: Int = 0
)
