/*
 * Checks that putting a null loader for a class triple stores LoaderCache.defaultLoader under an
 * equal ClassTripleKey.
 */
package app.loader;

import static org.junit.Assert.*;

import org.junit.Test;

import app.key.ClassTripleKey;

public class LoaderCacheTest {

    @Test
    public void putStoresTheDefaultPathForNull() {
        LoaderCache cache = new LoaderCache();
        cache.put(String.class, Integer.class, Long.class, null);
        assertSame(LoaderCache.defaultLoader, cache.loaders.get(new ClassTripleKey(String.class, Integer.class, Long.class)));
    }
}
