/*
 * Displays download progress as a bar plus a percentage label inside an inflated
 * DownloadStickersBinding layout, raised by a fixed elevation. After construction, updateProgress
 * is its only operation and updates both the label and the bar from one integer.
 */
package com.dorvetor.flowerframe.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.Locale;

import unnamed.DownloadStickersBinding;
import unnamed.LanguageConfig;
import unnamed.LocaleManager;

public final class DownloadStickersView extends ConstraintLayout {

    public final DownloadStickersBinding binding;

    public DownloadStickersView(Context context) {
        this(context, null);
    }

    public DownloadStickersView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        binding = DownloadStickersBinding.inflate(LayoutInflater.from(context), this, true);

        // Elevation of 100 px, since setElevation takes pixels.
        setElevation(100f);
    }

    /**
     * i is used as given with no clamping: the label shows it verbatim, while the bar's own
     * setProgress handles its range.
     */
    public final void updateProgress(int i) {
        // some languages put the percent sign before the number
        if (LanguageConfig.INSTANCE.getPercentFirstLanguages().contains(LocaleManager.Companion.getInstance().getLocale().getLanguage())) {
            TextView progressText = binding.tvProgress;
            // The language test uses LocaleManager's locale, while digits are formatted with
            // Locale.getDefault(); for i = 45 this branch gives "% 45" and the other gives "45 %".
            String format = String.format(Locale.getDefault(), "%% %d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
            progressText.setText(format);
        } else {
            TextView progressText2 = binding.tvProgress;
            String format2 = String.format(Locale.getDefault(), "%d %%", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
            progressText2.setText(format2);
        }

        // Runs after the label is set in either branch, so text and bar always receive the same
        // value.
        binding.progressBar.setProgress(i);
    }
}
