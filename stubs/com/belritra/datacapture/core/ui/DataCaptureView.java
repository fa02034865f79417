// Stand-in for com.belritra.datacapture.core.ui.DataCaptureView of the Belritra data capture SDK, which no registry serves: the view that shows the
// camera preview of a context. Here it is an empty frame.
package com.belritra.datacapture.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.context.DataCaptureContext;

public final class DataCaptureView extends FrameLayout {

    private DataCaptureContext dataCaptureContext;
    private Anchor logoAnchor = Anchor.BOTTOM_RIGHT;

    private DataCaptureView(Context context) {
        super(context);
    }

    public static DataCaptureView newInstance(Context context, DataCaptureContext dataCaptureContext) {
        DataCaptureView view = new DataCaptureView(context);
        view.setDataCaptureContext(dataCaptureContext);
        return view;
    }

    public void setDataCaptureContext(DataCaptureContext dataCaptureContext) {
        this.dataCaptureContext = dataCaptureContext;
    }

    public DataCaptureContext getDataCaptureContext() {
        return dataCaptureContext;
    }

    public void setLogoAnchor(Anchor logoAnchor) {
        this.logoAnchor = logoAnchor;
    }
}
