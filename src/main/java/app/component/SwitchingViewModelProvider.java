/*
 * Dagger provider that builds one Hilt view model per call, chosen by the id fixed at
 * construction. get() switches on that id and calls the view model's constructor with singletons
 * fetched from AppComponent. The document and voice-profile models also get the SavedStateHandle
 * held by ViewModelComponentImpl. Each get returns a new view model, while the singletons it
 * receives are shared with every other one.
 */
package app.component;

import androidx.lifecycle.ViewModel;

/**
 * Builds the Hilt view model for one key of ViewModelComponentImpl; the id is the key's position
 * there (0 to 3, in the order of the view models' class names). The view model of id 0
 * (CaseListViewModel) waits in pending/ until it compiles.
 */
public final class SwitchingViewModelProvider implements dagger.internal.Provider<ViewModel> {
    private final AppComponent component;
    private final ViewModelComponentImpl viewModelComponent;
    private final int id;

    public SwitchingViewModelProvider(AppComponent component, ViewModelComponentImpl viewModelComponent, int id) {
        this.component = component;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
    }

    @Override
    public ViewModel get() {
        // Ids 1 to 3 are handled; any other value, 0 included, throws an AssertionError carrying
        // the id.
        switch (id) {
            case 1:
                // Arguments are positional, so this order must match ConversationViewModel's
                // constructor exactly; it takes no SavedStateHandle.
                return new app.voice3.ConversationViewModel(
                        component.callCaseRepository.get(), component.firebaseTokenProvider.get(),
                        component.backendClient.get(), component.consentManager.get(), component.eventLog.get(),
                        component.activityMessageHandlerProvider.get(), component.voxaApiClient.get(),
                        component.speechUploadClient.get(), component.conferenceBridgeClient.get(), component.voiceProfileManager.get(),
                        component.voiceSession.get(), component.textSpeaker.get(), component.audioSampleCollector.get(),
                        component.archiveManager.get(), component.localDataCleaner.get(), component.sessionRepository.get(),
                        component.telephonyClient.get(), component.backendIntentClient.get(), component.diagnosticsExporter.get(),
                        component.reminderScheduler.get());
            case 2:
                // The handle is the one ViewModelComponentImpl holds, paired here with the
                // AuthManager binding.
                return new app.voice3.DocumentViewModel(
                        component.documentApi.get(), component.firebaseTokenProvider.get(), viewModelComponent.savedStateHandle);
            case 3:
                return new app.voice3.VoiceProfileViewModel(
                        component.caseApiClient.get(), component.firebaseTokenProvider.get(), viewModelComponent.savedStateHandle);
            default:
                throw new AssertionError(id);
        }
    }
}
