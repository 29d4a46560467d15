/*
 * Routes camera-image, object-storage SDK and task callbacks through one object whose integer kind
 * picks the branch to run and the type that target is cast to. Constructors set kind and either
 * store a caller object or build one: a latch, pending queue, timeout holder, thread pool, quirk
 * holder, view binder or atomic flag. Image requests go through processImage, which encodes YUV
 * frames to JPEG in yuvToJpeg or copies already-encoded planes in planeToResult, then closes the
 * source image. Storage callbacks pass a result or an error to the reply object in target. A kind
 * paired with a target of another type fails with ClassCastException at the cast.
 */
package app.camera;

import callback.QuirkHolder;
import callback.ResultSink;
import check.Validator;
import config.ConfigSource;
import continuation.Continuation;
import data.FrameData;
import dispatch.AccelerateReply;
import dispatch.AckReply;
import dispatch.BooleanReply;
import dispatch.CompletionReply;
import dispatch.DoneReply;
import dispatch.EmptyResultReply;
import dispatch.FlagReply;
import dispatch.LocationReply;
import dispatch.NullResultReply;
import dispatch.SimpleReply;
import dispatch.VersioningReply;
import encoding.JpegEncoder;
import exif.ExifReader;
import failure.EncodeException;
import flow.FrameCollector;
import function.FrameFlow;
import image.ExifInfo;
import input.CallbackBinder;
import packet.ProcessedImage;
import request.ImageRequest;
import source.FrameSource;
import tasks.PendingQueue;
import tasks.SessionState;
import tasks.TaskCallback;
import tasks.TaskListener;
import tasks.TaskObserver;
import threads.ThreadFactoryHolder;
import timeout.TimeoutDefaults;
import timing.TimeoutHolder;
import views.ViewBinder;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlBooleanListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.listener.CosXmlResultSimpleListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.bucket.GetBucketAccelerateResult;
import com.tencent.cos.xml.model.bucket.GetBucketLocationResult;
import com.tencent.cos.xml.model.bucket.GetBucketVersioningResult;
import com.tencent.cos.xml.model.tag.AccelerateConfiguration;
import com.tencent.cos.xml.model.tag.VersioningConfiguration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

// One adapter for many callback roles; "kind" selects the behaviour and the type held in "target".
public final class CallbackAdapter implements ResultSink, FrameSource, CosXmlResultListener, CosXmlBooleanListener, CosXmlResultSimpleListener, TaskCallback, TaskListener, TaskObserver {
    /**
     * Fixed at construction and read by every switch below, so one instance always takes the same
     * branch and casts target to the same type.
     */
    public final int kind;
    /**
     * Public and not final, so it can be replaced after construction; the (int, boolean)
     * constructor leaves it null.
     */
    public Object target;

    /**
     * Stores the caller's object as is; the caller must pair kind with a target of the type that
     * kind's branches cast to.
     */
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreError(Throwable th) {
    }

    /**
     * Passes the crop rect, request quality and rotation to the encoder, then parses Exif back out
     * of the new bytes so the metadata matches what was written. Size and crop become the crop's
     * dimensions at origin zero; for example a crop of (100, 50, 740, 530) gives size 640x480 and
     * crop rect (0, 0, 640, 480). Rotation and capture result are carried over unchanged. The
     * image is not closed here; processImage closes it.
     */
    public static ProcessedImage yuvToJpeg(ImageRequest request) throws ImageCaptureException {
        ProcessedImage processedImage = request.packet;
        ImageProxy imageProxy = (ImageProxy) processedImage.data;
        Rect rect = processedImage.cropRect;
        byte[] jpegBytes;
        try {
            jpegBytes = JpegEncoder.toJpegBytes(imageProxy, rect, request.jpegQuality, processedImage.rotationDegrees);
        } catch (EncodeException e) {
            // Wraps the encoder's failure so callers handle one capture exception type for both
            // encoding and Exif errors.
            throw new ImageCaptureException("Failed to encode the image to JPEG.", e);
        }
        ExifInfo exifInfo;
        try {
            // Exif comes from the freshly encoded bytes, not from the input packet, which for a
            // YUV frame may have none.
            exifInfo = new ExifInfo(new ExifReader(new ByteArrayInputStream(jpegBytes)));
        } catch (IOException e) {
            throw new ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", e);
        }
        Size size = new Size(rect.width(), rect.height());
        // Shift the transform so that it maps into the cropped image
        Matrix matrix = new Matrix(processedImage.sensorToBufferTransform);
        matrix.postTranslate(-rect.left, -rect.top);
        // JPEG is a format processImage sends to planeToResult as already encoded, so the result
        // is not re-encoded later.
        return new ProcessedImage(jpegBytes, exifInfo, ImageFormat.JPEG, size, new Rect(0, 0, rect.width(), rect.height()), processedImage.rotationDegrees, matrix, processedImage.captureResult);
    }

    /**
     * Only instances whose target is a CountDownLatch, such as those built with kind 26, can take
     * this call.
     */
    @Override
    public void countDown() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Wraps the downstream flow in a FrameCollector and hands it, with the same continuation, to
     * the source in target; whatever that source returns is returned unchanged.
     */
    @Override
    public Object collect(FrameFlow frameFlow, Continuation continuation) {
        return ((FrameSource) this.target).collect(new FrameCollector(frameFlow, null), continuation);
    }

    /**
     * The returned packet always holds its own byte array, so the image is closed on both the
     * success and the failure path. The JPEG path also reads the quirk from target, so target must
     * be a QuirkHolder for JPEG and JPEG_R input.
     */
    public Object processImage(Object obj) throws Exception {
        ImageRequest imageRequest = (ImageRequest) obj;
        ProcessedImage processedImage = imageRequest.packet;
        int format = processedImage.format;
        Object data = processedImage.data;
        try {
            // YUV_420_888 is encoded to JPEG here; JPEG and JPEG_R hold encoded bytes and only
            // have their plane copied; any other format throws.
            if (format != ImageFormat.YUV_420_888) {
                if (format == ImageFormat.JPEG || format == ImageFormat.JPEG_R) {
                    obj = planeToResult(imageRequest, format);
                } else {
                    throw new IllegalArgumentException("Unexpected format: " + format);
                }
            } else {
                obj = yuvToJpeg(imageRequest);
            }
        } catch (Throwable th) {
            ((ImageProxy) data).close();
            // Rethrows the original throwable only after closing, so the caller sees the real
            // failure and the image is not leaked.
            throw th;
        }
        ((ImageProxy) data).close();
        return obj;
    }

    /**
     * Reaches two levels down, matching a kind-24 adapter whose target is a kind-27 adapter that
     * holds a PendingQueue, and clears that queue's result to null.
     */
    public void reset() {
        ((PendingQueue) ((CallbackAdapter) this.target).target).setResult(null);
    }

    /**
     * Copies the first plane into a new array. Without the quirk the copy is used whole. With the
     * quirk, the segment chain is checked and the bytes may be trimmed so the output starts at a
     * usable SOI marker. Both paths keep the input's Exif, size, crop, rotation, transform and
     * capture result.
     */
    public ProcessedImage planeToResult(ImageRequest imageRequest, int format) {
        byte[] bytes;
        ProcessedImage processedImage = imageRequest.packet;
        ImageProxy imageProxy = (ImageProxy) processedImage.data;
        // A null quirk selects the plain copy in the else branch below.
        IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk = (IncorrectJpegMetadataQuirk) ((QuirkHolder) this.target).quirk;
        if (incorrectJpegMetadataQuirk != null) {
            ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
            // Sized by capacity but filled only up to limit, so any bytes past limit stay zero
            // until the trim below drops them.
            bytes = new byte[buffer.capacity()];
            // Rewinding sets the position to zero so the whole plane is read, whatever earlier
            // reads did.
            buffer.rewind();
            buffer.get(bytes, 0, buffer.limit());
            // Walk the segment headers after SOI; reaching SOS (FF DA) means the data is intact
            int dataStart = -1;
            // Starts after the two-byte SOI marker that opens the data.
            int offset = 2;
            // Each segment starts with 0xFF, a marker byte, and a big-endian length that counts
            // its own two bytes but not the marker, so the next header is length + 2 further on.
            // For example, FF E1 00 10 at offset 2 moves offset to 2 + 16 + 2 = 20. The offset + 4
            // bound keeps the length read inside the array.
            while (offset + 4 <= bytes.length && bytes[offset] == -1) {
                if (bytes[offset + 1] != -38) {
                    offset += (((bytes[offset + 2] & 0xff) << 8) | (bytes[offset + 3] & 0xff)) + 2;
                } else {
                    // Zero keeps the array from its start, since every segment up to SOS chained
                    // correctly.
                    dataStart = 0;
                    break;
                }
            }
            if (dataStart == -1) {
                // Broken segment chain: start from the next SOI marker (FF D8) instead
                int index = 2;
                // Scans byte pairs from index 2, so the leading SOI is never matched; for example
                // FF D8 at indices 40 and 41 sets dataStart to 40.
                while (true) {
                    int next = index + 1;
                    // Stops when no full pair remains; dataStart stays -1 and the copied bytes are
                    // used untrimmed, zero tail included.
                    if (next >= bytes.length) {
                        break;
                    } else if (bytes[index] == -1 && bytes[next] == -40) {
                        dataStart = index;
                        break;
                    } else {
                        index = next;
                    }
                }
            }
            if (dataStart != -1) {
                // Keeps [dataStart, limit): a found SOI drops everything before it, and in every
                // case the zero bytes past limit are dropped.
                bytes = Arrays.copyOfRange(bytes, dataStart, buffer.limit());
            }
        } else {
            // Here get(bytes) reads a full capacity's worth from position zero, which requires
            // limit to equal capacity; otherwise it throws BufferUnderflowException.
            ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
            bytes = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(bytes);
            ExifInfo exifInfo = processedImage.exif;
            // Fails here with NullPointerException if the packet carries no Exif, rather than
            // creating a result without it.
            Objects.requireNonNull(exifInfo);
            return new ProcessedImage(bytes, exifInfo, format, processedImage.size, processedImage.cropRect, processedImage.rotationDegrees, processedImage.sensorToBufferTransform, processedImage.captureResult);
        }
        ExifInfo exifInfo = processedImage.exif;
        Objects.requireNonNull(exifInfo);
        return new ProcessedImage(bytes, exifInfo, format, processedImage.size, processedImage.cropRect, processedImage.rotationDegrees, processedImage.sensorToBufferTransform, processedImage.captureResult);
    }

    @Override
    public FrameData getData() {
        // Delegates straight to the source held in target.
        return ((FrameSource) this.target).getData();
    }

    /**
     * Takes and clears the pending value while holding the lock of the pendingValue object, then
     * calls applyChange only when a value was pending and differs from the current one. For
     * example, pending 3 with current 3 just clears it; pending 5 with current 3 applies the
     * change.
     */
    public void resetPending() {
        CameraSession cameraSession = (CameraSession) this.target;
        synchronized (cameraSession.pendingValue) {
            Integer num = (Integer) cameraSession.pendingValue.getAndSet(null);
            if (num != null) {
                if (num.intValue() != cameraSession.getCurrentValue()) {
                    cameraSession.applyChange();
                }
            }
        }
    }

    /**
     * Kind 11 reports to a BooleanReply, kind 12 to a FlagReply and any other kind to a
     * SimpleReply. The client exception wins when non-null; otherwise the service exception is
     * printed and passed on, so a call with both null throws NullPointerException.
     */
    @Override
    public void onFail(CosXmlClientException cosXmlClientException, CosXmlServiceException cosXmlServiceException) {
        switch (this.kind) {
            case 11:
                BooleanReply booleanReply = (BooleanReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    booleanReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                booleanReply.error(cosXmlServiceException);
                return;
            case 12:
                FlagReply flagReply = (FlagReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    flagReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                flagReply.error(cosXmlServiceException);
                return;
            default:
                SimpleReply simpleReply = (SimpleReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    simpleReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                simpleReply.error(cosXmlServiceException);
                return;
        }
    }

    /**
     * Same client-exception-first rule as the two-argument onFail. Kinds 7, 8, 9, 10, 13, 15 and
     * 16 pick their own reply types, and any other kind falls to AccelerateReply. The request
     * argument is not read.
     */
    @Override // com.tencent.cos.xml.listener.CosXmlResultListener
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException cosXmlClientException, CosXmlServiceException cosXmlServiceException) {
        switch (this.kind) {
            case 7:
                EmptyResultReply emptyResultReply = (EmptyResultReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    emptyResultReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                emptyResultReply.error(cosXmlServiceException);
                return;
            case 8:
                LocationReply locationReply = (LocationReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    locationReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                locationReply.error(cosXmlServiceException);
                return;
            case 9:
                VersioningReply versioningReply = (VersioningReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    versioningReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                versioningReply.error(cosXmlServiceException);
                return;
            case 10:
                NullResultReply nullResultReply = (NullResultReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    nullResultReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                nullResultReply.error(cosXmlServiceException);
                return;
            case 13:
                CompletionReply completionReply = (CompletionReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    completionReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                completionReply.error(cosXmlServiceException);
                return;
            case 15:
                AckReply ackReply = (AckReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    ackReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                ackReply.error(cosXmlServiceException);
                return;
            case 16:
                DoneReply doneReply = (DoneReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    doneReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                doneReply.error(cosXmlServiceException);
                return;
            default:
                AccelerateReply accelerateReply = (AccelerateReply) this.target;
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    accelerateReply.error(cosXmlClientException);
                    return;
                }
                cosXmlServiceException.printStackTrace();
                accelerateReply.error(cosXmlServiceException);
                return;
        }
    }

    /**
     * Kind 0 closes the image and kind 1 closes the resource in target; other kinds ignore the
     * failure. Anything thrown by close leaves unchecked through sneakyThrow, since this method
     * declares no checked exceptions.
     */
    @Override
    public void onFailure(Throwable th) {
        try {
            switch (this.kind) {
                case 0:
                    ((ImageProxy) this.target).close();
                    return;
                case 1:
                    ((ManagedResource) this.target).close();
                    return;
                default:
                    return;
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler's flow analysis; sneakyThrow itself
            // throws and never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The argument is never read. Kinds 0 and 1 release only on failure, so success does nothing.
     * Kind 3 runs the Runnable, and kind 25 finishes the completion of the session state reached
     * through a nested adapter. Every other kind counts down the latch in target.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 3:
                ((Runnable) this.target).run();
                return;
            case 25:
                ((SessionState) ((CallbackAdapter) this.target).target).completion.finish();
                return;
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    /**
     * Counts the latch down on failure as well, so a thread awaiting it is released whichever way
     * the task ends.
     */
    @Override
    public void onException(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Completes a SimpleReply whatever the kind. Inserting null at index 0 shifts any elements
     * already in wrapped one place right before the list is sent.
     */
    @Override
    public void onSuccess() {
        SimpleReply simpleReply = (SimpleReply) this.target;
        ArrayList wrapped = simpleReply.wrapped;
        wrapped.add(0, null);
        simpleReply.reply.reply(wrapped);
    }

    /**
     * Kinds 7, 10, 13, 15 and 16 reply with null inserted at index 0 of the wrapped list. Kind 8
     * replies with the bucket's location string. Kind 9 and the default kind reply true only when
     * the configuration's status equals "Enabled" exactly.
     */
    @Override // com.tencent.cos.xml.listener.CosXmlResultListener
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        switch (this.kind) {
            case 7: {
                EmptyResultReply emptyResultReply = (EmptyResultReply) this.target;
                ArrayList wrapped = emptyResultReply.wrapped;
                wrapped.add(0, null);
                emptyResultReply.reply.reply(wrapped);
                return;
            }
            case 8: {
                LocationReply locationReply = (LocationReply) this.target;
                try {
                    // A result of another type or a null locationConstraint throws here, and the
                    // failure goes through the reply's error path instead of a reply.
                    String location = ((GetBucketLocationResult) cosXmlResult).locationConstraint.location;
                    ArrayList wrapped = locationReply.wrapped;
                    wrapped.add(0, location);
                    locationReply.reply.reply(wrapped);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    locationReply.error(e);
                    return;
                }
            }
            case 9: {
                VersioningReply versioningReply = (VersioningReply) this.target;
                try {
                    VersioningConfiguration versioningConfiguration = ((GetBucketVersioningResult) cosXmlResult).versioningConfiguration;
                    // A missing configuration is reported as false, not as an error.
                    if (versioningConfiguration != null) {
                        // equals is called on the literal, so a null status gives false instead of
                        // throwing, and any other spelling, such as "enabled", also gives false.
                        versioningReply.success("Enabled".equals(versioningConfiguration.status));
                        return;
                    } else {
                        versioningReply.success(Boolean.FALSE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    versioningReply.error(e);
                    return;
                }
            }
            case 10: {
                NullResultReply nullResultReply = (NullResultReply) this.target;
                ArrayList wrapped = nullResultReply.wrapped;
                wrapped.add(0, null);
                nullResultReply.reply.reply(wrapped);
                return;
            }
            case 13: {
                CompletionReply completionReply = (CompletionReply) this.target;
                ArrayList wrapped = completionReply.wrapped;
                wrapped.add(0, null);
                completionReply.reply.reply(wrapped);
                return;
            }
            case 15: {
                AckReply ackReply = (AckReply) this.target;
                ArrayList wrapped = ackReply.wrapped;
                wrapped.add(0, null);
                ackReply.reply.reply(wrapped);
                return;
            }
            case 16: {
                DoneReply doneReply = (DoneReply) this.target;
                ArrayList wrapped = doneReply.wrapped;
                wrapped.add(0, null);
                doneReply.reply.reply(wrapped);
                return;
            }
            default: {
                AccelerateReply accelerateReply = (AccelerateReply) this.target;
                try {
                    AccelerateConfiguration accelerateConfiguration = ((GetBucketAccelerateResult) cosXmlResult).accelerateConfiguration;
                    if (accelerateConfiguration != null) {
                        // Same exact-match rule as the versioning branch: only "Enabled" yields
                        // true.
                        accelerateReply.success("Enabled".equals(accelerateConfiguration.status));
                        return;
                    } else {
                        accelerateReply.success(Boolean.FALSE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    accelerateReply.error(e);
                    return;
                }
            }
        }
    }

    /**
     * Builds target from kind alone: 24 nests a kind-27 adapter, 26 creates a latch, 27 creates a
     * PendingQueue, and any other kind gets a TimeoutHolder with the default timeout in minutes.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                // Gives reset the PendingQueue it expects two levels down.
                this.target = new CallbackAdapter(27);
                return;
            case 26:
                // A count of one means the first countDown releases every waiting thread.
                this.target = new CountDownLatch(1);
                return;
            case 27:
                this.target = new PendingQueue();
                return;
            default:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Validator.checkNotNull(timeUnit, "timeUnit");
                this.target = new TimeoutHolder(TimeoutDefaults.DEFAULT, timeUnit);
                return;
        }
    }

    public CallbackAdapter(ThreadFactoryHolder threadFactory) {
        // Kind 29: no core threads and no thread cap. The SynchronousQueue holds no tasks, so each
        // submission goes to an idle thread or starts a new one, and idle threads end after 60
        // seconds.
        this.kind = 29;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public CallbackAdapter(ConfigSource configSource) {
        // Kind 21; the holder built from the config source is the one planeToResult reads its
        // quirk from.
        this.kind = 21;
        this.target = new QuirkHolder(configSource);
    }

    public CallbackAdapter(TextView textView) {
        // Kind 19, binding the given text view.
        this.kind = 19;
        this.target = new ViewBinder(textView);
    }

    public CallbackAdapter(EditText editText) {
        // Kind 18, binding the given edit field.
        this.kind = 18;
        this.target = new CallbackBinder(editText);
    }

    public CallbackAdapter(boolean initialValue) {
        // Kind 4, with an AtomicBoolean starting at the given value.
        this.kind = 4;
        this.target = new AtomicBoolean(initialValue);
    }

    @Override // com.tencent.cos.xml.listener.CosXmlBooleanListener
    public void onSuccess(boolean result) {
        // Boxed once, because the wrapped list holds objects.
        Boolean boxedResult = Boolean.valueOf(result);
        // Kind 11 replies through BooleanReply and every other kind through FlagReply, in both
        // cases with the result inserted at index 0 of the wrapped list.
        switch (this.kind) {
            case 11: {
                BooleanReply booleanReply = (BooleanReply) this.target;
                ArrayList wrapped = booleanReply.wrapped;
                wrapped.add(0, boxedResult);
                booleanReply.reply.reply(wrapped);
                return;
            }
            default: {
                FlagReply flagReply = (FlagReply) this.target;
                ArrayList wrapped = flagReply.wrapped;
                wrapped.add(0, boxedResult);
                flagReply.reply.reply(wrapped);
                return;
            }
        }
    }

    /**
     * Leaves target null; the boolean only selects this overload and is not stored.
     */
    public CallbackAdapter(int kind, boolean unused) {
        this.kind = kind;
    }

    // Lets a checked exception pass through a method that does not declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check runs and the throwable leaves as it
        // is. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
