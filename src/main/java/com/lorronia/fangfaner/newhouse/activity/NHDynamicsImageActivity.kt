/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching Intent, with a
 * position counter, a caption and a contact bar. initVariables reads the extras once and wires up
 * the pager, the close button and the contact views. It shows either an agent panel or a plain
 * call bar, depending on whether a serializable AgentInfo with a non-empty e_Guid was passed. Both
 * call buttons go through startCall, which serializes an MDPhoneDateInfo with Gson and passes it
 * to AppCommonUtils.callPhone along with the number.
 */
package com.lorronia.fangfaner.newhouse.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.luck.picture.lib.widget.PreviewViewPager
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity
import com.lorronia.fangfaner.adapter5.ImagePagerAdapter
import com.lorronia.fangfaner.entity.MDPhoneDateInfo
import com.lorronia.fangfaner.newhouse.entity.AgentInfo
import com.lorronia.fangfaner.utils.AppCommonUtils

class NHDynamicsImageActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.main_layout_im_picture
    }

    /**
     * The outer layout is set before super.onCreate so it is already in place when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperLayoutId(R.layout.trans_activity)
        super.onCreate(savedInstanceState)
    }


    override fun initVariables(savedInstanceState: Bundle?) {
        val tvPhoneCall: TextView = findViewById(R.id.tvPhoneCall)
        tvPhoneCall.setText(intent.getStringExtra("mobileMark"))
        intent.getStringExtra("houseId")
        var ImageList = intent.getStringArrayListExtra("ImageList")
        // The pager position is zero-based and the counter is one-based, so an index of 0 with 5
        // images opens the first page and shows "1/5".
        val index = intent.getIntExtra("index", 1)

        val titleTv: TextView = findViewById(R.id.titleTv)
        titleTv.setText((index + 1).toString() + "/" + ImageList.size.toString())
        val contentTv: TextView = findViewById(R.id.contentTv)
        var content = intent.getStringExtra("content")
        contentTv.setText(content)
        val hoAdapter = ImagePagerAdapter(this, ImageList);
        findViewById<PreviewViewPager>(R.id.rv_pic).adapter = hoAdapter
        findViewById<PreviewViewPager>(R.id.rv_pic).currentItem = index
        // Keeps the counter in step with swiping; only onPageSelected does any work, and the two
        // scroll callbacks are empty because the interface requires them.
        findViewById<PreviewViewPager>(R.id.rv_pic)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        titleTv.text = ((position + 1).toString() + "/" + ImageList.size.toString())
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })

        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            this.finish()
        }

        val isNHIM: Int = intent.getIntExtra("IsNewHouseIM", 0)
        val agentInfo: AgentInfo? = intent.getSerializableExtra("nhAgentInfo") as AgentInfo?
        var mobile = intent.getStringExtra("mobile")
        // With no AgentInfo, or with one whose e_Guid is empty, the agent panel is hidden and the
        // call bar is shown, labelled with the mobileMark extra; otherwise the agent panel is
        // filled in and the call bar is hidden.
        if (agentInfo == null) {
            findViewById<RelativeLayout>(R.id.imLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.call_phone_layout).visibility = View.VISIBLE
            var tv: TextView = findViewById<TextView>(R.id.tvPhoneCall);
            tv.setText("拨打" + intent.getStringExtra("mobileMark"))
        } else if (agentInfo.e_Guid.isEmpty()) {
            findViewById<RelativeLayout>(R.id.imLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.call_phone_layout).visibility = View.VISIBLE
            var tv: TextView = findViewById<TextView>(R.id.tvPhoneCall);
            tv.setText("拨打" + intent.getStringExtra("mobileMark"))
        } else {
            findViewById<RelativeLayout>(R.id.imLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.call_phone_layout).visibility = View.GONE
            var tv: TextView = findViewById(R.id.tvPhoneCall);
            tv.setText("拨打电话")
            var agentNameTv: TextView = findViewById<TextView>(R.id.agentNameTv)
            agentNameTv.text = agentInfo!!.e_Name

            // The chat button appears only when the IsNewHouseIM extra is 1; the default of 0
            // hides it.
            if (isNHIM == 1) {
                var newIMtv: TextView = findViewById(R.id.newIMtv)
                newIMtv.visibility = View.VISIBLE
            } else {
                var newIMtv: TextView = findViewById(R.id.newIMtv)
                newIMtv.visibility = View.GONE
            }

            var lookNumTV: TextView = findViewById(R.id.lookNumTV)
            lookNumTV.text = agentInfo.serviceTimesMark

            AppCommonUtils.loadImageWithPlaceholder(
                    this@NHDynamicsImageActivity,
                    R.mipmap.manicon,
                    agentInfo?.e_HeadImg,
                    findViewById<RoundImageView>(R.id.agentIv))

            findViewById<View>(R.id.agentIv).setOnClickListener {

                val mIntent = Intent(this@NHDynamicsImageActivity, AgentDetailsActivity::class.java)
                // isAgent decides which profile page the details screen loads: any value other
                // than 1 uses the new-house agent endpoint, and 1 uses the general agent endpoint,
                // both keyed by e_Id.
                if (agentInfo.isAgent != 1) {
                    mIntent.putExtra("url", "http://newhouseapi.estate-app.example/Agent/NewHouseAgent?id=" + agentInfo.e_Id)
                    mIntent.putExtra("AgentID", agentInfo.e_Id)

                } else {
                    mIntent.putExtra("url", "http://appapi.estate-app.example/Agent/Index?id=" + agentInfo.e_Id)
                    mIntent.putExtra("AgentID", agentInfo.e_Id)
                }
                this@NHDynamicsImageActivity.JumpActivity(mIntent)
            }

        }

        // This listener is registered in every branch, but it does nothing without an AgentInfo;
        // an isAgent of 1 opens agent chat, and any other value opens user chat with 3 as the last
        // argument.
        findViewById<TextView>(R.id.newIMtv).setOnClickListener {
            agentInfo?.let {
                if (agentInfo.isAgent.equals(1)) {
                    AppCommonUtils.openChatWithAgent(
                            this@NHDynamicsImageActivity,
                            agentInfo?.e_Guid,
                            agentInfo?.e_Name,
                            agentInfo?.mobile,
                            agentInfo.e_Id)
                } else {
                    AppCommonUtils.openChatWithUser(
                            this@NHDynamicsImageActivity,
                            agentInfo.e_Id,
                            agentInfo?.e_Guid,
                            agentInfo?.e_Name,
                            agentInfo?.mobile,
                            3)
                }


            }

        }

        // The agent panel's phone button and the plain call bar both call startCall, so they share
        // the same tracking payload and dialing path.
        findViewById<TextView>(R.id.newPhonetv).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {

                startCall(agentInfo, mobile)

            }

        })

        findViewById<RelativeLayout>(R.id.call_phone_layout).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                startCall(agentInfo, mobile)

            }

        })

    }

    /**
     * Builds the call-tracking payload and then dials. With an AgentInfo, its mobile and e_Id are
     * recorded and its mobile is dialed. Without one, the mobile extra is used and must be
     * non-null, or the !! throws. The houseId extra and phone position are set in both cases.
     */
    private fun startCall(agentInfo: AgentInfo?, mobile: String?) {
        var mobileData: MDPhoneDateInfo = MDPhoneDateInfo()
        mobileData.houseID = intent.getStringExtra("houseId");
        mobileData.setPhonePosition(32);
        if (agentInfo != null) {
            mobileData.agentMobile = agentInfo!!.mobile
            mobileData.agentID = agentInfo.e_Id
        } else {
            mobileData.agentMobile = mobile!!;
        }
        var strJson = GsonUtils.toJson(mobileData)
        if (agentInfo != null) {
            AppCommonUtils.callPhone(this@NHDynamicsImageActivity, agentInfo?.mobile, strJson)
        } else {
            AppCommonUtils.callPhone(this@NHDynamicsImageActivity, mobile, strJson)
        }
    }

}
