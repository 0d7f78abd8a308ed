package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class LogEventStatsEncoder implements ObjectEncoder {
    static final LogEventStatsEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEventStats stats = (LogEventStats) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        LogEventStatsEncoder encoder = new LogEventStatsEncoder();
        INSTANCE = encoder;
        // Field numbers 1, 2 and 3 follow the order the names are declared.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        AtProtobuf fieldProperty = new AtProtobuf();
        fieldProperty.tag(1);
        builder.withProperty(fieldProperty.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("eventCount");
        AtProtobuf fieldProperty2 = new AtProtobuf();
        fieldProperty2.tag(2);
        builder2.withProperty(fieldProperty2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("inferenceDurationStats");
        AtProtobuf fieldProperty3 = new AtProtobuf();
        fieldProperty3.tag(3);
        builder3.withProperty(fieldProperty3.build()).build();
    }

    private LogEventStatsEncoder() {
    }
}
