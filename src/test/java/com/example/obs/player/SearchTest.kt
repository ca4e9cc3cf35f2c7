/*
 * Tests search and region browsing while signed out, with the region set to VN as the app's start
 * would detect it. fromHome builds the home screen, taps one view, and checks which screen the tap
 * started. It then builds that screen from the same intent, so each test begins where a user
 * would. The search tests type into the search box and read result titles from the rows that are
 * laid out. The region test checks the list's title and its single room.
 */
package com.example.obs.player

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.activity.live.LiveRegionListActivity
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.activity.live.SearchLiveActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.utils.Region
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        lateinit var backend: LocalBackend

        @JvmStatic @BeforeClass fun start() { backend = startBackend() }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    @Before fun signedOut() {
        UserConfig.token = ""
        // The user's region, as the app's start would find it from the network.
        AppConfig.countryCodeFromNetwork = "VN"
        AppConfig.currentRegion = Region.get("VN")
    }

    /** Taps [id] on the home screen and starts the screen it opens. */
    private fun <T : android.app.Activity> fromHome(id: Int, type: Class<T>): T {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.requireViewById<View>(id).performClick()
        val intent = shadowOf(home).nextStartedActivity
        // Fails right away if the tap opened a different screen than the one expected.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun SearchLiveActivity.search(keyword: String) {
        // The text is set before the search tap, so the search uses this keyword.
        binding.etSearch.setText(keyword)
        binding.tvSearch.performClick()
    }

    /**
     * Reads only the rows attached to the RecyclerView, which is enough for these one-row results.
     */
    private fun RecyclerView.titles() =
        (0 until childCount).map { getChildAt(it).requireViewById<TextView>(R.id.tv_title).text.toString() }

    @Test
    fun aKeywordFindsTheRoomsOfItsAnchorAndARoomOpens() {
        val search = fromHome(R.id.iv_search, SearchLiveActivity::class.java)
        search.search("mia")
        waitUntil { search.binding.rv2.childCount == 1 }
        assertEquals(listOf("Evening show"), search.binding.rv2.titles())
        // The keyword just searched must be at the front of the history.
        assertEquals("mia", search.history.first())
        search.binding.rv2.getChildAt(0).performClick()
        val room = shadowOf(search).nextStartedActivity
        assertEquals(PlayerVideoSlideActivity::class.java.name, room.component!!.className)
        // The room opens for anchor 101, the one the keyword mia found.
        assertEquals("101", room.getStringExtra("anchorId"))
    }

    @Test
    fun aKeywordNoRoomHoldsShowsNoneFound() {
        val search = fromHome(R.id.iv_search, SearchLiveActivity::class.java)
        search.search("nobody")
        waitUntil { search.binding.tvEmpty.visibility == View.VISIBLE }
        // Checks the adapter itself, so there must be no rows at all, not just none laid out.
        assertEquals(0, search.binding.rv2.adapter!!.itemCount)
    }

    @Test
    fun theHomeRegionOpensThatRegionsRooms() {
        val list = fromHome(R.id.tv_region, LiveRegionListActivity::class.java)
        // The list's title is the name of region VN.
        assertEquals("Vietnam", list.binding.tvTitle.text.toString())
        val rv = list.requireViewById<RecyclerView>(R.id.rv)
        waitUntil { rv.childCount == 1 }
        assertEquals(listOf("Late talk"), rv.titles())
    }
}
