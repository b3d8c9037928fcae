/*
 * Binds the views of the brush_lib_view layout to typed fields, so the drawing-tool screen can
 * reach its undo and redo buttons, brush, color, eraser and style tabs, color and glitter lists,
 * size slider and save button without looking up ids itself. inflate builds the layout and hands
 * its root to bind. bind looks up every required child by id in a fixed order and passes them by
 * position to the constructor, which only stores them. An instance returned by bind holds a
 * non-null view in every field, all found under the same root, and getRoot returns that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.core.gscore.view.RippleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.flowerframe.R;

public final class BrushLibBinding implements ViewBinding {
    /**
     * Image of the brush tab, bound from the id imageBrush; the field names and id names differ
     * here, as they do for the other tab views.
     */
    public final AppCompatImageView brushImage;
    /**
     * Container of the brush tab, found under the id llBrush; colorLayout, eraserLayout and
     * styleLayout follow the same pattern with llColor, llEraser and llStyle.
     */
    public final LinearLayout brushLayout;
    /**
     * Label of the brush tab, looked up as tvBrush; colorText, eraserText and styleText map to
     * tvColor, tvEraser and tvStyle the same way.
     */
    public final AppCompatTextView brushText;
    public final ConstraintLayout clControl;
    public final ConstraintLayout clDrawEdit;
    public final ConstraintLayout clUndoRedo;
    public final AppCompatImageView colorImage;
    public final LinearLayout colorLayout;
    public final AppCompatTextView colorText;
    /**
     * Looked up under the id recyclerColor, and glitterRecycler under recyclerGlitter; both are
     * only stored here, with no adapter or layout manager attached.
     */
    public final RecyclerView colorRecycler;
    public final RecyclerView glitterRecycler;
    public final AppCompatImageView eraserImage;
    public final LinearLayout eraserLayout;
    public final AppCompatTextView eraserText;
    public final FrameLayout flRedo;
    public final FrameLayout flUndo;
    public final AppCompatImageView imageRedo;
    public final AppCompatImageView imageSize;
    public final AppCompatImageView imageStyle;
    public final AppCompatImageView imageUndo;
    /**
     * Typed as a plain View because bind takes it without a cast, so any view class with the
     * middleLine id is accepted.
     */
    public final View middleLine;
    public final RippleImageView rivSave;
    /**
     * The slider and its text label are separate views, and nothing here links the slider's
     * progress to tvProgressSize, so a caller that shows the value must set the text itself.
     */
    public final SeekBar seekBarSize;
    /**
     * Declared as TextView rather than AppCompatTextView, unlike the tab labels, so bind casts it
     * to the wider type.
     */
    public final TextView tvProgressSize;
    public final AppCompatTextView styleText;
    public final LinearLayout styleLayout;
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a
     * layout with a different root type fails there with a ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * Arguments are positional and several share a type (seven image views, four linear layouts,
     * four AppCompatTextViews), so swapping two in a call still compiles but wires fields to the
     * wrong views; bind must list them in exactly this order.
     */
    public BrushLibBinding(ConstraintLayout rootView, ConstraintLayout clControl, ConstraintLayout clDrawEdit, ConstraintLayout clUndoRedo, FrameLayout flRedo, FrameLayout flUndo, AppCompatImageView brushImage, AppCompatImageView colorImage, AppCompatImageView eraserImage, AppCompatImageView imageRedo, AppCompatImageView imageSize, AppCompatImageView imageStyle, AppCompatImageView imageUndo, LinearLayout llBrush, LinearLayout llColor, LinearLayout llEraser, LinearLayout llStyle, View middleLine, RecyclerView recyclerColor, RecyclerView glitterRecycler, RippleImageView rivSave, SeekBar seekBarSize, AppCompatTextView tvBrush, AppCompatTextView tvColor, AppCompatTextView tvEraser, TextView tvProgressSize, AppCompatTextView tvStyle) {
        this.rootView = rootView;
        this.clControl = clControl;
        this.clDrawEdit = clDrawEdit;
        this.clUndoRedo = clUndoRedo;
        this.flRedo = flRedo;
        this.flUndo = flUndo;
        this.brushImage = brushImage;
        this.colorImage = colorImage;
        this.eraserImage = eraserImage;
        this.imageRedo = imageRedo;
        this.imageSize = imageSize;
        this.imageStyle = imageStyle;
        this.imageUndo = imageUndo;
        // The parameter names keep the layout ids while the fields use longer names, so searching
        // by id alone will not find these assignments.
        this.brushLayout = llBrush;
        this.colorLayout = llColor;
        this.eraserLayout = llEraser;
        this.styleLayout = llStyle;
        this.middleLine = middleLine;
        this.colorRecycler = recyclerColor;
        this.glitterRecycler = glitterRecycler;
        this.rivSave = rivSave;
        this.seekBarSize = seekBarSize;
        this.brushText = tvBrush;
        this.colorText = tvColor;
        this.eraserText = tvEraser;
        this.tvProgressSize = tvProgressSize;
        this.styleText = tvStyle;
    }

    /**
     * Resolves each required child of rootView in sequence and stops at the first one that is
     * absent; every lookup is nested inside the previous one's null check, so the constructor is
     * reached only when all 26 children were found.
     */
    public static BrushLibBinding bind(View rootView) {
        // Holds the id of the view currently being looked up; it is updated before each lookup so
        // that, when one fails, the exception at the end names exactly the missing id.
        int i = R.id.clControl;
        // findChildViewById returns null rather than throwing when no matching view is found; the
        // cast applies only once a view exists, so a view with the right id but the wrong class
        // throws ClassCastException instead of the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clControl);
        if (constraintLayout != null) {
            i = R.id.clDrawEdit;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clDrawEdit);
            if (constraintLayout2 != null) {
                i = R.id.clUndoRedo;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clUndoRedo);
                if (constraintLayout3 != null) {
                    i = R.id.flRedo;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flRedo);
                    if (frameLayout != null) {
                        i = R.id.flUndo;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flUndo);
                        if (frameLayout2 != null) {
                            i = R.id.imageBrush;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageBrush);
                            if (appCompatImageView != null) {
                                i = R.id.imageColor;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageColor);
                                if (appCompatImageView2 != null) {
                                    i = R.id.imageEraser;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageEraser);
                                    if (appCompatImageView3 != null) {
                                        i = R.id.imageRedo;
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageRedo);
                                        if (appCompatImageView4 != null) {
                                            i = R.id.imageSize;
                                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageSize);
                                            if (appCompatImageView5 != null) {
                                                i = R.id.imageStyle;
                                                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageStyle);
                                                if (appCompatImageView6 != null) {
                                                    i = R.id.imageUndo;
                                                    AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageUndo);
                                                    if (appCompatImageView7 != null) {
                                                        i = R.id.llBrush;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBrush);
                                                        if (linearLayout != null) {
                                                            i = R.id.llColor;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llColor);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.llEraser;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llEraser);
                                                                if (linearLayout3 != null) {
                                                                    i = R.id.llStyle;
                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llStyle);
                                                                    if (linearLayout4 != null) {
                                                                        i = R.id.middleLine;
                                                                        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.middleLine);
                                                                        if (findChildViewById != null) {
                                                                            i = R.id.recyclerColor;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerColor);
                                                                            if (recyclerView != null) {
                                                                                i = R.id.recyclerGlitter;
                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerGlitter);
                                                                                if (recyclerView2 != null) {
                                                                                    i = R.id.rivSave;
                                                                                    RippleImageView rippleImageView = (RippleImageView) ViewBindings.findChildViewById(rootView, R.id.rivSave);
                                                                                    if (rippleImageView != null) {
                                                                                        i = R.id.seekBarSize;
                                                                                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBarSize);
                                                                                        if (seekBar != null) {
                                                                                            i = R.id.tvBrush;
                                                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvBrush);
                                                                                            if (appCompatTextView != null) {
                                                                                                i = R.id.tvColor;
                                                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvColor);
                                                                                                if (appCompatTextView2 != null) {
                                                                                                    i = R.id.tvEraser;
                                                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvEraser);
                                                                                                    if (appCompatTextView3 != null) {
                                                                                                        i = R.id.tvProgressSize;
                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProgressSize);
                                                                                                        if (textView != null) {
                                                                                                            i = R.id.tvStyle;
                                                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvStyle);
                                                                                                            if (appCompatTextView4 != null) {
                                                                                                                // Reached only after all lookups succeeded; the
                                                                                                                // arguments follow the constructor's order, with the
                                                                                                                // root first, cast from the View that was passed in.
                                                                                                                return new BrushLibBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout2, constraintLayout3, frameLayout, frameLayout2, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, linearLayout, linearLayout2, linearLayout3, linearLayout4, findChildViewById, recyclerView, recyclerView2, rippleImageView, seekBar, appCompatTextView, appCompatTextView2, appCompatTextView3, textView, appCompatTextView4);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fall-through for any failed lookup: i still holds the id set just before it, and
        // getResourceName turns that id into its full resource name for the message; throwing here
        // instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Builds a new binding from the layout resource; parent supplies layout parameters even when
     * attachToParent is false, and with attachToParent true a null parent makes addView throw a
     * NullPointerException.
     */
    public static BrushLibBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the returned view is the layout's own root; inflating with
        // attach set to true would return the parent, and bind would then search and cast the
        // wrong view.
        View inflate = inflater.inflate(R.layout.brush_lib_view, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a missing child still throws from bind after the
            // view has already been added to parent.
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the stored root with its narrower ConstraintLayout type, which the ViewBinding
     * interface permits because it only asks for a View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
