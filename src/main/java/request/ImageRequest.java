package request;

import packet.ProcessedImage;

/**
 * A captured packet to turn into JPEG, with the quality to encode at.
 */
public final class ImageRequest {
    public final ProcessedImage packet;
    public final int jpegQuality;

    public ImageRequest(ProcessedImage packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
