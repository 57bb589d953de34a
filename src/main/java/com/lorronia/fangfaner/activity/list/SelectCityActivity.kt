/*
 * Builds a city picker from the IndexCityBean in the launching intent. It removes two city IDs
 * once a stored timestamp is a day old, sorts the rest by jianpin, and lists them under a header
 * that shows the located city and a grid of hot cities. A letter column scrolls the list by touch.
 * Choosing a city writes it to SPUtils, sends "ChangeCity" and "SelectCity" broadcasts and closes
 * the screen.
 */
package com.lorronia.fangfaner.activity.list

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.BaseLoctionActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.SearchCityActivity
import com.lorronia.fangfaner.adapter.CityListAdapter
import com.lorronia.fangfaner.adapter.nav.HotCityAdapter
import com.lorronia.fangfaner.adapter.nav.SimpleTextAdapter
import com.lorronia.fangfaner.entity.IndexCityBean
import java.util.Date

class SelectCityActivity : BaseLoctionActivity() {

    /**
     * Holds the distinct pinYinJIAN letters in the order they first appear in the sorted city
     * list, and the touch handler maps the finger position to an entry here.
     */
    val letters = ArrayList<String>()

    /**
     * This is inflated in initVariables, and the location callbacks write into it. If
     * initVariables returns early, it stays uninitialized.
     */
    private lateinit var cityHeadLayout : ConstraintLayout

    override fun getLayoutId(): Int {
        return R.layout.activity_select_city
    }

    /**
     * setSuperLayoutId runs before super.onCreate, so the title layout is already set when the
     * base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperLayoutId(R.layout.old_title)
        super.onCreate(savedInstanceState)
    }

    private lateinit var layoutManager : LinearLayoutManager

    /**
     * This is the index into letters of the letter under the finger. -1 means none is selected, so
     * the next touch always scrolls.
     */
    private var selectedLetterIndex = -1

    /**
     * This stays empty until a location arrives, and while it is empty the city-name tap does
     * nothing.
     */
    private var currentCity = ""

    /**
     * Shows a fixed message in place of the name, swaps the info text for the location icon and
     * stops the refresh spinner. currentCity keeps its previous value.
     */
    override fun onLocationError(err: String) {
        super.onLocationError(err)

        cityHeadLayout.findViewById<TextView>(R.id.citiNameTv).text = "无法获取当前位置"

        cityHeadLayout.findViewById<TextView>(R.id.locationInfoTv).visibility = View.GONE
        cityHeadLayout.findViewById<ImageView>(R.id.locationIv).visibility = View.VISIBLE
        cityHeadLayout.findViewById<ImageView>(R.id.refreshIv).clearAnimation()

    }

    override fun onLocationReceived(location: BDLocation) {
        // The !! throws if the location has no city. Every "市" is stripped before the name is
        // compared with cityName on tap.
        currentCity = location.city!!
        currentCity = currentCity.replace("市","")
        cityHeadLayout.findViewById<TextView>(R.id.citiNameTv).text = currentCity

        cityHeadLayout.findViewById<TextView>(R.id.locationInfoTv).visibility = View.VISIBLE
        cityHeadLayout.findViewById<ImageView>(R.id.locationIv).visibility = View.GONE
        cityHeadLayout.findViewById<ImageView>(R.id.refreshIv).clearAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        if (intent.getSerializableExtra("CityBean") == null) {
            return
        }
        val cityBean = intent.getSerializableExtra("CityBean") as IndexCityBean
        var needOpenTestCity = SPUtils.getInstance().getBoolean("OpenTestCity",false)
        // With the default of 0, the day check below passes when no date was ever stored, so IDs
        // 19 and 21 are removed.
        var fCloseTestCity = SPUtils.getInstance().getLong("OpenTestCityDate",0L)
        var nowDate = Date().time
        if (cityBean.data == null || cityBean.data.cities == null) {
            return
        }
        // Test cities are dropped once a day has passed since they were opened
        if (nowDate - fCloseTestCity >= 24*3600*1000) {
            var iter = cityBean.data.cities.iterator()
            // Walking backwards keeps removeAt from shifting entries that have not been visited
            // yet. For example, removing index 5 leaves indices 0 to 4 where they were.
            for (i in cityBean.data.cities.size-1 downTo 0) {
                var cityId = cityBean.data.cities[i].cityID
                if (cityId == 19 || cityId == 21) {
                    cityBean.data.cities.removeAt(i)
                }
            }
        }
        // Sorts the list in place, so the adapter, the letters and the bean passed to
        // SearchCityActivity all share this order.
        cityBean.data.cities.sortWith(PinyinComparator())
        cityHeadLayout = LayoutInflater.from(this).inflate(R.layout.row_city_list_head, null) as ConstraintLayout
        cityHeadLayout.findViewById<RecyclerView>(R.id.hotCityRv).layoutManager = GridLayoutManager(this, 4)
        val hotCityAdapter = HotCityAdapter()
        cityHeadLayout.findViewById<RecyclerView>(R.id.hotCityRv).adapter = hotCityAdapter

        // The hot-city title, divider and grid are shown together only when hotCities is non-null
        // and non-empty.
        if (cityBean.data.hotCities != null && cityBean.data.hotCities!!.size > 0) {
            cityHeadLayout.findViewById<TextView>(R.id.hotCityTitleTv).visibility = View.VISIBLE
            cityHeadLayout.findViewById<View>(R.id.hotCityTitleLine).visibility = View.VISIBLE
            cityHeadLayout.findViewById<RecyclerView>(R.id.hotCityRv).visibility = View.VISIBLE
            hotCityAdapter.setNewData(cityBean?.data?.hotCities)
        } else {
            cityHeadLayout.findViewById<TextView>(R.id.hotCityTitleTv).visibility = View.GONE
            cityHeadLayout.findViewById<View>(R.id.hotCityTitleLine).visibility = View.GONE
            cityHeadLayout.findViewById<RecyclerView>(R.id.hotCityRv).visibility = View.GONE

        }

        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.allCityTitleRv).layoutManager = layoutManager
        val cityListAdapter = CityListAdapter()
        // Once the header is added, adapter position 0 is the header and city i sits at position i
        // + 1.
        cityListAdapter.addHeaderView(cityHeadLayout)
        findViewById<RecyclerView>(R.id.allCityTitleRv).adapter = cityListAdapter
        cityListAdapter.setNewData(cityBean.data.cities)

        for (i in 0 until cityBean.data.cities.size) {
            if (!letters.contains(cityBean.data.cities[i].pinYinJIAN)) {
                letters.add(cityBean.data.cities[i].pinYinJIAN)
            }
        }

        findViewById<RecyclerView>(R.id.pyRv).layoutManager = LinearLayoutManager(this)
        val simpleTextAdapter = SimpleTextAdapter()
        findViewById<RecyclerView>(R.id.pyRv).adapter = simpleTextAdapter
        simpleTextAdapter.setNewData(letters)

        // This is called only after cityHeadLayout exists, because the location callbacks update
        // it.
        resumeLocation()

        findViewById<RecyclerView>(R.id.pyRv).setOnTouchListener { v, event ->
            var action = event.action
            when (action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    val y = event.y
                    // Each letter row is taken to be this tall, so the row under the finger is y
                    // divided by it.
                    val height = resources.getDimension(com.drarodor.androidbaselibrary.R.dimen.y50)
                    val count = letters.size
                    // For example, with a height of 50 px and y = 130, index is 2. With y = 400
                    // and 5 letters, index is 8 and is clamped to 4.
                    var index = (y / height).toInt()
                    // With no letters, count - 1 makes index -1, which the check below rejects.
                    if (index < 0) {
                        index = 0
                    } else if (index >= count) {
                        index = count - 1
                    }

                    // Acting only when the index changes avoids resetting the overlay and
                    // scrolling again on every move within one letter.
                    if (index >= 0 && count > index && index != selectedLetterIndex) {
                        selectedLetterIndex = index
                        findViewById<TextView>(R.id.cp_overlay).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.cp_overlay).text = letters[index]

                        // Scrolls to the first city whose pinYinJIAN equals the letter. If no city
                        // matches, the list stays where it is.
                        for (j in 0 until cityBean.data.cities.size) {
                            val pos = j
                            if (cityBean.data.cities[pos].pinYinJIAN.equals(letters[index])) {
                                // +1 skips the header view
                                layoutManager.scrollToPositionWithOffset(j + 1, 0)
                                break
                            }
                        }
                    }
                }
                // Resetting to -1 lets the same letter trigger a scroll again on the next touch.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    selectedLetterIndex = -1
                    findViewById<TextView>(R.id.cp_overlay).visibility = View.GONE
                }
            }
            // Returning true consumes every event, so the letter column never scrolls on its own.
            true
        }

        // The chosen city's data is written to preferences before either broadcast is sent.
        // "SelectCity" alone carries cityName and cityId.
        hotCityAdapter.setOnItemClickListener { adapter, view, position ->
            SPUtils.getInstance().put("City_Lat", cityBean.data.hotCities!![position].latitude.toString())
            SPUtils.getInstance().put("City_Lon", cityBean.data.hotCities!![position].longitude.toString())
            SPUtils.getInstance().put("city_id", cityBean.data.hotCities!![position].cityID)
            SPUtils.getInstance().put("city_name", cityBean.data.hotCities!![position].cityName)
            SPUtils.getInstance().put("CustomerService400",cityBean.data.hotCities!![position].customerService400)
            SPUtils.getInstance().put("IsNewHouseIM",cityBean.data.hotCities!![position].isNewHouseIM)

            var changeIntent = Intent()
            changeIntent.action = "ChangeCity"
            sendBroadcast(changeIntent)

            var intent = Intent()
            intent.putExtra("cityName", cityBean.data.hotCities!![position].cityName)
            intent.putExtra("cityId", cityBean.data.hotCities!![position].cityID)
            intent.action = "SelectCity"
            sendBroadcast(intent)
            finish()
            overridePendingTransition(R.anim.zoom_exit, R.anim.out_to_bottom)
        }

        cityHeadLayout.findViewById<TextView>(R.id.locationTv).setOnClickListener {
            startLocation()
        }

        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.zoom_exit, R.anim.out_to_bottom)
        }

        findViewById<TextView>(R.id.searchTv).setOnClickListener {
            var intent = Intent()
            intent.putExtra("CityBean", cityBean)
            intent.setClass(this, SearchCityActivity::class.java)

            // On Lollipop and later, the search box is a shared element named "Search" in the
            // transition. Older versions use JumpActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(this, findViewById<TextView>(R.id.searchTv), "Search")
                startActivity(intent, transitionActivityOptions.toBundle())
            } else {
                JumpActivity(intent)
            }
        }

        // setAnimation only attaches the animation. The tap below starts it, and the location
        // callbacks stop it with clearAnimation.
        val refreshAnim = AnimationUtils.loadAnimation(this, R.anim.akn_glass_view_anim_main)
        cityHeadLayout.findViewById<ImageView>(R.id.refreshIv).setAnimation(refreshAnim)
        cityHeadLayout.findViewById<TextView>(R.id.locationTv).setOnClickListener {
            startLocation()
            cityHeadLayout.findViewById<ImageView>(R.id.refreshIv).startAnimation(refreshAnim)

        }

        // A city is selected only when the stripped located name equals a cityName exactly. If
        // none matches, the tap does nothing.
        cityHeadLayout.findViewById<TextView>(R.id.citiNameTv).setOnClickListener {
            if (StringUtils.isEmpty(currentCity)) {
                return@setOnClickListener
            } else {
                for (i in 0 until cityBean.data.cities.size) {
                    if (StringUtils.equals(currentCity, cityBean?.data?.cities!![i].cityName)) {
                        SPUtils.getInstance().put("City_Lat", cityBean?.data?.cities!![i].latitude.toString())
                        SPUtils.getInstance().put("City_Lon", cityBean?.data?.cities!![i].longitude.toString())
                        SPUtils.getInstance().put("city_id", cityBean?.data?.cities!![i].cityID)
                        SPUtils.getInstance().put("city_name", cityBean?.data?.cities!![i].cityName)
                        SPUtils.getInstance().put("CustomerService400",cityBean?.data?.cities!![i].customerService400)
                        SPUtils.getInstance().put("IsNewHouseIM",cityBean?.data?.cities!![i].isNewHouseIM)

                        var changeIntent = Intent()
                        changeIntent.action = "ChangeCity"
                        sendBroadcast(changeIntent)

                        var intent = Intent()
                        intent.putExtra("cityName", cityBean.data.cities[i].cityName)
                        intent.putExtra("cityId", cityBean.data.cities[i].cityID)
                        intent.action = "SelectCity"
                        sendBroadcast(intent)
                        finish()
                        overridePendingTransition(R.anim.zoom_exit, R.anim.out_to_bottom)
                    }
                }
            }
        }
    }

    /**
     * Orders cities by jianpin using String.compareTo, which compares UTF-16 code units and is
     * case-sensitive. For example, "bj" sorts before "sh", and "Bj" sorts before "bj".
     */
    private inner class PinyinComparator : Comparator<IndexCityBean.DataBean.CitiesBean> {
        override fun compare(lhs: IndexCityBean.DataBean.CitiesBean, rhs: IndexCityBean.DataBean.CitiesBean): Int {
            return lhs.jianpin.compareTo(rhs.jianpin)
        }
    }
}
