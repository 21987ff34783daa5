/*
 * Application base that creates its Hilt application component manager when constructed. onCreate
 * then runs a one-time injection step before the platform onCreate. The injected flag stops a
 * second onCreate from repeating that step.
 */
package app.component;

import android.app.Application;

import com.nortador.premium.NortaDorApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.common.ApplicationModuleProvider;

// Base application that owns the Hilt application component.
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;
  /**
   * The manager is built from an ApplicationModuleProvider that holds this application and the id
   * 27.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ApplicationModuleProvider(this, 27));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // Asking for the component here makes the manager create it before super.onCreate runs; the
      // cast fails if that component is not an ApplicationInjector.
      ApplicationInjector injector = (ApplicationInjector) componentManager.generatedComponent();
      NortaDorApplication application = (NortaDorApplication) UnsafeCasts.unsafeCast(this);
      // the injector has no members to set on the application
      injector.getClass();
    }
    super.onCreate();
  }
}
