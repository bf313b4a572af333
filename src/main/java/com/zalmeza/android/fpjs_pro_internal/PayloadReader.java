/*
 * Parses the framed layout that RandomPaddingCipher.encode writes and returns the unmasked data,
 * flagged true when the mode is 10.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class PayloadReader {

    /**
     * Reads a message in RandomPaddingCipher's framing; a wrong version or mode throws.
     */
    public final DecodedPayload read(byte[] bytes) {
        int seed = bytes[0] & 0xff;
        int mode = (bytes[2] - seed) & 0xff;
        if (((bytes[1] - seed) & 0xff) != 3 || (mode != 7 && mode != 10)) {
            throw new IllegalArgumentException("version " + ((bytes[1] - seed) & 0xff) + ", mode " + mode);
        }
        // Header bytes are stored with the seed added, so subtracting it recovers them. With a
        // padding length of 5, the key starts at offset 9 and the data at offset 16.
        int dataOffset = ((bytes[3] - seed) & 0xff) + 4 + 7;
        byte[] data = new byte[bytes.length - dataOffset];
        for (int i = 0; i < data.length; i++) {
            // Data byte i is XORed with key byte i % 7, which undoes the mask that encode applied.
            data[i] = (byte) (bytes[dataOffset + i] ^ bytes[dataOffset - 7 + i % 7]);
        }
        return new DecodedPayload(data, mode == 10);
    }
}
