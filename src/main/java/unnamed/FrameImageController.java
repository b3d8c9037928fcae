/*
 * Keeps one image inside a frame area and a Matrix that places, scales, rotates and mirrors it,
 * plus an overlay bitmap shown centred in the frame while no image is set. Most edits ask
 * mapCenter for the point MatrixUtils.centerPoint gives for the bitmap under the matrix and
 * post-apply their change about it, so edits stack. applyRotation rebuilds placement: it replays
 * the flip flags, moves that centre onto the frame centre, and lets fitToFrame set a cover scale
 * and zoom limits before scaling and rotating. The draw methods use the matrix, paints and shader
 * prepared by setBitmap and layoutOverlay.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import com.vn.ralralor.entities.FilterInputSource;
import com.xiaopo.flying.puzzle.view.frame.FrameArea;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class FrameImageController {

    public Context context;
    public FilterInputSource filterSource;
    public Bitmap bitmap;
    public Bitmap overlayBitmap;
    /**
     * Maps bitmap pixels to canvas for drawImage; edits post-concatenate onto it and
     * applyRotation(true, …) resets it.
     */
    public Matrix matrix;
    public Matrix overlayMatrix;
    /**
     * Zoom limits enforced by applyScale; fitToFrame replaces the constructor's 0.5 and 2.0.
     */
    public float maxScale;
    public float minScale;
    public FrameArea frameArea;
    /**
     * Record the mirroring already applied so applyRotation can replay it after resetting the
     * matrix.
     */
    public boolean verticalFlip;
    public boolean horizontalFlip;
    public float cornerRadius;
    /**
     * Grow overlayRect outward from the overlay bounds; with cornerRadius they shape the backdrop
     * drawOverlay paints.
     */
    public float insetLeft, insetTop, insetRight, insetBottom;
    // True when the longer side is less than three times the shorter one
    public boolean longImage;
    public RectF overlayRect;
    public boolean dirty;
    public Paint borderPaint;
    public Paint bitmapPaint;
    public Path crosshairPath;
    public final Paint crosshairPaint;

    /**
     * Built by setBitmap on API 28 and later; drawImage moves it with the image matrix.
     */
    public ComposeShader composeShader;

    public FrameImageController(Context context, FrameArea frameArea) {

        this.context = context;
        this.frameArea = frameArea;

        filterSource = new FilterInputSource();
        matrix = new Matrix();
        overlayMatrix = new Matrix();
        minScale = 0.5f;
        maxScale = 2.0f;
        overlayRect = new RectF();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Translucent black backdrop for the overlay's rounded rectangle.
        paint.setColor(Color.parseColor("#66000000"));
        paint.setStrokeWidth(8f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint = paint;

        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint = bitmapPaint;

        crosshairPath = new Path();
        Paint localPaint = new Paint(1);
        localPaint.setAntiAlias(true);
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setStrokeJoin(Paint.Join.ROUND);
        localPaint.setStrokeCap(Paint.Cap.ROUND);
        localPaint.setColor(0xffff0000);
        localPaint.setStrokeWidth(5f);
        // Dashes of 5 px with 20 px gaps.
        localPaint.setPathEffect(new DashPathEffect(new float[]{20 / 4f, 20}, 0));
        crosshairPaint = localPaint;

    }

    // Kotlin default-argument bridge for mapCenter
    public static void mapCenter$default(FrameImageController controller, Matrix matrix, Function1<Object, Unit> listener, int mask, Object marker) {
        // Bit 0 of mask replaces matrix with null and bit 1 replaces listener with null; marker is
        // unused.
        controller.mapCenter((mask & 1) != 0 ? null : matrix, (mask & 2) != 0 ? null : listener);
    }

    // Kotlin default-argument bridge for applyRotation
    public static void applyRotation$default(FrameImageController controller, boolean isFirstTime, Float f, int mask, Object marker) {
        // Bit 0 of mask forces isFirstTime to true.
        controller.applyRotation((mask & 1) != 0 ? true : isFirstTime, f);
    }

    public FrameArea getFrameArea() {
        return frameArea;
    }

    /**
     * Returns 0 for a missing or recycled bitmap, which drawCrosshairAt relies on.
     */
    public float getBitmapHeight() {
        boolean condition = true;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            if (bitmap.isRecycled()) {
                condition = false;
            }
            if (condition) {
                return (float) bitmap.getHeight();
            }
        }
        return 0.f;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getNormalizedRotation() {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        // For a rotation by θ with uniform positive scale, index 0 holds cos θ and index 1 holds
        // −sin θ, so the scale cancels; a 90° turn gives 0 and −1, atan2 −90°, negated 90°.
        float rotation = (float) Math.toDegrees(-1 * Math.atan2(matrixValues[1], matrixValues[0]));
        // Maps into [0, 360): −90° becomes 270°.
        while (rotation < 0) {
            rotation += 360;
        }
        return rotation;
    }

    /**
     * Same zero rule as getBitmapHeight.
     */
    public float getBitmapWidth() {
        boolean condition = true;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            if (bitmap.isRecycled()) {
                condition = false;
            }
            if (condition) {
                return bitmap.getWidth();
            }
        }
        return 0;
    }

    public boolean isFilterEmpty() {
        // Looks only at the filter source, not at the bitmap held here.
        return filterSource.getDisplayBitmap() == null;
    }

    public boolean isHorizontalFlip() {
        return horizontalFlip;
    }

    public boolean isVerticalFlip() {
        return verticalFlip;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Leaves the overlay untouched; with bitmap null, drawOverlay draws it again if one is set.
     */
    public void clearImage() {
        matrix.reset();
        verticalFlip = false;
        horizontalFlip = false;
        filterSource.reset();
        setBitmap(null);
        dirty = false;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void clearFlip() {
        verticalFlip = false;
        horizontalFlip = false;
        // A null angle means the rebuild centres and fits the image without rotating it.
        applyRotation(true, null);
    }

    public void resetAll() {
        matrix.reset();
        verticalFlip = false;
        horizontalFlip = false;
        // Restores the filter source's display bitmap after clearing its adjustments, then
        // rebuilds placement from scratch.
        filterSource.clearAdjustments();
        setBitmap(filterSource.getDisplayBitmap());
        applyRotation(true, null);
    }

    /**
     * No-op without a bitmap. With isFirstTime false the matrix is kept and only re-centred and
     * re-fitted; effectiveRotation stays 0, so no rotation is added.
     */
    public void applyRotation(boolean isFirstTime, Float f) {
        if (bitmap != null) {
            // FloatRef lets the fitToFrame lambda read the angle chosen below.
            Ref.FloatRef effectiveRotation = new Ref.FloatRef();
            if (isFirstTime) {
                float rFix = f != null ? f : 0.0f;
                effectiveRotation.element = rFix;
                // f is converted for the flip flags: horizontal only, 30 becomes 150 and 200
                // becomes 340; vertical only, 30 becomes 330; both, 30 becomes 210 and 200 becomes
                // 20.
                if (verticalFlip && horizontalFlip) {
                    rFix = 360 - ((rFix > 180 ? 540 : 180) - rFix);
                    effectiveRotation.element = rFix;
                } else if (verticalFlip) {
                    rFix = 360 - rFix;
                    effectiveRotation.element = rFix;
                } else if (horizontalFlip) {
                    rFix = (rFix > 180 ? 540 : 180) - rFix;
                    effectiveRotation.element = rFix;
                }
                // Reset first so the flips replay about the untransformed bitmap centre.
                matrix.reset();

                mapCenter(null, (Function1<Object, Unit>) midPoint -> {
                    flipAround((PointF) midPoint);
                    return Unit.INSTANCE;
                });
            }

            PointF frameCenter = frameArea.centerPoint();

            // Putting the image centre on the frame centre first lets the later scale and rotation
            // about the frame centre keep it centred.
            mapCenter(null, imageCenter -> {
                translateByOffset(frameCenter, (PointF) imageCenter);
                return Unit.INSTANCE;
            });
            // fitToFrame updates the zoom limits before scaleTo clamps against them.
            fitToFrame(scaleValue -> {
                scaleToWithRotation(frameCenter, effectiveRotation, f, (Float) scaleValue);
                return Unit.INSTANCE;
            });
        }
    }

    public void scaleToWithRotation(PointF midPoint, Ref.FloatRef effectiveRotation, Float f, float scaleValue) {
        scaleTo(scaleValue, midPoint.x, midPoint.y);
        // Rotates only when the caller gave an angle and the converted angle is non-zero.
        if (Math.abs(effectiveRotation.element) != 0.0f && f != null) {
            rotateBy(effectiveRotation.element);
        }
    }

    public void mapCenter(Matrix matrix, Function1<Object, Unit> listener) {
        PointF center = new PointF();

        // A null matrix means the controller's own matrix.
        if (matrix == null) {
            MatrixUtils.centerPoint(this.bitmap, this.matrix, center);
        } else {
            MatrixUtils.centerPoint(this.bitmap, matrix, center);
        }

        // The listener runs synchronously with a fresh point; with no listener nothing else
        // happens.
        if (listener != null) {
            listener.invoke(center);
        }
    }

    public void translateByOffset(PointF point, PointF midPoint) {
        // Shifting by point minus midPoint lands midPoint exactly on point.
        translateBy(point.x - midPoint.x, point.y - midPoint.y);
    }

    public void flipAround(PointF midPoint) {
        // Both flags together mirror on both axes, equal to a 180° turn about the point.
        if (verticalFlip) {
            matrix.postScale(1, -1, midPoint.x, midPoint.y);
        }

        if (horizontalFlip) {
            matrix.postScale(-1, 1, midPoint.x, midPoint.y);
        }
    }

    public void translateBy(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    public void rotateBy(float rotation) {
        mapCenter(null, midPoint -> {
            rotateAround(rotation, (PointF) midPoint);
            return Unit.INSTANCE;
        });
    }

    public void rotateTo(float targetAngle) {
        mapCenter(null, midPoint -> {
            rotateToAngle(targetAngle, (PointF) midPoint);
            return Unit.INSTANCE;
        });
    }

    public void postRotate(float rotation, float px, float py) {
        matrix.postRotate(rotation, px, py);
    }

    public void flipHorizontally() {
        mapCenter(null, midPoint -> {
            flipHorizontalAround((PointF) midPoint);
            return Unit.INSTANCE;
        });
        // Toggled after mirroring so applyRotation(true, …) can later reproduce this state.
        horizontalFlip = !horizontalFlip;
    }

    public void flipVertically() {
        mapCenter(null, midPoint -> {
            flipVerticalAround((PointF) midPoint);
            return Unit.INSTANCE;
        });
        verticalFlip = !verticalFlip;
    }

    public void scaleBy(float sx, float sy) {
        mapCenter(null, midPoint -> {
            scaleAround(sx, sy, (PointF) midPoint);
            return Unit.INSTANCE;
        });
    }

    public void applyScale(float sx, float sy, float px, float py) {
        matrix.postScale(sx, sy, px, py);

        float currentScale = getScale();
        // Clamps inclusively to the exact limit: minScale 0.5 and a result of 0.4 give correction
        // 1.25.
        if (currentScale <= minScale) {
            float correction = minScale / currentScale;
            matrix.postScale(correction, correction, px, py);
        } else if (currentScale >= maxScale) {
            float correction = maxScale / currentScale;
            matrix.postScale(correction, correction, px, py);
        }
    }

    public void zoomBy(float delta) {
        mapCenter(null, midPoint -> {
            zoomAround(delta, (PointF) midPoint);
            return Unit.INSTANCE;
        });
    }

    public void scaleTo(float targetScale, float px, float py) {
        float currentScale = getScale();
        // Only the lower bound applies here; above maxScale applyScale pulls back, e.g. current 1,
        // target 3, max 2: factor 3, then correction 2/3.
        float factor = Math.max(targetScale, minScale) / currentScale;
        applyScale(factor, factor, px, py);
    }

    public void rotateAround(float rotation, PointF midPoint) {
        postRotate(rotation, midPoint.x, midPoint.y);
    }

    public void rotateToAngle(float targetAngle, PointF midPoint) {
        // Turns by the gap from the normalized angle: target 90 from 270 turns −180.
        postRotate(targetAngle - getNormalizedRotation(), midPoint.x, midPoint.y);
    }

    public void scaleAround(float sx, float sy, PointF midPoint) {
        applyScale(sx, sy, midPoint.x, midPoint.y);
    }

    public void flipHorizontalAround(PointF midPoint) {
        matrix.postScale(-1, 1, midPoint.x, midPoint.y);
    }

    public void flipVerticalAround(PointF midPoint) {
        matrix.postScale(1, -1, midPoint.x, midPoint.y);
    }

    public void zoomAround(float delta, PointF midPoint) {
        // Additive: scale 1.0 with delta 0.25 targets 1.25, then clamped.
        scaleTo(getScale() + delta, midPoint.x, midPoint.y);
    }

    public float getScale() {
        return MatrixUtils.scaleOf(matrix);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getRotation() {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        float rotation = (float) Math.toDegrees(-1 * Math.atan2(matrixValues[1], matrixValues[0]));
        // Range (−180, 180]; negative zero is reported as 0.
        return rotation == -0.0f ? 0.0f : rotation;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;

        if (bitmap != null) {
            int diff;
            if (bitmap.getWidth() > bitmap.getHeight()) {
                // Integer quotient: 1000×400 gives 2, so longImage is true; 1000×300 gives 3, so
                // false.
                diff = bitmap.getWidth() / bitmap.getHeight();
            } else {
                diff = bitmap.getHeight() / bitmap.getWidth();
            }

            longImage = false;
            if (diff < 3) {
                longImage = true;
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                // CLAMP alone would smear edge pixels over everything outside the bitmap; the mask
                // below removes that.
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Each ramps from transparent to white across the first pixel at top and left,
                // clamped beyond; their product is zero above or left of the bitmap.
                LinearGradient shader1 = new LinearGradient(0, 0, 0, 1, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
                LinearGradient shader2 = new LinearGradient(0, 0, 1, 0, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
                ComposeShader ts1 = new ComposeShader(shader1, shader2, PorterDuff.Mode.MULTIPLY);

                // Same ramp across the last pixel at right and bottom, zero beyond.
                LinearGradient shader3 = new LinearGradient(bitmap.getWidth(), 0, bitmap.getWidth() - 1, 0, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
                LinearGradient shader4 = new LinearGradient(0, bitmap.getHeight(), 0, bitmap.getHeight() - 1, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
                ComposeShader ts2 = new ComposeShader(shader3, shader4, PorterDuff.Mode.MULTIPLY);

                ComposeShader ts3 = new ComposeShader(ts1, ts2, PorterDuff.Mode.MULTIPLY);
                // DST_IN keeps bitmap colour only where the mask has alpha, so filling a larger
                // path shows just the bitmap, faded over its outermost pixel.
                this.composeShader = new ComposeShader(bitmapShader, ts3, PorterDuff.Mode.DST_IN);

                bitmapPaint.setShader(this.composeShader);
            }
        }
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
    }

    public void setHorizontalFlip(boolean horizontalFlip) {
        this.horizontalFlip = horizontalFlip;
    }

    public void setVerticalFlip(boolean verticalFlip) {
        this.verticalFlip = verticalFlip;
    }

    public void layoutOverlay() {
        if (overlayBitmap != null) {
            overlayMatrix.reset();
            PointF center = frameArea.centerPoint();
            // Integer halving: a 101 px wide overlay is offset by 50.
            float x = center.x - (overlayBitmap.getWidth() / 2);
            float y = center.y - (overlayBitmap.getHeight() / 2);
            overlayMatrix.postTranslate(x, y);
            overlayRect.set(x - insetLeft, y - insetTop, x + overlayBitmap.getWidth() + insetRight, y + overlayBitmap.getHeight() + insetBottom);
        }
    }

    public void setFilterSource(FilterInputSource filterSource) {
        this.filterSource = filterSource;
    }

    public boolean containsPoint(float x, float y) {
        return frameArea.contains(x, y);
    }

    public void fitToFrame(Function1<Object, Unit> listener) {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            float scaleX = frameArea.width() / bitmap.getWidth();
            float scaleY = frameArea.height() / bitmap.getHeight();
            // The larger ratio makes the image cover the frame; ratios 0.5 and 0.25 give 0.6, so
            // minScale 0.1 and maxScale 3.6.
            float uniform = Math.max(scaleX, scaleY) + 0.1f;
            this.minScale = uniform / 6;
            this.maxScale = uniform * 6;
            if (listener != null) {
                // Receives the boxed Float after the limits are set.
                listener.invoke(uniform);
            }
        }
    }

    public void drawCrosshair(Canvas canvas) {
        mapCenter(null, centerPoint -> drawCrosshairAt(canvas, (PointF) centerPoint));
    }

    public Unit drawCrosshairAt(Canvas canvas, PointF centerPoint) {

        // Shortest of a third of the frame's smaller side and a quarter of the bitmap's smaller
        // side times the scale: frame 600×300 gives 100, bitmap 800×400 at scale 0.5 gives 50, so
        // arms are 50.
        float length = Math.min(
                Math.min(frameArea.width() / 3.0f, frameArea.height() / 3),
                Math.min(getBitmapWidth() / 4, getBitmapHeight() / 4) * getScale()
        );

        float x = centerPoint.x;
        float y = centerPoint.y;

        // Reset so the path holds only this call's four arms.
        crosshairPath.reset();

        crosshairPath.moveTo(x, y);
        crosshairPath.lineTo(x, y - length);

        crosshairPath.moveTo(x, y);
        crosshairPath.lineTo(x, y + length);

        crosshairPath.moveTo(x, y);
        crosshairPath.lineTo(x - length, y);

        crosshairPath.moveTo(x, y);
        crosshairPath.lineTo(x + length, y);

        canvas.drawPath(crosshairPath, crosshairPaint);

        return Unit.INSTANCE;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setFrameArea(FrameArea frame) {
        this.frameArea = frame;
    }

    public void setInsetLeft(float inset) {
        insetLeft = inset;
    }

    public void setInsetTop(float inset) {
        insetTop = inset;
    }

    public void setInsetRight(float inset) {
        insetRight = inset;
    }

    public void setInsetBottom(float inset) {
        insetBottom = inset;
    }

    public void drawOverlay(Canvas canvas) {
        // The overlay is drawn only while no image is set.
        if (bitmap != null) {
            return;
        }
        Bitmap overlay = overlayBitmap;
        if (overlay != null) {
            canvas.drawRoundRect(overlayRect, cornerRadius, cornerRadius, borderPaint);
            canvas.drawBitmap(overlay, overlayMatrix, bitmapPaint);
        }
    }

    public void drawImage(Canvas canvas) {
        // Offscreen layer plus clip confine drawing to the frame path; restoreToCount undoes both.
        int saveCount = canvas.saveLayer(null, null);
        Path path = frameArea.getAreaPath();

        canvas.clipPath(path);
        Bitmap localBitmap = bitmap;
        if (localBitmap != null) {
            if (longImage) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    if (composeShader != null) {
                        // The shader is in bitmap coordinates, so giving it the image matrix and
                        // filling the frame path draws the transformed image masked to its bounds.
                        composeShader.setLocalMatrix(matrix);
                    }
                    canvas.drawPath(frameArea.getAreaPath(), bitmapPaint);
                } else {
                    canvas.drawBitmap(localBitmap, matrix, bitmapPaint);
                }
            } else {
                canvas.drawBitmap(localBitmap, matrix, bitmapPaint);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    public FilterInputSource getFilterSource() {
        return filterSource;
    }

}
