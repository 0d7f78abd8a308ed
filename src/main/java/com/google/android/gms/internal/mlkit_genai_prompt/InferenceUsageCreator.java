/*
 * Turns the SafeParcel form of an InferenceUsage back into an object. readFromParcel seeds one
 * local per known field id with a default and walks the field headers up to the object's end
 * offset. It reads each known id with the reader that matches its local's type, checks that the
 * end was hit exactly, and then passes the 68 locals to the InferenceUsage constructor.
 * createFromParcel and newArray make the class usable as a Parcelable.Creator.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable.Creator for InferenceUsage. Fields may arrive in any order, and fields that are absent keep the
 * defaults declared below.
 */
public final class InferenceUsageCreator implements Parcelable.Creator {
    // Each fieldN local holds the value of SafeParcel field N; field 1 is the status code.
    public static final InferenceUsage readFromParcel(Parcel parcel) {
        // The returned offset marks the end of this object. Reading stops there even if more data
        // follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // An absent field 1 leaves the status code at 0, the same value a writer that sends 0
        // produces, unlike the -1 defaults below.
        int statusCode = 0;
        // Up to id 48 each local fieldN maps to constructor parameter pN, so field2 is p2; past 48
        // the parameter number is one less than the id.
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        // Longs and ints alternate here with no pattern, so each local's type has to be checked
        // against the constructor parameter at its position; field5, for instance, is p5 and a
        // long.
        long field5 = 0;
        int field6 = 0;
        int field7 = 0;
        int field8 = 0;
        long field9 = 0;
        long field10 = 0;
        long field11 = 0;
        long field12 = 0;
        long field13 = 0;
        long field14 = 0;
        int field15 = 0;
        int field16 = 0;
        int field17 = 0;
        int field18 = 0;
        // field19 is the only boolean, read with readBoolean; when absent it is false.
        boolean field19 = false;
        int field20 = 0;
        long field21 = 0;
        // Fields 22 and 23 are the only doubles and field 25 the only float; when absent they stay
        // at zero.
        double field22 = 0.0d;
        double field23 = 0.0d;
        int field24 = 0;
        float field25 = 0.0f;
        // Array and byte-array fields stay null when absent. Callers of InferenceUsage must allow for that.
        byte[] field26 = null;
        int field27 = 0;
        int field28 = 0;
        long field29 = 0;
        long field30 = 0;
        // Fields 31, 37, 45, 63 and 64 default to -1 rather than 0, so an absent field stays
        // distinct from a sent 0.
        int field31 = -1;
        int field32 = 0;
        int field33 = 0;
        int field34 = 0;
        int field35 = 0;
        int field36 = 0;
        int field37 = -1;
        int field38 = 0;
        long field39 = 0;
        long field40 = 0;
        // field41 is the only int array, read with createIntArray, and field50 the only long
        // array.
        int[] field41 = null;
        int field42 = 0;
        // An absent field 43 gives "unknown", never null. A present field replaces this with
        // whatever createString reads.
        String field43 = "unknown";
        byte[] field44 = null;
        int field45 = -1;
        long field46 = 0;
        byte[] field47 = null;
        int field48 = 0;
        long[] field50 = null;
        long field51 = 0;
        long field52 = 0;
        int field53 = 0;
        int field54 = 0;
        long field55 = 0;
        long field56 = 0;
        byte[] field57 = null;
        byte[] field58 = null;
        long field59 = 0;
        int field60 = 0;
        long field61 = 0;
        int field62 = 0;
        long field63 = -1;
        long field64 = -1;
        byte[] field65 = null;
        int field66 = 0;
        int field67 = 0;
        int field68 = 0;
        // field69 is the highest id read and the last constructor argument, p68.
        int field69 = 0;
        // Each field is assigned, never combined, so if a field id appears twice the last value
        // read wins.
        while (parcel.dataPosition() < end) {
            // The header carries the field id together with the payload size. getFieldId picks out
            // the id for the switch, and the same header is handed to the reader so it consumes
            // exactly that field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Example: a parcel holding only field 1 with value 5 yields status 5, while
                    // field31 stays -1, field43 stays "unknown" and field26 stays null.
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    // A readInt result would still compile into this long local by widening, so
                    // the compiler does not catch a wrong reader; id 5 has to use readLong.
                    field5 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    field17 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    field18 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    field19 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 20:
                    field20 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    field21 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 22:
                    field22 = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 23:
                    field23 = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 24:
                    field24 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 25:
                    field25 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 26:
                    // Six ids carry byte arrays: 26, 44, 47, 57, 58 and 65, each read with
                    // createByteArray.
                    field26 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 27:
                    field27 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    field28 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 29:
                    field29 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 30:
                    field30 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 31:
                    // Any int read here replaces the -1 default, so a writer that sends -1
                    // explicitly gives the same result as one that omits field 31; the same holds
                    // for 37, 45, 63 and 64.
                    field31 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 32:
                    field32 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 33:
                    field33 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 34:
                    field34 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 35:
                    field35 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 36:
                    field36 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 37:
                    field37 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 38:
                    field38 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 39:
                    field39 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 40:
                    field40 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 41:
                    field41 = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 42:
                    field42 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 43:
                    field43 = SafeParcelReader.createString(parcel, header);
                    break;
                case 44:
                    field44 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 45:
                    field45 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 46:
                    field46 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 47:
                    field47 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 48:
                    field48 = SafeParcelReader.readInt(parcel, header);
                    break;
                // Id 49 has no case. It falls to the default and is skipped, so no argument sits
                // between field48 and field50.
                case 50:
                    // createLongArray reads the whole array from the field, and the result becomes
                    // constructor parameter p49.
                    field50 = SafeParcelReader.createLongArray(parcel, header);
                    break;
                case 51:
                    field51 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 52:
                    field52 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 53:
                    field53 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 54:
                    field54 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 55:
                    field55 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 56:
                    field56 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 57:
                    field57 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 58:
                    // Fields 57 and 58 become p56 and p57, shifted by one because id 49 has no
                    // local.
                    field58 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 59:
                    field59 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 60:
                    field60 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 61:
                    field61 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 62:
                    field62 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 63:
                    // Fields 63 and 64 are longs, so their -1 defaults are long values and
                    // readLong is the reader that replaces them.
                    field63 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 64:
                    field64 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 65:
                    field65 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 66:
                    field66 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 67:
                    field67 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 68:
                    field68 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 69:
                    // 69 is the highest id handled. A larger id, or 49, which has no case, takes
                    // the default branch; for example, a writer's extra field 70 is stepped over
                    // and never reaches the constructor.
                    field69 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // The header carries the field size, so unknown ids are stepped over and
                    // fields added later by a writer do not break this reader.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the read position did not land exactly on end, which catches a field that
        // overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
        // type (statusCode to field4 are all int), so a swap still compiles and silently misassigns
        // values.
        return new InferenceUsage(statusCode, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field33, field34, field35, field36, field37, field38, field39, field40, field41, field42, field43, field44, field45, field46, field47, field48, field50, field51, field52, field53, field54, field55, field56, field57, field58, field59, field60, field61, field62, field63, field64, field65, field66, field67, field68, field69);
    }

    /**
     * Because the Creator is raw, this returns Object; the value is always an InferenceUsage built
     * by readFromParcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Delegates to the static readFromParcel, which is the single read path for InferenceUsage.
        return readFromParcel(parcel);
    }

    /**
     * The array's runtime type is InferenceUsage[], so casting the result to that type succeeds.
     */
    @Override
    public final Object[] newArray(int size) {
        // Elements start as null. Parcel fills them in.
        return new InferenceUsage[size];
    }
}
