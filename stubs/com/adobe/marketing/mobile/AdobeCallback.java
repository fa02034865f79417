// Stand-in for com.adobe.marketing.mobile.AdobeCallback from the Adobe Experience Platform Mobile SDK 1.x,
// which no registry serves. The one-method callback through which the SDK answers.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {

    void call(T value);
}
