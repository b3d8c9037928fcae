/*
 * Caches the views of one pattern row built from item_pattern: the pattern image, flSelectColor
 * with imageColor, an icon, imageVip, llDownload with imageDownload, and a progress bar. inflate
 * builds the tree with parent supplying layout params, attaches it only when asked and passes the
 * FrameLayout root to the private constructor. The constructor sets each field once, so holders
 * reuse the views instead of searching again. flRoot and getRoot return the root itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding for R.layout.item_pattern, one row of the background pattern list. */
public final class ItemPatternBinding implements ViewBinding {
   @NonNull private final FrameLayout rootView;
   @NonNull public final FrameLayout flRoot;
   @NonNull public final FrameLayout flPattern;
   @NonNull public final ShapeableImageView imagePattern;
   @NonNull public final FrameLayout flSelectColor;
   @NonNull public final AppCompatImageView imageColor;
   @NonNull public final AppCompatImageView imageIcon;
   @NonNull public final AppCompatImageView imageVip;
   @NonNull public final LinearLayout llDownload;
   @NonNull public final AppCompatImageView imageDownload;
   @NonNull public final ContentLoadingProgressBar progressBar;

   private ItemPatternBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
      // flRoot aliases the root rather than a looked-up child.
      flRoot = rootView;
      // findViewById checks the root and then its descendants and returns null when nothing has
      // the id. A view whose class differs from the field's type throws ClassCastException at this
      // assignment.
      flPattern = rootView.findViewById(R.id.flPattern);
      imagePattern = rootView.findViewById(R.id.imagePattern);
      flSelectColor = rootView.findViewById(R.id.flSelectColor);
      imageColor = rootView.findViewById(R.id.imageColor);
      imageIcon = rootView.findViewById(R.id.imageIcon);
      imageVip = rootView.findViewById(R.id.imageVip);
      llDownload = rootView.findViewById(R.id.llDownload);
      imageDownload = rootView.findViewById(R.id.imageDownload);
      progressBar = rootView.findViewById(R.id.progressBar);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_pattern, parent, false);
      // A true attachToParent requires a non-null parent.
      if (attachToParent) parent.addView(root);
      return new ItemPatternBinding((FrameLayout) root);
   }
}
