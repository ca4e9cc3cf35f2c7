// Stand-in for MMKV (its aar holds only native code, which a JVM cannot load): a key-value store
// kept in one file under the app's files folder, so values survive a restart.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Keeps all values in one map, read once from its file and rewritten whole with Java serialization
 * on every put, where MMKV uses memory-mapped files.
 */
class MMKV private constructor(private val file: File) {
    private val values: HashMap<String, Serializable?> = load()

    @Suppress("UNCHECKED_CAST")
    private fun load(): HashMap<String, Serializable?> =
        if (file.exists()) runCatching {
            ObjectInputStream(file.inputStream()).use { it.readObject() as HashMap<String, Serializable?> }
        }.getOrDefault(HashMap()) else HashMap()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> get(key: String, type: Class<*>, default: T): T {
        val value = values[key] ?: return default
        return if (type.isInstance(value)) value as T else default
    }

    @Synchronized
    fun put(pair: Pair<String, Any?>) {
        values[pair.first] = pair.second as Serializable?
        file.parentFile?.mkdirs()
        ObjectOutputStream(file.outputStream()).use { it.writeObject(values) }
    }

    companion object {
        private var root: File? = null
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            root = File(context.filesDir, "mmkv")
            default = null
            return root!!.absolutePath
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV? {
            val dir = root ?: return null
            return default ?: MMKV(File(dir, "mmkv.default")).also { default = it }
        }
    }
}
