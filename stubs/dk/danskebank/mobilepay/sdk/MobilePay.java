// Stand-in for dk.danskebank.mobilepay.sdk.MobilePay from the MobilePay AppSwitch SDK, which no registry
// serves. MobilePay is an outside payment service: the stand-in looks for the MobilePay app the way the
// store link in the app names it (absent on a test host), builds the payment intent for it, and reads the
// answer from the result intent. Nothing here pays: with no answer in the intent the payment counts as
// cancelled, and only an intent a test builds with the EXTRA_* keys below reports paid or failed.
package dk.danskebank.mobilepay.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import dk.danskebank.mobilepay.sdk.model.FailureResult;
import dk.danskebank.mobilepay.sdk.model.Payment;
import dk.danskebank.mobilepay.sdk.model.SuccessResult;

public final class MobilePay {

    /** Package of the MobilePay app. */
    public static final String APP_PACKAGE = "dk.danskebank.mobilepay";

    /** Payment intent extras. */
    public static final String EXTRA_MERCHANT_ID = "merchantId";
    public static final String EXTRA_COUNTRY = "country";
    public static final String EXTRA_CAPTURE_TYPE = "captureType";
    public static final String EXTRA_PRODUCT_PRICE = "productPrice";

    /** Order id, in the payment intent and in a result intent. */
    public static final String EXTRA_ORDER_ID = "orderId";

    /** Result intent extras: true when the order was paid; or an error code with its message. */
    public static final String EXTRA_PAID = "paid";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_ERROR_MESSAGE = "errorMessage";

    private static final MobilePay instance = new MobilePay();

    private String merchantId;
    private Country country;
    private CaptureType captureType = CaptureType.RESERVE;

    private MobilePay() {
    }

    public static MobilePay getInstance() {
        return instance;
    }

    public synchronized void init(String merchantId, Country country) {
        this.merchantId = merchantId;
        this.country = country;
    }

    public boolean isMobilePayInstalled(Context context, Country country) {
        try {
            context.getPackageManager().getPackageInfo(APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public synchronized void setCaptureType(CaptureType captureType) {
        this.captureType = captureType;
    }

    public synchronized Intent createPaymentIntent(Payment payment) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(APP_PACKAGE);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        intent.putExtra(EXTRA_COUNTRY, country == null ? null : country.name());
        intent.putExtra(EXTRA_CAPTURE_TYPE, captureType.name());
        intent.putExtra(EXTRA_PRODUCT_PRICE,
                payment.getProductPrice() == null ? null : payment.getProductPrice().toPlainString());
        intent.putExtra(EXTRA_ORDER_ID, payment.getOrderId());
        return intent;
    }

    /**
     * Calls exactly one method of the callback, from the answer in {@code data}. The code is not
     * examined: the caller passes its own request code.
     */
    public void handleResult(int code, Intent data, ResultCallback callback) {
        String orderId = data == null ? null : data.getStringExtra(EXTRA_ORDER_ID);
        if (data != null && data.hasExtra(EXTRA_ERROR_CODE)) {
            String message = data.getStringExtra(EXTRA_ERROR_MESSAGE);
            callback.onFailure(new FailureResult(data.getIntExtra(EXTRA_ERROR_CODE, 0),
                    message == null ? "" : message, orderId == null ? "" : orderId));
        } else if (data != null && data.getBooleanExtra(EXTRA_PAID, false)) {
            callback.onSuccess(new SuccessResult(orderId == null ? "" : orderId));
        } else {
            callback.onCancel();
        }
    }
}
