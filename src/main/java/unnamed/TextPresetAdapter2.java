/*
 * Feeds a RecyclerView with text-preset categories using two row layouts: categories with an icon
 * resource get an image row whose click runs the "none" callback, and all others get a selectable
 * text row. setCategories copies in a new list, takes the first item already flagged as selected
 * as the current selection, and then redraws every row. Clicking an unselected text row moves the
 * selected flag from the old category to the clicked one, refreshes both rows and reports the
 * choice through presetCallback. The selection lives both in selectedCategory and in each
 * category's own flag, and binding reads only the flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextPresetAdapter2 extends RecyclerView.Adapter {

    public static final Companion Companion = new Companion(null);

    public final Context context;

    /**
     * Holds only what setCategories copied in, so later changes to the caller's list do not reach
     * the adapter.
     */
    public final List<TextPresetCategory> categories;

    public final Function0<Unit> noneCallback;

    /**
     * Receives the clicked category, its current adapter position, and a flag that this adapter
     * always passes as TRUE.
     */
    public final Function3<TextPresetCategory, Integer, Boolean, Unit> presetCallback;
    /**
     * Stays null until a flagged category is found or a text row is clicked. If a new list has no
     * flagged item, this keeps its previous value.
     */
    public TextPresetCategory selectedCategory;

    public LayoutInflater inflater;

    public static final class NoneViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView imageView;

        public NoneViewHolder(ItemTextPresetNoneBinding itemTextPresetNoneBinding) {
            super(itemTextPresetNoneBinding.getRoot());
            AppCompatImageView imageNone = itemTextPresetNoneBinding.imageNone;
            Intrinsics.checkNotNullExpressionValue(imageNone, "imageNone");
            this.imageView = imageNone;
        }

        public final AppCompatImageView getImageView() {
            return this.imageView;
        }
    }

    public static final class TextStyleViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;

        public final AppCompatTextView textView;

        public TextStyleViewHolder(ItemTextStyleBinding itemTextStyleBinding) {
            super(itemTextStyleBinding.getRoot());
            LinearLayout root = itemTextStyleBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.container = root;
            AppCompatTextView tvStyle = itemTextStyleBinding.tvStyle;
            Intrinsics.checkNotNullExpressionValue(tvStyle, "tvStyle");
            this.textView = tvStyle;
        }

        public final LinearLayout getContainer() {
            return this.container;
        }

        public final AppCompatTextView getTextView() {
            return this.textView;
        }
    }

    public TextPresetAdapter2(Context context, Function0<Unit> callbackNone, Function3<TextPresetCategory, Integer, Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callbackNone, "callbackNone");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.noneCallback = callbackNone;
        this.presetCallback = callback;
        this.inflater = LayoutInflater.from(context);
        this.categories = new ArrayList();
    }

    public static final void onNoneClick(TextPresetAdapter2 textPresetAdapter2, View view) {
        textPresetAdapter2.noneCallback.invoke();
    }

    /**
     * Re-clicking the category already selected returns early, so the callback never fires twice
     * for the same choice (equality here uses equals).
     */
    public static final void onCategoryClick(TextPresetCategory category, TextPresetAdapter2 textPresetAdapter2, int i, RecyclerView.ViewHolder holder, View view) {
        if (Intrinsics.areEqual(category, textPresetAdapter2.selectedCategory)) {
            return;
        }
        // Looked up before the selection changes, so it still points at the old row. With nothing
        // selected, or with the old category gone from the list, indexOf gives -1.
        int previousIndex = CollectionsKt.indexOf(textPresetAdapter2.categories, textPresetAdapter2.selectedCategory);
        TextPresetCategory textPresetCategory = textPresetAdapter2.selectedCategory;
        if (textPresetCategory != null) {
            textPresetCategory.setSelected(false);
        }
        category.setSelected(true);
        textPresetAdapter2.selectedCategory = category;
        // Both rows are rebound because binding reads each category's selected flag. For example,
        // with row 2 selected and row 5 clicked, the flags swap and rows 2 and 5 redraw.
        textPresetAdapter2.notifyItemChanged(previousIndex);
        textPresetAdapter2.notifyItemChanged(i);
        // i is the position captured when the row was bound, while the callback gets the holder's
        // position at click time.
        textPresetAdapter2.presetCallback.invoke(category, holder.getAdapterPosition(), Boolean.TRUE);
    }

    public final void setCategories(List<TextPresetCategory> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.categories.clear();
        this.categories.addAll(list);
        // Runs after the list has been replaced, so the search sees only the new items, and before
        // the redraw so rows bind with the final flags.
        selectDefaultCategory();
        notifyDataSetChanged();
    }

    // Takes the first category flagged as selected as the current selection.
    public final void selectDefaultCategory() {
        TextPresetCategory textPresetCategory;
        Iterator<TextPresetCategory> it = this.categories.iterator();
        while (true) {
            if (!it.hasNext()) {
                textPresetCategory = null;
                break;
            } else {
                textPresetCategory = it.next();
                if (((TextPresetCategory) textPresetCategory).isSelected()) {
                    break;
                }
            }
        }
        TextPresetCategory defaultCategory = textPresetCategory;
        if (defaultCategory == null) {
            return;
        }
        TextPresetCategory previousCategory = this.selectedCategory;
        // Only a different object loses its flag (a reference comparison, unlike the equals check
        // on click), so re-passing the same category keeps it selected.
        if (previousCategory != null && previousCategory != defaultCategory) {
            previousCategory.setSelected(false);
        }
        this.selectedCategory = defaultCategory;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    // Categories with an icon use the "none" layout (1), the others the text style layout (2).
    @Override
    public int getItemViewType(int i) {
        return this.categories.get(i).getIconRes() == 0 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Final so the click listener created below uses this row's category.
        final TextPresetCategory category = this.categories.get(i);
        if (holder instanceof NoneViewHolder) {
            NoneViewHolder noneViewHolder = (NoneViewHolder) holder;
            // Icon rows only show the image. Their click runs noneCallback and leaves the
            // selection and every flag untouched.
            noneViewHolder.getImageView().setImageResource(category.getIconRes());
            noneViewHolder.getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TextPresetAdapter2.onNoneClick(TextPresetAdapter2.this, view);
                }
            });
            return;
        }
        // Any other holder type is left unbound.
        TextStyleViewHolder textStyleViewHolder = holder instanceof TextStyleViewHolder ? (TextStyleViewHolder) holder : null;
        if (textStyleViewHolder == null) {
            return;
        }
        // The category's own name wins. When it is null or empty, the text falls back to its
        // string resource.
        if (TextUtils.isEmpty(category.getName())) {
            textStyleViewHolder.getTextView().setText(category.getTextRes());
        } else {
            textStyleViewHolder.getTextView().setText(category.getName());
        }
        // Mirrors the category's flag onto the view's selected state, which is how the chosen row
        // is shown.
        textStyleViewHolder.getTextView().setSelected(category.isSelected());
        textStyleViewHolder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextPresetAdapter2.onCategoryClick(category, TextPresetAdapter2.this, i, holder, view);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only type 1 gets the icon layout. Every other value, including 2, gets the text style
        // layout.
        if (i == 1) {
            ItemTextPresetNoneBinding noneBinding = ItemTextPresetNoneBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(noneBinding, "inflate(...)");
            return new NoneViewHolder(noneBinding);
        }
        ItemTextStyleBinding textStyleBinding = ItemTextStyleBinding.inflate(this.inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(textStyleBinding, "inflate(...)");
        return new TextStyleViewHolder(textStyleBinding);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor. The marker argument carries nothing and may be
         * null, as in the Companion field.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
