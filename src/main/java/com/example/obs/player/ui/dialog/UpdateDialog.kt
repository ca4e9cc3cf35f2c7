package com.example.obs.player.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.obs.player.R
import com.example.obs.player.ui.dialog.base.BaseDialogFragment
import com.example.obs.player.utils.languageString

/**
 * A newer version of the app as the server tells it: its number, what it brings and where to get
 * it.
 */
data class AppVersionData(val versionCode: Int = 0, val content: String = "", val downloadUrl: String = "")

/**
 * Tells of a newer version of the app; its button opens the download.
 */
class UpdateDialog : BaseDialogFragment() {
    /**
     * Must be set before the view is created. It is read in onViewCreated and on the click.
     */
    var version = AppVersionData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.tv_title).text = languageString("app.update.title")
        view.requireViewById<TextView>(R.id.tv_content).text = version.content
        view.requireViewById<TextView>(R.id.tv_update).apply {
            languageString("app.update.now")
            setOnClickListener {
                // ACTION_VIEW hands the download link to whichever app handles it, usually a
                // browser.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl)))
                // Closes once the link is handed off.
                dismiss()
            }
        }
    }
}
