// Stand-in for the com.drake engine library (not served): a dialog whose content view is bound
// through data binding.
package com.drake.engine.base

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class EngineDialog<B : ViewDataBinding>(context: Context) : AppCompatDialog(context) {

    lateinit var binding: B

    override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, null))
    }

    /** Binds [view], then runs [initView] and [initData]. */
    override fun setContentView(view: View) {
        super.setContentView(view)
        binding = DataBindingUtil.bind(view)!!
        initView()
        initData()
    }

    protected abstract fun initView()

    protected abstract fun initData()
}
