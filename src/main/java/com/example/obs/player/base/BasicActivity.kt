package com.example.obs.player.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A screen whose layout is bound through data binding; once it is set, [initView] then [initData]
 * run.
 */
abstract class BasicActivity<B : ViewDataBinding>(private val layoutId: Int) : BaseActivity() {
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views.
        binding.lifecycleOwner = this
        // Views are set up before data is loaded into them.
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}
