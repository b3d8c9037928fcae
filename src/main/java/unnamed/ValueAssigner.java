package unnamed;

public abstract class ValueAssigner {
    public static void assign(ConfigTarget configTarget, RemoteConfigRepository remoteConfigRepository) {
        configTarget.repository = remoteConfigRepository;
    }
}
