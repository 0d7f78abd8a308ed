/*
 * Sorts LlmCandidate objects by score, highest first: the arguments are swapped, so a score of 0.9
 * sorts before 0.4.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CandidateScoreComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Float.valueOf(((LlmCandidate) second).getScore()), Float.valueOf(((LlmCandidate) first).getScore()));
    }
}
