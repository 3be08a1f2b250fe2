/*
 * Navigation destination without state: equals checks only the type, hashCode and toString return
 * constants, and INSTANCE is the shared value. serializer() reads its serializer from the lazily
 * initialised lazySerializer$delegate, so the serializer is not built until first requested.
 */
package com.raldevex.synapsectrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.Lazies;
import unnamed.SerializableMarker;
import kotlinx.serialization.internal.ObjectSerializer;

@SerializableMarker
public final class CreateUserRoute {
    public static final CreateUserRoute INSTANCE = new CreateUserRoute();
    public static final LazyValue lazySerializer$delegate = Lazies.create(LazyMode.PUBLICATION, () -> new ObjectSerializer<>("com.raldevex.synapsectrl.ui.nav.CreateUserRoute", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateUserRoute)) {
            return false;
        }
        // Every CreateUserRoute equals every other, which the fixed hash below keeps consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return -834076785;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "CreateUserRoute";
    }
}
