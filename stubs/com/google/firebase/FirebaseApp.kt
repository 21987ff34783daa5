// Stand-in for Firebase's app registry, which is not served here: it keeps the apps initialized
// in this process.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val options: FirebaseOptions) {
    companion object {
        private val apps = mutableListOf<FirebaseApp>()

        @JvmStatic
        @Synchronized
        fun getApps(context: Context): List<FirebaseApp> = apps.toList()

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context, options: FirebaseOptions): FirebaseApp =
            FirebaseApp(options).also { apps.add(it) }
    }
}

class FirebaseOptions private constructor(val apiKey: String, val applicationId: String, val projectId: String?) {
    class Builder {
        private var apiKey = ""
        private var applicationId = ""
        private var projectId: String? = null
        fun setApiKey(apiKey: String) = apply { this.apiKey = apiKey }
        fun setApplicationId(applicationId: String) = apply { this.applicationId = applicationId }
        fun setProjectId(projectId: String) = apply { this.projectId = projectId }
        fun build() = FirebaseOptions(apiKey, applicationId, projectId)
    }
}
