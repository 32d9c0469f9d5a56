// Stand-in for Universal Image Loader's note of where a shown image came from.
package com.nostra13.universalimageloader.core.assist;

public enum LoadedFrom {
    NETWORK, DISC_CACHE, MEMORY_CACHE
}
