/*
 * Holds app-wide color constants as packed Compose color longs, each made once at class load by
 * ColorKt.Color from a 32-bit ARGB literal, and ContentStyle reads these fields when it builds its
 * light palette.
 */
package ui.content;

import androidx.compose.ui.graphics.ColorKt;

public abstract class Colors {
   public static final long background = ColorKt.Color(4294507260L);
   public static final long disabled = ColorKt.Color(4292441862L);
   public static final long error = ColorKt.Color(4293060848L);
   public static final long onPrimary = ColorKt.Color(4281549141L);
   public static final long primary = ColorKt.Color(4279179050L);
   public static final long secondary = ColorKt.Color(4284773515L);
   public static final long success = ColorKt.Color(4279720007L);
   public static final long warning = ColorKt.Color(4294965229L);
   public static final long white = ColorKt.Color(4294967295L);

   static {
      ColorKt.Color(4293785072L);
      ColorKt.Color(4279310375L);
   }
}
