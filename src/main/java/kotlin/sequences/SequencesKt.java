package kotlin.sequences;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Static facade forwarding sequence helpers to their implementation classes.
 */
public final class SequencesKt extends SequencesKt___SequencesKt {
   @NotNull
   public static Iterable asIterable(@NotNull Sequence sequence) {
      return SequencesKt___SequencesKt.asIterable(sequence);
   }

   @NotNull
   public static Iterator iterator(@NotNull Function2 block) {
      return SequencesKt__SequenceBuilderKt.iterator(block);
   }

   @NotNull
   public static Sequence asSequence(@NotNull Iterator iterator) {
      return SequencesKt__SequencesKt.asSequence(iterator);
   }

   @NotNull
   public static Sequence map(@NotNull Sequence sequence, @NotNull Function1 transform) {
      return SequencesKt___SequencesKt.map(sequence, transform);
   }

   @NotNull
   public static Sequence constrainOnce(@NotNull Sequence sequence) {
      return SequencesKt__SequencesKt.constrainOnce(sequence);
   }

   @NotNull
   public static List toList(@NotNull Sequence sequence) {
      return SequencesKt___SequencesKt.toList(sequence);
   }
}
