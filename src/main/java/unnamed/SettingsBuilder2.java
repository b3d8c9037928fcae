/*
 * A fluent builder over a fresh Settings message. Each setter first calls ensureMutable, then
 * writes through the matching static Settings setter, and returns this so that calls can be
 * chained, for example setActive(true).setCount(2).
 */
package unnamed;

public final class SettingsBuilder2 extends BuilderBase implements BuilderContract {
    public SettingsBuilder2(SettingsOptions settingsOptions) {
        super(Settings.create());
    }

    public final SettingsBuilder2 setActive(boolean z) {
        ensureMutable();
        Settings.setActive((Settings) message, z);
        return this;
    }

    public final SettingsBuilder2 setCount(int i) {
        ensureMutable();
        Settings.setCount((Settings) message, i);
        return this;
    }

    public final SettingsBuilder2 setEnabled(boolean z) {
        ensureMutable();
        Settings.setEnabled((Settings) message, z);
        return this;
    }

    public final SettingsBuilder2 setPriority(int i) {
        ensureMutable();
        Settings.setPriority((Settings) message, i);
        return this;
    }

    public final SettingsBuilder2 setTimestamp(long j) {
        ensureMutable();
        Settings.setTimestamp((Settings) message, j);
        return this;
    }
}
