/*
 * Inflates the text border page and keeps its root LinearLayout plus three children: the colour
 * list, the width slider and the size label. The constructor finds each child by id once, so
 * callers read them as fields.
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

/** View binding for R.layout.text_border, the text border page (stroke colours and width). */
public final class TextBorderBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   @NonNull public final RecyclerView recyclerBorderColor;
   @NonNull public final SeekBar seekBarBorder;
   @NonNull public final TextView textBorderSize;

   private TextBorderBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      recyclerBorderColor = rootView.findViewById(R.id.recyclerBorderColor);
      seekBarBorder = rootView.findViewById(R.id.seekBarBorder);
      textBorderSize = rootView.findViewById(R.id.textBorderSize);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static TextBorderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TextBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated against parent with attach false so the parent's layout params apply; the next
      // line adds the root only when attachToParent asks for it.
      View root = inflater.inflate(R.layout.text_border, parent, false);
      if (attachToParent) parent.addView(root);
      // The layout's root must be a LinearLayout, else this cast throws.
      return new TextBorderBinding((LinearLayout) root);
   }
}
