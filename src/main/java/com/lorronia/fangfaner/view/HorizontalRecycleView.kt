package com.lorronia.fangfaner.view

import android.content.Context
import android.support.v7.widget.RecyclerView

class HorizontalRecycleView(context: Context) : RecyclerView(context) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Let the width grow as large as the content needs
        val measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(measureSpec, heightSpec)
    }
}
