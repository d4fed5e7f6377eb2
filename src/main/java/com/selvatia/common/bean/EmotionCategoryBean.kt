/*
 * Carries one emotion category's code, name and image URL, all nullable.
 */
package com.selvatia.common.bean

import com.selvatia.art.base.BaseBean

class EmotionCategoryBean : BaseBean() {
    var categoryCode: String? = null
    var categoryName: String? = null
    var emotionUrl: String? = null
}
