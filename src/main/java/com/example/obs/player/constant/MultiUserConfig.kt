/*
 * Keeps per-account display and feature settings in the default MMKV store, each exposed as a
 * property whose custom delegate reads and writes one entry. Every key is built as
 * UserConfig.userName + "/" + the property's name, so user "u1" reads "u1/isWinTipsOpen". A user
 * switch therefore changes which entries are seen without rebuilding the object. Each handle is
 * fetched when the object initializes, so MMKV must already be set up before any member is first
 * touched.
 */
package com.example.obs.player.constant

import com.example.obs.player.model.DatePatternModel
import com.example.obs.player.utils.Language
import com.example.obs.player.utils.NumberFormatUtils
import com.tencent.mmkv.MMKV
import java.text.DecimalFormatSymbols
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object MultiUserConfig {

    private val defaultDatePattern = DatePatternModel(
        "yyyy-MM-dd HH:mm:ss", false, 0,
        "YYYY-MM-DD HH:mm:ss"
    )
    /**
     * Throws at object initialization if no default MMKV instance exists, making every member
     * unusable rather than silently unpersisted.
     */
    private val datePatternKv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    /**
     * Exposes a static getter and setter to Java callers.
     */
    @JvmStatic
    var datePatternSelected by object : ReadWriteProperty<Any?, DatePatternModel> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): DatePatternModel {
            // Renaming the property changes the stored key, and values saved under the old name
            // are no longer read.
            return datePatternKv.get(UserConfig.userName + "/" + property.name, DatePatternModel::class.java, defaultDatePattern)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: DatePatternModel) {

            // Writes happen only through assignment, and go under the user name current at that
            // moment.
            datePatternKv.put(UserConfig.userName + "/" + property.name to value)
        }
    }

    /**
     * Evaluated once when the object loads, so a later change of system language does not alter
     * this fallback.
     */
    private val defaultNumberFormat = NumberFormatUtils.getCurrentNumberFormatType(Language.systemLanguage)
    private val numberFormatKv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    @JvmStatic
    var numberFormatSelected by object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            // Passes the boxed Integer class rather than primitive int, since the lookup is
            // generic over object types.
            return numberFormatKv.get(UserConfig.userName + "/" + property.name, Int::class.javaObjectType, defaultNumberFormat)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {

            numberFormatKv.put(UserConfig.userName + "/" + property.name to value)
        }
    }

    private val cachedSeparators = NumberFormatUtils.getCachedSeparators()
    /**
     * Built from the cached pair: the first element becomes the grouping separator and the second
     * the decimal separator.
     */
    private val defaultDecimalFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols().apply {
        groupingSeparator = cachedSeparators.first
        decimalSeparator = cachedSeparators.second
    }
    private val decimalFormatKv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    @JvmStatic
    var currentDecimalFormatSymbols by object : ReadWriteProperty<Any?, DecimalFormatSymbols> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): DecimalFormatSymbols {
            // With nothing stored, the default instance shared by all users is returned.
            return decimalFormatKv.get(UserConfig.userName + "/" + property.name, DecimalFormatSymbols::class.java, defaultDecimalFormatSymbols)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: DecimalFormatSymbols) {

            decimalFormatKv.put(UserConfig.userName + "/" + property.name to value)
        }
    }


    //上次最后一次判断是否已经首冲过的弹出时间

    private val defaultTopUpShowTimeMap = HashMap<String, Long>()
    private val topUpShowTimeKv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    @JvmStatic
    var lastTopUpShowTimeMap by object : ReadWriteProperty<Any?, HashMap<String, Long>> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): HashMap<String, Long> {
            // Each read passes a fresh copy of the empty template, so a caller adding entries to a
            // fallback result cannot change what later reads get. The raw HashMap class forces the
            // unchecked cast.
            return topUpShowTimeKv.get(UserConfig.userName + "/" + property.name, HashMap::class.java, HashMap(defaultTopUpShowTimeMap)) as HashMap<String, Long>
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: HashMap<String, Long>) {

            // Editing a map returned by a read is not persisted here; the whole map must be
            // assigned back.
            topUpShowTimeKv.put(UserConfig.userName + "/" + property.name to value)
        }
    }

    /**
     * Shared fallback for the invite-rebate dialog flag and the multi-bet flag.
     */
    private val defaultTrue = true
    private val inviteRebateKv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    @JvmStatic
    var isInviteRebateDialogShow by object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return inviteRebateKv.get(UserConfig.userName + "/" + property.name, Boolean::class.javaObjectType, defaultTrue)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {

            inviteRebateKv.put(UserConfig.userName + "/" + property.name to value)
        }
    }

    /**
     * Shared fallback for the gift-effect, win-tip and enter-room-effect flags, which are stored
     * as Int rather than Boolean.
     */
    private val defaultOne = 1//默认开启
    private val giftEffectsKv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    @JvmStatic
    var isGiftEffectsOpen by object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return giftEffectsKv.get(UserConfig.userName + "/" + property.name, Int::class.javaObjectType, defaultOne)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {

            giftEffectsKv.put(UserConfig.userName + "/" + property.name to value)
        }
    }
    /**
     * Reuses defaultOne, so win tips start as 1 for a user with no stored value.
     */
    private val winTipsKv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    @JvmStatic
    var isWinTipsOpen by object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return winTipsKv.get(UserConfig.userName + "/" + property.name, Int::class.javaObjectType, defaultOne)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {

            winTipsKv.put(UserConfig.userName + "/" + property.name to value)
        }
    }

    /**
     * Defaults to 1 like the other Int flags, so for a new user this reads as 1 before any
     * assignment.
     */
    private val blockEnterRoomKv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    @JvmStatic
    var isBlockEnterRoomEffect by object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return blockEnterRoomKv.get(UserConfig.userName + "/" + property.name, Int::class.javaObjectType, defaultOne)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {

            blockEnterRoomKv.put(UserConfig.userName + "/" + property.name to value)
        }
    }

    private val multiBetKv = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    @JvmStatic
    var isEnableMultiBet by object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            // Defaults to true, so multi-bet counts as enabled until the user's entry is written.
            return multiBetKv.get(UserConfig.userName + "/" + property.name, Boolean::class.javaObjectType, defaultTrue)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {

            multiBetKv.put(UserConfig.userName + "/" + property.name to value)
        }
    }


}
