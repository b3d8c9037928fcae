/*
 * Puzzle layout built from SpecialData. applyLayout creates layout info and applies it through
 * base-class methods. isEnabled reports the public enabled field, which stays false until set.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import com.xiaopo.flying.puzzle.model.special.SpecialData;

public final class SpecialPuzzleLayout extends BaseSpecialLayout {
    public boolean enabled;

    public SpecialPuzzleLayout(Context context, SpecialData specialData) {
        super(context, specialData);
        // These null checks run only after the super constructor has already received both
        // arguments.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(specialData, "specialData");
    }

    @Override
    public void applyLayout() {
        applyLayoutInfo(createLayoutInfo());
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}
