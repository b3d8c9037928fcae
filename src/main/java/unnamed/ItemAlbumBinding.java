/*
 * Holds typed references to the item_album views. inflate creates the row and delegates to bind,
 * which looks up the three children by id and stores them with the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.item_album (a row of AlbumAdapter). */
public final class ItemAlbumBinding implements ViewBinding {
    /**
     * getRoot returns this narrower LinearLayout type in place of View.
     */
    private final LinearLayout rootView;
    public final AppCompatImageView imageAlbum;
    public final AppCompatTextView tvAlbumName;
    public final AppCompatTextView tvAlbumCount;

    private ItemAlbumBinding(LinearLayout rootView, AppCompatImageView imageAlbum, AppCompatTextView tvAlbumName, AppCompatTextView tvAlbumCount) {
        this.rootView = rootView;
        this.imageAlbum = imageAlbum;
        this.tvAlbumName = tvAlbumName;
        this.tvAlbumCount = tvAlbumCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the result is the row itself rather than the
        // parent. The parent is still passed so that its layout params apply.
        View root = inflater.inflate(R.layout.item_album, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAlbumBinding bind(View rootView) {
        // The cast assumes the layout root is a LinearLayout. findChildViewById gives null for an
        // absent id, and the constructor stores whatever it receives.
        return new ItemAlbumBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageAlbum),
                ViewBindings.findChildViewById(rootView, R.id.tvAlbumName),
                ViewBindings.findChildViewById(rootView, R.id.tvAlbumCount));
    }
}
