// Stand-in for dk.danskebank.mobilepay.sdk.model.FailureResult from the MobilePay AppSwitch SDK, which
// no registry serves.
package dk.danskebank.mobilepay.sdk.model;

/**
 * Immutable error code, message and order id of a failed payment.
 */
public final class FailureResult {

    private final int errorCode;
    private final String errorMessage;
    private final String orderId;

    public FailureResult(int errorCode, String errorMessage, String orderId) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.orderId = orderId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getOrderId() {
        return orderId;
    }
}
