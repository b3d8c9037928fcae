/*
 * Factory that builds a new PrefsRepository on each get call, from an Application and an
 * AppSettings fetched from two providers at that moment. create is a static shortcut for the
 * constructor.
 */
package unnamed;

import android.app.Application;

public final class PrefsRepositoryFactory
    implements InstanceFactory
{

    public final InstanceProvider applicationProvider;
    public final InstanceProvider settingsProvider;


    public PrefsRepositoryFactory(
        InstanceProvider applicationProvider,
        InstanceProvider settingsProvider
    )
    {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
    }


    public static PrefsRepositoryFactory create(
        InstanceProvider applicationProvider,
        InstanceProvider settingsProvider
    )
    {
        return new PrefsRepositoryFactory(
            applicationProvider,
            settingsProvider
        );
    }


    @Override
    public Object get()
    {

        // Each provider result is cast, so a provider returning another type fails here with
        // ClassCastException; nothing is cached, so every call yields a fresh repository.
        final Application application = (Application) applicationProvider.get();
        final AppSettings settings = (AppSettings) settingsProvider.get();
        return new PrefsRepository(application, settings);
    }
}
