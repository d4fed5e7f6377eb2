/*
 * Keeps a font's id, URL and nullable download and install flags as a LitePal row that is also
 * Serializable.
 */
package com.selvatia.common.bean

import java.io.Serializable

import org.litepal.crud.LitePalSupport

class FontsDataBean() : LitePalSupport(), Serializable {

    var fontsId: String? = null

    var fontsUrl: String? = null

    var isDownLoad: Boolean? = null

    var isInstall: Boolean? = null


}
