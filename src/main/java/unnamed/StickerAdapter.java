/*
 * Shows ItemSticker thumbnails in a RecyclerView. Each row is inflated from ItemTattooBinding and
 * filled by Glide in bindSticker; tapping its image hands the sticker to the stored callback. The
 * error view is shown before each load and hidden from the load listener's callback.
 * onViewRecycled clears the row's Glide request, so a reused view does not receive an old image.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for recyclerview sticker.
 */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The inflater is taken once from the same context and reused for every row.
     */
    public StickerAdapter(Context context, List stickerList, Function1<ItemSticker, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stickerList, "stickerList");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.stickerList = stickerList;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemTattooBinding binding = ItemTattooBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new StickerViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return stickerList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes every holder is a StickerViewHolder, which holds because onCreateViewHolder only
        // creates that type.
        bindSticker((StickerViewHolder) holder, position);
    }

    public void bindSticker(StickerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ItemSticker sticker = (ItemSticker) stickerList.get(position);
        // Each bind starts with the error view visible; the load listeners hide it again.
        ViewExtensions.setVisible(holder.getImageError());
        if (sticker.isAsset()) {
            String url = "file:///android_asset/" + sticker.getThumb();
            // SVGs are requested as PictureDrawable rather than the default drawable type; unlike
            // the other branches, no error drawable is set here.
            if (url.endsWith(".svg")) {
                Glide.with(context).as(PictureDrawable.class).load(Uri.parse(url))
                        .listener(new PictureDrawableRequestListener(loaded -> showPictureAfterLoad(holder, (Boolean) loaded))).override(384).into(holder.getImageTattoo());
            } else {
                Glide.with(context).load(Uri.parse(url)).listener(new ImageLoadListener(loaded -> showThumbAfterLoad(holder, (Boolean) loaded)))
                        .error(R.drawable.effect_0_thumb).override(384).into(holder.getImageTattoo());
            }
        } else {
            // Remote stickers use thumb when it is non-empty, and fall back to imageThumbnailUrl
            // when thumb is null or empty.
            String url = TextUtils.isEmpty(sticker.getThumb()) ? sticker.getImageThumbnailUrl() : sticker.getThumb();
            // The remote URL is passed as a String rather than a Uri; override(384) asks for a 384
            // by 384 target size, as in the asset branches.
            Glide.with(context).load(url).listener(new ImageLoadListener(loaded -> showErrorAfterLoad(holder, (Boolean) loaded)))
                    .error(R.drawable.effect_0_thumb).override(384).into(holder.getImageTattoo());
        }

        // The click listener is replaced on every bind, so a recycled view reports the sticker now
        // at its position.
        holder.getImageTattoo().setOnClickListener(view -> handleItemClick(StickerAdapter.this, sticker, view));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        R((StickerViewHolder) holder);
    }

    /**
     * Calls the base method first, then clears Glide's request on the image; any exception is
     * printed and swallowed so recycling goes on.
     */
    public void R(StickerViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);

        try {
            Glide.with(holder.getImageTattoo().getContext()).clear(holder.getImageTattoo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ViewHolder for adapter.
     */
    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public StickerViewHolder(ItemTattooBinding itemTattooBinding) {
            super(itemTattooBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemTattooBinding, "itemTattooBinding");
            this.imageError = itemTattooBinding.imageError;
            Intrinsics.checkNotNullExpressionValue(imageError, "imageError");

            imageTattoo = itemTattooBinding.imageTattoo;
            Intrinsics.checkNotNullExpressionValue(imageTattoo, "imageTattoo");
        }

        public final AppCompatImageView imageError;
        public final AppCompatImageView imageTattoo;

        public final AppCompatImageView getImageError() {
            return imageError;
        }

        public final AppCompatImageView getImageTattoo() {
            return imageTattoo;
        }
    }

    public final Context context;
    public final Function1<ItemSticker, Unit> callback;
    public final List stickerList;
    public final LayoutInflater inflater;

    /**
     * Each of the three load hooks below hides the error view, whatever the boolean holds.
     */
    public static final Unit showPictureAfterLoad(StickerViewHolder holder, boolean result) {
        ViewExtensions.setGone(holder.getImageError());
        return Unit.INSTANCE;
    }

    public static final Unit showThumbAfterLoad(StickerViewHolder holder, boolean result) {
        ViewExtensions.setGone(holder.getImageError());
        return Unit.INSTANCE;
    }

    public static final Unit showErrorAfterLoad(StickerViewHolder holder, boolean result) {
        ViewExtensions.setGone(holder.getImageError());
        return Unit.INSTANCE;
    }

    /**
     * Static bridge for the click lambda; it passes the bound sticker, not the view, to the
     * callback.
     */
    public static final void handleItemClick(StickerAdapter this$0, ItemSticker sticker, View view) {
        this$0.callback.invoke(sticker);
    }
}
