/*
 * Registered as Application lifecycle callbacks, it points the billing manager's activityRef at
 * each resumed Activity. Because the pointer is a WeakReference, it does not keep the Activity
 * alive.
 */
package app.voice4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps [PremiumBillingManager.activityRef] on the Activity in front, which the billing flow is
 * launched from. A destroyed Activity is let go; another one that is still alive is left in place.
 */
class CurrentActivityTracker(private val manager: PremiumBillingManager) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        manager.activityRef = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The comparison is by identity. When an older Activity is destroyed after a newer one has
        // resumed, the newer reference stays in place.
        if (manager.activityRef.get() === activity) manager.activityRef = WeakReference(null)
    }

    /**
     * The remaining callbacks do nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
