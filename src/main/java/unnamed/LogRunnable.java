/*
 * Runnable that records a warning or error in the persisted config's errorCounter once that config
 * is initialized; otherwise it writes a note to the Android log and drops the message. On first
 * use it fills in the logger's process marker and version code, then prefixes the formatted
 * message with those values and a level character.
 */
package unnamed;

import android.util.Log;

public final class LogRunnable implements Runnable {
	public final int level;
	public final String template;
	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;
	public final Logger logger;

	public LogRunnable(Logger logger, int level, String template, Object firstArg, Object secondArg, Object thirdArg) {

		this.level = level;
		this.template = template;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
		this.logger = logger;
	}

	@Override
	public final void run() {
		Logger logger = this.logger;
		PersistedConfig config = logger.host.getPersistedConfig();
		if (config.isInitialized()) {
			// The marker is set only once: 'C' when the host config reports a service, 'c'
			// otherwise. A nonzero marker skips this block.
			if (logger.getProcessMarker() == '\0') {
				AppHost host = logger.host;
				if (host.getConfig().isService()) {
					host.prepare();
					logger.setProcessMarker('C');
				} else {
					host.prepare();
					logger.setProcessMarker('c');
				}
			}

			// A negative version code means it is unset. It is filled in once and reused by later
			// runs.
			if (logger.getVersionCode() < 0L) {
				logger.host.getConfig().getVersion();
				logger.setVersionCode(161000L);
			}

			int level = this.level;
			char marker = logger.getProcessMarker();
			long versionCode = logger.getVersionCode();
			String template = this.template;
			Object firstArg = this.firstArg;
			Object secondArg = this.secondArg;
			Object thirdArg = this.thirdArg;
			char levelChar = "".charAt(level);
			String formatted = Logger.formatMessage(true, template, firstArg, secondArg, thirdArg);
			// The two added 1s cover the leading 2 and the colon, so the builder is sized for the
			// whole message. For example, with marker C and version 161000 the prefix is 2, the
			// level character, then C161000:.
			int capacity = String.valueOf(levelChar).length() + 1 + String.valueOf(marker).length() + String.valueOf(versionCode).length() + 1;
			int formattedLength = formatted.length();
			String message = new StringBuilder(capacity + formattedLength).append("2").append(levelChar).append(marker).append(versionCode).append(":").append(formatted).toString();
			// A message over 1024 characters is replaced by the raw template, cut to at most 1024
			// characters, which drops both the prefix and the arguments.
			if (message.length() > 1024) {
				message = template.substring(0, Math.min(1024, template.length()));
			}

			EventCounter sink = config.errorCounter;
			// With no counter set, the message is silently dropped.
			if (sink != null) {
				sink.increment(message, 1L);
			}

		} else {
			// Priority 6 is Log.ERROR.
			Log.println(6, logger.getTag(), "Persisted config not initialized. Not logging error/warn");
		}
	}
}
