/*
 * Draws a filled pie wedge over the image drawable set at construction, growing clockwise from
 * twelve o'clock to a full circle. animate drives a linear ValueAnimator from 0 to 100, and each
 * update turns the percentage into sweepAngle and requests a redraw. onLayout sizes the circle
 * into bounds, and onDraw paints the arc from those values after the image.
 */
package org.torneno.wodtimer.ui.fragments.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import org.torneno.wodTimer.R

class PieProgressView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var animator: ValueAnimator? = null
    /**
     * -90 degrees is twelve o'clock, since Android measures arc angles clockwise from three
     * o'clock.
     */
    private var startAngle: Float = -90F
    private var sweepAngle: Float = 0F
    private var percent = 0F
    private val piePaint = Paint()
    private val bounds = RectF()


    init {
        setImageDrawable(context.getDrawable(R.drawable.pie_mask))
        piePaint.apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.progress_rest_color)
            isAntiAlias = true
        }
        setWillNotDraw(false)
    }


    /**
     * Cancels any running animation, then starts a new one seeked to currentTick, so with
     * millisInFuture 61000 and currentTick 30000 the 60000 ms animation resumes at 50 percent, a
     * 180 degree wedge.
     */
    fun animate(millisInFuture: Long, currentTick: Long, @ColorInt wedgeColor: Int) {
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        piePaint.color = wedgeColor
        animator = ValueAnimator.ofFloat(0F, 100F).apply {
            interpolator = LinearInterpolator()
            duration = millisInFuture - 1000 // the pie is full one second before the time is up
            if (currentTick > 0) {
                currentPlayTime = currentTick
            }
            addUpdateListener {
                percent = it.animatedValue as Float
                if (percent > 100) {
                    percent = 100F
                } else if (percent < 0) {
                    percent = 0F
                }
                // For example, 25 percent gives a 90 degree sweep.
                sweepAngle = percent / 100F * 360F
                postInvalidateOnAnimation()
            }
        }
        animator?.start()
    }

    /**
     * Clearing the reference makes the next animate build a fresh animator, and detaching from the
     * window stops further redraw requests.
     */
    fun reset() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawArc(bounds, startAngle, sweepAngle, true, piePaint) //(oval, startangle, sweep, center, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        val centerX = width * 0.5F
        val centerY = height * 0.5F
        // The radius comes from width only, so the wedge stays circular: width 400 and height 500
        // give center (200, 250), radius 112 and bounds from 88,138 to 312,362.
        val radius = width * 0.28f
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        super.onLayout(changed, left, top, right, bottom)
    }
}
