package com.facebook.ads;

/**
 * Stand-in for Audience Network's error (the real SDK is not served here).
 */
public class AdError {
    private final String errorMessage;

    /**
     * Takes only a message; the real AdError also carries an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
