/*
 * Fills a community information screen from one building detail passed as a serializable intent
 * extra. Each field shows "--" when its text is empty or its number is zero, and otherwise adds a
 * unit or prefix.
 */
package com.lorronia.fangfaner.activity.detail

import android.annotation.SuppressLint
import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.CommunityDetailBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import kotlinx.android.synthetic.main.activity_community_info.*

class CommunityInfoActivity : BaseActivity() {

    override fun getLayoutId()= R.layout.activity_community_info

    @SuppressLint("SetTextI18n")
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("小区信息")

        // The extra is cast directly, so a missing or differently typed value throws here.
        val buildingDetailBean = intent.getSerializableExtra("buildingDetail") as CommunityDetailBean.DataBean.BuildingDetailBean
        if (buildingDetailBean!=null){
            purpose_type_tv.text = if (StringUtils.isEmpty(buildingDetailBean.purposeTypeName)) "--" else buildingDetailBean.purposeTypeName
            completion_date_tv.text = if (StringUtils.isEmpty(buildingDetailBean.completionDateStr)) "--" else buildingDetailBean.completionDateStr
            // Areas go through formatPrice and get m² appended; only a value of exactly 0.0 counts
            // as missing.
            area_covered_tv.text = if (buildingDetailBean.areaCovered==0.0) "--" else AppCommonUtils.formatPrice(buildingDetailBean.areaCovered)+"m²"
            building_area_tv.text = if (buildingDetailBean.buildingArea==0.0) "--" else AppCommonUtils.formatPrice(buildingDetailBean.buildingArea)+"m²"
            greening_rate_tv.text = if (StringUtils.isEmpty(buildingDetailBean.greeningRate)) "--" else buildingDetailBean.greeningRate
            // For example, 120 households reads 120户, 300 parking spaces reads 约300个, and a fee
            // string of "2.5" reads 2.5元/月/㎡.
            sum_households_tv.text = if (buildingDetailBean.sumHouseholds==0) "--" else buildingDetailBean.sumHouseholds.toString()+"户"
            property_fee_tv.text = if (StringUtils.isEmpty(buildingDetailBean.propertyFee)) "--" else buildingDetailBean.propertyFee+"元/月/㎡"
            parking_space_tv.text = if (buildingDetailBean.parkingSpaceContent==0) "--" else "约"+buildingDetailBean.parkingSpaceContent+"个"
            property_company.text = if (StringUtils.isEmpty(buildingDetailBean.propertyCompany)) "--" else buildingDetailBean.propertyCompany
            developers_tv.text = if (StringUtils.isEmpty(buildingDetailBean.developers)) "--" else buildingDetailBean.developers
            // The plot ratio uses formatNumber rather than formatPrice and gets no unit.
            volume_ratio.text = if (buildingDetailBean.volumeRatio==0.0) "--" else AppCommonUtils.formatNumber(buildingDetailBean.volumeRatio)

            // Only the metro line name decides whether the fallback text is shown; the station
            // name and the distance are appended after two spaces each, whatever their values.
            if (StringUtils.isEmpty(buildingDetailBean.metroName)){
                metro_name_tv.text = "附近无地铁站"
            }else{
                metro_name_tv.text = buildingDetailBean.metroName+"  "+buildingDetailBean.metroSiteName+"  "+AppCommonUtils.formatPrice(buildingDetailBean.beApartFromMetro)+"米"
            }

            // Likewise, only the bus stop name is checked before its distance in metres is
            // appended.
            if (StringUtils.isEmpty(buildingDetailBean.busSite)){
                transit_tv.text = "附近无公交站"
            }else{
                transit_tv.text = buildingDetailBean.busSite+"  "+AppCommonUtils.formatPrice(buildingDetailBean.busSiteDistance)+"米"
            }

        }
    }


}
