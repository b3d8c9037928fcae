/*
 * Immutable value object holding five nullable fields, exposed through bg3's accessors f, c, d, b
 * and e. A mutable Builder copies its current values into a new instance when a() is called.
 * Equality and hashing compare all five values, and toString labels the output
 * InstallationResponse.
 */
package unnamed;

public final class mo extends bg3 {
	public final String uri;
	public final String fragment;
	public final String refreshToken;
	public final r18 authToken;
	public final bg3.b responseCode;

	public mo(String uri, String fragment, String refreshToken, r18 authToken, bg3.b responseCode) {
		this.uri = uri;
		this.fragment = fragment;
		this.refreshToken = refreshToken;
		this.authToken = authToken;
		this.responseCode = responseCode;
	}

	@Override
	public String f() {
		return this.uri;
	}

	@Override
	public String c() {
		return this.fragment;
	}

	@Override
	public String d() {
		return this.refreshToken;
	}

	@Override
	public r18 b() {
		return this.authToken;
	}

	@Override
	public bg3.b e() {
		return this.responseCode;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (!(o instanceof bg3)) {
			return false;
		} else {
			// Any bg3 can match because it is compared through its accessors, so a different bg3
			// implementation with equal values counts as equal. Two nulls in the same field also
			// count as equal.
			bg3 that = (bg3)o;
			String text = this.uri;
			if (text == null) {
					if (that.f() != null) {
						return false;
					}
			} else if (!text.equals(that.f())) {
					return false;
			}

			text = this.fragment;
			if (text == null) {
					if (that.c() != null) {
						return false;
					}
			} else if (!text.equals(that.c())) {
					return false;
			}

			text = this.refreshToken;
			if (text == null) {
					if (that.d() != null) {
						return false;
					}
			} else if (!text.equals(that.d())) {
					return false;
			}

			r18 token = this.authToken;
			if (token == null) {
					if (that.b() != null) {
						return false;
					}
			} else if (!token.equals(that.b())) {
					return false;
			}

			bg3.b code = this.responseCode;
			if (code == null) {
					if (that.e() != null) {
						return false;
					}
			} else if (!code.equals(that.e())) {
					return false;
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		// Each field's hash (0 for null) is XORed in and then multiplied by 1000003, except the
		// last field, which is only XORed. With all fields null, the result is 1000003 to the
		// fifth power, wrapped to int.
		int h = 1000003;
		String text = this.uri;
		int h1 = (h^(text == null ? 0 : text.hashCode()))*h;
		text = this.fragment;
		h1 = (h1^(text == null ? 0 : text.hashCode()))*h;
		text = this.refreshToken;
		h1 = (h1^(text == null ? 0 : text.hashCode()))*h;
		r18 token = this.authToken;
		h1 = (h1^(token == null ? 0 : token.hashCode()))*h;
		bg3.b code = this.responseCode;
		return h1^(code == null ? 0 : code.hashCode());
	}

	@Override
	public String toString() {
		String uri = this.uri;
		String fragment = this.fragment;
		String refreshToken = this.refreshToken;
		r18 authToken = this.authToken;
		bg3.b responseCode = this.responseCode;
		StringBuilder builder = new StringBuilder();
		builder.append("InstallationResponse{uri=" + uri + "" + fragment + ", refreshToken=" + refreshToken + ", authToken=" + authToken + ", responseCode=" + responseCode + "}");
		return builder.toString();
	}

	/**
	 * Builder fields start null, and each setter returns this for chaining. a() does no checks, so
	 * an unset field gives null from the matching accessor, and the builder can be reused after
	 * a().
	 */
	public static final class Builder extends bg3.a {
		public String uri;
		public String fragment;
		public String refreshToken;
		public r18 authToken;
		public bg3.b responseCode;

		@Override
		public bg3.a f(String uri) {
			this.uri = uri;
			return this;
		}

		@Override
		public bg3.a c(String fragment) {
			this.fragment = fragment;
			return this;
		}

		@Override
		public bg3.a d(String refreshToken) {
			this.refreshToken = refreshToken;
			return this;
		}

		@Override
		public bg3.a b(r18 authToken) {
			this.authToken = authToken;
			return this;
		}

		@Override
		public bg3.a e(bg3.b responseCode) {
			this.responseCode = responseCode;
			return this;
		}

		@Override
		public bg3 a() {
			return new mo(this.uri, this.fragment, this.refreshToken, this.authToken, this.responseCode);
		}
	}
}
