package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Collections;

import app.key.ClassTripleKey;
import app.path.TypedPath;

public class LoaderCacheTest {

    @Test
    public void putStoresDefaultForNullAndReplacesSameTriple() {
        LoaderCache cache = new LoaderCache();
        cache.put(String.class, Integer.class, Long.class, null);
        assertSame(LoaderCache.defaultLoader, cache.loaders.get(new ClassTripleKey(String.class, Integer.class, Long.class)));
        TypedPath path = new TypedPath(String.class, Integer.class, Long.class, Collections.emptyList(), null);
        cache.put(String.class, Integer.class, Long.class, path);
        assertEquals(1, cache.loaders.size());
        assertSame(path, cache.loaders.get(new ClassTripleKey(String.class, Integer.class, Long.class)));
    }
}
