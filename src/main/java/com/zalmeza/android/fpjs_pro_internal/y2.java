package com.zalmeza.android.fpjs_pro_internal;

public final class y2 extends nb {
    /**
     * The first argument to nb is fixed to f5.instance.text(), so only the path and the listener vary.
     */
    public y2(String path, Listener listener) {
        super(f5.instance.text(), path, listener);
    }
}
