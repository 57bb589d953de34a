/*
 * View group that renders itself and every child in grayscale. It draws into an offscreen layer
 * whose paint carries a zero-saturation color filter. That filter is applied when the layer is
 * composited back.
 */
package com.drarodor.androidbaselibrary.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*全局灰色*/

public class GrayFrameLayout extends FrameLayout {

  private Paint mPaint = new Paint();

  public GrayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    ColorMatrix matrix = new ColorMatrix();
    matrix.setSaturation(0f);  //此行代码完成图片黑白化
    mPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // Wrapping dispatchDraw covers the children; draw below covers the view's own background and
    // foreground.
    canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
    super.dispatchDraw(canvas);
    canvas.restore();
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
    super.draw(canvas);
    canvas.restore();
  }

}
