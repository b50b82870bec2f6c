// Stand-in for the Facebook SDK's FacebookRequestError: not the real SDK; a Graph error's type and message.
package com.facebook;

public final class FacebookRequestError {
    private final String type, message;

    FacebookRequestError(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getErrorType() { return type; }

    public String getErrorMessage() { return message; }
}
