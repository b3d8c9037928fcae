/*
 * One-shot builder that either wraps a preset Client or assembles one from an optional cache and
 * factory, filling unset parts with defaults before passing itself to BuiltClient.
 */
package unnamed;

import android.content.Context;

public final class ClientBuilder {
    public ClientCache cache;
    public final Context context;
    public Client client;
    public ClientFactory factory;
    public final ClientConfig defaultConfig = ClientConfig.DEFAULT;
    public boolean built = false;
    public ClientStore store;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final BuiltClient build() {
        // built is set before any creation work, so a second build call fails this state check
        // even if the first one threw.
        StateChecks.checkState(!this.built);
        this.built = true;
        if (this.store == null) {
            this.store = new ClientStore();
        }
        if (this.client == null) {
            if (this.cache == null) {
                this.cache = new ClientCache(this.context);
            }
            if (this.factory == null) {
                this.factory = ClientFactory.DEFAULT;
            }
            ClientSetup setup = new ClientSetup(this.context);
            // The default config is passed only when context is null; with a context, the setup
            // receives null.
            setup.setConfig(this.context != null ? null : this.defaultConfig);
            setup.setCache(this.cache);
            setup.setFactory(this.factory);
            this.client = setup.create();
        } else {
            // A preset client cannot be combined with a cache or a factory.
            StateChecks.checkState(this.cache == null);
            StateChecks.checkState(this.factory == null);
        }
        return new BuiltClient(this, null);
    }

    public final Client getClient() {
        return this.client;
    }

    public final ClientStore getStore() {
        return this.store;
    }
}
