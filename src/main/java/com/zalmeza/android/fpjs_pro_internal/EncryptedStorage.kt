/*
 * Reads and writes one cache value under a fixed key, passing bytes through the serializer in both
 * directions. Both methods are synchronized on the instance, so one object never interleaves a
 * load with a save.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class EncryptedStorage(
    private val storage: ContentStorage,
    private val key: String,
    private val cipher: PayloadSerializer,
) {
    @Synchronized
    fun load(): Result<CacheValue> {
        // File errors map one-to-one to cache errors: a missing file becomes a cache miss and a
        // corrupt file a corrupt cache; any other error throws.
        return (this.storage as FileStorage).readFile(this.key).mapError { error ->
            when (error) {
                FileMissingError.instance -> CacheMissingError.instance
                CorruptError.instance -> CacheCorruptError.instance
                else -> throw NoWhenBranchMatchedException()
            }
        }.mapCatching { eventPayload ->
            (this.cipher.deserialize(eventPayload as ByteArray) as Result2<CacheValue>).mapError { throwable ->
                CacheCorruptError.instance
            }.getOrThrow()
        }
    }

    @Synchronized
    fun save(value: CacheValue) {
        // A failed serialization skips the write, leaving any earlier file untouched.
        this.cipher.serialize(value).onSuccess {
            (this.storage as FileStorage).writeFile(it as ByteArray, this.key)
        }
    }
}
