package com.google.firebase.ai.ondevice;

public final class R {
    private R() {
    }
}
