/*
 * Implements the activity-level component. It keeps the application and activity-retained
 * components given at construction and hands them to each fragment and view model builder it
 * creates. Every call returns a new builder, so nothing is shared between callers.
 * getViewModelKeys names the four view models marked present, and getHiltInternalFactoryFactory
 * pairs that key set with a new view model component builder.
 */
package app.component;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import app.builder.ViewComponentBuilderImpl;
import app.di.ViewModelFactoryMap;
import app.fragment.FragmentComponentBuilderImpl;

import java.util.Collections;
import java.util.Map;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final AppComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Alias of this, set as the parent activity component on each fragment builder.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        // The fragment builder's parent fields are assigned directly instead of being passed to a
        // constructor.
        builder.applicationComponent = applicationComponent;
        builder.activityRetainedComponent = activityRetainedComponent;
        builder.activityComponent = self;
        return builder;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call rebuilds both the key map and the view model builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(),
                new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // View builders get no parent components.
        return new ViewComponentBuilderImpl();
    }

    @Override
    public Map getViewModelKeys() {
        // class names of the Hilt view models known to this activity
        androidx.room.s_2 keyMapBuilder = new androidx.room.s_2(2);
        Boolean present = Boolean.TRUE;
        Map keys = keyMapBuilder.a;
        // These four keys mirror those in ViewModelComponentImpl.getHiltViewModelMap, so a view
        // model added in one place has to be added in the other too.
        keys.put("cases.CaseListViewModel", present);
        keys.put("app.voice3.ConversationViewModel", present);
        keys.put("app.voice3.DocumentViewModel", present);
        keys.put("app.voice3.VoiceProfileViewModel", present);
        // With four entries the map is never empty here, so callers always get the unmodifiable
        // wrapper, and putting into it throws.
        Map map = keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys);
        return new ViewModelFactoryMap(map);
    }
}
