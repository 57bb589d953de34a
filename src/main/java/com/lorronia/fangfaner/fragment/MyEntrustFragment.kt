/*
 * Shows the user's entrusted listings in a list and offers four buttons for creating new entrusts.
 * onCreateView inflates the layout, builds a MyEntrustPresenter on the list's RecyclerView, sets
 * its status to 1 and starts the fetch. The presenter answers through the MyEntrustCallback
 * methods: onMyEntrust fills the adapter and showEmpty reveals the empty layout. The fragment must
 * be hosted by MyEntrustSecActivity, and isDataLoaded and getPresenter let outside code read the
 * load flag and the presenter.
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

class MyEntrustFragment : BaseFragment(), MyEntrustCallback {


    /**
     * Set true only in onMyEntrust and never cleared, so it stays true once any result has
     * arrived, even a null one.
     */
    private var dataLoaded = false


    /**
     * 自定义Presenter
     */
    lateinit var myEntrustPresenter: MyEntrustPresenter

    /**
     * 整体布局
     */
    private lateinit var contentView: View

    private lateinit var myEntrustAdapter: MyEntrustAdapter;

    /**
     * Filled by an unchecked cast in onCreateView, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    private lateinit var myEntrustSecActivity: MyEntrustSecActivity

    /**
     * Needs onCreateView to have run first, because contentView, the adapter and the host activity
     * are lateinit. It shows the host's entrustAgainTv, hides the empty layout and hands the
     * bean's list to the adapter.
     */
    override fun onMyEntrust(bean: MyEntrustBean?) {
        dataLoaded = true
        var tv = myEntrustSecActivity?.findViewById<TextView>(R.id.entrustAgainTv)
        tv!!.visibility = View.VISIBLE
        val layout = contentView.findViewById<View>(R.id.entrust_empty_layout);

        layout.visibility = View.GONE
        myEntrustAdapter.setNewData(bean?.data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.frag_entrust,null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.contentRv)

        // The presenter gets the same RecyclerView that the adapter is attached to a few lines
        // below.
        myEntrustPresenter = MyEntrustPresenter(recyclerView)
        myEntrustPresenter.setEntrustView(this)
        myEntrustPresenter.setStatus(1)
        myEntrustPresenter.getHttpData()

        // 赋值Activity实例
        myEntrustSecActivity = activity as MyEntrustSecActivity

        var recyclerView1 = contentView.findViewById<RecyclerView>(R.id.contentRv)
        recyclerView1.layoutManager = LinearLayoutManager(context)
        myEntrustAdapter = MyEntrustAdapter(R.layout.item_my_entrust_house, context)
        recyclerView1.adapter = myEntrustAdapter

        // The four buttons differ only in target and extra: sell and lease open
        // RentOutSellHouseActivity, while buy and renting open RentingBuyHouseActivity, each
        // passing its own entrust_type string.
        var linearLayout = contentView.findViewById<LinearLayout>(R.id.my_entrust_sale_house_ll)
        linearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(context, RentOutSellHouseActivity::class.java)
                intent.putExtra("entrust_type", "sellhouse")
                startActivity(intent)
            }
        })

        var linearLayout1 = contentView.findViewById<LinearLayout>(R.id.my_entrust_goto_rent_ll)
        linearLayout1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(context, RentOutSellHouseActivity::class.java)
                intent.putExtra("entrust_type", "leasehouse")
                startActivity(intent)
            }
        })

        var linearLayout2 = contentView.findViewById<LinearLayout>(R.id.my_entrust_buy_house_ll)
        linearLayout2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(context, RentingBuyHouseActivity::class.java)
                intent.putExtra("entrust_type", "buyhouse")
                startActivity(intent)
            }
        })

        var linearLayout3 = contentView.findViewById<LinearLayout>(R.id.my_entrust_rent_house_ll)
        linearLayout3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(context, RentingBuyHouseActivity::class.java)
                intent.putExtra("entrust_type", "rentinghouse")
                startActivity(intent)
            }
        })

        return contentView
    }



    /**
     * Only makes the empty layout visible; within this fragment, onMyEntrust is the only place
     * that hides it again.
     */
    override fun showEmpty() {
        val layout = contentView.findViewById<View>(R.id.entrust_empty_layout);
        layout.visibility = View.VISIBLE
    }

    override fun onDestroyView() {


        super.onDestroyView()
    }

    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    /**
     * Calling this before onCreateView throws UninitializedPropertyAccessException, since the
     * presenter is lateinit.
     */
    fun getPresenter():MyEntrustPresenter{
        return myEntrustPresenter
    }

}
