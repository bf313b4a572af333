package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.UByte;
import kotlin.UInt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.random.URandomKt;

public final class RandomPaddingCipher implements ByteCodec {
    public final Cipher encryptor;
    public final Cipher decryptor;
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
            data = (byte[]) ResultUnwrapper.getOrNull(Async.run(new EncryptTask(data)));
        }
        int i = 0;
        if (data == null) {
            return new byte[0];
        }
        boolean extended = this.extendedHeader;
        Random.Default random = Random.Default;
        byte seed = (byte) URandomKt.nextUInt_qCasIEU(random, 127);
        int paddingLength = (byte) URandomKt.nextUInt_qCasIEU(random, 127) % 128;
        int keyOffset = paddingLength + 4;
        byte[] buffer = new byte[keyOffset + 7 + data.length];
        buffer[0] = seed;
        byte seedForVersion = UByte.constructor_impl(seed);
        byte versionByte = UByte.constructor_impl((byte) 3);
        int seedIntForVersion = UInt.constructor_impl(seedForVersion & 0xff);
        buffer[1] = UByte.constructor_impl((byte) UInt.constructor_impl(UInt.constructor_impl(versionByte & 0xff)
                + seedIntForVersion));
        int mode = extended ? 10 : 7;
        byte seedForMode = UByte.constructor_impl(seed);
        byte modeByte = UByte.constructor_impl((byte) mode);
        int seedIntForMode = UInt.constructor_impl(seedForMode & 0xff);
        buffer[2] = UByte.constructor_impl((byte) UInt.constructor_impl(UInt.constructor_impl(modeByte & 0xff)
                + seedIntForMode));
        byte seedForPadding = UByte.constructor_impl(seed);
        byte paddingByte = UByte.constructor_impl((byte) paddingLength);
        int seedIntForPadding = UInt.constructor_impl(seedForPadding & 0xff);
        buffer[3] = UByte.constructor_impl((byte) UInt.constructor_impl(UInt.constructor_impl(paddingByte & 0xff)
                + seedIntForPadding));
        byte[] padding = random.nextBytes(paddingLength);
        int length = padding.length;
        for (int j = 0; j < length; j++) {
            buffer[4 + j] = padding[j];
        }
        byte[] key = Random.Default.nextBytes(7);
        for (int j = 0; j < 7; j++) {
            buffer[keyOffset + j] = key[j];
        }
        int dataOffset = keyOffset + key.length;
        int dataLength = data.length;
        for (; i < dataLength; i++) {
            buffer[i + dataOffset] = (byte) (key[i % 7] ^ data[i]);
        }
        return buffer;
    }

    @Override
    public final byte[] decode(byte[] data) {
        byte seed = data[0];
        byte versionByte = UByte.constructor_impl(data[1]);
        byte seedForVersion = UByte.constructor_impl(seed);
        int version = UByte.constructor_impl((byte) UInt.constructor_impl(UInt.constructor_impl(versionByte & 0xff)
                - UInt.constructor_impl(seedForVersion & 0xff))) & 0xff;
        byte modeByte = UByte.constructor_impl(data[2]);
        byte seedForMode = UByte.constructor_impl(seed);
        int mode = UByte.constructor_impl((byte) UInt.constructor_impl(UInt.constructor_impl(modeByte & 0xff)
                - UInt.constructor_impl(seedForMode & 0xff))) & 0xff;
        Pair pair;
        if (version == 3 && CollectionsKt.listOf(new Integer[]{Integer.valueOf(7), Integer.valueOf(10)}).contains(mode)) {
            byte paddingByte = UByte.constructor_impl(data[3]);
            byte seedForPadding = UByte.constructor_impl(seed);
            int keyOffset = (UByte.constructor_impl((byte) UInt.constructor_impl(UInt.constructor_impl(paddingByte & 0xff)
                    - UInt.constructor_impl(seedForPadding & 0xff))) & 0xff) + 4;
            int dataOffset = keyOffset + 7;
            byte[] key = ArraysKt.copyOfRange(data, keyOffset, dataOffset);
            int length = data.length - dataOffset;
            byte[] decoded = new byte[length];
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
        if (result.length != 0 && encrypted) {
            result = (byte[]) ResultUnwrapper.getOrDefault(Async.run(new DecryptTask(result)), new byte[0]);
        }
        return result;
    }
}
