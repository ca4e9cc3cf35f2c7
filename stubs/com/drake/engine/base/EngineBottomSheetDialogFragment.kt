// Stand-in for the com.drake engine library (not served): a bottom sheet dialog fragment whose view
// is bound through data binding, with its sheet's behaviour and a click handler for bound views.
package com.drake.engine.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class EngineBottomSheetDialogFragment<B : ViewDataBinding> : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: B

    val behavior: BottomSheetBehavior<FrameLayout> get() = (dialog as BottomSheetDialog).behavior

    /** Binds the view, then runs [initView] and [initData]. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!
        initView()
        initData()
    }

    /** Lets the content's own background show: the sheet's container is made transparent. */
    fun setBackgroundTransparent() {
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    abstract fun initView()

    abstract fun initData()

    override fun onClick(v: View) {
    }
}
