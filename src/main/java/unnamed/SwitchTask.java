/*
 * Packs many small callbacks into one Action. The byte given to the constructor picks a branch of
 * invoke: cases 0 to 17, plus a default for any other value. value1 to value3 carry that branch's
 * inputs and are cast to the types the branch expects. Callers must fill the three fields before
 * calling invoke; a field of the wrong type fails with ClassCastException. Whatever a branch
 * throws, checked or not, leaves invoke unwrapped through rethrowUnchecked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.raldevex.synapsectrl.data.admin.LocalMedia;
import com.raldevex.synapsectrl.data.admin.UserReport;
import com.raldevex.synapsectrl.ui.nav.UserRoute;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchTask implements Action {
    /**
     * Fixed at construction and never changed, so a given instance always runs the same branch;
     * any value outside 0 to 17 falls to the default branch.
     */
    public final byte owner;
    /**
     * The meaning of value1 to value3 depends entirely on owner; each branch reads all three and
     * casts them, so they must be set before invoke.
     */
    public Object value1;
    public Object value2;
    public Object value3;

    public SwitchTask(final byte mode) {
        this.owner = mode;
    }

    @Override
    public final Object invoke() {
        try {
            return switch (this.owner) {
                case 0 -> {
                    final var frame1 = (Releasable) this.value1;
                    final var myCounter = (Counter) this.value2;
                    final var selfCounter = (MarkOwner) this.value3;

                    // The frame is released before the counter is touched, so the count drops only
                    // after release has returned.
                    frame1.release();

                    final AtomicInteger current = (CountedInt) myCounter.state;
                    final int eMark = selfCounter.mark;
                    int c;
                    // decrement only while bits 27..30 still carry the owner's mark
                    do {
                        c = current.get();
                    } while (!current.compareAndSet(c, (c >>> 27 & 0xF) == eMark ? c - 1 : c));

                    yield kotlin.Unit.INSTANCE;
                }
                case 1 -> {
                    final var probe = (Probe) this.value1;
                    final var scope = (BoundScope) this.value2;
                    final var updateAlert = (ObservableState) this.value3;

                    // The job is launched and the alert flag cleared only when the probe reports
                    // ready; otherwise this branch changes nothing.
                    if (probe.isReady()) {
                        RoomUiUtils.createDeferredWithDefaults(scope, null, null, new ProbeJob(probe, null, (byte) 0), 3);
                        updateAlert.setValue(Boolean.FALSE);
                    }

                    yield kotlin.Unit.INSTANCE;
                }
                case 2 -> {
                    final var localBounds = (BringIntoViewNode) this.value1;
                    final var target = (LayoutNodeBase) this.value2;
                    final var myRequester = (PlacementHint) this.value3;

                    // A null result from findTarget makes the branch yield null, and the placement
                    // check below is skipped.
                    final var targetBounds = BringIntoViewNode.findTarget(localBounds, target, myRequester);

                    Object translated = null;
                    if (targetBounds != null) {
                        final var placement = localBounds.placement;
                        // A viewport size still equal to -1L is treated as not yet placed, and
                        // that is reported through Failures.fail.
                        if (PackedSizes.equal(placement.viewportSize, -1L)) {
                            Failures.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // The XOR flips the top bit of each 32-bit half of the packed position
                        // before it is handed to targetBounds.translate.
                        translated = targetBounds.translate(placement.localPositionOf(targetBounds, placement.currentSize(), 0L) ^ 0x8000000080000000L);
                    }

                    yield translated;
                }
                case 3 -> {
                    final var pass = (Placement) this.value1;
                    final var pointerPosition = (Visitor) this.value2;
                    final var position = (ScrollSpec) this.value3;

                    final var searchStack = pass.requests;
                    // Pops requests from the end of the vector while their bounds already pass
                    // hitTest, and resumes each one. A request whose provider returns null bounds
                    // is resumed as well. The loop stops at the first request that fails hitTest
                    // or when the vector is empty.
                    while (true) {
                        final var nodes = searchStack.items;
                        int size = nodes.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            ContainerListener.failEmpty("MutableVector is empty.");
                            yield null;
                        }
                        size--;
                        final var bounds = (BoundsRect) ((NodeEntry) nodes.content[size]).boundsProvider.invoke();
                        if (bounds == null ? false : !Placement.hitTest(pass, bounds, 0L, 0L, 3)) {
                            break;
                        }

                        final var requests = searchStack.items;
                        ((NodeEntry) requests.removeAt(requests.size - 1)).continuation.resume(kotlin.Unit.INSTANCE);
                    }

                    // The pending visibility check is cleared only once the focused bounds are
                    // non-null and pass the same hitTest.
                    if (pass.needsVisibilityCheck) {
                        final var cache = (BoundsRect) pass.focusedBounds.invoke();
                        if (cache != null && Placement.hitTest(pass, cache, 0L, 0L, 3)) {
                            pass.needsVisibilityCheck = false;
                        }
                    }

                    // The offset is always written into the visitor, even when requests are left
                    // waiting.
                    pointerPosition.element = pass.computeOffset(position, 0L);

                    yield kotlin.Unit.INSTANCE;
                }
                case 4 -> {
                    final var composerImpl = (ComposerImpl) this.value1;
                    final var newState = (StateFrame) this.value2;
                    final var allowCache = (ProviderHolder) this.value3;

                    final var runtimeState = composerImpl.runtimeState;
                    final var previousStateSnapshot = runtimeState.snapshot;
                    // Each of snapshot, providers, groupConditions, scopes and errorActive is
                    // saved before it is replaced and put back in a finally block. Even when the
                    // body throws, the composer and runtime state return to their earlier values,
                    // in the reverse order of setup.
                    try {
                        runtimeState.snapshot = newState;
                        final var previousComposing = composerImpl.providers;
                        final var previousGroupConditions = composerImpl.groupConditions;
                        final var previousScope = composerImpl.scopes;
                        composerImpl.groupConditions = null;
                        composerImpl.scopes = null;
                        try {
                            composerImpl.providers = allowCache;
                            final var previousCompositionErrorContext = runtimeState.errorActive;
                            try {
                                runtimeState.errorActive = false;
                                throw null;
                            } finally {
                                runtimeState.errorActive = previousCompositionErrorContext;
                            }
                        } finally {
                            composerImpl.providers = previousComposing;
                            composerImpl.groupConditions = previousGroupConditions;
                            composerImpl.scopes = previousScope;
                        }

                    } finally {
                        runtimeState.snapshot = previousStateSnapshot;
                    }
                }
                case 5 -> {
                    final var startChunk = ((StateRef) this.value1).getValue();
                    final var stateStore = (StateStore) this.value2;
                    final var stats = (Tracker) this.value3;

                    final var currentChunk = (LazyItemIntervals) startChunk;
                    final var nearest = (IndexRange) ((RangeState) stateStore.rangeHolder.rangeState).getValue();
                    final var keyIndexMap = new Builder((byte) 4);
                    final var chunkList = currentChunk.intervals;
                    // Builds a key array for the positions in nearest.start..nearest.end, with the
                    // end clamped to the last valid index. For example, a range of 3..10 with
                    // count 8 gives safeLast 7 and keyCount 5, and extra slots 0 to 4 hold the
                    // keys for positions 3 to 7.
                    final int first = nearest.start;
                    if (first < 0) {
                        Failures.fail("negative nearestRange.first");
                    }
                    final int safeLast = Math.min(nearest.end, chunkList.count - 1);
                    // An empty or fully out-of-range window yields an empty map and a zero-length
                    // key array instead of throwing.
                    if (safeLast < first) {
                        keyIndexMap.data = IntKeyMaps.EMPTY;
                        keyIndexMap.extra = new Object[0];
                        keyIndexMap.count = 0;
                    } else {
                        final int keyCount = safeLast - first + 1;
                        keyIndexMap.extra = new Object[keyCount];
                        // Here count holds the first position, used as the offset when keys are
                        // written into extra.
                        keyIndexMap.count = first;
                        final var newChunk = new IntKeyMap(keyCount);
                        final var oldChunks = (ItemVector) chunkList.data;
                        if (first < 0 || first >= chunkList.count) {
                            Failures.failIndex("Index " + first + ", size " + chunkList.count);
                        }
                        if (safeLast < 0 || safeLast >= chunkList.count) {
                            Failures.failIndex("Index " + safeLast + ", size " + chunkList.count);
                        }
                        if (safeLast < first) {
                            Failures.failArgument("toIndex (" + safeLast + ") should be not smaller than fromIndex (" + first + ")");
                        }

                        // Indexes.find picks the chunk that holds position first. Each later chunk
                        // starts right after the one before it, so adding each chunk's size walks
                        // them in order until a chunk starts past safeLast.
                        int oldChunkIndex = Indexes.find(first, oldChunks);
                        int oldChunkStart = ((Chunk) oldChunks.content[oldChunkIndex]).start;
                        while (oldChunkStart <= safeLast) {
                            final var delegate = (Chunk) oldChunks.content[oldChunkIndex];
                            final var keyFactory = (BooleanCallback) delegate.content.keyFactory;
                            final int oldChunkSize = delegate.size;
                            final int chunkStart = delegate.start;
                            // Only the overlap of this chunk, start to start + size - 1, with
                            // first..safeLast is visited.
                            int index = Math.max(first, chunkStart);
                            final int oldChunkEnd = Math.min(safeLast, chunkStart + oldChunkSize - 1);
                            if (index <= oldChunkEnd) {
                                while (true) {
                                    Object key;
                                    // The keyFactory gets the chunk-local index. When there is no
                                    // factory, or it returns null, an IndexKey of the global
                                    // position is used.
                                    if (keyFactory == null || (key = keyFactory.call(index - chunkStart)) == null) {
                                        key = new IndexKey(index);
                                    }

                                    newChunk.put(index, key);
                                    ((Object[]) keyIndexMap.extra)[index - keyIndexMap.count] = key;

                                    if (index == oldChunkEnd) {
                                        break;
                                    }

                                    index++;
                                }
                            }

                            oldChunkStart += oldChunkSize;
                            oldChunkIndex++;
                        }
                        keyIndexMap.data = newChunk;
                    }

                    // The fences keep the map's writes and the new result's fields from being
                    // reordered past the point where the result is published to other threads.
                    VarHandle.storeStoreFence();
                    final var result = new LazyItemProvider();
                    {
                        result.state = stateStore;
                        result.items = currentChunk;
                        result.stats = stats;
                        result.keyIndexMap = keyIndexMap;
                    }
                    VarHandle.storeStoreFence();

                    yield result;
                }
                case 6 -> {
                    final var stack = (BinaryLambda) this.value1;
                    final var pathStack = (Holder) this.value2;
                    final var node = (ScopedNode) this.value3;

                    final var nodeOwner = (NodeOwner) pathStack.target;
                    var entries = nodeOwner.entries;
                    // The entries map and each node's Entry are created lazily on first use and
                    // then reused, so a repeated node keeps its existing Entry.
                    if (entries == null) {
                        final long[] emptyGroup = ScatterMaps.EMPTY_GROUP;
                        entries = new NodeMap();
                        nodeOwner.entries = entries;
                    }
                    Object existing = entries.get(node);
                    if (existing == null) {
                        existing = new Entry(nodeOwner);
                        entries.put(node, existing);
                    }
                    final var entry0 = (Entry) existing;
                    // pending is cleared before the entry is passed to stack.f.
                    entry0.pending = false;
                    stack.f(entry0, node);

                    yield kotlin.Unit.INSTANCE;
                }
                case 7 -> {
                    final var reference = (Toggle) this.value1;
                    final var contrib = (BoundScope) this.value2;
                    final var delegate = (Toggle) this.value3;

                    // The job is launched only when the validator accepts Expanded, but the branch
                    // yields TRUE in every case.
                    if ((Boolean) reference.state.validator.call(ExpandState.Expanded)) {
                        RoomUiUtils.createDeferredWithDefaults(contrib, null, null, new ToggleJob(delegate, null, (byte) 6), 3);
                    }

                    yield Boolean.TRUE;
                }
                case 8 -> {
                    final var block = (BooleanCallback) this.value1;
                    final var constraints = (LayoutNodeBase) this.value2;
                    final var changeReason = (Measure) this.value3;

                    final var constraints2 = LayoutNodeBase.sharedScope;
                    // The block fills the shared scope; the shape, clip and outline are then
                    // compared with the values recorded on the previous run.
                    block.call(constraints2);

                    final boolean forceMismatch = !KeyUtils.areEqual(constraints.lastShape, constraints2.shapeSource);
                    final boolean sizeMismatch = constraints.lastClip != constraints2.clipEnabled;
                    final var localProvider = constraints2.shapeSource.create(constraints2.size, constraints2.direction, constraints2.density);
                    constraints2.outline = localProvider;
                    final boolean providerMismatch = !KeyUtils.areEqual(constraints.lastBounds, localProvider != null ? localProvider.bounds() : null);
                    // changeReason records only the outline-bounds mismatch, not the shape or clip
                    // changes.
                    changeReason.value = providerMismatch;

                    if (forceMismatch || sizeMismatch || providerMismatch) {
                        constraints.lastShape = constraints2.shapeSource;
                        constraints.lastClip = constraints2.clipEnabled;

                        final var pxProvider = constraints2.outline;
                        BoundsRect rect = BoundsRect.ZERO;
                        BoundsRect localBounds;
                        // If there is no outline, or its bounds are null, the stored bounds fall
                        // back to BoundsRect.ZERO.
                        if (pxProvider == null || (localBounds = pxProvider.bounds()) == null) {
                            localBounds = rect;
                        }
                        constraints.lastBounds = localBounds;
                        final var outline = constraints2.outline;
                        if (outline != null) {
                            final BoundsRect r = outline.bounds();
                            if (r != null) {
                                final var converted = ResultUtils.convert(r);
                                rect = new BoundsRect(converted.left, converted.top, converted.right, converted.bottom);
                            }
                        }
                        constraints.lastRect = rect;

                        // Invalidation is skipped on the first run because initialized is still
                        // false. After that it happens when the clip flag changed, or when
                        // clipping is on and the shape changed. A bounds-only change is recorded
                        // but does not invalidate.
                        if (constraints.initialized && (sizeMismatch || constraints.lastClip && forceMismatch)) {
                            constraints.node.invalidate();
                        }
                    }

                    constraints.initialized = true;

                    yield kotlin.Unit.INSTANCE;
                }
                case 9 -> {
                    final var scrollState = (PagedScrollItem) this.value1;
                    final var builder = (PageSource) this.value2;
                    final var acc = (Resolver) this.value3;

                    if (scrollState != null) {
                        // Moves the source so that the given entry's position lines up with its
                        // start before items are collected.
                        builder.moveTo(builder.positionOf(scrollState) - builder.start);
                    }

                    final List prevRes = ListUtils.collect(builder, null, builder.start, null);
                    final var scroll = (Link) ListHelpers.lastOrNull(prevRes);
                    // The nextKey of the last collected link marks where the next items begin; it
                    // is null when nothing was collected.
                    final Integer afterLast = scroll != null ? scroll.nextKey : null;

                    List currRes = acc.itemsAfter(afterLast);
                    // When newer items exist after a known key, the first one is replaced by a
                    // Link that keeps its position and carries afterLast. The rest follow
                    // unchanged. For example, 4 new items keep items 1 to 3 as the tail.
                    if (afterLast != null && !currRes.isEmpty()) {
                        final var head = (Link) ListHelpers.first(currRes);
                        final int tailSize = currRes.size() - 1;
                        final List tail;
                        if (tailSize <= 0) {
                            tail = Empty.INSTANCE;
                        } else if (tailSize == 1) {
                            tail = ListFactory.listOf(ListHelpers.last(currRes));
                        } else {
                            final ArrayList copy = new ArrayList<>(tailSize);
                            // Random-access lists are copied by index; other lists use an iterator
                            // that starts at index 1, so the head is skipped either way.
                            if (currRes instanceof RandomAccess) {
                                final int size = currRes.size();
                                for (int index = 1; index < size; index++) {
                                    copy.add(currRes.get(index));
                                }
                            } else {
                                final Iterator iterator = currRes.listIterator(1);
                                while (iterator.hasNext()) {
                                    copy.add(iterator.next());
                                }
                            }
                            tail = copy;
                        }
                        currRes = ListHelpers.plus(ListFactory.listOf(new Link(head.position, null, afterLast)), tail);
                    }

                    final var res = ListHelpers.plus(prevRes, currRes);
                    // isComplete is read after itemsAfter has run, so the flag matches the items
                    // just fetched.
                    final var isTail = acc.isComplete();

                    yield new PageLoadResult(res, isTail);
                }
                case 10 -> {
                    final var callback = (ActionCallback) this.value1;
                    final var report = (UserReport) this.value2;
                    final var isReversed = (ObservableState) this.value3;

                    // The state is cleared before navigation starts, and the route is built from
                    // the report's userId.
                    isReversed.setValue(null);
                    final var parentPath = report.targetUserId;
                    callback.navigate(new UserRoute(parentPath));

                    yield kotlin.Unit.INSTANCE;
                }
                case 11 -> {
                    final var report = (UserReport) this.value1;
                    final var dismissState = (ObservableState) this.value2;
                    final var isDisplayed = (ObservableState) this.value3;

                    // The dismiss state is cleared first and then the chosen report is set as the
                    // displayed one.
                    dismissState.setValue(null);
                    isDisplayed.setValue(report);

                    yield kotlin.Unit.INSTANCE;
                }
                case 12 -> {
                    final var analytics = (Context) this.value1;
                    final var params = (RoomEvent) this.value2;
                    final var context = (String) this.value3;

                    final String eventId = params.getString("event_id");
                    // A bundle without event_id passes an empty string rather than null.
                    UiHelpers.handleEvent(analytics, eventId == null ? "" : eventId, context);

                    yield kotlin.Unit.INSTANCE;
                }
                case 13 -> {
                    final var checked = (Action) this.value1;
                    final var defaultValue = (Action) this.value2;
                    // Every Toggle built here starts in the Hidden state.
                    final var params = ExpandState.Hidden;
                    final var onClick = (BooleanCallback) this.value3;

                    yield new Toggle(checked, defaultValue, params, onClick);
                }
                case 14 -> {
                    final var event = (LocalMedia) this.value1;
                    final var onSetActions = (ObservableState) this.value2;
                    final var instance = (ObservableState) this.value3;

                    // As in case 11, the first state is cleared before the media item is stored in
                    // the second.
                    onSetActions.setValue(null);
                    instance.setValue(event);

                    yield kotlin.Unit.INSTANCE;
                }
                case 15 -> {
                    final var callback = (BinaryLambda) this.value1;
                    final var first = (Long) this.value2;
                    final var second = (Long) this.value3;

                    // A null Long is passed to the callback as 0.
                    callback.f((first != null) ? first.longValue() : 0L, (second != null) ? second.longValue() : 0L);

                    yield kotlin.Unit.INSTANCE;
                }
                case 16 -> {
                    final var callback = (BinaryLambda) this.value1;
                    final StatusState tagState = (ObservableState) this.value2;
                    final StatusState isExpanded = (ObservableState) this.value3;

                    // Both states are read when invoke runs, so the callback gets their current
                    // values.
                    final var tag = (String) tagState.getValue();
                    final var isNeverDisplayed = (Boolean) isExpanded.getValue();
                    callback.f(tag, isNeverDisplayed);

                    yield kotlin.Unit.INSTANCE;
                }
                case 17 -> {
                    final var analytics = (Context) this.value1;
                    final var params = (String) this.value2;
                    final var context = (ObservableState) this.value3;

                    UiHelpers.handleEvent(analytics, params, (String) context.getValue());

                    yield kotlin.Unit.INSTANCE;
                }
                default -> {
                    final View view = (AttachedView) this.value1;
                    final var listener = (AttachListener) this.value2;
                    final var key = (ContainerListener) this.value3;

                    // Removes the attach listener from the view and the key from the view's
                    // holder, so neither is kept after this runs.
                    view.removeOnAttachStateChangeListener(listener);

                    CacheBox.holderOf(view).listeners.remove(key);

                    yield kotlin.Unit.INSTANCE;
                }
            };
        } catch (final Throwable thrown) {
            // Every throwable is rethrown as it is, so checked exceptions pass through an invoke
            // that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without a throws clause. The
     * method never returns normally, and its RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
