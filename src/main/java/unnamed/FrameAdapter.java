/*
 * RecyclerView adapter that shows FramesPreview tiles from the base adapter's item list.
 * onCreateViewHolder inflates a FrameViewHolder, and onBindViewHolder fills it and attaches a
 * click handler that routes each tap by download state: a downloaded item becomes the only
 * selected one and goes to selectCallback, and any other item goes to lockCallback. Selection,
 * download and progress state are stored on the items themselves. updateSelection,
 * updatePreviewState and updateProgress find items by frame id and change them in place.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
    /**
     * Replaced through setSelectCallback; invoked only for taps on downloaded items that are not
     * yet selected.
     */
    public Function1 selectCallback;
    /**
     * Replaced through setLockCallback; invoked for taps on items that are not downloaded.
     */
    public Function1 lockCallback;
    public static final Companion Companion = new Companion(null);
    
    public FrameAdapter(final Context context, final AppPreferences purchasePreferences) {
        super(context);
        this.context = context;
        this.purchasePreferences = purchasePreferences;
        // Until the setters are called, both callbacks are lambdas that do nothing and return
        // Unit.
        selectCallback = item -> emptySelectAction$lambda$2((FramesPreview) item);
        lockCallback = item -> emptyLockAction$lambda$3((FramesPreview) item);
    }

    /**
     * Tapping the item that is already selected returns early, so the list is not redrawn and
     * selectCallback does not fire again. Every FramesPreview is cleared before the tapped one is
     * set, which leaves at most one item selected. notifyDataSetChanged redraws all tiles because
     * the position of the previous selection is not tracked.
     */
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
            adapter.notifyDataSetChanged();
            adapter.selectCallback.invoke(clicked);
        } else {
            // The selection is left unchanged for items that are not downloaded.
            adapter.lockCallback.invoke(clicked);
        }
    }

    private static final Unit emptySelectAction$lambda$2(final FramesPreview it) {
        return Unit.INSTANCE;
    }

    public static final Unit emptyLockAction$lambda$3(final FramesPreview it) {
        return Unit.INSTANCE;
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Clearing the Glide request on recycle stops a pending load from drawing into a view that
        // now shows another item. Any exception is only printed.
        try {
            if (holder instanceof FrameViewHolder) {
                Glide.with(((FrameViewHolder) holder).getImageView().getContext()).clear(((FrameViewHolder) holder).getImageView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FrameViewHolder) {
            final Object item = getItems().get(position);
            // The click listener is attached at bind time so that it captures the item now at this
            // position. Each rebind replaces the previous listener.
            if (item instanceof FramesPreview) {
                final Context context = this.context;
                ((FrameViewHolder)holder).bind(context, (FramesPreview)item);
                ((FrameViewHolder)holder).getRootFrame().setOnClickListener(view -> FrameAdapter.onCreateViewHolder$lambda$1(item, this, view));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is not read here: every type uses the same layout. The types from
        // getItemViewType only keep recycled holders apart by tile shape.
        final ItemFrameLibBinding binding = ItemFrameLibBinding.inflate(getLayoutInflater(), parent, false);
        return new FrameViewHolder(binding);
    }

    /**
     * Returns the first selected FramesPreview in list order, or null when the list is empty or
     * nothing is selected. The loop ends on the first match or when the iterator runs out.
     */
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
    
    /**
     * Selects every FramesPreview whose frame id equals item's and deselects all others. Each
     * match is reported through callback with its list index. If several items share the id,
     * callback runs once for each of them.
     */
    public final void updateSelection(final FramesPreview item, final Function1 callback) {
        int index = 0;

        for(final Iterator iterator = this.getItems().iterator(); iterator.hasNext(); ++index) {
            final Object element = iterator.next();
            // index can only be negative after counting past Integer.MAX_VALUE; throwing then
            // stops a wrapped index from reaching callback.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }

            if (element instanceof FramesPreview && Intrinsics.areEqual(((FramesPreview)element).getFrameId(), item != null ? item.getFrameId() : null)) {
                ((FramesPreview)element).setSelected(true);
                // Download fields are copied from item only when item.isDownloadedUpToDate()
                // holds; otherwise only the selection flag changes.
                if (item.isDownloadedUpToDate()) {
                    ((FramesPreview)element).setUpdate(item.isUpdate());
                    ((FramesPreview)element).setDownloaded(item.isDownloaded());
                    ((FramesPreview)element).setTemp(item.getTemp());
                    ((FramesPreview)element).setThumb(item.getThumb());
                }

                callback.invoke(index);
            } else if (element instanceof FramesPreview) {
                ((FramesPreview)element).setSelected(false);
            }
        }

        // One full refresh after the loop covers both the newly selected tile and the cleared
        // ones.
        this.notifyDataSetChanged();
    }
    
    public final void setSelectCallback(final Function1 callback) {
        this.selectCallback = callback;
    }
    
    public final void setLockCallback(final Function1 callback) {
        this.lockCallback = callback;
    }
    
    /**
     * The items are copied into a new ArrayList, so adding to or removing from the caller's list
     * later does not change the adapter's list. The FramesPreview objects themselves are shared.
     */
    public final void submitList(final List list) {
        final List list2 = new ArrayList();
        list2.addAll(list);
        this.setItems(list2);
    }
    
    /** Notes a running download's progress on its frame's tile. */
    public final void updateProgress(final String frameId, final int progress) {
        // Sets downloading and progress on every item with a matching id, but does not notify the
        // adapter. The tiles show the change only on the next rebind.
        for (final Object item : getItems()) {
            if (item instanceof FramesPreview && Intrinsics.areEqual(((FramesPreview) item).getFrameId(), frameId)) {
                ((FramesPreview) item).setDownloading(true);
                ((FramesPreview) item).setProgress(progress);
            }
        }
    }

    /**
     * Finds the first FramesPreview with the same frame id as preview and copies its download
     * fields when preview.isDownloadedUpToDate() holds. Selection is not touched. The adapter is
     * notified only when something was copied.
     */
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
                // With a null preview, only an item with a null id can match, and the null check
                // below then skips the update. A null preview therefore changes nothing.
                final String previewKey = preview != null ? preview.getFrameId() : null;

                if (!Intrinsics.areEqual(key, previewKey)) {
                    continue;
                }
                found = next;
                break;
            }

            // Reached only when the iterator is exhausted without a match.
            found = null;
            break;
        }

        if (found != null && preview != null && found instanceof FramesPreview && preview.isDownloadedUpToDate()) {
            final FramesPreview findPreview = (FramesPreview)found;
            findPreview.setUpdate(preview.isUpdate());
            findPreview.setDownloaded(preview.isDownloaded());
            findPreview.setTemp(preview.getTemp());
            findPreview.setThumb(preview.getThumb());
            this.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // getOrNull turns an out-of-range position into type 1, the same as a non-frame item.
        // Examples: 1080x1080 gives 2, 1920x1080 gives 4, and 720x1080 gives 3.
        final Object data = CollectionsKt.getOrNull(this.getItems(), position);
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

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Inner, not static, so that bind can read the adapter's purchasePreferences through
     * FrameAdapter.this.
     */
    public final class FrameViewHolder extends RecyclerView.ViewHolder {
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

        /**
         * Result handler for the thumbnail request, which runs only after the main image fails. On
         * success the content is shown. On failure the error frame stays visible and the item is
         * marked loadFailed.
         */
        public static final Unit bind$lambda$1$lambda$0(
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

            return Unit.INSTANCE;
        }

        /**
         * Result handler for the main image request. A failure is ignored here because the
         * thumbnail request handles it.
         */
        public static final Unit bind$lambda$2(
                final FrameViewHolder holder,
                final FramesPreview item,
                final boolean result
        ) {
            if (result) {
                holder.showContentState();
                // Resets a failure flag that an earlier bind may have set.
                item.setLoadFailed(false);
            }

            return Unit.INSTANCE;
        }
        
        /**
         * Starts in the loading state so that a recycled holder's old image stays hidden until the
         * new load reports back. Both requests use override(384), so Glide decodes them at a 384
         * px target size and not at full resolution.
         */
        public final void bind(final Context context, final FramesPreview item) {
            this.showLoadingState();
            // A zero size falls back to 720x1080, which gives a ratio of 720/1080 ≈ 0.667. A
            // 1080x1080 frame gives 1.0.
            final int width = item.getImageWidth() == 0 ? 720 : item.getImageWidth();
            final int height = item.getImageHeight() == 0 ? 1080 : item.getImageHeight();
            this.ratioLayout.setWidthToHeight((float)width / (float)height);
            this.root.setSelected(item.isSelected());
            // Frames that are not downloaded, when nothing is purchased, show the badge layout for
            // any level above 0 and hide the label. In every other case the badge is hidden and
            // the label is shown only for levels above 1. For example, a downloaded level-2 frame
            // shows the label, and a level-1 frame does not.
            if (!item.isDownloaded() && !FrameAdapter.this.getPurchasePreferences().isPurchased()) {
                ViewExtensions.setVisibleIf(this.vipLayout, item.getLevelVip() > 0);
                ViewExtensions.setGone(this.vipLabelImage);
            } else {
                ViewExtensions.setGone(this.vipLayout);
                ViewExtensions.setVisibleIf(this.vipLabelImage, item.getLevelVip() > 1);
            }

            // Levels 1 and 2 get their own icons; every other value, including 0, gets the
            // download icon.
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
            ((RequestBuilder<Drawable>) Glide.with(context).load(item.getImageThumbnailUrl()).override(384))
                    .error(((RequestBuilder<Drawable>) Glide.with(context).load(item.getThumb()).override(384))
                            .listener(new ImageLoadListener(result -> bind$lambda$1$lambda$0(this, item, (Boolean) result))))
                    .listener(new ImageLoadListener(result -> bind$lambda$2(this, item, (Boolean) result)))
                    .into(this.imageView);
        }

        public final ShapeableImageView getImageView() {
            return this.imageView;
        }

        /**
         * The root frame is the view that onBindViewHolder makes clickable.
         */
        public final FrameLayout getRootFrame() {
            return this.root;
        }

        /**
         * The error frame is used both as the placeholder while loading and as the failure state.
         * showContentState is its exact inverse.
         */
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
