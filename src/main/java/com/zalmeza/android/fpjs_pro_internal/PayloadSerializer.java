/*
 * Converts a CacheValue to and from UTF-8 JSON bytes that hold its int and long fields. The field
 * names are the CacheValueIntKey and CacheValueLongKey texts, read once in the constructor. Both
 * directions catch any Throwable and return it as a failed Result2 instead of throwing. Malformed
 * bytes, a missing key or a wrong value type therefore come back as failures.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class PayloadSerializer {
    public final String intKey;
    public final String longKey;

    public PayloadSerializer() {
        intKey = CacheValueIntKey.instance.key();
        longKey = CacheValueLongKey.instance.key();
    }

    public final Result2 deserialize(byte[] byteArray) {
        Object result;
        try {
            JSONObject jSONObject = new JSONObject(new String(byteArray, Charsets.UTF_8));
            // getInt and getLong throw JSONException when their key is absent or its value can't
            // be converted, and the catch below turns that into a failure.
            result = new CacheValue(jSONObject.getInt(intKey), jSONObject.getLong(longKey));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return ResultCompat.fromResult(result);
    }

    public final Result2 serialize(CacheValue config) {
        Object result;
        try {
            result = new JSONObject(MapsKt.mapOf(
                    TuplesKt.to(longKey, Long.valueOf(config.longValue)),
                    TuplesKt.to(intKey, Integer.valueOf(config.intValue))
                    ))
                    .toString()
                    .getBytes(Charsets.UTF_8);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return ResultCompat.fromResult(result);
    }
}
