package com.zalmeza.android.fpjs_pro_internal;

public final class PayloadReader {
}
