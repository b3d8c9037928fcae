/*
 * Draws an editable text sticker on a canvas, either as straight lines or along an arc, from a
 * TextStickerModel that every setter keeps in step with the paints. Four paints (fill, stroke,
 * blurred shadow, and a shape paint for the background rectangle) are set up by the setters,
 * usually all at once through applyStyle. Layout runs from updateLines into measureLines, whose
 * widths and heights feed getTextWidth and getTextHeight, and those in turn drive updateTransform
 * and draw. Nothing is laid out or positioned until setViewSize supplies a nonzero view size. The
 * model's angle chooses between drawStraight and drawCurved.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.xiaopo.flying.sticker.model.ColorGradient;
import com.xiaopo.flying.sticker.model.TextHighlightModel;
import com.xiaopo.flying.sticker.model.TextStickerModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TextSticker extends BaseSticker {
    public static final Companion INSTANCE_HOLDER = new Companion(null);
    public Context context;
    /**
     * Height of one text line: font descent minus ascent, raised by measureLines to the tallest
     * glyph bounds when those are larger.
     */
    public float lineHeight;
    public final Matrix matrix;
    public final Path path;
    public final RectF bounds;
    public final Paint shapePaint;
    public final TextPaint strokePaint;
    public final TextPaint shadowPaint;
    public final TextPaint fillPaint;
    /**
     * Widest line advance measured with fillPaint; for straight text getTextWidth adds 40 of
     * padding to it.
     */
    public float maxLineWidth;
    public TextStickerModel data;
    public float maxTextSize;
    public float minTextSize;
    /**
     * Sticker size at the last updateTransform, used to keep the sticker's center fixed when its
     * size changes and to choose the scale range.
     */
    public float lastWidth;
    public float lastHeight;
    /**
     * Amount by which the tallest glyph bounds exceed the font metric height, or zero when they
     * don't; drawStraight lifts the first baseline by it.
     */
    public float overflowHeight;
    /**
     * Gap in pixels between lines, 30 times the model's spacing percent.
     */
    public float lineSpacing;
    /**
     * Strings to draw, one per line, refilled by updateLines.
     */
    public List lines;
    /**
     * Host view size; while either value is zero, updateLines and updateTransform do nothing.
     */
    public int viewWidth;
    public int viewHeight;

    public TextSticker(Context context, TextStickerModel textStickerModel) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(textStickerModel, "data");
        data = textStickerModel;
        TextPaint fill = new TextPaint(1);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(-1);
        fillPaint = fill;
        TextPaint stroke = new TextPaint(1);
        stroke.setStyle(Paint.Style.STROKE);
        // The stroke width is 12 pixels per unit of stroke size percent, the same rule
        // setStrokeWidth uses.
        stroke.setStrokeWidth(this.data.getStrokeSizePercent() * 12.0F);
        this.strokePaint = stroke;
        TextPaint shadow = new TextPaint(1);
        // The blur radius is 30 per unit of neon percent; unlike setShadowRadius, there is no
        // 2-pixel floor here.
        shadow.setMaskFilter(new BlurMaskFilter(this.data.getNeonOpacityPercent() * 30.0F, BlurMaskFilter.Blur.NORMAL));
        this.shadowPaint = shadow;
        Paint shape = new Paint(1);
        shape.setStyle(Paint.Style.FILL);
        this.shapePaint = shape;
        this.lineHeight = getDescent() - getAscent();
        this.matrix = new Matrix();
        this.path = new Path();
        this.bounds = new RectF();
        this.lines = new ArrayList();
        this.context = context;
        // The text size range is 14sp to 34sp converted to pixels; unit 2 is
        // TypedValue.COMPLEX_UNIT_SP.
        this.minTextSize = TypedValue.applyDimension(2, 14.0F, (this.context.getResources()).getDisplayMetrics());
        this.maxTextSize = TypedValue.applyDimension(2, 34.0F, (this.context.getResources()).getDisplayMetrics());
        // Overwrites the model's size percent with the midpoint; the paints take a new size only
        // when updateTextSize runs.
        data.setTextSizePercent(0.5F);
        // With both view sizes still zero, updateLines does nothing, and lastWidth 0 is not
        // greater than viewWidth 0, so applyScaleStyle picks the 0.5 to 6 range.
        updateLines();
        applyScaleStyle();
    }

    public final void setData(TextStickerModel textStickerModel) {
        Intrinsics.checkNotNullParameter(textStickerModel, "<set-?>");
        data = textStickerModel;
    }

    public final TextStickerModel data() {
        return data;
    }

    /**
     * Kotlin default-argument bridge: mask bit 1 replaces reset with true, and a non-null last
     * argument is rejected.
     */
    public static void updateWithDefaults$default(TextSticker textSticker, boolean reset, int n, Object object) {
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
        }
        if ((n & 0x1) != 0) {
            reset = true;
        }
        textSticker.updateTransform(reset);
    }

    public final void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        updateLines();
        // Mask 1 forces reset to true, so after a resize the sticker is centered in the new view
        // again.
        updateWithDefaults$default(this, false, 1, null);
    }

    /**
     * Bridge for applyPaintColor: mask bits 0x8 and 0x10 set the gradient width and height to 100.
     */
    public static void applyPaintColorDefaults$default(TextSticker textSticker, Paint paint, String string, List list, float f, float g, int n, Object object) {
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setupPaintColor");
        }
        if ((n & 0x8) != 0) {
            f = 100.0F;
        }
        if ((n & 0x10) != 0) {
            g = 100.0F;
        }
        textSticker.applyPaintColor(paint, string, list, f, g);
    }

    /**
     * A solid color first clears any shader. A list of two or more gradient colors then installs a
     * shader, which wins over the solid color when both are given. With a null color and fewer
     * than two gradients, the paint is left as it is.
     */
    public final void applyPaintColor(Paint paint, String color, List gradients, float viewWidth, float viewHeight) {
        if (color != null) {
            paint.setShader(null);
            paint.setColor(ColorUtils.INSTANCE.parseColor(color));
        }
        if (gradients != null && gradients.size() >= 2) {
            paint.setShader(createGradientShader(gradients, viewWidth, viewHeight));
        }
    }

    public final void updateTransform(boolean reset) {
        float dX;
        float dY;
        if (viewWidth == 0 || viewHeight == 0) return;
        if (reset) {
            // center the sticker in the view, shifted by the stored offset
            dX = (float)(viewWidth - this.getTextWidth()) / (float)2 + this.data.getDeltaX();
            // For example, a 1000x800 view with a 200x100 sticker and zero offset gives a
            // translation of (400, 350).
            dY = (float)(viewHeight - this.getTextHeight()) / (float)2 + this.data.getDeltaY();
            this.getTransformMatrix().setTranslate(dX, dY);
            this.lastWidth = this.getTextWidth();
            this.lastHeight = this.getTextHeight();
        } else {
            // keep the sticker centered on its previous size
            dX = (lastWidth - this.getTextWidth()) / (float)2 + this.data.getDeltaX();
            dY = (lastHeight - this.getTextHeight()) / (float)2 + this.data.getDeltaY();
            this.getTransformMatrix().postTranslate(dX, dY);
            this.lastWidth = this.getTextWidth();
            this.lastHeight = this.getTextHeight();
        }
        // Once the sticker is wider than the view, the minimum scale drops to 0.2 so it can be
        // shrunk back inside.
        if (lastWidth > ((float)viewWidth)) {
            applyScaleStyle();
        }
    }

    /**
     * Sends each field of the given model through its setter, which writes it back into data and
     * updates the paints. Order matters: setFillAlpha also sets the stroke alpha, so
     * setStrokeAlpha must run after it, and setLetterSpacing re-measures lines after the text and
     * size are already in place.
     */
    public final void applyStyle(TextStickerModel textStickerModel) {
        Intrinsics.checkNotNullParameter(textStickerModel, "textStickerModel");
        setText(textStickerModel.getText());
        setNormalText(textStickerModel.getTextNormal());
        setFillGradient(textStickerModel.getTextColor().getColor(), textStickerModel.getTextColor().getGradients());
        setRelativeTextSize(textStickerModel.getTextSizePercent());
        setFillAlpha(textStickerModel.getTextOpacity());
        setFontPath(textStickerModel.getTextFontPath());
        setAlignment(textStickerModel.getTextAlignment());
        setTextFormat(textStickerModel.getTextFormat());
        setLineSpacing(textStickerModel.getLineSpacingPercent());
        setLetterSpacing(textStickerModel.getLetterSpacingPercent());
        ColorGradient strokeColor = textStickerModel.getStrokeColor();
        // A missing stroke or label color becomes a null color with null gradients, which makes
        // the setter remove that entry from the model.
        String color = (strokeColor != null) ? strokeColor.getColor() : null;
        strokeColor = textStickerModel.getStrokeColor();
        setStrokeGradient(color, (strokeColor != null) ? strokeColor.getGradients() : null);
        setStrokeWidth(textStickerModel.getStrokeSizePercent());
        setStrokeAlpha(textStickerModel.getStrokeOpacity());
        ColorGradient labelColor = textStickerModel.getLabelColor();
        color = (labelColor != null) ? labelColor.getColor() : null;
        labelColor = textStickerModel.getLabelColor();
        setShapeGradient(color, (labelColor != null) ? labelColor.getGradients() : null);
        setShapeAlpha(textStickerModel.getLabelOpacity());
        setShadowGradient(textStickerModel.getNeonColor());
        setShadowRadius(textStickerModel.getNeonOpacityPercent());
        setShadowAlpha(textStickerModel.getNeonAlphaPercent());
        setShapeRadius(textStickerModel.getAngle());
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // With no lines, nothing is drawn at all, not even the base sticker.
        if (lines.isEmpty()) return;

        canvas.save();
        // Everything up to restore is drawn in sticker space, so the label rectangle and the text
        // share the padded box that getTextWidth and getTextHeight describe.
        canvas.concat(this.getTransformMatrix());
        if (data.getLabelColor() != null) {
            bounds.set(0.0F, 0.0F, getTextWidth(), getTextHeight());
            canvas.drawRect(bounds, shapePaint);
        }

        if (data.getAngle() == 0) {
            drawStraight(canvas);
        } else {
            drawCurved(canvas);
        }

        canvas.restore();
        // super.draw runs after restore, so it sees the canvas without the sticker transform.
        super.draw(canvas);
    }

    /**
     * Callback for a loaded font: records the path, sets the typeface on the three text paints and
     * re-measures, because line widths depend on the typeface. It returns Unit so it fits a Kotlin
     * function type.
     */
    public static final Unit applyTypeface(TextSticker textSticker, String path, Typeface typeface) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        textSticker.data.setTextFontPath(path);
        textSticker.fillPaint.setTypeface(typeface);
        textSticker.strokePaint.setTypeface(typeface);
        textSticker.shadowPaint.setTypeface(typeface);
        textSticker.measureLines();
        return Unit.INSTANCE;
    }

    @Override
    public void release() {
    }

    /**
     * Recomputes maxLineWidth as the widest line advance and sets lineHeight to the larger of the
     * font metric height and the tallest glyph bounds. With no lines, maxLineWidth stays 0 and
     * lineHeight stays the metric height.
     */
    public void measureLines() {
        maxLineWidth = 0.0F;
        lineHeight = getDescent() - getAscent();
        Rect lineBounds = new Rect();
        Iterator iterator = lines.iterator();
        float maxBoundsHeight = 0.0F;
        while (iterator.hasNext()) {
            String line = (String) iterator.next();
            maxLineWidth = Math.max(fillPaint.measureText(line), maxLineWidth);
            fillPaint.getTextBounds(line, 0, line.length(), lineBounds);
            maxBoundsHeight = Math.max(maxBoundsHeight, lineBounds.height());
        }

        // grow the line height when glyph bounds exceed the font metrics
        float height = lineHeight;
        if (height > maxBoundsHeight) {
            overflowHeight = 0.0F;
            return;
        }
        // For example, a metric height of 40 and tallest bounds of 46 give overflowHeight 6 and
        // lineHeight 46.
        overflowHeight = maxBoundsHeight - height;
        lineHeight = maxBoundsHeight;
    }

    /**
     * Returns the live list that draw uses, not a copy.
     */
    public final List getLines() {
        return lines;
    }


    public void drawStraight(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The first baseline is one line height down, minus the descent and the overflow, plus 20
        // of top padding; for example 46 - 10 - 6 + 20 = 50.
        float yOffset = lineHeight - this.getDescent() - this.overflowHeight + (float)20;
        int index = 0;
        int globalIndex = 0;

        for (Iterator iterator = this.lines.iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            // Guard taken from Kotlin's indexed loop; it throws if the index has wrapped negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String line = (String)item;
            TextAlignment alignmentType = this.data.getTextAlignment();
            float alignedX;
            switch(alignmentType) {
                case ALIGN_CENTER_CENTER:
                    // Centered text splits the free width evenly, right alignment keeps 20 of
                    // padding on the right, and every other alignment starts 20 from the left,
                    // which matches the 40 added in getTextWidth.
                    alignedX = (this.getTextWidth() - this.fillPaint.measureText(line)) / (float)2;
                    break;
                case ALIGN_RIGHT_CENTER:
                    alignedX = this.getTextWidth() - this.fillPaint.measureText(line) - 20.0F;
                    break;
                default:
                    alignedX = (float)20;
            }

            float xPos = alignedX;
            // Shadow, then stroke, then fill are drawn at the same spot, so the fill sits on top.
            if (data.getNeonColor() != null) {
                canvas.drawText(line, xPos, yOffset, this.shadowPaint);
            }

            if (data.getStrokeColor() != null && this.data.getStrokeSizePercent() > 0.0F) {
                canvas.drawText(line, xPos, yOffset, this.strokePaint);
            }

            if (this.data.getHighlightModel() == null) {
                canvas.drawText(line, xPos, yOffset, this.fillPaint);
            } else {
                int letterIndex = 0;

                // draw letter by letter so each one gets its highlight color
                for(int length = line.length(); letterIndex < length; ++letterIndex) {
                    char letter = line.charAt(letterIndex);
                    Paint paint = this.fillPaint;
                    TextHighlightModel highlight = this.data.getHighlightModel();
                    // setColor replaces the fill color, alpha included, and the last letter's
                    // color stays on the paint after the loop.
                    paint.setColor(highlight != null ? highlight.getColorAt(globalIndex) : -1);
                    canvas.drawText(String.valueOf(letter), xPos, yOffset, this.fillPaint);
                    xPos += this.fillPaint.measureText(String.valueOf(letter));
                    ++globalIndex;
                }
            }

            float currentY = yOffset;
            float spacing;
            // Spacing is added only between lines, never after the last one.
            if (this.lines.size() != 1 && index != this.lines.size() - 1) {
                spacing = this.lineSpacing;
            } else {
                spacing = 0.0F;
            }

            yOffset = currentY + (this.lineHeight + spacing);
            // globalIndex also steps once after each line, so lines "ab" and "cd" use highlight
            // indexes 0, 1 and then 3, 4.
            ++globalIndex;
        }

    }

    public final void drawCurved(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        matrix.reset();
        path.reset();
        // radius of the arc whose length at the given angle fits the text
        float radius = (float)(this.measureTextLength() * 180 / (Math.abs(this.data.getAngle()) * (2 * Math.PI)));
        RectF arcBounds;
        if (this.data.getAngle() < 0) {
            // Negative angles put the arc box 75 above the bottom and sweep counterclockwise from
            // 90+|angle| to 90-|angle| along the bottom of the circle, so the text runs left to
            // right and bends downward.
            arcBounds = new RectF((this.getTextWidth() - radius * (float)2) / (float)2, this.getTextHeight() - (float)75 - radius * (float)2, (this.getTextWidth() - radius * (float)2) / (float)2 + radius * (float)2, this.getTextHeight() - (float)75);
            this.path.addArc(arcBounds, (float)Math.abs(this.data.getAngle()) + 90.0F, this.data.getAngle() * 2.0F);
        } else {
            // Positive angles put the arc box 75 below the top and center the sweep on 270
            // degrees, the top of the circle in Android's clockwise angles, so the text bends
            // upward.
            arcBounds = new RectF((this.getTextWidth() - radius * (float)2) / (float)2, (float)75, (this.getTextWidth() - radius * (float)2) / (float)2 + radius * (float)2, radius * (float)2 + 75.0F);
            this.path.addArc(arcBounds, 270.0F - this.data.getAngle(), this.data.getAngle() * 2.0F);
        }

        // The path moves 20 down for positive angles and 20 up for negative ones, inside the 40 of
        // padding added to the height.
        this.matrix.postTranslate(0.0F, this.data.getAngle() > 0 ? 20.0F : -20.0F);
        this.path.transform(this.matrix);
        if (this.data.getNeonColor() != null) {
            // Curved text draws the string from data.getDisplayText() rather than the lines list. It has no
            // per-letter highlight.
            String displayText = this.data.getDisplayText();
            Path textPath = this.path;
            canvas.drawTextOnPath(displayText, textPath, 0.0F, 0.0F, this.shadowPaint);
        }

        if (this.data.getStrokeColor() != null && this.data.getStrokeSizePercent() > 0.0F) {
            String displayText = this.data.getDisplayText();
            Path textPath = this.path;
            canvas.drawTextOnPath(displayText, textPath, 0.0F, 0.0F, this.strokePaint);
        }

        String displayText = this.data.getDisplayText();
        Path textPath = this.path;
        canvas.drawTextOnPath(displayText, textPath, 0.0F, 0.0F, this.fillPaint);
    }

    /**
     * With several lines, each line is measured with a trailing space, so "ab" and "cd" measure as
     * "ab " plus "cd ". A single line measures data.getDisplayText() instead.
     */
    public final float measureTextLength() {
        float width;
        // The result is the arc length L used in the radius formula in drawCurved, getTextWidth
        // and getTextHeight.
        if (this.lines.size() == 1) {
            width = this.fillPaint.measureText(this.data.getDisplayText());
        } else {
            width = 0.0F;

            String line;
            for(Iterator iterator = this.lines.iterator(); iterator.hasNext(); width += this.fillPaint.measureText(line + " ")) {
                line = (String)iterator.next();
            }
        }

        return width;
    }

    public final Matrix getMatrix() {
        return this.matrix;
    }


    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        data.setText(text);
        // Changing the text or the format splits the lines again; alignment and the normal text
        // are only stored, because draw reads alignment each time it draws.
        updateLines();
    }

    public final void setNormalText(String text) {
        Intrinsics.checkNotNullParameter(text, "textNormal");
        data.setTextNormal(text);
    }

    public final void setAlignment(TextAlignment alignmentType) {
        Intrinsics.checkNotNullParameter(alignmentType, "alignment");
        data.setTextAlignment(alignmentType);
    }

    public final void setTextFormat(TextFormat textFormatType) {
        Intrinsics.checkNotNullParameter(textFormatType, "format");
        data.setTextFormat(textFormatType);
        updateLines();
    }

    public final void setFillGradient(String color, List gradient) {
        data.getTextColor().setColorAndGradients(color, gradient);
        // Clears any per-letter highlight, so a new solid fill or gradient replaces highlighting.
        data.setHighlightModel(null);
        // Mask 24 sets bits 0x8 and 0x10, so the gradient spans a fixed 100 by 100 box.
        applyPaintColorDefaults$default(this, fillPaint, color, gradient, 0.0F, 0.0F, 24, null);
    }

    public final void setStrokeGradient(String color, List gradient) {
        // A null color with no gradients removes the stroke from the model, which turns off stroke
        // drawing; the paint itself is not changed.
        if (color == null && (gradient == null || gradient.isEmpty())) {
            data.setStrokeColor(null);
        } else {
            if (data.getStrokeColor() == null) {
                data.setStrokeColor(new ColorGradient());
            }

            ColorGradient strokeColor = data.getStrokeColor();
            if (strokeColor != null) {
                strokeColor.setColorAndGradients(color, gradient);
            }

            applyPaintColorDefaults$default(this, strokePaint, color, gradient, 0.0F, 0.0F, 24, null);
        }
    }

    public void setShapeGradient(String color, List gradient) {
        if (color == null && (gradient == null || gradient.isEmpty())) {
            data.setLabelColor(null);
        } else {
            if (data.getLabelColor() == null) {
                data.setLabelColor(new ColorGradient());
            }

            ColorGradient labelColor = data.getLabelColor();
            if (labelColor != null) {
                labelColor.setColorAndGradients(color, gradient);
            }

            // Unlike the fill, stroke and shadow gradients, the label gradient spans the current
            // padded text box.
            applyPaintColor(shapePaint, color, gradient, this.getTextWidth(), this.getTextHeight());
        }
    }

    public final void setShadowGradient(ColorGradient shadowColor) {
        // A null shadowColor turns off neon drawing; applyPaintColor then leaves the shadow paint
        // as it is.
        this.data.setNeonColor(shadowColor);
        Paint paint = this.shadowPaint;
        String color;
        List gradients;
        if (shadowColor != null) {
            color = shadowColor.getColor();
        } else {
            color = null;
        }

        if (shadowColor != null) {
            gradients = shadowColor.getGradients();
        } else {
            gradients = null;
        }

        applyPaintColorDefaults$default(
                this,
                paint,
                color,
                gradients,
                0.0F,
                0.0F,
                24,
                null
        );
    }

    public void setFontPath(String path) {
        Intrinsics.checkNotNullParameter(path, "textFontPath");
        // Font loading goes through FontLoader; applyTypeface runs when it yields a typeface, and
        // the other callback does nothing.
        FontLoader.INSTANCE.loadFont(this.context, path, typeface -> applyTypeface(this, path, typeface), () -> Unit.INSTANCE);
    }

    public void updateTextSize() {
        // Linear interpolation between the sizes; at 3 pixels per sp, 42 to 102 pixels at 0.5
        // gives 72. Lines are not re-measured here.
        float textSize = this.minTextSize + (this.maxTextSize - this.minTextSize) * this.data.getTextSizePercent();
        this.fillPaint.setTextSize(textSize);
        this.strokePaint.setTextSize(textSize);
        this.shadowPaint.setTextSize(textSize);
        this.data.setTextSize(textSize);
    }

    public final void setRelativeTextSize(float size) {
        data.setTextSizePercent(size);
        this.updateTextSize();
    }

    public final void setFillAlpha(float alpha) {
        data.setTextOpacity(alpha);
        // Maps 0 to 1 onto 0 to 255, truncating, so 0.5 gives 127; the stroke alpha is set here
        // too.
        int alphaValue = (int)(alpha * (float)255);
        this.fillPaint.setAlpha(alphaValue);
        this.strokePaint.setAlpha(alphaValue);
    }

    public final void setStrokeAlpha(float alpha) {
        data.setStrokeOpacity(alpha);
        this.strokePaint.setAlpha((int)(alpha * (float)255));
    }

    public final void setShapeAlpha(float alpha) {
        data.setLabelOpacity(alpha);
        this.shapePaint.setAlpha((int)(alpha * 255.0F));
    }

    public final void setShapeRadius(float radius) {
        // Stores the value, truncated toward zero, as the model's angle in degrees, which draw and
        // the size getters use to choose curved layout; 0 means straight text.
        data.setAngle((int)radius);
    }

    public final void setLineSpacing(float spacing) {
        data.setLineSpacingPercent(spacing);
        // For example, a spacing of 0.5 gives a 15-pixel gap.
        this.lineSpacing = 30.0F * spacing;
    }

    public void setLetterSpacing(float spacing) {
        data.setLetterSpacingPercent(spacing);
        // Paint letter spacing is in ems, so a percent of 1 gives half an em; lines are
        // re-measured because their widths change.
        float letterSpacing = spacing * 0.5F;
        this.fillPaint.setLetterSpacing(letterSpacing);
        this.strokePaint.setLetterSpacing(letterSpacing);
        this.shadowPaint.setLetterSpacing(letterSpacing);
        this.measureLines();
    }

    public final void setStrokeWidth(float width) {
        data.setStrokeSizePercent(width);
        this.strokePaint.setStrokeWidth(12.0F * width);
    }

    public final void setShadowRadius(float radius) {
        data.setNeonOpacityPercent(radius);
        float blurRadius = 30.0F * data.getNeonOpacityPercent();
        // The blur radius has a floor of 2 pixels; for example, 0.05 gives 1.5, which becomes 2.
        blurRadius = 2.0F > blurRadius ? 2.0F : blurRadius;
        this.shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
    }

    public final void setShadowAlpha(float alpha) {
        data.setNeonAlphaPercent(alpha);
        this.shadowPaint.setAlpha((int)(alpha * 255.0F));
    }

    public final void updateLines() {
        // This is skipped until the view size is known, and the old lines stay in place meanwhile.
        // Empty text falls back to data.getHintLines().
        if (viewWidth != 0 && viewHeight != 0) {
            lines.clear();
            if (TextUtils.isEmpty(this.data.getText())) {
                List hintLines = this.data.getHintLines();
                this.lines.addAll(hintLines);
            } else {
                List textLines = this.data.getTextLines();
                this.lines.addAll(textLines);
            }

            // Re-measuring keeps maxLineWidth and lineHeight, which getTextWidth and getTextHeight
            // read, in step with the new lines.
            this.measureLines();
        }

    }

    public final void applyScaleStyle() {
        if (lastWidth > ((float)viewWidth)) {
            setMinScale(0.2F);
            setMaxScale(6.0F);
        } else {
            setMinScale(0.5F);
            setMaxScale(6.0F);
        }

    }

    @Override
    public float getTextWidth() {
        float textWidth;
        if (data.getAngle() == 0) {
            // Straight text is the widest line plus 20 of padding on each side.
            textWidth = maxLineWidth + (float)40;
        } else {
            float radius = (float)(this.measureTextLength() * 180 / (Math.abs(this.data.getAngle()) * (2 * Math.PI)));
            float length;
            if (Math.abs(this.data.getAngle()) >= 90) {
                length = (float)2 * (float)(radius * Math.sin(Math.toRadians((double)90.0F)));
            } else {
                // The chord of an arc sweeping twice the angle is 2r*sin(|angle|), capped at the
                // diameter from 90 degrees up; r = 100 at 30 degrees gives a chord of 100 and a
                // width of 290.
                length = (float)2 * (float)(radius * Math.sin(Math.toRadians((double)Math.abs(this.data.getAngle()))));
            }

            textWidth = length + 150.0F + (float)40;
        }

        return textWidth;
    }

    @Override
    public float getTextHeight() {
        float textHeight;
        if (this.data.getAngle() == 0) {
            // For example, 3 lines of height 46 with a gap of 15 give 138 + 30, plus 40 of
            // padding, which is 208.
            textHeight = lineHeight * (float)lines.size() + lineSpacing * (float)(lines.size() - 1);
        } else {
            double radius = (float)(this.measureTextLength() * 180 / (Math.abs(this.data.getAngle()) * (2 * Math.PI)));
            // The arc's depth is r - r*cos(|angle|) plus 150; r = 100 at 60 degrees gives 200,
            // plus 40 of padding, which is 240.
            textHeight = (float)(radius - Math.cos(Math.toRadians((double)Math.abs(this.data.getAngle()))) * radius + 150.0F);
        }

        return textHeight + (float)40;
    }

    public final float getLineHeight() {
        return lineHeight;
    }


    public final float getLineSpacing() {
        return lineSpacing;
    }

    public final Path getPath() {
        return path;
    }

    public final Paint getShapePaint() {
        return shapePaint;
    }

    public final float getAscent() {
        // Ascent is negative in the font metrics, so descent minus ascent is a positive height.
        return this.fillPaint.getFontMetrics().ascent;
    }

    public final float getDescent() {
        return this.fillPaint.getFontMetrics().descent;
    }

    public final TextPaint getFillPaint() {
        return fillPaint;
    }

    public final TextPaint getStrokePaint() {
        return strokePaint;
    }

    public final float getOverflowHeight() {
        return overflowHeight;
    }

    public final TextPaint getShadowPaint() {
        return shadowPaint;
    }

    public final Shader createGradientShader(List listOfColors, float width, float height) {
        Collection colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listOfColors, 10));
        for (String color : (List<String>) listOfColors) {
            colors.add(ColorUtils.INSTANCE.parseColor(color));
        }
        // Colors are spread evenly from (0,0) to (width, height) because positions are null, and
        // MIRROR reflects the gradient past both ends.
        Shader shader = new LinearGradient(0.0F, 0.0F, width, height, CollectionsKt.toIntArray(colors), null, Shader.TileMode.MIRROR);
        return shader;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
