// Stand-in for eu.quamera.ap.SDK, the entry point of the Mobile Dankort SDK (paying at a Bluetooth till). The
// tree holds only a fragment of that SDK (src/main/java/eu/quamera) and no registry serves the rest. Nothing
// pays here: the SDK counts as not installed, so no till flow is offered, unless a test calls
// setInstalled(true); a till comes in range only when a test calls terminalInRange().
package eu.quamera.ap;

public final class SDK {

    /** Flow events, as MobileDankortManager follows them. */
    public interface FlowListener {
        void onFlowReady();

        void onFlowStarting();
    }

    private static volatile boolean installed;

    private FlowListener listener;

    public static void setInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    public boolean isInstalled() {
        return installed;
    }

    public synchronized void setFlowListener(FlowListener listener) {
        this.listener = listener;
    }

    /** A till is in range: the flow can start. */
    public synchronized void terminalInRange() {
        if (installed && listener != null) {
            listener.onFlowReady();
        }
    }

    public synchronized void startFlow() {
        if (installed && listener != null) {
            listener.onFlowStarting();
        }
    }

    public synchronized void cancelFlow() {
    }
}
