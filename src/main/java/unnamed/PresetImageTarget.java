package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dorvetor.flowerframe.R;

/**
 * Glide target that writes to the holder only while the image view's tag still equals the path
 * this load started with. A holder rebound to another preset drops stale results.
 */
public final class PresetImageTarget extends ImageTarget {
    public final TextPresetAdapter.PresetViewHolder holder;
    public final String url;

    public PresetImageTarget(TextPresetAdapter.PresetViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    public void showBitmap(Bitmap resource, ImageTransition transition) {
        NullChecks.checkParameter(resource, "resource");
        if (NullChecks.areEqual(this.holder.getPresetImage().getTag(), this.url)) {
            this.holder.getPresetImage().setImageBitmap(resource);
            ViewExtensions.fadeIn(this.holder.getPresetImage());
        }
    }

    @Override
    public void onResourceReady(Object obj, ImageTransition transition) {
        showBitmap((Bitmap) obj, transition);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load shows the fallback thumbnail, under the same tag check.
        if (NullChecks.areEqual(this.holder.getPresetImage().getTag(), this.url)) {
            this.holder.getPresetImage().setImageResource(R.drawable.effect_0_thumb);
            ViewExtensions.fadeIn(this.holder.getPresetImage());
        }
    }
}
