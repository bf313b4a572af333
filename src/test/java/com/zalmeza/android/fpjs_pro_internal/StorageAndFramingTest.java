/*
 * Round-trips data through RandomPaddingCipher and SafeDecoder in both modes and checks that a
 * changed second byte makes decoding yield an empty array. Then checks that EncryptedStorage tells
 * a missing counter file from a corrupt one and reads a saved CacheValue back.
 */
package com.zalmeza.android.fpjs_pro_internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageAndFramingTest {
    @Test
    public void framingRoundTripsInBothModesAndRejectsAnotherVersion() {
        byte[] data = "{\"deviceidkey\":\"id\"}".getBytes(StandardCharsets.UTF_8);
        for (boolean extended : new boolean[]{false, true}) {
            // Both modes must decode to the same bytes without any setting on the decoder.
            byte[] framed = new RandomPaddingCipher(null, null, extended).encode(data);
            assertArrayEquals(data, new SafeDecoder(null).decode(framed));
        }
        byte[] framed = new RandomPaddingCipher(null, null, true).encode(data);
        // Bumping the second byte, which the test treats as the version, must give an empty array
        // rather than a throw.
        framed[1]++;
        assertEquals(0, new SafeDecoder(null).decode(framed).length);
    }

    @Test
    public void counterStorageTellsAMissingFileFromACorruptOne() {
        FileStorage files = new FileStorage(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        EncryptedStorage storage = new EncryptedStorage(files, "counter", new PayloadSerializer());
        // No file yet, so the load fails with CacheMissingError.
        assertSame(CacheMissingError.instance, ((Failure<?>) storage.load()).error);
        files.writeFile("{".getBytes(StandardCharsets.UTF_8), "counter");
        // "{" exists but does not parse, which must give CacheCorruptError instead.
        assertSame(CacheCorruptError.instance, ((Failure<?>) storage.load()).error);
        storage.save(new CacheValue(2, 5L));
        // After a save, a load gives back the count of 2.
        assertEquals(2, ((CacheValue) ((Success<?>) storage.load()).value).intValue);
    }
}
