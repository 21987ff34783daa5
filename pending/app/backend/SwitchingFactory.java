/*
 * Builds one of two objects on each get, chosen by switchId. Id 0 makes a new BackendRegistry from
 * a Context unwrapped from contextProvider and the BackendDependencies that registryProvider
 * yields. Any other id makes a new TransportScheduler from two fresh v0_2 values, the default
 * config, storage from contextProvider, and registryProvider itself. Nothing is cached, so each
 * call returns a new instance.
 */
package app.backend;

import android.content.Context;

import androidx.fragment.app.v0_2;

import app.transport.TransportConfig;
import app.transport.TransportScheduler;
import app.transport.TransportStorage;
import app.provider.ProviderHolder;
import app.extras.BackendDependencies;
import app.factory.ComponentProvider;

public final class SwitchingFactory implements ComponentProvider
{
    /**
     * 0 selects the registry branch; every other value selects the scheduler branch.
     */
    public final int switchId;
    public final ProviderHolder contextProvider;
    public final ProviderHolder registryProvider;

    public SwitchingFactory(ProviderHolder contextProvider, ProviderHolder registryProvider,
                     int switchId)
    {
        this.switchId = switchId;
        this.contextProvider = contextProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public Object get()
    {
        switch (switchId)
        {
            case 0:
                // The delegate field is read directly, so contextProvider must be a
                // SwitchingProvider holding a Context, or the cast fails.
                Context context = (Context) ((SwitchingProvider) contextProvider).delegate;
                // registryProvider must be a SwitchingProvider whose get yields
                // BackendDependencies, as its id 0 branch does.
                BackendDependencies dependencies =
                        (BackendDependencies) ((SwitchingProvider) registryProvider).get();
                // Registry built from the context and the backend dependencies.
                return new BackendRegistry(context, dependencies);

            default:
                v0_2 primary = new v0_2(8);
                v0_2 secondary = new v0_2(7);
                // Here contextProvider is called through the interface and must supply
                // TransportStorage, while registryProvider is passed on as a provider, not as its
                // value.
                TransportStorage storage = (TransportStorage) contextProvider.get();

                return new TransportScheduler(primary, secondary, TransportConfig.DEFAULT,
                        storage, registryProvider);
        }
    }
}
