package com.google.android.gms.internal.mlkit_genai_prompt;

/** MessageLiteOrBuilder under the name ByteStringWrapper uses. */
public interface BuilderInterface extends MessageLiteOrBuilder {}
