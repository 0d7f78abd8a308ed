package com.google.android.gms.internal.mlkit_genai_prompt;

/** Extension registry of proto parsing; no extensions are known. */
public final class ExtensionRegistryLite {}
