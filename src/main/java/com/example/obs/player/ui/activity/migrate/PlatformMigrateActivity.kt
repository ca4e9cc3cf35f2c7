/*
 * Shows the platform names passed in the intent under a title. launch wraps the list in an
 * ArrayList under KEY_PLATFORMS, and onCreate reads it back and writes one name per line in the
 * subtitle.
 */
package com.example.obs.player.ui.activity.migrate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R
import com.example.obs.player.component.data.MigratePlatform
import com.example.obs.player.utils.languageString

/**
 * The platforms whose accounts the user has not migrated yet.
 */
class PlatformMigrateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title)
        requireViewById<TextView>(R.id.tv_title).text = languageString("migrate.platform.title")
        // If the extra is missing or is not a list, the cast yields null and the list is empty, so
        // the subtitle stays blank.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val platforms = intent.getSerializableExtra(KEY_PLATFORMS) as? List<MigratePlatform> ?: emptyList()
        // For two platforms named A and B, the subtitle reads A, a line break, then B.
        requireViewById<TextView>(R.id.tv_subtitle).text = platforms.joinToString("\n") { it.platformName }
    }

    companion object {
        private const val KEY_PLATFORMS = "platforms"

        fun launch(context: Context, platforms: List<MigratePlatform>) {
            // The list is copied into an ArrayList because putExtra needs a Serializable value;
            // onCreate casts it back to a List.
            context.startActivity(Intent(context, PlatformMigrateActivity::class.java).putExtra(KEY_PLATFORMS, ArrayList(platforms)))
        }
    }
}
