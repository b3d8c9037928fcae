/*
 * Makes GPUImage's off-screen rendering work in Robolectric tests by routing it to native Mesa
 * through JNA. Pixels replaces PixelBuffer: its constructor opens one shared surfaceless EGL
 * display and makes a pbuffer surface and GLES 2.0 context current on the calling thread.
 * setRenderer runs the renderer's create and size callbacks, getBitmap draws one frame and reads
 * it back, and destroy releases the surface and context. Gles and Utils forward GLES20 and GLUtils
 * calls to the GL handle, which acts on the thread's current context, turning Java buffers and
 * offset arrays into the pointers and plain arrays the native functions take. Both library handles
 * load when the class initializes, and the display is the only state shared between Pixels
 * instances.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import javax.microedition.khronos.egl.EGL10;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test helper: Robolectric has no OpenGL ES, so these shadows run GPUImage's off-screen rendering and
 * its GLES 2.0 calls on the machine's Mesa (libEGL and libGLESv2, software rendering on the headless
 * "surfaceless" platform) through JNA; with them a filter really renders and its pixels can be read.
 * Use with {@code @Config(shadows = {MesaGles.Gles.class, MesaGles.Utils.class, MesaGles.Pixels.class})}.
 */
public final class MesaGles {

    /**
     * No instances: the class only holds the library handles, the helpers and the shadow types.
     */
    private MesaGles() {
    }

    /** The EGL 1.5 calls that an off-screen GLES 2.0 target takes. */
    public interface LibEgl extends Library {
        /**
         * JNA binds each method by name to the C function of the same name. Pointer carries EGL's
         * opaque handles, and int arrays carry attribute lists ending in EGL_NONE or out values,
         * which JNA copies back after the call.
         */
        Pointer eglGetPlatformDisplay(int platform, Pointer nativeDisplay, Pointer attribs);
        boolean eglInitialize(Pointer display, int[] major, int[] minor);
        boolean eglChooseConfig(Pointer display, int[] attribs, Pointer[] configs, int size, int[] count);
        Pointer eglCreateContext(Pointer display, Pointer config, Pointer share, int[] attribs);
        Pointer eglCreatePbufferSurface(Pointer display, Pointer config, int[] attribs);
        boolean eglMakeCurrent(Pointer display, Pointer draw, Pointer read, Pointer context);
        boolean eglDestroySurface(Pointer display, Pointer surface);
        boolean eglDestroyContext(Pointer display, Pointer context);
    }

    /** The GLES 2.0 calls that GPUImage and the app's filters make. */
    public interface LibGles extends Library {
        /**
         * As in LibEgl, each method binds by name. int arrays are copied in and back out, while
         * Pointer arguments address native memory that GL reads or writes directly.
         */
        void glActiveTexture(int texture);
        void glAttachShader(int program, int shader);
        void glBindFramebuffer(int target, int framebuffer);
        void glBindTexture(int target, int texture);
        void glClear(int mask);
        void glClearColor(float red, float green, float blue, float alpha);
        void glCompileShader(int shader);
        int glCreateProgram();
        int glCreateShader(int type);
        void glDeleteFramebuffers(int n, int[] framebuffers);
        void glDeleteProgram(int program);
        void glDeleteShader(int shader);
        void glDeleteTextures(int n, int[] textures);
        void glDisable(int cap);
        void glDisableVertexAttribArray(int index);
        void glDrawArrays(int mode, int first, int count);
        void glEnableVertexAttribArray(int index);
        void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level);
        void glGenFramebuffers(int n, int[] framebuffers);
        void glGenTextures(int n, int[] textures);
        int glGetAttribLocation(int program, String name);
        void glGetProgramiv(int program, int pname, int[] params);
        void glGetShaderiv(int shader, int pname, int[] params);
        void glGetShaderInfoLog(int shader, int size, int[] length, byte[] log);
        int glGetUniformLocation(int program, String name);
        void glLinkProgram(int program);
        void glReadPixels(int x, int y, int width, int height, int format, int type, Pointer pixels);
        /**
         * Mirrors the C signature; a null lengths array tells GL that each source string ends at
         * its terminator.
         */
        void glShaderSource(int shader, int count, String[] sources, int[] lengths);
        void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Pointer pixels);
        void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Pointer pixels);
        void glTexParameterf(int target, int pname, float param);
        void glTexParameteri(int target, int pname, int param);
        void glUniform1f(int location, float x);
        void glUniform1i(int location, int x);
        void glUniform1fv(int location, int count, float[] v);
        void glUniform2fv(int location, int count, float[] v);
        void glUniform3fv(int location, int count, float[] v);
        void glUniform4fv(int location, int count, float[] v);
        void glUniformMatrix3fv(int location, int count, boolean transpose, float[] value);
        void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value);
        void glUseProgram(int program);
        void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Pointer pointer);
        void glViewport(int x, int y, int width, int height);
    }

    /**
     * The platform passed to eglGetPlatformDisplay to select Mesa's surfaceless platform, which
     * needs no window system.
     */
    private static final int EGL_PLATFORM_SURFACELESS_MESA = 0x31DD;
    /**
     * Loaded when MesaGles initializes; if either library is missing, class initialization fails
     * and every shadow here fails with it.
     */
    static final LibEgl EGL_LIB = Native.load("libEGL.so.1", LibEgl.class);
    static final LibGles GL = Native.load("libGLESv2.so.2", LibGles.class);

    /** Where a direct buffer's remaining data lies (GL may keep the address); GPUImage's bitmap path passes no other kind. */
    static Pointer at(Buffer buffer) {
        // A null buffer becomes a null pointer, which for glTexImage2D allocates the texture
        // without filling it.
        if (buffer == null) return null;
        // Only a direct buffer has a fixed native address, so a heap buffer is refused outright.
        if (!buffer.isDirect()) throw new UnsupportedOperationException("heap " + buffer.getClass().getName());
        // The byte offset is the buffer's position in elements times the element size. A
        // FloatBuffer at position 3 gives 3 × 4 = 12 bytes; byte buffers count 1, short buffers 2,
        // and any other buffer 4.
        int unit = buffer instanceof ByteBuffer ? 1 : buffer instanceof ShortBuffer ? 2 : 4;
        return Native.getDirectBufferPointer(buffer).share((long) buffer.position() * unit);
    }

    /**
     * Copies the floats from position to limit, reading through a duplicate so the caller's
     * position stays where it was; a 4-float buffer at position 1 gives 3 values.
     */
    private static float[] floats(FloatBuffer buffer) {
        float[] values = new float[buffer.remaining()];
        buffer.duplicate().get(values);
        return values;
    }

    /** Android's GLES20: each call goes to Mesa; arrays with an offset are passed from that offset on. */
    @Implements(GLES20.class)
    public static class Gles {
        /**
         * GLES20's constants have the same values as the native headers, so these plain calls pass
         * every argument through unchanged.
         */
        @Implementation protected static void glActiveTexture(int texture) { GL.glActiveTexture(texture); }
        @Implementation protected static void glAttachShader(int program, int shader) { GL.glAttachShader(program, shader); }
        @Implementation protected static void glBindFramebuffer(int target, int framebuffer) { GL.glBindFramebuffer(target, framebuffer); }
        @Implementation protected static void glBindTexture(int target, int texture) { GL.glBindTexture(target, texture); }
        @Implementation protected static void glClear(int mask) { GL.glClear(mask); }
        @Implementation protected static void glClearColor(float red, float green, float blue, float alpha) { GL.glClearColor(red, green, blue, alpha); }
        @Implementation protected static void glCompileShader(int shader) { GL.glCompileShader(shader); }
        @Implementation protected static int glCreateProgram() { return GL.glCreateProgram(); }
        @Implementation protected static int glCreateShader(int type) { return GL.glCreateShader(type); }
        @Implementation protected static void glDeleteProgram(int program) { GL.glDeleteProgram(program); }
        @Implementation protected static void glDeleteShader(int shader) { GL.glDeleteShader(shader); }
        @Implementation protected static void glDisable(int cap) { GL.glDisable(cap); }
        @Implementation protected static void glDisableVertexAttribArray(int index) { GL.glDisableVertexAttribArray(index); }
        @Implementation protected static void glDrawArrays(int mode, int first, int count) { GL.glDrawArrays(mode, first, count); }
        @Implementation protected static void glEnableVertexAttribArray(int index) { GL.glEnableVertexAttribArray(index); }
        @Implementation protected static void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) { GL.glFramebufferTexture2D(target, attachment, textarget, texture, level); }
        @Implementation protected static int glGetAttribLocation(int program, String name) { return GL.glGetAttribLocation(program, name); }
        @Implementation protected static int glGetUniformLocation(int program, String name) { return GL.glGetUniformLocation(program, name); }
        @Implementation protected static void glLinkProgram(int program) { GL.glLinkProgram(program); }
        /**
         * Android passes one source string; the native call takes a count of 1, that string in an
         * array, and null lengths.
         */
        @Implementation protected static void glShaderSource(int shader, String source) { GL.glShaderSource(shader, 1, new String[] {source}, null); }
        @Implementation protected static void glTexParameterf(int target, int pname, float param) { GL.glTexParameterf(target, pname, param); }
        @Implementation protected static void glTexParameteri(int target, int pname, int param) { GL.glTexParameteri(target, pname, param); }
        @Implementation protected static void glUniform1f(int location, float x) { GL.glUniform1f(location, x); }
        @Implementation protected static void glUniform1i(int location, int x) { GL.glUniform1i(location, x); }
        @Implementation protected static void glUseProgram(int program) { GL.glUseProgram(program); }
        @Implementation protected static void glViewport(int x, int y, int width, int height) { GL.glViewport(x, y, width, height); }

        /**
         * Only the n ids from offset on are passed: n = 2 at offset 1 sends ids[1] and ids[2].
         */
        @Implementation protected static void glDeleteFramebuffers(int n, int[] ids, int offset) { GL.glDeleteFramebuffers(n, Arrays.copyOfRange(ids, offset, offset + n)); }
        @Implementation protected static void glDeleteTextures(int n, int[] ids, int offset) { GL.glDeleteTextures(n, Arrays.copyOfRange(ids, offset, offset + n)); }

        /**
         * The native call fills a fresh array of n names, which JNA copies back, and the names are
         * then placed into ids from offset on.
         */
        @Implementation protected static void glGenFramebuffers(int n, int[] ids, int offset) {
            int[] made = new int[n];
            GL.glGenFramebuffers(n, made);
            System.arraycopy(made, 0, ids, offset, n);
        }

        @Implementation protected static void glGenTextures(int n, int[] ids, int offset) {
            int[] made = new int[n];
            GL.glGenTextures(n, made);
            System.arraycopy(made, 0, ids, offset, n);
        }

        /**
         * The query reads one value into a one-element array and stores it at params[offset];
         * glGetShaderiv below does the same.
         */
        @Implementation protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
            int[] value = new int[1];
            GL.glGetProgramiv(program, pname, value);
            params[offset] = value[0];
        }

        @Implementation protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
            int[] value = new int[1];
            GL.glGetShaderiv(shader, pname, value);
            params[offset] = value[0];
        }

        /**
         * The log is read into 4096 bytes. length holds the count GL wrote without the terminator,
         * so the string has no trailing zero, and a longer log is cut to fit.
         */
        @Implementation protected static String glGetShaderInfoLog(int shader) {
            byte[] log = new byte[4096];
            int[] length = new int[1];
            GL.glGetShaderInfoLog(shader, log.length, length, log);
            return new String(log, 0, length[0]);
        }

        /**
         * The pixels go through at, so null pixels leave the texture storage unfilled.
         */
        @Implementation protected static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) {
            GL.glTexImage2D(target, level, internalformat, width, height, border, format, type, at(pixels));
        }

        @Implementation protected static void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels) {
            GL.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, at(pixels));
        }

        /**
         * The pointer is only stored here; GL reads vertex data from it at the later glDrawArrays,
         * so the direct buffer must still hold that data then.
         */
        @Implementation protected static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer pointer) {
            GL.glVertexAttribPointer(index, size, type, normalized, stride, at(pointer));
        }

        /**
         * The remaining floats go as an array that JNA copies for the call; count tells GL how
         * many 1-, 2-, 3- or 4-float values to read from it.
         */
        @Implementation protected static void glUniform1fv(int location, int count, FloatBuffer v) { GL.glUniform1fv(location, count, floats(v)); }
        @Implementation protected static void glUniform2fv(int location, int count, FloatBuffer v) { GL.glUniform2fv(location, count, floats(v)); }
        @Implementation protected static void glUniform3fv(int location, int count, FloatBuffer v) { GL.glUniform3fv(location, count, floats(v)); }
        @Implementation protected static void glUniform4fv(int location, int count, FloatBuffer v) { GL.glUniform4fv(location, count, floats(v)); }
        /**
         * The array form passes everything from offset to the end, and count still bounds how much
         * GL reads.
         */
        @Implementation protected static void glUniform2fv(int location, int count, float[] v, int offset) { GL.glUniform2fv(location, count, Arrays.copyOfRange(v, offset, v.length)); }

        /**
         * The same for matrices, 9 floats per 3 by 3 matrix and 16 per 4 by 4, with transpose
         * passed through.
         */
        @Implementation protected static void glUniformMatrix3fv(int location, int count, boolean transpose, float[] value, int offset) {
            GL.glUniformMatrix3fv(location, count, transpose, Arrays.copyOfRange(value, offset, value.length));
        }

        @Implementation protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
            GL.glUniformMatrix4fv(location, count, transpose, Arrays.copyOfRange(value, offset, value.length));
        }
    }

    /** Android's GLUtils: a bitmap goes up as RGBA bytes, as Android keeps an ARGB_8888 bitmap in memory. */
    @Implements(GLUtils.class)
    public static class Utils {
        /**
         * Both uploads use RGBA as the internal and the data format with unsigned bytes, built
         * from the bitmap's pixels by rgba.
         */
        @Implementation protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
            GL.glTexImage2D(target, level, GLES20.GL_RGBA, bitmap.getWidth(), bitmap.getHeight(), border, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba(bitmap));
        }

        @Implementation protected static void texSubImage2D(int target, int level, int xoffset, int yoffset, Bitmap bitmap) {
            GL.glTexSubImage2D(target, level, xoffset, yoffset, bitmap.getWidth(), bitmap.getHeight(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba(bitmap));
        }

        /**
         * Splits each packed ARGB int into four bytes in R, G, B, A order, so 0x80FF4020 becomes
         * FF 40 20 80; rows keep the bitmap's top-first order.
         */
        private static Memory rgba(Bitmap bitmap) {
            int[] argb = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Four bytes per pixel, sized as a long so that a large bitmap's byte count does not
            // overflow int.
            Memory bytes = new Memory(argb.length * 4L);
            for (int i = 0; i < argb.length; i++) {
                bytes.setByte(i * 4L, (byte) (argb[i] >> 16));
                bytes.setByte(i * 4L + 1, (byte) (argb[i] >> 8));
                bytes.setByte(i * 4L + 2, (byte) argb[i]);
                // The unsigned shift brings alpha down from the top byte, and each byte cast keeps
                // only the low eight bits of its shift.
                bytes.setByte(i * 4L + 3, (byte) (argb[i] >>> 24));
            }
            return bytes;
        }
    }

    /**
     * GPUImage's off-screen target: a Mesa pbuffer of the picture's size with a GLES 2.0 context,
     * current on the calling thread; its frame is read into a bitmap upright (GL's rows run bottom to top).
     */
    @Implements(PixelBuffer.class)
    public static class Pixels {
        /**
         * One display serves every Pixels; it is created on first use and kept for the rest of the
         * run.
         */
        private static Pointer display;
        private int width;
        private int height;
        private Pointer context;
        private Pointer surface;
        /**
         * Set by setRenderer; getBitmap and destroy call it, so setRenderer has to come first.
         */
        private GLSurfaceView.Renderer renderer;

        /**
         * Robolectric calls this in place of PixelBuffer's constructor. The class lock means two
         * threads building their first Pixels at once still create a single display.
         */
        @Implementation protected void __constructor__(int width, int height) {
            this.width = width;
            this.height = height;
            synchronized (Pixels.class) {
                if (display == null) {
                    display = EGL_LIB.eglGetPlatformDisplay(EGL_PLATFORM_SURFACELESS_MESA, null, null);
                    EGL_LIB.eglInitialize(display, new int[1], new int[1]);
                }
            }
            // Asks for a config that supports a pbuffer and GLES 2.0 rendering, with 8 bits per
            // channel including alpha; only the first match is taken.
            int[] attribs = {EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_NONE};
            Pointer[] config = new Pointer[1];
            EGL_LIB.eglChooseConfig(display, attribs, config, 1, new int[1]);
            // Client version 2 makes a GLES 2.0 context, and the pbuffer gets the picture's width
            // and height.
            context = EGL_LIB.eglCreateContext(display, config[0], null, new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
            surface = EGL_LIB.eglCreatePbufferSurface(display, config[0], new int[] {EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE});
            // A context is current on one thread only, so every later GL call through Gles, Utils
            // and getBitmap has to come from the thread that built this Pixels.
            EGL_LIB.eglMakeCurrent(display, surface, surface, context);
        }

        /**
         * Runs the renderer's surface-created and then size callbacks at once on the calling
         * thread, with null GL10 and config arguments, so the renderer sets up its GL state on
         * this pbuffer before any frame is drawn.
         */
        @Implementation protected void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, width, height);
        }

        /**
         * Draws one frame, reads the pbuffer as RGBA bytes and repacks them into ARGB ints for an
         * ARGB_8888 bitmap.
         */
        @Implementation protected Bitmap getBitmap() {
            renderer.onDrawFrame(null);
            Memory bytes = new Memory((long) width * height * 4);
            GL.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bytes);
            int[] argb = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Output row y reads GL row height − 1 − y; with a height of 4, row 0 of the
                    // bitmap comes from GL row 3.
                    long at = ((long) (height - 1 - y) * width + x) * 4;
                    // Each byte is masked with 0xFF so a value such as 0xFF, negative as a Java
                    // byte, does not spread ones into the higher channels. Alpha goes to the top
                    // byte, then R, G and B.
                    argb[y * width + x] = (bytes.getByte(at + 3) & 0xFF) << 24 | (bytes.getByte(at) & 0xFF) << 16
                        | (bytes.getByte(at + 1) & 0xFF) << 8 | (bytes.getByte(at + 2) & 0xFF);
                }
            }
            return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        }

        @Implementation protected void destroy() {
            // The renderer's queued clean-up (the picture's texture) runs on this context before it goes.
            renderer.onDrawFrame(null);
            // The context is released from the thread before the surface and context are
            // destroyed; the shared display stays open for other instances.
            EGL_LIB.eglMakeCurrent(display, null, null, null);
            EGL_LIB.eglDestroySurface(display, surface);
            EGL_LIB.eglDestroyContext(display, context);
        }
    }
}
