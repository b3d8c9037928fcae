/*
 * Shows a grid of image items in a RecyclerView: an item with an empty path becomes a camera cell,
 * and any other item becomes an image thumbnail. Each bind counts how often the item's path occurs
 * in pathList, and that count drives the number badge, the selected state and the delete and check
 * icons. Taps and long presses on a thumbnail are checked against the file on disk and
 * imageErrorList, then reported through SelectionListener as accepted, rejected, preview or limit
 * events. The adapter never changes urlList, pathList or imageErrorList itself; callers update
 * them and then notify, for example through selectPath.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.photogridbuilder.customgallery.SquareLayout;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.api.model.imageerror.ImageError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Uses a raw RecyclerView.Adapter and raw Lists: urlList elements are cast to ImageSource and
 * pathList elements to String where they are used, so other element types fail at runtime with
 * ClassCastException.
 */
public final class SelectedImageAdapter extends RecyclerView.Adapter {
    public static final Companion companion = new Companion(null);
    public final Context context;
    public LayoutInflater inflater;
    /**
     * Items shown, one per position; its size is the item count.
     */
    public final List urlList;
    /**
     * Paths currently chosen; a path listed n times shows n on its badge.
     */
    public final List pathList;
    public final boolean showDeleteButton;
    /**
     * A single tap on an item whose ImageError is in this list is rejected.
     */
    public final List imageErrorList;
    public final SelectionListener listener;
    /**
     * When true, a single tap also checks the image's aspect ratio before accepting it; like any
     * boolean field it starts false.
     */
    public boolean selectable;

    /**
     * Only onCameraSelected, onImageRejected and onImageAccepted must be implemented; the other
     * callbacks default to doing nothing.
     */
    public interface SelectionListener {
        void onCameraSelected();

        default void onTouchEvent(MotionEvent event) {
        }

        default void onPreviewStart(View view) {
        }

        default void onPreviewImage(View view, String url) {
        }

        void onImageRejected();

        void onImageAccepted(String url);

        default void onLimitExceeded() {
        }

        default void onImageSelected(String url) {
        }
    }

    /**
     * Holds the thumbnail views of one image item, taken from its binding once so that later binds
     * need no lookups.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView deleteImage;
        public final AppCompatImageView detailImage;
        public final AppCompatTextView numberText;
        public final AppCompatImageView rippleImage;
        public final AppCompatImageView selectedImage;
        public final SquareLayout squareRoot;

        public ImageViewHolder(ItemAlbumDetailBinding itemAlbumDetailBinding) {
            super(itemAlbumDetailBinding.getRoot());
            SquareLayout squareLayout = itemAlbumDetailBinding.slRoot;
            this.squareRoot = squareLayout;
            AppCompatTextView appCompatTextView = itemAlbumDetailBinding.tvNumber;
            this.numberText = appCompatTextView;
            AppCompatImageView appCompatImageView = itemAlbumDetailBinding.imageDetail;
            this.detailImage = appCompatImageView;
            AppCompatImageView appCompatImageView2 = itemAlbumDetailBinding.imageRipple;
            this.rippleImage = appCompatImageView2;
            AppCompatImageView appCompatImageView3 = itemAlbumDetailBinding.imageDelete;
            this.deleteImage = appCompatImageView3;
            AppCompatImageView appCompatImageView4 = itemAlbumDetailBinding.imageSelected;
            this.selectedImage = appCompatImageView4;
        }

        public final AppCompatImageView getDeleteImage() {
            return this.deleteImage;
        }

        public final AppCompatImageView getDetailImage() {
            return this.detailImage;
        }

        public final AppCompatTextView getNumberText() {
            return this.numberText;
        }

        public final AppCompatImageView getRippleImage() {
            return this.rippleImage;
        }

        public final AppCompatImageView getSelectedImage() {
            return this.selectedImage;
        }

        public final SquareLayout getSquareRoot() {
            return this.squareRoot;
        }
    }

    /**
     * Camera cell; only its root is kept, as the target of the click listener.
     */
    public final class CameraViewHolder extends RecyclerView.ViewHolder {
        public final SquareLayout cameraRoot;

        public CameraViewHolder(ItemCameraBinding itemCameraBinding) {
            super(itemCameraBinding.getRoot());
            SquareLayout squareLayout = itemCameraBinding.slCamera;
            this.cameraRoot = squareLayout;
        }

        public final SquareLayout getCameraRoot() {
            return this.cameraRoot;
        }
    }

    /**
     * Has no members; the static companion instance carries no state.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * The inflater is created once from context and reused for every view holder.
     */
    public SelectedImageAdapter(Context context, List urlList, List pathList, boolean showDeleteButton, List imageErrorList, SelectionListener listener) {
        this.context = context;
        this.urlList = urlList;
        this.pathList = pathList;
        this.showDeleteButton = showDeleteButton;
        this.imageErrorList = imageErrorList;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    // Bit 8 of mask set means showDeleteButton takes its default value
    public SelectedImageAdapter(Context context, List urlList, List pathList, boolean showDeleteButton, List imageErrorList, SelectionListener listener, int mask, DefaultConstructorMarker marker) {
        // All other arguments pass through unchanged, and other mask bits have no effect.
        this(context, urlList, pathList, (mask & 8) != 0 ? false : showDeleteButton, imageErrorList, listener);
    }

    public final boolean isSelectable() {
        return this.selectable;
    }

    /**
     * Scans urlList in order and notifies only the first item whose path equals the given one, so
     * a rebind refreshes its badge; TextUtils.equals treats two nulls as equal, and with no match
     * nothing is notified.
     */
    public final void selectPath(String path) {
        int i = 0;
        for (Object obj : this.urlList) {
            int nextIndex = i + 1;
            if (TextUtils.equals(path, ((ImageSource) obj).getPath())) {
                notifyItemChanged(i);
                return;
            }
            i = nextIndex;
        }
    }

    @Override
    public int getItemCount() {
        return this.urlList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null path gives type 1, the camera cell; any other path gives type 2, an
        // image thumbnail.
        return !TextUtils.isEmpty(((ImageSource) this.urlList.get(position)).getPath()) ? 2 : 1;
    }

    public final void onCameraClick(View it) {
        this.listener.onCameraSelected();
    }

    /**
     * Wired to the delete icon; it reports the item's path through onImageSelected.
     */
    public final void onImageClick(ImageSource fileImageItem, View it) {
        this.listener.onImageSelected(fileImageItem.getPath());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ImageSource imageSource = (ImageSource) this.urlList.get(position);
        // getItemViewType only yields 1 or 2, so the early return for other types only guards
        // against them.
        int itemViewType = getItemViewType(position);
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                return;
            }
            // A holder of the wrong class leaves the item unbound instead of throwing.
            ImageViewHolder imageViewHolder = holder instanceof ImageViewHolder ? (ImageViewHolder) holder : null;
            if (imageViewHolder != null) {
                // Collects every pathList entry equal to this item's path; for pathList [a, b, a]
                // and item path a, the list holds two entries and the badge reads 2.
                Iterable iterable = this.pathList;
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (Objects.equals((String) obj, imageSource.getPath())) {
                        arrayList.add(obj);
                    }
                }
                // Loads the content URI when there is one and otherwise the file path, sized to
                // 512 by 512 pixels, with a cross-fade and a fixed drawable shown when loading
                // fails.
                com.bumptech.glide.Glide.with(this.context).load(imageSource.getUri() != null ? imageSource.getUri() : imageSource.getPath()).error(R.drawable.effect_0_thumb).transition(DrawableTransitionOptions.withCrossFade()).override(512, 512).into(((ImageViewHolder) holder).getDetailImage());
                // True when the path matched at least one entry; the same value selects the root
                // and shows the badge, the check icon and, if enabled, the delete icon.
                boolean isEmpty = arrayList.isEmpty() ^ true;
                imageViewHolder.getSquareRoot().setSelected(isEmpty);
                imageViewHolder.getNumberText().setText(String.valueOf(arrayList.size()));
                ViewExtensions.setVisibleIf(imageViewHolder.getNumberText(), isEmpty);
                // With showDeleteButton false, the delete icon is hidden for every item, selected
                // or not.
                if (this.showDeleteButton) {
                    ViewExtensions.setVisibleIf(imageViewHolder.getDeleteImage(), isEmpty);
                } else {
                    ViewExtensions.setGone(imageViewHolder.getDeleteImage());
                }
                ViewExtensions.setVisibleIf(imageViewHolder.getSelectedImage(), isEmpty);
                final ImageViewHolder imageViewHolder2 = (ImageViewHolder) holder;
                // A new touch listener is installed on every bind, so its callbacks use the
                // imageSource and holder of the item bound to this view; it is given this
                // position.
                imageViewHolder2.getRippleImage().setOnTouchListener(new ImageTouchListener(this.context, position, new ImageTouchListener.Callback() {
                    @Override
                    public void onTouchEvent(MotionEvent event) {
                        // Raw touch events reported by ImageTouchListener are forwarded unchanged.
                        SelectedImageAdapter.this.listener.onTouchEvent(event);
                    }

                    @Override
                    public void onLongPress(int position2, MotionEvent event) {
                        // Ignores a position at or beyond the current list size, for example after
                        // items were removed; the item checked is still the captured imageSource.
                        if (SelectedImageAdapter.this.urlList.size() > position2) {
                            // Rejects when the path is empty, when the file has length 0
                            // (File.length also returns 0 for a missing file), or when
                            // ImageFileUtils does not accept it as an image; otherwise the
                            // thumbnail view and path are sent for preview.
                            if (TextUtils.isEmpty(imageSource.getPath()) || new File(imageSource.getPath()).length() == 0.0d || !ImageFileUtils.INSTANCE.isImageFile(imageSource.getPath())) {
                                SelectedImageAdapter.this.listener.onImageRejected();
                            } else {
                                SelectedImageAdapter.this.listener.onPreviewImage(imageViewHolder2.getDetailImage(), imageSource.getPath());
                            }
                        }
                    }

                    @Override
                    public void onPressed(int position2) {
                        // Reports a press with the thumbnail view, without any file checks.
                        SelectedImageAdapter.this.listener.onPreviewStart(imageViewHolder2.getDetailImage());
                    }

                    @Override
                    public void onSingleTap(int position2) {
                        if (SelectedImageAdapter.this.urlList.size() > position2) {
                            // Applies the same file checks as a long press, plus a check that the
                            // path is not in imageErrorList; any failure falls through to
                            // onImageRejected.
                            if (!TextUtils.isEmpty(imageSource.getPath()) && new File(imageSource.getPath()).length() != 0.0d && ImageFileUtils.INSTANCE.isImageFile(imageSource.getPath())
                                    && !SelectedImageAdapter.this.imageErrorList.contains(new ImageError(imageSource.getPath()))) {
                                if (SelectedImageAdapter.this.isSelectable()) {
                                    // Only the bounds are decoded to check the aspect ratio
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(imageSource.getPath(), options);
                                    int width = options.outWidth;
                                    int height = options.outHeight;
                                    // Long side over short side, so orientation does not matter:
                                    // 4000x1000 gives 4.0 and is over the limit, while 3000x1000
                                    // gives exactly 3.0 and is still accepted.
                                    float ratio = width > height ? (float) width / height : (float) height / width;
                                    if (ratio > 3.0f) {
                                        SelectedImageAdapter.this.listener.onLimitExceeded();
                                        return;
                                    }
                                    SelectedImageAdapter.this.listener.onImageAccepted(imageSource.getPath());
                                    return;
                                }
                                // When not selectable, a file that passes the checks is accepted
                                // without a size check.
                                SelectedImageAdapter.this.listener.onImageAccepted(imageSource.getPath());
                                return;
                            }
                            SelectedImageAdapter.this.listener.onImageRejected();
                        }
                    }
                }));
                // The delete icon reuses onImageClick, so pressing it reports this item's path
                // rather than removing anything here.
                imageViewHolder.getDeleteImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SelectedImageAdapter selectedImageAdapter = SelectedImageAdapter.this;
                        selectedImageAdapter.onImageClick(imageSource, view);
                    }
                });
                return;
            }
            return;
        }
        // Camera cells only get a click listener; they show no image or badge.
        CameraViewHolder cameraViewHolder = holder instanceof CameraViewHolder ? (CameraViewHolder) holder : null;
        if (cameraViewHolder != null) {
            cameraViewHolder.getCameraRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SelectedImageAdapter selectedImageAdapter = SelectedImageAdapter.this;
                    selectedImageAdapter.onCameraClick(view);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets an image holder, matching the types from getItemViewType.
        if (viewType != 1) {
            // Inflated unattached, because RecyclerView attaches item views itself.
            ItemAlbumDetailBinding binding = ItemAlbumDetailBinding.inflate(this.inflater, parent, false);
            return new ImageViewHolder(binding);
        }
        ItemCameraBinding cameraBinding = ItemCameraBinding.inflate(this.inflater, parent, false);
        return new CameraViewHolder(cameraBinding);
    }
}
