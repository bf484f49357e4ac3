package app.loader;

import app.codec.DefaultCodec;
import collection.IndexedMap;
import app.key.ClassTripleKey;
import app.path.TypedPath;
import app.path.TypedStep;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches paths keyed by a triple of classes.
 */
public final class LoaderCache {
    /**
     * Stored in place of a null path, so put never stores null. Its single step uses Object for
     * all three types, with DefaultCodec.
     */
    public static final TypedPath defaultLoader = new TypedPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new TypedStep(Object.class, Object.class, Object.class, Collections.emptyList(), new DefaultCodec(), null)),
            null);

    public final IndexedMap loaders = new IndexedMap();

    public final AtomicReference lastLoader = new AtomicReference<>();

    /**
     * Stores the path for the given classes, or the default path when none is given.
     * Replaces any previous entry for the same classes.
     */
    public final void put(
            Class modelClass,
            Class drawableClass,
            Class dataClass,
            TypedPath loader) {

        // Writes lock on loaders itself, and readers must hold the same lock to see complete
        // entries.
        synchronized (loaders) {
            loaders.put(new ClassTripleKey(modelClass, drawableClass, dataClass), loader != null ? loader : defaultLoader);
        }
    }
}
