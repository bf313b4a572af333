package kotlin.ranges;

import org.jetbrains.annotations.NotNull;

/**
 * Static facade forwarding each range helper to its implementation class.
 */
public final class RangesKt extends RangesKt___RangesKt {
   /**
    * Clamps value into the closed interval from minimumValue to maximumValue.
    */
   public static int coerceIn(int value, int minimumValue, int maximumValue) {
      return RangesKt___RangesKt.coerceIn(value, minimumValue, maximumValue);
   }

   @NotNull
   public static IntProgression downTo(int from, int to) {
      return RangesKt___RangesKt.downTo(from, to);
   }

   public static int coerceAtLeast(int value, int minimumValue) {
      return RangesKt___RangesKt.coerceAtLeast(value, minimumValue);
   }

   public static int coerceAtMost(int value, int maximumValue) {
      return RangesKt___RangesKt.coerceAtMost(value, maximumValue);
   }

   public static long coerceAtLeast(long value, long minimumValue) {
      return RangesKt___RangesKt.coerceAtLeast(value, minimumValue);
   }

   public static long coerceAtMost(long value, long maximumValue) {
      return RangesKt___RangesKt.coerceAtMost(value, maximumValue);
   }

   /**
    * Builds a half-open range that excludes the upper bound, so until(0, 3) covers 0, 1 and 2.
    */
   @NotNull
   public static IntRange until(int from, int to) {
      return RangesKt___RangesKt.until(from, to);
   }
}
