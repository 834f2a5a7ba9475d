// Stand-in for RxCache (com.github.VictorAlbertos.RxCache), which no registry serves: the members
// the app calls. The app defines no cached provider, so only the builder's option is kept.
package io.rx_cache2.internal;

public final class RxCache {

    public static final class Builder {

        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean value) {
            // Stored but never read; no cache gets built.
            this.useExpiredDataIfLoaderNotAvailable = value;
            return this;
        }
    }
}
