/*
 * Shows the user's contracts in a RecyclerView that has a header view, and fades in a title as the
 * list scrolls. ContractListPresenter fetches the data and hands it back through onContractList,
 * which replaces the adapter's contents. A link whose query contains contractID opens the contract
 * detail screen. This check runs from initVariables and again from onNewIntent, after the new
 * intent has been stored.
 */
package com.lorronia.fangfaner.activity.personal

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter.personal.ContractListAdapter
import com.lorronia.fangfaner.callback.ContractListCallback2
import com.lorronia.fangfaner.entity.ContractListBean
import com.lorronia.fangfaner.presenter.ContractListPresenter
import kotlinx.android.synthetic.main.activity_contract_list.*

/**
 *@desc 合同列表
 * */
class ContractListActivity : BaseActivity(), ContractListCallback2 {
    override fun getLayoutId() = R.layout.activity_contract_list

    // Total vertical scroll in pixels, summed from the dy of each onScrolled call. Scrolling up
    // subtracts from it. The title's alpha is computed from this value.
    var scrollY = 0
    private lateinit var contractAdapter: ContractListAdapter
    private lateinit var contractHeader: View


    override fun onContractList(contractListBean: ContractListBean) {
        // The title is hidden again whenever data arrives, and the next scroll recomputes its
        // alpha from the stored scrollY.
        titleTV.alpha = 0f
        // This guard skips the update if the callback runs before initVariables has created the
        // adapter.
        if (::contractAdapter.isInitialized) {
            contractAdapter.setNewData(contractListBean.data)
        }
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        contractRV.layoutManager = LinearLayoutManager(this)
        contractAdapter = ContractListAdapter()
        contractRV.adapter = contractAdapter

        //头部View
        contractHeader = LayoutInflater.from(this).inflate(R.layout.contract_header, null)
        contractAdapter.addHeaderView(contractHeader)

        val presenter = ContractListPresenter(contractRV)
        presenter.setContractView(this)
        presenter.getHttpData()

        backIV.setOnClickListener { onBackPressed() }

        contractRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                // The alpha is the scroll distance divided by the y150 dimension. For example, if
                // y150 resolves to 300px, a scroll of 150px gives an alpha of 0.5, and anything
                // past 300px stays at 1.
                val currentWeight = scrollY / resources.getDimension(com.drarodor.androidbaselibrary.R.dimen.y150)
                if (currentWeight > 1) {
                    titleTV.alpha = 1f
                } else {
                    titleTV.alpha = currentWeight
                }
            }
        })

        //链接中带合同id时打开合同详情
        loadContractFromIntent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so the value is already in place while the base
        // class's onCreate runs.
        setSuperLayoutId(R.layout.activity_base_translet_bar)
        super.onCreate(savedInstanceState)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // loadContractFromIntent reads getIntent(), so the new intent must be stored first.
            // Otherwise the link that originally started the activity would be handled again.
            setIntent(intent)
        }
        loadContractFromIntent()
    }

    /**
     * 根据链接中的contractID打开合同详情
     * */
    private fun loadContractFromIntent() {
        val intent = getIntent()
        val uri = intent.data
        if (uri != null) {
            // For example, a link ending in ?contractID=42 opens the detail screen with
            // ConstraintID 42. If the parameter is absent, nothing is opened.
            val contractId = uri.getQueryParameter("contractID")?.toIntOrNull()
            if (contractId != null) {
                val contractIntent = Intent(this, ConstraintDetailActivity::class.java)
                // A contractID that is not a decimal integer opens nothing.
                contractIntent.putExtra("ConstraintID", contractId)
                startActivity(contractIntent)
            }
        }
    }
}
