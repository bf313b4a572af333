package com.zalmeza.android.fpjs_pro_internal;

public final class z2 extends nb {

    /**
     * The first argument to nb is fixed to e5.instance.text(), so only the path and the listener vary.
     */
    public z2(String path, Listener listener) {
        super(e5.instance.text(), path, listener);
    }
}
