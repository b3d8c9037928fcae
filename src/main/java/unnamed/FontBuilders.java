/*
 * Starts a Font.Builder from an existing Font's settings.
 */
package unnamed;

import android.graphics.fonts.Font;

public abstract class FontBuilders {
    public static Font.Builder newBuilder(Font font) {
        return new Font.Builder(font);
    }
}
