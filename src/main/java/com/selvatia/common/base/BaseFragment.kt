/*
 * Base fragment that applies the stored font, or the default font, to its host activity once the
 * view exists, and that opens pages through ARouter routes.
 */
package com.selvatia.common.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.FontManager
import unnamed.KvStore

abstract class BaseFragment : com.selvatia.art.base.BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view picks up whatever path is stored
        // at that moment.
        if (!TextUtils.isEmpty(KvStore.decodeString("current_font_path"))) {
            //如果设置了 默认设置字体
            FontManager.applyFont(requireActivity(),KvStore.decodeString("current_font_path"))

        } else {
            FontManager.applyDefaultFont(requireActivity())

        }
    }

    open fun openPage(route: String?) {
        ARouter.getInstance().build(route).navigation()
    }


    open fun openPageWithParams(route: String?, params: Bundle?) {
        // The bundle is attached to the route as extras before navigation.
        ARouter.getInstance().build(route).with(params).navigation()
    }


}
