/*
 * Provider that picks the rewarded ad type from the current config each time get is called: format
 * type 3 yields REWARDED_INTERSTITIAL and any other value yields REWARD_BASED_VIDEO_AD.
 */
package unnamed;

public final class RewardTypeProvider
        implements ExecutorProvider
{

    public final ExecutorSupplier settingsProvider;

    public RewardTypeProvider(ExecutorSupplier executorSupplier)
    {
        settingsProvider = executorSupplier;
    }

    public static RewardTypeProvider create(ExecutorSupplier executorSupplier)
    {
        return new RewardTypeProvider(executorSupplier);
    }

    @Override
    public final Object get()
    {
        // The supplier must be an AdConfigSupplier for this cast to succeed; the config is read on
        // every call, never cached, so a config change affects the next get.
        if (((AdConfigSupplier)settingsProvider).getConfig().format.type == 3)
        {
            RewardedAdType rewardedInterstitial = RewardedAdType.REWARDED_INTERSTITIAL;
            ProvisionChecks.checkNotNull(rewardedInterstitial);
            return rewardedInterstitial;
        } else
        {
            RewardedAdType rewardBasedVideo = RewardedAdType.REWARD_BASED_VIDEO_AD;
            ProvisionChecks.checkNotNull(rewardBasedVideo);
            return rewardBasedVideo;
        }
    }
}
