/*
 * Keeps a view's outline matched to a shape model. The constructor installs an outline provider,
 * and applyToView() recomputes the radius and chooses the clipping mode. The shape, rect and flags
 * come from the base class, and adjustRectForEdges() may grow currentRect in place for the
 * provider to draw.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundedOutlineHelper extends OutlineDelegate {

  public float cornerRadius;

  public boolean hasRoundedOutline;

  public RoundedOutlineHelper(View targetView) {
    cornerRadius = 0f;
    hasRoundedOutline = false;
    setupOutlineProvider(targetView);
  }

  private void setupOutlineProvider(View targetView) {
    targetView.setOutlineProvider(
        new ViewOutlineProvider() {
          @Override
          public void getOutline(View view, Outline outline) {
            // With no shape or an empty rect the outline is left untouched; otherwise each edge is
            // cast to int, which truncates, so 10.7 becomes 10.
            if (shapeAppearance != null && !currentRect.isEmpty()) {
              RectF currentRect = RoundedOutlineHelper.this.currentRect;
              outline.setRoundRect(
                  (int) currentRect.left,
                  (int) currentRect.top,
                  (int) currentRect.right,
                  (int) currentRect.bottom,
                  cornerRadius);
            }
          }
        });
  }

  @Override
  public void applyToView(View targetView) {
    cornerRadius = computeCornerRadius();
    // cornerRadius is set first, and the short-circuit || runs adjustRectForEdges() only for
    // non-uniform shapes, where it may replace that radius and grow the rect.
    hasRoundedOutline = isRoundedRect() || adjustRectForEdges();
    // A rounded outline with clipForced false turns clipping on and invalidates only the outline;
    // otherwise clipping is off and the whole view is redrawn.
    targetView.setClipToOutline(!shouldClipToOutline());
    if (shouldClipToOutline()) {
      targetView.invalidate();
    } else {
      targetView.invalidateOutline();
    }
  }

  @Override
  public boolean shouldClipToOutline() {
    return !hasRoundedOutline || clipForced;
  }

  public final float computeCornerRadius() {
    return (shapeAppearance == null || currentRect == null)
        ? 0f
        : shapeAppearance.primaryCornerSize.getSize(currentRect);
  }

  public final boolean isRoundedRect() {
    return !currentRect.isEmpty()
        && shapeAppearance != null
        && shapeAppearance.isUniformRoundRect(currentRect);
  }

  // Grows the rect past a straight edge so that only the rounded corners show in the outline.
  public final boolean adjustRectForEdges() {
    if (!currentRect.isEmpty()
        && shapeAppearance != null
        && edgeOffsetEnabled
        && !shapeAppearance.isUniformRoundRect(currentRect)
        && hasRoundedCorners(shapeAppearance)) {

      float leftRadius = shapeAppearance.getTopLeftCornerSize().getSize(currentRect);
      float rightRadius = shapeAppearance.getTopRightCornerSize().getSize(currentRect);
      float topRadius = shapeAppearance.getBottomLeftCornerSize().getSize(currentRect);
      float bottomRadius = shapeAppearance.getBottomRightCornerSize().getSize(currentRect);

      // leftRadius and rightRadius hold the top corners, and topRadius and bottomRadius hold the
      // bottom ones. Example: rect (0, 0, 100, 50) with left corners 0 and right corners 8 becomes
      // (-8, 0, 100, 50) with cornerRadius 8.
      if (leftRadius == 0f && topRadius == 0f && rightRadius == bottomRadius) {
        currentRect.set(
            currentRect.left - rightRadius,
            currentRect.top,
            currentRect.right,
            currentRect.bottom);
        cornerRadius = rightRadius;
        return true;
      } else if (leftRadius == 0f && rightRadius == 0f && topRadius == bottomRadius) {
        currentRect.set(
            currentRect.left,
            currentRect.top - bottomRadius,
            currentRect.right,
            currentRect.bottom);
        cornerRadius = bottomRadius;
        return true;
      } else if (rightRadius == 0f && bottomRadius == 0f && leftRadius == topRadius) {
        currentRect.set(
            currentRect.left,
            currentRect.top,
            currentRect.right + leftRadius,
            currentRect.bottom);
        cornerRadius = leftRadius;
        return true;
      } else if (topRadius == 0f && bottomRadius == 0f && leftRadius == rightRadius) {
        currentRect.set(
            currentRect.left,
            currentRect.top,
            currentRect.right,
            currentRect.bottom + leftRadius);
        cornerRadius = leftRadius;
        return true;
      }
    }
    // Any other mix of corner sizes leaves the rect and the radius as they were.
    return false;
  }

  public static boolean hasRoundedCorners(ShapeModel shapeAppearance) {
    // Tests corner type only, so a RoundCorner of size 0 still passes.
    return (shapeAppearance.getTopLeftCorner() instanceof RoundCorner)
        && (shapeAppearance.getTopRightCorner() instanceof RoundCorner)
        && (shapeAppearance.getBottomLeftCorner() instanceof RoundCorner)
        && (shapeAppearance.getBottomRightCorner() instanceof RoundCorner);
  }

}
