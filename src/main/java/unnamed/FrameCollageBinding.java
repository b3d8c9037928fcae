/*
 * Holds the frame-collage panel's views: inflate builds the LinearLayout root with no parent, and
 * the private constructor finds the secondary and primary buttons, the category tab strip, the
 * page pager and the no-internet animation and text under it by id. Callers get the root from
 * getRoot and must add it to a container themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.tablayout.CustomTabLayoutView;

/** View binding for R.layout.frame_collage, the photo editor's frame-collage panel (category tabs over their pages). */
public final class FrameCollageBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   @NonNull public final TextView buttonSecondary;
   @NonNull public final TextView buttonPrimary;
   @NonNull public final CustomTabLayoutView tabLayout;
   @NonNull public final ViewPager2 viewPagerFrameCollage;
   @NonNull public final LottieAnimationView lottieNoInternet;
   @NonNull public final TextView tvNoInternet;

   private FrameCollageBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      buttonSecondary = rootView.findViewById(R.id.buttonSecondary);
      buttonPrimary = rootView.findViewById(R.id.buttonPrimary);
      tabLayout = rootView.findViewById(R.id.tabLayout);
      viewPagerFrameCollage = rootView.findViewById(R.id.viewPagerFrameCollage);
      lottieNoInternet = rootView.findViewById(R.id.lottieNoInternet);
      tvNoInternet = rootView.findViewById(R.id.tvNoInternet);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FrameCollageBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflated with a null parent, so the root's own layout attributes are not turned into
      // layout parameters until a container adds it.
      View root = inflater.inflate(R.layout.frame_collage, null, false);
      return new FrameCollageBinding((LinearLayout) root);
   }
}
