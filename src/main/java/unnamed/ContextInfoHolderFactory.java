/*
 * Provider that, on each get(), collects a Context, version info and client settings from three
 * suppliers and bundles them into a new ContextInfoHolder. Nothing is cached, so every call reads
 * all three suppliers again.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ContextInfoHolderFactory implements ExecutorProvider
{
    public final ExecutorSupplier contextProvider;
    public final ExecutorSupplier versionProvider;
    public final ExecutorSupplier settingsProvider;

    public ContextInfoHolderFactory(final ExecutorSupplier contextProvider, final ExecutorSupplier versionProvider, final ExecutorSupplier settingsProvider) {
        this.contextProvider = contextProvider;
        this.versionProvider = versionProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ContextInfoHolderFactory create(final ExecutorSupplier contextProvider, final ExecutorSupplier versionProvider, final ExecutorSupplier settingsProvider) {
        return new ContextInfoHolderFactory(contextProvider, versionProvider, settingsProvider);
    }

    @Override
    public final Object get() {
        final Context context = (Context)this.contextProvider.get();
        // Unlike the context supplier, which is read through get(), these two suppliers are cast
        // to their provider interfaces and read through dedicated getters, so they must implement
        // VersionInfoProvider and ClientSettingsProvider.
        final VersionInfoParcel versionInfo = ((VersionInfoProvider)this.versionProvider).getVersionInfo();
        final ClientSettings settings = ((ClientSettingsProvider)this.settingsProvider).getSettings();
        return new ContextInfoHolder(context, versionInfo, settings);
    }
}
