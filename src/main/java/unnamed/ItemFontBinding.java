/*
 * Caches the four views of a font cell so a list can show its preview image, progress bar and
 * download image without repeated lookups. inflate builds item_font with parent supplying layout
 * params and attaches it if asked. It then passes the FrameLayout root to the private constructor,
 * the only place the fields are set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.core.gscore.view.AspectRatioLayout;
import com.dorvetor.flowerframe.R;

/** View binding for R.layout.item_font, one cell of the font page. */
public final class ItemFontBinding implements ViewBinding {
   @NonNull private final FrameLayout rootView;
   @NonNull public final AspectRatioLayout arlRoot;
   @NonNull public final AppCompatImageView imageFont;
   @NonNull public final ContentLoadingProgressBar progressBar;
   @NonNull public final AppCompatImageView imageDownload;

   private ItemFontBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
      // Unlike ViewBindings.findChildViewById, View.findViewById tests the root itself before its
      // descendants, and it returns null when no view has the id.
      arlRoot = rootView.findViewById(R.id.arlRoot);
      imageFont = rootView.findViewById(R.id.imageFont);
      progressBar = rootView.findViewById(R.id.progressBar);
      imageDownload = rootView.findViewById(R.id.imageDownload);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_font, parent, false);
      // parent may be null only when attachToParent is false.
      if (attachToParent) parent.addView(root);
      return new ItemFontBinding((FrameLayout) root);
   }
}
