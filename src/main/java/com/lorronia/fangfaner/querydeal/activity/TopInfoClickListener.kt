package com.lorronia.fangfaner.querydeal.activity

import android.view.View

/**
 * Shared as one stateless instance; the private constructor prevents other copies.
 */
internal class TopInfoClickListener private constructor() : View.OnClickListener {
  override fun onClick(v: View?) {
    // The click is consumed without any action.
  }

  companion object {
    val instance: TopInfoClickListener = TopInfoClickListener()
  }
}
