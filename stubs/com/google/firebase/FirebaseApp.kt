// Stand-in for Firebase's app registry, which is not served here: it keeps the apps initialized
// in this process.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        private val apps = mutableListOf<FirebaseApp>()

        @JvmStatic
        @Synchronized
        fun getApps(context: Context): List<FirebaseApp> = apps.toList()

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context, options: FirebaseOptions): FirebaseApp =
            FirebaseApp().also { apps.add(it) }
    }
}

/** The app's Firebase settings; the stand-in registry needs none of them. */
class FirebaseOptions private constructor() {
    class Builder {
        fun setApiKey(apiKey: String) = this
        fun setApplicationId(applicationId: String) = this
        fun setProjectId(projectId: String) = this
        fun build() = FirebaseOptions()
    }
}
