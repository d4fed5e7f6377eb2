/*
 * Shows the about screen: a toolbar titled from resources with its right icon hidden, a version
 * line built from HeaderUtil.versionName, and a handler object the layout binds to for opening the
 * service screen. Back presses from the toolbar go to onBackPressedSupport.
 */
package com.selvatia.mine.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.selvatia.common.base.BaseFontActivity
import com.selvatia.mine.R
import java.text.MessageFormat
import unnamed.AboutBinding
import unnamed.BackPressHandler
import unnamed.HeaderUtil

@Route(path = "/mine/about")
class AboutActivity : BaseFontActivity(), BackPressHandler {

    private lateinit var binding: AboutBinding

    override fun onBackPressedClick() = onBackPressedSupport()

    override fun getLayoutId(): Int {
        // binding is assigned only here, so initViews throws on its lateinit access if this has
        // not run first.
        binding = DataBindingUtil.setContentView(this, R.layout.me_activity_about)
        return 0
    }

    override fun initViews() {
        binding.toolbar.titleText.text = getStringRes(R.string.txt_mine_about)
        binding.toolbar.setOnBackClickListener(this)
        binding.toolbar.ivRight.visibility = View.GONE
        binding.handler = ServiceLauncher()
        val version = HeaderUtil.versionName
        // MessageFormat fills the format string's indexed placeholder with the version name.
        binding.versionText.text = MessageFormat.format(getString(R.string.txt_format_version), version)
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
    }

    inner class ServiceLauncher {

        /**
         * The service screen reads "params": 0 opens the terms page, 1 the privacy page.
         */
        fun openTermsService() = navigateTo("/common/service", Bundle().apply { putInt("params", 0) })

        fun openPrivacyService() = navigateTo("/common/service", Bundle().apply { putInt("params", 1) })

        fun doNothing() {
        }
    }

}
