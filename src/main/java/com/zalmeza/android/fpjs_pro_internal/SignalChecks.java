/*
 * Builds SignalEntry values from raw inputs. Each entry is marked either OkOutcome with its value
 * or UnavailableOutcome with a null value.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fingerprint.fingerprinting_signals.FingerprintingSignal;

import kotlin.jvm.functions.Function1;

public abstract class SignalChecks {
    public static final SignalEntry bind(FingerprintingSignal signal, String name, Function1 isInvalid, Function1 transform) {
        // A null signal, or one whose value isInvalid accepts, is reported unavailable; otherwise
        // transform is applied to the value fetched again by getValue.
        if (signal != null && !((Boolean)isInvalid.invoke(signal.getValue())).booleanValue()) {
            Object object = signal.getValue();
            return new SignalEntry(name, transform.invoke(object), OkOutcome.instance);
        }
        return new SignalEntry(name, null, UnavailableOutcome.instance);
    }

    public static SignalEntry bindValue(String value, String name) {
        // A null value, or a string that the empty-string predicate matches, is reported
        // unavailable.
        if (value != null && !IsEmptyStringPredicate.INSTANCE.invoke(value)) {
            return new SignalEntry(name, value, OkOutcome.instance);
        }
        return new SignalEntry(name, null, UnavailableOutcome.instance);
    }
}
