/*
 * Immutable wrapper around one UserManager, which ComponentFactory passes on into each
 * SignalCollector.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.UserManager;

public final class UserManagerProvider {
    public final UserManager userManager;

    public UserManagerProvider(UserManager userManager) {
        this.userManager = userManager;
    }
}
