// Stand-in for com.belritra.datacapture.core.common.ContextStatus of the Belritra data capture SDK, which no registry serves: the state of a data capture
// context, which tells whether its licence key was accepted.
package com.belritra.datacapture.core.common;

public final class ContextStatus {

    private final int code;
    private final String message;

    public ContextStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isValid() {
        return code == 0;
    }
}
