/*
 * Lists one emotion's id, name, category, URL and download and like counts as nullable strings,
 * with no size fields.
 */
package com.selvatia.common.bean

import com.selvatia.art.base.BaseBean

class EmotionItemBean : BaseBean() {
    var categoryCode: String? = null
    var categoryName: String? = null
    var emotionDownloads: String? = null
    var emotionId: String? = null
    var emotionLikes: String? = null
    var emotionName: String? = null
    var emotionUrl: String? = null
}
