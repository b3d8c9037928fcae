/*
 * String-valued measurement parameter: the value lives in a volatile field, parsing returns the
 * text unchanged and casting accepts only strings.
 */
package unnamed;

public abstract class MeasurementStringParam extends MeasurementParam {
    public volatile String stringValue;

    public MeasurementStringParam(String packageName, String key, ValueConverter valueConverter) {
        // The packageName argument is unused; the superclass always gets the fixed measurement
        // namespace.
        super("com.google.android.gms.measurement", key, valueConverter);
    }

    @Override
    public final Object getValue() {
        return this.stringValue;
    }

    @Override
    public final void setValue(Object value) {
        this.stringValue = (String) value;
    }

    @Override
    public final Object parse(String value) {
        return value;
    }

    @Override
    public final Object cast(Object value) {
        return (String) value;
    }
}
