package ui.content;

import colorspace.ColorUtils;

/**
 * Base colors shared by the content palette.
 */
public abstract class Colors {
   public static final long background = ColorUtils.color(4294507260L);
   public static final long disabled = ColorUtils.color(4292441862L);
   public static final long error = ColorUtils.color(4293060848L);
   public static final long onPrimary = ColorUtils.color(4281549141L);
   public static final long primary = ColorUtils.color(4279179050L);
   public static final long secondary = ColorUtils.color(4284773515L);
   public static final long success = ColorUtils.color(4279720007L);
   public static final long warning = ColorUtils.color(4294965229L);
   /**
    * White comes from the fully opaque all-ones ARGB value.
    */
   public static final long white = ColorUtils.color(4294967295L);

   static {
      // These two color calls only compute values; nothing keeps their results.
      ColorUtils.color(4293785072L);
      ColorUtils.color(4279310375L);
   }
}
