package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dorvetor.flowerframe.api.model.ShopTitle;

import java.util.Objects;

public final class TitleImageTarget extends ImageTarget {
    public final ShopDetailAdapter.TitleHolder holder;
    public final ShopTitle title;

    public TitleImageTarget(ShopDetailAdapter.TitleHolder titleHolder, ShopTitle title) {
        this.holder = titleHolder;
        this.title = title;
    }

    /**
     * Draws the logo only when the tag still matches, then swaps the error frame for the logo.
     */
    public void onResourceReady(Bitmap resource, ImageTransition transition) {
        // Ignore results for a holder that has since been bound to another logo
        if (Objects.equals(this.holder.getLogoImage().getTag(), this.title.getLogo())) {
            this.holder.getLogoImage().setImageBitmap(resource);
            ViewExtensions.setVisible(this.holder.getLogoImage());
            ViewExtensions.setGone(this.holder.getErrorFrame());
        }
    }

    @Override
    public void onResourceReady(Object resource, ImageTransition transition) {
        // Generic entry point. The adapter loads asBitmap, so the resource here is a Bitmap.
        onResourceReady((Bitmap) resource, transition);
    }

    @Override
    public void onLoadStarted(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        ViewExtensions.setGone(this.holder.getLogoImage());
        ViewExtensions.setVisible(this.holder.getErrorFrame());
    }
}
