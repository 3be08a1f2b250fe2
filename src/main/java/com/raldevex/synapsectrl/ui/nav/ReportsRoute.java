/*
 * Stateless route with a shared INSTANCE. Any two ReportsRoute objects are equal, so hashCode is a
 * fixed value, and serializer() reads a lazy holder set up in the static block.
 */
package com.raldevex.synapsectrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlin.LazyThreadSafetyMode;
import unnamed.LazyUtils;
import unnamed.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Lazy;

@Serializable
public final class ReportsRoute {
    public static final ReportsRoute INSTANCE = new ReportsRoute();
    public static final Lazy lazySerializer$delegate;

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof ReportsRoute) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 2104088317;
    }

    @Override
    public final String toString() {
        return "ReportsRoute";
    }

    static {
        // PUBLICATION mode may run the SerializerFactory more than once under a race, but all
        // callers receive the first stored value.
        lazySerializer$delegate = LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("com.raldevex.synapsectrl.ui.nav.ReportsRoute", INSTANCE));
    }
}
