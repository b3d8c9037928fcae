/*
 * Reads and writes primitive values at raw object offsets through sun.misc.Unsafe. Booleans go
 * through UnsafeMemory helpers chosen by the byte-order flag, while floats and doubles travel as
 * their int and long bit patterns through Unsafe's integer accessors.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {
    public UnsafeMemoryAccessor(final Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean getBoolean(final Object object, final long offset) {
        if (UnsafeMemory.bigEndian) {
            return UnsafeMemory.getBooleanBigEndian(object, offset);
        }
        return UnsafeMemory.getBooleanLittleEndian(object, offset);
    }

    @Override
    public final void putBoolean(final Object object, final long offset, final boolean value) {
        if (UnsafeMemory.bigEndian) {
            UnsafeMemory.putBooleanBigEndian(object, offset, value);
        }
        else {
            UnsafeMemory.putBooleanLittleEndian(object, offset, value);
        }
    }

    @Override
    public final float getFloat(final Object object, final long offset) {
        // The four bytes at offset are reinterpreted as float bits; for example, an int of
        // 0x3F800000 reads back as 1.0f.
        return Float.intBitsToFloat(this.unsafe.getInt(object, offset));
    }

    @Override
    public final void putFloat(final Object object, final long offset, final float value) {
        // floatToIntBits maps every NaN to one canonical pattern, so NaN payload bits are not
        // preserved on write; putDouble behaves the same way through doubleToLongBits.
        this.unsafe.putInt(object, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(final Object object, final long offset) {
        return Double.longBitsToDouble(this.unsafe.getLong(object, offset));
    }

    @Override
    public final void putDouble(final Object object, final long offset, final double value) {
        this.unsafe.putLong(object, offset, Double.doubleToLongBits(value));
    }
}
