package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IInterface;

/** IInferenceStateCallback. */
public interface InferenceStateCallback extends IInterface {}
