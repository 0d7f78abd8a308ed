package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.concurrent.Executor;

/** Executor that remote calls run on. */
interface ListeningExecutor extends Executor {}
