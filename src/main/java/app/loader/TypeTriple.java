/*
 * Immutable holder; the constructor stores modelClass as firstType, drawableClass as secondType
 * and the TypeConverter in factory.
 */
package app.loader;

import app.core.TypeConverter;

public final class TypeTriple {
    public final Class firstType, secondType;
    public final TypeConverter factory;

    public TypeTriple(Class modelClass, Class drawableClass, TypeConverter factory) {
        this.firstType = modelClass;
        this.secondType = drawableClass;
        this.factory = factory;
    }
}
