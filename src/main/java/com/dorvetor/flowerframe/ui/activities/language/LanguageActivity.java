/*
 * Builds and runs a language-picker screen: initSource fills a list of LanguageItem entries, names
 * them, preselects one and hands the same list to a two-column LanguageAdapter. The adapter's
 * click callback writes the tapped item into selectedLanguage, and the toolbar action in initViews
 * reads that field to apply the locale through LocaleManager, update AppPreferences and move on to
 * another screen. A PausableCountDownTimer started in initSource keeps the toolbar action hidden
 * and the loading view shown until it finishes. onPause and onResume pause and resume that timer,
 * and the window hooks keep the system bars hidden.
 */
package com.dorvetor.flowerframe.ui.activities.language;

import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.flowerframe.R;
import com.dorvetor.flowerframe.ui.activities.home.MainActivity;
import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingActivity;
import com.dorvetor.flowerframe.ui.customview.CustomToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import unnamed.ActivityLanguageBinding;
import unnamed.AdConfig;
import unnamed.AppPreferences;
import unnamed.LanguageAdapter;
import unnamed.LanguageItem;
import unnamed.LanguageViewModel;
import unnamed.LocaleManager;
import unnamed.LocaleProvider;
import unnamed.NativeAdManager;
import unnamed.NativeAdPreLoader;
import unnamed.PausableCountDownTimer;
import unnamed.RecyclerViewExt;

public final class LanguageActivity extends Hilt_LanguageActivity<LanguageViewModel, ActivityLanguageBinding> {
    public NativeAdPreLoader nativeAdPreLoader;
    public LanguageAdapter adapter;
    /**
     * Set in initSource and only paused or resumed afterwards; it stays null until initSource
     * runs, which is why the lifecycle hooks check for null.
     */
    public PausableCountDownTimer autoCloseTimer;
    /**
     * Read from the intent extra "FROM_SETTINGS", with the current value (false at first) as the
     * default, so a missing extra keeps it false.
     */
    public boolean fromSettings;
    /**
     * The lazy reads the binding on first use, so getToolbar must not be called before the base
     * class has a binding.
     */
    public final Lazy toolbar$delegate = LazyKt.lazy(() -> initToolbar$lambda$0(this));
    /**
     * Raw list holding only LanguageItem objects; the loops below still check instanceof before
     * casting. The adapter receives this same instance, so names and flags set here are what it
     * displays.
     */
    public final List languages = new ArrayList<>();
    /**
     * Null until initSource preselects an entry; afterwards it follows the adapter's click
     * callback.
     */
    public LanguageItem selectedLanguage;

    /**
     * Called from onResume, so the system bars are hidden again each time the screen returns to
     * the foreground.
     */
    public final void applyStatusBarStyle() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(2);
    }

    /**
     * Body of the lazy toolbar delegate; it returns the toolbar view from the inflated binding.
     */
    public static final CustomToolbar initToolbar$lambda$0(LanguageActivity languageActivity) {
        CustomToolbar customToolbar = ((ActivityLanguageBinding) languageActivity.getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(customToolbar, "toolbar");
        return customToolbar;
    }

    /**
     * Returns Unit only to satisfy the callback type; the result carries no value.
     */
    public static final Unit setSelectedLanguage$lambda$1(LanguageActivity languageActivity, LanguageItem language) {
        Intrinsics.checkNotNullParameter(language, "language");
        languageActivity.selectedLanguage = language;
        return Unit.INSTANCE;
    }

    @Override
    public CustomToolbar getToolbar() {
        // The first call creates the value through initToolbar$lambda$0, and later calls return
        // that same instance.
        return (CustomToolbar) this.toolbar$delegate.getValue();
    }

    @Override
    public Class getViewModelClass() {
        return LanguageViewModel.class;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The back click runs handleBack; the two other callbacks forward to the listener's
        // default implementations.
        getToolbar().setOnToolbarListener(new CustomToolbar.OnToolbarListener() {
            @Override
            public void onBackClick() {
                LanguageActivity.this.handleBack();
            }

            @Override
            public void onImageActionClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                LanguageItem language = LanguageActivity.this.selectedLanguage;
                // selectedLanguage starts as the preselected item and is updated by the adapter
                // click callback.
                if (language != null) {
                    LanguageActivity languageActivity = LanguageActivity.this;
                    // An auto item makes the app follow the system locale instead of pinning the
                    // locale it was built with. Any other item passes its language and country
                    // codes to LocaleManager.
                    if (language.isAuto()) {
                        LocaleManager.Companion.getInstance().setFollowSystemLocale(languageActivity);
                    } else {
                        LocaleManager.Companion.getInstance().setLocale(languageActivity, language.getLocale().getLanguage(), language.getLocale().getCountry());
                    }
                    // Recorded only after a locale was actually applied from the selected item.
                    AppPreferences.getInstance(languageActivity).setLanguageChosen(true);
                }
                // First-open is cleared on every confirm.
                AppPreferences.getInstance(LanguageActivity.this).setFirstOpen(false);
                // A first open shows the onboarding, which opens home; from settings it goes back home.
                Intent intent = new Intent(LanguageActivity.this, LanguageActivity.this.fromSettings ? MainActivity.class : OnBoardingActivity.class);
                intent.addFlags(67108864);
                intent.addFlags(536870912);
                LanguageActivity.this.startActivity(intent);
                // The screen is finished after starting the next one, so it does not stay below it
                // in the back stack.
                LanguageActivity.this.finish();
            }

            @Override
            public void onTvActionClick() {
                CustomToolbar.OnToolbarListener.DefaultImpls.onTvActionClick(this);
            }

            @Override
            public void onUpDownChanged(boolean z) {
                CustomToolbar.OnToolbarListener.DefaultImpls.onUpDownChanged(this, z);
            }
        });
    }

    @Override
    public void initSource() {
        int selectedPosition = 0;
        // When opened from settings, the toolbar shows a back button; on a first open it does not.
        this.fromSettings = getIntent().getBooleanExtra("FROM_SETTINGS", this.fromSettings);
        ((ActivityLanguageBinding) getBinding()).toolbar.setShowBack(this.fromSettings);
        ((ActivityLanguageBinding) getBinding()).toolbar.setShowMarginStart(true);
        // Counts 4000 ms in 500 ms ticks; ticks do nothing. Only at the end does the toolbar
        // action, which confirms the choice, appear and the loading view hide, so the user cannot
        // confirm during the first four seconds.
        PausableCountDownTimer timer = new PausableCountDownTimer(4000L, 500L) {
            @Override
            public void onFinish() {
                ((ActivityLanguageBinding) LanguageActivity.this.getBinding()).toolbar.setShowAction(true);
                ((ActivityLanguageBinding) LanguageActivity.this.getBinding()).loadingView.hide();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
        this.autoCloseTimer = timer;
        timer.start();
        List list = this.languages;
        String string = getString(R.string.text_settings_language_auto);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // Position 0 is always the auto entry, built with the device default locale and its auto
        // flag set. The index loop further down relies on that position as its fallback.
        list.add(new LanguageItem(string, R.drawable.ic_language_default, locale, true, false));
        List list2 = this.languages;
        LocaleProvider locales = LocaleProvider.INSTANCE;
        Locale germanLocale = locales.getGerman();
        int i = R.drawable.ic_language_german;
        // Non-auto entries start with a null name; the loops below fill in each name from its
        // locale.
        String str = null;
        list2.add(new LanguageItem(str, i, germanLocale, false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_english, locales.getEnglish(), false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_italian, locales.getItalian(), false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_hindi, locales.getHindi(), false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_japannese, locales.getJapanese(), false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_indonesia, locales.getIndonesian(), false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_korean, locales.getKorean(), false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_portuguese, locales.getPortuguese(), false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_spanish, locales.getSpanish(), false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_chinese, locales.getChinese(), false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_vietnamese, locales.getVietnamese(), false, false));
        this.languages.add(new LanguageItem(str, R.drawable.ic_language_french, locales.getFrench(), false, false));
        // Names each non-auto entry in its own language with the first character title-cased, for
        // example Italian gives "italiano", which becomes "Italiano". An empty display name is
        // kept as it is.
        Iterator it = this.languages.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (element instanceof LanguageItem) {
                LanguageItem language = (LanguageItem) element;
                if (!language.isAuto()) {
                    String displayLanguage = language.getLocale().getDisplayLanguage(language.getLocale());
                    Intrinsics.checkNotNullExpressionValue(displayLanguage, "getDisplayLanguage(...)");
                    if (displayLanguage.length() > 0) {
                        displayLanguage = CharsKt.titlecase(displayLanguage.charAt(0)) + displayLanguage.substring(1);
                    }
                    language.setName(displayLanguage);
                }
            }
        }
        // currentLocale drives the preselection below, and systemLocale drives the label of the
        // auto entry.
        LocaleManager manager = LocaleManager.Companion.getInstance();
        Locale currentLocale = manager.getLocale();
        // Every entry is named again here, so the names set by the earlier loop are replaced by
        // the ones computed in this pass.
        Locale systemLocale = manager.getSystemLocale();
        Iterator languageIterator = this.languages.iterator();
        while (languageIterator.hasNext()) {
            Object element = languageIterator.next();
            if (element instanceof LanguageItem) {
                LanguageItem language = (LanguageItem) element;
                if (language.isAuto()) {
                    // The auto entry also shows the system language unless that language is listed itself
                    Object match = null;
                    Iterator candidateIterator = this.languages.iterator();
                    while (candidateIterator.hasNext()) {
                        Object candidate = candidateIterator.next();
                        if (candidate instanceof LanguageItem) {
                            LanguageItem other = (LanguageItem) candidate;
                            // The first non-auto entry whose locale equals
                            // systemLocale counts as a match; the auto entry itself is never
                            // compared.
                            if (!other.isAuto() && Intrinsics.areEqual(other.getLocale(), systemLocale)) {
                                match = candidate;
                                break;
                            }
                        }
                    }
                    // No listed locale equals the system locale, so the auto label also names the
                    // system language. Locale equality compares country and variant too, so a
                    // system locale with a country code does not match a listed locale that has
                    // none.
                    if (match == null) {
                        String autoText = getString(R.string.text_settings_language_auto);
                        String systemLanguage = systemLocale.getDisplayLanguage(systemLocale);
                        Intrinsics.checkNotNullExpressionValue(systemLanguage, "getDisplayLanguage(...)");
                        if (systemLanguage.length() > 0) {
                            systemLanguage = CharsKt.titlecase(systemLanguage.charAt(0)) + systemLanguage.substring(1);
                        }
                        // Produces two lines, the auto text and then the title-cased system
                        // language in parentheses, such as "<auto text>\n(Nederlands)" for a Dutch
                        // system locale.
                        String format = String.format("%s\n(%s)", Arrays.copyOf(new Object[]{autoText, systemLanguage}, 2));
                        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        language.setName(format);
                    } else {
                        // The system language is already one of the entries, so the auto entry
                        // shows only the plain auto text.
                        language.setName(getString(R.string.text_settings_language_auto));
                    }
                } else {
                    // Same naming rule as the earlier loop: the locale's own display language with
                    // the first character title-cased.
                    String displayLanguage = language.getLocale().getDisplayLanguage(language.getLocale());
                    Intrinsics.checkNotNullExpressionValue(displayLanguage, "getDisplayLanguage(...)");
                    if (displayLanguage.length() > 0) {
                        displayLanguage = CharsKt.titlecase(displayLanguage.charAt(0)) + displayLanguage.substring(1);
                    }
                    language.setName(displayLanguage);
                }
            }
        }
        // Preselect the last listed language matching the current locale, else the auto entry
        int index = 0;
        for (Object element : this.languages) {
            if (element instanceof LanguageItem) {
                LanguageItem language = (LanguageItem) element;
                // There is no break, so if several entries equal currentLocale,
                // the last one wins. If none do, position 0 (the auto entry) stays selected.
                if (!language.isAuto() && Intrinsics.areEqual(language.getLocale(), currentLocale)) {
                    selectedPosition = index;
                }
            }
            index++;
        }
        // The list always holds thirteen entries by this point, so selectedPosition, which is at
        // most 12, is a valid index.
        Object selected = this.languages.get(selectedPosition);
        if (selected instanceof LanguageItem) {
            ((LanguageItem) selected).setSelected(true);
            this.selectedLanguage = (LanguageItem) selected;
        }
        // The callback only stores the tapped item; nothing is applied until the toolbar action is
        // pressed.
        Function1 onLanguageClick = item -> setSelectedLanguage$lambda$1(this, (LanguageItem) item);
        this.adapter = new LanguageAdapter(this, this.languages, onLanguageClick);
        ((ActivityLanguageBinding) getBinding()).recyclerLanguage.setAdapter(this.adapter);
        ((ActivityLanguageBinding) getBinding()).recyclerLanguage.setLayoutManager(new GridLayoutManager(this, 2));
        // With two columns, the thirteen entries fill seven rows and the last row has one item.
        RecyclerView recyclerLanguage = ((ActivityLanguageBinding) getBinding()).recyclerLanguage;
        Intrinsics.checkNotNullExpressionValue(recyclerLanguage, "recyclerLanguage");
        RecyclerViewExt.configure(recyclerLanguage);
        ((ActivityLanguageBinding) getBinding()).recyclerLanguage.scrollToPosition(selectedPosition);
        // The native ad is requested last, after the list is set up, and shown in adContainer with
        // adPlaceholder passed alongside it.
        NativeAdManager.getInstance().showNativeAd(this, AdConfig.getInstance().getNativeAdId(), ((ActivityLanguageBinding) getBinding()).adContainer, ((ActivityLanguageBinding) getBinding()).adPlaceholder);
    }

    @Override
    public ActivityLanguageBinding inflateBinding() {
        // Inflated from the activity's layout inflater; the base class calls this method to obtain
        // the binding that getBinding returns.
        ActivityLanguageBinding binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void onPause() {
        super.onPause();
        PausableCountDownTimer timer = this.autoCloseTimer;
        // Only a running timer is paused, so a timer that has already finished is left alone.
        if (timer != null && timer.isRunning()) {
            PausableCountDownTimer runningTimer = this.autoCloseTimer;
            if (runningTimer != null) {
                runningTimer.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PausableCountDownTimer timer = this.autoCloseTimer;
        // Only a timer paused by onPause is resumed, so the remaining part of the four seconds
        // continues from where it stopped.
        if (timer != null && timer.isPaused()) {
            PausableCountDownTimer pausedTimer = this.autoCloseTimer;
            if (pausedTimer != null) {
                pausedTimer.resume();
            }
        }
        applyStatusBarStyle();
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Runs only when the window gains focus, for example after a dialog closes, and hides the
        // system bars again without resetting their behavior.
        if (z) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
        }
    }
}
