/*
 * Holds one static, untyped ThreadLocal; each thread that uses it sees its own value.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
}
