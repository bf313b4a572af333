/*
 * Wraps bytes in a self-describing frame built from a random seed, random-length padding and a
 * random 7-byte XOR key, and unwraps such frames. When extendedHeader is set, encode first runs
 * the data through EncryptTask and writes mode 10. decode reads the mode from the frame itself and
 * runs DecryptTask for mode 10. An unrecognised header, or a null from the encryption step, yields
 * an empty array.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class RandomPaddingCipher implements ByteCodec {
    public final Cipher encryptor;
    public final Cipher decryptor;
    /**
     * Selects both pre-encryption and mode 10 in encode; decode ignores it.
     */
    public final boolean extendedHeader;

    public RandomPaddingCipher(Cipher encryptor, Cipher decryptor, boolean extendedHeader) {
        this.encryptor = encryptor;
        this.decryptor = decryptor;
        this.extendedHeader = extendedHeader;
    }

    /*
     * Layout: seed, version, mode and padding length (each offset by the seed),
     * random padding, a 7-byte key, then the payload XORed with the key.
     */
    @Override
    public final byte[] encode(byte[] data) {
        if (this.extendedHeader) {
            // Encryption happens before framing, so the XOR mask is laid over the encrypted bytes.
            data = (byte[]) ResultUnwrapper.getOrNull(Async.run(new EncryptTask(data)));
        }
        int i = 0;
        // Null means the encryption step produced no value, so an empty array is returned in place
        // of a frame.
        if (data == null) {
            return new byte[0];
        }
        boolean extended = this.extendedHeader;
        Random.Default random = Random.Default;
        // nextInt(127) yields 0 to 126, so the seed fits in a signed byte without wrapping.
        byte seed = (byte) random.nextInt(127);
        // The padding length is 0 to 126; the % 128 leaves it unchanged because the value is
        // already below 128.
        int paddingLength = (byte) random.nextInt(127) % 128;
        int keyOffset = paddingLength + 4;
        // The size is 4 header bytes, the padding, 7 key bytes and the data; for example, padding
        // 10 with 5 data bytes gives 26.
        byte[] buffer = new byte[keyOffset + 7 + data.length];
        buffer[0] = seed;
        byte seedForVersion = seed;
        byte versionByte = (byte) 3;
        int seedIntForVersion = seedForVersion & 0xff;
        // Header fields are stored with the seed added, wrapping mod 256; with seed 100, version 3
        // is stored as 103 and mode 10 as 110.
        buffer[1] = (byte) (((versionByte & 0xff)
                + seedIntForVersion));
        int mode = extended ? 10 : 7;
        byte seedForMode = seed;
        byte modeByte = (byte) mode;
        int seedIntForMode = seedForMode & 0xff;
        buffer[2] = (byte) (((modeByte & 0xff)
                + seedIntForMode));
        byte seedForPadding = seed;
        byte paddingByte = (byte) paddingLength;
        int seedIntForPadding = seedForPadding & 0xff;
        buffer[3] = (byte) (((paddingByte & 0xff)
                + seedIntForPadding));
        byte[] padding = random.nextBytes(paddingLength);
        int length = padding.length;
        for (int j = 0; j < length; j++) {
            buffer[4 + j] = padding[j];
        }
        // A fresh key is drawn on each call, so encoding the same data twice gives different
        // bytes.
        byte[] key = Random.Default.nextBytes(7);
        for (int j = 0; j < 7; j++) {
            buffer[keyOffset + j] = key[j];
        }
        int dataOffset = keyOffset + key.length;
        int dataLength = data.length;
        for (; i < dataLength; i++) {
            // The key repeats every seven bytes: data byte 8 uses key[1].
            buffer[i + dataOffset] = (byte) (key[i % 7] ^ data[i]);
        }
        return buffer;
    }

    @Override
    public final byte[] decode(byte[] data) {
        byte seed = data[0];
        byte versionByte = data[1];
        byte seedForVersion = seed;
        // Subtracting the seed mod 256 reverses encode's addition; a stored 103 with seed 100
        // gives version 3.
        int version = ((byte) ((versionByte & 0xff)
                - (seedForVersion & 0xff))) & 0xff;
        byte modeByte = data[2];
        byte seedForMode = seed;
        int mode = ((byte) ((modeByte & 0xff)
                - (seedForMode & 0xff))) & 0xff;
        Pair pair;
        // Only version 3 with mode 7 or 10 is accepted; any other header takes the empty result
        // below.
        if (version == 3 && CollectionsKt.listOf(new Integer[]{Integer.valueOf(7), Integer.valueOf(10)}).contains(mode)) {
            byte paddingByte = data[3];
            byte seedForPadding = seed;
            int keyOffset = (((byte) ((paddingByte & 0xff)
                    - (seedForPadding & 0xff))) & 0xff) + 4;
            int dataOffset = keyOffset + 7;
            byte[] key = ArraysKt.copyOfRange(data, keyOffset, dataOffset);
            int length = data.length - dataOffset;
            byte[] decoded = new byte[length];
            // Equals dataOffset, the first byte after the key.
            int start = data.length - length;
            for (int j = 0; j < length; j++) {
                decoded[j] = (byte) (data[start + j] ^ key[j % 7]);
            }
            pair = TuplesKt.to(decoded, mode == 10);
        } else {
            pair = TuplesKt.to(new byte[0], Boolean.FALSE);
        }
        byte[] result = (byte[]) pair.component1();
        boolean encrypted = (Boolean) pair.component2();
        // An empty payload skips DecryptTask even in mode 10 and comes back empty.
        if (result.length != 0 && encrypted) {
            // A failed decryption is replaced by an empty array.
            result = (byte[]) ResultUnwrapper.getOrDefault(Async.run(new DecryptTask(result)), new byte[0]);
        }
        return result;
    }
}
