/*
 * Stateless route with a shared INSTANCE. equals accepts any ServersRoute, so hashCode returns one
 * constant and toString returns the plain name.
 */
package com.raldevex.synapsectrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.LazyUtils;
import unnamed.Serializable;

@Serializable
public final class ServersRoute {
    public static final ServersRoute INSTANCE = new ServersRoute();
    public static final Lazy lazySerializer$delegate;

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof ServersRoute) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -883840564;
    }

    @Override
    public final String toString() {
        return "ServersRoute";
    }

    static {
        // The serializer is produced lazily by an EmptyCallback in PUBLICATION mode. Concurrent
        // first reads may each invoke it, but all of them see the first stored value.
        lazySerializer$delegate = LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("com.raldevex.synapsectrl.ui.nav.ServersRoute", INSTANCE));
    }
}
