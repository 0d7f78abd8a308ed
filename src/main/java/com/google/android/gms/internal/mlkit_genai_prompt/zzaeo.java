package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzaeo implements ObjectEncoder {
    static final zzaeo zza;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        zzacx stats = (zzacx) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        zzaeo encoder = new zzaeo();
        zza = encoder;
        // Field numbers 1, 2 and 3 follow the order the names are declared.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        zzrl fieldProperty = new zzrl();
        fieldProperty.zza(1);
        builder.withProperty(fieldProperty.zzb()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("eventCount");
        zzrl fieldProperty2 = new zzrl();
        fieldProperty2.zza(2);
        builder2.withProperty(fieldProperty2.zzb()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("inferenceDurationStats");
        zzrl fieldProperty3 = new zzrl();
        fieldProperty3.zza(3);
        builder3.withProperty(fieldProperty3.zzb()).build();
    }

    private zzaeo() {
    }
}
