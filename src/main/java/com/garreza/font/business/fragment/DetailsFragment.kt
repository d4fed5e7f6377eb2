/*
 * Shows a two-column grid of font details for the category code passed as the
 * "fonts_category_code" argument. initUI builds the view model, adapter and RecyclerView and
 * starts loading. initListener then observes the view model's fontsDetails, since it needs the
 * lateinit fields set in initUI. Each emission replaces list and the adapter data, so click
 * positions index the same items on screen.
 */
package com.garreza.font.business.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garreza.font.business.ui.DetailsActivity
import com.selvatia.common.base.BaseFragment
import com.selvatia.common.bean.FontsDetailsBean
import unnamed.FontsDetailsAdapter
import unnamed.FontsDetailsViewModel
import unnamed.FragmentDetailsBinding
import unnamed.SpacingItemDecoration

class DetailsFragment : BaseFragment() {
    private var categoryCode: String? = null
    private lateinit var binding: FragmentDetailsBinding
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun initUI() {
        // With no argument, categoryCode is null and no load starts, so the grid stays empty.
        categoryCode = arguments?.getString("fonts_category_code")
        val factory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        listViewModel = ViewModelProvider(this, factory)[FontsDetailsViewModel::class.java]
        list = mutableListOf()
        // The adapter gets its own copy of the empty list; later data arrives through setList.
        detailsAdapter = FontsDetailsAdapter(requireActivity(), list.toMutableList())
        // Two columns per row.
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(16))
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).addDuration = 0L
        binding.recyclerView.adapter = detailsAdapter
        categoryCode?.let {
            listViewModel.loadFontsDetails(it)
        }
    }

    override fun initListener() {
        listViewModel.fontsDetails.observe(this) {
            // Kept in step with the adapter so list[position] in the click handler matches the
            // tapped cell.
            list = it
            detailsAdapter.setList(it)
        }
        detailsAdapter.setOnItemClickListener { adapter, view, position ->
            DetailsActivity.launch(requireContext(), list[position])
        }
    }

    private lateinit var listViewModel: FontsDetailsViewModel
    private lateinit var detailsAdapter: FontsDetailsAdapter
    private lateinit var list: List<FontsDetailsBean>
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view model each time the view is destroyed, not only when the fragment
        // itself is destroyed.
        listViewModel.release()
    }
}
