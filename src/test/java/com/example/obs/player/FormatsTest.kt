/*
 * Checks the money and number helpers under two number formats, one per-user setting, and
 * country-name lookups. selectNumberFormat writes a format number and its separator symbols into
 * the shared MultiUserConfig, and every assertion after it reads those globals. Because of that,
 * the order of calls inside moneyFollowsTheNumberFormat matters.
 */
package com.example.obs.player

import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.CountryUtils
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.formatMoneyWithSuffix
import com.example.obs.player.utils.formatPkCoinPoint
import com.example.obs.player.utils.parseFormattedNumberToBigDecimal
import com.example.obs.player.utils.removeThousandsSeparators
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

@RunWith(RobolectricTestRunner::class)
class FormatsTest {
    /**
     * Sets the format index and its matching grouping and decimal symbols together, so the
     * assertions that follow never see one format's index with another format's symbols.
     */
    private fun selectNumberFormat(format: Int, grouping: Char, decimal: Char) {
        MultiUserConfig.numberFormatSelected = format
        MultiUserConfig.currentDecimalFormatSymbols = DecimalFormatSymbols().apply {
            groupingSeparator = grouping
            decimalSeparator = decimal
        }
    }

    @Test
    fun moneyFollowsTheNumberFormat() {
        selectNumberFormat(1, ',', '.')
        // Read in hundredths by default, 123456 shows as 1,234.56, while CalculationMode.Normal
        // keeps 0.0046 unscaled and rounds it to three places, 0.005.
        assertEquals("1,234.56", BigDecimal("123456").formatMoney())
        assertEquals("0.005", BigDecimal("0.0046").formatMoney(CalculationMode.Normal))
        // The suffix forms cut digits off rather than round, and they do not scale by 100: 123456
        // gives 123.45K, and 1999 gives +1.99K, not +2.00K.
        assertEquals("123.45K", formatMoneyWithSuffix("123456", false))
        assertEquals("+1.99K", formatPkCoinPoint("1999"))
        // Format 2 swaps the roles of the two symbols, so the same values must come out with dots
        // grouping and a comma before the decimals.
        selectNumberFormat(2, '.', ',')
        assertEquals("1.234,56", BigDecimal("123456").formatMoney())
        assertEquals("0,005", BigDecimal("0.0046").formatMoney(CalculationMode.Normal))
        assertEquals("123,45K", formatMoneyWithSuffix("123456", false))
        // Parsing under these symbols drops the grouping dots and reads the comma as the decimal
        // point, giving 1234.56, while removeThousandsSeparators only drops the dots.
        assertEquals(BigDecimal("1234.56"), "1.234,56".parseFormattedNumberToBigDecimal())
        assertEquals("1234,56", "1.234,56".removeThousandsSeparators())
        // Text that is not a number parses to zero instead of throwing.
        assertEquals(BigDecimal("0"), "abc".parseFormattedNumberToBigDecimal())
    }

    @Test
    fun perUserSettingIsKeptPerUser() {
        // The setting is stored per user name: 0 stored for one user leaves another user at 1, and
        // switching back brings the 0 back.
        UserConfig.userName = "alice"
        MultiUserConfig.isGiftEffectsOpen = 0
        UserConfig.userName = "bob"
        assertEquals(1, MultiUserConfig.isGiftEffectsOpen)
        UserConfig.userName = "alice"
        assertEquals(0, MultiUserConfig.isGiftEffectsOpen)
    }

    @Test
    fun countryNamesInALanguageAndInTheCountrysOwn() {
        // The language code comes first and the country code second: "de" named in French, "TW" in
        // Traditional Chinese.
        assertEquals("Allemagne", CountryUtils.getCountryNameIn("fr", "de"))
        assertEquals("台灣", CountryUtils.getCountryNameIn("zh-hant", "TW"))
        // The app's start loads the country-language map; Bahrain's own language is Arabic.
        assertEquals("البحرين", CountryUtils.getCountryNameInNativeLanguage(" bh "))
        // A code with surrounding spaces and in lower case, such as " bh ", still matches, and a
        // code with no match comes back unchanged.
        assertEquals("XYZ", CountryUtils.getCountryNameInNativeLanguage("XYZ"))
    }
}
