package data;

/** One frame. */
public final class FrameData {
}
