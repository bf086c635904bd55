// Stand-in for play-services-recaptcha's RecaptchaActionType (not served).
package com.google.android.gms.recaptcha;

public final class RecaptchaActionType {
    private final String name;

    public RecaptchaActionType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
