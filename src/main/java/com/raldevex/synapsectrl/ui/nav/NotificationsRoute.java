/*
 * Navigation destination with no state: INSTANCE is the shared value, equals checks only the type,
 * and hashCode and toString return constants. serializer() reads the serializer held in
 * lazySerializer$delegate, which is built the first time it is requested.
 */
package com.raldevex.synapsectrl.ui.nav;

import kotlinx.serialization.KSerializer;

import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.Lazies;
import kotlinx.serialization.internal.ObjectSerializer;
import unnamed.SerializableMarker;

@SerializableMarker
public final class NotificationsRoute {
    public static final NotificationsRoute INSTANCE = new NotificationsRoute();
    public static final LazyValue lazySerializer$delegate = Lazies.create(LazyMode.PUBLICATION, () -> new ObjectSerializer<>("com.raldevex.synapsectrl.ui.nav.NotificationsRoute", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsRoute)) {
            return false;
        }
        // Every NotificationsRoute equals every other, which keeps equals consistent with the
        // constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return 526299956;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "NotificationsRoute";
    }
}
