/*
 * Inflates the text colour page and exposes its root LinearLayout and three children: a colour
 * list, an opacity slider and its value label. Each child is looked up by id once, when the
 * binding is built.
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

/** View binding for R.layout.text_color, the text colour page (colours and an opacity slider). */
public final class TextColorBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   @NonNull public final RecyclerView recyclerTextColor;
   @NonNull public final SeekBar seekBarAlphaColor;
   @NonNull public final TextView textAlphaValue;

   private TextColorBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      recyclerTextColor = rootView.findViewById(R.id.recyclerTextColor);
      seekBarAlphaColor = rootView.findViewById(R.id.seekBarAlphaColor);
      textAlphaValue = rootView.findViewById(R.id.textAlphaValue);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static TextColorBinding inflate(@NonNull LayoutInflater inflater) {
      // The one-argument form inflates detached, with no parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TextColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach false lets the parent's layout params size the root, while
      // attachToParent alone decides whether it is added.
      View root = inflater.inflate(R.layout.text_color, parent, false);
      if (attachToParent) parent.addView(root);
      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new TextColorBinding((LinearLayout) root);
   }
}
