/*
 * Immutable value of three longs with value-based equality. Two triples are equal when all three
 * fields match, and hashCode mixes the fields in a fixed 31-based order so that equal triples hash
 * alike.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LongTriple {
    public final long first;
    public final long second;
    public final long third;

    public LongTriple(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || 
            (obj instanceof LongTriple && 
             this.first == ((LongTriple) obj).first && 
             this.second == ((LongTriple) obj).second &&
             this.third == ((LongTriple) obj).third);
    }

    @Override
    public final int hashCode() {
        // Works out to h(first)*961 + h(second)*31 + h(third); for the triple 1, 2, 3 that is 961
        // + 62 + 3 = 1026.
        return Long.valueOf(third).hashCode() + (
                (Long.valueOf(first).hashCode() * 31 +
                Long.valueOf(second).hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "";
    }
}
