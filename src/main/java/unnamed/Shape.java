package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

/** One stroke of a drawing tool: its paths, and the width, colour and alpha it was drawn with. */
public final class Shape {
    private final ArrayList<Path> paths = new ArrayList<>();
    private final float width;
    private final int color;
    private final int alpha;
    private final Object tag;

    public Shape(Path path, float width, int color, int alpha, Object tag) {
        if (path != null) paths.add(path);
        this.width = width;
        this.color = color;
        this.alpha = alpha;
        this.tag = tag;
    }

    public ArrayList<Path> getPaths() {
        return paths;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }

    public Object getTag() {
        return tag;
    }
}
