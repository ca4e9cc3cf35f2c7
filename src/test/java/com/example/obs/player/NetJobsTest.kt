/*
 * Robolectric tests cover the app's network start-up work and its request helpers against a
 * LocalBackend that is given a client IP, a country and a zipped win-animation pack. They check
 * that the IP check stores the IP encrypted and sets the region only on its first run, and that
 * the pack is downloaded and unpacked inside its own folder. They also check that drawables are
 * found by name, how error bodies are read, and that the post helpers convert responses off the
 * calling thread.
 */
package com.example.obs.player

import android.graphics.drawable.BitmapDrawable
import backend.LocalBackend
import com.drake.net.convert.NetConverter
import com.example.obs.player.component.net.HttpUtils
import com.example.obs.player.component.net.createResponseThrowable
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.postMapFirst
import com.example.obs.player.model.postRequest
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.ResourceUtils
import com.example.obs.player.utils.Security
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Type
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class NetJobsTest {
    companion object {
        lateinit var backend: LocalBackend

        @JvmStatic @BeforeClass fun start() {
            // This state is set when the backend starts, so it is in place for the app's start-up
            // checks and download.
            backend = startBackend {
                clientIp = "198.51.100.7"
                clientCountry = "PH"
                // One entry stays inside the pack, and the other's path climbs out of it with
                // "..".
                files["popup_v1.zip"] = zip("win/a.svga" to "anim", "../escape.txt" to "outside")
                livePopup = "popup_v1.zip"
            }
        }

        @JvmStatic @AfterClass fun stop() = backend.shutdown()

        /**
         * Closing the stream through use finishes the archive, so its bytes are complete when they
         * are read.
         */
        private fun zip(vararg entries: Pair<String, String>): ByteArray {
            val bytes = ByteArrayOutputStream()
            ZipOutputStream(bytes).use { zip ->
                entries.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) }
            }
            return bytes.toByteArray()
        }
    }

    @Test
    fun checkIpAndCountryStoresEncryptedIpAndSetsRegionOnce() {
        // The app's start runs the check once; the phone region is the last value it sets.
        waitUntil {
            AppConfig.ipAddress == Security.encryptComId("198.51.100.7") && AppConfig.currentRegion.code == "PH" &&
                UserConfig.phoneRegion == Region.get("PH")
        }
        // A second run is given a new IP and country: only the stored IP changes.
        backend.clientIp = "198.51.100.8"
        backend.clientCountry = "VN"
        HttpUtils.checkIpAndCountry()
        waitUntil { AppConfig.ipAddress == Security.encryptComId("198.51.100.8") }
        // The pause gives a late region change time to happen before the region is checked.
        Thread.sleep(300)
        assertEquals("PH", AppConfig.currentRegion.code)
        assertEquals("PH", AppConfig.countryCodeFromNetwork)
    }

    @Test
    fun winAnimationPackIsDownloadedAndUnpacked() {
        // The app's start downloads the pack the server names and unpacks it.
        val unpacked = File(ResourceUtils.rootPath, "popup_v1/win/a.svga")
        waitUntil { AppConfig.winAnmFolderName == "popup_v1" && ResourceUtils.anmExists() && unpacked.exists() }
        assertEquals("anim", unpacked.readText())
        // The ".." entry must not be written next to the pack folder.
        assertFalse(File(ResourceUtils.rootPath, "escape.txt").exists())
    }

    @Test
    fun drawablesAreFoundByNameInTheApp() {
        // With no language pack loaded, the name is looked up among the app's own drawables.
        assertTrue(ResourceUtils.getDrawable("ic_socket_banner") is BitmapDrawable)
    }

    @Test
    fun createResponseThrowableReadsJsonAndFallsBack() {
        val json = createResponseThrowable("""{"errorCode":"E12","localizedKey":"k","localizedValue":"Expired"}""", 400, "Bad")
        // The JSON fields are copied as they are, next to the HTTP code.
        assertEquals(listOf(400, "E12", "k", "Expired"), listOf(json.httpCode, json.errorCode, json.localizedKey, json.localizedValue))
        val plain = createResponseThrowable("<html>oops</html>", 502, "Bad Gateway")
        // A body that is not JSON falls back to the HTTP code as a string for errorCode and
        // localizedKey, and to the message for localizedValue.
        assertEquals(listOf(502, "502", "502", "Bad Gateway"), listOf(plain.httpCode, plain.errorCode, plain.localizedKey, plain.localizedValue))
    }

    @Test
    fun postsSuspendedOnTheMainThreadRequestOffIt() {
        val threads = mutableListOf<Thread>()
        // The converter records the thread it runs on and returns an empty map, which is enough
        // for both helpers.
        val recording = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? = emptyMap<String, Any>().also { threads += Thread.currentThread() } as R
        }
        // Under Robolectric the test thread is the main thread, so these calls are made from it.
        runBlocking {
            postMapFirst("/plr/grcen/players/ip") { converter = recording }
            postRequest<Map<String, Any>>("/plr/grcen/players/ip") { converter = recording }
        }
        assertEquals(2, threads.size)
        // Neither conversion ran on the calling thread.
        assertFalse(Thread.currentThread() in threads)
    }
}
