package app.loader;

import app.core.TypeLoader;

/**
 * Pairs a class with its loader.
 */
public final class LoaderEntry {
    public final TypeLoader loader;
    public final Class type;

    /**
     * Both references are stored as given; neither is checked for null.
     */
    public LoaderEntry(Class type, TypeLoader loader) {
        this.type = type;
        this.loader = loader;
    }

}
