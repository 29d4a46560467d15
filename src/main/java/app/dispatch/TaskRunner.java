/*
 * Packs a task kind and up to three untyped references into a Runnable, so one class can carry
 * many unrelated jobs to an executor or thread. run() switches on kind and casts target, firstArg
 * and secondArg to the types that branch expects. It then does that branch's job: sending
 * credential, DNS and log requests over Flutter message channels, replying with a presigned URL,
 * appending events to a cache file, configuring and stopping video encoders, wiring audio
 * callbacks, starting focus and metering, or forwarding WebView, key and capture events. The four
 * fields are final, and each branch changes only the objects it was handed or reaches through
 * them. Callers must pair each kind with arguments of the matching types, because a mismatch shows
 * up only as a ClassCastException or NullPointerException inside run().
 */
package app.dispatch;

import app.analytics.SessionController;
import app.audio.AudioCallbackHolder;
import app.audio.AudioRecordHolder;
import app.audio.AudioRoutingListener;
import app.audio.AudioStreamWrapper;
import app.audio.compat.AudioRoutingApi;
import app.binding.CallbackBinder;
import app.camera.CameraInfoHolder;
import app.camera.MessageDispatcher;
import app.camera.MeteringException;
import app.camera.MeteringInput;
import app.camera.OutputSurfaceRequest;
import app.camera.ResultCallback;
import app.capture.CaptureControl;
import app.capture.FocusResultListener;
import app.capture.MeteringRunner;
import app.capture.RequestInfo;
import app.capture.ScreenFlashStep;
import app.capture.SurfaceCallbackHolder;
import app.capture.TimeoutTask;
import app.capture.WindowMetricsHolder;
import app.capturesession.CaptureCallbackHolder;
import app.check.StateChecks;
import app.collect.EventList;
import app.collect.FrozenList;
import app.collect.ListSource;
import app.concurrent.FailedFuture;
import app.concurrent.FutureHelpers;
import app.concurrent.QuirkHolder;
import app.control.ControllerHolder;
import app.encoder.CallbackTask;
import app.encoder.CameraCallbackHolder;
import app.encoder.CameraException;
import app.encoder.DataSpaceMode;
import app.encoder.EncoderHolder;
import app.encoder.EncoderSettings;
import app.encoder.EncoderSettingsBuilder;
import app.encoder.EncoderState;
import app.encoder.ExecutorHolder;
import app.encoder.ExecutorTask;
import app.encoder.VideoEncoderImpl;
import app.encoder.VideoEncoderSurface;
import app.events.ContextHolder;
import app.events.files.LogFileConstants;
import app.executor.AudioCallback;
import app.executor.TaskScheduler;
import app.flash.ScreenFlashUi;
import app.flow.ResponseHolder;
import app.flow.ResponseKey;
import app.futures.CompleterFuture;
import app.futures.CompleterHolder;
import app.log.LogHelper;
import app.media.SurfaceRequestFactory;
import app.observable.StateValue;
import app.playback.ConfigHolder;
import app.playback.OptionHolder;
import app.playback.RequestTracker;
import app.player.ConfigProvider;
import app.player.SessionHolder;
import app.quirk.QuirkRegistry;
import app.recorder.AudioStreamListener;
import app.recorder.EncoderProfileHolder;
import app.recorder.EncoderSession;
import app.recorder.EncoderSessionHolder;
import app.recorder.EncoderSessionState;
import app.recorder.RecorderState;
import app.recorder.SessionCompleter;
import app.recorder.SurfaceFormat;
import app.recorder.SurfaceUpdateEntry;
import app.resolve.SurfaceProcessorFactory;
import app.resolve.SurfaceRequestFallback;
import app.resolve.SurfaceRequestResult;
import app.result.ResultBuilder;
import app.session.CameraBinding;
import app.session.OutputSize;
import app.session.ProcessorHolder;
import app.session.SessionControl;
import app.session.SessionInfo;
import app.session.SurfaceEntry;
import app.source.ItemHolder;
import app.status.ChannelState;
import app.stream.StreamSink;
import app.stream.StreamSinkImpl;
import app.tasks.CameraTaskHolder;
import app.util.ErrorMapper;
import app.util.FutureFactory;
import app.util.ThreadChecker;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.core.impl.B0_2;
import androidx.camera.core.impl.C0_2;
import androidx.camera.core.impl.O0_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.fragment.app.E0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.e_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.x0_2;

import com.google.common.util.concurrent.ListenableFuture;
import com.tencent.cos.xml.CosXmlBaseService;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.qcloud.core.auth.STSCredentialScope;
import com.tencent.qcloud.core.logger.LogEntity;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 按类型编号分派多种任务的 Runnable，携带了任务所需的三个上下文引用。
 */
public final class TaskRunner implements Runnable {
    // 上下文引用 1：通常是执行操作的目标对象
    public final Object target;
    // 上下文引用 2：第一个参数
    public final Object firstArg;
    // 上下文引用 3：第二个参数
    public final Object secondArg;
    // 用于标识当前 Runnable 对应的具体执行块逻辑
    public final int kind;

    /**
     * 构造器，使用显式的上下文参数实例化
     * @param target 第一个上下文对象
     * @param firstArg 第二个上下文对象
     * @param secondArg 第三个上下文对象
     * @param kind 执行块编号
     */
    public TaskRunner(Object target, Object firstArg, Object secondArg, int kind) {
        // Arguments are stored as given with no checks, so a wrong type or a null for the chosen
        // kind is found only when run() casts or dereferences it.
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * 构造器，用于向 CameraCallbackHolder 上报错误（执行块 16），整数参数不使用
     */
    public TaskRunner(CameraCallbackHolder holder, int code, String message, Throwable t) {
        // Fixing kind at 16 sends run() to the branch that builds a CameraException from message
        // and t and hands it to holder.onError.
        this.kind = 16;
        this.target = holder; // 复用引用域来承载 holder 实例
        this.firstArg = message;
        this.secondArg = t;
    }

    /**
     * 线程执行入口
     * 根据 kind 分派到不同的执行逻辑
     */
    @Override
    public final void run() {
        // Kinds 0 to 28 each have their own branch. Any other value, negatives included, falls to
        // the default branch, which treats the references as a request tracker, request info and
        // future.
        switch (kind) {
            case 0: {
                // 获取受限范围的 STS 凭证
                // 1、提取必要资源参数
                DataSourceHolder dataSource = (DataSourceHolder) target;
                // A null or empty scope array is allowed and sends a payload that holds an empty
                // list.
                STSCredentialScope[] scopeLimits = (STSCredentialScope[]) firstArg;
                ResultBuilder originResultBuilder = (ResultBuilder) secondArg;

                // 2、通过 BasicMessageChannel 发起调用
                dataSource.getClass();
                List scopeLimitList = new ArrayList();
                if (scopeLimits != null && scopeLimits.length > 0) {
                    // Each scope is checked before it is added. A null action or region throws
                    // IllegalStateException and ends the task before anything is sent, while
                    // bucket and prefix may be null.
                    for (STSCredentialScope scope : scopeLimits) {
                        String action = scope.action;
                        String region = scope.region;
                        String bucket = scope.bucket;
                        String prefix = scope.prefix;
                        ScopeLimitBuilder scopeLimit = new ScopeLimitBuilder();
                        if (action == null) {
                            throw new IllegalStateException("Nonnull field \"action\" is null.");
                        } else {
                            scopeLimit.action = action;
                            if (region == null) {
                                throw new IllegalStateException("Nonnull field \"region\" is null.");
                            } else {
                                scopeLimit.region = region;
                                scopeLimit.bucket = bucket;
                                scopeLimit.prefix = prefix;
                                scopeLimitList.add(scopeLimit);
                            }
                        }
                    }
                }
                // The getClass() call has no use but to throw NullPointerException early when
                // channelHolder is null; its result is discarded.
                dataSource.channelHolder.getClass();
                CosApiCodec codec = CosApiCodec.INSTANCE;

                // The caller's ResultBuilder is wrapped in a ListenerAdapter with mode 0 and then
                // in a ReplyHandler, which send() takes as its reply callback. run() returns
                // without waiting for the reply.
                ListenerAdapter listenerAdapter = new ListenerAdapter(originResultBuilder, 0);
                (new BasicMessageChannel(dataSource.channelHolder.messenger,
                        "dev.flutter.pigeon.FlutterCosApi.fetchScopeLimitCredentials", codec))
                        .send(new ArrayList(Collections.singletonList(scopeLimitList)),
                                new ReplyHandler(listenerAdapter, 2));
                break;
            }
            case 1: {
                // 生成预签名 URL 并回复
                // 1、提取必要的资源参数
                CosXmlBaseService service = (CosXmlService) target;
                PresignedUrlRequest request = (PresignedUrlRequest) firstArg;
                ReplyWrapper replyWrapper = (ReplyWrapper) secondArg;

                // 2、拦截异常
                try {
                    // getPresignedURL runs on the thread that runs this task. Only
                    // CosXmlClientException is caught, so any other exception leaves run() with no
                    // reply sent.
                    String preSignedURL = service.getPresignedURL(request);
                    // 将链接插入回复列表的首位后回复
                    replyWrapper.getClass();
                    ArrayList replyList = replyWrapper.replyList;
                    // The URL goes in at index 0 and shifts any entries already there one place
                    // right; for example an existing list [a] becomes [url, a] before the reply is
                    // sent.
                    replyList.add(0, preSignedURL);
                    replyWrapper.reply.reply(replyList);
                } catch (CosXmlClientException exception) {
                    exception.printStackTrace();
                    replyWrapper.getClass();
                    // On failure the list built by ErrorMapper.wrapError is sent in place of the
                    // URL list, so each of the two paths sends one reply.
                    List errorList = ErrorMapper.wrapError(exception);
                    replyWrapper.reply.reply(errorList);
                }
                break;
            }
            case 2: {
                // 发起日志投递通信
                // 1、提取必要的资源参数
                LogDispatcher log = (LogDispatcher) target;
                LogEntity logEntity = (LogEntity) firstArg;

                // 2、开始执行日志投递逻辑
                // 构建日志基础内容
                Long create = logEntity.getTimestamp();
                LogLevelMapper levelMapper;
                // Any level other than DEBUG, INFO, WARN and ERROR maps to VERBOSE. A null level
                // throws NullPointerException from the enum switch itself.
                switch (logEntity.getLevel()) {
                    case DEBUG:
                        levelMapper = LogLevelMapper.DEBUG;
                        break;
                    case INFO:
                        levelMapper = LogLevelMapper.INFO;
                        break;
                    case WARN:
                        levelMapper = LogLevelMapper.WARN;
                        break;
                    case ERROR:
                        levelMapper = LogLevelMapper.ERROR;
                        break;
                    default:
                        levelMapper = LogLevelMapper.VERBOSE;
                }

                LogCategoryMapper categoryMapper;
                // In the same way, any category other than RESULT, NETWORK, PROBE and ERROR is
                // sent as PROCESS.
                switch (logEntity.getCategory()) {
                    case RESULT:
                        categoryMapper = LogCategoryMapper.RESULT;
                        break;
                    case NETWORK:
                        categoryMapper = LogCategoryMapper.NETWORK;
                        break;
                    case PROBE:
                        categoryMapper = LogCategoryMapper.PROBE;
                        break;
                    case ERROR:
                        categoryMapper = LogCategoryMapper.ERROR;
                        break;
                    default:
                        categoryMapper = LogCategoryMapper.PROCESS;
                }
                String tag = logEntity.getTag();
                String content = logEntity.getMessage();
                String threadName = logEntity.getThreadName();
                Map extra = logEntity.getExtras();
                // Only the throwable's toString() text is carried, that is its class name and
                // message, not its stack trace.
                String throwable = logEntity.getThrowable() == null ? null : logEntity.getThrowable().toString();
                LogEntryBuilder logEntry = new LogEntryBuilder();
                logEntry.timestamp = create;
                // The checks run in field order, so the first null among level, category, tag,
                // message and threadName names the exception, and nothing is sent.
                if (levelMapper == null) {
                    throw new IllegalStateException("Nonnull field \"level\" is null.");
                } else {
                    logEntry.level = levelMapper;
                    if (categoryMapper == null) {
                        throw new IllegalStateException("Nonnull field \"category\" is null.");
                    } else {
                        logEntry.category = categoryMapper;
                        if (tag == null) {
                            throw new IllegalStateException("Nonnull field \"tag\" is null.");
                        } else {
                            logEntry.tag = tag;
                            if (content == null) {
                                throw new IllegalStateException("Nonnull field \"message\" is null.");
                            } else {
                                logEntry.message = content;
                                if (threadName == null) {
                                    throw new IllegalStateException("Nonnull field \"threadName\" is null.");
                                } else {
                                    logEntry.threadName = threadName;
                                    logEntry.extras = extra;
                                    logEntry.throwable = throwable;
                                }
                            }
                        }
                    }
                }

                // 获取接口消息通道实例，发布日志
                log.channelHolder.getClass();
                CosApiCodec codec = CosApiCodec.INSTANCE;
                // The payload pairs secondArg, cast to Long, with the built entry. A
                // MessageDispatcher wrapping a second one is the reply callback, and run() does
                // not wait for a reply.
                MessageDispatcher voidListener = new MessageDispatcher(1);
                (new BasicMessageChannel(log.channelHolder.messenger,
                        "dev.flutter.pigeon.FlutterCosApi.onLog", codec))
                        .send(new ArrayList(Arrays.asList((Long) this.secondArg, logEntry)),
                                new MessageDispatcher(19, voidListener));
                break;
            }
            case 3: {
                // 处理 DNS 拉取
                LogDispatcher logDispatcher = (LogDispatcher) target;
                String host = (String) firstArg;
                ResultBuilder resultBuilder = (ResultBuilder) secondArg;
                // The host is the only element of the payload list. The ResultBuilder is wrapped
                // in a ListenerAdapter with mode 1 inside a ReplyHandler of mode 2, the same
                // wrapping kind 0 uses apart from the adapter mode.
                ListenerAdapter listener = new ListenerAdapter(resultBuilder, 1);

                ChannelHolder channelHolder = logDispatcher.channelHolder;

                channelHolder.getClass();
                CosApiCodec codec = CosApiCodec.INSTANCE;

                // 发送消息查询域名
                BasicMessageChannel channel = new BasicMessageChannel<>(channelHolder.messenger,
                        "dev.flutter.pigeon.FlutterCosApi.fetchDns", codec);
                ReplyHandler replyAdapter = new ReplyHandler(listener, 2);
                channel.send(new ArrayList<>(Collections.singletonList(host)), replyAdapter);
                break;
            }
            case 4: {
                // 1. 获取持有的上下文实例
                Context context = ((ContextHolder) target).context;
                // params must be a non-null map, because its entries are read once the file is
                // open.
                String eventCode = (String) firstArg;
                Map<String, String> params = (Map<String, String>) secondArg;

                // 2. 准备日志文件及其父目录
                if (context != null) {
                    // With a null context nothing is written. A failed mkdirs or createNewFile
                    // also ends the task with no write, unless another task made the folder or
                    // file in the meantime.
                    File file =
                            new File(context.getExternalCacheDir() + File.separator + LogFileConstants.LOG_FILE_PATH);
                    File parentDir = file.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        if (!parentDir.mkdirs() && !parentDir.isDirectory()) {
                            return;
                        }
                    }

                    if (!file.exists()) {
                        try {
                            if (!file.createNewFile() && !file.exists()) {
                                return;
                            }
                        } catch (IOException e) {
                            Log.e("FileUtils", "Error creating new file", e);
                            return;
                        }
                    }

                    // 3. 检查日志文件大小是否超过 10MB
                    long fileSizeInMB = file.length() / (1024 * 1024);
                    if (fileSizeInMB > 10L) {
                        // An oversized file is left as it is and the event is dropped after this
                        // log line; nothing here rotates or truncates the file.
                        Log.e("FileUtils", "File size is larger than 10MB");
                    } else {
                        // 4. 将事件数据追加写入文件
                        OutputStreamWriter outputStreamWriter = null;
                        try {
                            // Append mode keeps earlier events in the file. The writer has no
                            // explicit charset, so it uses the platform default.
                            FileOutputStream fos = new FileOutputStream(file, true);
                            OutputStreamWriter writer = new OutputStreamWriter(fos);
                            outputStreamWriter = writer;
                            // Each event becomes a block of lines. Code "a1" with the map {k=v}
                            // writes "Event code: a1", "Params: " with a trailing space, "k: v",
                            // and then one empty line.
                            StringBuilder logEntry = new StringBuilder();
                            logEntry.append("Event code: ").append(eventCode).append("\n");
                            logEntry.append("Params: ").append("\n");

                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                logEntry.append(entry.getKey()).append(": ")
                                        .append(entry.getValue()).append("\n");
                            }

                            logEntry.append("\n");
                            writer.write(logEntry.toString());
                            writer.flush();
                        } catch (IOException e) {
                            Log.e("FileUtils", "Error appending event to file", e);
                        } finally {
                            // Closing the wrapping writer also closes the stream beneath it. A
                            // failure while closing is only logged and does not end the task with
                            // an exception.
                            try {
                                if (outputStreamWriter != null) {
                                    outputStreamWriter.close();
                                }
                            } catch (IOException ex) {
                                Log.e("FileUtils", "Error closing OutputStreamWriter", ex);
                            }
                        }
                    }
                }
                break;
            }
            case 5:
                // Exactly one of the two Runnables runs, picked by the holder's enabled flag at
                // the moment run() executes, not when this task was built.
                if (((ResponseHolder) target).enabled) {
                    ((Runnable) firstArg).run();
                } else {
                    ((Runnable) secondArg).run();
                }
                break;
            // The key and map entry go straight to the callback on whatever thread runs this task.
            case 6:
                ((ResultCallback) target).handle((ResponseKey) firstArg, (Map.Entry) secondArg);
                break;
            case 7:
                // This is the same either-or choice as kind 5, but it is keyed on
                // ChannelState.active.
                if (((ChannelState) target).active) {
                    ((Runnable) firstArg).run();
                } else {
                    ((Runnable) secondArg).run();
                }
                break;
            case 8: {
                // 用新的列表刷新回调持有者的状态
                SessionHolder holder = (SessionHolder) target;
                holder.getClass();
                // The source is turned into a list once, and that one list is both frozen into
                // items and used for the first-element check.
                EventList itemList = ((ListSource) firstArg).toList();
                SessionController controller = holder.controller;
                ConfigHolder configHolder = controller.config;
                configHolder.getClass();
                SurfaceCallbackHolder helper = controller.callbackHolder;
                helper.getClass();
                // items is replaced even when the list is empty. In that case first and last keep
                // their earlier values, because they are set only for a non-empty list.
                helper.items = FrozenList.copyFrom(itemList);
                if (!itemList.isEmpty()) {
                    helper.first = (ItemHolder) itemList.get(0);
                    // last comes from secondArg, not from the list, so it need not be the list's
                    // final element.
                    helper.last = (ItemHolder) secondArg;
                }

                // current is resolved only while it is null. A value from an earlier run survives,
                // and a new one is resolved from the new items and first.
                if (((ItemHolder) helper.current) == null) {
                    helper.current = SurfaceCallbackHolder.resolveCurrent(configHolder,
                            (FrozenList) helper.items, (ItemHolder) helper.first,
                            (OptionHolder) helper.options);
                }

                // update gets the config's current value only after items, first, last and current
                // are in place.
                helper.update(((ConfigProvider) configHolder).currentValue());
                break;
            }
            case 9: {
                // 为新的表面请求配置编码会话
                EncoderSessionHolder sessionHolder = (EncoderSessionHolder) target;
                OutputSurfaceRequest request = (OutputSurfaceRequest) firstArg;
                O0_2 outputHolder = (O0_2) secondArg;
                sessionHolder.getClass();
                // 请求已被处理，或当前会话已用同一请求配置过时，忽略该请求
                boolean ignoreRequest = request.isServiced();
                if (!ignoreRequest) {
                    EncoderSession currentSession = sessionHolder.recorder.encoderSession;
                    // In INITIALIZING or READY, a request is ignored only if it is the same object
                    // the current session was configured with. NOT_INITIALIZED, PENDING_RELEASE and
                    // RELEASED always build a new session, and any other state throws.
                    switch (currentSession.state) {
                        case NOT_INITIALIZED:
                        case PENDING_RELEASE:
                        case RELEASED:
                            break;
                        case INITIALIZING:
                        case READY:
                            ignoreRequest = currentSession.request == request;
                            break;
                        default:
                            throw new IllegalStateException("State " + currentSession.state + " is not handled");
                    }
                }
                if (!ignoreRequest) {
                    RecorderState recorderState = sessionHolder.recorder;
                    // The new session shares the recorder's encoder factory and executors. It
                    // replaces the recorder's current session only after its configure step has
                    // begun below.
                    EncoderSession newSession =
                            new EncoderSession(recorderState.encoderFactory, recorderState.sequentialExecutor,
                                    recorderState.executor);
                    EncoderProfileHolder encoderProfile =
                            (EncoderProfileHolder) RecorderState.currentValue(sessionHolder.recorder.mediaSpec);
                    CameraInfoHolder cameraInfo = request.cameraInfo;
                    // The resolver's result gives the mime type and an optional profile. With a
                    // profile the settings come from SurfaceRequestFactory, and without one from
                    // SurfaceRequestFallback.
                    SurfaceRequestResult surfaceProcessor =
                            SurfaceProcessorFactory.resolve(cameraInfo, encoderProfile,
                                    sessionHolder.recorder.encoderProfiles);
                    SurfaceFormat surfaceFormat = encoderProfile.format;
                    Size resolution = request.resolution;
                    Range frameRate = request.frameRate;
                    androidx.camera.core.impl.h_2 profile = surfaceProcessor.profile;
                    EncoderSettings spec = (EncoderSettings) (profile != null
                            ? new SurfaceRequestFactory(surfaceProcessor.mimeType, outputHolder,
                                    surfaceFormat, resolution, profile, cameraInfo, frameRate)
                            : new SurfaceRequestFallback(surfaceProcessor.mimeType, outputHolder,
                                    surfaceFormat, resolution, cameraInfo, frameRate)).get();
                    boolean defaultDataspace = sessionHolder.recorder.defaultDataSpace;
                    // Settings are rebuilt only when the data space is UNSPECIFIED, the recorder's
                    // defaultDataSpace flag is set and MediaCodecDefaultDataSpaceQuirk is
                    // registered. The copy keeps every other field and sets dataSpace to FALLBACK.
                    if (spec.dataSpace == DataSpaceMode.UNSPECIFIED) {
                        MediaCodecDefaultDataSpaceQuirk codecQuirk =
                                (MediaCodecDefaultDataSpaceQuirk) QuirkRegistry.quirks.get(MediaCodecDefaultDataSpaceQuirk.class);
                        if (defaultDataspace && codecQuirk != null) {
                            DataSpaceMode fallbackDataSpace = DataSpaceMode.FALLBACK;
                            EncoderSettingsBuilder settingsBuilder = new EncoderSettingsBuilder();
                            settingsBuilder.mimeType = spec.mimeType;
                            settingsBuilder.profile = spec.profile;
                            settingsBuilder.inputTimebase = spec.inputTimebase;
                            settingsBuilder.resolution = spec.resolution;
                            settingsBuilder.colorFormat = spec.colorFormat;
                            settingsBuilder.dataSpace = spec.dataSpace;
                            settingsBuilder.frameRate = spec.frameRate;
                            settingsBuilder.captureFrameRate = spec.captureFrameRate;
                            settingsBuilder.iFrameInterval = spec.iFrameInterval;
                            settingsBuilder.bitrate = spec.bitrate;
                            settingsBuilder.dataSpace = fallbackDataSpace;
                            spec = settingsBuilder.build();
                        }
                    }
                    // The final settings are stored on the recorder before configuring, so it
                    // holds the same spec that ConfigureTask receives.
                    sessionHolder.recorder.encoderConfig = spec;
                    ListenableFuture configureFuture;
                    // A freshly built session is expected to be NOT_INITIALIZED. Any other state
                    // yields a FailedFuture holding an IllegalStateException instead of a thrown
                    // exception, and the registration below gets that future.
                    if (newSession.state != EncoderSessionState.NOT_INITIALIZED) {
                        IllegalStateException throwable = new IllegalStateException(
                                "configure() shouldn't be called in " + newSession.state);
                        configureFuture = new FailedFuture(1, throwable);
                    } else {
                        // State and request are set before the futures are made. A repeat of the
                        // same request therefore finds this session INITIALIZING with an identical
                        // request and is ignored by the switch above.
                        newSession.state = EncoderSessionState.INITIALIZING;
                        newSession.request = request;
                        LogHelper.debug("VideoEncoderSession",
                                "Create VideoEncoderSession: " + newSession);
                        // The ready-to-release and released futures are created before configuring
                        // starts, from SessionCompleter modes 0 and 1.
                        newSession.readyToReleaseFuture = FutureFactory.create(new SessionCompleter(newSession, 0));
                        newSession.releasedFuture = FutureFactory.create(new SessionCompleter(newSession, 1));
                        CompleterFuture completer =
                                FutureFactory.create(new ConfigureTask(newSession, request, spec, 3));
                        FutureHelpers.addCallback(completer,
                                new QuirkHolder(19, newSession),
                                newSession.executor);
                        // The QuirkHolder callback stays on the completer itself and runs on the
                        // session's executor. Callers get the wrapped future from
                        // FutureHelpers.nonCancellable.
                        configureFuture = FutureHelpers.nonCancellable(completer);
                    }

                    RecorderState currentRecorder = sessionHolder.recorder;
                    currentRecorder.encoderSession = newSession;
                    // The configure outcome is handled on the recorder's sequential executor by a
                    // CallbackBinder of mode 25, which holds both this holder and the new session.
                    FutureHelpers.addCallback(configureFuture,
                            new CallbackBinder(25, sessionHolder, newSession),
                            currentRecorder.sequentialExecutor);
                    // return, not break, skips the warning below, which is meant only for ignored
                    // requests.
                    return;
                }

                LogHelper.warn("Recorder",
                        "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced()
                                + " VideoEncoderSession: " + sessionHolder.recorder.encoderSession
                                + " has been configured with a persistent in-progress recording.");
                break;
            }
            case 10: {
                // 取消表面更新，只允许在主线程执行
                StateChecks.requireState("Surface update cancellation should only occur on main thread.",
                        ThreadChecker.isMainThread());
                ((AtomicBoolean) target).set(true);
                SurfaceUpdateEntry entry = (SurfaceUpdateEntry) secondArg;
                B0_2 surfaceUpdateState = (C0_2) firstArg;
                ((ArrayList) surfaceUpdateState.b.f).remove(entry);
                surfaceUpdateState.e.remove(entry);
                break;
            }
            case 11: {
                // 注册录音回调，只允许在音频源启动前进行
                AudioCallbackHolder callbackHolder = (AudioCallbackHolder) target;
                // The callback is stored only in CONFIGURED. STARTED and RELEASED throw
                // AssertionError, and any other state ignores the call.
                switch (callbackHolder.state) {
                    case CONFIGURED:
                        // Executor and binder are stored together, so a repeat call in CONFIGURED
                        // replaces both of them.
                        callbackHolder.callbackExecutor = (AudioCallback) firstArg;
                        callbackHolder.callbackBinder = (CallbackBinder) secondArg;
                        break;
                    case STARTED:
                    case RELEASED:
                        throw new AssertionError(
                                "The audio recording callback must be registered before the audio source is started.");
                    default:
                        break;
                }
                break;
            }
            case 12: {
                // 设置音频流回调，API 29 及以上同时注册录音回调
                AudioRecordHolder recordHolder = (AudioRecordHolder) target;
                AudioStreamWrapper stream = recordHolder.stream;
                AudioStreamListener streamListener = (AudioStreamListener) firstArg;
                AudioCallback audioStream = (AudioCallback) secondArg;
                // The stream must be neither started nor released before its listener and executor
                // are replaced.
                StateChecks.requireState("AudioStream can not be started when setCallback.",
                        !stream.started.get());
                stream.checkNotReleased();
                stream.streamListener = streamListener;
                stream.callbackExecutor = audioStream;
                // On API 29 and above, any existing routing callback is unregistered, then reused
                // rather than recreated, and registered again with the new executor. Below API 29
                // only the two fields above change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AudioRoutingListener previousCallback = stream.recordingCallback;
                    if (previousCallback != null) {
                        AudioRoutingApi.unregister(stream.audioRecord, previousCallback);
                    }

                    if (stream.recordingCallback == null) {
                        stream.recordingCallback = new AudioRoutingListener(stream);
                    }

                    AudioRoutingApi.register(stream.audioRecord, audioStream,
                            stream.recordingCallback);
                }
                break;
            }
            case 13: {
                // 先解除旧对象，再挂接新对象
                ControllerHolder controllerHolder = (ControllerHolder) target;
                StreamSink sink = (StreamSinkImpl) controllerHolder.sink;
                m0_2 previousPair = (m0_2) firstArg;
                // A null previous value skips the detach, so the first attach needs no earlier
                // one. The new value is always attached.
                if (previousPair != null) {
                    sink.detach(previousPair);
                }
                sink.attach((m0_2) secondArg);
                break;
            }
            case 14: {
                // 结束视图过渡并通知
                ViewGroup container = (ViewGroup) target;
                View previousSubscriber = (View) firstArg;
                e_2 viewSubscriber = (e_2) secondArg;
                // The previous view's transition is ended on the container before the call made
                // through secondArg.
                container.endViewTransition(previousSubscriber);
                viewSubscriber.c.a.c(viewSubscriber);
                break;
            }
            case 15: {
                // 按进出方向读取共享元素过渡回调
                E0_2 pair = (E0_2) target;
                E0_2 outPair = (E0_2) firstArg;
                m_2 transitionEffect = (m_2) secondArg;
                Fragment inFragment = pair.c;
                Fragment outFragment = outPair.c;
                x0_2 transitionImpl = s0_2.a;
                // The flag on secondArg decides whose enter-transition callback is read: the
                // fragment of firstArg when set, and the fragment of target otherwise.
                if (transitionEffect.o) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                break;
            }
            case 16: {
                // 上报错误
                CameraException exception = new CameraException((String) firstArg, (Throwable) secondArg);
                ((CameraCallbackHolder) target).onError(exception);
                break;
            }
            case 17: {
                // 停止编码器并按挂起状态切换到下一状态
                VideoEncoderImpl videoEncoderImpl = (VideoEncoderImpl) target;
                ArrayList busyEncodedDataSet = (ArrayList) firstArg;
                Runnable onStopped = (Runnable) secondArg;
                EncoderState previousState = videoEncoderImpl.state;
                // In ERROR the codec is not touched at all, but onStopped and the state change
                // below still run.
                if (previousState != EncoderState.ERROR) {
                    // A non-empty set only causes a debug message; its contents are not changed
                    // here.
                    if (!busyEncodedDataSet.isEmpty()) {
                        LogHelper.debug(videoEncoderImpl.tag,
                                "encoded data and input buffers are returned");
                    }

                    // Surface input whose source has not signalled a stop, with
                    // StopCodecAfterSurfaceRemovalCrashMediaServerQuirk absent, is stopped or
                    // flushed as useStopForFlush selects and sets flushedAfterStop. Every other
                    // case simply stops the codec.
                    if (videoEncoderImpl.input instanceof VideoEncoderSurface
                            && !videoEncoderImpl.sourceStopSignalled
                            && QuirkRegistry.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (videoEncoderImpl.useStopForFlush) {
                            videoEncoderImpl.mediaCodec.stop();
                        } else {
                            videoEncoderImpl.mediaCodec.flush();
                        }

                        videoEncoderImpl.flushedAfterStop = true;
                    } else {
                        videoEncoderImpl.mediaCodec.stop();
                    }
                }

                // onStopped runs before the state is read again, so a state set by it or by
                // another caller in the meantime decides what follows.
                onStopped.run();
                EncoderState newState = videoEncoderImpl.state;
                // PENDING_RELEASE releases the encoder. Any other state returns it to CONFIGURED,
                // then starts it for PENDING_START, or starts and then pauses it for
                // PENDING_START_PAUSED.
                if (newState == EncoderState.PENDING_RELEASE) {
                    videoEncoderImpl.releaseInternal();
                } else {
                    if (!videoEncoderImpl.flushedAfterStop) {
                        // reset is skipped after the flush-or-stop path, which flushedAfterStop
                        // records.
                        videoEncoderImpl.reset();
                    }

                    videoEncoderImpl.setState(EncoderState.CONFIGURED);
                    if (newState == EncoderState.PENDING_START || newState == EncoderState.PENDING_START_PAUSED) {
                        videoEncoderImpl.start();
                        if (newState == EncoderState.PENDING_START_PAUSED) {
                            videoEncoderImpl.pause();
                        }
                    }
                }
                break;
            }
            case 18: {
                // 登记观察者及其执行器，并推送当前值
                ExecutorHolder executorHolder = (ExecutorHolder) target;
                Map observers = executorHolder.observers;
                androidx.camera.core.impl.s0_2 cameraCallback = (androidx.camera.core.impl.s0_2) firstArg;
                // Both observer and executor must be non-null. The checks run before the map
                // changes, so a failed call leaves observers as they were.
                Objects.requireNonNull(cameraCallback);
                Executor executor = (Executor) secondArg;
                Objects.requireNonNull(executor);
                // put replaces the executor of an observer that is already registered, so each
                // observer is kept once with its latest executor.
                observers.put(cameraCallback, executor);
                StateValue currentValue = executorHolder.currentValue;
                // The current value is captured now and passed, with the observer, to a task run
                // on that observer's executor. The new observer gets a value without waiting for
                // the next change.
                ExecutorTask task = new ExecutorTask(0, cameraCallback, currentValue);
                executor.execute(task);
                break;
            }
            case 19: {
                // 编码器未出错时，通过给定执行器投递回调
                EncoderHolder encoderHolder = (EncoderHolder) target;
                Executor executor = (Executor) firstArg;
                CameraCallbackHolder callbackHolder = (CameraCallbackHolder) secondArg;
                VideoEncoderImpl encoder = encoderHolder.encoder;
                // Nothing is posted once the encoder is in ERROR.
                if (encoder.state != EncoderState.ERROR) {
                    try {
                        Objects.requireNonNull(callbackHolder);
                        CallbackTask callbackTask = new CallbackTask(callbackHolder, 1);
                        executor.execute(callbackTask);
                    } catch (RejectedExecutionException e) {
                        LogHelper.error(encoder.tag,
                                "Unable to post to the supplied executor.",
                                e);
                    }
                }
                break;
            }
            case 20: {
                // 记录键值和输出尺寸后刷新会话
                ProcessorHolder processorHolder = (ProcessorHolder) target;
                String cameraInfoKey = (String) firstArg;
                CameraTaskHolder cameraTaskHolder = processorHolder.taskHolder;
                ((SessionInfo) cameraTaskHolder.info).key = cameraInfoKey;
                SurfaceEntry surfaceEntry = (SurfaceEntry) secondArg;
                OutputSize size = surfaceEntry.outputSize();
                SessionControl sessionControl = ((SessionInfo) cameraTaskHolder.info).control;
                // A null output size skips the size record and leaves dirty unchanged, but refresh
                // still runs.
                if (size != null) {
                    CameraBinding cameraBinding = sessionControl.binding;
                    int index = surfaceEntry.index();
                    // The size is stored under the surface entry's index, and the session is
                    // marked dirty for the refresh below.
                    cameraBinding.registry.sizes.put(index, size);
                    sessionControl.dirty = true;
                }

                sessionControl.refresh();
                break;
            }
            case 21: {
                KeyEmbedderResponder responder = (KeyEmbedderResponder) target;
                KeyboardMap.KeyPair pair = (KeyboardMap.KeyPair) firstArg;
                KeyEvent event = (KeyEvent) secondArg;
                // The responder, key pair and event are passed on unchanged on the thread that
                // runs this task.
                KeyEmbedderResponder.a(responder, pair, event);
                break;
            }
            case 22: {
                WebViewClientProxyApi.WebViewClientCompatImpl client =
                        (WebViewClientProxyApi.WebViewClientCompatImpl) target;
                WebView webView = (WebView) firstArg;
                ClientCertRequest request = (ClientCertRequest) secondArg;
                // The client, view and certificate request are passed on unchanged to the compat
                // client's static helper.
                WebViewClientProxyApi.WebViewClientCompatImpl.p(client, webView, request);
                break;
            }
            case 23: {
                WebViewClientProxyApi.WebViewClientCompatImpl client =
                        (WebViewClientProxyApi.WebViewClientCompatImpl) target;
                WebView webView = (WebView) firstArg;
                WebResourceRequest request = (WebResourceRequest) secondArg;
                // The client, view and resource request are passed on unchanged to the compat
                // client's static helper.
                WebViewClientProxyApi.WebViewClientCompatImpl.A(client, webView, request);
                break;
            }
            case 24: {
                WebViewClientProxyApi.WebViewClientImpl client = (WebViewClientProxyApi.WebViewClientImpl) target;
                WebView webView = (WebView) firstArg;
                WebResourceRequest request = (WebResourceRequest) secondArg;
                // The client, view and resource request are passed on unchanged to the client's
                // static helper.
                WebViewClientProxyApi.WebViewClientImpl.s(client, webView, request);
                break;
            }
            case 25: {
                WebViewClientProxyApi.WebViewClientImpl client = (WebViewClientProxyApi.WebViewClientImpl) target;
                WebView webView = (WebView) firstArg;
                ClientCertRequest request = (ClientCertRequest) secondArg;
                // The client, view and certificate request are passed on unchanged to the client's
                // static helper.
                WebViewClientProxyApi.WebViewClientImpl.j(client, webView, request);
                break;
            }
            case 26: {
                // 屏幕闪光预拍摄：应用闪光界面，3 秒后过期
                ScreenFlashStep flashStep = (ScreenFlashStep) target;
                flashStep.getClass();
                LogHelper.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                // The expiry is the current wall-clock time plus 3 seconds; a start at 1,000,000
                // ms gives 1,003,000 ms.
                long deltaMs = System.currentTimeMillis();
                long expirationTimeMillis = deltaMs + TimeUnit.SECONDS.toMillis(3L);
                // The UI is read from the AtomicReference when this task runs, not when it was
                // built.
                ScreenFlashUi flashUi = (ScreenFlashUi) ((AtomicReference) firstArg).get();
                flashStep.screenFlash.apply(expirationTimeMillis, flashUi);
                CompleterHolder completer = (CompleterHolder) secondArg;
                // The completer is set with null as soon as apply returns.
                completer.set(null);
                break;
            }
            case 27: {
                // 启动对焦与测光
                MeteringRunner meteringRunner = (MeteringRunner) target;
                CompleterHolder completer = (CompleterHolder) firstArg;
                MeteringInput meteringInput = (MeteringInput) secondArg;
                // An inactive camera fails the caller's completer at once, and no listener, region
                // or timer is changed.
                if (!meteringRunner.active) {
                    completer.setException(new MeteringException("Camera is not active."));
                    break;
                }

                Rect cropRegion = ((WindowMetricsHolder) meteringRunner.cameraControl.zoomControl.zoomImpl).getCropRegion();
                Rational aspectRatio;
                // The preview aspect ratio is used when it is known. Otherwise the crop region's
                // own ratio is used, so a 4000x3000 crop gives 4000/3000, which is 4/3.
                if (meteringRunner.previewAspectRatio != null) {
                    aspectRatio = meteringRunner.previewAspectRatio;
                } else {
                    Rect region = ((WindowMetricsHolder) meteringRunner.cameraControl.zoomControl.zoomImpl).getCropRegion();
                    aspectRatio = new Rational(region.width(), region.height());
                }
                Integer maxAfRegions = (Integer) meteringRunner.cameraControl.characteristics
                        .get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                // Each mode gets the camera's maximum region count, with a missing key treated as
                // 0. The last argument, 1, 2 or 4, tells AF, AE and AWB apart.
                List afList = meteringRunner.toMeteringRectangles(meteringInput.afPoints,
                        maxAfRegions == null ? 0 : maxAfRegions.intValue(),
                        aspectRatio, cropRegion, 1);
                Integer maxAeRegions = (Integer) meteringRunner.cameraControl.characteristics
                        .get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                List aeList = meteringRunner.toMeteringRectangles(meteringInput.aePoints,
                        maxAeRegions == null ? 0 : maxAeRegions.intValue(),
                        aspectRatio, cropRegion, 2);
                Integer maxAwbRegions = (Integer) meteringRunner.cameraControl.characteristics
                        .get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                List awbList = meteringRunner.toMeteringRectangles(meteringInput.awbPoints,
                        maxAwbRegions == null ? 0 : maxAwbRegions.intValue(),
                        aspectRatio, cropRegion, 4);
                // The request fails only when all three lists are empty, so one supported mode out
                // of AF, AE or AWB is enough to go on.
                if (afList.isEmpty() && aeList.isEmpty() && awbList.isEmpty()) {
                    completer.setException(new IllegalArgumentException(
                            "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    break;
                }

                // 取消进行中的对焦与取消操作
                meteringRunner.cameraControl.removeCaptureResultListener(meteringRunner.focusListener);
                if (meteringRunner.focusCompleter != null) {
                    meteringRunner.focusCompleter.setException(new MeteringException(
                            "Cancelled by another startFocusAndMetering()"));
                    meteringRunner.focusCompleter = null;
                }

                meteringRunner.cameraControl.removeCaptureResultListener(meteringRunner.cancelListener);
                if (meteringRunner.cancelCompleter != null) {
                    meteringRunner.cancelCompleter.setException(new MeteringException(
                            "Cancelled by another startFocusAndMetering()"));
                    meteringRunner.cancelCompleter = null;
                }

                if (meteringRunner.autoCancelHandle != null) {
                    meteringRunner.autoCancelHandle.cancel(true);
                    meteringRunner.autoCancelHandle = null;
                }

                // The new completer is stored only after both older ones have been failed.
                meteringRunner.focusCompleter = completer;
                MeteringRectangle[] emptyRectangles = MeteringRunner.EMPTY_RECTANGLES;
                MeteringRectangle[] afRectangles = (MeteringRectangle[]) afList.toArray(emptyRectangles);
                MeteringRectangle[] aeRectangles = (MeteringRectangle[]) aeList.toArray(emptyRectangles);
                MeteringRectangle[] awbRectangles = (MeteringRectangle[]) awbList.toArray(emptyRectangles);
                FocusResultListener focusListener = meteringRunner.focusListener;
                CaptureControl cameraControl = meteringRunner.cameraControl;
                cameraControl.removeCaptureResultListener(focusListener);
                if (meteringRunner.autoCancelHandle != null) {
                    meteringRunner.autoCancelHandle.cancel(true);
                    meteringRunner.autoCancelHandle = null;
                }

                if (meteringRunner.focusTimeoutHandle != null) {
                    meteringRunner.focusTimeoutHandle.cancel(true);
                    meteringRunner.focusTimeoutHandle = null;
                }

                meteringRunner.afRegions = afRectangles;
                meteringRunner.aeRegions = aeRectangles;
                meteringRunner.awbRegions = awbRectangles;
                long sessionUpdateId;
                // 有 AF 区域时触发自动对焦
                if (afRectangles.length > 0) {
                    meteringRunner.inAfAutoMode = true;
                    meteringRunner.autoFocusCompleted = false;
                    meteringRunner.focusSuccessful = false;
                    // The id from updateSessionConfigSynchronous goes to the new
                    // FocusResultListener, linking it to this session update.
                    sessionUpdateId = cameraControl.updateSessionConfigSynchronous();
                    meteringRunner.triggerAf(true);
                } else {
                    meteringRunner.inAfAutoMode = false;
                    meteringRunner.autoFocusCompleted = true;
                    meteringRunner.focusSuccessful = false;
                    sessionUpdateId = cameraControl.updateSessionConfigSynchronous();
                }

                // The AF state is reset to 0 before the new listener is added, so the listener
                // does not start from a value left by an earlier request.
                meteringRunner.currentAfState = 0;
                // AF mode counts as supported only when getSupportedAfMode(AUTO) returns AUTO itself.
                boolean afModeSupported = cameraControl.getSupportedAfMode(CameraMetadata.CONTROL_AF_MODE_AUTO)
                        == CameraMetadata.CONTROL_AF_MODE_AUTO;
                cameraControl.addCaptureResultListener(
                        meteringRunner.focusListener = new FocusResultListener(meteringRunner, afModeSupported, sessionUpdateId));
                // Each call bumps focusTimeoutCounter and gives the new value to both scheduled
                // tasks. If the counter started at 0, the third call schedules tasks with id 3.
                long timeoutId = meteringRunner.focusTimeoutCounter + 1L;
                meteringRunner.focusTimeoutCounter = timeoutId;
                TimeoutTask timeoutTask = new TimeoutTask(1, timeoutId, meteringRunner);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                TaskScheduler scheduler = meteringRunner.scheduler;
                // 对焦 5 秒超时
                meteringRunner.focusTimeoutHandle = scheduler.schedule(timeoutTask, 5000L, unit);
                long autoCancelDuration = meteringInput.autoCancelDurationMillis;
                // Auto-cancel is scheduled only for a positive duration. A duration of 0 or less
                // leaves autoCancelHandle null, as it was cleared above.
                if (autoCancelDuration > 0L) {
                    meteringRunner.autoCancelHandle = scheduler.schedule(
                            new TimeoutTask(2, timeoutId, meteringRunner), autoCancelDuration, unit);
                }
                break;
            }
            case 28: {
                CaptureCallbackHolder callbackHolder = (CaptureCallbackHolder) target;
                CameraCaptureSession session = (CameraCaptureSession) firstArg;
                Surface surface = (Surface) secondArg;
                // The session and prepared surface go straight to the wrapped callback on the
                // thread that runs this task.
                callbackHolder.callback.onSurfacePrepared(session, surface);
                break;
            }
            default: {
                // 请求完成后从跟踪列表中移除
                RequestTracker tracker = (RequestTracker) target;
                tracker.getClass();
                RequestInfo requestInfo = (RequestInfo) firstArg;
                // The request is logged before it is removed. remove matches by equals and leaves
                // the list unchanged when the future is not tracked.
                Log.d("RequestMonitor", "RequestListener " + requestInfo + " done " + tracker);
                ((List) tracker.requests).remove((CompleterFuture) secondArg);
            }
        }

    }
}
