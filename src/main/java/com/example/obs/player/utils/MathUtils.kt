/*
 * Top-level helpers for money amounts held as BigDecimal: lenient or strict parsing, rounding to
 * six places for the server, converting hundredth units, and building display strings with
 * thousands grouping and K/M/B-style suffixes. The String and Number formatMoney overloads parse
 * and delegate to BigDecimal.formatMoney, which converts by CalculationMode, rounds, and hands off
 * to NumberFormatUtils. The shared constants threshold, HUNDRED, SEN and NUMBER_UNITS tie the
 * rounding and suffix logic together.
 */
package com.example.obs.player.utils

import androidx.annotation.CheckResult
import com.drake.logcat.loge
import com.example.obs.player.constant.MultiUserConfig
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Values whose absolute size is below 0.01 keep three decimals instead of two in coerceMoney and
 * formatMoney.
 */
val threshold = "0.01".toBigDecimal()

val HUNDRED = BigDecimal(100)

val SEN = BigDecimal(1000)

/**
 * The first entry is empty, so values under 1000 get no suffix.
 */
val NUMBER_UNITS = arrayOf("", "K", "M", "B", "T", "P", "E")

fun Number.length() = this.toString().length
/**
 * Commas are stripped and a blank string becomes "0"; any value that still fails to parse yields
 * zero instead of throwing.
 */
fun String.toDecimal(): BigDecimal = try {
    BigDecimal(this.replace(",", "").ifBlank { "0" })
} catch (e: Exception) {
    BigDecimal.ZERO
}

//保留小數點後六位值
fun BigDecimal.toServerBigDecimal(isMultiply100: Boolean = false): BigDecimal {
    return if (isMultiply100) {
        // HALF_EVEN at six places: 0.0000125 becomes 0.000012, because the kept digit 2 is even.
        this.multiply(BigDecimal("100")).setScale(6, RoundingMode.HALF_EVEN)
    } else {
        this.setScale(6, RoundingMode.HALF_EVEN)
    }
}

//字串，保留小數點後六位值，並去除無效的零
fun BigDecimal.toServerValidString(isMultiply100: Boolean = false): String {
    return this.toServerBigDecimal(isMultiply100).toValidZeroString()
}

//字串，無條件捨去無效的零
fun BigDecimal.toValidZeroString(): String {
    return this.stripTrailingZeros().toPlainString()
}

/**
 * 由佰元單位轉原元單位
 * **/
fun BigDecimal.divHundred(): BigDecimal {
    // DECIMAL64 caps the quotient at 16 significant digits.
    return this.divide(HUNDRED, MathContext.DECIMAL64)
}

/**
 * 由佰元單位轉原元單位
 * **/
@Deprecated("慎用")
@CheckResult
fun String.divHundred(): BigDecimal {
    return this.toDecimal().divide(HUNDRED, MathContext.DECIMAL64)
}

/**
 * 得到格式化後特殊金額帶上單位，例：1.01K
 * 當數值 <= 1 時，將不會帶上任何單位
 * **/
fun formatMoneyWithSuffix(num: String, needDivide100: Boolean): String {
    // The check uses the raw num before any division by 100, and BigDecimal(num) needs a plain
    // numeric string with no commas.
    if (BigDecimal(num) > BigDecimal.ONE) {
        val corerceValue = num.toDecimal().divide(if (needDivide100) HUNDRED else BigDecimal.ONE).coerceMoney()
        var decimal = corerceValue
        // 每達到一千就除以一千並換到下一個單位
        val unit = NUMBER_UNITS.reduce { parsed, s ->
            if (decimal >= SEN) {
                decimal = decimal.divide(SEN, MathContext.DECIMAL128)
                s
            } else {
                parsed
            }
        }
        //大於等於千時無條件捨去，小於千時使用預設捨入規則
        return if (corerceValue >= SEN) {
            decimal.formatMoney(CalculationMode.Normal, RoundingMode.DOWN) + unit
        } else {
            decimal.formatMoney(CalculationMode.Normal) + unit
        }
    } else {
        return num.formatMoney(if (needDivide100) CalculationMode.DivHundred else CalculationMode.Normal)
    }
}

/**
 * PK贏得coin換算單位後，無條件捨去保留小數點後兩位
 * **/
fun formatPkCoinPoint(num: String): String {
    var decimal = num.toDecimal()
    // 每達到一千就除以一千並換到下一個單位
    val unit = NUMBER_UNITS.reduce { parsed, s ->
        if (decimal >= SEN) {
            decimal = decimal.divide(SEN, MathContext.DECIMAL128)
            s
        } else {
            parsed
        }
    }
    // 25600 becomes 25.6 with K; the default English NumberFormat drops the trailing zero from
    // 25.60, giving "+25.6K".
    return "+".plus(NumberFormat.getNumberInstance(Locale.ENGLISH).format(decimal.setScale(2, RoundingMode.DOWN))).plus(unit)
}

/** 設定對應幾位小數時的捨入規則(不是設定需要顯示幾位小數，而是設定超過幾位小數,需要怎麼捨入)
 * (超過自己定義位數，則需要用什麼方式捨入後面超出的數字)
 *  @see formatMoney
 * **/
fun BigDecimal.coerceMoney(): BigDecimal {
    // 0.0045 rounds half-even at three places to 0.004, and stripTrailingZeros turns 1.50 into
    // 1.5.
    return if (this.abs() >= threshold) {
        this.setScale(2, RoundingMode.HALF_EVEN)
    } else {
        this.setScale(3, RoundingMode.HALF_EVEN)
    }.stripTrailingZeros()
}


/**
 * BigDecimal 數值比較（忽略小數位數差異）
 *
 * @param target [BigDecimal]
 * @return true : 相等，false : 不相等
 */
fun BigDecimal.isValueEquals(target: BigDecimal): Boolean {
    // Unlike equals, compareTo ignores scale, so 1.0 and 1.00 match.
    return compareTo(target) == 0
}

/**
 * 轉換為千分位
 */
fun Number.formatNumberWithSpace(): String {
    return NumberFormatUtils.formatNumberWithSpace(this)
}

@Deprecated("慎用")
fun BigDecimal.div(
    divisor: BigDecimal,
    roundingMode: RoundingMode = RoundingMode.DOWN,
    scale: Int = 2,
): BigDecimal {
    // A zero divisor is logged and yields 0 instead of an ArithmeticException.
    return if (divisor.signum() != 0) {
        this.divide(divisor, scale, roundingMode)
    } else {
        "被除數:${this.toPlainString()}  除數: ${divisor.toPlainString()}".loge()
        BigDecimal.valueOf(0)
    }
}


/**
 * 對BigDecimal進行加法
 * @receiver String 被加數
 * @param other 加數
 * @return String
 */
fun String.addMoney(other: String): String {
    // The receiver is parsed strictly, while other goes through the lenient toDecimal.
    return BigDecimal(this).add(other.toDecimal()).toString()
}


fun Double.nonZero(elseValue: Double = 1.0): Double {
    return if (this == 0.0) {
        // The result is never zero: when elseValue is also 0.0, it falls back to 1.0.
        if (elseValue == 0.0) 1.0 else elseValue
    } else this
}

fun String.removeThousandsSeparators(): String {
    // The separator comes from the current MultiUserConfig symbols, so the result depends on that
    // setting.
    val groupingSeparatorSymbol = MultiUserConfig.currentDecimalFormatSymbols.groupingSeparator.toString()
    return this.replace(groupingSeparatorSymbol, "").ifBlank { "0" }
}

/**
 * fun BigDecimal.formatMoney() 的反向解析
 * @return BigDecimal
 */
fun String.parseFormattedNumberToBigDecimal(): BigDecimal {
    return NumberFormatUtils.parseFormattedNumberToBigDecimal(this)
}

/**
 * 依計算模式換算後按捨入規則取位，並轉換為千分位字串
 */
fun BigDecimal.formatMoney(
    mode: CalculationMode = CalculationMode.DivHundred,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN,
    scale: Int? = null
): String {

    val calculatedNumber = when (mode) {
        // This uses DECIMAL128 (34 digits), unlike the DECIMAL64 used by divHundred.
        CalculationMode.DivHundred -> this.divide(HUNDRED, MathContext.DECIMAL128)
        CalculationMode.MulHundred -> this.multiply(HUNDRED)
        CalculationMode.Normal -> this
    }

    val roundedNumber = if (scale == null) {
        if (calculatedNumber.abs() >= threshold) {
            calculatedNumber.setScale(2, roundingMode)
        } else {
            calculatedNumber.setScale(3, roundingMode)
        }
    } else {
        calculatedNumber.setScale(scale, roundingMode)
    }

    // The digit count is taken again from the rounded value: 0.0099 rounds to 0.010 at three
    // places, which reaches threshold, so two digits are passed on.
    val digits = scale ?: if (roundedNumber.abs() < threshold) 3 else 2
    return NumberFormatUtils.formatNumberWithSpace(roundedNumber, roundingMode, digits)
}

/**
 * 轉換為千分位
 */
fun String.formatNumberWithSpace(): String {
    return if (this.isEmpty()) ""
    else NumberFormatUtils.formatNumberWithSpace(this.toBigDecimal())
}

fun String.formatMoney(
    mode: CalculationMode = CalculationMode.DivHundred,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN,
    scale: Int? = null
): String {
    // toBigDecimal throws on commas or blank input, unlike toDecimal.
    return this.toBigDecimal().formatMoney(mode, roundingMode, scale)
}

fun Number.formatMoney(
    mode: CalculationMode = CalculationMode.DivHundred,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN,
    scale: Int? = null
): String {
    return this.toString().formatMoney(mode, roundingMode, scale)
}

fun BigDecimal.divideWithHighPrecision(other: BigDecimal): BigDecimal {
    // A zero divisor throws ArithmeticException here.
    return this.divide(other, MathContext.DECIMAL128).stripTrailingZeros()
}

@Deprecated("慎用")
fun Number.multipleHundred(): BigDecimal {
    // Going through toString keeps a Double such as 0.1 as 0.1, not its binary expansion.
    return BigDecimal(this.toString()).multiply(HUNDRED)
}

@Deprecated("慎用")
fun String.multipleHundred(): BigDecimal {
    return this.toBigDecimal().multiply(HUNDRED)
}

@Deprecated("慎用")
@CheckResult
fun Number.divHundred(): BigDecimal {
    return BigDecimal(this.toString()).divide(HUNDRED, MathContext.DECIMAL64)
}
