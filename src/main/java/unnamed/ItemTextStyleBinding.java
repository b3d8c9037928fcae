/*
 * Binds a row built from item_text_style, exposing its LinearLayout root and the tvStyle text
 * view. inflate builds the tree with parent supplying layout params, attaches it only if asked and
 * passes the root to the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.item_text_style, a named row of the preset strip (a category). */
public final class ItemTextStyleBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   @NonNull public final AppCompatTextView tvStyle;

   private ItemTextStyleBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      // findViewById searches the root and its descendants and gives null when the id is missing.
      tvStyle = rootView.findViewById(R.id.tvStyle);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemTextStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_text_style, parent, false);
      if (attachToParent) parent.addView(root);
      return new ItemTextStyleBinding((LinearLayout) root);
   }
}
