/*
 * Casts the passed object to BindRequest and finishes it; any other type throws
 * ClassCastException.
 */
package com.google.firebase.messaging;

/** Reaches the package-private WithinAppServiceConnection.BindRequest.finish. */
public final class BindRequestAccess {
    private BindRequestAccess() {
    }

    public static void finish(Object bindRequest) {
        ((WithinAppServiceConnection.BindRequest) bindRequest).finish();
    }
}
