/*
 * Abstract holder of two classes and seven reflected methods; ReflectionContextImpl supplies the
 * values, rejects nulls and compares all nine.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.lang.reflect.Method;

abstract class ReflectionContext {
    abstract Class getLogClass();
    abstract Class getEventClass();
    abstract Method getWriteMethod();
    abstract Method getNewBuilderMethod();
    abstract Method getSetAtomIdMethod();
    abstract Method getWriteIntMethod();
    abstract Method getWriteLongMethod();
    abstract Method getUsePooledBufferMethod();
    abstract Method getBuildMethod();
}
