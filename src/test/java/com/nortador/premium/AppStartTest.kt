package com.nortador.premium

import app.component.AppComponent
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startBuildsTheComponentAndOpensTheDatabase() {
        // Robolectric creates the manifest's application and runs its onCreate, as Android does.
        val app = RuntimeEnvironment.getApplication() as NortaDorApplication
        val component = EntryPointAccessors.fromApplication(app, NortaDorApplication.ApplicationEntryPoint::class.java) as AppComponent
        val database = component.appDatabase.get()
        // The start-up task opens the database in the background.
        val deadline = System.currentTimeMillis() + 5_000
        while (!database.isOpen && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(database.isOpen)
    }
}
