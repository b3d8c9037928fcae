/*
 * Glide target that puts a shop title's logo bitmap into a TitleHolder. ShopDetailAdapter tags the
 * logo view with the logo URL before starting the load, and onResourceReady shows the bitmap and
 * hides the error frame only while that tag still matches. onLoadCleared does the reverse, hiding
 * the logo and showing the error frame, and it does no tag check.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.dorvetor.flowerframe.api.model.ShopTitle;

import java.util.Objects;

public final class TitleImageTarget extends CustomTarget<Bitmap> {
    public final ShopDetailAdapter.TitleHolder holder;
    public final ShopTitle title;

    public TitleImageTarget(ShopDetailAdapter.TitleHolder titleHolder, ShopTitle title) {
        this.holder = titleHolder;
        this.title = title;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Ignore results for a holder that has since been bound to another logo
        if (Objects.equals(this.holder.getLogoImage().getTag(), this.title.getLogo())) {
            this.holder.getLogoImage().setImageBitmap(resource);
            ViewExtensions.setVisible(this.holder.getLogoImage());
            ViewExtensions.setGone(this.holder.getErrorFrame());
        }
    }

    /**
     * Nothing changes when a load starts, so the views keep whatever state the previous load left.
     */
    @Override
    public void onLoadStarted(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        ViewExtensions.setGone(this.holder.getLogoImage());
        ViewExtensions.setVisible(this.holder.getErrorFrame());
    }
}
