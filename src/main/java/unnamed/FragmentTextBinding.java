/*
 * Binds the text editor screen. Its KeyboardLayout root holds a content frame, a ViewPager2 of
 * pages, a control bar with its list, a close view, a content row with back and save labels, and
 * the LayoutEditText for input. The private constructor finds each view once; callers reach them
 * through the public fields after inflate and place getRoot() in their container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.fragment_text, the text editor (typing area, pages, control bar). */
public final class FragmentTextBinding implements ViewBinding {
   @NonNull private final KeyboardLayout rootView;
   @NonNull public final KeyboardLayout keyboardLayout;
   @NonNull public final FrameLayout flContent;
   @NonNull public final ViewPager2 viewPagerText;
   @NonNull public final LinearLayout llControl;
   @NonNull public final RecyclerView recyclerControl;
   @NonNull public final TextView viewClose;
   @NonNull public final LinearLayout clContent;
   @NonNull public final TextView imageBackText;
   @NonNull public final TextView imageSaveText;
   @NonNull public final LayoutEditText edtContent;

   private FragmentTextBinding(@NonNull KeyboardLayout rootView) {
      this.rootView = rootView;
      // keyboardLayout is the root itself, so it and getRoot() are one view.
      keyboardLayout = rootView;
      // findViewById searches the root's whole subtree and takes the first view carrying each id.
      flContent = rootView.findViewById(R.id.flContent);
      viewPagerText = rootView.findViewById(R.id.viewPagerText);
      llControl = rootView.findViewById(R.id.llControl);
      recyclerControl = rootView.findViewById(R.id.recyclerControl);
      viewClose = rootView.findViewById(R.id.viewClose);
      clContent = rootView.findViewById(R.id.clContent);
      imageBackText = rootView.findViewById(R.id.imageBackText);
      imageSaveText = rootView.findViewById(R.id.imageSaveText);
      edtContent = rootView.findViewById(R.id.edtContent);
   }

   @Override
   @NonNull
   public KeyboardLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout params here; attachToParent true adds the view afterwards and
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_text, parent, false);
      if (attachToParent) parent.addView(root);
      // The cast needs the layout's root to be a KeyboardLayout.
      return new FragmentTextBinding((KeyboardLayout) root);
   }
}
