/*
 * A shared View click listener whose onClick does nothing.
 */
package com.lorronia.fangfaner.activity.detail

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
