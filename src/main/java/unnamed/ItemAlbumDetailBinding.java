/*
 * Holds direct references to the views of an album image tile so an adapter can fill them without
 * searching the tree again. inflate builds the tree from item_album_detail, attaches it only on
 * request and hands the root to bind. bind casts the root and looks up the five children by id,
 * and the constructor only stores them; slRoot and getRoot return the same root object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;
import com.dorvetor.photogridbuilder.customgallery.SquareLayout;

/** View binding for R.layout.item_album_detail (SelectedImageAdapter's image tile). */
public final class ItemAlbumDetailBinding implements ViewBinding {
    private final SquareLayout rootView;
    public final SquareLayout slRoot;
    public final AppCompatImageView imageDetail;
    public final AppCompatImageView imageRipple;
    public final AppCompatImageView imageSelected;
    public final AppCompatImageView imageDelete;
    public final AppCompatTextView tvNumber;

    private ItemAlbumDetailBinding(SquareLayout rootView, AppCompatImageView imageDetail, AppCompatImageView imageRipple, AppCompatImageView imageSelected, AppCompatImageView imageDelete, AppCompatTextView tvNumber) {
        this.rootView = rootView;
        this.slRoot = rootView;
        this.imageDetail = imageDetail;
        this.imageRipple = imageRipple;
        this.imageSelected = imageSelected;
        this.imageDelete = imageDelete;
        this.tvNumber = tvNumber;
    }

    @Override
    public SquareLayout getRoot() {
        return rootView;
    }

    public static ItemAlbumDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent's type while leaving the actual add to the next line. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_album_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemAlbumDetailBinding bind(View rootView) {
        // The root must be a SquareLayout or this cast throws ClassCastException.
        // findChildViewById searches only below the root and yields null for an id it cannot find,
        // so any of these fields may be null.
        return new ItemAlbumDetailBinding((SquareLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.imageDetail),
                ViewBindings.findChildViewById(rootView, R.id.imageRipple),
                ViewBindings.findChildViewById(rootView, R.id.imageSelected),
                ViewBindings.findChildViewById(rootView, R.id.imageDelete),
                ViewBindings.findChildViewById(rootView, R.id.tvNumber));
    }
}
