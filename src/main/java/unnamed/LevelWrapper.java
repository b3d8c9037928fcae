/*
 * Holds a Level and converts it to and from a one-character string through LevelUtils.
 */
package unnamed;

import android.text.TextUtils;

public final class LevelWrapper {

    public final Level level;

    public LevelWrapper(Level level) {
        this.level = level;
    }

    public static LevelWrapper fromString(String level) {
        // Null, empty or longer input maps to Level.UNINITIALIZED. For example, "ab" gives
        // UNINITIALIZED, while a single character goes to LevelUtils.fromChar.
        Level l =
                TextUtils.isEmpty(level) || level.length() > 1
                        ? Level.UNINITIALIZED
                        : LevelUtils.fromChar(level.charAt(0));
        return new LevelWrapper(l);
    }

    public final Level getLevel() {
        return this.level;
    }

    public final String getLevelName() {
        return String.valueOf(LevelUtils.toChar(this.level));
    }

}
