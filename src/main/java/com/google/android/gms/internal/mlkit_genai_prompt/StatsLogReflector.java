/*
 * Looks up the platform StatsLog and StatsEvent classes and their builder methods once, when the
 * class loads. It bundles them in a ReflectionContextImpl for StatsLogWriter to use. If any class
 * or method is missing, a ReflectiveOperationException is caught and an info line is logged.
 * REFLECTION_CONTEXT then stays null, and writers skip logging.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.util.Log;

import java.lang.reflect.Method;

final class StatsLogReflector {
   // Platform statsd API resolved by reflection; null where it is not available.
   static final ReflectionContext REFLECTION_CONTEXT;

   static {
      ReflectionContextImpl context;
      try {
         final Class<?> logClass = Class.forName("android.util.StatsLog");
         final Class<?> eventClass = Class.forName("android.util.StatsEvent");
         final Class<?> eventBuilderClass = Class.forName("android.util.StatsEvent$Builder");
         final Method newBuilderMethod = eventClass.getMethod("newBuilder");
         final Method setAtomIdMethod = eventBuilderClass.getMethod("setAtomId", int.class);
         final Method writeIntMethod = eventBuilderClass.getMethod("writeInt", int.class);
         final Method writeLongMethod = eventBuilderClass.getMethod("writeLong", long.class);
         final Method usePooledBufferMethod = eventBuilderClass.getMethod("usePooledBuffer");
         final Method buildMethod = eventBuilderClass.getMethod("build");
         // write takes a StatsEvent, so eventClass is needed as its parameter type.
         final Method writeMethod = logClass.getMethod("write", eventClass);

         context = new ReflectionContextImpl(logClass, eventClass, writeMethod, newBuilderMethod, setAtomIdMethod, writeIntMethod, writeLongMethod, usePooledBufferMethod, buildMethod);
      } catch (ReflectiveOperationException e) {
         Log.i("StatsLogReflector", "Statsd platform logging APIs not available in this environment.", e);
         context = null;
      }
      // The field is assigned once, after the try, so the final field gets a value on both paths.
      REFLECTION_CONTEXT = context;
   }
}
