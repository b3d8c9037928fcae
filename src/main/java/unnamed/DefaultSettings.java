/*
 * Builder for Settings messages; every instance starts from Settings.getDefaultInstance().
 */
package unnamed;

public final class DefaultSettings
  extends MessageBuilderBase<DefaultSettings>
  implements BuilderMarker {

  public DefaultSettings(SettingsState state) {
    super(Settings.getDefaultInstance());
  }
}
