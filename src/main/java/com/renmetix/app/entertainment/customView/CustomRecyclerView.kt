/*
 * Decides for each gesture whether the enclosing parent may take over touches from this list. A
 * down claims the gesture, up or cancel releases it, and each move reassesses by direction; the
 * overridden requestDisallowInterceptTouchEvent records what this list's own children last asked
 * for, which horizontal moves then honour.
 */
package com.renmetix.app.entertainment.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CustomRecyclerView : RecyclerView {
    private var disallowIntercept = false
    private var startX = 0
    private var startY = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                // On horizontal moves, if a child asked to keep the gesture, keep it; otherwise
                // the parent may intercept only when this list cannot scroll further that way.
                // Start 200 and end 150 give direction 50, a check toward the end of the list.
                if (abs(endX - startX) > abs(endY - startY)) {
                    if (disallowIntercept) {
                        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX))
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @Suppress("UNUSED")
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
