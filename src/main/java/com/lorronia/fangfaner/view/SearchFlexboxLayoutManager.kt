/*
 * A FlexboxLayoutManager that converts any layout params into its own LayoutParams; the
 * constructors pass straight to the superclass.
 */
package com.lorronia.fangfaner.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.google.android.flexbox.FlexboxLayoutManager

class SearchFlexboxLayoutManager : FlexboxLayoutManager{
    constructor(context: Context) : super(context)

    constructor(context: Context, flexDirection: Int) : super(context, flexDirection)

    constructor(context: Context, flexDirection: Int, flexWrap: Int) : super(context, flexDirection, flexWrap)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        // Smart casts pick a different LayoutParams constructor overload in each branch.
        // RecyclerView.LayoutParams extends MarginLayoutParams, so it must be tested first.
        return when {
            lp is RecyclerView.LayoutParams -> LayoutParams(lp)
            lp is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp)
        }
    }
}
