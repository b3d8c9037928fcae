/*
 * Holds typed references to the views of the template_view_editor layout. inflate() inflates that
 * layout and passes the root to bind(), which looks up each child by id in a fixed order. bind()
 * calls the constructor only when all ten children are found, and the constructor stores them in
 * final fields, so a binding never changes which views it refers to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.customview.BackgroundShaderView;
import com.dorvetor.flowerframe.ui.customview.SelectColorView;
import com.dorvetor.flowerframe.ui.customview.brushmodule.BrushDrawView;
import com.dorvetor.flowerframe.ui.fragment.framecollage.tab.view.FrameCollagePuzzleView;
import com.xiaopo.flying.puzzle.view.collage.PuzzleView;
import com.xiaopo.flying.sticker.data.StickerView;

public final class TemplateViewEditorBinding implements ViewBinding {
  /**
   * bind() casts the root it receives to ConstraintLayout, so any other root type throws
   * ClassCastException once all lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BackgroundShaderView backgroundShaderView;

  @NonNull
  public final BrushDrawView brushDrawView;

  @NonNull
  public final FrameLayout flRootTemplate;

  @NonNull
  public final FrameCollagePuzzleView frameEditorView;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imageBlur;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final SelectColorView selectColorView;

  /**
   * stickerView and stickerViewEditor share a type but are read from separate ids, so they are
   * distinct views.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final StickerView stickerViewEditor;

  public TemplateViewEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundShaderView backgroundShaderView, @NonNull BrushDrawView brushDrawView,
      @NonNull FrameLayout flRootTemplate, @NonNull FrameCollagePuzzleView frameEditorView,
      @NonNull AppCompatImageView imageBackground, @NonNull AppCompatImageView imageBlur,
      @NonNull PuzzleView puzzleView, @NonNull SelectColorView selectColorView,
      @NonNull StickerView stickerView, @NonNull StickerView stickerViewEditor) {
    this.rootView = rootView;
    this.backgroundShaderView = backgroundShaderView;
    this.brushDrawView = brushDrawView;
    this.flRootTemplate = flRootTemplate;
    this.frameEditorView = frameEditorView;
    this.imageBackground = imageBackground;
    this.imageBlur = imageBlur;
    this.puzzleView = puzzleView;
    this.selectColorView = selectColorView;
    this.stickerView = stickerView;
    this.stickerViewEditor = stickerViewEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateViewEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind() receives the layout's own root rather than
    // parent, and attaching is then done by hand; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.template_view_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateViewEditorBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing aborts with its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a check breaks out of the labeled block, id
      // still names the missing view and every later lookup is skipped.
      id = R.id.backgroundShaderView;
      BackgroundShaderView backgroundShaderView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundShaderView == null) {
        break missingId;
      }

      id = R.id.brushDrawView;
      BrushDrawView brushDrawView = ViewBindings.findChildViewById(rootView, id);
      if (brushDrawView == null) {
        break missingId;
      }

      id = R.id.flRootTemplate;
      FrameLayout flRootTemplate = ViewBindings.findChildViewById(rootView, id);
      if (flRootTemplate == null) {
        break missingId;
      }

      id = R.id.frameEditorView;
      FrameCollagePuzzleView frameEditorView = ViewBindings.findChildViewById(rootView, id);
      if (frameEditorView == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageBlur;
      AppCompatImageView imageBlur = ViewBindings.findChildViewById(rootView, id);
      if (imageBlur == null) {
        break missingId;
      }

      id = R.id.puzzleView;
      PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.selectColorView;
      SelectColorView selectColorView = ViewBindings.findChildViewById(rootView, id);
      if (selectColorView == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.stickerViewEditor;
      StickerView stickerViewEditor = ViewBindings.findChildViewById(rootView, id);
      if (stickerViewEditor == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, and the argument order must match the
      // constructor because two pairs of parameters share a type.
      return new TemplateViewEditorBinding((ConstraintLayout) rootView, backgroundShaderView,
          brushDrawView, flRootTemplate, frameEditorView, imageBackground, imageBlur, puzzleView,
          selectColorView, stickerView, stickerViewEditor);
    }
    // Runs only after a break and turns the failing id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
