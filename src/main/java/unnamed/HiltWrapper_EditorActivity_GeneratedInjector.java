package unnamed;

import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity;

/** Hilt's generated entry point that Hilt_EditorActivity calls on the activity component. */
public interface HiltWrapper_EditorActivity_GeneratedInjector {
    void injectEditorActivity(EditorActivity instance);
}
