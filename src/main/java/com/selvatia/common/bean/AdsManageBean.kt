/*
 * Holds one ad configuration record that Gson fills from snake_case JSON keys through
 * @SerializedName; any field whose key is missing keeps its null default.
 */
package com.selvatia.common.bean

import com.google.gson.annotations.SerializedName
import com.selvatia.art.base.BaseBean

class AdsManageBean : BaseBean() {
    @SerializedName("ads_category")
    var adsCategory: Int? = null

    @SerializedName("ads_flag")
    var adsFlag: String? = null

    @SerializedName("ads_platform")
    var adsPlatform: String? = null

    @SerializedName("ads_status")
    var adsStatus: Int? = null

    @SerializedName("create_time")
    var createTime: String? = null

    @SerializedName("update_time")
    var updateTime: String? = null
}
