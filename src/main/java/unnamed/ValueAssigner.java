/*
 * A static helper that stores the given repository in the dialog fragment's repository field,
 * replacing any earlier value.
 */
package unnamed;

public abstract class ValueAssigner {
    public static void assign(ConfigDialogFragment configTarget, RemoteConfigRepository remoteConfigRepository) {
        configTarget.repository = remoteConfigRepository;
    }
}
