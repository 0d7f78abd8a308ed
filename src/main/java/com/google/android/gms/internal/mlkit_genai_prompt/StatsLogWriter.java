/*
 * Builds and writes one stats event through the reflected platform API. The steps are a builder
 * from newBuilder, the atom id, the seven values in argument order, usePooledBuffer, build, then
 * StatsLog.write. It does nothing when the reflection context is null. A
 * ReflectiveOperationException is logged and not rethrown.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.util.Log;

final class StatsLogWriter {

    static void writeAtom(
            int atomId,
            int field1,
            int field2,
            long field3,
            int field4,
            int field5,
            int field6,
            int field7
    ) {
        ReflectionContext context = StatsLogReflector.REFLECTION_CONTEXT;
        if (context != null) {
            try {
                // newBuilder is static, so invoke ignores the class object given as receiver.
                Object eventBuilder = context.getNewBuilderMethod().invoke(context.getEventClass());
                if (eventBuilder != null) {
                    context.getSetAtomIdMethod().invoke(eventBuilder, 210616);
                    // The order of these calls sets the atom's field positions: field1, field2,
                    // the long field3, then field4 to field7. Reordering them changes what each
                    // logged position means.
                    context.getWriteIntMethod().invoke(eventBuilder, field1);
                    context.getWriteIntMethod().invoke(eventBuilder, field2);
                    context.getWriteLongMethod().invoke(eventBuilder, field3);
                    context.getWriteIntMethod().invoke(eventBuilder, field4);
                    context.getWriteIntMethod().invoke(eventBuilder, field5);
                    context.getWriteIntMethod().invoke(eventBuilder, field6);
                    context.getWriteIntMethod().invoke(eventBuilder, field7);

                    // Called after all values are written and before build.
                    context.getUsePooledBufferMethod().invoke(eventBuilder);
                    Object statsEvent = context.getBuildMethod().invoke(eventBuilder);
                    if (statsEvent != null) {
                        // write is also static, so the receiver given here is ignored.
                        context.getWriteMethod().invoke(context.getLogClass(), statsEvent);
                    }
                }
            } catch (ReflectiveOperationException e) {
                Log.w("StatsLogReflector", "Failed to write stats reflectively. Telemetry is disabled.", e);
            }
        }
    }
}
