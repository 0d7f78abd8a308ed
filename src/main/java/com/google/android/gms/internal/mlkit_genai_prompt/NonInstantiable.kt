/*
 * Declares a class whose private constructor stops code outside it from creating instances.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

class NonInstantiable private constructor()
