/*
 * Carries a function response across processes as a safe parcel of id, name and Bundle, which
 * writeToParcel writes as fields 1, 2 and 3 and FunctionResponseParcelCreator reads back. toString
 * prints it as name(key=value, ...). It builds that from a map made once from the Bundle and kept
 * in a transient field, so the map is never parceled.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * This parcelable value holds an id, a name and a response Bundle.
 */
public final class FunctionResponseParcel extends AbstractSafeParcelable {
   public static final Parcelable.Creator<FunctionResponseParcel> CREATOR = new FunctionResponseParcelCreator();
   private final String id;
   private final String name;
   private final Bundle response;
   /**
    * Null until the first toString with a non-null Bundle; after that it holds the printable map
    * for every later call.
    */
   private transient ImmutableMap printableResponse;

   public FunctionResponseParcel(String id, String name, Bundle response) {
      this.printableResponse = null;
      this.id = id;
      this.name = name;
      this.response = response;
   }

   @Override
   public final String toString() {
      ImmutableMap arguments = this.printableResponse;
      // While the Bundle is null the cache stays null, so every call ends in the name-only branch.
      if (arguments == null) {
         Bundle bundle = this.response;
         if (bundle != null) {
            // Lazily build and cache the readable argument map.
            ImmutableMapBuilder builder = new ImmutableMapBuilder();
            // A Bundle whose keys are all dropped still caches an empty map, and that prints as
            // name().
            for (String key : bundle.keySet()) {
               // Keys for which FunctionArgumentValueReader.fromBundle returns null are left out of the printed arguments.
               FunctionArgumentValue value = FunctionArgumentValueReader.fromBundle(bundle, key);
               if (value != null) {
                  builder.put(key, value);
               }
            }

            arguments = builder.build();
            this.printableResponse = arguments;
         }
      }

      // Example: name "f" with arguments a=1 and b=2 gives "f(a=1, b=2)"; no arguments gives
      // "f()".
      if (arguments != null && !arguments.isEmpty()) {
         String name = this.name;
         String joined = MapJoiner.join(arguments, Joiner.on(", "), "=");
         // One char each for '(' and ')' around name and joined; a null name counts as the four
         // letters of "null", matching what append writes.
         int capacity = String.valueOf(name).length() + 1 + joined.length() + 1;
         return new StringBuilder(capacity).append(name).append('(').append(joined).append(')').toString();
      } else {
         return String.valueOf(this.name).concat("()");
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned position lets finishObjectHeader fill in the object's length once all fields
      // are written.
      int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, this.id, false);
      SafeParcelWriter.writeString(parcel, 2, this.name, false);
      SafeParcelWriter.writeBundle(parcel, 3, this.response, false);
      SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
   }

   public static FunctionResponseParcelBuilder builder() {
      return new FunctionResponseParcelBuilderImpl();
   }
}
