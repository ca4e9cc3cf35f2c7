package com.example.obs.player.base

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose layout is bound through data binding; once its view is made, [initView] then
 * [initData] run.
 */
abstract class BasicFragment<B : ViewDataBinding>(layoutId: Int) : Fragment(layoutId) {
    lateinit var binding: B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind gives null for a view whose layout is not a data binding layout, and the !! then
        // throws.
        binding = DataBindingUtil.bind(view)!!
        // The view's lifecycle, not the fragment's, so observers stop when the view is destroyed
        // while the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}
