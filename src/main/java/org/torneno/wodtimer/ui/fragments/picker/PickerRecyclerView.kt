/*
 * Implements a vertical picker list that fades its top and bottom edges and snaps the row nearest
 * the centre into place. dispatchDraw draws the rows into an offscreen layer and masks them with
 * two DST_IN gradients. centerOnPosition installs the scroll listener that forwards state changes
 * to the PickerCallback and snaps after a drag or after the first scroll. selected reads the
 * centred row modulo adapterDataSize, so setAdapterDataSize must be given a positive size first.
 */
package org.torneno.wodtimer.ui.fragments.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import ui.picker.PickerCallback
import kotlin.math.abs
import kotlin.math.min
import org.torneno.wodTimer.R

class PickerRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * Stays 0 until setAdapterDataSize is called; reading selected then divides by zero and throws
     * ArithmeticException.
     */
    private var adapterDataSize: Int = 0
    private var scrollListener: PickerCallback? = null
    private var topGradientRect = Rect()
    private var bottomGradientRect = Rect()
    /**
     * DST_IN keeps the drawn rows scaled by the paint's alpha: opaque black keeps them and
     * transparent erases them.
     */
    private val fadeXfermode =
        PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    private val topFadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bottomFadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val topGradientColors = intArrayOf(Color.TRANSPARENT, Color.BLACK)
    private val bottomGradientColors = intArrayOf(Color.BLACK, Color.TRANSPARENT)
    /**
     * Set only by a user drag. A snap's own smoothScrollBy settles to idle without dragging, so it
     * does not trigger another snap.
     */
    private var wasDragged = false
    /**
     * Never set back to true, so only the first onScrolled after the first centerOnPosition snaps
     * without a drag.
     */
    private var needsInitialCenter = true
    private var centerListener: RecyclerView.OnScrollListener? = null
    private val gradientSize: Int = resources.getDimensionPixelSize(R.dimen.fading_recycler_gradient_size)
    private val itemHeight: Int = resources.getDimensionPixelSize(R.dimen.picker_item_height)

    init {
        topFadePaint.xfermode = fadeXfermode
        bottomFadePaint.xfermode = fadeXfermode
    }

    override fun dispatchDraw(canvas: Canvas?) {
        setupGradientRects()
        // The separate layer limits the DST_IN masking to this view's rows, not whatever is drawn
        // behind the view.
        val saveLayer = canvas?.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        canvas?.let {
            it.drawRect(topGradientRect, topFadePaint)
            it.drawRect(bottomGradientRect, bottomFadePaint)
            canvas.restoreToCount(saveLayer ?: 0)
        }
    }

    private fun setupGradientRects() {
        // Clamped to the content height. For example, a 48 px gradient in a 100 px view with 10 px
        // padding at top and bottom stays 48; with only 30 px of content it becomes 30.
        val topGradientHeight = min(gradientSize, height - paddingTop - paddingBottom)
        topGradientRect.set(
            paddingLeft,
            paddingTop,
            width - paddingRight,
            paddingTop + topGradientHeight
        )
        topFadePaint.shader = LinearGradient(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            paddingLeft.toFloat(),
            paddingTop + topGradientHeight.toFloat(),
            topGradientColors,
            null,
            Shader.TileMode.CLAMP
        )

        val bottomGradientHeight = min(gradientSize, height - paddingTop - paddingBottom)
        // The bottom band ends at height minus paddingBottom. With the numbers above it spans 42
        // to 90.
        bottomGradientRect.set(
            paddingLeft,
            paddingTop + (height - paddingTop - paddingBottom - bottomGradientHeight),
            width - paddingRight,
            paddingTop + (height - paddingTop - paddingBottom - bottomGradientHeight)
                    + bottomGradientHeight
        )
        bottomFadePaint.shader = LinearGradient(
            paddingLeft.toFloat(),
            paddingTop + (height - paddingTop - paddingBottom.toFloat() - bottomGradientHeight),
            paddingLeft.toFloat(),
            paddingTop + (height - paddingTop - paddingBottom.toFloat() - bottomGradientHeight)
                    + bottomGradientHeight,
            bottomGradientColors,
            null,
            Shader.TileMode.CLAMP
        )
    }

    fun centerOnPosition(position: Int) {
        // Each call replaces the listener of the call before, so only one forwards state changes.
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (scrollListener != null) {
                    scrollListener?.onPicked(newState)
                }
                // Snaps only when a drag ends, not on every idle state.
                if (SCROLL_STATE_IDLE == newState && wasDragged) {
                    Timber.d("onScrollStateChanged Rv top = %d, bottom = %d, height = %d", top, bottom, height)
                    if (wasDragged) {
                        wasDragged = false
                    }
                    snapToCenter()
                } else if (SCROLL_STATE_DRAGGING == newState) {
                    wasDragged = true
                }
            }

            // Snaps on the first scroll event, which the scrollToPosition call below produces.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (needsInitialCenter) {
                    needsInitialCenter = false
                    snapToCenter()
                }
            }

            fun snapToCenter() {
                val layoutManager = layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItem)
                // The first row may be partly visible, but the last must be fully visible, so the
                // two can differ by one or more rows.
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                val lastVisibleItemView = layoutManager.findViewByPosition(lastVisibleItem)
                // If either position has no view, for example when no row is fully visible,
                // nothing is snapped.
                if (firstVisibleItemView != null
                    && lastVisibleItemView != null) {
                    val isItemFullyVisible = firstVisibleItem == lastVisibleItem
                    // The top a centred row would have. For example, with a height of 300 and an
                    // item height of 60 this is 120; a row at top 100 gives dy = -20, moving the
                    // content down 20 px.
                    val centerItemTop = (bottom - top) / 2 - itemHeight / 2
                    Timber.d("Rv centerItem -> top = %d, firstVisibleTop = %s, secondVisibleTop = %s", centerItemTop, firstVisibleItemView.top, lastVisibleItemView.top)
                    val dy: Int
                    if (isItemFullyVisible) {
                        Timber.d("Rv dy = %s", firstVisibleItemView.top - centerItemTop)
                        dy = firstVisibleItemView.top - centerItemTop
                    } else if (abs(centerItemTop - firstVisibleItemView.top) <= abs(centerItemTop - lastVisibleItemView.top)) {
                        // A tie (rows aligned, as right after scrollToPosition) centres the first
                        // row, so centerOnPosition centres its own position.
                        dy = firstVisibleItemView.top - centerItemTop
                    } else {
                        dy = lastVisibleItemView.top - centerItemTop
                    }
                    smoothScrollBy(0, dy)
                }
            }
        }
        centerListener?.let { removeOnScrollListener(it) }
        centerListener = listener
        addOnScrollListener(listener)

        layoutManager?.scrollToPosition(position)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The callback is dropped on detach, so after reattaching, state changes are forwarded
        // only once setScrollListener is called again.
        scrollListener = null
    }

    fun setScrollListener(pickerCallback: PickerCallback) {
        scrollListener = pickerCallback
    }

    val selected: Int
        get() {
            // Throws ClassCastException unless the layout manager is a LinearLayoutManager.
            val layoutManager = layoutManager as LinearLayoutManager
            // The centred row, one below the first visible (half) row. For example, with a size
            // of 60, position 125 maps to 6.
            val position = (layoutManager.findFirstVisibleItemPosition() + 1) % adapterDataSize
            return position
        }

    fun setAdapterDataSize(size: Int) {
        adapterDataSize = size
    }
}
