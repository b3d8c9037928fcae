/*
 * Lays out and draws a text sticker over an optional preset bitmap or a colored background
 * rectangle. bindModel sets bounds, the text size range, paint settings and alignment from a
 * TextStickerModel, then runs applyColors, loadFont and updateText. updateText picks and cases the
 * text, and truncateText and fitLayout search for a size, adjust it through recursive calls, and
 * store the final StaticLayout in layout together with averageLineGap and lineStep. draw later
 * reads those fields in drawLayout, which draws each line as glow, stroke and fill layers.
 * bindModel must therefore run before draw, and drawLayout must be called after a canvas.save.
 */
package unnamed;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.xiaopo.flying.sticker.model.ColorGradient;
import com.xiaopo.flying.sticker.model.PresetModel;
import com.xiaopo.flying.sticker.model.TextStickerModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Extends Sticker, which supplies the transform used through getMatrix and the scale limits set in
 * setDefaultStyle.
 */
public final class TextStickerRenderer extends Sticker {

    /**
     * Stateless holder with no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The three text paints share typeface, size and letter spacing, set together by
     * applyTypeface, bindModel and createLayout, so the fill, outline and glow of a glyph line up.
     */
    public final TextPaint fillPaint;
    public final TextPaint strokePaint;
    public final TextPaint shadowPaint;
    /**
     * Preset image; when present it decides getWidth and getHeight and replaces the background
     * rectangle in draw. It is cleared by release.
     */
    public Bitmap bitmap;
    /**
     * Multiplier passed to every StaticLayout built in buildLayout, so measuring and final layout
     * use the same line spacing.
     */
    public float lineSpacingMultiplier;
    public Paint bitmapPaint;
    /**
     * Copy of the preset letter spacing; the paints get the value directly in bindModel.
     */
    public float letterSpacing;

    /**
     * Fills bounds when there is no bitmap; its color and alpha come from the label color in
     * applyColors.
     */
    public Paint backgroundPaint;

    /**
     * Dashed outline used only by drawBorder, with 20 px dashes and 20 px gaps.
     */
    public final Paint borderPaint;
    /**
     * Set to 0.5 when the bounds size minus the measured text size is odd, else 0, and added to
     * the starting draw position.
     */
    public float insetX;
    public float insetY;
    /**
     * Mean distance from one line's glyph bottom to the next line's baseline, computed in
     * fitLayout; drawLayout snaps every later line to this gap.
     */
    public float averageLineGap;
    /**
     * Extra vertical spread per line of distance from the middle line, set by fitLayout and reset
     * to 0 by updateText before each fit.
     */
    public float lineStep;
    /**
     * Text area in sticker-local coordinates, set in bindModel from the sticker size or the
     * preset's percent region.
     */
    public final Rect bounds;

    /**
     * Recomputed on every draw as bounds shifted or inset for the chosen alignment.
     */
    public final Rect textBounds;

    /**
     * Final layout built by createLayout; while null, drawLayout draws nothing.
     */
    public StaticLayout layout;

    /**
     * Scratch baseline position reused for each line in drawLayout.
     */
    public PointF linePosition;

    /**
     * Pixels removed from each side of bounds in updateText and kept as a margin for left and
     * right placement.
     */
    public int padding;


    /**
     * Alignment used for every layout built while fitting and for the final one; bindModel derives
     * it from the model.
     */
    public Layout.Alignment alignment;

    public TextStickerModel model;

    public final Context context;
    /**
     * Pixel range that truncateText searches, from minTextSize up to maxTextSize; bindModel may
     * replace both values.
     */
    public float minTextSize;
    public float maxTextSize;


    /**
     * Sets up the paints and the default text size range before any model is bound, so bounds stay
     * empty and layout stays null until bindModel runs.
     */
    public TextStickerRenderer(Context context) {
        super();
        this.context = context;

        fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);


        strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        strokePaint.setStyle(Paint.Style.STROKE);


        shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // Initial glow blur; drawLayout replaces it for each line when a neon color is set.
        shadowPaint.setMaskFilter(new BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL));

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAntiAlias(true);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setColor(Color.RED);

        final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.RED);
        borderPaint.setStrokeWidth(3);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
        this.borderPaint = borderPaint;

        bounds = new Rect();
        textBounds = new Rect();
        linePosition = new PointF();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        lineSpacingMultiplier = 1f;

        padding = 4;

        final float TEXT_SP_MIN = 16;
        final float TEXT_SP_MAX = 100;


        // Sizes are given in sp and scaled by the display metrics; at a font scale of 2 the range
        // becomes 32 to 200 px.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SP_MIN, context.getResources().getDisplayMetrics());
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SP_MAX, context.getResources().getDisplayMetrics());


        setDefaultStyle();
    }

    /**
     * Callback handed to FontLoader that puts one typeface on all three paints, and returns Unit
     * so it fits a Kotlin function type.
     */
    public static final Unit applyTypeface(TextStickerRenderer renderer, Typeface it) {
        renderer.fillPaint.setTypeface(it);
        renderer.strokePaint.setTypeface(it);
        renderer.shadowPaint.setTypeface(it);
        return Unit.INSTANCE;
    }

    /**
     * Draws the stored layout line by line on a canvas the caller has already saved and
     * transformed, and always ends with canvas.restore to balance that save.
     */
    private final void drawLayout(Canvas canvas) {

        // Restores even with no layout, because draw made a matching save just before.
        if (layout == null) {
            canvas.restore();
            return;
        }
        final StaticLayout staticLayout = layout;
        final int lineCount = staticLayout.getLineCount();
        final CharSequence text = staticLayout.getText();
        final List<String> linesBreak = new ArrayList<>();

        // Joins the layout's lines with a newline between them unless the line already ends with
        // one. A soft-wrapped "hello world" split as "hello " and "world" becomes "hello \nworld",
        // so each wrapped line is drawn on its own.
        final StringBuilder stringBuilder = new StringBuilder();
        if (lineCount > 0) {
            for (int i = 0; i < lineCount; i++) {
                final int lineStart = staticLayout.getLineStart(i);
                final int lineEnd = staticLayout.getLineEnd(i);
                try {
                    stringBuilder.append(text.subSequence(lineStart, lineEnd).toString());

                    if (i != lineCount - 1 && !TextUtils.equals(text.subSequence(lineEnd - 1, lineEnd).toString(), "\n")) {
                        stringBuilder.append("\n");
                    }
                } catch (Exception e) {
                    // A failing line is printed and skipped, so its text is left out of the drawn
                    // lines.
                    e.printStackTrace();
                }

            }
        }
        // A limit of -1 keeps trailing empty strings, so an empty final line still gets an entry.
        for (String line : stringBuilder.toString().split("\n", -1)) {
            linesBreak.add(line);
        }
        final Rect lineBounds = new Rect();
        final Rect totalBounds = new Rect();


        // Starts the total box from the first line's glyph box in layout coordinates, then extends
        // its bottom to the last line and its sides to the widest line.
        measureLineBounds(staticLayout, fillPaint, 0, totalBounds, text);
        if (lineCount > 1) {
            measureLineBounds(staticLayout, fillPaint, lineCount - 1, lineBounds, text);
            int dy = totalBounds.bottom - lineBounds.top;
            // When the last line's top is above the first line's bottom, the overlap is added on.
            // With a first bottom of 50 and a last line from 40 to 90, dy is 10 and the bottom
            // becomes 100.
            if (lineBounds.top < totalBounds.bottom) {
                totalBounds.bottom = dy + lineBounds.bottom;
            } else {
                totalBounds.bottom = lineBounds.bottom;
            }

            for (int i = 1; i < lineCount; i++) {
                measureLineBounds(staticLayout, fillPaint, i, lineBounds, text);
                if (lineBounds.left < totalBounds.left) {
                    totalBounds.left = lineBounds.left;
                }
                if (lineBounds.right > totalBounds.right) {
                    totalBounds.right = lineBounds.right;
                }
            }
        }
        textBounds.set(bounds);
        // With a bounds width of 300 and a text width of 151 the difference is 149, which is odd,
        // so insetX is 0.5.
        insetX = (bounds.width() - totalBounds.width()) % 2 == 0 ? 0.0f : 0.5f;
        insetY = (bounds.height() - totalBounds.height()) % 2 == 0 ? 0.0f : 0.5f;
        // Every case centers the layout vertically; with bounds 200 high and a layout 120 high the
        // offset is 40. Center alignments also inset horizontally by half the spare width.
        TextAlignment alignment = model != null ? model.getTextAlignment() : null;
        if (alignment == null) {
            textBounds.offset(0, (bounds.height() - staticLayout.getHeight()) / 2);
        } else {
            switch (alignment) {
                case ALIGN_LEFT_BOTTOM:
                case ALIGN_LEFT_CENTER:
                case ALIGN_LEFT_TOP:
                    textBounds.offset(0, (bounds.height() - staticLayout.getHeight()) / 2);
                    break;
                case ALIGN_CENTER_BOTTOM:
                case ALIGN_CENTER_CENTER:
                case ALIGN_CENTER_TOP:
                    textBounds.inset((bounds.width() - staticLayout.getWidth()) / 2, (bounds.height() - staticLayout.getHeight()) / 2);
                    break;
                default:
                    textBounds.offset(0, (bounds.height() - staticLayout.getHeight()) / 2);
                    break;
            }
        }
        float left = textBounds.left + insetX;
        float top = textBounds.top + insetY;
        final PointF p = new PointF();
        // Middle index and parity used below to spread lines symmetrically by lineStep.
        boolean isEven = staticLayout.getLineCount() % 2 == 0;
        int middleLine = staticLayout.getLineCount() / 2;
        float lastLineBottom = 0f;
        int index = 0;
        for (String lineText : linesBreak) {
            if (index < 0) {
                // Kotlin overflow guard; index starts at 0 and only increases, so this is reached
                // only if it wraps past the int range.
                CollectionsKt.throwIndexOverflow();
            }


            measureLineBounds(staticLayout, fillPaint, index, lineBounds, text);
            // Takes the smaller of the layout's line width and the measured glyph width as the
            // width to place.
            float lineWidth = Math.min(staticLayout.getLineWidth(index), lineBounds.width());
            float paddingLeftRight = 0;

            TextAlignment alignment2 = model != null ? model.getTextAlignment() : null;
            if (alignment2 == null) {
                // With no alignment the line is right-aligned. For a text width of 300, a line of
                // 200 and padding 4, x moves 96 right, left alignment uses 4, and center alignment
                // uses 50.
                paddingLeftRight = textBounds.width() - (lineWidth) - padding;
            } else {
                switch (alignment2) {
                    case ALIGN_LEFT_BOTTOM:
                    case ALIGN_LEFT_CENTER:
                    case ALIGN_LEFT_TOP:
                        paddingLeftRight = padding;
                        break;
                    case ALIGN_CENTER_BOTTOM:
                    case ALIGN_CENTER_CENTER:
                    case ALIGN_CENTER_TOP:
                        paddingLeftRight = (textBounds.width() - lineWidth) / 2.0f;
                        break;
                    default:
                        paddingLeftRight = textBounds.width() - (lineWidth) - padding;
                        break;
                }
            }
            float x = left + paddingLeftRight;

            float w = Math.abs(lineBounds.width());
            float h = Math.abs(lineBounds.height());

            // Top of the next line minus this line's descent is this line's baseline within the
            // layout.
            int dTop = staticLayout.getLineTop(index + 1);
            int dBottom = staticLayout.getLineDescent(index);
            linePosition.x = x;
            linePosition.y = (dTop - dBottom) + top;
            // The first line is never adjusted. For later lines, a gap from the previous glyph
            // bottom to this baseline that is wider or narrower than averageLineGap is set to exactly
            // averageLineGap.
            if (lastLineBottom != 0.0f) {
                // With averageLineGap 6 and a gap of 10, the baseline moves up 4; with a gap of 3
                // it moves down 3.
                float dis = linePosition.y - lastLineBottom;
                if (Math.abs(dis - averageLineGap) > 1e-4f) {
                    if (dis > averageLineGap) {
                        linePosition.y -= (dis - averageLineGap);

                    } else {
                        linePosition.y += (averageLineGap - dis);
                    }
                }
            }
            // The glyph bottom of this line, used as the reference gap start for the next line.
            lastLineBottom = linePosition.y + lineBounds.height();

            p.x = linePosition.x;

            // Spreads lines away from the middle. With 4 lines and lineStep 10 the offsets are
            // -15, -5, +5 and +15. With 3 lines they are -10, 0 and +10.
            if (isEven) {
                if (index < middleLine) {
                    p.y = linePosition.y - (middleLine - index) * lineStep + (lineStep / 2);
                } else {
                    p.y = linePosition.y + (index - middleLine) * lineStep + (lineStep / 2);
                }
            } else {
                if (index < middleLine) {
                    p.y = linePosition.y - (middleLine - index) * lineStep;
                } else {
                    p.y = linePosition.y + (index - middleLine) * lineStep;
                }
            }
            // Colors and shaders are reapplied per line because gradients are sized to this line's
            // glyph box w by h.
            applyTextGradient(w, h);
            if (model != null && model.getNeonColor() != null) {
                float offset = model != null && model.getPresetModel() != null ? model.getPresetModel().getNeonWidth() : 0.0f;
                float offsetShadowX = offset;
                // The vertical offset matches the horizontal one except for whole negative widths,
                // which flip sign: -2 gives x -2, y +2, while -2.5 gives both -2.5.
                float offsetShadowY = (offsetShadowX > 0.0f || ((int) (10 * offsetShadowX)) % 10 != 0) ? offsetShadowX : -offsetShadowX;


                String neonType = model != null && model.getPresetModel() != null ? model.getPresetModel().getNeonType() : null;
                BlurMaskFilter.Blur blurMaskFilter = BlurMaskFilter.Blur.NORMAL;

                if (neonType != null) {
                    // Selects the blur style by name; a neonType other than INNER, OUTER or SOLID
                    // keeps NORMAL. The equals check confirms the match after the hash.
                    switch (neonType.hashCode()) {
                        case 69817910:
                            if (neonType.equals("INNER")) {
                                blurMaskFilter = BlurMaskFilter.Blur.INNER;
                            }
                            break;
                        case 75573339:
                            if (neonType.equals("OUTER")) {
                                blurMaskFilter = BlurMaskFilter.Blur.OUTER;
                            }
                            break;
                        case 79081099:
                            if (neonType.equals("SOLID")) {
                                blurMaskFilter = BlurMaskFilter.Blur.SOLID;
                            }
                            break;
                    }
                }
                // Uses a wide 15 px blur when the neon width is zero and a tighter 4 px blur when
                // the glow is offset.
                shadowPaint.setMaskFilter(offset == 0.0f ? new BlurMaskFilter(15.0f, blurMaskFilter) : new BlurMaskFilter(4.0f, blurMaskFilter));
                canvas.drawText(lineText, p.x + offsetShadowX, p.y + offsetShadowY, shadowPaint);
            }

            applyStrokeGradient(w, h);
            if (model != null && model.getStrokeColor() != null) {
                // The outline is drawn only with a stroke color, and always before the fill so the
                // fill sits on top of it.
                canvas.drawText(lineText, p.x, p.y, strokePaint);
            }

            applyFillGradient(w, h);
            canvas.drawText(lineText, p.x, p.y, fillPaint);

            index++;
        }


        canvas.restore();
    }

    // Applies the default arguments whose bits are set in the mask.
    public static Shader createGradientShaderWithDefaults(TextStickerRenderer renderer, List list, float[] positions, boolean vertical, float width, float height, int mask, Object unused) {
        // Bit 1 is not checked, so the color list is always used. applyTextGradient passes mask 2,
        // which clears only positions, so the colors are spaced evenly.
        if ((mask & 2) != 0) {
            positions = null;
        }
        if ((mask & 4) != 0) {
            vertical = false;
        }
        if ((mask & 8) != 0) {
            width = 100.0f;
        }
        if ((mask & 16) != 0) {
            height = 100.0f;
        }
        return renderer.createGradientShader(list, positions, vertical, width, height);
    }

    // Applies the default arguments whose bits are set in the mask.
    public static StaticLayout buildLayoutWithDefaults(TextStickerRenderer renderer, CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, boolean isIncludePad, int mask, Object unused) {
        // Every call in this class passes mask 16, so the layouts are built with includePad true
        // whatever value is passed in.
        if ((mask & 8) != 0) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        if ((mask & 16) != 0) {
            isIncludePad = true;
        }
        return renderer.buildLayout(text, paint, width, alignment, isIncludePad);
    }


    public final Rect getBounds() {
        return bounds;
    }


    public final StaticLayout getLayout() {
        return this.layout;
    }

    public final TextStickerModel getModel() {
        return this.model;
    }

    @Override
    public float getWidth() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            TextStickerModel textStickerModel = this.model;
            if (textStickerModel != null) {
                return textStickerModel.getWidthF();
            }
            return 0.0f;
        }
        return bitmap != null ? bitmap.getWidth() : 0.0f;
    }


    /**
     * Measures the glyph box of a line's visible text, without trailing whitespace, at the paint's
     * current size. It then shifts the box by the line's baseline into layout coordinates: a box
     * from -30 to 8 on baseline 40 becomes 10 to 48. API 29 and later accept the CharSequence
     * directly, while older APIs get a String.
     */
    public final void measureLineBounds(Layout layout, TextPaint paint, int line, Rect outRect, CharSequence text) {
        CharSequence sub = text.subSequence(layout.getLineStart(line), layout.getLineVisibleEnd(line));

        if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(sub, 0, sub.length(), outRect);
        } else {
            paint.getTextBounds(sub.toString(), 0, sub.length(), outRect);
        }
        int baseLine = layout.getLineBaseline(line);
        outRect.top += baseLine;
        outRect.bottom += baseLine;
    }


    /**
     * Limits user scaling of the sticker to between 0.3x and 6x.
     */
    public final void setDefaultStyle() {
        setMinScale(0.3f);
        setMaxScale(6.0f);
    }


    /**
     * Picks the display text, applies the model's casing and starts the size search inside bounds
     * less padding on each side. Bounds of 200 by 100 with padding 4 leave 192 by 92.
     */
    public final void updateText() {

        int width = bounds.width() - (padding * 2);
        int height = bounds.height() - (padding * 2);

        String text = null;
        // The model's own text wins; only when it is null does the preset default apply, with
        // literal backslash-n pairs turned into real newlines.
        if (model == null || (text = model.getTextNormal()) == null) {
            if (model != null && model.getPresetModel() != null) {
                text = model.getPresetModel().getTextDefault();
                if (text != null) {
                    text = text.replace("\\n", "\n");
                }
            }
        }

        if (model != null) {
            switch (model.getTextFormat()) {
                // Lowercases everything, then uppercases the first character, so "hELLO wORLD"
                // becomes "Hello world".
                case CAPITAL_FIRST_LETTER:
                    if (text != null) {
                        Locale locale = Locale.getDefault();
                        text = text.toLowerCase(locale);
                        if (text.length() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(String.valueOf(Character.toUpperCase(text.charAt(0))));
                            stringBuilder.append(text.substring(1));
                            text = stringBuilder.toString();
                        }
                    }
                    break;
                case LOWER_CASE:
                    if (text != null) {
                        Locale locale2 = Locale.getDefault();
                        text = text.toLowerCase(locale2);
                    }
                    break;
                case UPPER_CASE:
                    if (text != null) {
                        Locale locale3 = Locale.getDefault();
                        text = text.toUpperCase(locale3);
                    }
                    break;
                default:
                    break;
            }
        }
        // Fitting is skipped for empty text, a non-positive area or a non-positive maximum size,
        // which leaves any earlier layout in place.
        if (text != null && text.length() != 0 && height > 0 && width > 0 && !(maxTextSize <= 0.0f)) {
            // Works on a copy so size trials don't change fillPaint; the final size reaches
            // fillPaint through createLayout.
            final TextPaint paint = new TextPaint(fillPaint);

            lineStep = 0.0f;
            // A limit of -1 means no line cap.
            truncateText(text, paint, width, height, -1);
        }
    }


    /**
     * Tints the bitmap with the label color through SRC_IN, which keeps its shape and alpha but
     * replaces its color, and uses the same color for the background. Opacity from 0 to 1 maps to
     * alpha, so 0.5 gives 127.
     */
    public final void applyColors() {
        if (model != null) {
            ColorGradient labelColor = model.getLabelColor();
            String color;
            if (labelColor != null) {
                color = labelColor.getColor();
            } else {
                color = null;
            }
            if (labelColor != null) {
                labelColor.getGradients();
            }
            if (color != null) {
                int rgb = ColorUtils.INSTANCE.parseColor(color);
                bitmapPaint.setColorFilter(new PorterDuffColorFilter(rgb, PorterDuff.Mode.SRC_IN));
                backgroundPaint.setColor(rgb);
            } else {
                // Without a label color the tint is removed but backgroundPaint keeps its previous
                // color.
                bitmapPaint.setColorFilter(null);
            }
            bitmapPaint.setAlpha((int) (model.getLabelOpacity() * 255));
            backgroundPaint.setAlpha((int) (model.getLabelOpacity() * 255));
        }
    }


    /**
     * Passes an empty path when the model has no font path. Success sets the typeface on all
     * paints, and the other callback does nothing.
     */
    public final void loadFont() {
        String fontPath;
        if (model == null || (fontPath = model.getTextFontPath()) == null) {
            fontPath = "";
        }
        FontLoader.INSTANCE.loadFont(this.context, fontPath, typeface -> applyTypeface(this, typeface), () -> Unit.INSTANCE);
    }


    /**
     * Binds a model and prepares everything draw needs. The order matters: bounds, sizes and
     * spacing must be set before updateText measures with them.
     */
    public final void bindModel(TextStickerModel model) {
        this.model = model;
        // getWidth and getHeight read any bitmap still held from an earlier binding before the
        // model size.
        bounds.set(0, 0, (int) getWidth(), (int) getHeight());
        if (this.model != null && this.model.getPresetModel() != null) {
            PresetModel presetModel = this.model.getPresetModel();
            final Bitmap bmp = presetModel.getBitmap();
            if (bmp != null) {
                this.bitmap = bmp;
                // The text area is a percent region of the bitmap. For a 400 by 200 bitmap with dx
                // 0.1, dy 0.2, width 0.8 and height 0.6, bounds become (40, 40, 360, 160).
                float dx = presetModel.getPercentDx() * bmp.getWidth();
                float dy = presetModel.getPercentDy() * bmp.getHeight();
                float width = presetModel.getPercentWidthDraw() * bmp.getWidth();
                float height = presetModel.getPercentHeightDraw() * bmp.getHeight();
                bounds.set((int) dx, (int) dy, (int) (dx + width), (int) (dy + height));
            }

            maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, presetModel.getMaxTextSize(), context.getResources().getDisplayMetrics());
            minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, presetModel.getMinTextSize(), context.getResources().getDisplayMetrics());
            // Keeps the range ordered; a 90 px minimum above a 60 px maximum becomes 20 px.
            if (minTextSize > maxTextSize) {
                minTextSize = maxTextSize / 3;
            }
            fillPaint.setTextSize(maxTextSize);
            strokePaint.setTextSize(maxTextSize);
            shadowPaint.setTextSize(maxTextSize);
            if (this.model != null)
                this.model.setTextSize(maxTextSize);
            fillPaint.setLetterSpacing(presetModel.getLetterSpacing());
            strokePaint.setLetterSpacing(presetModel.getLetterSpacing());
            shadowPaint.setLetterSpacing(presetModel.getLetterSpacing());

            lineSpacingMultiplier = presetModel.getLineSpacing();
            letterSpacing = presetModel.getLetterSpacing();
        }


        // Left alignments map to ALIGN_NORMAL and center alignments to ALIGN_CENTER; every other
        // alignment, and a missing one, maps to ALIGN_OPPOSITE.
        alignment = model != null && model.getTextAlignment() != null ?
                (model.getTextAlignment() == TextAlignment.ALIGN_LEFT_CENTER || model.getTextAlignment() == TextAlignment.ALIGN_LEFT_BOTTOM || model.getTextAlignment() == TextAlignment.ALIGN_LEFT_TOP)
                        ? Layout.Alignment.ALIGN_NORMAL
                        : (model.getTextAlignment() == TextAlignment.ALIGN_CENTER_CENTER || model.getTextAlignment() == TextAlignment.ALIGN_CENTER_BOTTOM || model.getTextAlignment() == TextAlignment.ALIGN_CENTER_TOP)
                        ? Layout.Alignment.ALIGN_CENTER
                        : Layout.Alignment.ALIGN_OPPOSITE
                : Layout.Alignment.ALIGN_OPPOSITE;


        applyColors();
        loadFont();
        updateText();
    }

    @Override
    public void release() {
        Bitmap current = this.bitmap;
        if (current != null) {
            current.recycle();

        }
        this.bitmap = null;
    }


    /**
     * Sets the glow paint from the model's neon color. A solid color clears any shader, and two or
     * more gradient entries then install a shader over it. With neither, the paint keeps its
     * previous settings.
     */
    public final void applyTextGradient(float w, float h) {
        if (model != null) {


            ColorGradient shadowColor = model.getNeonColor();
            if (shadowColor != null) {
                String colorShadow = shadowColor.getColor();
                List<String> mGradientShadow = shadowColor.getGradients();

                if (colorShadow != null) {
                    shadowPaint.setShader(null);
                    int color2 = ColorUtils.INSTANCE.parseColor(colorShadow);
                    shadowPaint.setColor(color2);
                }
                if (mGradientShadow != null && mGradientShadow.size() >= 2) {
                    shadowPaint.setShader(createGradientShaderWithDefaults(this, mGradientShadow, null, model.getPresetModel() != null && model.getPresetModel().isVerticalNeonGradient(), w, h, 2, null));
                }

            }
        }
    }


    /**
     * Works like applyTextGradient but takes gradient positions and direction from the preset's
     * stroke settings. The stroke width is set whenever a preset exists, even without a stroke
     * color.
     */
    public final void applyStrokeGradient(float w, float h) {
        if (model != null) {

            ColorGradient strokeColor = model.getStrokeColor();
            if (strokeColor != null) {
                String colorStroke = strokeColor.getColor();
                List<String> mGradientStroke = strokeColor.getGradients();

                if (colorStroke != null) {
                    strokePaint.setShader(null);
                    int color2 = ColorUtils.INSTANCE.parseColor(colorStroke);
                    strokePaint.setColor(color2);

                }
                if (mGradientStroke != null && mGradientStroke.size() >= 2) {
                    strokePaint.setShader(createGradientShader(mGradientStroke, model.getPresetModel() != null ? model.getPresetModel().getFloatStrokeArray() : null, model.getPresetModel() != null && model.getPresetModel().isVerticalStrokeGradient(), w, h));


                }

            }
        }
        if (model != null && model.getPresetModel() != null) {
            strokePaint.setStrokeWidth(model.getPresetModel().getStrokeWidth());
        }

    }


    /**
     * Requires getTextColor to return a value whenever a model is bound. Alpha is applied last
     * from the text opacity, so 1.0 gives 255.
     */
    public final void applyFillGradient(float w, float h) {
        if (model != null) {

            String colorText = model.getTextColor().getColor();
            List<String> mGradient = model.getTextColor().getGradients();

            if (colorText != null) {
                fillPaint.setShader(null);
                int color3 = ColorUtils.INSTANCE.parseColor(colorText);
                fillPaint.setColor(color3);
            }
            if (mGradient != null && mGradient.size() >= 2) {
                fillPaint.setShader(createGradientShader(mGradient, model.getPresetModel() != null ? model.getPresetModel().getFloatArray() : null, model.getPresetModel() != null && model.getPresetModel().isVerticalGradient(), w, h));


            }
            fillPaint.setAlpha((int) (model.getTextOpacity() * 255));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (model != null && model.getPresetModel() != null && model.getPresetModel().getTextAboveBackground()) {
            if (bitmap != null) {
                // This draw is outside the save made for the text, so drawLayout's restore only
                // balances its own save.
                canvas.drawBitmap(bitmap, getMatrix(), bitmapPaint);
            } else {
                drawBackground(canvas);
            }
            canvas.save();
            canvas.concat(getMatrix());
            drawLayout(canvas);
        } else {
            canvas.save();
            canvas.concat(getMatrix());
            drawLayout(canvas);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, getMatrix(), bitmapPaint);
            } else {
                drawBackground(canvas);
            }

        }
        super.draw(canvas);

    }

    // Shrinks or grows the text size until the lines fit into the target height.
    public final void fitLayout(String text, String newTextNeedDraw, TextPaint textPaint, float targetTextSize, int targetWidth, int targetHeight, int lines) {


        textPaint.setTextSize(targetTextSize);

        final StaticLayout stateLayout = buildLayoutWithDefaults(this, text, textPaint, targetWidth, alignment, false, 16, null);
        final int lineCount = stateLayout.getLineCount();
        int totalTextHeight = 0;
        final Rect lineBounds = new Rect();
        int topY = 0;
        int verticalSpacing = 0;

        int lineNegativeSpacing = 0;

        for (int i = 0; i < lineCount; i++) {
            measureLineBounds(stateLayout, textPaint, i, lineBounds, text);
            totalTextHeight += lineBounds.height();
            // lp is this line's baseline, and topY holds the previous line's glyph bottom, so the
            // first line adds no gap.
            int lp = stateLayout.getLineTop(i + 1) - stateLayout.getLineDescent(i);
            if (topY != 0) {
                int dp = lp - topY;
                if (dp < 0) {
                    lineNegativeSpacing = 1;
                }
                verticalSpacing += dp;
            }
            topY = lp + lineBounds.height();
        }
        if (lineCount > 1) {
            // Gaps of 10 and 14 over 3 lines average 12; a single line gives 0.
            averageLineGap = (float) verticalSpacing / (lineCount - 1);
        } else {
            averageLineGap = verticalSpacing;
        }
        if (averageLineGap < 0.0f && lines < 0 && lineCount > 1) {
            if (targetTextSize <= minTextSize) {
                if (targetTextSize < minTextSize) {
                    fitLayout(text, newTextNeedDraw, textPaint, minTextSize, targetWidth, targetHeight, lines);
                } else {
                    // At exactly the minimum size the text is cut to one line fewer than the
                    // layout has.
                    truncateText(text, textPaint, targetWidth, targetHeight, lineCount - 1);
                }
            } else if (totalTextHeight > targetHeight) {
                fitLayout(text, newTextNeedDraw, textPaint, targetTextSize - 1, targetWidth, targetHeight, lines);
            } else {
                // Spreads the spare height over lineCount + 1 slots; 300 px of space, a 240 px
                // layout and 3 lines give a lineStep of 15.
                lineStep = (float) (targetHeight - stateLayout.getHeight()) / (lineCount + 1);
                createLayout(text, targetTextSize, targetWidth);
            }
        } else {
            if (lineNegativeSpacing != 0) {
                lineStep = 2;
            }
            createLayout(newTextNeedDraw, targetTextSize, targetWidth);
        }
    }


    /**
     * Finds the largest size from minTextSize upward whose height stays under maxHeight, measured
     * over all lines or up to line maxLines. If even the minimum is too tall, it cuts the text at
     * the last line that fits and adds an ellipsis. fitLayout gets both the full string, for
     * measuring, and the cut text, for drawing.
     */
    public final void truncateText(String string, TextPaint textPaint, int maxWidth, int maxHeight, int maxLines) {
        String text;
        float size = minTextSize;
        int textHeight =
                maxLines < 0 ? measureHeight(string, textPaint, maxWidth, size, alignment)
                        : measureHeightToLine(string, textPaint, maxWidth, size, alignment, maxLines);

        if (textHeight <= maxHeight) {
            // Grows in 1 px steps; the step that reaches maxHeight is undone below unless
            // maxTextSize was hit. If the height at minTextSize already equals maxHeight, the loop
            // is skipped and size ends one below minTextSize.
            while (textHeight < maxHeight && size < maxTextSize) {
                size = Math.min(size + 1f, maxTextSize);
                textHeight =
                        maxLines < 0 ? measureHeight(string, textPaint, maxWidth, size, alignment)
                                : measureHeightToLine(string, textPaint, maxWidth, size, alignment, maxLines);

            }
            if (size < maxTextSize) {
                size--;
            }


            text = string;
        } else {
            // The paint still holds minTextSize from the last measurement, so this layout shows
            // how the text wraps at the smallest size.
            final StaticLayout staticLayout = buildLayoutWithDefaults(this, string, textPaint, maxWidth, alignment, false, 16, null);


            int checktMaxLines = Math.max(0, maxLines < 0 ? staticLayout.getLineForVertical(maxHeight) - 1 : Math.min(staticLayout.getLineForVertical(maxHeight) - 1, maxLines));

            int lineStart = staticLayout.getLineStart(checktMaxLines);
            int lineEnd = staticLayout.getLineEnd(checktMaxLines);
            float lineWidth = staticLayout.getLineWidth(checktMaxLines);
            float width = textPaint.measureText("…");

            // Drop characters from the line end until the text plus the ellipsis fits.
            int endIndex = lineEnd;
            while (true) {
                // Also stops once a single character remains on the line, so the loop always ends.
                if (maxWidth >= lineWidth + width || lineStart >= endIndex - 1) {
                    break;
                }
                lineWidth = textPaint.measureText(string.subSequence(lineStart, endIndex).toString());
                endIndex--;
            }
            // More than three dropped characters, or any line after the first, get an ellipsis; on
            // the first line a short overflow keeps the whole line with no ellipsis.
            if (lineEnd - endIndex > 3) {
                text = StringsKt.trimEnd(string.subSequence(0, endIndex)) + "…";
            } else if (checktMaxLines == 0) {

                text = StringsKt.trimEnd(string.subSequence(0, lineEnd)).toString();
            } else {
                text = StringsKt.trimEnd(string.subSequence(0, endIndex)) + "…";
            }

        }
        fitLayout(string, text, textPaint, size, maxWidth, maxHeight, maxLines);

    }


    /**
     * Applies the chosen size to all three paints and the model, then builds the layout with
     * fillPaint, so its typeface and spacing decide the line breaks.
     */
    public final void createLayout(CharSequence text, float textSize, int width) {
        fillPaint.setTextSize(textSize);
        strokePaint.setTextSize(textSize);
        shadowPaint.setTextSize(textSize);
        if (model != null)
            model.setTextSize(textSize);
        layout = buildLayoutWithDefaults(this, text, fillPaint, width, alignment, false, 16, null);
    }

    /**
     * Fills bounds through the sticker matrix only when the label has a solid color; a label with
     * only gradients draws nothing here.
     */
    public final void drawBackground(Canvas canvas) {
        ColorGradient labelColor;
        String color;
        if (model != null) {

            labelColor = model.getLabelColor();
        } else {
            labelColor = null;
        }
        if (labelColor != null) {
            color = labelColor.getColor();
        } else {
            color = null;
        }
        if (color != null) {
            canvas.save();
            canvas.concat(getMatrix());
            canvas.drawRect(bounds, backgroundPaint);
            canvas.restore();
        }
    }

    /**
     * Draws the dashed outline around bounds only when a preset bitmap is present.
     */
    public final void drawBorder(Canvas canvas) {
        if (bitmap != null) {
            canvas.save();
            canvas.concat(getMatrix());


            canvas.drawRect(bounds, this.borderPaint);
            canvas.restore();
        }
    }

    public final Paint getBackgroundPaint() {
        return this.backgroundPaint;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }


    public final float getAverageLineGap() {
        return this.averageLineGap;
    }

    public final TextPaint getShadowPaint() {
        return this.shadowPaint;
    }

    public final float getLineStep() {
        return this.lineStep;
    }

    @Override
    public float getHeight() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            TextStickerModel textStickerModel = this.model;
            if (textStickerModel != null) {
                return textStickerModel.getHeightF();
            }
            return 0.0f;
        }
        return bitmap != null ? bitmap.getHeight() : 0.0f;
    }

    public final int getPadding() {
        return this.padding;
    }

    public final Paint getBitmapPaint() {
        return this.bitmapPaint;
    }

    /**
     * Parses each color string. The result is a vertical gradient from 0 to height that mirrors
     * past its end, or a horizontal one from 0 to width that clamps. Null positions space the
     * colors evenly; otherwise positions must have one entry per color or LinearGradient throws.
     */
    public final Shader createGradientShader(List<String> list, float[] positions, boolean vertical, float width, float height) {
        Collection<Integer> colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String item : list) {
            colors.add(ColorUtils.INSTANCE.parseColor(item));
        }
        int[] colorArray = CollectionsKt.toIntArray(colors);
        return vertical ? new LinearGradient(0.0f, 0.0f, 0.0f, height, colorArray, positions, Shader.TileMode.MIRROR) : new LinearGradient(0.0f, 0.0f, width, 0.0f, colorArray, positions, Shader.TileMode.CLAMP);
    }

    public final StaticLayout buildLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment layoutAlignment, boolean isIncludePad) {
        // Adds no fixed extra line spacing; only lineSpacingMultiplier scales the line height.
        StaticLayout build = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(layoutAlignment).setLineSpacing(0.0f, lineSpacingMultiplier).setIncludePad(isIncludePad).build();
        return build;
    }


    public final TextPaint getStrokePaint() {
        return this.strokePaint;
    }

    /**
     * Sets the paint's text size as a side effect, which truncateText relies on for its next
     * layout.
     */
    public final int measureHeight(CharSequence text, TextPaint paint, int width, float textSize, Layout.Alignment layoutAlignment) {
        paint.setTextSize(textSize);
        return buildLayoutWithDefaults(this, text, paint, width, layoutAlignment, false, 16, null).getHeight();
    }

    /**
     * Returns the height down to the glyph bottom of the given line, calculated as its baseline
     * plus its measured glyph height. line must be a valid index in the layout built here.
     */
    public final int measureHeightToLine(CharSequence text, TextPaint paint, int width, float textSize, Layout.Alignment layoutAlignment, int line) {
        paint.setTextSize(textSize);
        StaticLayout staticLayout = buildLayoutWithDefaults(this, text, paint, width, layoutAlignment, false, 16, null);
        int y = staticLayout.getLineTop(line + 1) - staticLayout.getLineDescent(line);
        Rect lineBounds = new Rect();
        measureLineBounds(staticLayout, paint, line, lineBounds, text);
        return lineBounds.height() + y;
    }


    public final TextPaint getFillPaint() {
        return this.fillPaint;
    }

    /**
     * Has no members; the marker constructor only delegates to the plain one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
