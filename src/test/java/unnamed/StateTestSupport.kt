package unnamed

/** Robolectric gives each test a new application; the store's singleton must follow it. */
fun resetPreferencesStore() {
    AppPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
