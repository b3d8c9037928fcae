/*
 * Binds a text preset page: the preset list, two text views and a progress bar under a FrameLayout
 * root. The views are found once in the private constructor and exposed as public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.fragment_text_preset, one category's page of text presets. */
public final class FragmentTextPresetBinding implements ViewBinding {
   @NonNull private final FrameLayout rootView;
   @NonNull public final RecyclerView recyclerPreset;
   @NonNull public final TextView tvNetwork;
   @NonNull public final TextView tvNoData;
   @NonNull public final ContentLoadingProgressBar progressBarPreset;

   private FragmentTextPresetBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
      // findViewById searches the whole tree from the root and takes the first view with each id.
      recyclerPreset = rootView.findViewById(R.id.recyclerPreset);
      tvNetwork = rootView.findViewById(R.id.tvNetwork);
      tvNoData = rootView.findViewById(R.id.tvNoData);
      progressBarPreset = rootView.findViewById(R.id.progressBarPreset);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentTextPresetBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's layout_ attributes in the XML are not turned into layout
      // params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTextPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_text_preset, parent, false);
      // The view is added by hand when attachToParent is true, so parent must then be non-null.
      if (attachToParent) parent.addView(root);
      // The cast throws unless the layout's root is a FrameLayout.
      return new FragmentTextPresetBinding((FrameLayout) root);
   }
}
