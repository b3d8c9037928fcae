package unnamed;

/** Hilt's generated injection entry point for VipPurchaseFragment, which Hilt_VipPurchaseFragment calls through its fragment component. */
public interface VipPurchaseFragment_GeneratedInjector {
    void injectVipPurchaseFragment(VipPurchaseFragment instance);
}
