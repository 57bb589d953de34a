/*
 * Shows the entrust list for status 4 in a RecyclerView and offers four buttons that open entrust
 * screens. onCreateView inflates frag_entrust, builds a MyEntrustPresenter on the list, registers
 * this fragment as its callback and starts the request before it attaches the adapter. The
 * presenter answers through onMyEntrust, which fills the list and hides the empty layout, or
 * through showEmpty, which shows that layout. dataLoaded records the first delivery so the host
 * can ask for it through isDataLoaded.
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

class MyEntrustLeaseFragment : BaseFragment(), MyEntrustCallback {
    /**
     * Presenter callback for a result. It marks the data as loaded, hides any empty layout that
     * showEmpty left visible and replaces the adapter's items with bean's data, or with null when
     * bean is null. It needs contentView and myEntrustAdapter from onCreateView, because reading
     * an unset lateinit throws.
     */
    override fun onMyEntrust(bean: MyEntrustBean?) {
        dataLoaded = true
        contentView.findViewById<View>(R.id.entrust_empty_layout).visibility = View.GONE
        myEntrustAdapter.setNewData(bean?.data)
    }

    private lateinit var contentView: View
    lateinit var myEntrustPresenter: MyEntrustPresenter
    /**
     * Set to true on the first onMyEntrust and never reset, not by showEmpty and not by
     * onDestroyView.
     */
    private var dataLoaded = false
    private lateinit var myEntrustAdapter: MyEntrustAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.frag_entrust, null)

        val contentRv = contentView.findViewById<RecyclerView>(R.id.contentRv)
        myEntrustPresenter = MyEntrustPresenter(contentRv)
        myEntrustPresenter.setEntrustView(this)
        // Each sibling fragment passes its own status here, and this one asks for 4.
        myEntrustPresenter.setStatus(4)
        myEntrustPresenter.getHttpData()

        // This cast throws ClassCastException unless MyEntrustSecActivity hosts the fragment.
        var activity = getActivity() as MyEntrustSecActivity

        contentRv.layoutManager = LinearLayoutManager(getContext())
        myEntrustAdapter = MyEntrustAdapter(R.layout.item_myentrust4, getContext())
        contentRv.adapter = myEntrustAdapter

        // The four buttons differ only in target and entrust_type. Sell and lease open
        // RentOutSellHouseActivity, and buy and renting open RentingBuyHouseActivity.
        contentView.findViewById<LinearLayout>(R.id.my_entrust_sale_house_ll).setOnClickListener {
            var intent = Intent(getContext(), RentOutSellHouseActivity::class.java)
            intent.putExtra("entrust_type", "sellhouse")
            startActivity(intent)
        }
        contentView.findViewById<LinearLayout>(R.id.my_entrust_goto_rent_ll).setOnClickListener {
            var intent = Intent(getContext(), RentOutSellHouseActivity::class.java)
            intent.putExtra("entrust_type", "leasehouse")
            startActivity(intent)
        }
        contentView.findViewById<LinearLayout>(R.id.my_entrust_buy_house_ll).setOnClickListener {
            var intent = Intent(getContext(), RentingBuyHouseActivity::class.java)
            intent.putExtra("entrust_type", "buyhouse")
            startActivity(intent)
        }
        contentView.findViewById<LinearLayout>(R.id.my_entrust_rent_house_ll).setOnClickListener {
            var intent = Intent(getContext(), RentingBuyHouseActivity::class.java)
            intent.putExtra("entrust_type", "rentinghouse")
            startActivity(intent)
        }

        return contentView
    }

    override fun showEmpty() {
        contentView.findViewById<View>(R.id.entrust_empty_layout).visibility = View.VISIBLE
    }

    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    /**
     * No fields are cleared here, so contentView holds the old view until the next onCreateView
     * replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
