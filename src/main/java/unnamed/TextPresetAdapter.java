/*
 * Shows text presets in a RecyclerView with one selected item and per-item download state.
 * submitList moves the selection onto the matching preset of the incoming list and marks presets
 * that still need downloading; selectPreset, updateSelection and clearSelection move the selected
 * flag and refresh the old and new rows; updatePresetState writes download progress into one item.
 * bindPreset loads each image through Glide into a PresetImageTarget and routes taps either to
 * selection plus callback or to downloadCallback. Selection lives both in selectedPreset and in
 * each preset's selected flag, so these methods change the two together.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.gscore.view.AspectRatioLayout;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.api.model.preset.TextPreset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TextPresetAdapter extends ListAdapter {
    /**
     * Called with the tapped preset and its current adapter position after a downloaded preset is
     * selected.
     */
    public Function2<TextPreset, Integer, Unit> callback;
    public final Context context;
    /**
     * True when the last submitted list had a preset not yet downloaded that has a non-empty zip
     * url.
     */
    public boolean hasDownloadable;
    public LayoutInflater inflater;
    /**
     * Applied to all four sides of every preset image at bind time; setPadding takes pixels.
     */
    public int padding;
    /**
     * Preset whose selected flag is set, or null when nothing is selected; its id locates the row
     * to refresh when the selection moves.
     */
    public TextPreset selectedPreset;
    /**
     * Called with a preset that is tapped while not downloaded, or whose download icon is tapped.
     */
    public final Function1<TextPreset, Unit> downloadCallback;

    /**
     * Diff rules for ListAdapter: items count as the same by equals, contents by id.
     */
    public static final class PresetDiffCallback extends DiffUtil.ItemCallback {
        public PresetDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSamePreset((TextPreset) oldItem, (TextPreset) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameContent((TextPreset) oldItem, (TextPreset) newItem);
        }

        public boolean isSamePreset(TextPreset oldItem, TextPreset newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean isSameContent(TextPreset oldItem, TextPreset newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents match when ids are equal, including both null; DiffUtil only asks this for
            // pairs areItemsTheSame already matched.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    /**
     * Holds the four views of one preset row, taken from the inflated binding; the null checks
     * fail fast if the layout lacks one.
     */
    public static final class PresetViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView downloadImage;
        public final AppCompatImageView presetImage;
        public final ContentLoadingProgressBar progressBar;
        public final AspectRatioLayout rootLayout;

        public PresetViewHolder(ItemTextPresetBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "itemTextPresetBinding");
            AspectRatioLayout arlRoot = binding.arlRoot;
            Intrinsics.checkNotNullExpressionValue(arlRoot, "arlRoot");
            this.rootLayout = arlRoot;
            ContentLoadingProgressBar progress = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progress, "progressBar");
            this.progressBar = progress;
            AppCompatImageView imagePreset = binding.imagePreset;
            Intrinsics.checkNotNullExpressionValue(imagePreset, "imagePreset");
            this.presetImage = imagePreset;
            AppCompatImageView imageDownload = binding.imageDownload;
            Intrinsics.checkNotNullExpressionValue(imageDownload, "imageDownload");
            this.downloadImage = imageDownload;
        }

        public final AspectRatioLayout getRootLayout() {
            return rootLayout;
        }

        public final AppCompatImageView getDownloadImage() {
            return downloadImage;
        }

        public final AppCompatImageView getPresetImage() {
            return presetImage;
        }

        public final ContentLoadingProgressBar getProgressBar() {
            return progressBar;
        }
    }

    public TextPresetAdapter(Context context, Function2<TextPreset, Integer, Unit> callback, Function1<TextPreset, Unit> callbackDownload) {
        super(new PresetDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(callbackDownload, "callbackDownload");
        this.context = context;
        this.callback = callback;
        this.downloadCallback = callbackDownload;
        // The inflater is created once here and reused by onCreateViewHolder for every row.
        this.inflater = LayoutInflater.from(context);
        this.padding = 10;
    }

    /**
     * Unselects the current preset and refreshes its row, found by id in the current list.
     */
    public final void clearSelection() {
        List<TextPreset> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList, 10));
        for (TextPreset textPreset : currentList) {
            ids.add(textPreset.getId());
        }
        TextPreset oldSelection = this.selectedPreset;
        // With no selection the lookup searches for a null id, giving -1 unless some preset has a
        // null id.
        int previousIndex = CollectionsKt.indexOf(ids, oldSelection != null ? oldSelection.getId() : null);
        TextPreset selection = this.selectedPreset;
        if (selection != null) {
            selection.setSelected(false);
        }
        this.selectedPreset = null;
        notifyItemChanged(previousIndex);
    }

    public final boolean getHasDownloadable() {
        return this.hasDownloadable;
    }

    /**
     * Selects the first preset matching both id and category; when none matches it clears the
     * selection instead.
     */
    public final void selectPreset(String id, String presetCategoryId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(presetCategoryId, "presetCategoryId");
        List<TextPreset> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        Iterator<TextPreset> it = currentList.iterator();
        TextPreset textPreset;
        while (true) {
            if (!it.hasNext()) {
                textPreset = null;
                break;
            } else {
                textPreset = it.next();
                if (TextUtils.equals(textPreset.getId(), id) && TextUtils.equals(textPreset.getCategoryId(), presetCategoryId)) {
                    break;
                }
            }
        }
        if (textPreset != null) {
            List<TextPreset> currentList2 = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
            ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList2, 10));
            Iterator<TextPreset> it2 = currentList2.iterator();
            while (it2.hasNext()) {
                ids.add(it2.next().getId());
            }
            TextPreset oldSelection = this.selectedPreset;
            // Row of the previous selection, found by id before the selection changes.
            int previousIndex = CollectionsKt.indexOf(ids, oldSelection != null ? oldSelection.getId() : null);
            List<TextPreset> currentList3 = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList3, "getCurrentList(...)");
            ArrayList ids2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList3, 10));
            Iterator<TextPreset> it3 = currentList3.iterator();
            while (it3.hasNext()) {
                ids2.add(it3.next().getId());
            }
            int newIndex = ids2.indexOf(textPreset.getId());
            TextPreset selection = this.selectedPreset;
            if (selection != null) {
                selection.setSelected(false);
            }
            // The old flag is cleared before the new one is set, so choosing the already selected
            // preset leaves it selected.
            this.selectedPreset = textPreset;
            textPreset.setSelected(true);
            // Both rows rebind; when old and new are the same row it is refreshed twice.
            notifyItemChanged(previousIndex);
            notifyItemChanged(newIndex);
            return;
        }
        clearSelection();
    }

    /**
     * Writes download progress and flags into the preset with presetId, rebinds its row, then runs
     * callback. An id not in the list gives index -1, getOrNull returns null, and neither the row
     * nor callback is touched.
     */
    public final void updatePresetState(int progress, String presetId, boolean downloading, boolean needDownload, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(presetId, "presetId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        List<TextPreset> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList, 10));
        Iterator<TextPreset> it = currentList.iterator();
        while (it.hasNext()) {
            ids.add(it.next().getId());
        }
        int index = ids.indexOf(presetId);
        List<TextPreset> currentList2 = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
        TextPreset textPreset = (TextPreset) CollectionsKt.getOrNull(currentList2, index);
        if (textPreset != null) {
            textPreset.setDownloading(downloading);
            textPreset.setNeedDownload(needDownload);
            textPreset.setProgress(progress);
            notifyItemChanged(index);
            callback.invoke();
        }
    }

    /**
     * Like selectPreset, but the caller supplies the preset and its row position; a null preset
     * only clears the flag on the old one.
     */
    public final void updateSelection(TextPreset selectedPreset, int position) {
        List<TextPreset> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList, 10));
        for (TextPreset textPreset : currentList) {
            ids.add(textPreset.getId());
        }
        TextPreset oldSelection = this.selectedPreset;
        int previousIndex = CollectionsKt.indexOf(ids, oldSelection != null ? oldSelection.getId() : null);
        TextPreset selection = this.selectedPreset;
        if (selection != null) {
            selection.setSelected(false);
        }
        this.selectedPreset = selectedPreset;
        if (selectedPreset != null) {
            selectedPreset.setSelected(true);
        }
        // The old row is found by id and the new one by the given position, so position must be
        // the preset's row for its highlight to be redrawn.
        notifyItemChanged(previousIndex);
        notifyItemChanged(position);
    }

    public void bindPreset(PresetViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextPreset textPreset = (TextPreset) getItem(position);
        String imagePath = textPreset.isAsset() ? "file:///android_asset/" + textPreset.getImageUrl() : !TextUtils.isEmpty(textPreset.getImageUrl()) ? textPreset.getImageUrl() : textPreset.getThumbUrl();
        // The tag lets the image target ignore results for a recycled holder
        holder.getPresetImage().setTag(imagePath);
        // Hidden until PresetImageTarget receives a result and fades it in.
        ViewExtensions.setGone(holder.getPresetImage());
        // A new target per bind carries the path just written to the tag.
        Glide.with(this.context).asBitmap().load(imagePath).into(new PresetImageTarget(holder, imagePath));
        // Download icon: hidden while downloading; otherwise shown when not downloaded or an
        // update exists, with the update icon only for a downloaded preset that has an update.
        if (textPreset.isDownloading()) {
            ViewExtensions.setGone(holder.getDownloadImage());
        } else {
            ViewExtensions.setVisibleIf(holder.getDownloadImage(), !textPreset.isDownloaded() || textPreset.isUpdate());
            if (textPreset.isDownloaded()) {
                if (textPreset.isUpdate()) {
                    holder.getDownloadImage().setImageResource(R.drawable.ic_update_sub);
                } else {
                    holder.getDownloadImage().setImageResource(R.drawable.ic_download_sub_frame);
                }
            } else {
                holder.getDownloadImage().setImageResource(R.drawable.ic_download_sub_frame);
            }
        }
        // The spinner shows exactly while downloading, when the icon is hidden.
        ViewExtensions.setVisibleIf(holder.getProgressBar(), textPreset.isDownloading());
        // Row highlight comes from the preset's own flag, which the selection methods keep in step
        // with selectedPreset.
        holder.getRootLayout().setSelected(textPreset.isSelected());
        // Handlers are set again on every bind because holders are reused: downloaded presets
        // select and notify, others request a download.
        if (textPreset.isDownloaded()) {
            TextPresetAdapter adapter = this;
            holder.getRootLayout().setOnClickListener(view -> handleRootClick(adapter, textPreset, holder, view));
        } else {
            ViewExtensions.setClickHandler(holder.getRootLayout(), view -> handleRootDownloadClick(this, textPreset, view));
        }
        // The download icon always requests a download, whatever the preset's state.
        ViewExtensions.setClickHandler(holder.getDownloadImage(), view -> handleDownloadIconClick(this, textPreset, view));
        holder.getPresetImage().setPadding(this.padding, this.padding, this.padding, this.padding);
    }

    /**
     * Selection is updated before callback runs, and both read getAdapterPosition at tap time,
     * which can differ from the position used when binding.
     */
    public static final void handleRootClick(TextPresetAdapter textPresetAdapter, TextPreset textPreset, PresetViewHolder presetViewHolder, View view) {
        Intrinsics.checkNotNull(textPreset);
        textPresetAdapter.updateSelection(textPreset, presetViewHolder.getAdapterPosition());
        textPresetAdapter.callback.invoke(textPreset, presetViewHolder.getAdapterPosition());
    }

    /**
     * Taps on a row whose preset is not downloaded hand the preset to downloadCallback.
     */
    public static final Unit handleRootDownloadClick(TextPresetAdapter textPresetAdapter, TextPreset textPreset, View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Intrinsics.checkNotNull(textPreset);
        textPresetAdapter.downloadCallback.invoke(textPreset);
        return Unit.INSTANCE;
    }

    public static final Unit handleDownloadIconClick(TextPresetAdapter textPresetAdapter, TextPreset textPreset, View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Intrinsics.checkNotNull(textPreset);
        textPresetAdapter.downloadCallback.invoke(textPreset);
        return Unit.INSTANCE;
    }

    /**
     * Runs before the list reaches ListAdapter, so the flags set here are already on the items
     * when they are bound.
     */
    @Override
    public void submitList(List list) {
        boolean z;
        TextPreset textPreset;
        ArrayList arrayList;
        // Keep the selection on the matching preset of the new list
        TextPreset oldSelection = this.selectedPreset;
        // A match needs equal id and category; without one, selectedPreset keeps the old object,
        // which stays flagged.
        if (oldSelection != null && list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    textPreset = null;
                    break;
                } else {
                    textPreset = (TextPreset) it.next();
                    TextPreset candidate = textPreset;
                    if (TextUtils.equals(oldSelection.getId(), candidate.getId()) && TextUtils.equals(oldSelection.getCategoryId(), candidate.getCategoryId())) {
                        break;
                    }
                }
            }
            TextPreset match = textPreset;
            if (match != null) {
                // The old object is unflagged before the match takes over, leaving one flagged
                // preset for the selection.
                TextPreset selection = this.selectedPreset;
                if (selection != null) {
                    selection.setSelected(false);
                }
                this.selectedPreset = match;
                match.setSelected(true);
            }
        }
        // Presets not downloaded yet that have a download url
        if (list != null) {
            arrayList = new ArrayList();
            for (Object obj : list) {
                TextPreset preset = (TextPreset) obj;
                if (!preset.isDownloaded() && !TextUtils.isEmpty(preset.getZipFileUrl())) {
                    arrayList.add(obj);
                }
            }
        } else {
            arrayList = null;
        }
        // A null list or an empty filter result leaves hasDownloadable false.
        if (arrayList != null && !arrayList.isEmpty()) {
            z = false;
        } else {
            z = true;
        }
        this.hasDownloadable = !z;
        // Each such preset is marked as needing a download; presets outside the filter keep their
        // current flag.
        if (arrayList != null) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ((TextPreset) it2.next()).setNeedDownload(true);
            }
        }
        super.submitList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPreset((PresetViewHolder) viewHolder, position);
    }

    @Override
    public PresetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemTextPresetBinding binding = ItemTextPresetBinding.inflate(this.inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PresetViewHolder(binding);
    }
}
