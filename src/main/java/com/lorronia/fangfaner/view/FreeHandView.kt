/*
 * Captures a freehand outline for MapScreenActivity. Touch strokes are drawn in green onto a
 * private bitmap that is shown as this view's image, and each touch point is also passed to the
 * activity's onMapSpanChanged. On release the outline is closed back to its start, the activity
 * runs zoomToFitPoints, and the bitmap is wiped for the next outline. Touch handling needs both
 * lateinit parts ready: canvas exists only once the posted initCanvas has run while the view is
 * visible, and activity is set only when the context is a MapScreenActivity.
 */
package com.lorronia.fangfaner.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

import com.lorronia.fangfaner.activity.map.MapScreenActivity

class FreeHandView : ImageView {
    var startX : Float = 0f
    var startY : Float = 0f
    var stopX : Float = 0f
    var stopY : Float = 0f
    var xMove : Float = 0f
    var yMove :Float = 0f
    var endX : Float = 0f
    var endY :Float = 0f
    var paint : Paint
    lateinit var bitmap : Bitmap
    lateinit var canvas : Canvas
    lateinit var activity : MapScreenActivity


    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr){
        paint = Paint()
        paint.strokeWidth = 15f
        paint.color = Color.GREEN
        // Deferred because width and height are still 0 in the constructor, and
        // Bitmap.createBitmap rejects a zero size.
        post {
            initCanvas()
        }
        if(context is MapScreenActivity)
            activity = context
    }

    fun clear(){
        val paint = Paint()
        // CLEAR sets every pixel of the bitmap to transparent, which also empties the displayed
        // image, since it is the same bitmap.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
        canvas.drawPaint(paint)
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC))
        invalidate()
    }

    fun initCanvas(){
        if(visibility == VISIBLE){
            // A bitmap of its own: view2Bitmap hands back the view's drawing cache, which it
            // recycles as soon as it turns the cache off again.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            canvas = Canvas(bitmap)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val currentX = event.x
        val currentY = event.y
        activity.onMapSpanChanged(currentX,currentY)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = currentX
                startY = currentY
                xMove = currentX
                yMove = currentY
            }
            MotionEvent.ACTION_UP -> {
                endX = currentX
                endY = currentY
                // The start point is reported again after the release point, so the last point the
                // activity receives matches the first.
                activity.onMapSpanChanged(startX,startY)
                // Close the drawn shape by joining the end point back to the start point
                canvas.drawLine(startX,startY,endX,endY,paint)
                canvas.drawLine(endX,endY,startX,startY,paint)
                setImageBitmap(bitmap)
                activity.zoomToFitPoints()
                clear()
            }
            MotionEvent.ACTION_MOVE -> {
                val stopX = event.x
                val stopY = event.y
                // Each move strokes from the previous point held in xMove and yMove, so the path
                // is a chain of short segments.
                canvas.drawLine(xMove,yMove,stopX, stopY,paint)
                xMove = stopX
                yMove = stopY
                setImageBitmap(bitmap)
            }
        }
        // Returning true for every event keeps the MOVE and UP events coming after DOWN.
        return true
    }
}
