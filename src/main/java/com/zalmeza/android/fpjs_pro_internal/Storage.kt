/*
 * Reads and writes byte files named by key under a FileStorage directory, and reads the failure
 * counter through an EncryptedStorage. Every file step throws FileNotFoundException when the
 * storage has no directory. CacheStore maps a load with no value to Err(CacheUnavailableError).
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import java.io.FileNotFoundException

private fun FileStorage.file(key: String) = File(directory ?: throw FileNotFoundException(), key)

internal class ReadFileAction(private val storage: FileStorage, private val key: String) : () -> ByteArray {
    override fun invoke() = storage.file(key).readBytes()
}

internal class WriteFileAction(
    private val storage: FileStorage,
    private val key: String,
    private val bytes: ByteArray
) : () -> Unit {
    override fun invoke() = storage.file(key).run {
        // Creates the missing folders first, so a key such as "a/b" can be written into a fresh
        // directory.
        parentFile?.mkdirs()
        writeBytes(bytes)
    }
}

/** The failure counter: [count] failures in a row, the last pass at [age] (epoch ms). */
internal class CacheValue(@JvmField val intValue: Int, @JvmField val longValue: Long) {
    val count get() = intValue
    val age get() = longValue
}

internal class CacheStore(val storage: EncryptedStorage) {
    fun read(): CallResult<CacheValue, CacheReadError> =
        storage.load().getOrNull()?.let { Ok(it) } ?: Err(CacheUnavailableError)
}
