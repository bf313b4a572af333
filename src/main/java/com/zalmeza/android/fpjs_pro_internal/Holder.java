/*
 * Empty marker interface; SettingsLoader casts its Holder to ResponseParser before parsing.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface Holder {}
