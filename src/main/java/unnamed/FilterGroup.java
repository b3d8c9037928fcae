/*
 * Runs a chain of GPU filters as one filter. Nested groups are flattened into mergedFilters, and
 * each merged filter except the last renders into its own offscreen framebuffer texture, which
 * becomes the input of the next filter. onOutputSizeChanged must run after the merged list exists
 * and before onDraw, since it allocates those targets; until then onDraw draws nothing. init, size
 * changes and destroy go to the direct children in filters, not to the flattened list.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterGroup extends GpuFilter {
    public List filters;
    public int[] frameBuffers;
    public int[] frameBufferTextures;
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;
    public final FloatBuffer flipTextureBuffer;
    public List mergedFilters;

    public FilterGroup(List list) {
        // The list is kept by reference. With a null list the group gets an empty list and
        // mergedFilters stays null, so onDraw returns without drawing.
        this.filters = list;
        if (list == null) {
            this.filters = new ArrayList();
        } else {
            updateMergedFilters();
        }
        float[] cube = jp.co.cyberagent.android.gpuimage.b.v;
        // Each buffer is a direct native-order FloatBuffer sized at 4 bytes per float and rewound
        // to position 0 after filling, so reads start at the first value.
        this.cubeBuffer = ByteBuffer.allocateDirect(cube.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.cubeBuffer.put(cube).position(0);
        float[] defaultCoords = TextureCoordinates.NO_ROTATION;
        this.textureBuffer = ByteBuffer.allocateDirect(defaultCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.textureBuffer.put(defaultCoords).position(0);
        float[] textureCoords = TextureCoordinates.getCoordinates(TextureRotation.NORMAL, false, true);
        this.flipTextureBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.flipTextureBuffer.put(textureCoords).position(0);
    }

    public final void destroyFramebuffers() {
        int[] textures = this.frameBufferTextures;
        if (textures != null) {
            // Deleting and nulling the arrays makes a repeated call a no-op and makes onDraw skip
            // drawing until onOutputSizeChanged allocates again.
            GLES20.glDeleteTextures(textures.length, textures, 0);
            this.frameBufferTextures = null;
        }
        int[] framebuffers = this.frameBuffers;
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
            this.frameBuffers = null;
        }
    }

    @Override // unnamed.GpuFilter
    public void onDestroy() {
        destroyFramebuffers();
        for (GpuFilter gpuFilter : (List<GpuFilter>) this.filters) {
            gpuFilter.destroy();
        }
        super.onDestroy();
    }

    @Override // unnamed.GpuFilter
    public void onInit() {
        super.onInit();
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            ((GpuFilter) it.next()).init();
        }
    }

    @Override // unnamed.GpuFilter
    public void onDraw(int textureId, FloatBuffer cubeCoords, FloatBuffer textureCoords) {
        runPendingOnDrawTasks();
        if (!isInitialized() || this.frameBuffers == null || this.frameBufferTextures == null || this.mergedFilters == null) {
            return;
        }
        // Example with three merged filters: filter 0 draws the input texture into framebuffer 0
        // using textureBuffer because the count is odd. Filter 1 draws framebuffer 0's texture
        // into framebuffer 1. Filter 2 draws framebuffer 1's texture with the caller's coordinates
        // into the default framebuffer. With one merged filter only the last-filter branch runs.
        int size = this.mergedFilters.size();
        for (int index = 0; index < size; index++) {
            GpuFilter gpuFilter = (GpuFilter) this.mergedFilters.get(index);
            boolean drawToFramebuffer = index < size + (-1);
            if (drawToFramebuffer) {
                // 36160 is GL_FRAMEBUFFER; intermediate targets are cleared to transparent black.
                GLES20.glBindFramebuffer(36160, this.frameBuffers[index]);
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            }
            // 16640 is GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT; on the last pass this clears
            // whatever framebuffer is bound at that point.
            GLES20.glClear(16640);
            // The last-index test comes first, so a single merged filter gets the caller's buffers
            // rather than the group's own.
            if (index == size - 1) {
                gpuFilter.onDraw(textureId, cubeCoords, textureCoords);
            } else if (index == 0) {
                FloatBuffer firstTextureBuffer = size % 2 == 0 ? this.flipTextureBuffer : this.textureBuffer;
                gpuFilter.onDraw(textureId, this.cubeBuffer, firstTextureBuffer);
            } else {
                gpuFilter.onDraw(textureId, this.cubeBuffer, this.textureBuffer);
            }
            if (drawToFramebuffer) {
                GLES20.glBindFramebuffer(36160, 0);
                textureId = this.frameBufferTextures[index];
            }
        }
    }

    @Override // unnamed.GpuFilter
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (this.frameBuffers != null) {
            destroyFramebuffers();
        }
        // Children in filters get the size, nested groups included, so each nested group rebuilds
        // its own targets too.
        int size = this.filters.size();
        for (int index = 0; index < size; index++) {
            ((GpuFilter) this.filters.get(index)).onOutputSizeChanged(width, height);
        }
        List merged = this.mergedFilters;
        if (merged == null || merged.size() <= 0) {
            return;
        }
        // A merged count N needs N - 1 targets because the last filter draws to the caller's
        // framebuffer; N = 1 gives empty, non-null arrays, which onDraw accepts.
        int framebufferCount = this.mergedFilters.size() - 1;
        this.frameBuffers = new int[framebufferCount];
        this.frameBufferTextures = new int[framebufferCount];
        for (int index = 0; index < framebufferCount; index++) {
            GLES20.glGenFramebuffers(1, this.frameBuffers, index);
            GLES20.glGenTextures(1, this.frameBufferTextures, index);
            // Each target is a width by height RGBA unsigned-byte texture with no initial data,
            // linear filtering and clamp-to-edge wrapping, attached as GL_COLOR_ATTACHMENT0; both
            // bindings are reset to 0 afterwards.
            GLES20.glBindTexture(3553, this.frameBufferTextures[index]);
            GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLES20.glBindFramebuffer(36160, this.frameBuffers[index]);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.frameBufferTextures[index], 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glBindFramebuffer(36160, 0);
        }
    }

    // Flattens nested groups into a single list of filters to draw in order.
    public void updateMergedFilters() {
        // Nested groups rebuild their own merged lists first, and empty ones add nothing. The
        // existing list object is cleared and reused, so a list returned earlier by
        // getMergedFilters sees the new contents. If the merged count changes, onOutputSizeChanged
        // must run again so the framebuffer arrays match.
        List filterList = this.filters;
        if (filterList == null) {
            return;
        }
        List merged = this.mergedFilters;
        if (merged == null) {
            this.mergedFilters = new ArrayList();
        } else {
            merged.clear();
        }
        for (GpuFilter gpuFilter : (List<GpuFilter>) this.filters) {
            if (gpuFilter instanceof FilterGroup) {
                FilterGroup filterGroup = (FilterGroup) gpuFilter;
                filterGroup.updateMergedFilters();
                List mergedFilters = filterGroup.getMergedFilters();
                if (mergedFilters != null && !mergedFilters.isEmpty()) {
                    this.mergedFilters.addAll(mergedFilters);
                }
            } else {
                this.mergedFilters.add(gpuFilter);
            }
        }
    }

    public List getMergedFilters() {
        return this.mergedFilters;
    }
}
