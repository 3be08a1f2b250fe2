/*
 * Stateless navigation destination whose shared INSTANCE stands for every use. Equality depends
 * only on the type, and the hash and name are fixed. serializer() returns the serializer built
 * lazily in lazySerializer$delegate on its first call and returns the same one on later calls.
 */
package com.raldevex.synapsectrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.Lazies;
import kotlinx.serialization.internal.ObjectSerializer;
import unnamed.SerializableMarker;

@SerializableMarker
public final class OverviewRoute {
    public static final OverviewRoute INSTANCE = new OverviewRoute();
    public static final LazyValue lazySerializer$delegate = Lazies.create(LazyMode.PUBLICATION, () -> new ObjectSerializer<>("com.raldevex.synapsectrl.ui.nav.OverviewRoute", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverviewRoute)) {
            return false;
        }
        // Any OverviewRoute equals any other; the class carries no fields to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1854793859;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "OverviewRoute";
    }
}
