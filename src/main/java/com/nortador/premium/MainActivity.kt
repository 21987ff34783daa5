/*
 * Shows MainScreen with the current microphone permission state and tells an injected message
 * handler each time the activity resumes. Hilt injection runs from a context-available listener
 * before onCreate, so the handler is set by onResume. The permission state lives in Compose state
 * and is recomputed in onCreate, in onResume and after an answer, so each change recomposes the
 * screen. A shared-preferences flag that records the microphone was asked separates never-asked
 * from permanently denied.
 */
package com.nortador.premium

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.bridge.model.ActivityMessageHandler
import app.component.MainActivityInjector
import app.component.PermissionState

@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var activityMessageHandler: ActivityMessageHandler

    /** Set by MainActivityInjector, so the activity is injected once. */
    @JvmField
    var injected = false
    /**
     * Created on first use by componentManager() or generatedComponent(), and reused after that.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    // Hilt injects the activity as soon as it has a context, before onCreate.
    init {
        addOnContextAvailableListener(MainActivityInjector(this))
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // View models come from the activity component, so they get the app's singletons.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    
    /**
     * MainScreen reads this value inside setContent, so each assignment below recomposes it.
     */
    private val _permissionState = mutableStateOf<PermissionState>(PermissionState.NotRequested)
    /**
     * Lazy because getSharedPreferences needs the activity's context, which does not exist while
     * fields are initialized.
     */
    private val sharedPrefs by lazy {
        getSharedPreferences("app_prefs", MODE_PRIVATE)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Install splash screen
        installSplashScreen()
        // The splash screen library needs installSplashScreen called before super.onCreate.
        super.onCreate(savedInstanceState)
        
        // Dark icons on the status and navigation bars
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true
        
        // Check current permission state
        _permissionState.value = getCurrentPermissionState()
        
        // Setup content
        setContent {
            MainScreen(permissionState = _permissionState.value)
        }
    }
    
    fun getCurrentPermissionState(): PermissionState {
        // Order matters: a granted permission wins, then the asked flag splits the cases where no
        // rationale is due. On first launch the flag is false and no rationale is due, so the
        // result is NotRequested; after one denial the rationale is due, so Denied; after a second
        // denial the rationale turns false with the flag set, so PermanentlyDenied.
        return when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED -> 
                PermissionState.Granted
            sharedPrefs.getBoolean("microphone_permission_asked", false) && 
            !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) ->
                PermissionState.PermanentlyDenied
            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) -> 
                PermissionState.Denied
            else -> 
                PermissionState.NotRequested
        }
    }
    
    /** Records that the microphone was asked for, as the permission launcher's result does. */
    fun onMicrophoneAnswered() {
        // apply writes to disk in the background but updates the in-memory values at once, so the
        // next line already sees the flag.
        sharedPrefs.edit().putBoolean("microphone_permission_asked", true).apply()
        _permissionState.value = getCurrentPermissionState()
    }

    override fun onResume() {
        super.onResume()
        
        // Update permission state when activity resumes
        _permissionState.value = getCurrentPermissionState()
        
        // Runs in the lifecycle's coroutine scope, so the call is cancelled if the activity is
        // destroyed first.
        lifecycle.coroutineScope.launch {
            activityMessageHandler.onActivityResumed(this@MainActivity)
        }
    }
}
