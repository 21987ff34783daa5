/*
 * Supplies a themed content wrapper for Compose, with a light ContentColors scheme, five rounded
 * shapes and a CompositionLocal for an expanded flag all built once at class load. Content picks a
 * color scheme and text styles from its flags, provides a minimum touch-target size and the
 * expanded value, and composes a remembered ReviewPanelContent built from the scheme, styles and
 * caller content. When its inputs are reported unchanged and the composer is skipping, it skips
 * the group instead. After the group ends it registers a ContentLambda so Compose can rerun it
 * with the same arguments.
 */
package ui.content;

import colorspace.ColorDefaults;
import androidx.compose.ui.graphics.ColorKt;

import composition.ComposableLambda;
import composition.ComposableLambdas;

import factories.DefaultFactory;

import geometry.Dimension;
import geometry.TextSize;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import runtime.RestartScope;

import app.ui.screens.ComposeHelpers;
import app.ui.screens.ReviewPanelContent;

import shape.Shapes;

import text.TextStyle;

import tokens.DarkColorTokens;

import app.ui.ContentColors;
import app.ui.ContentShapes;
import app.ui.LocalContentColors;
import ui.TextStyleLocals;
import ui.TextStyles;
import ui.TouchTarget;

public abstract class ContentStyle {
   public static final ContentColors colors;
   public static final ContentShapes shapes;
   public static final CompositionLocal localExpanded;

   static {
      // Every Content call starts from this one scheme.
      colors = LocalContentColors.lightColors(Colors.primary, ColorDefaults.base, Colors.error, Colors.primary, Colors.onPrimary, ColorDefaults.base, ColorKt.Color(4293916415L), Colors.primary, Colors.disabled, Colors.primary, Colors.warning, ColorKt.Color(4286328082L), Colors.background, Colors.primary, Colors.white, Colors.primary, ColorKt.Color(4294047225L), Colors.secondary, ColorKt.Color(4289930782L), ColorKt.Color(4291548641L), ColorKt.Color(4293060848L), -206045168);
      // Dark palette: built, but never stored.
      long darkPrimary = ColorKt.Color(4284213210L);
      new ContentColors(darkPrimary, ColorKt.Color(4278198302L), ColorKt.Color(4278210378L), ColorKt.Color(4291428343L), DarkColorTokens.inversePrimary, ColorKt.Color(4290430680L), ColorKt.Color(4280561986L), ColorKt.Color(4282009176L), ColorKt.Color(4293192952L), ColorKt.Color(4294229345L), ColorKt.Color(4282460928L), ColorKt.Color(4284301568L), ColorKt.Color(4294958754L), ColorKt.Color(4279243028L), ColorKt.Color(4293454574L), ColorKt.Color(4279835424L), ColorKt.Color(4293454574L), ColorKt.Color(4280691249L), ColorKt.Color(4292008161L), darkPrimary, DarkColorTokens.inverseSurface, DarkColorTokens.inverseOnSurface, ColorKt.Color(4294948011L), DarkColorTokens.onError, DarkColorTokens.errorContainer, DarkColorTokens.onErrorContainer, DarkColorTokens.outline, DarkColorTokens.outlineVariant, DarkColorTokens.scrim, DarkColorTokens.surfaceBright, DarkColorTokens.surfaceContainer, DarkColorTokens.surfaceContainerHigh, DarkColorTokens.surfaceContainerHighest, DarkColorTokens.surfaceContainerLow, DarkColorTokens.surfaceContainerLowest, DarkColorTokens.surfaceDim);
      shapes = new ContentShapes(Shapes.rounded(12), Shapes.rounded(16), Shapes.rounded(20), Shapes.rounded(24), Shapes.rounded(32));
      // The default value of localExpanded comes from DefaultFactory(3), and Content overrides it
      // with its expanded argument for everything it composes.
      localExpanded = new CompositionLocal(new DefaultFactory(3));
   }

   public static final void Content(boolean enabled, boolean checked, boolean selected, boolean expanded, ComposableLambda content, Composer composer, int changed) {
      composer.startRestartGroup(36108746);
      // Each flag adds 16, 128, 1024 or 8192 when the composer reports it unchanged and 32, 256,
      // 2048 or 16384 when changed. The masked value equals 74898 only when bits 16, 128, 1024,
      // 8192 and 65536 are all set and bit 1 is clear; e.g. changed=65536 with no flag changes
      // gives 65536|6|9360, which masks to 74898. Only then, and while the composer is skipping,
      // is the body skipped.
      if (((changed | 6 | (composer.changed(enabled) ? 32 : 16) | (composer.changed(checked) ? 256 : 128) | (composer.changed(selected) ? 2048 : 1024) | (composer.changed(expanded) ? 16384 : 8192)) & 74899) != 74898 || !composer.isSkipping()) {
         ContentColors scheme = colors;
         // Higher contrast: secondary text and outlines take the onSurface color.
         if (checked) {
            // A fresh ContentColors is built, so the shared colors field is never modified and
            // calls with checked false still see the base palette.
            scheme = new ContentColors(scheme.primary, scheme.onPrimary, scheme.primaryContainer, scheme.onPrimaryContainer, scheme.inversePrimary, scheme.secondary, scheme.onSecondary, scheme.secondaryContainer, scheme.onSecondaryContainer, scheme.tertiary, scheme.onTertiary, scheme.tertiaryContainer, scheme.onTertiaryContainer, scheme.background, scheme.onBackground, scheme.surface, scheme.onSurface, scheme.surfaceVariant, scheme.onSurface, scheme.surfaceTint, scheme.inverseSurface, scheme.inverseOnSurface, scheme.error, scheme.onError, scheme.errorContainer, scheme.onErrorContainer, scheme.onSurface, scheme.onSurface, scheme.scrim, scheme.surfaceBright, scheme.surfaceContainer, scheme.surfaceContainerHigh, scheme.surfaceContainerHighest, scheme.surfaceContainerLow, scheme.surfaceContainerLowest, scheme.surfaceDim);
         }

         // The ambient text styles are read from the composition and pass through untouched when
         // enabled is false.
         TextStyles textStyles = (TextStyles)composer.consume(TextStyleLocals.textStyles);
         if (enabled) {
        	 // All fifteen styles go through scaleTextStyle; for example, a 16 sp body size
        	 // becomes 20 sp.
        	 textStyles = new TextStyles(scaleTextStyle(textStyles.displayLarge), scaleTextStyle(textStyles.displayMedium), scaleTextStyle(textStyles.displaySmall), scaleTextStyle(textStyles.headlineLarge), scaleTextStyle(textStyles.headlineMedium), scaleTextStyle(textStyles.headlineSmall), scaleTextStyle(textStyles.titleLarge), scaleTextStyle(textStyles.titleMedium), scaleTextStyle(textStyles.titleSmall), scaleTextStyle(textStyles.bodyLarge), scaleTextStyle(textStyles.bodyMedium), scaleTextStyle(textStyles.bodySmall), scaleTextStyle(textStyles.labelLarge), scaleTextStyle(textStyles.labelMedium), scaleTextStyle(textStyles.labelSmall));
         }

         CompositionLocal touchTargetLocal = TouchTarget.minimumSize;
         ProvidedValue[] result = new ProvidedValue[2];
         // Selected raises the provided minimum touch-target size from 48 to 64.
         ProvidedValue localValue = touchTargetLocal.provides(new Dimension(selected ? 64.0F : 48.0F));
         result[0] = localValue;
         CompositionLocal expandedLocal = localExpanded;
         result[1] = expandedLocal.provides(expanded);

         // Both provided values are visible to the remembered ReviewPanelContent, which receives
         // the chosen scheme, text styles and caller content.
         ComposerUtils.provideValues(result, ComposableLambdas.remember(-1941000950, new ReviewPanelContent(scheme, textStyles, content, 3), composer), composer, 56);
      } else {
         // Skipping leaves the previously composed content in place.
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      // endRestartGroup returns null when no restart scope is needed; otherwise the scope gets a
      // lambda holding the same arguments for recomposition.
      if (scope != null) {
         scope.block = new ContentLambda(enabled, checked, selected, expanded, content, changed);
      }
   }

   // Scales font size and line height by 1.25, keeping their units.
   public static final TextStyle scaleTextStyle(TextStyle style) {
      long fontSize = style.spanStyle.fontSize;
      ComposeHelpers.checkArithmetic(fontSize);
      // Masking with 0xff00000000L keeps the unit bits of the packed size, and pack joins them
      // with the scaled value, so 14 sp becomes 17.5 sp.
      long scaledFontSize = ComposeHelpers.pack(TextSize.value(fontSize) * 1.25F, fontSize & 0xff00000000L);
      long lineHeight = style.paragraphStyle.lineHeight;
      ComposeHelpers.checkArithmetic(lineHeight);
      // Only the font size and line height are computed here, and every other argument to copy is
      // a constant.
      return TextStyle.copy(style, 0L, scaledFontSize, null, null, 0L, ComposeHelpers.pack(TextSize.value(lineHeight) * 1.25F, 0xff00000000L & lineHeight), null, 16646141);
   }
}
