/*
 * Runs one of twenty-five bodies for each call to f, picked by the byte kind fixed at
 * construction, and feeds that body the three public capture fields that the creator fills in
 * afterwards. Most bodies take arg1 as an lo0 composer and arg2 as an Integer. The low two bits of
 * that Integer decide whether the body emits content or only calls composer.U(). Cases 10 and 16
 * instead take arg1 as a Float and act on captured state. Several bodies keep objects across
 * calls: they compare composer.O() with my.a, or ask the composer whether a captured input
 * changed, and only then build a new object and pass it to composer.i0.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.AdminRoom;
import com.raldevex.synapsectrl.data.admin.AdminUser;
import com.raldevex.synapsectrl.data.admin.DeleteStatus;
import com.raldevex.synapsectrl.data.admin.PurgeStatus;
import com.raldevex.synapsectrl.data.admin.RedactStatus;

import java.lang.invoke.VarHandle;

// Several composable lambda bodies in one class; the kind picks the body that runs.
public final class ComposeLambdaBody implements tn0 {
   /**
    * The three capture fields start as null and are set from outside after construction. Each case
    * casts them to its own types, so a kind paired with the wrong captures fails with
    * ClassCastException inside f. The slot order also differs by case: case 0 reads its content
    * from firstCapture, while case 8 reads its label from thirdCapture.
    */
   public Object firstCapture;
   public Object secondCapture;
   public Object thirdCapture;
   /**
    * Read once per call in f. Values 0 to 23 select a numbered case, and every other byte,
    * negative ones included, falls to the default body.
    */
   public final byte kind;

   public ComposeLambdaBody(byte kind) {
      this.kind = kind;
   }

   /**
    * In the delegating cases arg2 is never read, and a constant built by zj0.R is passed in its
    * place.
    */
   @Override
   public final Object f(Object arg1, Object arg2) {
      byte kind = this.kind;
      // Read once before the switch so every case shares them: baseModifier is the starting
      // modifier, empty is the marker compared with what composer.O() returns, and unit is the
      // usual return value.
      ge1 baseModifier = ge1.a;
      ly empty = my.a;
      Object unit = s03.a;
      switch (kind) {
         case 0:
            {
               // Cases 0, 3, 4, 5, 7, 8, 9, 12, 14, 17, 18, 21 and 23 only forward their captures
               // and the composer to one call. Their last argument is a fixed zj0.R value, for
               // example 385 here and 3073 in case 3, never anything taken from arg2.
               en0 onClick = (en0) secondCapture;
               q90 style = (q90) thirdCapture;
               tw content = (tw) firstCapture;
               lo0 composer = (lo0) arg1;
               py0.c(onClick, style, content, composer, zj0.R(385));
               return unit;
            }
         case 1:
            {
               je1 modifier = (je1) secondCapture;
               yg1 state = (yg1) thirdCapture;
               tw content = (tw) firstCapture;
               lo0 composer = (lo0) arg1;
               int changed = (Integer) arg2;
               // Skip check on changed. With changed = 2, (changed & 3) != 2 is false and changed
               // & 1 is 0. With changed = 3, both give true and 1. When
               // com.raldevex.synapsectrl.R is false for these values, only composer.U() runs.
               if (composer.R(changed & 1, (changed & 3) != 2)) {
                  Object remembered = composer.O();
                  // The StateSetter is built only when composer.O() yields my.a, and no input is
                  // compared. The setter built on the first pass therefore keeps the state
                  // captured then, even if thirdCapture later holds another.
                  if (remembered == empty) {
                     StateSetter setter = new StateSetter((byte) 0);
                     remembered = setter;
                     setter.state = (ObservableState) state;
                     // Orders the store into setter.firstCapture before the stores that follow,
                     // including those made while handing the setter to composer.i0.
                     VarHandle.storeStoreFence();
                     composer.i0(remembered);
                  }
                  // The remembered setter is passed with modifier to qy0.p0, and the result is
                  // what z1.J receives below.
                  je1 chained = qy0.p0(modifier, (pn0) remembered);
                  // Cases 1, 6 and 19 share one fixed sequence. First they take the policy, the
                  // hash of composer.T, composer.l() and z1.J. Then come composer.c0, the
                  // composer.S branch, and the kl0.B writes for dr0.A, dr0.z and dr0.B, with kl0.A
                  // between the hash write and the dr0.y write. Keep the three copies in step when
                  // changing one.
                  gc1 measurePolicy = kn.c(dr0.g, true);
                  // Long.hashCode folds the 64-bit value as (int)(T ^ (T >>> 32)). For example, T
                  // = 0x100000002 gives 2 ^ 1 = 3.
                  int hashCode = Long.hashCode(composer.T);
                  kv1 locals = composer.l();
                  je1 materialized = z1.J(composer, chained);
                  composer.c0();
                  // Exactly one of composer.k() and composer.l0() runs, chosen by composer.S. The
                  // kl0.B writes that follow run on both paths.
                  if (composer.S) {
                     composer.k();
                  } else {
                     composer.l0();
                  }
                  kl0.B(dr0.A, composer, measurePolicy);
                  kl0.B(dr0.z, composer, locals);
                  Integer integer = hashCode;
                  kl0.B(dr0.B, composer, integer);
                  kl0.A(composer);
                  kl0.B(dr0.y, composer, materialized);
                  zy1.q(0, content, composer, true);
               } else {
                  composer.U();
               }
               return unit;
            }
         case 2:
            {
               // When the lock is enabled and bg.f() is false, this body only shows gh.g and
               // returns early, skipping both the pin holder path and the mode switch below. When
               // the lock is disabled, bg.f() is never consulted.
               AppLockManager lockManager = (AppLockManager) secondCapture;
               PinHolder pinHolder = (PinHolder) thirdCapture;
               AppConfig config = (AppConfig) firstCapture;
               lo0 composer = (lo0) arg1;
               int changed = (Integer) arg2;
               // Used as the format argument of lock_enable_intro and lock_change_intro, so both
               // texts receive 6. lock_turn_off_intro is loaded without arguments.
               Integer pinLength = 6;
               if (composer.R(changed & 1, (changed & 3) != 2)) {
                  if (lockManager.isEnabled()) {
                     bg lockState = bg.a;
                     if (!bg.f()) {
                        // In this body, every composer.Z call is matched by a composer.p(false) on
                        // the same path before leaving, this early exit included. A new branch
                        // must keep that pairing.
                        composer.Z(1205452214);
                        gh.g(0, composer);
                        composer.p(false);
                        return unit;
                     }
                  }
                  // A non-null pinHolder takes priority over the mode in bg.d. Its o callback of
                  // kind 9 is rebuilt when composer.h reports the holder changed or the slot reads
                  // as my.a, and is then passed to gh.b.
                  if (pinHolder != null) {
                     composer.Z(1205453637);
                     boolean holderChanged = composer.h(pinHolder);
                     Object remembered = composer.O();
                     if (holderChanged || remembered == empty) {
                        o callback = new o((byte) 9);
                        remembered = callback;
                        callback.f = pinHolder;
                        VarHandle.storeStoreFence();
                        composer.i0(remembered);
                     }
                     gh.b((pn0) remembered, composer, 0);
                     composer.p(false);
                  } else {
                     composer.Z(-1285523689);
                     bg lockState = bg.a;
                     // A null mode maps to index -1 and leads only to the empty Z/p pair.
                     // Otherwise the ordinal goes through ch.$SwitchMap$unnamed$cw1: index 1 shows
                     // the lock_choose_pin prompt, 2 shows lock_change_pin, and 3 shows
                     // lock_turn_off.
                     cw1 value = (cw1) bg.d.getValue();
                     int index;
                     if (value == null) {
                        index = -1;
                     } else {
                        index = ch.$SwitchMap$unnamed$cw1[value.ordinal()];
                     }
                     if (index != -1) {
                        if (index != 1) {
                           if (index != 2) {
                              if (index != 3) {
                                 composer.Z(1205457483);
                                 composer.p(false);
                                 c.u();
                                 return null;
                              }
                              // Unlike the other two prompts, this one passes true as both the
                              // third and the sixth argument of gh.k and uses the trailing values
                              // 1772928 and 0. Its submit callback is an hf of kind 2 built from
                              // config, rebuilt when composer.h reports config changed.
                              composer.Z(-1284613746);
                              String title = am0.L(R.string.lock_turn_off, composer);
                              String intro = am0.L(R.string.lock_turn_off_intro, composer);
                              boolean configChanged = composer.h(config);
                              Object remembered = composer.O();
                              if (configChanged || remembered == empty) {
                                 remembered = new hf(config, null, (byte) 2);
                                 composer.i0(remembered);
                              }
                              tn0 onPin = (tn0) remembered;
                              // Each cancel handler is remembered with no input check, since b2
                              // takes only its kind byte. Indexes 1, 2 and 3 use kinds 17, 18 and
                              // 19 respectively.
                              Object rememberedCancel = composer.O();
                              if (rememberedCancel == empty) {
                                 rememberedCancel = new b2((byte) 19);
                                 composer.i0(rememberedCancel);
                              }
                              gh.k(title, intro, true, onPin, (en0) rememberedCancel, true, composer, 1772928, 0);
                              composer.p(false);
                           } else {
                              // Here the submit callback captures lockManager rather than config,
                              // so it is rebuilt when composer.h reports lockManager changed. It
                              // is a g of kind 5, and the intro text gets the 6.
                              composer.Z(1205471989);
                              String title = am0.L(R.string.lock_change_pin, composer);
                              String intro = am0.M(R.string.lock_change_intro, new Object[]{pinLength}, composer);
                              boolean managerChanged = composer.h(lockManager);
                              Object remembered = composer.O();
                              if (managerChanged || remembered == empty) {
                                 remembered = new g(lockManager, null, (byte) 5);
                                 composer.i0(remembered);
                              }
                              tn0 onPin = (tn0) remembered;
                              Object rememberedCancel = composer.O();
                              if (rememberedCancel == empty) {
                                 rememberedCancel = new b2((byte) 18);
                                 composer.i0(rememberedCancel);
                              }
                              gh.k(title, intro, true, onPin, (en0) rememberedCancel, false, composer, 200064, 64);
                              composer.p(false);
                           }
                        } else {
                           // Passes false as the third argument of gh.k, where the other two
                           // prompts pass true. Its g callback of kind 4 is built from config.
                           composer.Z(1205458350);
                           String title = am0.L(R.string.lock_choose_pin, composer);
                           String intro = am0.M(R.string.lock_enable_intro, new Object[]{pinLength}, composer);
                           boolean configChanged = composer.h(config);
                           Object remembered = composer.O();
                           if (configChanged || remembered == empty) {
                              remembered = new g(config, null, (byte) 4);
                              composer.i0(remembered);
                           }
                           tn0 onPin = (tn0) remembered;
                           Object rememberedCancel = composer.O();
                           if (rememberedCancel == empty) {
                              rememberedCancel = new b2((byte) 17);
                              composer.i0(rememberedCancel);
                           }
                           gh.k(title, intro, false, onPin, (en0) rememberedCancel, false, composer, 200064, 64);
                           composer.p(false);
                        }
                     } else {
                        composer.Z(1205499819);
                        composer.p(false);
                     }
                     // Pairs with composer.Z(-1285523689). It runs after each inner branch has
                     // made its own matching composer.p(false).
                     composer.p(false);
                  }
               } else {
                  composer.U();
               }
               return unit;
            }
         case 3:
            {
               je1 modifier = (je1) secondCapture;
               bm style = (bm) thirdCapture;
               tw content = (tw) firstCapture;
               lo0 composer = (lo0) arg1;
               c93.b(modifier, style, content, composer, zj0.R(3073));
               return unit;
            }
         case 4:
            {
               c7 state = (c7) secondCapture;
               sy1 style = (sy1) thirdCapture;
               tw content = (tw) firstCapture;
               lo0 composer = (lo0) arg1;
               gz.a(state, style, content, composer, zj0.R(1));
               return unit;
            }
         case 5:
            {
               je1 modifier = (je1) secondCapture;
               hu2 style = (hu2) thirdCapture;
               tw content = (tw) firstCapture;
               lo0 composer = (lo0) arg1;
               qy0.I(modifier, style, content, composer, zj0.R(385));
               return unit;
            }
         case 6:
            {
               bs1 padding = (bs1) secondCapture;
               ci arrangement = (ci) thirdCapture;
               tw content = (tw) firstCapture;
               lo0 composer = (lo0) arg1;
               int changed = (Integer) arg2;
               if (composer.R(changed & 1, (changed & 3) != 2)) {
                  // Padding goes on first through u22.I. The padded modifier also passes through
                  // u22.L with 16 and 0 only when two tests hold: db0.b of the Ltr side of padding
                  // against 8 is negative, and db0.b of padding.b against 0 is positive. Otherwise
                  // padded is used unchanged.
                  je1 padded = u22.I(baseModifier, padding);
                  je1 rowModifier = db0.b(padding.a(m31.Ltr), 8.0F) < 0 && db0.b(padding.b, 0.0F) > 0 ? u22.L(padded, 16.0F, 0.0F, 2)
                        : padded;
                  av measurePolicy = yu.a(arrangement, dr0.s, composer, 0);
                  int hashCode = Long.hashCode(composer.T);
                  kv1 locals = composer.l();
                  je1 materialized = z1.J(composer, rowModifier);
                  composer.c0();
                  if (composer.S) {
                     composer.k();
                  } else {
                     composer.l0();
                  }
                  kl0.B(dr0.A, composer, measurePolicy);
                  kl0.B(dr0.z, composer, locals);
                  Integer integer = hashCode;
                  kl0.B(dr0.B, composer, integer);
                  kl0.A(composer);
                  kl0.B(dr0.y, composer, materialized);
                  // Content gets bv.a and 6. This body then makes a composer.p(true) call, which
                  // case 1 does not make after zy1.q.
                  content.c(bv.a, composer, 6);
                  composer.p(true);
               } else {
                  composer.U();
               }
               return unit;
            }
         case 7:
            {
               cm spec = (cm) secondCapture;
               je1 modifier = (je1) thirdCapture;
               ly content = (ly) firstCapture;
               lo0 composer = (lo0) arg1;
               zj0.d(spec, modifier, content, composer, zj0.R(25017));
               return unit;
            }
         case 8:
            {
               String label = (String) thirdCapture;
               en0 onClick = (en0) secondCapture;
               un0 content = (un0) firstCapture;
               lo0 composer = (lo0) arg1;
               m73.g(label, onClick, content, composer, zj0.R(49));
               return unit;
            }
         case 9:
            {
               qh1 state = (qh1) secondCapture;
               ca2 style = (ca2) thirdCapture;
               tw content = (tw) firstCapture;
               lo0 composer = (lo0) arg1;
               hm0.d(state, style, content, composer, zj0.R(385));
               return unit;
            }
         case 10:
            {
               c30 scope = (c30) secondCapture;
               kd2 offsetState = (kd2) thirdCapture;
               qh1 animationState = (qh1) firstCapture;
               // arg1 is unboxed as a Float, and arg2 is not read. The work goes to q60.t as a
               // SuspendAction over the offset and both states, with null for the two middle
               // arguments and 3 last.
               float offset = (Float) arg1;
               q60.t(scope, null, null, new SuspendAction(offset, offsetState, animationState, null), 3);
               return unit;
            }
         case 11:
            {
               en0 onClick = (en0) secondCapture;
               PurgeStatus status = (PurgeStatus) thirdCapture;
               yg1 state = (yg1) firstCapture;
               lo0 composer = (lo0) arg1;
               int changed = (Integer) arg2;
               if (composer.R(changed & 1, (changed & 3) != 2)) {
                  // The ScreenContentLambda is built anew on every pass rather than remembered:
                  // kind 5 here and kind 6 in case 15. The fence orders its two capture stores
                  // before u22.S wraps it under key -242027385.
                  ScreenContentLambda content = new ScreenContentLambda((byte) 5);
                  content.primary = status;
                  content.secondary = state;
                  VarHandle.storeStoreFence();
                  m40.k(onClick, null, false, u22.S(-242027385, content, composer), composer, 3072, 6);
               } else {
                  composer.U();
               }
               return unit;
            }
         case 12:
            {
               AdminRoom room = (AdminRoom) thirdCapture;
               en0 onDismiss = (en0) secondCapture;
               tn0 onConfirm = (tn0) firstCapture;
               lo0 composer = (lo0) arg1;
               b82.b(room, onDismiss, onConfirm, composer, zj0.R(49));
               return unit;
            }
         case 13:
            {
               Context context = (Context) secondCapture;
               RoomEvent event = (RoomEvent) thirdCapture;
               String text = (String) firstCapture;
               lo0 composer = (lo0) arg1;
               int changed = (Integer) arg2;
               if (composer.R(changed & 1, (changed & 3) != 2)) {
                  // The non-short-circuit | makes composer.h run for context and event, and
                  // composer.f run for text, on every pass, even after an earlier one has reported
                  // a change. With || the later calls would be skipped.
                  boolean inputsChanged = composer.h(context) | composer.h(event) | composer.f(text);
                  Object remembered = composer.O();
                  if (inputsChanged || remembered == empty) {
                     SwitchTask task = new SwitchTask((byte) 12);
                     remembered = task;
                     task.value1 = context;
                     task.value2 = event;
                     task.value3 = text;
                     VarHandle.storeStoreFence();
                     composer.i0(remembered);
                  }
                  // The remembered SwitchTask of kind 12 goes to m40.k with m73.z and the same
                  // 3072 and 6 used in cases 11 and 15.
                  m40.k((en0) remembered, null, false, m73.z, composer, 3072, 6);
               } else {
                  composer.U();
               }
               return unit;
            }
         case 14:
            {
               String title = (String) thirdCapture;
               en0 onClick = (en0) secondCapture;
               pn0 content = (pn0) firstCapture;
               lo0 composer = (lo0) arg1;
               z1.e(title, onClick, content, composer, zj0.R(49));
               return unit;
            }
         case 15:
            {
               en0 onClick = (en0) secondCapture;
               DeleteStatus status = (DeleteStatus) thirdCapture;
               yg1 state = (yg1) firstCapture;
               lo0 composer = (lo0) arg1;
               int changed = (Integer) arg2;
               if (composer.R(changed & 1, (changed & 3) != 2)) {
                  ScreenContentLambda content = new ScreenContentLambda((byte) 6);
                  content.primary = status;
                  content.secondary = state;
                  VarHandle.storeStoreFence();
                  m40.k(onClick, null, false, u22.S(-1793824167, content, composer), composer, 3072, 6);
               } else {
                  composer.U();
               }
               return unit;
            }
         case 16:
            {
               b42 offsetRef = (b42) secondCapture;
               yc2 logic = (yc2) thirdCapture;
               wc2 holder = (wc2) firstCapture;
               float target = (Float) arg1;
               // The gap between target and offsetRef.e is turned into a long through logic.e and
               // then logic.i. It is handed to holder.a's d along with that object's k and 1. The
               // returned value comes back to a float through logic.h and logic.e.
               long delta = logic.i(logic.e(target - offsetRef.e));
               yc2 holderLogic = holder.a;
               float consumed = logic.e(logic.h(holderLogic.d(holderLogic.k, delta, 1)));
               // offsetRef.e grows by the amount converted back from holderLogic.d, not by the
               // requested gap. So with offsetRef.e = 10 and target = 25, it reaches 25 only if
               // that amount converts back to 15.
               offsetRef.e += consumed;
               return unit;
            }
         case 17:
            {
               String label = (String) thirdCapture;
               en0 onClick = (en0) secondCapture;
               en0 onDismiss = (en0) firstCapture;
               lo0 composer = (lo0) arg1;
               pm0.g(label, onClick, onDismiss, composer, zj0.R(433));
               return unit;
            }
         case 18:
            {
               fk2 state = (fk2) secondCapture;
               je1 modifier = (je1) thirdCapture;
               tw content = (tw) firstCapture;
               lo0 composer = (lo0) arg1;
               rj0.f(state, modifier, content, composer, zj0.R(1));
               return unit;
            }
         case 19:
            {
               RedactStatus status = (RedactStatus) secondCapture;
               String redactionId = (String) thirdCapture;
               rm2 checkFailed = (yg1) firstCapture;
               lo0 composer = (lo0) arg1;
               int changed = (Integer) arg2;
               if (composer.R(changed & 1, (changed & 3) != 2)) {
                  // The outer column gets its policy from yu.a with di.d(8.0F) and dr0.s. It then
                  // follows the same node sequence as case 1, keeping the four dr0 keys in locals
                  // for reuse by the inner row.
                  av measurePolicy = yu.a(di.d(8.0F), dr0.s, composer, 6);
                  int hashCode = Long.hashCode(composer.T);
                  kv1 locals = composer.l();
                  je1 materialized = z1.J(composer, baseModifier);
                  composer.c0();
                  if (composer.S) {
                     composer.k();
                  } else {
                     composer.l0();
                  }
                  ey setMeasurePolicy = dr0.A;
                  kl0.B(setMeasurePolicy, composer, measurePolicy);
                  ey setLocals = dr0.z;
                  kl0.B(setLocals, composer, locals);
                  Integer integer = hashCode;
                  ey setHash = dr0.B;
                  kl0.B(setHash, composer, integer);
                  kl0.A(composer);
                  ey setModifier = dr0.y;
                  kl0.B(setModifier, composer, materialized);
                  // A finished status leaves only an empty Z/p pair in place of the progress row.
                  // A null status still shows the row, with null passed to qy0.O where
                  // status.status would go.
                  if (status != null && status.isFinished()) {
                     composer.Z(-534337903);
                     composer.p(false);
                  } else {
                     composer.Z(-534724225);
                     am verticalAlignment = dr0.q;
                     m92 rowPolicy = l92.a(di.a, verticalAlignment, composer, 48);
                     int rowHash = Long.hashCode(composer.T);
                     kv1 rowLocals = composer.l();
                     je1 rowModifier = z1.J(composer, baseModifier);
                     composer.c0();
                     if (composer.S) {
                        composer.k();
                     } else {
                        composer.l0();
                     }
                     kl0.B(setMeasurePolicy, composer, rowPolicy);
                     kl0.B(setLocals, composer, rowLocals);
                     // The row's hash is handled by zy1.s with setHash and the composer. This
                     // replaces the Integer, kl0.B and kl0.A steps used for the outer column.
                     zy1.s(rowHash, composer, setHash, composer);
                     kl0.B(setModifier, composer, rowModifier);
                     n02.a(lj2.f(baseModifier, 20.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
                     hm0.k(composer, lj2.j(12.0F));
                     // When qy0.O of status.status and "active" is true, the label is
                     // redact_status_active. Otherwise it is redact_status_scheduled.
                     zu2.b(am0.L(qy0.O(status != null ? status.status : null, "active") ? R.string.redact_status_active
                           : R.string.redact_status_scheduled, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                           false, 0, 0, null, composer, 0, 0, 262142);
                     composer.p(true);
                     composer.p(false);
                  }
                  // Both sides of this check, and of the error check below, call composer.Z. A
                  // single composer.p(false) after each check therefore covers either side.
                  if ((Boolean) checkFailed.getValue()) {
                     composer.Z(-432877429);
                     String failedText = am0.L(R.string.delete_status_check_failed, composer);
                     int themeKey = y30.b;
                     zu2.b(failedText, null, y30.b(composer).n, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                           ((zy2) composer.j(bz2.a)).l, composer, 0, 0, 131066);
                  } else {
                     composer.Z(-534181167);
                  }
                  composer.p(false);
                  String error;
                  if (status != null) {
                     error = status.error;
                  } else {
                     error = null;
                  }
                  if (error == null) {
                     composer.Z(-534152617);
                  } else {
                     composer.Z(-534152616);
                     zu2.b(error, null, ((pu) composer.j(ru.a)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                           0, 0, 262138);
                  }
                  composer.p(false);
                  if (qy0.O(status != null ? status.status : null, "complete")) {
                     composer.Z(-534035777);
                     // With no failed redactions, the summary is redact_status_all_done in color
                     // i. With, say, 3 failures, it is the plural redact_status_some_failed with
                     // count 3. Its second argument is xn2.x0 applied to the value du.p0 picks
                     // from failedRedactions.values() and 200, or to the empty string when that
                     // value is null, and it is shown in color n.
                     int failedCount = status.failedRedactions.size();
                     String summary;
                     if (failedCount == 0) {
                        summary = zy1.h(composer, -432865408, R.string.redact_status_all_done, composer, false);
                     } else {
                        composer.Z(-432862857);
                        Integer count = failedCount;
                        String firstFailure = (String) du.p0((Iterable) status.failedRedactions.values());
                        summary = am0.H(R.plurals.redact_status_some_failed, failedCount,
                              new Object[]{count, xn2.x0(firstFailure == null ? "" : firstFailure, 200)}, composer);
                        composer.p(false);
                     }
                     qv2 summaryStyle = ((zy2) composer.j(bz2.a)).l;
                     long color;
                     // Repeats the failedCount == 0 test, so the summary text and its color are
                     // always picked by the same condition.
                     if (failedCount == 0) {
                        composer.Z(-432854538);
                        int themeKey = y30.b;
                        color = y30.b(composer).i;
                     } else {
                        composer.Z(-432853963);
                        int themeKey = y30.b;
                        color = y30.b(composer).n;
                     }
                     composer.p(false);
                     zu2.b(summary, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066);
                     composer.p(false);
                  } else {
                     composer.Z(-533526447);
                     composer.p(false);
                  }
                  // The redaction id line is shown on every non-skipped pass whatever the status,
                  // in color i with style p40.b. It is followed by the composer.p(true) that pairs
                  // with the column.
                  String idText = am0.M(R.string.redact_status_id, new Object[]{redactionId}, composer);
                  qv2 idStyle = p40.b;
                  int themeKey = y30.b;
                  zu2.b(idText, null, y30.b(composer).i, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, idStyle, composer, 0, 0, 131066);
                  composer.p(true);
               } else {
                  composer.U();
               }
               return unit;
            }
         case 20:
            {
               tn0 onSubmit = (tn0) secondCapture;
               rm2 textState = (yg1) thirdCapture;
               yg1 extraState = (yg1) firstCapture;
               lo0 composer = (lo0) arg1;
               int changed = (Integer) arg2;
               if (composer.R(changed & 1, (changed & 3) != 2)) {
                  boolean submitChanged = composer.f(onSubmit);
                  Object remembered = composer.O();
                  if (submitChanged || remembered == empty) {
                     SwitchTask task = new SwitchTask((byte) 16);
                     remembered = task;
                     task.value1 = onSubmit;
                     task.value2 = textState;
                     task.value3 = extraState;
                     VarHandle.storeStoreFence();
                     composer.i0(remembered);
                  }
                  // Enabled only when textState holds at least 8 characters: "abcdefg" (7) leaves
                  // it disabled, and "abcdefgh" (8) enables it. The SwitchTask of kind 16 is
                  // rebuilt only when composer.f reports onSubmit changed, not when either state
                  // object changes.
                  m40.k((en0) remembered, null, ((String) textState.getValue()).length() >= 8, m73.C, composer, 3072, 2);
               } else {
                  composer.U();
               }
               return unit;
            }
         case 21:
            {
               String title = (String) thirdCapture;
               en0 onDismiss = (en0) secondCapture;
               tn0 onConfirm = (tn0) firstCapture;
               lo0 composer = (lo0) arg1;
               zb1.z(title, onDismiss, onConfirm, composer, zj0.R(49));
               return unit;
            }
         case 22:
            {
               tn0 onConfirm = (tn0) secondCapture;
               Long firstValue = (Long) thirdCapture;
               Long secondValue = (Long) firstCapture;
               lo0 composer = (lo0) arg1;
               int changed = (Integer) arg2;
               if (composer.R(changed & 1, (changed & 3) != 2)) {
                  boolean inputsChanged = composer.f(onConfirm) | composer.f(firstValue) | composer.f(secondValue);
                  Object remembered = composer.O();
                  if (inputsChanged || remembered == empty) {
                     SwitchTask task = new SwitchTask((byte) 15);
                     remembered = task;
                     task.value1 = onConfirm;
                     task.value2 = firstValue;
                     task.value3 = secondValue;
                     VarHandle.storeStoreFence();
                     composer.i0(remembered);
                  }
                  // Enabled only when both Longs are non-null; for example, firstValue 5 with
                  // secondValue null stays disabled. The SwitchTask of kind 15 is rebuilt when
                  // composer.f reports any of the three captures changed.
                  m40.k((en0) remembered, null, firstValue != null && secondValue != null, m73.J, composer, 3072, 2);
               } else {
                  composer.U();
               }
               return unit;
            }
         case 23:
            {
               AdminUser user = (AdminUser) thirdCapture;
               Long value = (Long) firstCapture;
               en0 onDismiss = (en0) secondCapture;
               lo0 composer = (lo0) arg1;
               u22.p(user, value, onDismiss, composer, zj0.R(9));
               return unit;
            }
         default:
            {
               // Reached for every kind outside 0 to 23. Two s83 objects, kinds 0 and 1, are each
               // rebuilt when composer.h reports the holder changed or their slot reads as my.a.
               // Each is passed with holder.value to u22.h before body.a runs with the same value.
               ProviderHolder holder = (ProviderHolder) secondCapture;
               jy body = (jy) thirdCapture;
               tw content = (tw) firstCapture;
               lo0 composer = (lo0) arg1;
               int changed = (Integer) arg2;
               if (composer.R(changed & 1, (changed & 3) != 2)) {
                  // Read once, so both u22.h calls and body.a get the same c7 even if holder.value
                  // is replaced during this pass.
                  c7 value = holder.value;
                  boolean holderChanged = composer.h(holder);
                  Object remembered = composer.O();
                  if (holderChanged || remembered == empty) {
                     remembered = new s83(holder, null, (byte) 0);
                     composer.i0(remembered);
                  }
                  u22.h((tn0) remembered, composer, value);
                  boolean holderChangedAgain = composer.h(holder);
                  Object rememberedSecond = composer.O();
                  if (holderChangedAgain || rememberedSecond == empty) {
                     rememberedSecond = new s83(holder, null, (byte) 1);
                     composer.i0(rememberedSecond);
                  }
                  u22.h((tn0) rememberedSecond, composer, value);
                  body.a(value, content, composer, 0);
               } else {
                  composer.U();
               }
               return unit;
            }
      }
   }
}
