/*
 * Routes each overridden smh callback to one nk7. Callbacks that carry only a Status go through
 * wk7.a. Callbacks that carry a result go through wk7.b with the status, the result and that same
 * nk7.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzjh;
import com.google.android.gms.internal.measurement.zzjj;
import com.google.android.gms.internal.measurement.zzjl;
import com.google.android.gms.internal.measurement.zzjo;
import com.google.android.gms.internal.measurement.zzjs;

final public class ResultCallbackAdapter extends smh {
    public ResultCallbackAdapter(nk7 completionSource, byte[] bs) {
        this.completionSource = completionSource;
    }

    @Override
    public final void d2(Status status) {
        wk7.a(status, this.completionSource);
    }

    /**
     * The long is forwarded as the result value.
     */
    @Override
    public final void E1(Status status, long j) {
        wk7.b(status, j, this.completionSource);
    }

    @Override
    public final void r1(Status status) {
        wk7.a(status, this.completionSource);
    }

    @Override
    public final void Z4(Status status) {
        wk7.a(status, this.completionSource);
    }

    @Override
    public final void k5(Status status, zzjh result) {
        wk7.b(status, result, this.completionSource);
    }

    /**
     * Same forwarding as k5, for the same zzjh result type.
     */
    @Override
    public final void d3(Status status, zzjh result) {
        wk7.b(status, result, this.completionSource);
    }

    @Override
    public final void c4(Status status) {
        wk7.a(status, this.completionSource);
    }

    /**
     * The zzjj, zzjo, zzjl and zzjs callbacks below take the same wk7.b path with their own
     * result.
     */
    @Override
    public final void O2(Status status, zzjj result) {
        wk7.b(status, result, this.completionSource);
    }

    @Override
    public final void L6(Status status, zzjo result) {
        wk7.b(status, result, this.completionSource);
    }

    @Override
    public final void h3(Status status) {
        wk7.a(status, this.completionSource);
    }

    @Override
    public final void y6(Status status) {
        wk7.a(status, this.completionSource);
    }

    @Override
    public final void e3(Status status, zzjl result) {
        wk7.b(status, result, this.completionSource);
    }

    @Override
    public final void f4(Status status) {
        wk7.a(status, this.completionSource);
    }

    @Override
    public final void v3(Status status, zzjs result) {
        wk7.b(status, result, this.completionSource);
    }

    /**
     * Unlike E1, the long is not passed on; wk7.b receives null as the result.
     */
    @Override
    public final void E6(Status status, long j) {
        wk7.b(status, null, this.completionSource);
    }

    @Override
    public final void L3(Status status) {
        wk7.a(status, this.completionSource);
    }

    /**
     * Shared by all callbacks, so whichever one fires hands its outcome to this same source.
     */
    public final nk7 completionSource;
}
