// Stand-in for com.belritra.datacapture.core.internal.module.egl.CameraQuirks of the Belritra data capture SDK, which no registry serves: the quirks of a
// device's camera. Only the exposure bias is read; the other values are kept as given.
package com.belritra.datacapture.core.internal.module.egl;

public final class CameraQuirks {

    public static final CameraQuirks DEFAULT = new CameraQuirks(false, false, false, 0.0F, false, false, false);

    private final boolean quirk1;
    private final boolean quirk2;
    private final boolean quirk3;
    private final float exposureBias;
    private final boolean quirk5;
    private final boolean quirk6;
    private final boolean quirk7;

    public CameraQuirks(boolean quirk1, boolean quirk2, boolean quirk3, float exposureBias, boolean quirk5,
            boolean quirk6, boolean quirk7) {
        this.quirk1 = quirk1;
        this.quirk2 = quirk2;
        this.quirk3 = quirk3;
        this.exposureBias = exposureBias;
        this.quirk5 = quirk5;
        this.quirk6 = quirk6;
        this.quirk7 = quirk7;
    }

    /**
     * A copy of base where each value whose bit is set in defaults (bit 0 for the first value) keeps
     * base's value and the others take the given one.
     */
    public static CameraQuirks copyWithDefaults(CameraQuirks base, boolean quirk1, boolean quirk2, boolean quirk3,
            float exposureBias, boolean quirk5, boolean quirk6, boolean quirk7, int defaults) {
        return new CameraQuirks(
                (defaults & 1) != 0 ? base.quirk1 : quirk1,
                (defaults & 2) != 0 ? base.quirk2 : quirk2,
                (defaults & 4) != 0 ? base.quirk3 : quirk3,
                (defaults & 8) != 0 ? base.exposureBias : exposureBias,
                (defaults & 16) != 0 ? base.quirk5 : quirk5,
                (defaults & 32) != 0 ? base.quirk6 : quirk6,
                (defaults & 64) != 0 ? base.quirk7 : quirk7);
    }

    public float getExposureBias() {
        return exposureBias;
    }
}
