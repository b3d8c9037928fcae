/*
 * Binds the text background page: a colour list, an opacity slider and its label under a
 * LinearLayout root. The views are found once in the private constructor and read through the
 * public fields.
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

/** View binding for R.layout.fragment_text_color, the text background (label) page (colours and an opacity slider). */
public final class FragmentTextColorBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   @NonNull public final RecyclerView recyclerBackgroundColor;
   @NonNull public final SeekBar seekBarAlphaColor;
   @NonNull public final TextView alphaText;

   private FragmentTextColorBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      // findViewById covers the root and its whole subtree, taking the first match for each id.
      recyclerBackgroundColor = rootView.findViewById(R.id.recyclerBackgroundColor);
      seekBarAlphaColor = rootView.findViewById(R.id.seekBarAlphaColor);
      alphaText = rootView.findViewById(R.id.alphaText);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentTextColorBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's layout_ attributes in the XML are not applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTextColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_text_color, parent, false);
      // attachToParent true adds the view with addView, so in that case parent must be non-null.
      if (attachToParent) parent.addView(root);
      // The root must be a LinearLayout.
      return new FragmentTextColorBinding((LinearLayout) root);
   }
}
