package com.google.android.gms.internal.mlkit_genai_prompt;

/** zzbaz under the name ByteStringWrapper uses. */
public interface BuilderInterface extends zzbaz {}
