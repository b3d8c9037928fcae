/*
 * Finds the largest solid square of one color inside a collage cell. findLargestSquare first draws
 * the cell's path, offset by its position, onto a 100x100 bitmap filled with palette entry 0. It
 * then reads the pixels into a flat row-major array and reshapes them into a 2D grid. A
 * dynamic-programming pass over the cell's bounds returns the winning square. The width and height
 * fields are shared state: findLargestSquareGrid overwrites them on every call, and its row
 * buffers are sized from them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.ArrayList;

public final class ColorSquareDetector {
    /**
     * Holds the 22 colors parsed in the constructor; only entry 0 is read, both as the fill color
     * and as the color searched for.
     */
    public ArrayList<Integer> palette;
    public int width = 5;
    public int height = 11;

    public static final class Square {
        public int size;
        public int x;
        public int y;

        public final int getSize() {
            return this.size;
        }

        public final void setSize(int size) {
            this.size = size;
        }

        public final void setX(int x) {
            this.x = x;
        }

        public final void setY(int y) {
            this.y = y;
        }

        public final float getX() {
            // Subtracts half the size from the stored x, e.g. x=10 and size=4 give 8.0; getY does
            // the same with y.
            return this.x - (this.size / 2.0f);
        }

        public final float getY() {
            return this.y - (this.size / 2.0f);
        }

        @Override
        public String toString() {
            return "Square(x=" + this.x + "" + this.y + ", size=" + this.size + ")";
        }
    }

    public static final class CollageCell {

        public Path path;
        public int height;
        public float x;
        public float y;
        public int width;

        public CollageCell(float x, float y, Path path, int width, int height) {
            ki3.f(path, "path");
            this.x = x;
            this.y = y;
            this.path = path;
            this.width = width;
            this.height = height;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        public final Path getPath() {
            return this.path;
        }

        /**
         * Float position is truncated to int separately for each edge, e.g. x=2.7 and width=10
         * give left 2 and right 12.
         */
        public final Rect getBounds() {
            return new Rect((int) this.x, (int) this.y, (int) (this.x + this.width), (int) (this.y + this.height));
        }
    }

    public ColorSquareDetector() {
        ArrayList temp = new ArrayList();
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        temp.add(Color.parseColor(""));
        this.palette = temp;
    }

    public final Square findLargestSquare(CollageCell collage) {
        ki3.f(collage, "collage");
        // The bitmap is always 100x100, so any part of the translated path outside that area is
        // clipped.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ki3.e(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        // Copies the cell's path so the translation below does not alter the cell's own Path.
        Path path = new Path(collage.getPath());
        Matrix matrix = new Matrix();
        matrix.postTranslate(collage.getX(), collage.getY());
        path.transform(matrix);
        Paint paint = new Paint();
        ArrayList<Integer> colors = this.palette;
        Object firstColor = colors.get(0);
        ki3.e(firstColor, "get(...)");
        paint.setColor(((Number) firstColor).intValue());
        td8 unit = td8.a;
        canvas.drawPath(path, paint);
        int[] pixels = readPixels(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Rect bounds = collage.getBounds();
        ArrayList colors2 = this.palette;
        Object targetColor = colors2.get(0);
        ki3.e(targetColor, "get(...)");
        // Passes the ARGB color itself as the paletteIndex argument, because grid cells hold raw
        // pixel colors.
        Square square = findLargestSquareFlat(pixels, width, height, bounds, ((Number) targetColor).intValue());
        // Recycled only after the pixels have been copied out into the int array.
        bitmap.recycle();
        return square;
    }

    // Largest square of the given color inside the bounds, using two rolling DP rows.
    public final Square findLargestSquareGrid(int[][] grid, int width, int height, Rect bounds, int paletteIndex) {
        this.width = width;
        this.height = height;
        Square square = new Square();
        int[][] rows = new int[2][];
        for (int row = 0; row < 2; row++) {
            rows[row] = new int[this.width];
        }
        for (int row = 0; row < 2; row++) {
            int rowWidth = this.width;
            for (int col = 0; col < rowWidth; col++) {
                rows[row][col] = 0;
            }
        }
        // The scan window is the bounds grown by one on each side, clamped to the grid. The loops
        // below exclude right and bottom, so bounds 0..100 on a 100-wide grid scan columns 0
        // through 98.
        int left = Math.max(0, bounds.left - 1);
        int top = Math.max(0, bounds.top - 1);
        int right = Math.min(this.width - 1, bounds.right + 1);
        int bottom = Math.min(this.height - 1, bounds.bottom + 1);
        int bestX = 0;
        int bestY = 0;
        int maxSize = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int size = 0;
                // Cells in column 0 always get size 0, because they have no left neighbour to
                // read.
                if (grid[y][x] == paletteIndex && x != 0) {
                    // rows[1] already holds this row's values up to x-1, so rows[1][x-1] is the
                    // left neighbour. rows[0][x-1] was saved from the previous row, making it the
                    // diagonal. rows[1][x] is not yet overwritten and still holds the cell above.
                    int leftSize = rows[1][x - 1];
                    int diagonalSize = rows[0][x - 1];
                    int[] currentRow = rows[1];
                    size = (int) (1 + Math.min(leftSize, Math.min(diagonalSize, currentRow[x])));
                    // Using >= lets a later cell in scan order take ties, so the reported corner
                    // is the last bottom-right corner reached among squares of equal size.
                    if (size >= maxSize) {
                        maxSize = size;
                        bestY = y;
                        bestX = x;
                    }
                }
                // Saves the above value before overwriting it; the next column reads it back as
                // its diagonal.
                rows[0][x] = rows[1][x];
                rows[1][x] = size;
                maxSize = (int) Math.max(maxSize, size);
            }
        }
        square.setX(bestX);
        square.setY(bestY);
        square.setSize(maxSize);
        return square;
    }

    public final Square findLargestSquareFlat(int[] grid, int width, int height, Rect bounds, int paletteIndex) {
        int[][] rows = new int[height][];
        for (int y = 0; y < height; y++) {
            rows[y] = new int[width];
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major unpacking, so with width 100 the pixel at x=3, y=2 comes from index
                // 203.
                rows[y][x] = grid[(y * width) + x];
            }
        }
        return findLargestSquareGrid(rows, width, height, bounds, paletteIndex);
    }

    public final int[] readPixels(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int[] pixels = new int[width * height];
        // Stride equals width, so rows are packed with no padding.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }
}
