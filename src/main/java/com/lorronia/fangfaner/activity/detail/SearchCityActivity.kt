/*
 * Filters a city list, passed in by the launching intent, as the user types, and shows the matches
 * in a list. The text watcher, the keyboard Done handler and the item click handler all share one
 * result list. Choosing a match saves it to shared preferences and sends two broadcasts. It then
 * closes this screen and SelectCityActivity.
 */
package com.lorronia.fangfaner.activity.detail

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.activity.list.SelectCityActivity
import com.lorronia.fangfaner.adapter.nav.CityAdapter2
import com.lorronia.fangfaner.entity.IndexCityBean
import kotlinx.android.synthetic.main.search_city_layout.*

class SearchCityActivity:BaseActivity() {

    override fun getLayoutId(): Int {
        return 2131427444
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the value is already set when the base class's onCreate
        // runs.
        setSuperLayoutId(2131427363)
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // Without the "CityBean" extra, initVariables returns early, so no adapter or listeners
        // are set up, not even the cancel button.
        if (intent.getSerializableExtra("CityBean") == null) return
        val cityBean = intent.getSerializableExtra("CityBean") as IndexCityBean
        val cities = cityBean.data
        val cityList = cities.cities
        // The count is read once, because the city list stays fixed for the life of this screen.
        val cityCount = cityList.size
        searchRv.layoutManager = LinearLayoutManager(this)

        val cityAdapter = CityAdapter2()
        // This one list object is filled by the text watcher and handed to the adapter, so a click
        // position indexes straight into it.
        val searchList:ArrayList<IndexCityBean.DataBean.CitiesBean> = ArrayList()
        searchRv.adapter = cityAdapter

        cancelTv.setOnClickListener {
            this@SearchCityActivity.finish()
        }

        search_et.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Cleared on every edit, so the results reflect only the current text.
                searchList.clear()
                val key = search_et.text.toString().trim()

                if(!StringUtils.isEmpty(key)&&cityList!=null){

                    for(i in 0 until cityCount){
                        // A city matches both ways: the key may contain the city name or its
                        // pinyin (in either case), or the name, pinyin or jianpin may contain the
                        // key. For example, "BEIJING" matches pinyin "beijing" through the
                        // upper-cased check.
                        if(key.contains(cityList[i].cityName)||key.contains(cityList[i].pinYin)
                            ||key.contains(cityList[i].pinYin.toUpperCase())
                            ||cityList[i].jianpin.contains(key)||cityList[i].cityName.contains(key)
                            ||cityList[i].pinYin.contains(key)||cityList[i].pinYin.toUpperCase().contains(key)
                            ||cityList[i].jianpin.toUpperCase().contains(key)){
                            searchList.add(cityList[i])
                        }
                    }

                    if(searchList.size>0){
                        // The adapter gets the same searchList instance, not a copy.
                        cityAdapter.setNewData(searchList)
                        emptyRl.visibility = View.GONE
                    }else{
                        cityAdapter.setNewData(null)
                        emptyRl.visibility = View.GONE

                    }
                }else{
                    cityAdapter.setNewData(null)
                    emptyRl.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        //判断搜索城市是否存在监听事件
        search_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val room = search_et.text.toString().trim()
                if(!StringUtils.isEmpty(room)){
                    // The empty view is only shown on Done, when there is text but no matches.
                    if(searchList.size<=0){
                        emptyRl.visibility = View.VISIBLE
                    }
                }else{
                    cityAdapter.setNewData(null)
                    emptyRl.visibility = View.GONE
                }
                // Returning true consumes Done; other actions return false and keep their default
                // handling.
                return@setOnEditorActionListener true
            }
            false
        }

        //点击选择城市
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            SPUtils.getInstance().put("City_Lat", searchList[position].latitude.toString())
            SPUtils.getInstance().put("City_Lon", searchList[position].longitude.toString())
            SPUtils.getInstance().put("city_id",searchList[position].cityID)
            SPUtils.getInstance().put("city_name",searchList[position].cityName)
            SPUtils.getInstance().put("CustomerService400",searchList[position].customerService400)

            // The "ChangeCity" broadcast carries no extras, while "SelectCity" carries the chosen
            // name and id.
            val intent = Intent()
            intent.action = "ChangeCity"
            this@SearchCityActivity.sendBroadcast(intent)

            val intent2 = Intent()
            intent2.putExtra("cityName",searchList[position].cityName)
            intent2.putExtra("cityId",searchList[position].cityID)
            intent2.action = "SelectCity"
            this@SearchCityActivity.sendBroadcast(intent2)
            // Closes the city selection screen as well, so the user skips past it on return.
            ActivityUtils.finishActivity(SelectCityActivity::class.java)
            this@SearchCityActivity.finish()
        }
    }
}
