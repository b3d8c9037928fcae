package unnamed;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * A colour-grading filter: a 3D lookup table (the 512x512 LUT image of a filter asset) mixed over
 * the picture with the given intensity. lutSource names the asset the LUT was read from.
 */
public class GPUImageLookupFilter3D extends GPUImageLookupFilter {
    private float intensity;
    private String lutSource;

    public GPUImageLookupFilter3D() {
        this(1.0f);
    }

    public GPUImageLookupFilter3D(float intensity) {
        super(intensity);
        this.intensity = intensity;
    }

    public float getIntensity() {
        return intensity;
    }

    @Override
    public void setIntensity(float intensity) {
        this.intensity = intensity;
        super.setIntensity(intensity);
    }

    public void setLookupBitmap(Bitmap lookup) {
        setBitmap(lookup);
    }

    public Bitmap getLut() {
        return getBitmap();
    }

    public void setLut(Bitmap lut) {
        setBitmap(lut);
    }

    public String getLutSource() {
        return lutSource;
    }

    public void setLutSource(String lutSource) {
        this.lutSource = lutSource;
    }
}
