/*
 * An immutable value implementation of ReflectionContext. The constructor rejects nulls, each
 * getter returns its field, and equals, hashCode and toString all cover the same nine members in
 * declaration order. equals accepts any ReflectionContext and reads the other object through its
 * getters, so an instance is equal to another subclass whose getters return equal values. The
 * fields are final and set only in the constructor, so the hash of an instance does not change
 * after it is built.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.lang.reflect.Method;

final class ReflectionContextImpl extends ReflectionContext {
    /**
     * All nine fields are final and cannot be null once construction succeeds, so equals, hashCode
     * and toString dereference them without checks.
     */
    private final Class logClass;
    private final Class eventClass;
    private final Method writeMethod;
    private final Method newBuilderMethod;
    private final Method setAtomIdMethod;
    private final Method writeIntMethod;
    private final Method writeLongMethod;
    private final Method usePooledBufferMethod;
    private final Method buildMethod;

    /**
     * Arguments are checked in parameter order, so when several are null the exception names the
     * first one. For example, a null eventClass and a null buildMethod give "Null eventClass". No
     * instance is returned when any check fails.
     */
    ReflectionContextImpl(
            Class logClass,
            Class eventClass,
            Method writeMethod,
            Method newBuilderMethod,
            Method setAtomIdMethod,
            Method writeIntMethod,
            Method writeLongMethod,
            Method usePooledBufferMethod,
            Method buildMethod
    ) {
        if (logClass == null) {
            throw new NullPointerException("Null logClass");
        } else {
            this.logClass = logClass;
            if (eventClass == null) {
                throw new NullPointerException("Null eventClass");
            } else {
                this.eventClass = eventClass;
                if (writeMethod == null) {
                    throw new NullPointerException("Null writeMethod");
                } else {
                    this.writeMethod = writeMethod;
                    if (newBuilderMethod == null) {
                        throw new NullPointerException("Null newBuilderMethod");
                    } else {
                        this.newBuilderMethod = newBuilderMethod;
                        if (setAtomIdMethod == null) {
                            throw new NullPointerException("Null setAtomIdMethod");
                        } else {
                            this.setAtomIdMethod = setAtomIdMethod;
                            if (writeIntMethod == null) {
                                throw new NullPointerException("Null writeIntMethod");
                            } else {
                                this.writeIntMethod = writeIntMethod;
                                if (writeLongMethod == null) {
                                    throw new NullPointerException("Null writeLongMethod");
                                } else {
                                    this.writeLongMethod = writeLongMethod;
                                    if (usePooledBufferMethod == null) {
                                        throw new NullPointerException("Null usePooledBufferMethod");
                                    } else {
                                        this.usePooledBufferMethod = usePooledBufferMethod;
                                        if (buildMethod == null) {
                                            throw new NullPointerException("Null buildMethod");
                                        } else {
                                            this.buildMethod = buildMethod;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Identity returns true at once, and any object that is not a ReflectionContext, including
     * null, returns false. The && chain compares members in declaration order and stops at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof ReflectionContext) {
                ReflectionContext that = (ReflectionContext) object;
                if (this.logClass.equals(that.getLogClass()) && this.eventClass.equals(that.getEventClass()) && this.writeMethod.equals(that.getWriteMethod()) && this.newBuilderMethod.equals(that.getNewBuilderMethod()) && this.setAtomIdMethod.equals(that.getSetAtomIdMethod()) && this.writeIntMethod.equals(that.getWriteIntMethod()) && this.writeLongMethod.equals(that.getWriteLongMethod()) && this.usePooledBufferMethod.equals(that.getUsePooledBufferMethod()) && this.buildMethod.equals(that.getBuildMethod())) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each member is folded in as hash = (hash * 1000003) ^ memberHash, starting from the
        // logClass hash. int overflow wraps without error. Because the same nine members feed
        // equals, equal instances get equal hashes.
        int hash = this.logClass.hashCode();
        hash = (hash ^ 1000003) * 1000003;
        hash ^= this.eventClass.hashCode();
        hash = hash * 1000003 ^ this.writeMethod.hashCode();
        hash = hash * 1000003 ^ this.newBuilderMethod.hashCode();
        hash = hash * 1000003 ^ this.setAtomIdMethod.hashCode();
        hash = hash * 1000003 ^ this.writeIntMethod.hashCode();
        hash = hash * 1000003 ^ this.writeLongMethod.hashCode();
        hash = hash * 1000003 ^ this.usePooledBufferMethod.hashCode();
        hash = hash * 1000003 ^ this.buildMethod.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Each member's string is computed once, so its length can size the builder and the same
        // text can be appended.
        String logClassString = this.logClass.toString();
        String eventClassString = this.eventClass.toString();
        String writeMethodString = this.writeMethod.toString();
        String newBuilderMethodString = this.newBuilderMethod.toString();
        String setAtomIdMethodString = this.setAtomIdMethod.toString();
        String writeIntMethodString = this.writeIntMethod.toString();
        String writeLongMethodString = this.writeLongMethod.toString();
        String usePooledBufferMethodString = this.usePooledBufferMethod.toString();
        String buildMethodString = this.buildMethod.toString();
        // The constants are the fixed text around each value. 40 is "ReflectionContext{logClass="
        // (27) plus ", eventClass=" (13), 14 is ", writeMethod=", and so on, down to 1 for the
        // closing brace. The capacity therefore equals the final length, and the builder never
        // grows.
        return new StringBuilder(logClassString.length() + 40 + eventClassString.length() + 14
                + writeMethodString.length() + 19
                + newBuilderMethodString.length() + 18
                + setAtomIdMethodString.length() + 17
                + writeIntMethodString.length() + 18
                + writeLongMethodString.length() + 24
                + usePooledBufferMethodString.length() + 14
                + buildMethodString.length() + 1
        ).append("ReflectionContext{logClass=").append(logClassString)
                .append(", eventClass=").append(eventClassString)
                .append(", writeMethod=").append(writeMethodString)
                .append(", newBuilderMethod=").append(newBuilderMethodString)
                .append(", setAtomIdMethod=").append(setAtomIdMethodString)
                .append(", writeIntMethod=").append(writeIntMethodString)
                .append(", writeLongMethod=").append(writeLongMethodString)
                .append(", usePooledBufferMethod=").append(usePooledBufferMethodString)
                .append(", buildMethod=").append(buildMethodString)
                .append('}').toString();
    }

    /**
     * The getters are final and package-private like the abstract ones they override; equals
     * relies on them to read the other object.
     */
    @Override
    final Class getLogClass() {
        return this.logClass;
    }

    @Override
    final Class getEventClass() {
        return this.eventClass;
    }

    @Override
    final Method getWriteMethod() {
        return this.writeMethod;
    }

    @Override
    final Method getNewBuilderMethod() {
        return this.newBuilderMethod;
    }

    @Override
    final Method getSetAtomIdMethod() {
        return this.setAtomIdMethod;
    }

    @Override
    final Method getWriteIntMethod() {
        return this.writeIntMethod;
    }

    @Override
    final Method getWriteLongMethod() {
        return this.writeLongMethod;
    }

    @Override
    final Method getUsePooledBufferMethod() {
        return this.usePooledBufferMethod;
    }

    @Override
    final Method getBuildMethod() {
        return this.buildMethod;
    }
}
