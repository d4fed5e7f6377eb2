/*
 * Holds one page of emotion items along with page number, page size and total count.
 */
package com.selvatia.common.bean

import com.selvatia.art.base.BaseBean

class EmotionTemplateBean : BaseBean() {

    var list: List<EmotionItemBean>? = null
    var pageNum = 0
    var pageSize = 0
    var total = 0
}
