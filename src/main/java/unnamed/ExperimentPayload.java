/*
 * Protocol-buffer-style message holding a name, a string list and four info sub-messages. Static
 * setters store a field and set its presence bit in zzd. A shared default instance backs builder
 * creation and dispatchMethod.
 */
package unnamed;

public final class ExperimentPayload extends ProtoMessageBase implements ProtoMessageMarker {
  private static final ExperimentPayload DEFAULT_INSTANCE;
  /**
   * Presence bits: 1 source, 2 name, 4 network, 8 device, 16 app info.
   */
  private int zzd;
  private SourceInfo zze;
  private DeviceInfo zzh;
  private NetworkInfo zzg;
  private AppInfo zzi;
  private String zzf = "";
  private ProtoList zzj = ProtoMessageBase.emptyList();

  static {
    ExperimentPayload experimentPayload = new ExperimentPayload();
    DEFAULT_INSTANCE = experimentPayload;
    ProtoMessageBase.registerDefault(ExperimentPayload.class, experimentPayload);
  }

  public static void addItem(ExperimentPayload o, String s) {
    // A null string throws NullPointerException before the list is touched.
    s.getClass();
    ProtoList items = o.zzj;
    // An unmodifiable list is first copied with double its size as capacity. For example, 3 items
    // gives capacity 6, and an empty list gives 0.
    if (!items.isModifiable()) {
      int size = items.size();
      o.zzj = items.copyWithCapacity(size + size);
    }
    o.zzj.add(s);
  }

  public static void setName(ExperimentPayload o, String s) {
    o.zzd |= 2;
    o.zzf = s;
  }

  public static void setAppInfo(ExperimentPayload o, AppInfo v) {
    o.zzi = v;
    o.zzd |= 16;
  }

  public static void setDeviceInfo(ExperimentPayload o, DeviceInfo v) {
    v.getClass();
    o.zzh = v;
    o.zzd |= 8;
  }

  public static void setSourceInfo(ExperimentPayload o, SourceInfo v) {
    v.getClass();
    o.zze = v;
    o.zzd |= 1;
  }

  public static void setNetworkInfo(ExperimentPayload o, NetworkInfo v) {
    v.getClass();
    o.zzg = v;
    o.zzd |= 4;
  }

  public static ExperimentPayloadBuilder newBuilder() {
    return (ExperimentPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ExperimentPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatchMethod(int i, Object o, Object o2) {
    // Codes are shifted down by one: 1 returns byte 1, 3 the message info, 4 a new message, 5 a
    // new builder, 6 the default instance, and any other code throws.
    switch (i - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objArr = {"", "", "", "", "", "", ""};
        return ProtoMessageBase.buildMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objArr);

      case 3:
        return new ExperimentPayload();

      case 4:
        return new ExperimentPayloadBuilder(null);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        throw null;
    }
  }
}
