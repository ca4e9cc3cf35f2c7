package com.example.obs.player.utils

import android.widget.EditText
import android.widget.TextView
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.MultiUserConfig
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * # [ Number type categories ]
 * 1.Loại Number chính:
 * Int: Lưu trữ các số nguyên nhỏ (Min: -2^31 | Max: 2^31-1).
 * Long: Lưu trữ các số nguyên lớn (Min: -2^63 | Max: 2^63-1).
 * Float: lưu trữ các số thập phân nhỏ (tối đa 6-7 chữ số thập phân).
 * Double: lưu trữ các số thập phân lớn (tối đa 15-16 chữ số thập phân).
 *
 * 2.Loại Number khác:
 * Short: Lưu trữ các số nguyên rất nhỏ (Min: Short.MIN_VALUE, Max: Short.MAX_VALUE).
 * Byte: Lưu trữ các số nguyên rất nhỏ (Min: -128 | Max: 127).
 * Char: Lưu trữ ký tự và có thể được coi là một số nguyên không dấu 16-bit.
 *
 * 3.Loại Nullable:
 * Int?, Long?, Float?, Double?, Short?, Byte?, Char?: Cho phép giá trị null.
 *
 * 4.Loại xử lý đặc biệt:
 * BigInteger: Lưu trữ số nguyên rất lớn, không giới hạn kích thước.
 * BigDecimal: Lưu trữ số thập phân rất chính xác, thường được sử dụng trong các tính toán tài chính.
 * Decimal (C#): Thích hợp cho các tính toán tài chính đòi hỏi độ chính xác cao.
 *
 * # [NumberFormat]
 * /**
 *  * Các định dạng grouping và decimal separator được hỗ trợ (theo MultiUserConfig.getNumberFormatSelected())
 *  *   Định dạng grouping   decimal    |    Ví dụ
 *  * 1/ ','    '.'            1,234,567.89
 *  * 2/ '.'    ','            1.234.567,89
 *  * 3/ ' '    '.'            1 234 567.89
 *  * 4/ ' '    ','            1 234 567,89
 *  * 5/ '\''   '.'            1'234'567.89
 *  */
 */
object NumberFormatUtils {


    /**
     * Hàm format chung cho mọi loại Number
     */
    fun formatCurrency(
        number: Number,
        locale: Locale = Locale.getDefault(),
        currencyCode: String? = null
    ): String {
        // A new formatter is created on each call, so changing currency or fraction digits never
        // affects other callers.
        val currencyFormat = NumberFormat.getCurrencyInstance(locale)
        // Currency.getInstance throws IllegalArgumentException for a code it does not know, and
        // that exception is not caught here.
        currencyCode?.let { currencyFormat.currency = Currency.getInstance(it) }
        return currencyFormat.format(number)
    }

    fun formatNumber(
        number: Number,
        locale: Locale = Locale.getDefault(),
        minFractionDigits: Int = 0,
        maxFractionDigits: Int = 3
    ): String {
        val numberFormat = NumberFormat.getNumberInstance(locale)
        // If minFractionDigits is larger than maxFractionDigits, NumberFormat raises the maximum
        // to match the minimum.
        numberFormat.minimumFractionDigits = minFractionDigits
        numberFormat.maximumFractionDigits = maxFractionDigits
        return numberFormat.format(number)
    }

    /**
     * 3 - format khi dùng nhập liệu (dùng dấu phân cách theo định dạng số đang chọn)
     * Dùng khi nhập/hiển thị lên thẻ editext/textview
     * Vidu: 1234566.892 (Kiểu số bình thường bên phần Backend) --> 1 234 566.89 (format này để auto update cho các thẻ editext/textview)
     * Vidu: 1234566.892 (Kiểu số bình thường bên phần Backend) --> 1,234,566.89 (format này để auto update cho các thẻ editext/textview)
     *
     * Hàm mapping string to BigDecimal
     * val enteredAmount = parseFormattedNumberToBigDecimal(textEditext.text.toString()).toString()
     * --> 1234566.89 (format kiểu số bình thường bên backend)
     */
    fun formatNumberWithSpace(
        number: Number,
        roundingMode: RoundingMode = RoundingMode.HALF_EVEN,
        scale: Int = 2,
    ): String {
        val separatorPair = getCachedSeparators() // Get cached separators
        // Starting from Locale.US fixes every symbol other than the two separators, such as the
        // minus sign, whatever the device locale is.
        val symbols = DecimalFormatSymbols(Locale.US).apply {
            // The ',' in the pattern only marks where grouping happens. The character actually
            // printed is this grouping separator.
            groupingSeparator = separatorPair.first  // Set the grouping separator
            decimalSeparator = separatorPair.second  // Set the decimal separator
        }

        // Build the pattern, e.g. "#,##0.##" for scale 2
        val formatPattern = StringBuilder("#,##0").apply {
            // With scale 0 no decimal point is added, giving "#,##0". Because '#' drops trailing
            // zeros, 1234.5 at scale 2 prints as "1,234.5" and not "1,234.50".
            if (scale > 0) {
                append('.')
                repeat(scale) { append('#') }
            }
        }.toString()

        // Use the decimal format pattern constructed
        val formatter = DecimalFormat(formatPattern, symbols).apply {
            this.roundingMode = roundingMode
        }

        return formatter.format(number)
    }

    /**
     * 4 - format khi cần thêm unit vào cuối( K,M,B,T)
     * Dùng dấu phân cách theo định dạng số đang chọn
     *
     * Vidu: 1234566.892 (Kiểu số bình thường bên phần Backend) --> 1.23M (format này để hiển thị lên item tổng ở list )
     */
    fun formatNumberWithUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        useThousandsSeparator: Boolean = true,
        locale: Locale = Locale.getDefault()
    ): String {
        val bigDecimalValue = BigDecimal(value.toString())

        // Thresholds are checked from largest down against the magnitude, so the first match wins
        // and negative values get a suffix too, e.g. -5000 gives "-5K".
        val (divisor, suffix) = when {
            // Example: 1234566.892 matches the million branch, divides to 1.23 at scale 2 with
            // HALF_EVEN, and the result is "1.23M".
            bigDecimalValue.abs() >= BigDecimal("1000000000000") -> BigDecimal("1000000000000") to "T" // Trillion
            bigDecimalValue.abs() >= BigDecimal("1000000000") -> BigDecimal("1000000000") to "B"       // Billion
            bigDecimalValue.abs() >= BigDecimal("1000000") -> BigDecimal("1000000") to "M"             // Million
            bigDecimalValue.abs() >= BigDecimal("1000") -> BigDecimal("1000") to "K"                   // Thousand
            else -> BigDecimal.ONE to ""
        }

        // Scale for the divisor
        val scaledValue =
            bigDecimalValue.divide(divisor, scale, rounding).stripTrailingZeros().toPlainString()

        // Without thousands separators only the selected decimal separator is applied
        if (!useThousandsSeparator) {
            return scaledValue.replace('.', getCachedSeparators().second) + suffix
        }

        // Return the value formatted with the selected separators plus suffix (K/M/B/T)
        return formatNumberWithSpace(BigDecimal(scaledValue), rounding, scale) + suffix
    }

    /**
     * Hàm này ko có đơn vị thêm vào cuối
     */
    fun formatNumberWithoutUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        locale: Locale = Locale.getDefault() // Locale for formatting
    ): String {
        // Rounding happens here first, but formatNumber then allows at most 3 fraction digits and
        // drops trailing zeros. A scale above 3 is therefore cut again, and 2.50 prints as "2.5".
        val bigDecimalValue = BigDecimal(value.toString()).setScale(scale, rounding)
        return formatNumber(bigDecimalValue, locale)
    }

    // Returns the grouping and decimal separators of the selected number format
    fun getCachedSeparators(): Pair<Char, Char> {
        val numberFormatSelected = MultiUserConfig.numberFormatSelected

        // Formats 1 to 5 return at once. Only other values build symbols from the current app
        // language, so that branch is the only one that depends on the language setting.
        val symbols: DecimalFormatSymbols? = when (numberFormatSelected) {
            1 -> return Pair(',', '.')  // Comma as thousand, period as decimal
            2 -> return Pair('.', ',')  // Period as thousand, comma as decimal
            3 -> return Pair(' ', '.')  // Space as thousand, period as decimal
            4 -> return Pair(' ', ',')  // Space as thousand, comma as decimal
            5 -> return Pair('\'', '.')  // Apostrophe as thousand, period as decimal
            else -> DecimalFormatSymbols(Locale(AppConfig.currentLanguage.abbr))
        }

        // Ensure that symbols is non-null (it should always be since the 'else' branch initializes it)
        return symbols?.let {
            Pair(it.groupingSeparator, it.decimalSeparator)
        } ?: Pair(',', '.')  // Fallback in case symbols is somehow null (this won't really happen)
    }



    fun getCurrentNumberFormatLocale(): Locale {
        var locale: Locale = Locale.getDefault()

        when (MultiUserConfig.numberFormatSelected) {
            // Formats 3 and 5 do not get a locale of their own here. Format 3 maps to en-US commas
            // and format 5 to the device default, so the result can differ from
            // getCachedSeparators() for the same setting.
            1 -> locale = Locale("en", "US") // English (United States) -> 1,234,567.89
            2 -> locale = Locale("vi", "VN") // Vietnamese (Vietnam) -> 1.234.567,89
            3 -> locale = Locale("en", "US") // English (United States) -> 1,234,567.89
            4 -> locale = Locale("fr", "FR") // French (France) -> 1 234 567,89
            else -> locale = Locale.getDefault() // Default locale
        }
        return locale
    }

    fun getCurrentNumberFormatType(locale: Locale = Locale.getDefault()): Int {
        var numberFormatType: Int = -1
        // The type is found by comparing the sample output as a literal string. A locale whose
        // grouping character is not exactly one of these characters, for example a non-breaking
        // space, falls to type 1.
        val formattedValue: String = formatNumber(1234567.89, locale)

        when (formattedValue) {
            "1,234,567.89" -> numberFormatType = 1 // 1,234,567.89
            "1.234.567,89" -> numberFormatType = 2 // 1.234.567,89
            "1 234 567,89" -> numberFormatType = 4 // 1 234 567,89
            "1 234 567.89" -> numberFormatType = 3 // 1 234 567.89
            "1'234'567.89", "1’234’567.89" -> numberFormatType = 5 // 1'234'567.89
            else -> numberFormatType = 1 // Default number format
        }

        return numberFormatType
    }

    fun parseFormattedNumberToBigDecimal(formattedString: String): BigDecimal {
        // Any parse failure, including an empty string, yields 0 instead of throwing, so callers
        // cannot tell bad input from a real zero.
        return try {
            // Grouping characters are removed before the decimal separator is turned into '.', so
            // with format 2 "1.234.567,89" becomes "1234567.89". Swapping the two steps would wipe
            // out the decimal point.
            val groupingSeparator =(MultiUserConfig.currentDecimalFormatSymbols.groupingSeparator)
            val decimalSeparator = (MultiUserConfig.currentDecimalFormatSymbols.decimalSeparator)

            // Parse the formatted string based on the current thousands and decimal separators
            BigDecimal(formattedString.replace(groupingSeparator.toString(), "", true)
                .replace(decimalSeparator.toString(), "."))
        } catch (e: Exception) {
            // In case of an error, return a default BigDecimal value of 0
            e.printStackTrace()
            BigDecimal("0")
        }
    }

    fun BigDecimal.formatNumber(locale: Locale = Locale.getDefault(), minFractionDigits: Int = 0, maxFractionDigits: Int = 3): String {
        val numberFormat = NumberFormat.getNumberInstance(locale)
        numberFormat.minimumFractionDigits = minFractionDigits
        numberFormat.maximumFractionDigits = maxFractionDigits
        // Converting to Double loses digits beyond about 15 to 16 significant places, so very
        // large or very precise values may print rounded.
        return numberFormat.format(this.toDouble())
    }


    /**
     * extension
     */
// Extension function for formatting and setting the formatted value directly on a TextView
    fun TextView.setFormattedNumberWithUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        useThousandsSeparator: Boolean = true,
        locale: Locale = Locale.getDefault()
    ) {
        // Use the formatNumberWithUnit function to format the value
        text = formatNumberWithUnit(value, scale, rounding, useThousandsSeparator, locale)
    }

    fun TextView.setFormattedNumberWithoutUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        locale: Locale = Locale.getDefault()
    ) {
        // Use the formatNumberWithoutUnit function to format the value without a unit
        text = formatNumberWithoutUnit(value, scale, rounding, locale)
    }


    /**
     * Trailing zeros are removed only when a nonzero digit comes after the dot, e.g. "52.100000"
     * becomes "52.1". The whole-number case "52.000000" is left to the second replace, which gives
     * "52".
     */
    fun String.trimTrailingZeros(): String {
        // Regex to match patterns like "52.000000" or "52.100000" and remove unnecessary zeros and the dot if it's a whole number.
        val regex = Regex("([0-9]+\\.[0-9]*?[1-9])0+$")

        // If decimal part ends in zeros, remove them but keep significant decimals
        val trimmedString = this.replace(regex, "$1")

        // If there are no more digits after the decimal, remove the decimal point entirely
        return trimmedString.replace(Regex("\\.0+$"), "")
    }


    /**
     * setText replaces the whole content. A TextWatcher on this field will see the formatted
     * string with its suffix, which the parser cannot turn back into a number.
     */
    fun EditText.setFormattedNumberWithUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        useThousandsSeparator: Boolean = true,
        locale: Locale = Locale.getDefault()
    ) {
        // Use the formatNumberWithUnit function to format the value
        setText(formatNumberWithUnit(value, scale, rounding, useThousandsSeparator, locale))
    }


    fun EditText.setFormattedNumberWithoutUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        locale: Locale = Locale.getDefault()
    ) {
        // Use the formatNumberWithoutUnit function to format the value without a unit
        setText(formatNumberWithoutUnit(value, scale, rounding, locale))
    }

}
