/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface Listener {}
