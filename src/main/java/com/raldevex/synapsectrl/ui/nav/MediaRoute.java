/*
 * Stateless navigation destination that is shared as INSTANCE. It compares equal to any other
 * MediaRoute and returns a fixed hash and name. Its serializer is created lazily, once, on the
 * first serializer() call and is reused after that.
 */
package com.raldevex.synapsectrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.Lazies;
import kotlinx.serialization.internal.ObjectSerializer;
import unnamed.SerializableMarker;

@SerializableMarker
public final class MediaRoute {
    public static final MediaRoute INSTANCE = new MediaRoute();
    public static final LazyValue lazySerializer$delegate = Lazies.create(LazyMode.PUBLICATION, () -> new ObjectSerializer<>("com.raldevex.synapsectrl.ui.nav.MediaRoute", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaRoute)) {
            return false;
        }
        // Equality checks only the type, because the class has no fields.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1714095944;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "MediaRoute";
    }
}
