package unnamed;

import com.dorvetor.flowerframe.ui.activities.shop.ShopActivity;

/** Hilt's generated entry point that Hilt_ShopActivity calls on the activity component. */
public interface HiltWrapper_ShopActivity_GeneratedInjector {
    void injectShopActivity(ShopActivity shopActivity);
}
