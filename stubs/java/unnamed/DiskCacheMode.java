/*
 * Stand-in under this name for Glide's disk cache strategies: DEFAULT is Glide's own default.
 */
package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class DiskCacheMode {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
}
