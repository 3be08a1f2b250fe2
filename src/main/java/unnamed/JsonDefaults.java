/*
 * kotlinx.serialization's default Json (Json.Default), in the argument order the app's Java code
 * calls it with.
 */
package unnamed;

import kotlinx.serialization.json.Json;

public final class JsonDefaults {
    public static final JsonFormat DEFAULT = new JsonFormat(Json.Default);

    private JsonDefaults() {
    }
}
