// Stand-in for dk.danskebank.mobilepay.sdk.model.Payment from the MobilePay AppSwitch SDK, which no
// registry serves. The order to be paid.
package dk.danskebank.mobilepay.sdk.model;

import java.math.BigDecimal;

public final class Payment {

    private BigDecimal productPrice;
    private String orderId;

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
