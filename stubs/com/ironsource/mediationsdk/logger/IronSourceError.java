package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for IronSource's error (the real SDK is not served here).
 */
public class IronSourceError {
    private final String errorMessage;

    /**
     * Takes only a message; the real IronSourceError also carries an error code.
     */
    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
