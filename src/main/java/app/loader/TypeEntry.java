package app.loader;

import app.core.TypeFactory;

/**
 * Pairs a class with its factory.
 */
public final class TypeEntry {
    public final TypeFactory factory;
    public final Class type;

    /**
     * Both references are stored as given; neither is checked for null.
     */
    public TypeEntry(Class type, TypeFactory factory) {
        this.type = type;
        this.factory = factory;
    }

}
