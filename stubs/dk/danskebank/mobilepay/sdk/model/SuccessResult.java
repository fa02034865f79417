// Stand-in for dk.danskebank.mobilepay.sdk.model.SuccessResult from the MobilePay AppSwitch SDK, which
// no registry serves.
package dk.danskebank.mobilepay.sdk.model;

public final class SuccessResult {

    private final String orderId;

    public SuccessResult(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
