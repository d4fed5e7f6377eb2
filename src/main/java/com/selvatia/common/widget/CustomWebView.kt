/*
 * Extends WebView so callers can watch scroll changes. onScrollChanged lets WebView do its own
 * handling first, then passes the new and old offsets to the one listener set through
 * setScrollListener, if there is one.
 */
package com.selvatia.common.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView : WebView {

    // 定义滚动监听接口
    fun interface OnScrollListener {
        fun onScrolled(left: Int, top: Int, oldLeft: Int, oldTop: Int)
    }

    /**
     * Only one listener is held. Setting another replaces it, and passing null stops the
     * notifications.
     */
    private var scrollListener: OnScrollListener? = null

    // 设置滚动监听器的方法
    fun setScrollListener(listener: OnScrollListener?) {
        scrollListener = listener
    }

    // 重写滚动变化监听方法
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // 通知监听器滚动变化
        scrollListener?.onScrolled(l, t, oldl, oldt)
    }

    // 构造方法
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

}
