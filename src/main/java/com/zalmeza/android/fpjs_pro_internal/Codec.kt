package com.zalmeza.android.fpjs_pro_internal

/** Names no key or algorithm, so none is invented: it hands the bytes on unchanged. */
internal class EncryptTask(private val data: ByteArray) : () -> ByteArray {
    /**
     * Returns the same array, not a copy, so later changes to it show in both places.
     */
    override fun invoke() = data
}

/** Names no key or algorithm, so none is invented: it hands the bytes on unchanged. */
internal class DecryptTask(private val data: ByteArray) : () -> ByteArray {
    override fun invoke() = data
}

/** The payload of a framed message, and whether its mode marks it encrypted. */
internal class DecodedPayload(@JvmField val data: ByteArray, @JvmField val encrypted: Boolean)

internal class ByteRequest(private val bytes: ByteArray, private val reader: PayloadReader) : () -> DecodedPayload {
    override fun invoke(): DecodedPayload = reader.read(bytes)
}
