/*
 * Builder over an fkg that starts from fkg.j0(). Each setter calls t() before changing the message
 * held in y, then returns this for chaining.
 */
package unnamed;

final public class SettingsBuilder extends w0h implements i2h {
    public SettingsBuilder(byte[] bs) {
        super(fkg.j0());
    }

    public final SettingsBuilder setConfig(okg config) {
        t();
        ((fkg) this.y).h0(config);
        return this;
    }

    public final SettingsBuilder setData(ByteString data) {
        t();
        ((fkg) this.y).i0(data);
        return this;
    }
}
