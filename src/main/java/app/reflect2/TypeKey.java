package app.reflect2;

import java.lang.reflect.Type;
import java.util.Objects;

import app.reflect.Allocator;

public final class TypeKey {

    public final int hash;
    public final Type type;
    public final Class rawType;

    public TypeKey(Type type) {
        Objects.requireNonNull(type);
        // Types are canonicalized first so equal types hash alike; equals through typesEqual must
        // agree with this cached hash.
        this.type = Allocator.canonicalize(type);
        this.rawType = Allocator.getRawType(this.type);
        this.hash = this.type.hashCode();

    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof TypeKey) && (Allocator.typesEqual(type, ((TypeKey) o).type));
    }

    @Override public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return Allocator.typeToString(type);
    }
}
