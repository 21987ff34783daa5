package app.voice3

import app.component.AppComponent
import app.component.SwitchingViewModelProvider
import com.nortador.premium.NortaDorApplication
import dagger.hilt.android.EntryPointAccessors
import org.robolectric.RuntimeEnvironment

/** The application's component, as Hilt hands it to the activities. */
internal fun appComponent() = EntryPointAccessors.fromApplication(
    RuntimeEnvironment.getApplication(), NortaDorApplication.ApplicationEntryPoint::class.java,
) as AppComponent

/** The view model as the app's Hilt factory builds it: SwitchingViewModelProvider's id 1 over [component]. */
internal fun conversationViewModel(component: AppComponent = appComponent()) =
    SwitchingViewModelProvider(component, null, 1).get() as ConversationViewModel
