/*
 * Binds one category page of frame collages: the list, a progress bar and two text views, all
 * under a FrameLayout root and looked up once at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.fragment_frame_collage, one category's page of frame collages. */
public final class FragmentFrameCollageBinding implements ViewBinding {
   @NonNull private final FrameLayout rootView;
   @NonNull public final FrameLayout frameContainer;
   @NonNull public final RecyclerView recyclerFrameCollage;
   @NonNull public final ContentLoadingProgressBar progressBar;
   @NonNull public final TextView tvNetwork;
   @NonNull public final TextView tvNoData;

   private FragmentFrameCollageBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
      // frameContainer is the root itself, so it and getRoot() return the same view.
      frameContainer = rootView;
      recyclerFrameCollage = rootView.findViewById(R.id.recyclerFrameCollage);
      progressBar = rootView.findViewById(R.id.progressBar);
      tvNetwork = rootView.findViewById(R.id.tvNetwork);
      tvNoData = rootView.findViewById(R.id.tvNoData);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   /**
    * This is the only inflate, and it passes no parent, so the root's layout_ attributes from the
    * XML are dropped; whatever container adds the view supplies its own layout params.
    */
   @NonNull
   public static FragmentFrameCollageBinding inflate(@NonNull LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.fragment_frame_collage, null, false);
      // A root that is not a FrameLayout makes this cast throw.
      return new FragmentFrameCollageBinding((FrameLayout) root);
   }
}
