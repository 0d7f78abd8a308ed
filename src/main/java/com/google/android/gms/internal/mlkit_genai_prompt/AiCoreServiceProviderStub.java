/*
 * Turns an IBinder into an AiCoreServiceProvider. A null binder gives null. A binder with a
 * matching local object in this process is returned as that object. Any other binder is wrapped in
 * an AiCoreServiceProviderProxy.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class AiCoreServiceProviderStub
    extends com.google.android.gms.internal.mlkit_genai_prompt.BinderStub
    implements com.google.android.gms.internal.mlkit_genai_prompt.AiCoreServiceProvider {
  public static com.google.android.gms.internal.mlkit_genai_prompt.AiCoreServiceProvider
      asInterface(android.os.IBinder binder) {
    if (binder == null) {
      return null;
    }
    android.os.IInterface localInterface =
        binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IAiCoreServiceProvider");
    return localInterface instanceof
            com.google.android.gms.internal.mlkit_genai_prompt.AiCoreServiceProvider
        ? ((com.google.android.gms.internal.mlkit_genai_prompt.AiCoreServiceProvider)
            localInterface)
        : new AiCoreServiceProviderProxy(binder);
  }

  protected AiCoreServiceProviderStub() {
    // Unlike the callback stub, this constructor gives the superclass null instead of an interface
    // descriptor.
    super(null);
  }
}
