package app.flash;

/** Handed in by the caller: the UI the screen flash is shown on. */
public interface ScreenFlashUi {
}
