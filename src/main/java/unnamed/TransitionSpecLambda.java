/*
 * Picks animation settings for a transition segment: mode 0 returns an interpolator and other
 * modes return a duration value. In both, PreEnter to Visible reads from enterState and Visible to
 * PostExit reads from exitState. A missing spec, or any other segment, yields
 * TransitionDefaults.DEFAULT_INTERPOLATOR.
 */
package unnamed;

public final class TransitionSpecLambda extends ComposableLambdaBase implements BooleanCallback {
   public final byte mode;
   public final EnterTransitionData enterState;
   public final ExitTransitionData exitState;

   public TransitionSpecLambda(EnterTransitionData enterState, ExitTransitionData exitState, byte mode) {
      super(1);
      this.mode = mode;
      this.enterState = enterState;
      this.exitState = exitState;
   }

   @Override
   public final Object resolveTransition(Object arg) {
      byte mode = this.mode;
      ExitTransitionData exit = this.exitState;
      EnterTransitionData enter = this.enterState;
      switch (mode) {
         case 0:
            TransitionData data = (TransitionData)arg;
            TransitionPhase preEnter = TransitionPhase.PreEnter;
            // A segment that matches neither pair, such as Visible to Visible, gets the default.
            if (!data.isTransition(preEnter, TransitionPhase.Visible)) {
               if (data.isTransition(TransitionPhase.Visible, TransitionPhase.PostExit)) {
                  TransitionSpec exitSpec = exit.specs.spec;
                  // A missing spec and a spec without an interpolator both fall back to the
                  // default.
                  if (exitSpec != null && exitSpec.interpolator != null) {
                     return exitSpec.interpolator;
                  }

                  return TransitionDefaults.DEFAULT_INTERPOLATOR;
               }

               return TransitionDefaults.DEFAULT_INTERPOLATOR;
            }

            TransitionSpec enterSpec = enter.specs.spec;
            if (enterSpec != null && enterSpec.interpolator != null) {
               return enterSpec.interpolator;
            }

            return TransitionDefaults.DEFAULT_INTERPOLATOR;
         default:
            TransitionData segment = (TransitionData)arg;
            TransitionPhase start = TransitionPhase.PreEnter;
            // Durations are read only for the two pairs; a null duration on either also ends at
            // the final return.
            if (segment.isTransition(start, TransitionPhase.Visible)) {
               DurationSpec enterDuration = enter.specs.duration;
               if (enterDuration != null) {
                  return enterDuration.value;
               }
            } else if (segment.isTransition(TransitionPhase.Visible, TransitionPhase.PostExit)) {
               DurationSpec exitDuration = exit.specs.duration;
               if (exitDuration != null) {
                  return exitDuration.value;
               }
            }

            return TransitionDefaults.DEFAULT_INTERPOLATOR;
      }
   }
}
