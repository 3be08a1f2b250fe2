/*
 * Stateless navigation destination with one shared INSTANCE, where equality depends only on the
 * type and hash and name are fixed, so every instance acts as the same route. Its serializer is
 * created lazily on the first serializer() call and is then held in lazySerializer$delegate.
 */
package com.raldevex.synapsectrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.Lazies;
import unnamed.SerializableMarker;
import kotlinx.serialization.internal.ObjectSerializer;

@SerializableMarker
public final class AddServerRoute {
    public static final AddServerRoute INSTANCE = new AddServerRoute();
    public static final LazyValue lazySerializer$delegate = Lazies.create(LazyMode.PUBLICATION, () -> new ObjectSerializer<>("com.raldevex.synapsectrl.ui.nav.AddServerRoute", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddServerRoute)) {
            return false;
        }
        // Any two AddServerRoute objects are equal, consistent with the constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return -832504872;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "AddServerRoute";
    }
}
