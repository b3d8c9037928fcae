/*
 * Builds a file-scheme Uri. setFile replaces the path with a file's absolute path, and build
 * serializes digestBuilder's message with FragmentEncoder and stores the result as the encoded
 * fragment. Without setFile, the path stays /.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public final class FileUriBuilder {
	public final Uri.Builder uriBuilder;
	public final UriFragment.Builder digestBuilder;

	public final FileUriBuilder setFile(File file) {
		uriBuilder.path(file.getAbsolutePath());
		return this;
	}

	public final Uri build() {
		String encodedHash = FragmentEncoder.encode(digestBuilder.toMessage());
		return uriBuilder.encodedFragment(encodedHash).build();
	}

	public FileUriBuilder(byte[] ignored) {
		this.uriBuilder = new Uri.Builder().scheme("file").authority("").path("/");
		this.digestBuilder = UriFragment.newBuilder();
	}
}
