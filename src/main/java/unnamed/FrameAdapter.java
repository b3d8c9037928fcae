package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.core.gscore.view.AspectRatioLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.api.model.frames.FramesPreview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FrameAdapter extends BaseListAdapter {
    public final Context context;
    public final AppPreferences purchasePreferences;
    public rr2 selectCallback;
    public rr2 lockCallback;
    public static final Companion Companion = new Companion(null);
    
    public FrameAdapter(final Context context, final AppPreferences purchasePreferences) {
        super(context);
        this.context = context;
        this.purchasePreferences = purchasePreferences;
        selectCallback = item -> emptySelectAction$lambda$2((FramesPreview) item);
        lockCallback = item -> emptyLockAction$lambda$3((FramesPreview) item);
    }

    public static final void onCreateViewHolder$lambda$1(final Object clicked, final FrameAdapter adapter, final View view) {
        final FramesPreview item = (FramesPreview) clicked;
        if (item.isDownloaded()) {
            if (item.isSelected()) {
                return;
            }

            for (final Object obj : adapter.getItems()) {
                if (obj instanceof FramesPreview) {
                    ((FramesPreview) obj).setSelected(false);
                }
            }

            item.setSelected(true);
            adapter.l();
            adapter.selectCallback.o(clicked);
        } else {
            adapter.lockCallback.o(clicked);
        }
    }

    private static final td8 emptySelectAction$lambda$2(final FramesPreview it) {
        return td8.a;
    }

    public static final td8 emptyLockAction$lambda$3(final FramesPreview it) {
        return td8.a;
    }

    @Override
    public void D(final RecyclerView.c0 holder) {
        super.D(holder);

        try {
            if (holder instanceof FrameViewHolder) {
                com.bumptech.glide.a.z(((FrameViewHolder) holder).getImageView().getContext()).o(((FrameViewHolder) holder).getImageView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.c0 holder, final int position) {
        if (holder instanceof FrameViewHolder) {
            final Object item = getItems().get(position);
            if (item instanceof FramesPreview) {
                final Context context = this.context;
                ((FrameViewHolder)holder).bind(context, (FramesPreview)item);
                ((FrameViewHolder)holder).getRootFrame().setOnClickListener(view -> FrameAdapter.onCreateViewHolder$lambda$1(item, this, view));
            }
        }

    }

    @Override
    public RecyclerView.c0 onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ItemFrameLibBinding binding = ItemFrameLibBinding.inflate(getLayoutInflater(), parent, false);
        return new FrameViewHolder(binding);
    }

    public final FramesPreview getSelectedPreview() {
        final Iterator iterator = this.getItems().iterator();

        while(true) {
            Object found;
            if (iterator.hasNext()) {
                final Object element = iterator.next();
                if (!(element instanceof FramesPreview) || !((FramesPreview)element).isSelected()) {
                    continue;
                }

                found = element;
            } else {
                found = null;
            }

            return found instanceof FramesPreview ? (FramesPreview)found : null;
        }
    }

    public final AppPreferences getPurchasePreferences() {
        return this.purchasePreferences;
    }
    
    public final void updateSelection(final FramesPreview item, final rr2 callback) {
        int index = 0;

        for(final Iterator iterator = this.getItems().iterator(); iterator.hasNext(); ++index) {
            final Object element = iterator.next();
            if (index < 0) {
                to0.w();
            }

            if (element instanceof FramesPreview && ki3.b(((FramesPreview)element).getFrameId(), item != null ? item.getFrameId() : null)) {
                ((FramesPreview)element).setSelected(true);
                if (item.isDownloadedUpToDate()) {
                    ((FramesPreview)element).setUpdate(item.isUpdate());
                    ((FramesPreview)element).setDownloaded(item.isDownloaded());
                    ((FramesPreview)element).setTemp(item.getTemp());
                    ((FramesPreview)element).setThumb(item.getThumb());
                }

                callback.o(index);
            } else if (element instanceof FramesPreview) {
                ((FramesPreview)element).setSelected(false);
            }
        }

        this.l();
    }
    
    public final void setSelectCallback(final rr2 callback) {
        this.selectCallback = callback;
    }
    
    public final void setLockCallback(final rr2 callback) {
        this.lockCallback = callback;
    }
    
    public final void submitList(final List list) {
        final List list2 = new ArrayList();
        list2.addAll(list);
        this.setData(list2);
    }
    
    public final void updatePreviewState(final FramesPreview preview) {
        final Iterator iterator = this.getItems().iterator();
        Object found;
        while(true) {
            if (iterator.hasNext()) {
                final Object next = iterator.next();
                if (!(next instanceof FramesPreview)) {
                    continue;
                }
                final String key = ((FramesPreview)next).getFrameId();
                final String previewKey = preview != null ? preview.getFrameId() : null;

                if (!ki3.b(key, previewKey)) {
                    continue;
                }
                found = next;
                break;
            }

            found = null;
            break;
        }

        if (found != null && preview != null && found instanceof FramesPreview && preview.isDownloadedUpToDate()) {
            final FramesPreview findPreview = (FramesPreview)found;
            findPreview.setUpdate(preview.isUpdate());
            findPreview.setDownloaded(preview.isDownloaded());
            findPreview.setTemp(preview.getTemp());
            findPreview.setThumb(preview.getThumb());
            this.l();
        }

    }

    @Override
    public int i(int position) {
        final Object data = cp0.h0(this.getItems(), position);
        if (data instanceof FramesPreview) {
            if (((FramesPreview) data ).getImageWidth() == ((FramesPreview) data).getImageHeight()) {
                return 2;
            } else if (((FramesPreview) data).getImageWidth() > ((FramesPreview) data).getImageHeight()) {
                return 4;
            }
                return 3;

        } else {
            return 1;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(na1 marker) {
            this();
        }
    }

    public final class FrameViewHolder extends RecyclerView.c0 {
        public final FrameLayout root;
        public final FrameLayout itemFrame;
        public final FrameLayout errorFrame;
        public final LinearLayout vipLayout;
        public final AppCompatImageView vipImage;
        public final ShapeableImageView imageView;
        public final AspectRatioLayout ratioLayout;
        public final AppCompatImageView vipLabelImage;

        public FrameViewHolder(final ItemFrameLibBinding itemFrameLibBinding) {
              super(itemFrameLibBinding.getRoot());

            final FrameLayout rootLayout = itemFrameLibBinding.getRoot();
            root = rootLayout;
            final FrameLayout flItem = itemFrameLibBinding.flItem;
            itemFrame = flItem;
            final FrameLayout flError = itemFrameLibBinding.flError;
            errorFrame = flError;
            final LinearLayout llVip = itemFrameLibBinding.llVip;
            vipLayout = llVip;
            final AppCompatImageView imageVip = itemFrameLibBinding.imageVip;
            vipImage = imageVip;
            final ShapeableImageView image = itemFrameLibBinding.imageView;
            imageView = image;
            final AspectRatioLayout ratio = itemFrameLibBinding.ratioLayout;
            ratioLayout = ratio;
            final AppCompatImageView imageVipLabel = itemFrameLibBinding.imageVipLabel;

            vipLabelImage = imageVipLabel;
        }

        public static final td8 bind$lambda$1$lambda$0(
                final FrameViewHolder holder,
                final FramesPreview item,
                final boolean result
        ) {
            if (result) {
                holder.showContentState();
            } else {
                holder.showLoadingState();
                item.setLoadFailed(true);
            }

            return td8.a;
        }

        public static final td8 bind$lambda$2(
                final FrameViewHolder holder,
                final FramesPreview item,
                final boolean result
        ) {
            if (result) {
                holder.showContentState();
                item.setLoadFailed(false);
            }

            return td8.a;
        }
        
        public final void bind(final Context context, final FramesPreview item) {
            this.showLoadingState();
            final int width = item.getImageWidth() == 0 ? 720 : item.getImageWidth();
            final int height = item.getImageHeight() == 0 ? 1080 : item.getImageHeight();
            this.ratioLayout.setWidthToHeight((float)width / (float)height);
            this.root.setSelected(item.isSelected());
            if (!item.isDownloaded() && !FrameAdapter.this.getPurchasePreferences().isPurchased()) {
                ViewExtensions.setVisibleIf(this.vipLayout, item.getLevelVip() > 0);
                ViewExtensions.setGone(this.vipLabelImage);
            } else {
                ViewExtensions.setGone(this.vipLayout);
                ViewExtensions.setVisibleIf(this.vipLabelImage, item.getLevelVip() > 1);
            }

            switch (item.getLevelVip()) {
                case 1:
                    this.vipImage.setImageResource(R.drawable.selector_ic_video);
                    break;
                case 2:
                    this.vipImage.setImageResource(R.drawable.ic_star_vip);
                    break;
                default:
                    this.vipImage.setImageResource(R.drawable.selector_ic_download);
            }

            // The thumbnail request is used as the error fallback of the main image request.
            ((w86) com.bumptech.glide.a.z(context).x(item.getImageThumbnailUrl()).Y(384))
                    .A0(((w86) com.bumptech.glide.a.z(context).x(item.getThumb()).Y(384))
                            .I0(new ImageLoadListener(result -> bind$lambda$1$lambda$0(this, item, (Boolean) result))))
                    .I0(new ImageLoadListener(result -> bind$lambda$2(this, item, (Boolean) result)))
                    .G0(this.imageView);
        }

        public final ShapeableImageView getImageView() {
            return this.imageView;
        }

        public final FrameLayout getRootFrame() {
            return this.root;
        }

        public final void showLoadingState() {
            ViewExtensions.setGone(this.itemFrame);
            ViewExtensions.setVisible(this.errorFrame);
        }

        public final void showContentState() {
            ViewExtensions.setVisible(this.itemFrame);
            ViewExtensions.setGone(this.errorFrame);
        }
    }
}
