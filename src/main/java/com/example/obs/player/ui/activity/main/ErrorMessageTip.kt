/*
 * Sets up a tip dialog's binding as a hint with one fewer button, showing an error text held in a
 * shared mutable reference.
 */
package com.example.obs.player.ui.activity.main

import android.view.View
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.utils.languageString
import kotlin.jvm.internal.Ref

class ErrorMessageTip(private val errorMsg: Ref.ObjectRef<String>):((DialogTipBinding, TipDialog) -> Unit){
    override fun invoke(binding: DialogTipBinding, dialog: TipDialog) {
        binding.title.languageString("common.hint")
        // The reference is read only when invoked, so text assigned after construction still
        // appears.
        binding.message.text = errorMsg.element
        binding.negative.visibility = View.GONE
    }
}
