/*
 * Shows a short list of houses for one of six house types, fetched through HttpApi and shown by
 * HouseListAdapter in a RecyclerView. onCreateView builds the adapter and footer, then calls
 * requestHouseList. requestHouseList puts a spinning loading view in the adapter's empty slot and
 * sends a rent or sale request, whose result comes back through the HouseListView callbacks. Those
 * callbacks replace the empty view with an error or no-data layout, and the error layouts retry
 * the request when tapped. houseType and lookMoreText must be set before onCreateView, which reads
 * both.
 */
package com.lorronia.fangfaner.store.fragment

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.OfficeDetailActivity
import com.lorronia.fangfaner.adapter2.HouseListAdapter
import com.lorronia.fangfaner.callback3.HouseListCallback
import com.lorronia.fangfaner.callback3.HouseListView
import com.lorronia.fangfaner.entity.HouseListBean
import com.lorronia.fangfaner.fragment.BaseFragment2
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.request.RequestHouseListInfo
import com.lorronia.fangfaner.store.activity.FactoryActivity
import com.lorronia.fangfaner.store.activity.OfficeActivity
import com.lorronia.fangfaner.store.activity.StoreActivity

class HouseListFragment : BaseFragment2(), HouseListView {

    // Odd house types (101, 103, 105) are rent lists, even ones (102, 104, 106) sale lists
    private fun mapInfoType() : Int {
        when (houseType) {
            101 , 103 , 105 ->{
                return 3
            }
            102 , 104 , 106 ->{
                return 2
            }
            else -> {
                // Any other type yields 0, which is still sent as the "InfoType" extra.
                return 0
            }
        }
    }

    private fun requestHouseList () {
        val requestInfo = RequestHouseListInfo()
        // Types are paired by category: 101/102 give purposeType 3, 103/104 give 4 and 105/106
        // give 7; any other type leaves purposeType at its default.
        when (houseType) {
            101 ,102->{
                requestInfo.purposeType = 3
            }
            103 ,104->{
                requestInfo.purposeType = 4
            }
            105 ,106->{
                requestInfo.purposeType = 7
            }

            else ->{}
        }

        showLoadingView()
        val houseListCallback = HouseListCallback()
        houseListCallback.listener = this
        // The page size of 10 matches the threshold in onHouseListLoaded, so a total above 10
        // means the list holds only the first page.
        requestInfo.pageSize = 10
        // Odd types go to rentHouseList and even types to saleHouseList; any other type sends no
        // request, so the loading view stays up.
        when (houseType) {
            101 ,103 ,105 ->{
                HttpApi.getInstance().rentHouseList(requestInfo).execute(houseListCallback)
            }
            102 ,104 ,106 ->{
                HttpApi.getInstance().saleHouseList(requestInfo).execute(houseListCallback)
            }
            else ->{}
        }
    }

    private fun showLoadingView() {
        val loadView = LayoutInflater.from(myActivity).inflate(R.layout.layout_loading, null)
        val imageView = loadView.findViewById<ImageView>(R.id.imageView)
        val animation = AnimationUtils.loadAnimation(myActivity, R.anim.loading_animation)
        val lin = LinearInterpolator()
        animation.interpolator = lin
        imageView.animation = animation
        // As the adapter's empty view, the spinner shows only while the adapter has no rows, and
        // loaded data hides it.
        houseListAdapter.emptyView = loadView
    }


    /**
     * Assigned in onCreateView, so requestHouseList and every callback must run only after it.
     */
    lateinit var houseListAdapter: HouseListAdapter
    lateinit var footView: View
    override fun onHouseListLoaded(houseListBean: HouseListBean) {
        houseListAdapter.setNewData(houseListBean.data.listData)
        val pm = houseListBean.pm
        // For example, a totalCount of 25 adds the "look more" footer, while exactly 10 does not.
        if (pm.totalCount>10){
            houseListAdapter.addFooterView(footView)
        }
    }

    var houseType: Int = 0
    var lookMoreText: String = ""

    override fun onCommonError() {
        houseListAdapter.setEmptyView(R.layout.layout_common_error)
        // Tapping the error view calls requestHouseList, which puts the loading view back before
        // retrying.
        houseListAdapter.emptyView.setOnClickListener {
            requestHouseList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_house_list_2, null)
        footView = LayoutInflater.from(myActivity).inflate(R.layout.store_more_layout, null)
        val button = footView.findViewById<QMUIRoundButton>(R.id.lookMore)
        // lookMoreText is read once here, so changing it later does not update the button.
        button.text = lookMoreText
        root.findViewById<RecyclerView>(R.id.rlStoreIndex)
                .layoutManager = LinearLayoutManager(myActivity)
        houseListAdapter = HouseListAdapter(houseType)
        root.findViewById<RecyclerView>(R.id.rlStoreIndex).adapter = houseListAdapter
        houseListAdapter.bindToRecyclerView(root.findViewById<RecyclerView>(R.id.rlStoreIndex))
        requestHouseList()

        houseListAdapter.setOnItemClickListener { _, _, position ->
            run {
                val intent = Intent(myActivity, OfficeDetailActivity::class.java)
                intent.putExtra("houseId", houseListAdapter.data[position].id)
                intent.putExtra("InfoType",mapInfoType())
                intent.putExtra("imageShang", houseListAdapter.data[position].imageUrl)
                intent.putExtra("titleShang", houseListAdapter.data[position].title)

                var image: View? = null
                var title: View? = null

                // position indexes the data list, while adapter positions include header rows;
                // with one header, data position 2 is adapter position 3.
                if (houseListAdapter.headerLayoutCount > 0) {
                    image = houseListAdapter.getViewByPosition(view?.findViewById<RecyclerView>(R.id.rlStoreIndex), houseListAdapter.headerLayoutCount + position, R.id.imageSHangList)
                    title =houseListAdapter.getViewByPosition(view?.findViewById<RecyclerView>(R.id.rlStoreIndex), position + houseListAdapter.headerLayoutCount, R.id.titleShangList)
                } else {
                    image = houseListAdapter.getViewByPosition(view?.findViewById<RecyclerView>(R.id.rlStoreIndex), position, R.id.imageSHangList)
                    title = houseListAdapter.getViewByPosition(view?.findViewById<RecyclerView>(R.id.rlStoreIndex), position, R.id.titleShangList)
                }
                // The strings are the transition names that pair each view with its counterpart on
                // the detail screen; only imagePair is passed on.
                val imagePair = Pair.create<View, String>(image, "imageSHangList")
                val titlePair = Pair.create<View, String>(title, "titleShangList")

                // Scene transition animations need API 21 or later, and older devices start the
                // detail screen with no shared element.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val optionsCompat = ActivityOptions.makeSceneTransitionAnimation(activity, imagePair)
                    startActivity(intent, optionsCompat.toBundle())
                } else {
                    startActivity(intent)
                }
            }
        }

        footView.findViewById<QMUIRoundButton>(R.id.lookMore).setOnClickListener {
            val intent = Intent()

            // Rent and sale types of the same category open the same screen; any other type leaves
            // the intent without a target class.
            when (houseType) {
                101 ,102->{
                    intent.setClass(myActivity, StoreActivity::class.java)
                }
                103 ,104->{
                    intent.setClass(myActivity, OfficeActivity::class.java)
                }
                105 ,106->{
                    intent.setClass(myActivity, FactoryActivity::class.java)
                }
                else ->{}
            }
            intent.putExtra("HType", houseType)
            JumpActivity(intent)
        }

        return root
    }

    override fun onNetworkError() {
        houseListAdapter.setEmptyView(R.layout.layout_network_error)
        houseListAdapter.emptyView.setOnClickListener {
            requestHouseList()
        }
    }

    override fun onEmpty() {
        houseListAdapter.setEmptyView(R.layout.layout_no_data)
    }

}
