/*
 * Inflates the text editor's style page and keeps its LinearLayout root with the style
 * RecyclerView and the ViewPager2 found under it. Unlike the other bindings here it has no bind
 * method, so an instance only comes from inflate, which hands the new root to the private
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.text_tools, the text editor's style page (style list and its pages). */
public final class TextToolsBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   @NonNull public final RecyclerView recyclerTextStyle;
   @NonNull public final ViewPager2 pager;

   private TextToolsBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      // findViewById searches the whole tree from the root down, the root included, and returns
      // the first view with that id.
      recyclerTextStyle = rootView.findViewById(R.id.recyclerTextStyle);
      pager = rootView.findViewById(R.id.pager);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static TextToolsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TextToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent without attaching gives the root the parent's layout params.
      // addView attaches it only when asked, and that path needs a non-null parent.
      View root = inflater.inflate(R.layout.text_tools, parent, false);
      if (attachToParent) parent.addView(root);
      return new TextToolsBinding((LinearLayout) root);
   }
}
