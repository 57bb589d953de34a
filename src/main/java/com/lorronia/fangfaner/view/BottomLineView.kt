/*
 * Draws a translucent gray rounded bar across the whole view and a translucent green bar on top of
 * it, starting at startX and endX pixels long. setRange moves the green bar and redraws, and
 * before Lollipop lines replace the rounded rects.
 */
package com.lorronia.fangfaner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View

class BottomLineView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    var startX = 0f
    /**
     * This is the green bar's length, not its right edge: onDraw ends the bar at startX + endX, so
     * startX 40 and endX 100 cover 40 to 140.
     */
    var endX = 0f
    var paintGray: Paint
    var paintGreen: Paint

    init {
        paintGray = Paint()
        paintGreen = Paint()
        paintGray.color = Color.parseColor("#88E7E7E7")
        paintGreen.color = Color.parseColor("#5024AFA6")

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas?.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), 15f, 15f, paintGray)
            canvas?.drawRoundRect(startX, 0f, endX + startX, height.toFloat(), 15f, 15f, paintGreen)
        } else {
            canvas?.drawLine(0f, 0f, width.toFloat(), height.toFloat(), paintGray)
            canvas?.drawLine(startX, 0f, endX + startX, height.toFloat(), paintGreen)
        }
    }

    fun setRange(startX: Float, endX: Float) {
        this.startX = startX
        this.endX =  endX
        requestLayout()
        invalidate()
    }

    fun getLineWidth(): Float = endX

}
