/*
 * Keeps the given List by reference in a final field.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ListHolder {
    public final List items;

    public ListHolder(List list) {
        this.items = list;
    }
}
