/*
 * Value holder for a call's start mark and whether the service was bound at that moment. Equality,
 * hashing and the text form all use just these two fields.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class ApiCallContextImpl extends ApiCallContext {
    private final TimeMark startTime;
    private final boolean serviceOriginallyBound;

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any ApiCallContext can be equal, not only this class. startTime is compared with equals
        // and the flag with ==.
        if (object instanceof ApiCallContext) {
            ApiCallContext other = (ApiCallContext) object;
            if (startTime.equals(other.startTime()) && serviceOriginallyBound == other.isServiceOriginallyBound()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The flag part matches Boolean.hashCode: 1231 when bound, 1237 when not. It is XORed into
        // the start time's hash mixed with 1000003.
        return ((startTime.hashCode() ^ 1000003) * 1000003) ^ (true != serviceOriginallyBound ? 1237 : 1231);
    }

    public final String toString() {
        String startTimeText = startTime.toString();
        String boundText = String.valueOf(serviceOriginallyBound);
        // 52 is the length of the two fixed labels (25 + 27 characters), and the extra 1 is for
        // the closing brace.
        StringBuilder sb = new StringBuilder(startTimeText.length() + 52 + boundText.length() + 1);
        sb.append("ApiCallContext{startTime=");
        sb.append(startTimeText);
        sb.append(", isServiceOriginallyBound=");
        sb.append(boundText);
        sb.append("}");
        return sb.toString();
    }

    ApiCallContextImpl(TimeMark startTime, boolean serviceOriginallyBound) {
        this.startTime = startTime;
        this.serviceOriginallyBound = serviceOriginallyBound;
    }

    @Override
    public final TimeMark startTime() {
        return startTime;
    }

    @Override
    public final boolean isServiceOriginallyBound() {
        return serviceOriginallyBound;
    }
}
