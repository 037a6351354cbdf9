// Adapter for ExoPlayer's com.google.android.exoplayer2.upstream.cache.DefaultContentMetadata:
// its stored values by key.
package cache;

import com.google.android.exoplayer2.upstream.cache.DefaultContentMetadata;
import java.util.HashMap;
import java.util.Map;

public final class MapCacheMetadata implements CacheMetadata {
    public final Map<String, byte[]> values = new HashMap<>();

    public MapCacheMetadata(DefaultContentMetadata metadata) {
        for (Map.Entry<String, byte[]> entry : metadata.entrySet()) {
            values.put(entry.getKey(), entry.getValue());
        }
    }
}
