/*
 * Navigation destination without fields: a shared INSTANCE, equality by type alone, and a constant
 * hash and name make all instances interchangeable. Its serializer comes from
 * lazySerializer$delegate, which is created once and returned on every serializer() call after
 * that.
 */
package com.raldevex.synapsectrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.Lazies;
import kotlinx.serialization.internal.ObjectSerializer;
import unnamed.SerializableMarker;

@SerializableMarker
public final class FederationRoute {
    public static final FederationRoute INSTANCE = new FederationRoute();
    public static final LazyValue lazySerializer$delegate = Lazies.create(LazyMode.PUBLICATION, () -> new ObjectSerializer<>("com.raldevex.synapsectrl.ui.nav.FederationRoute", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FederationRoute)) {
            return false;
        }
        // Any FederationRoute equals any other, in line with the constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return -2003499853;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "FederationRoute";
    }
}
