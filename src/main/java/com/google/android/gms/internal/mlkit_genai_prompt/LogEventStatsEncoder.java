/*
 * Singleton ObjectEncoder for LogEventStats whose static initializer creates INSTANCE and then
 * builds protobuf field descriptors for logEventKey, eventCount and inferenceDurationStats, each
 * tagged through an AtProtobuf property.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class LogEventStatsEncoder implements ObjectEncoder {
    static final LogEventStatsEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // An obj that is not a LogEventStats fails here with ClassCastException.
        LogEventStats stats = (LogEventStats) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }

    static {
        // INSTANCE is assigned first in the static initializer, before any descriptor is built.
        INSTANCE = new LogEventStatsEncoder();
        // Field numbers 1, 2 and 3 follow the order the names are declared.
        FieldDescriptor.Builder logEventKeyField = FieldDescriptor.builder("logEventKey");
        // The AtProtobuf object carries the protobuf tag number that is attached to the descriptor
        // as a property.
        AtProtobuf logEventKeyTag = new AtProtobuf();
        logEventKeyTag.tag(1);
        logEventKeyField.withProperty(logEventKeyTag.build()).build();
        FieldDescriptor.Builder eventCountField = FieldDescriptor.builder("eventCount");
        AtProtobuf eventCountTag = new AtProtobuf();
        eventCountTag.tag(2);
        eventCountField.withProperty(eventCountTag.build()).build();
        FieldDescriptor.Builder inferenceDurationStatsField = FieldDescriptor.builder("inferenceDurationStats");
        AtProtobuf inferenceDurationStatsTag = new AtProtobuf();
        inferenceDurationStatsTag.tag(3);
        inferenceDurationStatsField.withProperty(inferenceDurationStatsTag.build()).build();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private LogEventStatsEncoder() {
    }
}
