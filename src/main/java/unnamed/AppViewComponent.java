package unnamed;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's view component (ViewC) and the injectors that the Hilt_X view bases call. */
public abstract class AppViewComponent implements ViewComponent, GeneratedComponent,
    ButtonDownloadInjector, PatternLibViewInjector, FrameLibViewInjector {
}
