// Stand-in for androidx.viewbinding:viewbinding (an Android Gradle plugin artifact that no
// registry here serves): the one interface that generated and hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
