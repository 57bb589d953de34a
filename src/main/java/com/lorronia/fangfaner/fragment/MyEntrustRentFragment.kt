/*
 * Shows the entrust list for status 2, with the same layout, adapter and entrust buttons as the
 * lease fragment. onCreateView inflates frag_entrust, hands the RecyclerView to a
 * MyEntrustPresenter, registers this fragment as the callback and requests data, then sets the
 * layout manager and adapter. Results come back through onMyEntrust, which fills the list and
 * hides the empty layout, or through showEmpty, which shows it. isDataLoaded exposes whether any
 * result has been delivered.
 */
package com.lorronia.fangfaner.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.personal.MyEntrustSecActivity
import com.lorronia.fangfaner.activity.personal.RentOutSellHouseActivity
import com.lorronia.fangfaner.activity.personal.RentingBuyHouseActivity
import com.lorronia.fangfaner.adapter4.MyEntrustAdapter
import com.lorronia.fangfaner.callback.MyEntrustCallback
import com.lorronia.fangfaner.entity.MyEntrustBean
import com.lorronia.fangfaner.presenter.MyEntrustPresenter

class MyEntrustRentFragment : BaseFragment(),MyEntrustCallback {
    /**
     * Presenter callback. It flags the data as loaded, hides the empty layout in case showEmpty
     * had revealed it and sets the adapter's items to bean's data, which is null when bean is
     * null. contentView and myEntrustAdapter must already be set by onCreateView.
     */
    override fun onMyEntrust(bean: MyEntrustBean?) {
        dataLoaded = true
        contentView.findViewById<View>(R.id.entrust_empty_layout).visibility = View.GONE
        myEntrustAdapter.setNewData(bean?.data)
    }

    private lateinit var contentView:View
    lateinit var myEntrustPresenter: MyEntrustPresenter
    /**
     * Turns true on the first delivery. Nothing in this class sets it back to false.
     */
    private var dataLoaded = false
    private lateinit var myEntrustAdapter: MyEntrustAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.frag_entrust, null)

        val contentRv = contentView.findViewById<RecyclerView>(R.id.contentRv)
        myEntrustPresenter = MyEntrustPresenter(contentRv)
        myEntrustPresenter.setEntrustView(this)
        // The status value chooses which entrust list the presenter loads, and this fragment uses
        // 2.
        myEntrustPresenter.setStatus(2)
        myEntrustPresenter.getHttpData()

        // The cast fails with ClassCastException unless MyEntrustSecActivity is the host.
        var activity = getActivity() as MyEntrustSecActivity

        contentRv.layoutManager = LinearLayoutManager(getContext())
        myEntrustAdapter = MyEntrustAdapter(R.layout.item_myentrust4, getContext())
        contentRv.adapter = myEntrustAdapter

        // Each button starts an activity with an entrust_type extra. sellhouse and leasehouse go
        // to RentOutSellHouseActivity, and buyhouse and rentinghouse go to
        // RentingBuyHouseActivity.
        contentView.findViewById<LinearLayout>(R.id.my_entrust_sale_house_ll).setOnClickListener {
            var intent = Intent(getContext(), RentOutSellHouseActivity::class.java)
            intent.putExtra("entrust_type","sellhouse")
            startActivity(intent)
        }
        contentView.findViewById<LinearLayout>(R.id.my_entrust_goto_rent_ll).setOnClickListener {
            var intent = Intent(getContext(), RentOutSellHouseActivity::class.java)
            intent.putExtra("entrust_type","leasehouse")
            startActivity(intent)
        }
        contentView.findViewById<LinearLayout>(R.id.my_entrust_buy_house_ll).setOnClickListener {
            var intent = Intent(getContext(), RentingBuyHouseActivity::class.java)
            intent.putExtra("entrust_type","buyhouse")
            startActivity(intent)
        }
        contentView.findViewById<LinearLayout>(R.id.my_entrust_rent_house_ll).setOnClickListener {
            var intent = Intent(getContext(), RentingBuyHouseActivity::class.java)
            intent.putExtra("entrust_type","rentinghouse")
            startActivity(intent)
        }

        return contentView
    }

    /**
     * The presenter calls this for an empty result. It only shows the empty layout and leaves
     * dataLoaded and the list untouched.
     */
    override fun showEmpty() {
        contentView.findViewById<View>(R.id.entrust_empty_layout).visibility = View.VISIBLE
    }

    fun isDataLoaded():Boolean{
        return dataLoaded
    }
    /**
     * Releases nothing, so contentView keeps the previous view until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
