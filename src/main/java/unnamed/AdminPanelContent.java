/*
 * Renders one of four settings sections as rows of switches, dropdowns and action rows, picking
 * the section by the final $caseIndex. The sections are: media-kind toggles with a size-limit
 * picker (0); a server card with switch, read-only, edit and remove actions (1); an admin user's
 * devices with session and logout actions (2); and moderation actions for an admin user (any other
 * index, 3 from its constructor). The constructors or callers fill four loosely typed fields plus
 * a state holder, and renderContent casts them to what its branch expects. Each branch follows one
 * pattern: check whether to execute, resolve strings, fetch or lazily build and cache an icon,
 * reuse or rebuild a remembered callback, then emit a row. Each side of an optional row sits in
 * its own keyed group.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.AdminDevice;
import com.raldevex.synapsectrl.data.admin.AdminUser;
import com.raldevex.synapsectrl.data.server.Server;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;

/**
 * Implements ComposableFunction3, so the three renderContent arguments arrive as plain Objects.
 * The scope argument is never read. The composer and an Integer of flags drive every branch.
 */
public final class AdminPanelContent implements ComposableFunction3 {
   /**
    * Selects the switch branch in renderContent and never changes after construction, so an
    * instance always draws the same section. Index 2 and 3 come from the typed constructors and 0
    * or 1 only through the byte constructor. Any value other than 0, 1 or 2 lands in the default
    * branch.
    */
   public final byte $caseIndex;
   /**
    * Read differently per branch: it gates the media switches in case 0, marks the current server
    * in case 1, and means read-only in case 2 and the default branch.
    */
   public boolean flag;
   /**
    * Cast per branch to MediaFilterState, Server, a List of AdminDevice, or AdminUser. An instance
    * whose fields don't match its index throws ClassCastException when that branch runs.
    */
   public Object primary;
   /**
    * Holds an AppConfig in cases 0 and 1 and an ActionCallback in case 2 and the default branch.
    */
   public Object secondary;
   /**
    * Holds a Context for file-size formatting in case 0, the edit ActionCallback in case 1, and a
    * user id String in case 2 and the default branch.
    */
   public Object text;
   /**
    * Case 0 reads current values through getValue on it; the other branches only hand it to
    * callbacks they build.
    */
   public ObservableState stateHolder;

   /**
    * Sets up the device-list section (index 2). The list may be null, which renders a
    * couldn't-load row instead of devices. The flag turns off per-device actions and the
    * logout-all row.
    */
   public AdminPanelContent(List list, ActionCallback actionCallback, String str, boolean flag, ObservableState observableState) {
      this.$caseIndex = (byte) 2;
      this.primary = list;
      this.secondary = actionCallback;
      this.text = str;
      this.flag = flag;
      this.stateHolder = observableState;
   }

   /**
    * Always returns Unit.INSTANCE; the real output is the rows emitted into the composer. Every
    * branch casts composerArg to Composer and unboxes flagsArg as an int before deciding whether
    * to draw.
    */
   @Override
   public final Object renderContent(Object scopeArg, Object composerArg, Object flagsArg) {
      Unit unit = Unit.INSTANCE;
      // rememberedValue returns this marker for a slot that has never been filled. Comparing
      // against it makes each callback get created on the first pass even when no input reports a
      // change.
      EmptyMarker empty = EmptyMarkers.EMPTY;
      switch (this.$caseIndex) {
         case 0 -> {
            // In this branch the flag is named serverChanged. It is captured by the toggle
            // callbacks and ANDed into every switch's on state.
            boolean serverChanged = this.flag;
            MediaFilterState mediaFilterState = (MediaFilterState) this.primary;
            AppConfig appConfig = (AppConfig) this.secondary;
            ReadableState uiState = this.stateHolder;
            // The Context is needed only for Formatter.formatShortFileSize when building the size
            // labels.
            Context ctx = (Context) this.text;
            Composer composer = (Composer) composerArg;
            int flags = (Integer) flagsArg;
            // Worked flags: 16 gives 16 & 0x11 = 16, so the second argument is false; 17 gives 17
            // and 1 gives 1, so it is true. Bit 1 is passed separately as the first argument. When
            // shouldExecute returns false, the else branch skips to the group end and emits no
            // rows.
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // One iteration per MediaKind entry. Each emits a switch row and then exactly one
               // group: the size picker for an enabled MEDIA kind, or an empty group for
               // everything else.
               for (MediaKind kind : (Iterable<MediaKind>) MediaKind.entries) {
                  String title = StringResolver.resolve(kind.titleRes, composer);
                  String subtitle = StringResolver.resolve(kind.subtitleRes, composer);
                  // State is read fresh for every kind, so each switch reflects the value at the
                  // moment its row is built.
                  ConfigState state = (ConfigState) uiState.getValue();
                  // A kind shows as on only if the state lists it and the flag is true. With the
                  // flag false every switch is off, whatever enabledKinds holds.
                  boolean enabled = state.enabledKinds.contains(kind) && serverChanged;
                  // The callback captures flag, filter state, config and kind, so a change in any
                  // of them rebuilds it. The ordinal stands in for the kind. The non-short-circuit
                  // | makes every changed call run on each pass, even after an earlier one
                  // returned true.
                  boolean dirty = composer.changed(serverChanged) | composer.changedInstance(mediaFilterState)
                        | composer.changedInstance(appConfig) | composer.changed(kind.ordinal());
                  Object toggle = composer.rememberedValue();
                  // Reuses the stored callback unless an input changed or the slot is still empty.
                  // Otherwise a new one is created with the same captured values.
                  if (dirty || toggle == empty) {
                     KindToggleCallback callback = new KindToggleCallback((byte) 1);
                     toggle = callback;
                     callback.enabled = serverChanged;
                     callback.filterState = mediaFilterState;
                     callback.kind = kind;
                     callback.config = appConfig;
                     // The store-store fence orders the writes to the new callback's fields before
                     // its reference is stored in the slot. Code that reads the callback from the
                     // slot therefore sees its fields already set.
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(toggle);
                  }
                  // The remembered toggle is cast to BooleanCallback because switchRow expects
                  // that type. Title and subtitle come from the kind's own resource ids.
                  AnimationSpecs.switchRow(title, subtitle, enabled, null, (BooleanCallback) toggle, composer, 0, 8);
                  // Only MEDIA can add the limit picker, and only when it is listed in
                  // enabledKinds and the flag is true. The state is read again here instead of
                  // reusing the enabled value computed above.
                  if (kind == MediaKind.MEDIA) {
                     ConfigState current = (ConfigState) uiState.getValue();
                     if (current.enabledKinds.contains(kind) && serverChanged) {
                        // Size limit picker shown only while media is enabled
                        composer.startReplaceableGroup(1031326904);
                        String limitTitle = StringResolver.resolve(R.string.media_limit, composer);
                        Iterable sizeOptions = ConfigState.SIZE_OPTIONS;
                        // The options list is presized with collectionSizeOrDefault, which is
                        // given 10 as its fallback.
                        ArrayList options = new ArrayList<>(IterableUtils.collectionSizeOrDefault(sizeOptions, 10));
                        for (Number number : (Iterable<Number>) sizeOptions) {
                           int gigabytes = number.intValue();
                           Integer key = gigabytes;
                           // Multiplying by a long keeps large sizes from overflowing int: 5
                           // becomes 5,000,000,000 bytes, above Integer.MAX_VALUE of
                           // 2,147,483,647. Units are decimal, so 1 maps to 1,000,000,000 bytes
                           // before formatShortFileSize turns it into a short localized label.
                           String label = Formatter.formatShortFileSize(ctx, gigabytes * 1000000000L);
                           // Each option keys its label by the plain gigabyte Integer, the same
                           // type as selectedSize read next, so the dropdown can match the current
                           // choice against the keys.
                           options.add(new FilterOption(key, label));
                        }
                        Integer selected = ((ConfigState) uiState.getValue()).mediaThresholdGb;
                        ImageVector limitIcon = OutlinedIcons.mediaLimitIcon();
                        boolean configChanged = composer.changedInstance(appConfig);
                        Object select = composer.rememberedValue();
                        // The size callback captures only the config, so only a new config
                        // instance or an empty slot rebuilds it.
                        if (configChanged || select == empty) {
                           SizeSelectCallback callback = new SizeSelectCallback((byte) 2);
                           select = callback;
                           callback.config = appConfig;
                           VarHandle.storeStoreFence();
                           composer.updateRememberedValue(select);
                        }
                        // The dropdown gets the current selectedSize, the built options and the
                        // remembered callback, cast to BooleanCallback like the switch callbacks.
                        AnimationSpecs.dropdownRow(limitTitle, options, selected, limitIcon, (BooleanCallback) select, composer, 0, 0);
                        composer.end(false);
                        // continue skips the empty group below, so this iteration emits the picker
                        // group in its place and still ends with a single closed group.
                        continue;
                     }
                  }
                  // Kinds without a picker, and MEDIA while disabled, get this empty group. Each
                  // iteration thus always closes exactly one group after its switch row.
                  composer.startReplaceableGroup(1031776652);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1 -> {
            // Server card inputs: the server, whether it is the current one, the config, the edit
            // callback and a state holder passed to the remove action.
            Server server = (Server) this.primary;
            boolean isCurrent = this.flag;
            AppConfig appConfig = (AppConfig) this.secondary;
            ActionCallback onEditServer = (ActionCallback) this.text;
            ObservableState serverState = this.stateHolder;
            Composer composer = (Composer) composerArg;
            int flags = (Integer) flagsArg;
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               String host = StringUtils.removePrefix(server.baseUrl, "https://");
               String userLine = StringResolver.resolveFormat(R.string.signed_in_as, new Object[] {server.userId}, composer);
               String version = server.version;
               // A blank version becomes null. Then no version line is built, and listOfNotNull
               // leaves it out of the subtitle.
               if (StringUtils.isBlank(version)) {
                  version = null;
               }
               String versionLine;
               // Both outcomes open their own keyed group, so the resolveFormat call sits in a
               // separate group from the no-version case.
               if (version == null) {
                  composer.startReplaceableGroup(-1293194543);
                  composer.end(false);
                  versionLine = null;
               } else {
                  composer.startReplaceableGroup(-1293194542);
                  versionLine = StringResolver.resolveFormat(R.string.synapse_version, new Object[] {version}, composer);
                  composer.end(false);
               }

               ParsedHttpUrl parsed = server.parsedUrl();
               // The first matching case wins. A parsed URL that is not https gives conn_http.
               // Otherwise a non-blank certFingerprint gives cert_pinned, else cert_system. A null
               // parse skips the http check, so a null parse with a fingerprint still reads
               // cert_pinned.
               String security = StringResolver.resolve(parsed != null && !parsed.isHttps ? R.string.conn_http
                     : !StringUtils.isBlank(server.certificatePin) ? R.string.cert_pinned : R.string.cert_system, composer);
               // Joins the non-null lines with a spaced middle dot. Example: with a blank version
               // the subtitle has two parts, the signed-in line and the security label, instead of
               // three.
               String joined = CollectionUtils.joinToString(
                  ArrayUtils.listOfNotNull(new String[] {userLine, versionLine, security}), "  \u00b7  ", null, null, null, 62
               );
               // The header row shows the stripped host and the joined subtitle. It gets the
               // activeBadge only for the current server and has no click action.
               AnimationSpecs.actionRow(
                  host,
                  joined,
                  ActionIcons.defaultIcon(),
                  0L,
                  0L,
                  false,
                  null,
                  isCurrent ? Launchers.activeBadge : null,
                  composer,
                  0,
                  120
               );
               // The switch-to action appears only for a server that isn't current. The current
               // server gets an empty group in its place.
               if (!isCurrent) {
                  composer.startReplaceableGroup(-243109665);
                  String switchTitle = StringResolver.resolve(R.string.switch_to, composer);
                  ImageVector swapIcon = ResultUtils.swapIcon();
                  // This callback captures the config and this server and is rebuilt when either
                  // instance changes. It uses ServerRemoveCallback with tag 5.
                  boolean dirty = composer.changedInstance(appConfig) | composer.changedInstance(server);
                  Object onSwitch = composer.rememberedValue();
                  if (dirty || onSwitch == empty) {
                     ServerRemoveCallback callback = new ServerRemoveCallback((byte) 5);
                     onSwitch = callback;
                     callback.first = appConfig;
                     callback.second = server;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onSwitch);
                  }
                  // Switch row with no subtitle and no badge. The remembered callback is passed as
                  // its action.
                  AnimationSpecs.actionRow(switchTitle, null, swapIcon, 0L, 0L, false, (Action) onSwitch, null, composer, 0, 186);
                  composer.end(false);
               } else {
                  composer.startReplaceableGroup(-242945334);
                  composer.end(false);
               }

               String readOnlyTitle = StringResolver.resolve(R.string.read_only_mode, composer);
               String readOnlySubtitle = StringResolver.resolve(R.string.read_only_mode_subtitle, composer);
               // The read-only switch shows server.readOnly for current and non-current servers
               // alike. Its callback captures the same config and server pair and is rebuilt under
               // the same rule.
               boolean readOnly = server.readOnly;
               ImageVector readOnlyIcon = DateUtils.readOnlyIcon();
               boolean readOnlyDirty = composer.changedInstance(appConfig) | composer.changedInstance(server);
               Object onReadOnly = composer.rememberedValue();
               if (readOnlyDirty || onReadOnly == empty) {
                  ReadOnlyToggleCallback callback = new ReadOnlyToggleCallback((byte) 0);
                  onReadOnly = callback;
                  callback.config = appConfig;
                  callback.server = server;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(onReadOnly);
               }
               AnimationSpecs.switchRow(readOnlyTitle, readOnlySubtitle, readOnly, readOnlyIcon, (BooleanCallback) onReadOnly, composer, 0, 0);

               String editTitle = StringResolver.resolve(R.string.edit_server, composer);
               // The edit icon lives in a static field on ContextMerger. The null check builds it
               // only when that field is still empty.
               ImageVector editIcon = ContextMerger.editIcon;
               if (editIcon == null) {
                  // Icon is built once and cached
                  ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.defaultFillType;
                  SolidBrush brush = new SolidBrush(Colors.BLACK);
                  PathBuilder path = new PathBuilder((byte) 1);
                  path.moveTo(14.06F, 9.02F);
                  path.lineToRelative(0.92F, 0.92F);
                  path.lineTo(5.92F, 19.0F);
                  path.lineTo(5.0F, 19.0F);
                  path.verticalLineToRelative(-0.92F);
                  path.lineToRelative(9.06F, -9.06F);
                  path.moveTo(17.66F, 3.0F);
                  path.curveToRelative(-0.25F, 0.0F, -0.51F, 0.1F, -0.7F, 0.29F);
                  path.lineToRelative(-1.83F, 1.83F);
                  path.lineToRelative(3.75F, 3.75F);
                  path.lineToRelative(1.83F, -1.83F);
                  path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                  path.lineToRelative(-2.34F, -2.34F);
                  path.curveToRelative(-0.2F, -0.2F, -0.45F, -0.29F, -0.71F, -0.29F);
                  path.close();
                  path.moveTo(14.06F, 6.19F);
                  path.lineTo(3.0F, 17.25F);
                  path.lineTo(3.0F, 21.0F);
                  path.horizontalLineToRelative(3.75F);
                  path.lineTo(17.81F, 9.94F);
                  path.lineToRelative(-3.75F, -3.75F);
                  path.close();
                  ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                  editIcon = builder.build();
                  ContextMerger.editIcon = editIcon;
               }
               // The edit callback pairs onEditServer with this server. A new callback instance or
               // server instance rebuilds it.
               boolean editDirty = composer.changedInstance(onEditServer) | composer.changedInstance(server);
               Object onEdit = composer.rememberedValue();
               if (editDirty || onEdit == empty) {
                  ServerEditCallback callback = new ServerEditCallback((byte) 1);
                  onEdit = callback;
                  callback.callback = onEditServer;
                  callback.server = server;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(onEdit);
               }
               // Unlike the header, this row passes true for the sixth argument, and the edit and
               // sessions rows share its other numeric arguments.
               AnimationSpecs.actionRow(editTitle, null, editIcon, 0L, 0L, true, (Action) onEdit, null, composer, 196608, 154);

               String removeTitle = StringResolver.resolve(R.string.remove_server, composer);
               ImageVector deleteIcon = AdminComposables.deleteIcon();
               CompositionLocal localTheme = ThemeProviderKt.localTheme;
               // The remove row uses the theme's error color for both its content and its icon,
               // reading the same local theme twice.
               long contentColor = ((Theme) composer.consume(localTheme)).error;
               long iconColor = ((Theme) composer.consume(localTheme)).error;
               // This callback (ServerRemoveCallback tag 6) captures the server and the state
               // holder. Only a new server instance rebuilds it; a new state holder alone keeps
               // the stored one.
               boolean serverChanged = composer.changedInstance(server);
               Object onRemove = composer.rememberedValue();
               if (serverChanged || onRemove == empty) {
                  ServerRemoveCallback callback = new ServerRemoveCallback((byte) 6);
                  onRemove = callback;
                  callback.first = server;
                  callback.second = serverState;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(onRemove);
               }
               AnimationSpecs.actionRow(removeTitle, null, deleteIcon, contentColor, iconColor, false, (Action) onRemove, null, composer, 0, 162);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2 -> {
            // The list may be null. That marks a failed load and is handled before any filtering.
            Collection devices = (List) this.primary;
            ActionCallback onOpenSessions = (ActionCallback) this.secondary;
            String userId = (String) this.text;
            boolean readOnly = this.flag;
            ObservableState serverState = this.stateHolder;
            Composer composer = (Composer) composerArg;
            int flags = (Integer) flagsArg;
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               Iterable filtered;
               // On a failed load a single couldn't-load row is drawn and filtered stays null. The
               // device loop is skipped, but the sessions row below still renders.
               if (devices == null) {
                  composer.startReplaceableGroup(-1905893653);
                  AnimationSpecs.actionRow(
                     StringResolver.resolve(R.string.couldnt_load, composer), null, null, 0L, 0L, false, null, null, composer, 0, 254
                  );
                  composer.end(false);
                  filtered = null;
               } else {
                  composer.startReplaceableGroup(1046884070);
                  composer.end(false);
                  // Devices pass through DeviceFilter tag 14 before display. The logout-all check
                  // further down still looks at the unfiltered list.
                  filtered = CollectionUtils.filter(devices, new DeviceFilter((byte) 14));
               }

               // A null filtered list gets an empty group. Otherwise one group wraps every device
               // row.
               if (filtered == null) {
                  composer.startReplaceableGroup(1046982122);
                  composer.end(false);
               } else {
                  composer.startReplaceableGroup(1046982123);
                  for (AdminDevice device : (Iterable<AdminDevice>) filtered) {
                     String name = device.displayName;
                     String deviceId = device.deviceId;
                     // The display name falls back to deviceId when displayName is null or blank.
                     // Example: a displayName of only spaces shows the device id instead.
                     if (name != null) {
                        if (StringUtils.isBlank(name)) {
                           name = null;
                        }
                        if (name == null) {
                           name = deviceId;
                        }
                     } else {
                        name = deviceId;
                     }

                     Number lastSeen = device.lastSeenTs;
                     // A missing or non-positive timestamp counts as never seen. Both 0 and -1
                     // produce no last-seen line, rather than a relative time near the epoch.
                     if (lastSeen == null || lastSeen.longValue() <= 0L) {
                        lastSeen = null;
                     }
                     String lastSeenLine;
                     if (lastSeen == null) {
                        composer.startReplaceableGroup(-521449062);
                        composer.end(false);
                        lastSeenLine = null;
                     } else {
                        composer.startReplaceableGroup(-521449061);
                        // The positive timestamp goes to DateUtils.formatRelativeTime, and the
                        // result is placed into the last_seen string.
                        lastSeenLine = StringResolver.resolveFormat(
                           R.string.last_seen, new Object[] {DateUtils.formatRelativeTime(lastSeen.longValue())}, composer
                        );
                        composer.end(false);
                     }

                     // The subtitle joins deviceId, the last-seen line and lastSeenIp, dropping
                     // nulls. A device with no timestamp and no IP shows only its id. The
                     // separator here is single-spaced, unlike the server card.
                     String joined = CollectionUtils.joinToString(
                        ArrayUtils.listOfNotNull(new String[] {deviceId, lastSeenLine, device.lastSeenIp}), " \u00b7 ", null, null, null, 62
                     );
                     ImageVector devicesIcon = KeyUtils.devicesIcon();
                     Action onDevice;
                     // Tapping a device is wired up only when not read-only. In read-only mode the
                     // row gets a null action, and the group pair keeps each mode in its own
                     // group.
                     if (!readOnly) {
                        composer.startReplaceableGroup(-521164078);
                        // The device callback (ServerRemoveCallback tag 15) captures the device
                        // and the state holder. Only a different device instance rebuilds it.
                        boolean deviceChanged = composer.changedInstance(device);
                        Object remembered = composer.rememberedValue();
                        if (deviceChanged || remembered == empty) {
                           ServerRemoveCallback callback = new ServerRemoveCallback((byte) 15);
                           remembered = callback;
                           callback.first = device;
                           callback.second = serverState;
                           VarHandle.storeStoreFence();
                           composer.updateRememberedValue(remembered);
                        }
                        onDevice = (Action) remembered;
                        composer.end(false);
                     } else {
                        composer.startReplaceableGroup(-521121454);
                        composer.end(false);
                        onDevice = null;
                     }

                     AnimationSpecs.actionRow(name, joined, devicesIcon, 0L, 0L, false, onDevice, null, composer, 0, 184);
                  }
                  composer.end(false);
               }

               String sessionsTitle = StringResolver.resolve(R.string.sessions_title, composer);
               String sessionsSubtitle = StringResolver.resolve(R.string.sessions_subtitle, composer);
               // This icon is cached in a static field on OutlinedIcons. It is built from its path
               // on the first pass that finds the field null, then reused.
               ImageVector travelIcon = OutlinedIcons.travelExplore;
               if (travelIcon == null) {
                  ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.TravelExplore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.defaultFillType;
                  SolidBrush brush = new SolidBrush(Colors.BLACK);
                  PathBuilder path = ComposerHashing.startPath(19.3F, 16.9F);
                  path.curveToRelative(0.4F, -0.7F, 0.7F, -1.5F, 0.7F, -2.4F);
                  path.curveToRelative(0.0F, -2.5F, -2.0F, -4.5F, -4.5F, -4.5F);
                  path.reflectiveCurveTo(11.0F, 12.0F, 11.0F, 14.5F);
                  path.reflectiveCurveToRelative(2.0F, 4.5F, 4.5F, 4.5F);
                  path.curveToRelative(0.9F, 0.0F, 1.7F, -0.3F, 2.4F, -0.7F);
                  path.lineToRelative(3.2F, 3.2F);
                  path.lineToRelative(1.4F, -1.4F);
                  path.lineTo(19.3F, 16.9F);
                  path.close();
                  path.moveTo(15.5F, 17.0F);
                  path.curveToRelative(-1.4F, 0.0F, -2.5F, -1.1F, -2.5F, -2.5F);
                  path.reflectiveCurveToRelative(1.1F, -2.5F, 2.5F, -2.5F);
                  path.reflectiveCurveToRelative(2.5F, 1.1F, 2.5F, 2.5F);
                  path.reflectiveCurveTo(16.9F, 17.0F, 15.5F, 17.0F);
                  path.close();
                  path.moveTo(12.0F, 20.0F);
                  path.verticalLineToRelative(2.0F);
                  path.curveTo(6.48F, 22.0F, 2.0F, 17.52F, 2.0F, 12.0F);
                  path.curveTo(2.0F, 6.48F, 6.48F, 2.0F, 12.0F, 2.0F);
                  path.curveToRelative(4.84F, 0.0F, 8.87F, 3.44F, 9.8F, 8.0F);
                  path.horizontalLineToRelative(-2.07F);
                  path.curveToRelative(-0.64F, -2.46F, -2.4F, -4.47F, -4.73F, -5.41F);
                  path.verticalLineTo(5.0F);
                  path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                  path.horizontalLineToRelative(-2.0F);
                  path.verticalLineToRelative(2.0F);
                  path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                  path.horizontalLineTo(8.0F);
                  path.verticalLineToRelative(2.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(3.0F);
                  path.horizontalLineTo(9.0F);
                  path.lineToRelative(-4.79F, -4.79F);
                  path.curveTo(4.08F, 10.79F, 4.0F, 11.38F, 4.0F, 12.0F);
                  path.curveTo(4.0F, 16.41F, 7.59F, 20.0F, 12.0F, 20.0F);
                  path.close();
                  ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                  travelIcon = builder.build();
                  OutlinedIcons.travelExplore = travelIcon;
               }
               // The sessions callback pairs onOpenSessions with userId and is rebuilt when either
               // changes. The row is drawn whether or not the device list loaded.
               boolean sessionsDirty = composer.changedInstance(onOpenSessions) | composer.changed(userId);
               Object onSessions = composer.rememberedValue();
               if (sessionsDirty || onSessions == empty) {
                  ActionTextCallback callback = new ActionTextCallback((byte) 4);
                  onSessions = callback;
                  callback.callback = onOpenSessions;
                  callback.text = userId;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(onSessions);
               }
               AnimationSpecs.actionRow(sessionsTitle, sessionsSubtitle, travelIcon, 0L, 0L, true, (Action) onSessions, null, composer, 196608, 152);

               // Logout-all shows only when not read-only and the raw list is non-null and
               // non-empty. Because it checks devices rather than the filtered list, it can appear
               // even when the filter left no device rows.
               if (!readOnly && devices != null && !devices.isEmpty()) {
                  composer.startReplaceableGroup(1048071959);
                  String logoutTitle = StringResolver.resolve(R.string.logout_all_devices, composer);
                  // Cached in a static field on SessionIcons and built on first use, like the
                  // other icons.
                  ImageVector logoutIcon = SessionIcons.logoutIcon;
                  if (logoutIcon == null) {
                     ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Logout", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = VectorDefaults.defaultFillType;
                     SolidBrush brush = new SolidBrush(Colors.BLACK);
                     PathBuilder path = new PathBuilder((byte) 1);
                     path.moveTo(17.0F, 8.0F);
                     path.lineToRelative(-1.41F, 1.41F);
                     path.lineTo(17.17F, 11.0F);
                     path.horizontalLineTo(9.0F);
                     path.verticalLineToRelative(2.0F);
                     path.horizontalLineToRelative(8.17F);
                     path.lineToRelative(-1.58F, 1.58F);
                     path.lineTo(17.0F, 16.0F);
                     path.lineToRelative(4.0F, -4.0F);
                     path.lineTo(17.0F, 8.0F);
                     path.close();
                     path.moveTo(5.0F, 5.0F);
                     path.horizontalLineToRelative(7.0F);
                     path.verticalLineTo(3.0F);
                     path.horizontalLineTo(5.0F);
                     path.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                     path.verticalLineToRelative(14.0F);
                     path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                     path.horizontalLineToRelative(7.0F);
                     path.verticalLineToRelative(-2.0F);
                     path.horizontalLineTo(5.0F);
                     path.verticalLineTo(5.0F);
                     path.close();
                     ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                     logoutIcon = builder.build();
                     SessionIcons.logoutIcon = logoutIcon;
                  }
                  CompositionLocal localTheme = ThemeProviderKt.localTheme;
                  long contentColor = ((Theme) composer.consume(localTheme)).error;
                  long iconColor = ((Theme) composer.consume(localTheme)).error;
                  // Created only when the slot is empty, capturing just the state holder. Later
                  // passes keep the first instance even if a different state holder is supplied.
                  Object onLogoutAll = composer.rememberedValue();
                  if (onLogoutAll == empty) {
                     StateWriteAction callback = new StateWriteAction((byte) 1);
                     onLogoutAll = callback;
                     callback.state = serverState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onLogoutAll);
                  }
                  AnimationSpecs.actionRow(logoutTitle, null, logoutIcon, contentColor, iconColor, false, (Action) onLogoutAll, null, composer, 1572864, 162);
                  composer.end(false);
               } else {
                  composer.startReplaceableGroup(1048455398);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default -> {
            // Reached for index 3 from the AdminUser constructor and for any index outside 0 to 2.
            // The flag means read-only here.
            boolean readOnly = this.flag;
            AdminUser adminUser = (AdminUser) this.primary;
            ActionCallback onSendServerNotice = (ActionCallback) this.secondary;
            String userId = (String) this.text;
            ObservableState uiState = this.stateHolder;
            Composer composer = (Composer) composerArg;
            int flags = (Integer) flagsArg;
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // Reset password is offered in both modes, including read-only.
               String resetTitle = StringResolver.resolve(R.string.reset_password, composer);
               String resetSubtitle = StringResolver.resolve(R.string.reset_password_subtitle, composer);
               ImageVector resetIcon = DateUtils.resetIcon();
               // The reset callback (StatusCallback tag 25) holds only the state holder, so it is
               // built once when its slot is empty and never rebuilt.
               Object onReset = composer.rememberedValue();
               if (onReset == empty) {
                  StatusCallback callback = new StatusCallback((byte) 25);
                  onReset = callback;
                  callback.state = uiState;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(onReset);
               }
               AnimationSpecs.actionRow(resetTitle, resetSubtitle, resetIcon, 0L, 0L, false, (Action) onReset, null, composer, 1572864, 184);

               // The admin, shadow-ban, suspend and lock switches render only when not read-only.
               // Each shows the matching AdminUser flag, and all four sit in one group.
               if (!readOnly) {
                  composer.startReplaceableGroup(-525538322);
                  String adminTitle = StringResolver.resolve(R.string.server_admin, composer);
                  String adminSubtitle = StringResolver.resolve(R.string.server_admin_subtitle, composer);
                  boolean admin = adminUser.admin;
                  ImageVector adminIcon = KeyUtils.adminIcon();
                  Object onAdmin = composer.rememberedValue();
                  if (onAdmin == empty) {
                     // Each switch gets its own StateBinding tag (20 to 23) with the same state
                     // holder. None captures adminUser, so each is built once per slot and the
                     // switch value comes from the row arguments.
                     StateBinding binding = new StateBinding((byte) 20);
                     onAdmin = binding;
                     binding.state = uiState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onAdmin);
                  }
                  AnimationSpecs.switchRow(adminTitle, adminSubtitle, admin, adminIcon, (BooleanCallback) onAdmin, composer, 24576, 0);

                  String shadowBanTitle = StringResolver.resolve(R.string.shadow_ban, composer);
                  String shadowBanSubtitle = StringResolver.resolve(R.string.shadow_ban_subtitle, composer);
                  boolean shadowBanned = adminUser.shadowBanned;
                  ImageVector visibilityOffIcon = ResultUtils.visibilityOffIcon();
                  Object onShadowBan = composer.rememberedValue();
                  if (onShadowBan == empty) {
                     StateBinding binding = new StateBinding((byte) 21);
                     onShadowBan = binding;
                     binding.state = uiState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onShadowBan);
                  }
                  AnimationSpecs.switchRow(
                     shadowBanTitle, shadowBanSubtitle, shadowBanned, visibilityOffIcon, (BooleanCallback) onShadowBan, composer, 24576, 0
                  );

                  String suspendTitle = StringResolver.resolve(R.string.suspend, composer);
                  String suspendSubtitle = StringResolver.resolve(R.string.suspend_subtitle, composer);
                  boolean suspended = adminUser.suspended;
                  // The pause icon is cached in a static field on ChangedFlags and built from its
                  // path on first use.
                  ImageVector pauseIcon = ChangedFlags.pauseIcon;
                  if (pauseIcon == null) {
                     ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.PauseCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = VectorDefaults.defaultFillType;
                     SolidBrush brush = new SolidBrush(Colors.BLACK);
                     PathBuilder path = new PathBuilder((byte) 1);
                     path.moveTo(9.0F, 16.0F);
                     path.horizontalLineToRelative(2.0F);
                     path.verticalLineTo(8.0F);
                     path.horizontalLineTo(9.0F);
                     path.verticalLineTo(16.0F);
                     path.close();
                     path.moveTo(12.0F, 2.0F);
                     path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                     path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                     path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                     path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                     path.close();
                     path.moveTo(12.0F, 20.0F);
                     path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                     path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
                     path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
                     path.reflectiveCurveTo(16.41F, 20.0F, 12.0F, 20.0F);
                     path.close();
                     path.moveTo(13.0F, 16.0F);
                     path.horizontalLineToRelative(2.0F);
                     path.verticalLineTo(8.0F);
                     path.horizontalLineToRelative(-2.0F);
                     path.verticalLineTo(16.0F);
                     path.close();
                     ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                     pauseIcon = builder.build();
                     ChangedFlags.pauseIcon = pauseIcon;
                  }
                  Object onSuspend = composer.rememberedValue();
                  if (onSuspend == empty) {
                     StateBinding binding = new StateBinding((byte) 22);
                     onSuspend = binding;
                     binding.state = uiState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onSuspend);
                  }
                  AnimationSpecs.switchRow(suspendTitle, suspendSubtitle, suspended, pauseIcon, (BooleanCallback) onSuspend, composer, 24576, 0);

                  String lockTitle = StringResolver.resolve(R.string.lock_account, composer);
                  String lockSubtitle = StringResolver.resolve(R.string.lock_account_subtitle, composer);
                  boolean locked = adminUser.locked;
                  ImageVector lockIcon;
                  // The icon follows the locked flag: the closed lock from ChangedFlags when
                  // locked, otherwise the open-lock vector, built on first use and cached in
                  // LockIcons.
                  if (locked) {
                     lockIcon = ChangedFlags.lockIcon();
                  } else {
                     lockIcon = LockIcons.lockOpen;
                     if (lockIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.LockOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(Colors.BLACK);
                        PathBuilder path = new PathBuilder((byte) 1);
                        path.moveTo(18.0F, 8.0F);
                        path.horizontalLineToRelative(-1.0F);
                        path.lineTo(17.0F, 6.0F);
                        path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                        path.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.curveToRelative(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
                        path.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineTo(6.0F, 8.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(10.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(20.0F, 10.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(18.0F, 20.0F);
                        path.lineTo(6.0F, 20.0F);
                        path.lineTo(6.0F, 10.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.verticalLineToRelative(10.0F);
                        path.close();
                        path.moveTo(12.0F, 17.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                        lockIcon = builder.build();
                        LockIcons.lockOpen = lockIcon;
                     }
                  }
                  Object onLock = composer.rememberedValue();
                  if (onLock == empty) {
                     StateBinding binding = new StateBinding((byte) 23);
                     onLock = binding;
                     binding.state = uiState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onLock);
                  }
                  // The group opened for the moderation switches closes after the lock row. The
                  // else branch gives read-only mode an empty group under its own key.
                  AnimationSpecs.switchRow(lockTitle, lockSubtitle, locked, lockIcon, (BooleanCallback) onLock, composer, 24576, 0);
                  composer.end(false);
               } else {
                  composer.startReplaceableGroup(-524628255);
                  composer.end(false);
               }

               String noticeTitle = StringResolver.resolve(R.string.send_notice, composer);
               String noticeSubtitle = StringResolver.resolve(R.string.send_notice_subtitle, composer);
               ImageVector noticeIcon = ActionIcons.noticeIcon();
               // Send-notice shows in both modes. Its callback pairs onSendServerNotice with
               // userId and is rebuilt when either changes.
               boolean noticeDirty = composer.changedInstance(onSendServerNotice) | composer.changed(userId);
               Object onNotice = composer.rememberedValue();
               if (noticeDirty || onNotice == empty) {
                  ActionTextCallback callback = new ActionTextCallback((byte) 3);
                  onNotice = callback;
                  callback.callback = onSendServerNotice;
                  callback.text = userId;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(onNotice);
               }
               AnimationSpecs.actionRow(noticeTitle, noticeSubtitle, noticeIcon, 0L, 0L, true, (Action) onNotice, null, composer, 196608, 152);

               String quarantineTitle = StringResolver.resolve(R.string.quarantine_user_media, composer);
               String quarantineSubtitle = StringResolver.resolve(R.string.quarantine_user_media_subtitle, composer);
               ImageVector quarantineIcon = MediaIcons.quarantineIcon();
               // The quarantine callback (StatusCallback tag 26) holds only the state holder and
               // is shown even when read-only, unlike redact below.
               Object onQuarantine = composer.rememberedValue();
               if (onQuarantine == empty) {
                  StatusCallback callback = new StatusCallback((byte) 26);
                  onQuarantine = callback;
                  callback.state = uiState;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(onQuarantine);
               }
               AnimationSpecs.actionRow(
                  quarantineTitle, quarantineSubtitle, quarantineIcon, 0L, 0L, false, (Action) onQuarantine, null, composer, 1572864, 184
               );

               // Redact is hidden when read-only and, like remove server and logout-all, drawn in
               // the theme error color.
               if (!readOnly) {
                  composer.startReplaceableGroup(-524127605);
                  String redactTitle = StringResolver.resolve(R.string.redact_user, composer);
                  String redactSubtitle = StringResolver.resolve(R.string.redact_user_subtitle, composer);
                  // Cached in a static field on RoomUiUtils and built from its multi-part path
                  // only when that field is still null.
                  ImageVector cleaningIcon = RoomUiUtils.cleaningServicesIcon;
                  if (cleaningIcon == null) {
                     ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.CleaningServices", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                           96);
                     int fillType = VectorDefaults.defaultFillType;
                     SolidBrush brush = new SolidBrush(Colors.BLACK);
                     PathBuilder path = new PathBuilder((byte) 1);
                     path.moveTo(16.0F, 11.0F);
                     path.horizontalLineToRelative(-1.0F);
                     path.verticalLineTo(3.0F);
                     path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                     path.horizontalLineToRelative(-2.0F);
                     path.curveTo(9.9F, 1.0F, 9.0F, 1.9F, 9.0F, 3.0F);
                     path.verticalLineToRelative(8.0F);
                     path.horizontalLineTo(8.0F);
                     path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                     path.verticalLineToRelative(7.0F);
                     path.horizontalLineToRelative(18.0F);
                     path.verticalLineToRelative(-7.0F);
                     path.curveTo(21.0F, 13.24F, 18.76F, 11.0F, 16.0F, 11.0F);
                     path.close();
                     path.moveTo(11.0F, 3.0F);
                     path.horizontalLineToRelative(2.0F);
                     path.verticalLineToRelative(8.0F);
                     path.horizontalLineToRelative(-2.0F);
                     path.verticalLineTo(3.0F);
                     path.close();
                     path.moveTo(19.0F, 21.0F);
                     path.horizontalLineToRelative(-2.0F);
                     path.verticalLineToRelative(-3.0F);
                     path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                     path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                     path.verticalLineToRelative(3.0F);
                     path.horizontalLineToRelative(-2.0F);
                     path.verticalLineToRelative(-3.0F);
                     path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                     path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                     path.verticalLineToRelative(3.0F);
                     path.horizontalLineTo(9.0F);
                     path.verticalLineToRelative(-3.0F);
                     path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                     path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                     path.verticalLineToRelative(3.0F);
                     path.horizontalLineTo(5.0F);
                     path.verticalLineToRelative(-5.0F);
                     path.curveToRelative(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
                     path.horizontalLineToRelative(8.0F);
                     path.curveToRelative(1.65F, 0.0F, 3.0F, 1.35F, 3.0F, 3.0F);
                     path.verticalLineTo(21.0F);
                     path.close();
                     ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                     cleaningIcon = builder.build();
                     RoomUiUtils.cleaningServicesIcon = cleaningIcon;
                  }
                  CompositionLocal localTheme = ThemeProviderKt.localTheme;
                  long contentColor = ((Theme) composer.consume(localTheme)).error;
                  long iconColor = ((Theme) composer.consume(localTheme)).error;
                  // The redact callback (StatusCallback tag 27) is built once per slot with only
                  // the state holder, like reset and quarantine.
                  Object onRedact = composer.rememberedValue();
                  if (onRedact == empty) {
                     StatusCallback callback = new StatusCallback((byte) 27);
                     onRedact = callback;
                     callback.state = uiState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(onRedact);
                  }
                  AnimationSpecs.actionRow(
                     redactTitle, redactSubtitle, cleaningIcon, contentColor, iconColor, false, (Action) onRedact, null, composer, 1572864, 160
                  );
                  composer.end(false);
               } else {
                  composer.startReplaceableGroup(-523675935);
                  composer.end(false);
               }
            } else {
               // When shouldExecute returns false, no rows are emitted and nothing is read from
               // adminUser.
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }

   /**
    * Sets only $caseIndex, leaving every other field null or false. For index 0 or 1, the public
    * fields must be filled before renderContent runs, or the casts and reads in that branch fail.
    */
   public AdminPanelContent(byte caseIndex) {
      this.$caseIndex = caseIndex;
   }

   /**
    * Sets up the admin user section with index 3, which falls to the default branch. The flag is
    * the read-only switch there, and the String is the user id passed to the notice action.
    */
   public AdminPanelContent(boolean flag, AdminUser adminUser, ActionCallback actionCallback, String str, ObservableState observableState) {
      this.$caseIndex = (byte) 3;
      this.flag = flag;
      this.primary = adminUser;
      this.secondary = actionCallback;
      this.text = str;
      this.stateHolder = observableState;
   }
}
