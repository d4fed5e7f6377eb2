/*
 * Inflates its view through a generated binding kept in a field, which initListener reads later.
 */
package com.selvatia.mine.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvatia.common.base.BaseFragment
import unnamed.MeFrgamentMineBinding

/**
 * The Me tab: its rows open Feedback and About through their routes.
 */
class MeFragment : BaseFragment() {
    /**
     * Set in getLayoutId; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MeFrgamentMineBinding

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MeFrgamentMineBinding.inflate(inflater)
        return binding.root
    }

    override fun initUI() {
    }

    override fun initListener() {
        // Both paths are atlas keys registered in ARouter$$Group$$mine.
        binding.feedbackRow.setOnClickListener { openPage("/mine/feedback") }
        binding.aboutRow.setOnClickListener { openPage("/mine/about") }
    }
}
