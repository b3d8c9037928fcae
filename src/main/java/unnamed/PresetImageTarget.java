/*
 * Glide target that shows a loaded bitmap in a preset row's image view with a fade-in, or a
 * bundled thumbnail when loading fails. Both paths act only while the view's tag still equals the
 * url given at construction, so a result that arrives after the holder was rebound to another
 * preset is dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvetor.flowerframe.R;

import kotlin.jvm.internal.Intrinsics;

public final class PresetImageTarget extends CustomTarget<Bitmap> {
    public final TextPresetAdapter.PresetViewHolder holder;
    public final String url;

    public PresetImageTarget(TextPresetAdapter.PresetViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    public void showBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        if (Intrinsics.areEqual(this.holder.getPresetImage().getTag(), this.url)) {
            this.holder.getPresetImage().setImageBitmap(resource);
            ViewExtensions.fadeIn(this.holder.getPresetImage());
        }
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        showBitmap(obj, transition);
    }

    /**
     * Nothing is reset on clear; the next bind writes a new tag and hides the image itself.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (Intrinsics.areEqual(this.holder.getPresetImage().getTag(), this.url)) {
            this.holder.getPresetImage().setImageResource(R.drawable.effect_0_thumb);
            ViewExtensions.fadeIn(this.holder.getPresetImage());
        }
    }
}
