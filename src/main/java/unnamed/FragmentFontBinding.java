/*
 * Binds the font page: a FrameLayout root holding the font grid and a loading progress bar. The
 * views are found once at construction and exposed as public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.fragment_font, the text editor's font page (a grid of fonts). */
public final class FragmentFontBinding implements ViewBinding {
   @NonNull private final FrameLayout rootView;
   @NonNull public final FrameLayout layoutFont;
   @NonNull public final RecyclerView recyclerFont;
   @NonNull public final ContentLoadingProgressBar progressBarFont;

   private FragmentFontBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
      // layoutFont is the root itself, not a child, so it and getRoot() name the same FrameLayout.
      layoutFont = rootView;
      recyclerFont = rootView.findViewById(R.id.recyclerFont);
      progressBarFont = rootView.findViewById(R.id.progressBarFont);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached, so parent only supplies layout params; attachToParent
      // true then adds it with addView and requires a non-null parent.
      View root = inflater.inflate(R.layout.fragment_font, parent, false);
      if (attachToParent) parent.addView(root);
      // A layout root that is not a FrameLayout makes this cast throw.
      return new FragmentFontBinding((FrameLayout) root);
   }
}
