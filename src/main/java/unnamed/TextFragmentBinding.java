/*
 * Inflates the text format page and holds its root LinearLayout with the thirteen child views the
 * format controls use. The constructor resolves each one by id once. They are three sliders with a
 * value label apiece, three alignment buttons and four case choices.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.flowerframe.R;

/** View binding for R.layout.text_fragment, the text format page (size, spacing, alignment, case). */
public final class TextFragmentBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   /**
    * The sliders for size, letter spacing and line spacing, in the same order as the labels below
    * that show their values.
    */
   @NonNull public final SeekBar seekBarSize;
   @NonNull public final SeekBar seekBarLetterSpacing;
   @NonNull public final SeekBar seekBarLineSpacing;
   @NonNull public final TextView textSizeValue;
   @NonNull public final TextView textLetterSpacingValue;
   @NonNull public final TextView textLineSpacingValue;
   /**
    * The alignment buttons are images; the case choices after them are text views.
    */
   @NonNull public final ImageView alignLeft;
   @NonNull public final ImageView alignCenter;
   @NonNull public final ImageView alignRight;
   @NonNull public final TextView textNone;
   @NonNull public final TextView textUpper;
   @NonNull public final TextView textCapitalFirst;
   @NonNull public final TextView textLower;

   /**
    * Lookups happen here only, so the final fields stay fixed for the binding's life.
    */
   private TextFragmentBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      seekBarSize = rootView.findViewById(R.id.seekBarSize);
      seekBarLetterSpacing = rootView.findViewById(R.id.seekBarLetterSpacing);
      seekBarLineSpacing = rootView.findViewById(R.id.seekBarLineSpacing);
      textSizeValue = rootView.findViewById(R.id.textSizeValue);
      textLetterSpacingValue = rootView.findViewById(R.id.textLetterSpacingValue);
      textLineSpacingValue = rootView.findViewById(R.id.textLineSpacingValue);
      alignLeft = rootView.findViewById(R.id.alignLeft);
      alignCenter = rootView.findViewById(R.id.alignCenter);
      alignRight = rootView.findViewById(R.id.alignRight);
      textNone = rootView.findViewById(R.id.textNone);
      textUpper = rootView.findViewById(R.id.textUpper);
      textCapitalFirst = rootView.findViewById(R.id.textCapitalFirst);
      textLower = rootView.findViewById(R.id.textLower);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, and so with no parent layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false here; the next line adds the root to parent only when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.text_fragment, parent, false);
      if (attachToParent) parent.addView(root);
      // The layout's root has to be a LinearLayout or this cast fails.
      return new TextFragmentBinding((LinearLayout) root);
   }
}
