/*
 * Message class whose shared default instance is created and passed to blf.f when the class loads.
 * The n method answers the runtime's numbered requests for that default instance, for new
 * instances, for a builder and for the field table.
 */
package unnamed;

public final class ConfigProto extends blf implements jkg {
	// Read and written reflectively by the message runtime.
	private int zzd;
	private int zzg;
	private ConfigValue zze;
	private ConfigValue zzf;
	private static final ConfigProto DEFAULT_INSTANCE;

	public static ConfigProto getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object n(int method, Object arg0, Object arg1) {
		// The request number is shifted down by one. Request 1 returns the byte 1, 3 the blf.z
		// result over the field table, 4 a new empty message, 5 a builder and 6 the shared
		// default. Request 2 and any other number reach throw null, which raises
		// NullPointerException.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] fields = new Object[]{"", "", "", "", EntryKind.verifier()};
				return blf.z(DEFAULT_INSTANCE, "", fields);
			case 3:
				return new ConfigProto();
			case 4:
				return new ConfigProtoBuilder(null);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}

	static {
		blf.f(ConfigProto.class, DEFAULT_INSTANCE = new ConfigProto());
	}
}
