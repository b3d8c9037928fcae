/*
 * Inflates the preset page and exposes its root LinearLayout with the category list, a loading
 * indicator and the ViewPager2 that holds the pages. Each one is found by id once, at
 * construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.text_preset, the text editor's preset page (category strip over the pages). */
public final class TextPresetBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   @NonNull public final RecyclerView recyclerTextPreset;
   /**
    * A ContentLoadingProgressBar delays showing itself and stays up for a minimum time, so short
    * loads do not flicker.
    */
   @NonNull public final ContentLoadingProgressBar progressBarPreset;
   @NonNull public final ViewPager2 viewPager;

   private TextPresetBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      recyclerTextPreset = rootView.findViewById(R.id.recyclerTextPreset);
      progressBarPreset = rootView.findViewById(R.id.progressBarPreset);
      viewPager = rootView.findViewById(R.id.viewPager);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static TextPresetBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TextPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so the parent's layout params apply; attachToParent alone
      // decides the addView below.
      View root = inflater.inflate(R.layout.text_preset, parent, false);
      if (attachToParent) parent.addView(root);
      // Casting fails unless the layout root is a LinearLayout.
      return new TextPresetBinding((LinearLayout) root);
   }
}
