/*
 * Maps one font record from JSON with Gson, where each key matches its property name. When a key
 * is absent, the id and the download and like counts stay 0, while the category code and every
 * text field stay null.
 */
package com.selvatia.common.bean

import com.google.gson.annotations.SerializedName
import com.selvatia.art.base.BaseBean

class FontsDetailsBean : BaseBean() {
    @SerializedName("categoryCode")
    var categoryCode: Int? = null

    @SerializedName("categoryName")
    var categoryName: String? = null

    @SerializedName("fontDetail")
    var fontDetail: String? = null

    @SerializedName("fontDownloads")
    var fontDownloads = 0

    @SerializedName("fontId")
    var fontId = 0

    @SerializedName("fontLikes")
    var fontLikes = 0

    @SerializedName("fontName")
    var fontName: String? = null

    @SerializedName("fontThumb")
    var fontThumb: String? = null

    @SerializedName("fontUrl")
    var fontUrl: String? = null


}
