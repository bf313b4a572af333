/*
 * Decode-only codec. It parses the input with PayloadReader inside Async.run, and when the parsed
 * payload is flagged encrypted it decrypts the data with DecryptTask. A Failure from either step
 * is turned into an empty byte array, so callers get bytes rather than a Result. encode is not
 * implemented and throws.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;

public final class SafeDecoder implements ByteCodec {
    public final Cipher cipher;
    public final PayloadReader helper;

    public SafeDecoder(Cipher cipher) {
        this.cipher = cipher;
        this.helper = new PayloadReader();
    }

    @Override
    public final byte[] decode(byte[] bytes) {
        PayloadReader helper = this.helper;
        // The parse result is normalised through ResultCompat.convert, so only the Success and
        // Failure branches below are expected.
        Result result = ResultCompat.convert(Async.run(new ByteRequest(bytes, helper)));
        if (result instanceof Success) {
            DecodedPayload decodedPayload = (DecodedPayload) ((Success) result).value;
            // Mode 7 payloads are returned exactly as parsed; only mode 10 payloads go on to
            // decryption.
            if (!decodedPayload.encrypted) {
                result = new Success(decodedPayload.data);
            } else {
                byte[] data = decodedPayload.data;
                // The decryption Result replaces the parse Result, so a decryption Failure is
                // handled the same way as a parse Failure.
                result = Async.run(new DecryptTask(data));
            }
        } else if (!(result instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        Object value;
        if (result instanceof Success) {
            value = ((Success) result).value;
        } else {
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // Any Failure reaches the caller as an empty array rather than an exception.
            value = new byte[0];
        }
        return (byte[]) value;
    }

    @Override
    public final byte[] encode(byte[] bytes) {
        throw new NotImplementedError();
    }
}
