package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Static facade that forwards each call unchanged to the file class holding the implementation, so
 * callers need one import.
 */
public final class MapsKt extends MapsKt___MapsKt {
   @NotNull
   public static Map emptyMap() {
      return MapsKt__MapsKt.emptyMap();
   }

   /**
    * Returns a backing-table capacity sized so expectedSize entries fit without rehashing.
    */
   public static int mapCapacity(int expectedSize) {
      return MapsKt__MapsJVMKt.mapCapacity(expectedSize);
   }

   @NotNull
   public static Map toMap(@NotNull Iterable iterable) {
      return MapsKt__MapsKt.toMap(iterable);
   }

   @NotNull
   public static Map toMap(@NotNull Map map) {
      return MapsKt__MapsKt.toMap(map);
   }

   @NotNull
   public static Map mapOf(@NotNull Pair pair) {
      return MapsKt__MapsJVMKt.mapOf(pair);
   }

   @NotNull
   public static Map mapOf(@NotNull Pair... pairs) {
      return MapsKt__MapsKt.mapOf(pairs);
   }

   @NotNull
   public static Map mutableMapOf(@NotNull Pair... pairs) {
      return MapsKt__MapsKt.mutableMapOf(pairs);
   }
}
