/*
 * Web-view sign-in screen. a finishes with error code P0 when session.b() is false; otherwise it
 * builds a request with NemIdRequestBuilder and starts the resulting flow. finishWithError packs
 * the code, message and session into an ErrorResponse. n() wipes form data, the session origin's
 * storage, the view cache and all cookies.
 */
package eu.quamera.ap.internal.ui.nemid;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import eu.quamera.ap.R;
import eu.quamera.ap.internal.ErrorResponse;
import eu.quamera.ap.internal.NemIdFlow;
import eu.quamera.ap.internal.f.NemIdSession;
import eu.quamera.ap.internal.h.NemIdResult;
import eu.quamera.ap.internal.u.ActivityConfig;
import eu.quamera.ap.internal.u.BaseActivity;
import eu.quamera.ap.x.q.ErrorCategory;
import eu.quamera.ap.x.q.ErrorCode;

@ActivityConfig(a = 4)
public final class NemIdActivity extends BaseActivity<NemIdSession, NemIdResult> {

    /**
     * Read by finishWithError and n(); n() sets it back to null.
     */
    private NemIdSession session;

    WebView webView;

    @Override
    protected final Boolean a(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_nem_id);
        setTitle(R.string.nemid_title);
        webView = (WebView) findViewById(R.id.webview);

        session = d();

        if (!session.b()) {
            I().e("auth", "Issuer does not support Nem Id authentication: %s", session);
            finishWithError(ErrorCode.P0, "Cannot authenticate");
            return null;
        }

        final NemIdRequestBuilder b = new NemIdRequestBuilder(this, session);
        ((NemIdFlow) a(b.a().b())).v();

        return null;
    }

    final void finishWithError(final ErrorCode e, final String m) {
        // Category M0 is chosen only for code N0; every other code, such as P0 from the check in
        // a, gets J0.
        b(ErrorResponse
                .a((e == ErrorCode.N0 ? ErrorCategory.M0 : ErrorCategory.J0))
                .a(e)
                .a(m)
                .c(session)
                .b());
    }

    // cleanup

    @Override
    protected final void n() {
        WebViewDatabase.getInstance(this).clearFormData();
        // Runs before session is cleared below, because deleting the origin needs session.a().c().
        if (session != null && session.b()) {
            WebStorage.getInstance().deleteOrigin(session.a().c());
        }
        if (webView != null) {
            webView.clearCache(true);
        }
        session = null;
        CookieManager.getInstance().removeAllCookies(null);
        // flush writes the cookie removal to persistent storage right away.
        CookieManager.getInstance().flush();
    }

}
