/*
 * Holds the result of a validation as a success flag, a message, a reason and a status naming the
 * kind of failure (NONE, network, JSON or IO). All four values are set once in the constructor and
 * then only read. The three string constants are fixed key names kept alongside it.
 */
package com.velrotor.reader.activityhelper;

public class ValidationResponse {

    public static final String USER_DATA = "user_data";
    public static final String USER_ID ="user_id";
    public static final String USER_ID_TYPE ="user_id_type";

    private String message;
    private String reason;
    private boolean validationSucceeded;
    private ValidationStatus mStatus;

    public ValidationResponse(boolean validationSucceeded, String message, String reason, ValidationStatus status) {
        this.validationSucceeded = validationSucceeded;
        this.message = message;
        this.reason = reason;
        mStatus = status;
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public ValidationStatus getStatus() {
        return mStatus;
    }

    public boolean isValidationSucceeded() {
        return validationSucceeded;
    }

    @Override
    public String toString() {
        // Wraps message, reason and status in single quotes, so a null message prints as 'null'
        // inside them.
        return "ValidationResponse{" +
                "validationSucceeded=" + validationSucceeded +
                ", message='" + message + '\'' +
                ", reason='" + reason + '\'' +
                ", status='" + mStatus + '\'' +
                '}';
    }

    public static enum ValidationStatus {
        NONE, NETWORK_ERROR, JSON_ERROR, IO_ERROR
    }
}
