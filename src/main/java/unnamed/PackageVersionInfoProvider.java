/*
 * Factory that builds a PackageVersionInfo from five injected suppliers. Each get reads a Context,
 * a VersionInfoParcel, a PackageInfo, a String and a VersionInfoSource from them, in that order,
 * and passes the values to newInstance. The static create builds the factory and the static
 * newInstance builds the product directly, so either can be used without the other.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class PackageVersionInfoProvider implements ExecutorProvider {
    public final ExecutorSupplier contextProvider;
    public final ExecutorSupplier versionInfoProvider;
    public final ExecutorSupplier packageInfoProvider;
    public final ExecutorSupplier stringProvider;
    public final ExecutorSupplier sourceProvider;

    public PackageVersionInfoProvider(ExecutorSupplier executor1, ExecutorSupplier executor2, ExecutorSupplier executor3, ExecutorSupplier executor4, ExecutorSupplier executor5) {
        this.contextProvider = executor1;
        this.versionInfoProvider = executor2;
        this.packageInfoProvider = executor3;
        this.stringProvider = executor4;
        this.sourceProvider = executor5;
    }

    public static PackageVersionInfoProvider create(ExecutorSupplier executor1, ExecutorSupplier executor2, ExecutorSupplier executor3, ExecutorSupplier executor4, ExecutorSupplier executor5) {
        return new PackageVersionInfoProvider(executor1, executor2, executor3, executor4, executor5);
    }

    public static PackageVersionInfo newInstance(Context context, VersionInfoParcel versionInfoParcel, PackageInfo pkgInfo, String str, VersionInfoSource source) {
        return new PackageVersionInfo(context, versionInfoParcel, pkgInfo, str, source);
    }

    @Override
    public PackageVersionInfo get() {
        // Each supplier result is cast to its expected type, so a mismatched supplier fails here
        // with ClassCastException. This class caches nothing, and each call constructs a new
        // PackageVersionInfo.
        return newInstance((Context)this.contextProvider.get(), (VersionInfoParcel)this.versionInfoProvider.get(), (PackageInfo)this.packageInfoProvider.get(), (String)this.stringProvider.get(), (VersionInfoSource)this.sourceProvider.get());
    }
}
