package com.nortador.premium;

import com.nortador.premium.data.local.AppDatabase;

import app.component.AppComponent;
import app.component.BaseApplication;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.HiltAndroidApp;

import kotlinx.coroutines.CoroutineDispatcher;

@HiltAndroidApp
public final class NortaDorApplication extends BaseApplication {

    @Override
    public final void onCreate() {
        // super.onCreate must run first, so the Hilt component exists before the entry point is
        // looked up.
        super.onCreate();
        // The cast relies on the entry point returned for this application being an
        // AppComponent.
        AppDatabase database = (AppDatabase) ((AppComponent) EntryPointAccessors.fromApplication(this,
                ApplicationEntryPoint.class)).appDatabase.get();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CoroutineDispatcher context = Dispatchers.getIO();
        androidx.lifecycle.q_2 block = new androidx.lifecycle.q_2(database, null, 9);
        // Start the database work as a coroutine in the application-wide scope.
        BuildersKt.launch(GlobalScope.INSTANCE, context, CoroutineStart.DEFAULT, block);
    }

    public interface ApplicationEntryPoint {
    }
}
