/*
 * Shows a mixed list of shop entries in a RecyclerView: ShopTitle entries become header cells,
 * ErrorModel entries become an error or empty-state cell, and every other entry becomes a square
 * thumbnail cell. getItemViewType maps each entry to 0, 2 or 1, and onCreateViewHolder and
 * onBindViewHolder switch on those same numbers, so the three must change together. The owner
 * mutates the shared shopDetails list and then calls updateEmptyState or setBackgroundColor; both
 * end in notifyDataSetChanged, which redraws every row. Tapping the error image runs the reload
 * callback given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorvetor.photogridbuilder.customgallery.SquareLayout;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.api.model.ErrorModel;
import com.dorvetor.flowerframe.api.model.ShopTitle;
import com.dorvetor.flowerframe.api.model.background.Background;
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShopDetailAdapter extends RecyclerView.Adapter {
    public static final Companion companion = new Companion(null);
    public Context context;
    /**
     * The list is stored by reference, not copied, so changes the owner makes to it appear here
     * after a notify call.
     */
    public final List shopDetails;
    public final Function0<Unit> reloadCallback;
    public LayoutInflater inflater;
    public String backgroundColor;

    public ShopDetailAdapter(Context context, List shopDetailList, Function0<Unit> callbackReload) {
        this.context = context;
        this.shopDetails = shopDetailList;
        this.reloadCallback = callbackReload;
        this.inflater = LayoutInflater.from(context);
        // Stays empty until setBackgroundColor receives a non-null value.
        this.backgroundColor = "";
    }

    /**
     * Sets every ErrorModel's empty flag to whether the list holds no ItemSticker or Background at
     * all; titles are not counted. For example, a list of one ShopTitle and one ErrorModel gives
     * true, so the error cell expands, and adding one Background makes it false and collapses the
     * cell.
     */
    public final void updateEmptyState() {
        List<Object> items = this.shopDetails;
        Collection destination = new ArrayList();
        for (Object item : items) {
            boolean isEditableItem = (item instanceof ItemSticker) || (item instanceof Background);
            if (isEditableItem) {
                destination.add(item);
            }
        }
        boolean isEmpty = ((List) destination).size() == 0;

        List<Object> items2 = this.shopDetails;
        Collection destination2 = new ArrayList();
        for (Object item : items2) {
            if ((item instanceof ErrorModel)) {
                destination2.add(item);
            }
        }
        for (Object errorModel : (List) destination2) {
            ((ErrorModel) errorModel).setEmpty(isEmpty);
        }

        // Needed because the flag lives on the model and the error cell reads it only during bind.
        notifyDataSetChanged();
    }

    /**
     * A null argument leaves the stored colour alone and skips the redraw, an empty string is
     * replaced by "#ffffff", and any other value is stored unchanged.
     */
    public final void setBackgroundColor(String backgroundColor) {
        if (backgroundColor == null) {
            return;
        }
        if (!TextUtils.isEmpty(backgroundColor)) {
            this.backgroundColor = backgroundColor;
        } else {
            this.backgroundColor = "#ffffff";
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.shopDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // ShopTitle maps to 0, ErrorModel to 2, and anything else, including ItemSticker and
        // Background, maps to 1.
        Object obj = this.shopDetails.get(position);
        if (obj instanceof ShopTitle) {
            return 0;
        }
        return (obj instanceof ErrorModel) ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj;
        Object obj2 = this.shopDetails.get(position);
        // The type is recomputed from the entry, and each branch also checks the holder's class,
        // so a holder that does not match its entry is left unbound.
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            TitleHolder titleHolder = holder instanceof TitleHolder ? (TitleHolder) holder : null;
            if (titleHolder != null && (obj2 instanceof ShopTitle)) {
                ShopTitle shopTitle = (ShopTitle) obj2;
                // The logo URL goes into the view's tag before the load starts; TitleImageTarget
                // compares against it so that a recycled holder ignores a late bitmap meant for an
                // earlier title.
                titleHolder.getLogoImage().setTag(shopTitle.getLogo());
                Glide.with(this.context).asBitmap().load(shopTitle.getLogo()).into(new TitleImageTarget(titleHolder, shopTitle));
                AppCompatTextView textViewNameShopCategory = titleHolder.getNameText();
                String name = shopTitle.getName();
                Locale locale = Locale.getDefault();
                // Lower-cases with the default locale, after which only the first char is
                // title-cased: "SUMMER FLOWERS" becomes "Summer flowers". An empty name skips that
                // step, so charAt(0) is never called on an empty string.
                String lowerCase = name.toLowerCase(locale);
                String nameFirstUpperCase = lowerCase;
                // Capitalise the first letter of the lower-cased name
                if (nameFirstUpperCase.length() > 0) {
                    char firstChar = nameFirstUpperCase.charAt(0);
                    StringBuilder sb = new StringBuilder();
                    String valueOf = String.valueOf(Character.toTitleCase(firstChar));
                    String substring = nameFirstUpperCase.substring(1);
                    sb.append(valueOf);
                    sb.append(substring);
                    nameFirstUpperCase = sb.toString();
                }
                textViewNameShopCategory.setText(nameFirstUpperCase);
                String type = shopTitle.isSticker() ? this.context.getString(R.string.sticker) : this.context.getString(R.string.text_background);
                TextView textView = titleHolder.getCountText();
                // Builds the count and the label separated by a space, e.g. a count of 12 gives
                // "12 " followed by the sticker or background label; String.format here uses the
                // default locale for the digits.
                String format = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(shopTitle.getCount()), type}, 2));
                textView.setText(format);
                return;
            }
        } else if (viewType == 2) {
            ErrorHolder errorHolder = holder instanceof ErrorHolder ? (ErrorHolder) holder : null;
            if (errorHolder != null && (obj2 instanceof ErrorModel)) {
                ErrorModel errorModel = (ErrorModel) obj2;
                // When the list is empty the cell is shown at full width and wrapped height (-1
                // and -2 are MATCH_PARENT and WRAP_CONTENT); otherwise it is hidden and sized 0 by
                // 0 so it takes no room in the list.
                if (errorModel.isEmpty()) {
                    ViewExtensions.setVisible(errorHolder.getRoot2());
                    errorHolder.getRoot2().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                } else {
                    ViewExtensions.setGone(errorHolder.getRoot2());
                    errorHolder.getRoot2().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                ViewExtensions.setVisible(errorHolder.getErrorFrame());
                // A new listener is set on each bind, replacing the one left from the holder's
                // previous row.
                errorHolder.getErrorImage().setOnClickListener(view -> onReloadClick(this, view));
                return;
            }
        } else {
            ShopItemHolder shopItemHolder = holder instanceof ShopItemHolder ? (ShopItemHolder) holder : null;
            if (shopItemHolder != null) {
                obj = obj2;
                if (obj instanceof ItemSticker) {
                    ItemSticker itemSticker = (ItemSticker) obj;
                    // An empty thumb falls back to the image thumbnail URL. Both stickers and
                    // backgrounds load at an override size of 384 with a cross-fade into the same
                    // icon view.
                    String thumb = TextUtils.isEmpty(itemSticker.getThumb()) ? itemSticker.getImageThumbnailUrl() : itemSticker.getThumb();
                    Glide.with(this.context).load(thumb).override(384).transition(DrawableTransitionOptions.withCrossFade()).into(shopItemHolder.getIcon());
                } else if (obj instanceof Background) {
                    Glide.with(this.context).load(((Background) obj).getThumb()).override(384).transition(DrawableTransitionOptions.withCrossFade()).into(shopItemHolder.getIcon());
                }
                // The colour is applied on every bind, not only when it changes, because holders
                // are reused across rows.
                shopItemHolder.getFrameRoot().setBackgroundColor(ColorUtils.INSTANCE.parseColor(this.backgroundColor));
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a title holder, 2 an error holder, and any other value a shop item holder,
        // mirroring getItemViewType.
        if (viewType != 0) {
            if (viewType == 2) {
                ItemErrorBinding itemErrorBinding = ItemErrorBinding.inflate(this.inflater, parent, false);
                return new ErrorHolder(itemErrorBinding);
            }
            ItemShopDetailBinding itemShopDetailBinding = ItemShopDetailBinding.inflate(this.inflater, parent, false);
            return new ShopItemHolder(itemShopDetailBinding);
        }

        ItemTitleShopDetailBinding itemTitleShopDetailBinding = ItemTitleShopDetailBinding.inflate(this.inflater, parent, false);
        return new TitleHolder(itemTitleShopDetailBinding);
    }

    /**
     * Static bridge called by the bind lambda; the view argument is not read.
     */
    public static final void onReloadClick(ShopDetailAdapter adapter, View view) {
        adapter.reloadCallback.invoke();
    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Keeps the icon and square frame views from the binding so each bind reaches them without
     * lookups.
     */
    public static final class ShopItemHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView icon;
        public final SquareLayout frameRoot;

        public ShopItemHolder(ItemShopDetailBinding itemShopDetailBinding) {
            super(itemShopDetailBinding.getRoot());
            AppCompatImageView imageViewIcon = itemShopDetailBinding.icon;
            this.icon = imageViewIcon;
            SquareLayout flRoot = itemShopDetailBinding.flRoot;
            this.frameRoot = flRoot;
        }

        public final AppCompatImageView getIcon() {
            return this.icon;
        }

        public final SquareLayout getFrameRoot() {
            return this.frameRoot;
        }
    }

    /**
     * errorFrame is the view TitleImageTarget shows when a logo load is cleared and hides once a
     * bitmap arrives.
     */
    public static final class TitleHolder extends RecyclerView.ViewHolder {
        public final FrameLayout errorFrame;
        public final ShapeableImageView logoImage;
        public final AppCompatTextView nameText;
        public final AppCompatTextView countText;

        public TitleHolder(ItemTitleShopDetailBinding itemTitleShopDetailBinding) {
            super(itemTitleShopDetailBinding.getRoot());
            FrameLayout flShopError = itemTitleShopDetailBinding.flShopError;
            this.errorFrame = flShopError;
            ShapeableImageView imageShopLogo = itemTitleShopDetailBinding.imageShopLogo;
            this.logoImage = imageShopLogo;
            AppCompatTextView tvNameShopCategory = itemTitleShopDetailBinding.tvNameShopCategory;
            this.nameText = tvNameShopCategory;
            AppCompatTextView tvNumberShopCategory = itemTitleShopDetailBinding.tvNumberShopCategory;
            this.countText = tvNumberShopCategory;
        }

        public final FrameLayout getErrorFrame() {
            return this.errorFrame;
        }

        public final ShapeableImageView getLogoImage() {
            return this.logoImage;
        }

        public final AppCompatTextView getNameText() {
            return this.nameText;
        }

        public final AppCompatTextView getCountText() {
            return this.countText;
        }
    }

    /**
     * root and the view passed to super are both the binding's root; getRoot2 exposes it for the
     * visibility and size changes made during bind.
     */
    public static final class ErrorHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout root;
        public final FrameLayout errorFrame;
        public final AppCompatImageView errorImage;

        public ErrorHolder(ItemErrorBinding itemErrorBinding) {
            super(itemErrorBinding.getRoot());
            ConstraintLayout root = itemErrorBinding.getRoot();
            this.root = root;
            FrameLayout flError = itemErrorBinding.flError;
            this.errorFrame = flError;
            AppCompatImageView imageError = itemErrorBinding.imageError;
            this.errorImage = imageError;
        }

        public final ConstraintLayout getRoot2() {
            return this.root;
        }

        public final FrameLayout getErrorFrame() {
            return this.errorFrame;
        }

        public final AppCompatImageView getErrorImage() {
            return this.errorImage;
        }
    }
}
