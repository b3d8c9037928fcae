/*
 * Caches the four views of a cell built from item_text_preset: an AspectRatioLayout, the preset
 * image, a progress bar and a download image. inflate inflates with parent supplying layout params
 * and attaches on request. It then passes the FrameLayout root to the private constructor, which
 * resolves each view once with findViewById so an adapter never searches again.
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

/** View binding for R.layout.item_text_preset, one cell of a text preset page. */
public final class ItemTextPresetBinding implements ViewBinding {
   @NonNull private final FrameLayout rootView;
   @NonNull public final AspectRatioLayout arlRoot;
   @NonNull public final AppCompatImageView imagePreset;
   @NonNull public final ContentLoadingProgressBar progressBar;
   @NonNull public final AppCompatImageView imageDownload;

   private ItemTextPresetBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
      // findViewById checks the root before its descendants and returns null for an absent id.
      arlRoot = rootView.findViewById(R.id.arlRoot);
      imagePreset = rootView.findViewById(R.id.imagePreset);
      progressBar = rootView.findViewById(R.id.progressBar);
      imageDownload = rootView.findViewById(R.id.imageDownload);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemTextPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_text_preset, parent, false);
      // A true attachToParent needs a non-null parent.
      if (attachToParent) parent.addView(root);
      return new ItemTextPresetBinding((FrameLayout) root);
   }
}
