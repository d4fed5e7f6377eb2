/*
 * Shows text that a finger can drag around its parent and that reports a tap through
 * OnTextClickListener. ACTION_DOWN stores the touch point, ACTION_MOVE shifts the view's bounds by
 * the finger's offset, and ACTION_UP fires the listener only when the pointer barely moved.
 */
package com.selvatia.emotion.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs

class EmotionTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context!!, attrs, defStyleAttr), View.OnTouchListener {
    private var downX = 0
    private var downY = 0
    private var downRawX = 0f
    private var downRawY = 0f
    private var paint: Paint = Paint()
    private var textClickListener: OnTextClickListener? = null


    private fun init() {
        setOnTouchListener(this)
        paint.color = Color.BLACK
        paint.strokeWidth = 2f
        // 只描边
        paint.style = Paint.Style.STROKE
    }

    /**
     * event.x and event.y are view-local, so after each layout shift the finger sits near the
     * stored down point again, and each move applies only the step since the last shift. Returning
     * true consumes every event.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                downRawX = rawX.toFloat()
                downRawY = rawY.toFloat()
            }

            MotionEvent.ACTION_MOVE -> {
                val offsetX = x - downX
                val offsetY = y - downY
                layout(
                    left + offsetX,
                    top + offsetY,
                    right + offsetX,
                    bottom + offsetY
                )
            }

            MotionEvent.ACTION_UP -> {
                // 设置阈值防止误判
                if (abs(rawX - downRawX) < 1.5f && abs(rawY - downRawY) < 1.5f) {
                    textClickListener?.onClick()
                }
            }
        }
        return true
    }

    fun setOnTextClickListener(listener: OnTextClickListener?) {
        textClickListener = listener
    }

    interface OnTextClickListener {
        fun onClick()
    }

    /**
     * Init blocks and property initializers run in declaration order, so paint already exists when
     * init() sets its color and style.
     */
    init {
        init()
    }
}
