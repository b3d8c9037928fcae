/*
 * Stores the given repository reference straight into the activity's configRepository field,
 * replacing any earlier value.
 */
package unnamed;

import com.dorvetor.flowerframe.ui.activities.base.activity.BaseEditActivity;

/** Hilt's members injector of BaseEditActivity's field. */
public final class BaseEditActivityInjector {
    public static void injectConfigRepository(BaseEditActivity<?, ?> instance, ConfigRepositoryImpl configRepository) {
        instance.configRepository = configRepository;
    }
}
