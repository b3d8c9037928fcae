/*
 * Looks up the list and the empty-state text by id once, at bind time, and exposes them as final
 * fields. inflate builds the layout and passes its root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.activity_album (AlbumActivity). */
public final class ActivityAlbumBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rvAlbum;
    public final TextView tvEmpty;

    private ActivityAlbumBinding(FrameLayout rootView, RecyclerView rvAlbum, TextView tvEmpty) {
        this.rootView = rootView;
        this.rvAlbum = rvAlbum;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the XML root are not applied at
        // this point.
        return bind(inflater.inflate(R.layout.activity_album, null, false));
    }

    public static ActivityAlbumBinding bind(View rootView) {
        // The cast requires the layout root to be a FrameLayout. findChildViewById searches the
        // root's descendants, not the root itself.
        return new ActivityAlbumBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.rvAlbum),
                ViewBindings.findChildViewById(rootView, R.id.tvEmpty));
    }
}
