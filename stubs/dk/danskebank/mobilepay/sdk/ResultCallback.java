// Stand-in for dk.danskebank.mobilepay.sdk.ResultCallback from the MobilePay AppSwitch SDK, which no
// registry serves. Exactly one of the three is called for a payment's result.
package dk.danskebank.mobilepay.sdk;

import dk.danskebank.mobilepay.sdk.model.FailureResult;
import dk.danskebank.mobilepay.sdk.model.SuccessResult;

public interface ResultCallback {

    void onSuccess(SuccessResult result);

    void onFailure(FailureResult result);

    void onCancel();
}
