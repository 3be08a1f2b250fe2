/*
 * Suspend lambda whose byte variant selects one of three jobs. Variant 0 starts a server-and-room
 * check and a server-and-user check in the receiving CoroutineScope. Variant 1 sends one oversized
 * JSON message with PUT and turns the reply into a LARGE_REQUEST CheckResult. Variant 2 runs a
 * transform over a config snapshot and writes its fields back through a ConfigWriter. Calls go
 * invoke, then create for a fresh instance holding the receiver in scope, then invokeSuspend on
 * that instance.
 */
package unnamed;

import com.raldevex.synapsectrl.data.health.LargeResultStore;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class HealthCheckRoutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Receiver for the current run, set by create: a CoroutineScope for variants 0 and 1, and a
     * ConfigWriter for variant 2.
     */
    public Object scope;
    public final byte variant;
    /**
     * Per-variant arguments: server, room and user refs for 0; base URL, a String and the
     * LargeResultStore for 1; transform, codec and holder for 2.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Passes arity 2 to SuspendLambda, matching the two arguments invoke receives.
     */
    public HealthCheckRoutine(Object primary, Object secondary, Object tertiary, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
                    ((HealthCheckRoutine) create((Continuation) continuationArg, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
                    return ((HealthCheckRoutine) create((Continuation) continuationArg, coroutineScope)).invokeSuspend(unit);
                }
            default:
                {
                    ConfigWriter configWriter = (ConfigWriter) scopeArg;
                    ((HealthCheckRoutine) create((Continuation) continuationArg, configWriter)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        byte variant = this.variant;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (variant) {
            case 0:
                {
                    HealthCheckRoutine routine = new HealthCheckRoutine((ServerRef) primary, (RoomRef) secondary, (UserRef) tertiary, continuation, (byte) 0);
                    routine.scope = scope;
                    return routine;
                }
            case 1:
                {
                    HealthCheckRoutine routine = new HealthCheckRoutine((HttpUrl) primary, (String) secondary, (LargeResultStore) tertiary, continuation, (byte) 1);
                    routine.scope = scope;
                    return routine;
                }
            default:
                {
                    HealthCheckRoutine routine = new HealthCheckRoutine((BooleanCallback) primary, (ConfigCodec) secondary, (ConfigHolder) tertiary, continuation, (byte) 2);
                    routine.scope = scope;
                    return routine;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte variant = this.variant;
            boolean present = true;
            Object noJson = null;
            Object secondary = this.secondary;
            Unit unit = Unit.INSTANCE;
            Object tertiary = this.tertiary;
            Object primary = this.primary;
            switch (variant) {
                case 0:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        // A failed resume result is rethrown here, before any work starts.
                        kotlin.ResultKt.throwOnFailure(result);
                        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                        CoroutineStart dispatchMode = CoroutineStart.UNDISPATCHED;
                        ServerRef serverRef = (ServerRef) primary;
                        RoomRef roomRef = (RoomRef) secondary;
                        // Both checks are started with UNDISPATCHED into the same scope, and
                        // nothing here awaits them, so the routine returns Unit once they have
                        // been launched.
                        DelegateCheck.launch(coroutineScope, null, dispatchMode, new ServerCheckBlock(serverRef, roomRef, null, (byte) 0), 1);
                        UserRef userRef = (UserRef) tertiary;
                        DelegateCheck.launch(coroutineScope, null, dispatchMode, new UserCheckBlock(serverRef, userRef, null, (byte) 16), 1);
                        return unit;
                    }
                case 1:
                    {
                        Object emptyText = "";
                        LargeResultStore checker = (LargeResultStore) tertiary;
                        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        // The URL is the base plus the room send path. The room segment joins a
                        // fixed prefix with the secondary string, and the last segment is a fixed
                        // transaction name, so repeated runs with the same inputs PUT to the same
                        // URL.
                        HttpUrl.Builder urlBuilder = ((HttpUrl) primary).newBuilder();
                        urlBuilder.addPathSegments("_matrix/client/v3/rooms");
                        urlBuilder.addPathSegment("!synapsectrl-health-check:".concat((String) secondary));
                        urlBuilder.addPathSegments("send/m.room.message");
                        urlBuilder.addPathSegment("synapsectrl-health-check");
                        HttpUrl url = urlBuilder.build();
                        // The message body is padded to a large size on purpose
                        byte[] bytes = ComposerHashing.concat("{\"msgtype\":\"m.text\",\"body\":\"", kotlin.text.StringsKt.repeat("0", 307200), "\"}")
                                .getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        LargeResultStore.getCompanion().getClass();
                        MediaType mediaType = LargeResultStore.JSON_MEDIA_TYPE;
                        int length = bytes.length;
                        // Offset 0 and a count equal to the array length always pass this range
                        // check.
                        HttpUtil.checkOffsetAndCount(bytes.length, 0L, length);
                        // The request body wraps the byte array directly, with the JSON media type
                        // and the computed length.
                        RequestBody requestBody = new RequestBody((byte) 0);
                        requestBody.contentType = mediaType;
                        requestBody.contentLength = length;
                        requestBody.content = bytes;
                        VarHandle.storeStoreFence();
                        RequestBuilder builder = new RequestBuilder((byte) 4);
                        builder.url = url;
                        builder.method("PUT", requestBody);
                        builder.header("Accept", "application/json");
                        HealthTag tag = HealthTag.TAG;
                        // An empty tag map is swapped for a new LinkedHashMap before the
                        // ComposeKeys tag is stored under its class key.
                        if (((LinkedHashMap) builder.tags).isEmpty()) {
                            builder.tags = new LinkedHashMap<>();
                        }
                        Map tags = (LinkedHashMap) builder.tags;
                        Object tagValue = HealthTag.class.cast(tag);
                        tagValue.getClass();
                        tags.put(HealthTag.class, tagValue);
                        HttpRequest request = builder.build();
                        CheckResult checkResult;
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // The client is built from the store's client with connect and read
                            // timeouts derived from 30 and 45 through HttpUtil.durationMillis,
                            // then the request is run with execute.
                            ClientBuilder clientBuilder = new ClientBuilder(checker.sink);
                            TimeUnit unit1 = TimeUnit.SECONDS;
                            unit1.getClass();
                            clientBuilder.connectTimeoutMillis = HttpUtil.durationMillis(30L);
                            unit1.getClass();
                            clientBuilder.readTimeoutMillis = HttpUtil.durationMillis(45L);
                            ClientConfig client = clientBuilder.build();
                            HttpResponse response = new ClientCall(client, request).execute();
                            try {
                                Object bodyText;
                                try {
                                    ResponseBody responseBody = response.body;
                                    bodyText = "";
                                    if (responseBody != null) {
                                        BufferedSource source = responseBody.source();
                                        if (source != null) {
                                            // The source is asked to buffer 262144 bytes, and a
                                            // copy of whatever the buffer then holds is decoded,
                                            // so only that prefix of a large reply is read. A read
                                            // error becomes a Failure, which is then replaced with
                                            // empty text.
                                            source.request(262144L);
                                            bodyText = source.getBuffer().copy().readUtf8();
                                        }
                                    }
                                } catch (Throwable t) {
                                    bodyText = ResultUtils.createFailure(t);
                                }
                                String text = (String) (!(bodyText instanceof Failure) ? bodyText : emptyText);
                                Object parsed;
                                try {
                                    JsonFormat json = JsonDefaults.DEFAULT;
                                    json.getClass();
                                    // Only a JSON object counts: another JSON value or a decode
                                    // error leaves jsonObject null and isJson false. For example,
                                    // an HTML error page fails to decode, so isJson is false.
                                    JsonElement element = (JsonElement) json.decodeFromString(text, JsonElementSerializer.INSTANCE);
                                    if (element instanceof JsonObject) {
                                        parsed = (JsonObject) element;
                                    } else {
                                        parsed = null;
                                    }
                                } catch (Throwable t) {
                                    parsed = ResultUtils.createFailure(t);
                                }
                                JsonObject jsonObject = (JsonObject) (!(parsed instanceof Failure) ? parsed : noJson);
                                int code = response.code;
                                boolean isJson = jsonObject == null ? false : present;
                                // ResultUtils.evaluateResponse maps the status code, the Server
                                // header and the JSON flag to a status and detail pair.
                                ResultPair verdict = HealthProbe.evaluateResponse(code, HttpResponse.header(response, "Server"), isJson);
                                CheckStatus status = (CheckStatus) verdict.first;
                                String detail = (String) verdict.second;
                                CheckSection section = CheckSection.LARGE_REQUEST;
                                checkResult = new CheckResult(section, status, detail);
                            } catch (Throwable t) {
                                // If building the result throws, the response is closed with the
                                // error attached and the error is rethrown; on success it is
                                // closed just before returning.
                                kotlin.io.CloseableKt.closeFinally(response, t);
                                throw t;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            response.close();
                            return checkResult;
                        } catch (IOException e) {
                            CheckSection section = CheckSection.LARGE_REQUEST;
                            CheckStatus status = CheckStatus.WARN;
                            checker.getClass();
                            String message = LargeResultStore.errorMessage(e);
                            checkResult = new CheckResult(section, status, message);
                            return checkResult;
                        }
                    }
                default:
                    {
                        ConfigWriter configWriter = (ConfigWriter) this.scope;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        // The transform receives a snapshot of the writer's current config and
                        // must return a ConfigState. Its value, count, option, kinds and limit are
                        // then written back in that order.
                        ConfigState configState = (ConfigState) ((BooleanCallback) primary).invoke(ConfigCodec.snapshot(configWriter));
                        configWriter.put(ConfigKeys.VALUE, configState.enabled);
                        ConfigKey countKey = ConfigKeys.COUNT;
                        int count = configState.intervalMinutes;
                        configWriter.put(countKey, new Integer(count));
                        configWriter.put(ConfigKeys.OPTION, configState.unmeteredOnly);
                        ConfigKey kindsKey = ConfigKeys.KINDS;
                        Iterable kinds = (Iterable) configState.enabledKinds;
                        // The list is presized to the collection's size, or to 10 when kinds is
                        // not a Collection. Converting to a set collapses duplicates, so kinds A,
                        // B, A store the names A and B.
                        int capacity = CollectionsKt.collectionSizeOrDefault(kinds, 10);
                        ArrayList names = new ArrayList<>(capacity);
                        for (MediaKind mediaKind : (Iterable<MediaKind>) kinds) {
                            names.add(mediaKind.name());
                        }
                        configWriter.put(kindsKey, CollectionsKt.toSet(names));
                        ConfigKey limitKey = ConfigKeys.LIMIT;
                        int limit = configState.mediaThresholdGb;
                        configWriter.put(limitKey, new Integer(limit));
                        ((ConfigHolder) tertiary).value = configState.enabled;
                        return unit;
                    }
            }
        } catch (Throwable error) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow rather than
            // wrapped.
            throw rethrow(error);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave without a throws clause. The
     * RuntimeException return type only lets callers write throw, since the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
