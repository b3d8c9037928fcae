/*
 * View binding for a frame template layout. inflate builds the layout, optionally adds it to the
 * parent, and passes the root to bind. bind looks up seven required child views by ID, in a fixed
 * order, and wraps them together with the root. The public fields give typed access to those views
 * and getRoot returns the root layout. If any child is missing, bind throws instead of returning a
 * partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.BackgroundShaderView;
import com.dorvetor.flowerframe.ui.customview.SelectColorView;
import com.dorvetor.flowerframe.ui.customview.brushmodule.BrushDrawView;
import com.xiaopo.flying.puzzle.view.frame.PuzzleFrameView;
import com.xiaopo.flying.sticker.data.StickerView;

public final class TemplateViewFrameBinding implements ViewBinding {
    public final BackgroundShaderView backgroundShaderView;
    public final BrushDrawView brushDrawView;
    public final AppCompatImageView imageBackground;
    public final PuzzleFrameView puzzleFrameView;
    public final SelectColorView selectColorView;
    public final StickerView stickerView;
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvMessageSwap;

    public TemplateViewFrameBinding(ConstraintLayout rootView, BackgroundShaderView backgroundShaderView, BrushDrawView brushDrawView, AppCompatImageView imageBackground, PuzzleFrameView puzzleFrameView, SelectColorView selectColorView, StickerView stickerView, AppCompatTextView tvMessageSwap) {
        this.rootView = rootView;
        this.backgroundShaderView = backgroundShaderView;
        this.brushDrawView = brushDrawView;
        this.imageBackground = imageBackground;
        this.puzzleFrameView = puzzleFrameView;
        this.selectColorView = selectColorView;
        this.stickerView = stickerView;
        this.tvMessageSwap = tvMessageSwap;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TemplateViewFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses the parent to build layout params;
        // attaching is then done by addView only when asked, and with attachToParent true a null
        // parent throws there.
        View root = inflater.inflate(R.layout.template_view_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TemplateViewFrameBinding bind(View rootView) {
        // id always holds the ID of the view looked up next, so a failed lookup leaves it naming
        // that view; e.g. if the first two are found but imageBackground is not, id is
        // R.id.imageBackground.
        int id = R.id.backgroundShaderView;
        // Lookups stop at the first missing view, so later views are not searched.
        BackgroundShaderView backgroundShaderView = (BackgroundShaderView) ViewBindings.findChildViewById(rootView, R.id.backgroundShaderView);
        if (backgroundShaderView != null) {
            id = R.id.brushDrawView;
            BrushDrawView brushDrawView = (BrushDrawView) ViewBindings.findChildViewById(rootView, R.id.brushDrawView);
            if (brushDrawView != null) {
                id = R.id.imageBackground;
                AppCompatImageView imageBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageBackground);
                if (imageBackground != null) {
                    id = R.id.puzzleFrameView;
                    PuzzleFrameView puzzleFrameView = (PuzzleFrameView) ViewBindings.findChildViewById(rootView, R.id.puzzleFrameView);
                    if (puzzleFrameView != null) {
                        id = R.id.selectColorView;
                        SelectColorView selectColorView = (SelectColorView) ViewBindings.findChildViewById(rootView, R.id.selectColorView);
                        if (selectColorView != null) {
                            id = R.id.stickerView;
                            StickerView stickerView = (StickerView) ViewBindings.findChildViewById(rootView, R.id.stickerView);
                            if (stickerView != null) {
                                id = R.id.tvMessageSwap;
                                AppCompatTextView tvMessageSwap = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvMessageSwap);
                                if (tvMessageSwap != null) {
                                    // The root is cast to ConstraintLayout, so a root of another
                                    // type fails with ClassCastException even when every child
                                    // exists.
                                    return new TemplateViewFrameBinding((ConstraintLayout) rootView, backgroundShaderView, brushDrawView, imageBackground, puzzleFrameView, selectColorView, stickerView, tvMessageSwap);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message; it throws
        // if the ID is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails the whole bind with NullPointerException, so callers never receive
        // a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
