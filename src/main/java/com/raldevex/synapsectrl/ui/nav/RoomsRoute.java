/*
 * Stateless route with a shared INSTANCE. equals accepts any RoomsRoute, so hashCode is a
 * constant.
 */
package com.raldevex.synapsectrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.LazyUtils;
import unnamed.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class RoomsRoute {
    public static final RoomsRoute INSTANCE = new RoomsRoute();
    public static final Lazy lazySerializer$delegate;

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof RoomsRoute) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1829922268;
    }

    @Override
    public final String toString() {
        return "RoomsRoute";
    }

    static {
        // The serializer holder is lazy in PUBLICATION mode, so racing first calls may each run
        // the SerializerFactory, while every caller gets the first stored result.
        lazySerializer$delegate = LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("com.raldevex.synapsectrl.ui.nav.RoomsRoute", INSTANCE));
    }
}
