package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.ArrayList;

/** Repeated field of a proto message. */
public final class ProtobufList<E> extends ArrayList<E> {}
