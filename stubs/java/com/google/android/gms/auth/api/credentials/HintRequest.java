package com.google.android.gms.auth.api.credentials;

/** Stand-in for the hint picker's request: which kinds of identifier to offer. */
public class HintRequest {
    public final boolean phoneNumberIdentifierSupported;

    private HintRequest(boolean phoneNumberIdentifierSupported) {
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
    }

    public static class Builder {
        private boolean phoneNumberIdentifierSupported;

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phoneNumberIdentifierSupported = supported;
            return this;
        }

        public HintRequest build() {
            // Builds even when no identifier kind is requested, where Play services throws
            // IllegalStateException.
            return new HintRequest(phoneNumberIdentifierSupported);
        }
    }
}
