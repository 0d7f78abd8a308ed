/*
 * Optional that always holds a value: or() returns it whatever default is given, equality and hash
 * follow the held value, and toString wraps it in Optional.of(...).
 */
package com.google.android.gms.internal.mlkit_genai_common;

/**
 * Holds a present value; or(defaultValue) ignores its argument and always returns that value.
 */
final class Present extends Optional {
    private final Object reference;

    @Override
    public final Object or(Object defaultValue) {
        return this.reference;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Present) {
            return this.reference.equals(((Present) obj).reference);
        }
        return false;
    }

    public final int hashCode() {
        return this.reference.hashCode() + 1502476572;
    }

    public final String toString() {
        String value = this.reference.toString();
        // The capacity is the value's length plus 13, which is the 12 characters of "Optional.of("
        // and the closing ')'. For "abc" the builder is sized to 16 and never has to grow.
        StringBuilder sb = new StringBuilder(value.length() + 13);
        sb.append("Optional.of(");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }

    Present(Object reference) {
        this.reference = reference;
    }
}
