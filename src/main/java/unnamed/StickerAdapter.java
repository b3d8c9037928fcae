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

import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker;

import java.util.List;

/**
 * Adapter for recyclerview sticker.
 */
public final class StickerAdapter extends RecyclerView.h {
    public StickerAdapter(Context context, List stickerList, rr2 callback) {
        super();
        Intrinsics.f(context, "context");
        Intrinsics.f(stickerList, "stickerList");
        Intrinsics.f(callback, "callback");
        this.context = context;
        this.stickerList = stickerList;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
        Intrinsics.e(inflater, "from(...)");
    }

    @Override
    public StickerViewHolder y(ViewGroup parent, int viewType) {
        Intrinsics.f(parent, "parent");
        ItemTattooBinding binding = ItemTattooBinding.inflate(inflater, parent, false);
        Intrinsics.e(binding, "inflate(...)");
        return new StickerViewHolder(binding);
    }

    @Override
    public int g() {
        return stickerList.size();
    }

    @Override
    public void w(RecyclerView.c0 holder, int position) {
        bindSticker((StickerViewHolder) holder, position);
    }

    public void bindSticker(StickerViewHolder holder, int position) {
        Intrinsics.f(holder, "holder");
        final ItemSticker sticker = (ItemSticker) stickerList.get(position);
        ViewExtensions.setVisible(holder.getImageError());
        if (sticker.isAsset()) {
            String url = "file:///android_asset/" + sticker.getThumb();
            if (wc7.F(url, ".svg", false, 2, null)) {
                Intrinsics.c(((w86) com.bumptech.glide.a.z(context).d(PictureDrawable.class).N0(Uri.parse(url))
                        .I0(new PictureDrawableRequestListener(loaded -> showPictureAfterLoad(holder, (Boolean) loaded))).Y(384)).G0(holder.getImageTattoo()));
            } else {
                Intrinsics.c(((w86) ((w86) com.bumptech.glide.a.z(context).v(Uri.parse(url)).I0(new ImageLoadListener(loaded -> showThumbAfterLoad(holder, (Boolean) loaded)))
                        .i(R.drawable.effect_0_thumb)).Y(384)).G0(holder.getImageTattoo()));
            }
        } else {
            String url = TextUtils.isEmpty(sticker.getThumb()) ? sticker.getImageThumbnailUrl() : sticker.getThumb();
            Intrinsics.c(((w86) ((w86) com.bumptech.glide.a.z(context).x(url).I0(new ImageLoadListener(loaded -> showErrorAfterLoad(holder, (Boolean) loaded)))
                    .i(R.drawable.effect_0_thumb)).Y(384)).G0(holder.getImageTattoo()));
        }

        holder.getImageTattoo().setOnClickListener(view -> handleItemClick(StickerAdapter.this, sticker, view));
    }

    @Override
    public void D(RecyclerView.c0 holder) {
        R((StickerViewHolder) holder);
    }

    public void R(StickerViewHolder holder) {
        Intrinsics.f(holder, "holder");
        super.D(holder);

        try {
            com.bumptech.glide.a.z(holder.getImageTattoo().getContext()).o(holder.getImageTattoo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ViewHolder for adapter.
     */
    public final class StickerViewHolder extends RecyclerView.c0 {
        public StickerViewHolder(ItemTattooBinding itemTattooBinding) {
            super(itemTattooBinding.getRoot());
            Intrinsics.f(itemTattooBinding, "itemTattooBinding");
            this.imageError = itemTattooBinding.imageError;
            Intrinsics.e(imageError, "imageError");

            imageTattoo = itemTattooBinding.imageTattoo;
            Intrinsics.e(imageTattoo, "imageTattoo");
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
    public final rr2 callback;
    public final List stickerList;
    public final LayoutInflater inflater;

    public static final Unit showPictureAfterLoad(StickerViewHolder holder, boolean result) {
        ViewExtensions.setGone(holder.getImageError());
        return Unit.a;
    }

    public static final Unit showThumbAfterLoad(StickerViewHolder holder, boolean result) {
        ViewExtensions.setGone(holder.getImageError());
        return Unit.a;
    }

    public static final Unit showErrorAfterLoad(StickerViewHolder holder, boolean result) {
        ViewExtensions.setGone(holder.getImageError());
        return Unit.a;
    }

    public static final void handleItemClick(StickerAdapter this$0, ItemSticker sticker, View view) {
        this$0.callback.o(sticker);
    }
}
