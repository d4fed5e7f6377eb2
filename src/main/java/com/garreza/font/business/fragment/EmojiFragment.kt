/*
 * Menu page with three entries, each opening a fixed route through openPage: emoji categories,
 * templates and art signatures.
 */
package com.garreza.font.business.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvatia.common.base.BaseFragment
import unnamed.FragmentEmojiBinding

class EmojiFragment : BaseFragment() {
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup): View {
        // The binding is kept in mBinding because initListener attaches the click handlers to its
        // views.
        mBinding = FragmentEmojiBinding.inflate(inflater)
        return mBinding.root
    }

    override fun initUI() {

    }

    override fun initListener() {
        // Each click only opens a page; this fragment keeps no state.
        mBinding.categoriesView.setOnClickListener {
            openPage("/emotion/categories")
        }

        mBinding.templatesView.setOnClickListener {
            openPage("/emotion/template/list")
        }

        mBinding.artSignView.setOnClickListener {
            openPage("/font/artSign")
        }
    }

    private lateinit var mBinding: FragmentEmojiBinding
}
