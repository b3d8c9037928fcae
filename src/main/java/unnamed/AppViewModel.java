/*
 * Concrete view model that only passes the Application up to PhotoEditorViewModel.
 */
package unnamed;

import android.app.Application;

public final class AppViewModel extends PhotoEditorViewModel {
    public AppViewModel(Application application) {
        super(application);
    }
}
