package unnamed;

import android.app.Application;
import android.content.Context;

/** The app's Dagger module for the services the graph binds through an interface or a scope. */
public final class ServiceModule {
    public ResourceIndex provideResourceIndex(ResourceIndexConfig config) {
        return config;
    }

    public BackgroundScope provideBackgroundScope() {
        return new BackgroundScope();
    }

    public AppAdPlaceNameProvider provideAdPlaceNameProvider(AppAdPlaceNameProvider mapper) {
        return mapper;
    }

    public ConfigRepository provideConfigRepository(ConfigRepositoryImpl impl) {
        return impl;
    }

    public TabAdCache provideTabAdCache(Context context) {
        return new TabAdCache(context);
    }

    public ResumeAdManager provideResumeAdManager(RemoteConfigRepository remoteConfigRepository) {
        return new ResumeAdManager(remoteConfigRepository);
    }

    public AppOpenAdManager provideAppOpenAdManager(Application application) {
        return new AppOpenAdManager(application);
    }
}
