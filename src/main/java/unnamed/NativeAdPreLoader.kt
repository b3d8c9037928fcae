package unnamed

/** Native ads loaded ahead for the language screen; built by the app graph. */
class NativeAdPreLoader
