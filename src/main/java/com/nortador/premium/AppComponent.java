package com.nortador.premium;

import app.component.ActivityComponent2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import voice.VoiceComponent;

/**
 * Application-wide Hilt component that combines the entry points it serves.
 */
public abstract class AppComponent
        implements NortaDorApplication.ApplicationEntryPoint,
                   ActivityComponent2,
                   VoiceComponent,
                   FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                   HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                   ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                   SingletonComponent,
                   GeneratedComponent {

}
