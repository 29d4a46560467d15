package app.capture;

import app.flash.ScreenFlashUi;

/** The pre-capture step that shows the screen flash. */
public final class ScreenFlashStep {
    public final ScreenFlash screenFlash;

    public ScreenFlashStep(ScreenFlash screenFlash) {
        this.screenFlash = screenFlash;
    }

    /** Handed in by the caller: applies the flash until the expiry time. */
    public interface ScreenFlash {
        void apply(long expirationTimeMillis, ScreenFlashUi ui);
    }
}
