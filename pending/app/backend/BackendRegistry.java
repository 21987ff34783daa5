/*
 * Caches backend instances by name. The first request for a name asks the lookup object, built
 * from the root context, for a factory. It then builds a BackendProvider from the shared
 * dependencies' context, two v0_2 values and the name, and stores the created instance so later
 * calls for that name return the same object. Lookup and insert run under the registry's lock.
 */
package app.backend;

import android.content.Context;

import androidx.fragment.app.v0_2;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import app.extras.BackendDependencies;

public final class BackendRegistry
{
    public final androidx.room.d_2 backendFactory;
    public final HashMap<String, BackendInstance> backendCache;
    public final  BackendDependencies dependencies;

    public BackendRegistry(Context rootContext, BackendDependencies dependencies)
    {
        androidx.room.d_2 backendDiscovery = new androidx.room.d_2(rootContext);
        backendCache = new HashMap<>();
        backendFactory = backendDiscovery;
        this.dependencies = dependencies;
    }

// Retrieves a new or existing backend from the given backend name, or null if there is no factory for it.
    synchronized public BackendInstance getBackend(String backendName)
    {
        // containsKey is used instead of a null check on get, so a name whose factory returned
        // null stays cached and is not rebuilt.
        if (backendCache.containsKey(backendName)) {
            return backendCache.get(backendName);
        }

        CctBackendFactory factory = backendFactory.r(backendName);
        // Names with no factory are not cached, so every later call for such a name repeats the
        // lookup.
        if (factory == null) {
            return null;
        }

        // A dependency field of the wrong type throws ClassCastException here, before anything is
        // cached.
        BackendProvider Provider = new BackendProvider((Context) dependencies.context, (v0_2) dependencies.primary,
                (v0_2) dependencies.secondary, backendName);
        BackendInstance backend = factory.create(Provider);
        backendCache.put(backendName, backend);
        return backend;
    }
}
