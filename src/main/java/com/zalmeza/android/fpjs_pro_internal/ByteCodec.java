package com.zalmeza.android.fpjs_pro_internal;

/**
 * Turns bytes into their wire form and back.
 */
public interface ByteCodec {
    byte[] encode(byte[] bytes);

    byte[] decode(byte[] bytes);
}
