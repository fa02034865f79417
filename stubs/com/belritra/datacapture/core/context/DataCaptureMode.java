// Stand-in for com.belritra.datacapture.core.context.DataCaptureMode of the Belritra data capture SDK, which no registry serves: a capture mode a context runs.
package com.belritra.datacapture.core.context;

public interface DataCaptureMode {

    void setContext(DataCaptureContext context);
}
