/*
 * Describes one emotion by id, name, category, URL and download and like counts kept as strings,
 * plus float width and height that default to 0.
 */
package com.selvatia.common.bean

import com.selvatia.art.base.BaseBean

class EmotionDetailBean : BaseBean() {
    var categoryCode: String? = null
    var categoryName: String? = null
    var emotionDownloads: String? = null
    var emotionHeight = 0f
    var emotionId: String? = null
    var emotionLikes: String? = null
    var emotionName: String? = null
    var emotionUrl: String? = null
    var emotionWidth = 0f
}
