/*
 * View model component that creates one SwitchingViewModelProvider per supported view model, with
 * ids 0 to 3, each holding the application component and this component. It exposes them by view
 * model class name. The saved state handle from the builder is stored on the component that each
 * provider receives. The assisted view model map is always empty.
 */
package app.component;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.Map;

import app.di.ViewModelFactoryMap;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final SavedStateHandle savedStateHandle;
    public final SwitchingViewModelProvider e0ViewModelProvider;
    public final SwitchingViewModelProvider k0ViewModelProvider;
    public final SwitchingViewModelProvider y0ViewModelProvider;
    public final SwitchingViewModelProvider i1ViewModelProvider;

    public ViewModelComponentImpl(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // Only the id tells the four providers apart; getHiltViewModelMap pairs id 0 with
        // CaseListViewModel through id 3 with VoiceProfileViewModel.
        e0ViewModelProvider = new SwitchingViewModelProvider(applicationComponent, this, 0);
        k0ViewModelProvider = new SwitchingViewModelProvider(applicationComponent, this, 1);
        y0ViewModelProvider = new SwitchingViewModelProvider(applicationComponent, this, 2);
        i1ViewModelProvider = new SwitchingViewModelProvider(applicationComponent, this, 3);
    }

    @Override
    public Map getHiltViewModelMap() {
        // The providers are created once in the constructor and shared across calls; only the map
        // and its wrapper are rebuilt.
        Map providers = new androidx.room.s_2(2).a;
        providers.put("cases.CaseListViewModel", e0ViewModelProvider);
        providers.put("app.voice3.ConversationViewModel", k0ViewModelProvider);
        providers.put("app.voice3.DocumentViewModel", y0ViewModelProvider);
        providers.put("app.voice3.VoiceProfileViewModel", i1ViewModelProvider);
        // Four entries make the map non-empty, so the result is always the unmodifiable wrapper.
        Map map = providers.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(providers);
        return new ViewModelFactoryMap(map);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
