package m8;

/** Stand-in: the R8 merge class m8.e_2: the material-icons getters and the onboarding preferences R8 merged into it. */
public final class e_2 {
    /** Icons.Filled.Call. */
    public static androidx.compose.ui.graphics.vector.ImageVector z() {
        return androidx.compose.material.icons.filled.CallKt.getCall(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Person: AccountSettingsContent's variant-7 icon, which its companion calls iconNameHint. */
    public static androidx.compose.ui.graphics.vector.ImageVector x() {
        return androidx.compose.material.icons.filled.PersonKt.getPerson(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Settings (LabelTextContent's settingsIcon, "Inställningar"). */
    public static androidx.compose.ui.graphics.vector.ImageVector B() {
        return androidx.compose.material.icons.filled.SettingsKt.getSettings(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Email. */
    public static androidx.compose.ui.graphics.vector.ImageVector u() {
        return androidx.compose.material.icons.filled.EmailKt.getEmail(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Add (the new-case button). */
    public static androidx.compose.ui.graphics.vector.ImageVector q() {
        return androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.AutoMirrored.Filled.List (the my-cases button). */
    public static androidx.compose.ui.graphics.vector.ImageVector r() {
        return androidx.compose.material.icons.automirrored.filled.ListKt.getList(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** The app's onboarding preferences (app.ui.screens.OnboardingPreferences) that R8 merged here. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(app.support.UserSettings settings, kotlin.jvm.functions.Function2 onAccessibilityOptionChange, kotlin.jvm.functions.Function1 onReducedMotionChange,
                         kotlin.jvm.functions.Function1 onGuideModeChange, i0.p_2 composer, int changed) {
        // The caller's changed flags are dropped: 0 is passed, so each argument is compared
        // afresh.
        app.ui.screens.OnboardingPreferencesKt.OnboardingPreferences(settings, onAccessibilityOptionChange, onReducedMotionChange,
                onGuideModeChange, composer.composer, 0);
    }
}
