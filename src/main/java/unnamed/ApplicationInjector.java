package unnamed;

import com.dorvetor.flowerframe.application.MyApplication;

/** Hilt's generated entry point that Hilt_MyApplication calls on the application component. */
public interface ApplicationInjector {
    void injectApplication(MyApplication instance);
}
