package com.lorronia.fangfaner.newhouse.activity

import android.view.View

/**
 * Click listener that does nothing.
 */
object NoOpClickListener: View.OnClickListener {
    /**
     * Stateless, so one shared instance can serve any number of views.
     */
    override fun onClick(v: View?) {

    }


}
