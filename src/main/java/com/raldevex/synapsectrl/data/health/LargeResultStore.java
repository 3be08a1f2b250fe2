/*
 * Keeps a map from string keys to LargeResult entries loaded from a large.json file. It also
 * offers helpers for running work on the IO dispatcher and for extracting strings and error text.
 * getCache parses the file under lock the first time it is called and keeps the resulting HashMap
 * in cache, so later calls skip the disk read. A failed read or parse of any kind leaves an empty
 * map instead of propagating.
 */
package com.raldevex.synapsectrl.data.health;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import kotlinx.serialization.KSerializer;

import unnamed.ContentType;
import kotlin.coroutines.Continuation;
import unnamed.HttpClient;
import unnamed.DispatcherHolder;
import unnamed.DispatcherProvider;
import unnamed.EmptyMaps;
import unnamed.FetchResult;
import kotlin.Result.Failure;
import unnamed.JsonFormat;
import unnamed.JsonDefaults;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import okhttp3.MediaType;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import unnamed.LoadLargeResultLambda;
import unnamed.LargeResultStoreCompanion;
import unnamed.MapSerializer;
import unnamed.NodeChain;
import okhttp3.HttpUrl;
import unnamed.ResultUtils;
import unnamed.RoomUiUtils;
import unnamed.CoroutineDispatcherType;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringSlice;

public final class LargeResultStore {

    private static final LargeResultStoreCompanion Companion = new LargeResultStoreCompanion();
    public static final MediaType JSON_MEDIA_TYPE;
    public static final MapSerializer MAP_SERIALIZER;
    /**
     * Directory that holds large.json; it must be set before getCache runs.
     */
    public File file;
    public HttpClient sink;
    /**
     * Monitor that guards the lazy load of cache; it must be non-null before getCache is called.
     */
    public Object lock;
    /**
     * Null until the first getCache call; after that it is the map every later call returns as is,
     * not a copy.
     */
    public HashMap cache;

    public static final LargeResultStoreCompanion getCompanion() {
        return Companion;
    }

    // Message of the throwable (or its class name), cut to 160 characters.
    public static String errorMessage(Throwable th) {
        String message = th.getMessage();
        if (message == null) {
            message = th.getClass().getSimpleName();
        }
        // Example: an exception built with no message yields its simple class name, such as
        // IllegalStateException.
        return StringSlice.truncate(message, 160);
    }

    // String content of a primitive member, or null when missing, not a primitive or JSON null.
    public static String getStringValue(JsonObject jsonObject, String str) {
        Object obj = jsonObject.get(str);
        JsonPrimitive jsonPrimitive = obj instanceof JsonPrimitive ? (JsonPrimitive) obj : null;
        if (jsonPrimitive != null) {
            JsonElement elementType = JsonNull.INSTANCE;
        }
        if (jsonPrimitive == null || (jsonPrimitive instanceof JsonNull)) {
            return null;
        }
        return jsonPrimitive.getContent();
    }

    public final Object runOnIo(HttpUrl ops, Continuation<? super FetchResult> continuation) {
        CoroutineDispatcherType dispatcher = DispatcherProvider.DISPATCHER;
        LoadLargeResultLambda loadLambda = new LoadLargeResultLambda(this, ops, null, (byte) 2);
        // Wraps ops in a LoadLargeResultLambda bound to this store and runs it through
        // runSuspendBlock on DispatcherHolder.IO. It returns whatever that call returns for the
        // given continuation.
        return RoomUiUtils.runSuspendBlock(DispatcherHolder.IO, loadLambda, continuation);
    }

    // Loads large.json into the cache on first use; an unreadable file gives an empty map.
    public final Map<String, LargeResult> getCache() {
        HashMap hashMap;
        synchronized (this.lock) {
            hashMap = this.cache;
            if (hashMap == null) {
                Object obj;
                try {
                    JsonFormat json = JsonDefaults.DEFAULT;
                    File file2 = this.file;
                    obj = (Map) json.decodeFromString(RoomUiUtils.readText(new File(file2, "large.json")), MAP_SERIALIZER);
                } catch (Throwable error) {
                    // Any throwable, including a missing file or malformed JSON, is captured as a
                    // failure value instead of escaping.
                    obj = ResultUtils.failure(error);
                }
                // A failure becomes null and then an empty map. The result is always copied into a
                // new HashMap, so later writes never touch the decoded map.
                Map map = (Map) (obj instanceof Failure ? null : obj);
                hashMap = new HashMap(map == null ? EmptyMaps.EMPTY : map);
                this.cache = hashMap;
            }
        }
        return hashMap;
    }

    static {
        Pattern pattern = ContentType.PATTERN;
        JSON_MEDIA_TYPE = NodeChain.parse("application/json");
        StringSerializer obj = StringSerializer.INSTANCE;
        KSerializer serializer = LargeResult.Companion.serializer();
        serializer.getClass();
        // Serializer for the whole large.json document: string keys mapped to LargeResult objects.
        MAP_SERIALIZER = new MapSerializer(obj, serializer, (byte) 1);
    }
}
