package app.reflect2;

import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public final class TypeKey {

    public final int hash;
    public final Type type;
    public final Class rawType;

    public TypeKey(Type type) {
        Objects.requireNonNull(type);
        // Types are canonicalized first so equal types hash alike; equals through $Gson$Types.equals must
        // agree with this cached hash.
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();

    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof TypeKey) && ($Gson$Types.equals(type, ((TypeKey) o).type));
    }

    @Override public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return $Gson$Types.typeToString(type);
    }
}
