package com.zalmeza.android.fpjs_pro_internal

/** Why a stored file could not be read. */
internal sealed class StorageError

internal object FileMissingError : StorageError() {
    @JvmField val instance = this
}

internal object CorruptError : StorageError() {
    @JvmField val instance = this
}

/** Why the cache store gave no value. */
internal sealed class CacheReadError

internal object CacheDisabledError : CacheReadError()

internal object CacheUnavailableError : CacheReadError()

/** The cache state reported with the signals when there is no value. */
internal sealed class CacheStateError

internal object CacheStateDisabled : CacheStateError()

internal object CacheStateUnavailable : CacheStateError()
