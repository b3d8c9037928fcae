package unnamed

/**
 * The remote-config sections the app's graph hands to RemoteConfigRepositoryImpl (one class per
 * section). The root section is injected into every screen as well.
 */
open class RemoteConfigRoot

class RemoteConfigRootKey : RemoteConfigRoot()
class RemoteConfigAdsKey
class RemoteConfigTermsKey
class RemoteConfigThemesKey
class RemoteConfigToolsKey
class RemoteConfigCollageKey
class RemoteConfigVipKey
class RemoteConfigShopKey
class RemoteConfigSubKey
class RemoteConfigVideoKey
class RemoteConfigEditorKey
class RemoteConfigTutorialKey
