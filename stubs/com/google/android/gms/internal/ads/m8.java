// Stand-in for an ads SDK flag: s() reads its value (c: background loading, off).
package com.google.android.gms.internal.ads;

public final class m8 {
    public static final m8 c = new m8(Boolean.FALSE);
    private final Object value;

    m8(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
