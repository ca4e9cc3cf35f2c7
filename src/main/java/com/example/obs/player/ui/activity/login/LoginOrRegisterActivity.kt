/*
 * Hosts the register and login LoginOrRegisterFragment pages in one container and switches between
 * them with show and hide rather than replace, so each fragment keeps its state. Both pages are
 * added once in onCreate, and then switchItem shows the one named by the "index" extra and colors
 * the matching tab. currentItem records the page on screen, and onActivityResult forwards results
 * to that page.
 */
package com.example.obs.player.ui.activity.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R
import com.example.obs.player.ui.fragment.login.LoginOrRegisterFragment
import com.example.obs.player.utils.languageString
import com.example.obs.player.vm.AuthorizationViewModel

/**
 * Registering (page 0) and logging in (page 1, the first shown unless the "index" extra says
 * otherwise); both pages share the [AuthorizationViewModel].
 */
class LoginOrRegisterActivity : AppCompatActivity() {
    val viewModel: AuthorizationViewModel by viewModels()
    private lateinit var pages: List<LoginOrRegisterFragment>
    private lateinit var tabs: List<TextView>
    /**
     * Index into pages of the page on screen; only switchItem writes it.
     */
    var currentItem = 1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_register)
        tabs = listOf(requireViewById(R.id.tv_register), requireViewById(R.id.tv_login))
        tabs[0].text = languageString("common.register")
        tabs[1].text = languageString("common.login")
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { switchItem(index) } }
        pages = listOf(LoginOrRegisterFragment.getInstance(true), LoginOrRegisterFragment.getInstance(false))
        supportFragmentManager.beginTransaction().apply {
            // commitNow attaches both fragments before switchItem runs its own transaction on
            // them.
            pages.forEach { add(R.id.fl_container, it) }
        }.commitNow()
        switchItem(intent.getIntExtra("index", 1))
    }

    /** Shows page [index]: 0 register, 1 log in. */
    fun switchItem(index: Int) {
        currentItem = index
        supportFragmentManager.beginTransaction().apply {
            // Every page is either shown or hidden: with index 0 the register page shows and the
            // login page hides.
            pages.forEachIndexed { i, page -> if (i == index) show(page) else hide(page) }
        }.commitNow()
        // The selected tab is blue and the others grey.
        tabs.forEachIndexed { i, tab -> tab.setTextColor(Color.parseColor(if (i == index) "#3F51B5" else "#9E9E9E")) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google's sign-in answers the activity; the page that asked reads it.
        pages[currentItem].onFragmentResult(requestCode, resultCode, data)
    }
}
