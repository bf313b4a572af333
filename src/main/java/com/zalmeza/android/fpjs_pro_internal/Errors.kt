package com.zalmeza.android.fpjs_pro_internal

/** Why a stored file could not be read. */
sealed class StorageError

object FileMissingError : StorageError() {
    @JvmField val instance = this
}

object CorruptError : StorageError() {
    @JvmField val instance = this
}

/** Why the cache store gave no value. */
sealed class CacheReadError

object CacheDisabledError : CacheReadError()

object CacheUnavailableError : CacheReadError()

/** The cache state reported with the signals when there is no value. */
sealed class CacheStateError

object CacheStateDisabled : CacheStateError()

object CacheStateUnavailable : CacheStateError()
