/*
 * Tints a picture in two tones on the GPU. The constructor keeps the colours and opacity; onInit
 * finds the shader's uniform slots once the program exists, onInitialized pushes the kept values
 * into them, and each setter both stores its value and sends it to its slot, so later changes
 * reach the next draw.
 */
package unnamed;

import android.graphics.Color;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Duotone: each pixel's luminance, stretched over the range [startColor, endColor], picks a
 * colour between the two tones (colors[0] for shadows, colors[1] for highlights); the result is
 * mixed over the picture with the given opacity.
 */
public class GPUImageDuoToneFilter extends GPUImageFilter {
    /**
     * Worked case: rangeStart 0.2, rangeEnd 0.6 and a luminance of 0.4 give t = 0.5, halfway
     * between the two colours; a range whose end is not above its start divides by 0.001, so t
     * jumps from 0 to 1 at rangeStart.
     */
    public static final String DUOTONE_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp vec3 firstColor;\n"
            + "uniform lowp vec3 secondColor;\n"
            + "uniform lowp float rangeStart;\n"
            + "uniform lowp float rangeEnd;\n"
            + "uniform lowp float opacity;\n"
            + "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
            + "void main() {\n"
            + "  lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  lowp float luminance = dot(color.rgb, luminanceWeighting);\n"
            + "  lowp float t = clamp((luminance - rangeStart) / max(rangeEnd - rangeStart, 0.001), 0.0, 1.0);\n"
            + "  lowp vec3 duo = mix(firstColor, secondColor, t);\n"
            + "  gl_FragColor = vec4(mix(color.rgb, duo, opacity), color.a);\n"
            + "}";

    /**
     * Only the first two entries are read, as shadow and highlight colours; the array passed to
     * setColors is kept and returned as it is.
     */
    private int[] colors;
    /**
     * startColor and endColor hold the luminance range on a 0..1 scale, not colours.
     */
    private float startColor = 0.0f;
    private float endColor = 1.0f;
    private float opacity;
    private int firstColorLocation;
    private int secondColorLocation;
    private int rangeStartLocation;
    private int rangeEndLocation;
    private int opacityLocation;

    public GPUImageDuoToneFilter() {
        this(Color.BLACK, Color.WHITE, 1.0f);
    }

    public GPUImageDuoToneFilter(int firstColor, int secondColor, float opacity) {
        super(NO_FILTER_VERTEX_SHADER, DUOTONE_FRAGMENT_SHADER);
        this.colors = new int[]{firstColor, secondColor};
        this.opacity = opacity;
    }

    @Override
    public void onInit() {
        super.onInit();
        firstColorLocation = GLES20.glGetUniformLocation(getProgram(), "firstColor");
        secondColorLocation = GLES20.glGetUniformLocation(getProgram(), "secondColor");
        rangeStartLocation = GLES20.glGetUniformLocation(getProgram(), "rangeStart");
        rangeEndLocation = GLES20.glGetUniformLocation(getProgram(), "rangeEnd");
        opacityLocation = GLES20.glGetUniformLocation(getProgram(), "opacity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the kept values again now that the uniform locations are known, so colours, range
        // and opacity given before initialisation take effect.
        setColors(colors);
        setRange(startColor, endColor);
        setOpacity(opacity);
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        setFloatVec3(firstColorLocation, rgb(colors[0]));
        setFloatVec3(secondColorLocation, rgb(colors[1]));
    }

    public float getStartColor() {
        return startColor;
    }

    public float getEndColor() {
        return endColor;
    }

    public void setRange(float start, float end) {
        this.startColor = start;
        this.endColor = end;
        setFloat(rangeStartLocation, start);
        setFloat(rangeEndLocation, end);
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        setFloat(opacityLocation, opacity);
    }

    private static float[] rgb(int color) {
        // Scales each 0..255 channel to 0..1 and drops alpha, e.g. Color.RED becomes (1, 0, 0).
        return new float[]{Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f};
    }
}
