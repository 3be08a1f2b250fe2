/*
 * Stateless route type with a shared INSTANCE. Every SettingsRoute compares equal, so hashCode is
 * a fixed constant and toString returns the class name.
 */
package com.raldevex.synapsectrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.LazyUtils;
import unnamed.Serializable;

@Serializable
public final class SettingsRoute {
    public static final SettingsRoute INSTANCE = new SettingsRoute();
    public static final Lazy lazySerializer$delegate;

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return !(other instanceof SettingsRoute) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1301340947;
    }

    @Override
    public final String toString() {
        return "SettingsRoute";
    }

    static {
        // serializer() returns what this lazy holder yields. PUBLICATION mode tolerates the
        // EmptyCallback running more than once on a race and keeps the first result.
        lazySerializer$delegate = LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("com.raldevex.synapsectrl.ui.nav.SettingsRoute", INSTANCE));
    }
}
