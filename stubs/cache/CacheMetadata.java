// Adapter for ExoPlayer's com.google.android.exoplayer2.upstream.cache.ContentMetadata.
package cache;

public interface CacheMetadata {
}
