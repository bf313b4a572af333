/*
 * Cached-style pool: no core threads, unbounded maximum, direct SynchronousQueue handoff, idle
 * threads ended after 60 seconds.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {

    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0, 2147483647, 60, TimeUnit.SECONDS, new SynchronousQueue()
    );
}
