/*
 * Shows the entrust list for status 3 with the same layout, adapter and four entrust buttons as
 * the lease and rent fragments. onCreateView wires a MyEntrustPresenter to the RecyclerView,
 * registers this fragment as the callback and fires the request, then attaches the adapter.
 * onMyEntrust fills the list and hides the empty layout. Unlike its siblings, this fragment keeps
 * a reference to the host MyEntrustSecActivity, so that showEmpty can also hide that activity's
 * entrustAgainTv when no entrusts come back.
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
import android.widget.TextView
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.personal.MyEntrustSecActivity
import com.lorronia.fangfaner.activity.personal.RentOutSellHouseActivity
import com.lorronia.fangfaner.activity.personal.RentingBuyHouseActivity
import com.lorronia.fangfaner.adapter4.MyEntrustAdapter
import com.lorronia.fangfaner.callback.MyEntrustCallback
import com.lorronia.fangfaner.entity.MyEntrustBean
import com.lorronia.fangfaner.presenter.MyEntrustPresenter

class MyEntrustOverviewFragment : BaseFragment(), MyEntrustCallback{
    /**
     * Called by the presenter with a result. It sets dataLoaded, hides the empty layout and gives
     * bean's data, or null for a null bean, to the adapter. It depends on contentView and
     * myEntrustAdapter from onCreateView, since unset lateinit fields throw on access.
     */
    override fun onMyEntrust(bean: MyEntrustBean?) {
        dataLoaded = true
        contentView.findViewById<View>(R.id.entrust_empty_layout).visibility = View.GONE
        myEntrustAdapter.setNewData(bean?.data)
    }

    private lateinit var contentView:View
    lateinit var myEntrustPresenter: MyEntrustPresenter
    /**
     * Set in onCreateView and read only by showEmpty, which reaches into the activity's own views.
     */
    private lateinit var myEntrustSecActivity: MyEntrustSecActivity
    private lateinit var myEntrustAdapter: MyEntrustAdapter
    private var dataLoaded = false//set once entrust data has been delivered

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.frag_entrust, null)

        val contentRv = contentView.findViewById<RecyclerView>(R.id.contentRv)
        myEntrustPresenter = MyEntrustPresenter(contentRv)
        myEntrustPresenter.setEntrustView(this)
        // Status 3 marks this list apart from the lease fragment (4) and the rent fragment (2).
        myEntrustPresenter.setStatus(3)
        myEntrustPresenter.getHttpData()

        // Throws ClassCastException if another activity hosts this fragment.
        myEntrustSecActivity = getActivity() as MyEntrustSecActivity

        contentRv.layoutManager = LinearLayoutManager(getContext())
        myEntrustAdapter = MyEntrustAdapter(R.layout.item_myentrust4, getContext())
        contentRv.adapter = myEntrustAdapter

        // Sell and lease send entrust_type to RentOutSellHouseActivity, and buy and renting send
        // it to RentingBuyHouseActivity.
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
     * Besides showing the empty layout, this hides the activity's entrustAgainTv. That view is
     * looked up in the activity hierarchy, not in contentView, so the activity layout must contain
     * it.
     */
    override fun showEmpty() {
        contentView.findViewById<View>(R.id.entrust_empty_layout).visibility = View.VISIBLE
        val btn : TextView = myEntrustSecActivity.findViewById(R.id.entrustAgainTv)
        btn.visibility = View.GONE
    }

    /**
     * Lets the host check whether a result has arrived. The flag stays true for the fragment's
     * lifetime once set.
     */
    fun isDataLoaded():Boolean{
        return dataLoaded
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
