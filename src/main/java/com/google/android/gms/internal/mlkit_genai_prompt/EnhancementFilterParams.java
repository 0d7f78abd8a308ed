package com.google.android.gms.internal.mlkit_genai_prompt;

/** Log event: enhancement filter parameters (encoded by EnhancementFilterEncoder). */
public final class EnhancementFilterParams {}
