/*
 * Joins a prefix with the given name into a path, then reads three numbers through
 * TimeParser.readFileContents, each under its own key, and packs them into a LongTriple. Every
 * step returns a Result. A failed join is returned unchanged. The first failed read stops the
 * sequence, and its Failure becomes the return value.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class LongTripleReader {
    public final TimeParser timeParser;

    public LongTripleReader(TimeParser timeParser) {
        this.timeParser = timeParser;
    }

    public final Result readTriple(String string) {
        // PathJoin.join receives a two-element list, the prefix followed by the caller's string,
        // and its Result decides which branch runs.
        Result result = PathJoin.join(CollectionsKt.listOf(new String[]{PathPrefixKey.instance.value(), string}));
        if (result instanceof Success) {
            String path = (String) ((Success) result).value;
            // Reset here; after this point it holds only a Failure that was stored just before
            // ShortCircuit is thrown, and that Failure is what the method returns.
            result = null;
            // A failed read stores its failure in result and leaves through ShortCircuit
            try {
                // The reads are strictly ordered: the second runs only after the first succeeds,
                // and the third only after the second.
                Result firstResult = TimeParser.readFileContents(timeParser, path, FirstKey.instance.value());
                NoWhenBranchMatchedException noMatch;
                if (firstResult instanceof Success) {
                    // The value is unboxed through Number, so any numeric type that
                    // readFileContents yields is converted to long.
                    long firstValue = ((Number) ((Success) firstResult).value).longValue();
                    Result secondResult = TimeParser.readFileContents(timeParser, path, SignalProbeFour.instance.value());
                    if (secondResult instanceof Success) {
                        long secondValue = ((Number) ((Success) secondResult).value).longValue();
                        Result thirdResult = TimeParser.readFileContents(timeParser, path, ThirdKey.instance.value());
                        if (thirdResult instanceof Success) {
                            long thirdValue = ((Number) ((Success) thirdResult).value).longValue();
                            LongTriple triple = new LongTriple(firstValue, secondValue, thirdValue);
                            return new Success(triple);
                        }
                        if (thirdResult instanceof Failure) {
                            result = (Failure) thirdResult;
                            // Throwing jumps straight to the catch block, which skips the
                            // remaining reads; result already holds this failure.
                            throw ShortCircuit.instance;
                        }
                        noMatch = new NoWhenBranchMatchedException();
                    } else {
                        if (secondResult instanceof Failure) {
                            result = (Failure) secondResult;
                            throw ShortCircuit.instance;
                        }
                        noMatch = new NoWhenBranchMatchedException();
                    }
                } else {
                    if (firstResult instanceof Failure) {
                        result = (Failure) firstResult;
                        throw ShortCircuit.instance;
                    }
                    noMatch = new NoWhenBranchMatchedException();
                }
                // Reached only when a read's Result is neither Success nor Failure.
                throw noMatch;
            } catch (ShortCircuit shortCircuit) {
                if (result == null) {
                    result = null;
                }
            }
        } else if (!(result instanceof Failure)) {
            // A Failure from the join falls through and is returned as is; any other Result
            // subtype is rejected here.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    /**
     * Returns readTriple's Result typed as CallResult, with the key used as the name to join.
     */
    public final CallResult get(String key) {
        return (CallResult) readTriple(key);
    }
}
