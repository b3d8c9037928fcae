/*
 * Builds the app's custom AlertDialogs from view bindings and wires their buttons to static
 * handlers that close the dialog and report the choice through the caller's callback. Every create
 * method inflates a binding, sets its root as the builder's view, creates the dialog, makes the
 * window background transparent and returns the dialog without showing it, so the caller must call
 * show(). In the edit-size dialog, the IME Done action and the confirm button both go through
 * checkAspectRatio. An invalid size shakes the message view and leaves the dialog open. The date
 * and size formatters fill the file-info dialog.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.api.model.frame.FrameCategory;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;

public final class DialogFactory {

    /**
     * Shared instance, which the static editor and confirm handlers use to call checkAspectRatio.
     */
    public static final DialogFactory INSTANCE = new DialogFactory();

    /**
     * Used only by createAlertDialog's accept button, after the dialog has been dismissed.
     */
    public interface Callback {
        void onConfirm();
    }

    /**
     * Gets the parsed width and height, and only after checkAspectRatio has accepted them.
     */
    public interface ResizeCallback {
        void onResize(float width, float height);
    }

    /**
     * isValid is false both for an out-of-range ratio and for a parse failure. In the
     * parse-failure case both sizes are 1.0.
     */
    public interface AspectRatioCallback {
        void onResult(boolean isValid, float width, float height);
    }

    // Accepts the size only when width / height lies between 0.5 and 2.0
    public final void checkAspectRatio(String width, String height, AspectRatioCallback callback) {
        // w and h only feed the ratio test. The callback gets freshly parsed values, which equal
        // these because the same strings are parsed again.
        float w, h;
        // Placeholder size reported with false when parsing throws.
        float f = 1.0F;
        try {
            w = Float.parseFloat(width);
            h = Float.parseFloat(height);
            // Example: "300" by "200" gives 1.5 and is accepted, while "500" by "200" gives 2.5
            // and is rejected. A height of "0" does not throw: the ratio is Infinity, or NaN when
            // the width is also "0", and it fails the bounds check.
            float ratio = w / h;
            if (0.5F <= ratio && ratio <= 2.0F) {
                if (callback != null) {
                    callback.onResult(true, Float.parseFloat(width), Float.parseFloat(height));
                }
            }
            else {
                if (callback != null) {
                    callback.onResult(false, Float.parseFloat(width), Float.parseFloat(height));
                }
            }
        }
        catch (Exception e) {
            // An empty or non-numeric field throws NumberFormatException and ends up here. The
            // callback still fires with false, so callers can react to every failure.
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(false, f, f);
            }
        }
    }

    /**
     * date is in epoch milliseconds, as returned by File.lastModified in createFileInfoDialog. hh
     * is the 12-hour clock hour field.
     */
    public final String formatDate(long date) {
        CharSequence formated = DateFormat.format("hh:mm dd/MM/yyyy", date);
        return formated.toString();
    }

    /**
     * Divides by 1024 once for each step that stays above 1024, up to three times, and formats
     * with at most two decimals. For example, 1536 gives 1.5, and 3,145,728 is divided twice to
     * give 3.
     */
    public final String formatFileSize(double size) {
        DecimalFormat decim = new DecimalFormat("###.##");
        // A size of exactly 1024 fails this test and is printed unchanged as 1024.
        if (size > 1024) {
            float value = (float) (size / 1024);
            String prefix = "";
            if (value > 1024) {
                value /= 1024;
                prefix = "";
                if (value > 1024) {
                    value /= 1024;
                    prefix = "";
                }
            }
            return decim.format(value) + prefix;
        } else {
            // Values up to 1024 are formatted as given, with no division.
            return decim.format(size) + "";
        }
    }

    /**
     * The accept button dismisses the dialog and then calls onConfirm. The dismiss button only
     * closes it.
     */
    public final AlertDialog createAlertDialog(Context $this$createAlertDialog, Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder($this$createAlertDialog);
        LayoutInflater inflater = LayoutInflater.from($this$createAlertDialog);
        AlertBinding binding = AlertBinding.inflate(inflater, null, false);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        binding.btnAccept.setOnClickListener(view -> onConfirmCallbackClick(dialog, callback, view));
        binding.btnDismiss.setOnClickListener(view -> onDismissClick(dialog, view));
        // Back press and outside touches cannot close this dialog, so one of its two buttons must
        // be used.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    /**
     * Reject invokes the callback with false and accept with true, and both dismiss first. The
     * dialog's cancelability is left at the builder's setting, and a cancel invokes neither
     * handler.
     */
    public final AlertDialog createChoiceDialog(Context context, Function1 callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        ChoiceBinding binding = ChoiceBinding.inflate(inflater, null, false);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        binding.btnReject.setOnClickListener(view -> onRejectAltClick(dialog, callback, view));
        binding.btnAccept.setOnClickListener(view -> onAcceptClick(dialog, callback, view));
        return dialog;
    }

    /**
     * Same wiring as createChoiceDialog over a different layout: btnReject reports false and
     * btnAccept reports true.
     */
    public final AlertDialog createConfirmDialog(Context context, Function1 callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        ConfirmBinding binding = ConfirmBinding.inflate(inflater, null, false);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        binding.btnReject.setOnClickListener(view -> onRejectClick(dialog, callback, view));
        binding.btnAccept.setOnClickListener(view -> onAcceptAltClick(dialog, callback, view));
        return dialog;
    }

    /**
     * Shows two options, high and regular resolution, with exactly one checked to match the stored
     * preference. Tapping either one saves the preference, reports the chosen flag to the callback
     * and closes the dialog.
     */
    public final AlertDialog createResolutionDialog(Context context, Function1 callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        ResolutionBinding binding = ResolutionBinding.inflate(inflater, null, false);
        builder.setView(binding.getRoot());
        String coloredHtmlText;
        // Both branches build the same text from the same string resources. Only the Html.fromHtml
        // overload differs.
        if (ResolutionSupport.isSupported()) {
            coloredHtmlText = "" + context.getString(R.string.text_settings_high_resolution) + "" + context.getString(R.string.msg_settings_high_resoultion);
            binding.btnHigh.setText(Html.fromHtml(coloredHtmlText, Html.FROM_HTML_MODE_COMPACT));
            coloredHtmlText = "" + context.getString(R.string.text_settings_regular_resolution) + "" + context.getString(R.string.msg_settings_regular_resolution);
            binding.btnRegular.setText(Html.fromHtml(coloredHtmlText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            coloredHtmlText = "" + context.getString(R.string.text_settings_high_resolution) + "" + context.getString(R.string.msg_settings_high_resoultion);
            binding.btnHigh.setText(Html.fromHtml(coloredHtmlText));
            coloredHtmlText = "" + context.getString(R.string.text_settings_regular_resolution) + "" + context.getString(R.string.msg_settings_regular_resolution);
            binding.btnRegular.setText(Html.fromHtml(coloredHtmlText));
        }
        // The two check states are opposites, so exactly one option starts checked.
        binding.btnHigh.setChecked(AppPreferences.getInstance(context).isHighResolution());
        binding.btnRegular.setChecked(!AppPreferences.getInstance(context).isHighResolution());
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        binding.btnHigh.setOnClickListener(view -> onHighResolutionClick(context, callback, dialog, view));
        binding.btnRegular.setOnClickListener(view -> onRegularResolutionClick(context, callback, dialog, view));
        return dialog;
    }

    /**
     * Fills both fields with String.valueOf of the floats, so 300 shows as 300.0. The width field
     * is passed to callbackEditText before any listener is attached.
     */
    public final AlertDialog createEditSizeDialog(Context $this$createEditSizeDialog, float width, float height, ResizeCallback callback, Function1 callbackEditText) {
        AlertDialog.Builder builder = new AlertDialog.Builder($this$createEditSizeDialog);
        LayoutInflater inflater = LayoutInflater.from($this$createEditSizeDialog);
        EditSizeBinding binding = EditSizeBinding.inflate(inflater, null, false);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        binding.editWidth.setText(String.valueOf(width));
        binding.editHeight.setText(String.valueOf(height));
        AppCompatEditText appCompatEditText = binding.editWidth;
        callbackEditText.invoke(appCompatEditText);
        // Done in either field only validates the input and shakes the message on failure. It
        // never closes the dialog.
        binding.editWidth.setOnEditorActionListener((view, actionId, keyEvent) -> onWidthEditorAction(binding, view, actionId, keyEvent));
        binding.editHeight.setOnEditorActionListener((view, actionId, keyEvent) -> onHeightEditorAction(binding, view, actionId, keyEvent));
        // Only this button can accept a size. It closes the dialog and calls onResize, and only
        // when the ratio check passes.
        binding.btnConfirm.setOnClickListener(view -> onResizeConfirmClick(binding, dialog, callback, view));
        binding.btnCancel.setOnClickListener(view -> dismissEditSizeClick(dialog, view));
        return dialog;
    }

    /**
     * Every categoryList element must be a FrameCategory, because each one is cast before its name
     * is added as a tag. Tags are added in list order, and categoryId is passed as the single
     * checked entry.
     */
    public final AlertDialog createCategoryDialog(Context context, int categoryId, List categoryList, Function1 callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        CategoryBinding binding = CategoryBinding.inflate(inflater, null, false);
        TextView textView = binding.tvTitle;
        StringCompanionObject stringCompat = StringCompanionObject.INSTANCE;
        String format = "";
        // The title format gets the category label and the number of categories as its two
        // arguments.
        Object[] args = new Object[]{context.getString(R.string.text_category), categoryList.size()};
        String str = String.format(format, Arrays.copyOf(args, args.length));
        textView.setText(str);
        for (Object item : categoryList) {
            FrameCategory category = (FrameCategory) item;
            binding.tagFilter.addTag(category.getName());
        }
        binding.tagFilter.setCheckTag(new int[]{categoryId});
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        binding.btnClose.setOnClickListener(view -> dismissCategoryClick(dialog, view));
        // Checking a tag reports its index and closes the dialog. Unchecking a tag closes the
        // dialog without a callback.
        binding.tagFilter.setTagCheckListener((index, tag, isChecked) -> onCategoryTagChecked(callback, dialog, index, tag, isChecked));
        return dialog;
    }

    /**
     * Fills name, size, pixel dimensions, modified date and full path for the image at path. For a
     * missing file, java.io.File reports a length of 0 and a lastModified of 0.
     */
    public final AlertDialog createFileInfoDialog(Context $this$createFileInfoDialog, String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder($this$createFileInfoDialog);
        LayoutInflater inflater = LayoutInflater.from($this$createFileInfoDialog);
        FileInfoBinding binding = FileInfoBinding.inflate(inflater, null, false);
        builder.setView(binding.getRoot());
        File file = new File(path);
        binding.tvName.setText(file.getName());
        // file.length() is in bytes, and formatFileSize scales it by powers of 1024.
        binding.tvSize.setText(formatFileSize((double) file.length()));
        // Read only the image bounds, without decoding the pixels
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only writes the image size
        // into options, so the return value is ignored.
        BitmapFactory.decodeFile(path, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        binding.tvResolution.setText(imageWidth + "" + imageHeight);
        binding.tvDate.setText(formatDate(file.lastModified()));
        binding.tvPath.setText(path);
        // No setCancelable call is made, so the builder's setting applies and the close button is
        // only one way out.
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        binding.btnClose.setOnClickListener(view -> dismissFileInfoClick(dialog, view));
        return dialog;
    }

    /**
     * Returns Unit to fit the callback shape. The width and height are not used here, because the
     * dialog stays open either way.
     */
    public static final Unit onWidthResizeResult(EditSizeBinding binding, boolean result, float width, float height) {
        if (!result) {
            shakeMessage(binding);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returning false leaves the IME action unconsumed, so the editor's default Done handling
     * still runs after validation.
     */
    public static final boolean onWidthEditorAction(EditSizeBinding $binding, TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            INSTANCE.checkAspectRatio(String.valueOf($binding.editWidth.getText()), String.valueOf($binding.editHeight.getText()), ($status, $w, $h) -> DialogFactory.onWidthResizeResult($binding, (Boolean) $status, (Float) $w, (Float) $h));
        }

        return false;
    }

    /**
     * Same behaviour as onWidthResizeResult. Each field's editor action has its own result
     * handler.
     */
    public static final Unit onHeightResizeResult(EditSizeBinding binding, boolean result, float width, float height) {
        if (!result) {
            shakeMessage(binding);
        }
        return Unit.INSTANCE;
    }

    public static final boolean onHeightEditorAction(EditSizeBinding $binding, TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            INSTANCE.checkAspectRatio(String.valueOf($binding.editWidth.getText()), String.valueOf($binding.editHeight.getText()), ($status, $w, $h) -> DialogFactory.onHeightResizeResult($binding, (Boolean) $status, (Float) $w, (Float) $h));
        }

        return false;
    }

    /**
     * On success the dialog is dismissed before onResize, so the callback runs with the dialog
     * already closing. On failure the dialog stays open for another try.
     */
    public static final Unit onResizeConfirmResult(AlertDialog $dialog, ResizeCallback $callback, EditSizeBinding $binding, boolean result, float width, float height) {
        if (result) {
            $dialog.dismiss();
            $callback.onResize(width, height);
        }
        else {
            shakeMessage($binding);
        }
        return Unit.INSTANCE;
    }

    /**
     * Plays ViewAnimtor.shake and also a rotation wobble through 0, 2, 0, -2 and 0 degrees. The
     * wobble lasts 100 ms and repeats 5 more times, about 600 ms in all.
     */
    public static final void shakeMessage(EditSizeBinding $binding) {
        AppCompatTextView textView = $binding.tvMessage;
        ViewAnimtor.shake(textView);
        ObjectAnimator animator = ObjectAnimator.ofFloat($binding.tvMessage, "rotation", new float[]{0.0F, 2.0F, 0.0F, -2.0F, 0.0F});
        animator.setRepeatCount(5);
        animator.setDuration(100L);
        animator.start();
    }

    /**
     * The reject and accept handlers of the choice and confirm dialogs all dismiss first and then
     * invoke the callback with a Boolean.
     */
    public static final void onRejectClick(AlertDialog $dialog, Function1 $callback, View view) {
        $dialog.dismiss();
        $callback.invoke(false);
    }

    /**
     * Saves the preference before invoking the callback, so the callback already sees the new
     * value. The dialog is dismissed last.
     */
    public static final void onRegularResolutionClick(Context $context, Function1 $callback, AlertDialog $dialog, View view) {
        AppPreferences.getInstance($context).setHighResolution(false);
        $callback.invoke(false);
        $dialog.dismiss();
    }

    public static final void onConfirmCallbackClick(AlertDialog $dialog, Callback $callback, View view) {
        $dialog.dismiss();
        $callback.onConfirm();
    }

    public static final void dismissCategoryClick(AlertDialog $dialog, View view) {
        $dialog.dismiss();
    }

    public static final void onResizeConfirmClick(EditSizeBinding $binding, AlertDialog $dialog, ResizeCallback $callback, View view) {
        INSTANCE.checkAspectRatio(String.valueOf($binding.editWidth.getText()), String.valueOf($binding.editHeight.getText()), ($status, $w, $h) -> DialogFactory.onResizeConfirmResult($dialog, $callback, $binding, (Boolean) $status, (Float) $w, (Float) $h));
    }

    /**
     * Mirror of onRegularResolutionClick: it stores true, reports true and then dismisses the
     * dialog.
     */
    public static final void onHighResolutionClick(Context $context, Function1 $callback, AlertDialog $dialog, View view) {
        AppPreferences.getInstance($context).setHighResolution(true);
        $callback.invoke(true);
        $dialog.dismiss();
    }

    public static final void onDismissClick(AlertDialog $dialog, View view) {
        $dialog.dismiss();
    }

    public static final void onAcceptAltClick(AlertDialog $dialog, Function1 $callback, View view) {
        $dialog.dismiss();
        $callback.invoke(true);
    }

    public static final void dismissFileInfoClick(AlertDialog $dialog, View view) {
        $dialog.dismiss();
    }

    /**
     * index is the tag's position, which matches the category's position in the list passed to
     * createCategoryDialog.
     */
    public static final void onCategoryTagChecked(Function1 $callback, AlertDialog $dialog, int index, String tag, boolean isChecked) {
        if (isChecked) {
            $callback.invoke(index);
        }
        $dialog.dismiss();
    }

    public static final void onAcceptClick(AlertDialog $dialog, Function1 $callback, View view) {
        $dialog.dismiss();
        $callback.invoke(true);
    }

    public static final void onRejectAltClick(AlertDialog $dialog, Function1 $callback, View view) {
        $dialog.dismiss();
        $callback.invoke(false);
    }

    public static final void dismissEditSizeClick(AlertDialog $dialog, View view) {
        $dialog.dismiss();
    }
}
