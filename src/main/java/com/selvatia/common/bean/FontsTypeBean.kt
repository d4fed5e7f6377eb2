/*
 * Names one font category by its numeric code and display name, both nullable.
 */
package com.selvatia.common.bean

import com.selvatia.art.base.BaseBean

class FontsTypeBean : BaseBean() {
    /**
     * 分类编码
     */
    var categoryCode: Int? = null

    /**
     * 分类名称
     */
    var categoryName: String? = null
}
