package app.camera;

import java.util.List;

/**
 * A focus and metering request. Each point is {x, y, size}, normalized to the preview (0..1);
 * points outside 0..1 are unsupported. A duration of 0 or less schedules no auto-cancel.
 */
public final class MeteringInput {
    public final List<float[]> afPoints;
    public final List<float[]> aePoints;
    public final List<float[]> awbPoints;
    public final long autoCancelDurationMillis;

    public MeteringInput(List<float[]> afPoints, List<float[]> aePoints, List<float[]> awbPoints,
            long autoCancelDurationMillis) {
        this.afPoints = afPoints;
        this.aePoints = aePoints;
        this.awbPoints = awbPoints;
        this.autoCancelDurationMillis = autoCancelDurationMillis;
    }
}
