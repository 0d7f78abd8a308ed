package com.google.android.gms.internal.mlkit_genai_prompt;

import android.util.Log;

final class zzlw {

    static void zza(
            int atomId,
            int field1,
            int field2,
            long field3,
            int field4,
            int field5,
            int field6,
            int field7
    ) {
        zzlu context = zzlv.zza;
        if (context != null) {
            try {
                Object eventBuilder = context.zzd().invoke(context.zzb());
                if (eventBuilder != null) {
                    context.zze().invoke(eventBuilder, 210616);
                    context.zzf().invoke(eventBuilder, field1);
                    context.zzf().invoke(eventBuilder, field2);
                    context.zzg().invoke(eventBuilder, field3);
                    context.zzf().invoke(eventBuilder, field4);
                    context.zzf().invoke(eventBuilder, field5);
                    context.zzf().invoke(eventBuilder, field6);
                    context.zzf().invoke(eventBuilder, field7);

                    context.zzh().invoke(eventBuilder);
                    Object statsEvent = context.zzi().invoke(eventBuilder);
                    if (statsEvent != null) {
                        context.zzc().invoke(context.zza(), statsEvent);
                    }
                }
            } catch (ReflectiveOperationException e) {
                Log.w("StatsLogReflector", "Failed to write stats reflectively. Telemetry is disabled.", e);
            }
        }
    }
}
