/*
 * Answers Hilt's component lookups with reflective proxies, so Hilt activities can be built in
 * Robolectric without a generated graph. generatedComponent hands out the root proxy. Each proxy
 * resolves a call that returns an interface to the next proxy in a fixed chain: retained-component
 * builder, retained component, activity builder, activity component. The activity component's
 * request for a view-model factory is served by factoryFactory, whose builder proxy leads nowhere.
 */
package com.dorvetor.flowerframe.ui.activities.album

import android.app.Application
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy

/**
 * Test application standing in for the app's Hilt graph (not written yet): its components build
 * each other and inject nothing, and the view-model factory has no Hilt view models. Tests set
 * each Hilt activity's `injected` flag before onCreate.
 */
class NoGraphApplication : Application(), GeneratedComponentManager<Any> {

    /**
     * Builds one proxy implementing the given types plus GeneratedComponent. A call whose return
     * type the proxy already is, such as a builder's setter, returns the proxy itself, and any
     * other interface return is delegated to next.
     */
    private fun node(vararg types: Class<*>, next: () -> Any?): Any =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(*types, dagger.hilt.internal.GeneratedComponent::class.java)) { proxy, method, _ ->
            when {
                method.name == "getHiltInternalFactoryFactory" -> factoryFactory()
                method.returnType.isInstance(proxy) -> proxy
                method.returnType.isInterface -> next()
                // hashCode uses the identity hash; equals answers false for every argument.
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> false
                else -> "NoGraphComponent"
            }
        }

    /**
     * End of the chain: next yields null, so a build call on this builder returns null.
     */
    private val viewModelBuilder = node(ViewModelComponentBuilder::class.java) { null }
    private val activityComponent = node(ActivityComponent::class.java, DefaultViewModelFactories.ActivityEntryPoint::class.java) { null }
    private val activityBuilder = node(ActivityComponentBuilder::class.java) { activityComponent }
    /**
     * The retained component also serves as the entry point that hands out the activity builder.
     */
    private val retainedComponent = node(ActivityRetainedComponent::class.java, ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java) { activityBuilder }
    private val retainedBuilder = node(ActivityRetainedComponentBuilder::class.java) { retainedComponent }
    /**
     * The root implements only the retained-builder entry point, loaded by its binary name.
     */
    private val component = node(
        Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint")
    ) { retainedBuilder }

    /**
     * InternalFactoryFactory is built by reflection through its single declared constructor, made
     * accessible first.
     */
    private fun factoryFactory(): Any =
        DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single().let {
            it.isAccessible = true
            // The empty map names no Hilt view models, so no class is routed to the view-model
            // builder proxy.
            it.newInstance(emptyMap<Class<*>, Boolean>(), viewModelBuilder)
        }

    override fun generatedComponent(): Any = component
}
