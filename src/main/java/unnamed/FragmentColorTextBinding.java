/*
 * Binds the shadow page's views: a colour list and two sliders, each paired with a text label. The
 * private constructor finds every view once, and callers reach them through the public fields
 * after calling one of the inflate overloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.fragment_color_text, the text shadow page (neon colours, alpha, opacity). */
public final class FragmentColorTextBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   @NonNull public final RecyclerView recyclerShadowColor;
   @NonNull public final SeekBar seekBarAlphaColor;
   @NonNull public final SeekBar seekBarOpacity;
   @NonNull public final TextView textAlphaColor;
   @NonNull public final TextView textOpacity;

   private FragmentColorTextBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      // findViewById searches the root and its whole subtree and takes the first view carrying
      // each id.
      recyclerShadowColor = rootView.findViewById(R.id.recyclerShadowColor);
      seekBarAlphaColor = rootView.findViewById(R.id.seekBarAlphaColor);
      seekBarOpacity = rootView.findViewById(R.id.seekBarOpacity);
      textAlphaColor = rootView.findViewById(R.id.textAlphaColor);
      textOpacity = rootView.findViewById(R.id.textOpacity);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentColorTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentColorTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout params, since the view is inflated unattached; with
      // attachToParent true it is added by addView, which needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_color_text, parent, false);
      if (attachToParent) parent.addView(root);
      // The layout's root must be a LinearLayout for this cast.
      return new FragmentColorTextBinding((LinearLayout) root);
   }
}
