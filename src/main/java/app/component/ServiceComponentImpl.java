/*
 * Service-scoped component that implements the Hilt service interfaces and ServiceEntryPoint. It
 * holds only the application component it was created from.
 */
package app.component;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.service.ServiceEntryPoint;

public final class ServiceComponentImpl implements
        GeneratedComponent,
        ServiceEntryPoint,
        ServiceComponent
{
    public final AppComponent applicationComponent;

    public ServiceComponentImpl(AppComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }
}
