/*
 * Serves as the application for tests that use it through Config, and answers Hilt's generated
 * activity bases with a small hand-made component chain. generatedComponent returns one object
 * whose retained builder builds a Retained. Retained's activity builder in turn builds a Screens,
 * which acts as the activity component. Screens implements the injector interface of each screen
 * started under this app, with injection methods that do nothing, and supplies a view-model
 * factory holding no Hilt view models. A screen started here needs its injector interface added to
 * Screens.
 */
package com.dorvetor.flowerframe.ui.activities.settings

import android.app.Activity
import android.app.Application
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import com.dorvetor.flowerframe.ui.activities.settings.policy.PolicyActivity
import com.dorvetor.flowerframe.ui.activities.settings.qa.QAActivity
import com.dorvetor.flowerframe.ui.activities.settings.terms.TermsConditionsActivity
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import unnamed.MainActivityComponent
import unnamed.PolicyActivityInjector
import unnamed.QAActivityInjector
import unnamed.SettingsActivityComponent
import unnamed.TermsConditionsActivityInjector

/**
 * Test application standing where the app's Hilt graph will stand: it hands the Hilt_ screens a
 * retained and an activity component, with no view models of Hilt's own and nothing injected (the
 * pages under test read no injected field).
 */
class HiltTestApp : Application(), GeneratedComponentManager<Any> {

    /**
     * Only the screens whose injector interfaces are listed here get a usable component from this
     * app.
     */
    private class Screens : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
        PolicyActivityInjector, QAActivityInjector, TermsConditionsActivityInjector, SettingsActivityComponent,
        MainActivityComponent {
        /**
         * The empty map means no view model is marked as Hilt-provided, and the null argument
         * stands for no view-model component builder.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), null)
        /**
         * These do nothing, so every field the real graph would inject stays unset in these
         * screens.
         */
        override fun injectPolicyActivity(instance: PolicyActivity) {}
        override fun injectQAActivity(instance: QAActivity) {}
        override fun injectSettingsActivity(instance: SettingsActivity) {}
        override fun injectTermsConditionsActivity(instance: TermsConditionsActivity) {}
        override fun injectMainActivity(mainActivity: MainActivity) {}
    }

    private class Retained : ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        /**
         * Returns a new builder on each call; the activity passed in is ignored, and each build
         * makes a fresh Screens.
         */
        override fun activityComponentBuilder() = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this
            override fun build(): ActivityComponent = Screens()
        }
    }

    /**
     * Created once per application instance and shared by every activity started under it.
     */
    private val component = object : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            // The saved-state holder is ignored; build always yields a new Retained.
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = Retained()
        }
    }

    /**
     * Returns the same object on every call.
     */
    override fun generatedComponent(): Any = component
}
