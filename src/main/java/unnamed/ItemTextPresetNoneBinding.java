/*
 * Binds the row built from item_text_preset_none, which exposes only its root and the imageNone
 * image. inflate builds it with parent supplying layout params, attaches it on request and passes
 * the FrameLayout root to the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.item_text_preset_none, the "no preset" row of the preset strip. */
public final class ItemTextPresetNoneBinding implements ViewBinding {
   @NonNull private final FrameLayout rootView;
   @NonNull public final AppCompatImageView imageNone;

   private ItemTextPresetNoneBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
      // imageNone is null when neither the root nor any descendant has the id.
      imageNone = rootView.findViewById(R.id.imageNone);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemTextPresetNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_text_preset_none, parent, false);
      if (attachToParent) parent.addView(root);
      return new ItemTextPresetNoneBinding((FrameLayout) root);
   }
}
