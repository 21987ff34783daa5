package fragment.error

import androidx.fragment.app.Fragment

/**
 * Superclass of Fragment-specific error states
 *
 * @param fragment the fragment affected by the error
 */
public abstract class FragmentStateException(
    public val fragment: Fragment,
    message: String?,
) : RuntimeException(message)
