/*
 * Gathers several small behaviours in one class whose int kind, fixed at construction, picks the
 * branch each method runs. provideSurface answers a camera surface request with a Surface over a
 * new SurfaceTexture sized to the requested resolution. apply passes values through, formats a
 * NamedValue, or converts subtitle cues: kind 28 rebuilds CueData from a Bundle, and kinds without
 * their own case write CueData into a Bundle with the same keys and span codes, so each branch
 * reads what the other writes. onMessage serves Flutter channel calls that configure COSLogger or
 * CosXmlBaseService, and it answers each call through reply with either a success list or
 * ErrorMapper's error list.
 */
package app.camera;

import A.SurfaceRequest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Surface;

import app.check.StateChecks;
import app.util.ErrorMapper;

import cleanup.SurfaceCleanup;

import com.tencent.cos.xml.CosXmlBaseService;
import com.tencent.qcloud.core.logger.COSLogger;

import defaults.DefaultInitializer;

import factory.Initializer;
import factory.InitializerFactory;

import io.flutter.plugin.common.BasicMessageChannel;

import items.Item;
import items.ItemInitializer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logging.LogLevel;
import logging.LogLevels;

import mapping.Mapper;

import pairs.NamedValue;

import provider.SurfaceRequestCallback;

import registry.Registry;

import subtitle.AnnotationSpan;
import subtitle.CueData;
import subtitle.MarkerSpan;
import subtitle.NameSpan;
import subtitle.SpanBundleUtil;
import subtitle.StyleMarkSpan;

import support.ExecutorHolder;

/**
 * Every method except provideSurface and reply switches on kind, so one kind value selects a
 * branch in apply, onMessage and getInitializers at once. A kind without its own case takes each
 * method's default branch. For example, kind 2 sets the device ID in onMessage, encodes CueData in
 * apply and yields a DefaultInitializer from getInitializers.
 */
public final class MessageDispatcher implements SurfaceRequestCallback, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, ValueTransformer, Mapper, InitializerFactory {
    /**
     * Assigned only in the constructors and final, so a dispatcher never changes behaviour after
     * it is built.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check; values that no switch names simply reach the
     * default branches.
     */
    public MessageDispatcher(int i) {
        this.kind = i;
    }

    @Override // provider.SurfaceRequestCallback
    public void provideSurface(SurfaceRequest surfaceRequest) {
        // The texture's default buffer size is set to the request's resolution before the Surface
        // is built over it, so the Surface matches the requested width and height.
        // detachFromGLContext then leaves the texture attached to no GL context.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The request receives the Surface, ExecutorHolder's executor and a SurfaceCleanup that
        // holds both the Surface and its SurfaceTexture, so the texture created here stays
        // referenced after this method returns.
        surfaceRequest.provideSurface(surface, ExecutorHolder.executor(), new SurfaceCleanup(0, surface, surfaceTexture));
    }

    /**
     * The branch depends on kind. Kind 0 returns null after a List cast, 21 returns the input
     * unchanged, 24 returns it cast to Item, and 26 formats a NamedValue. Kind 28 decodes a cue
     * Bundle into CueData, and every other kind encodes CueData into a Bundle.
     */
    @Override // ValueTransformer
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The result is always null. The cast still rejects a non-List input with
                // ClassCastException, and reading CameraConfigs.DEFAULT_CONFIG makes sure
                // CameraConfigs has been initialised.
                List list = (List) obj;
                DefaultCameraConfig defaultCameraConfig = CameraConfigs.DEFAULT_CONFIG;
                return null;
            case 21:
                return obj;
            case 24:
                // The cast only checks the type; the same object comes back, and a non-Item input
                // throws ClassCastException.
                return (Item) obj;
            case 26:
                NamedValue namedValue = (NamedValue) obj;
                // For example, a NamedValue with name "Host" and value 42 yields "Host: 42"; a
                // null name or value is printed as "null".
                return namedValue.name + ": " + namedValue.value;
            case 28:
                Bundle bundle = (Bundle) obj;
                // Spans are restored only when both the text and the span list are present;
                // otherwise the stored text is used as is, and it may be null.
                CharSequence text = bundle.getCharSequence(CueData.KEY_TEXT);
                if (text != null) {
                    ArrayList<? extends Parcelable> spans = bundle.getParcelableArrayList(CueData.KEY_SPANS);
                    if (spans != null) {
                        // SpannableString.valueOf returns its argument when that is already a
                        // SpannableString, so spans can land on the stored object itself rather
                        // than on a copy.
                        SpannableString spannable = SpannableString.valueOf(text);
                        Iterator<? extends Parcelable> it = spans.iterator();
                        while (it.hasNext()) {
                            // Each entry is one span in the form the encoding branch writes:
                            // start, end and flags go straight to setSpan, and the type code picks
                            // the span class.
                            Bundle spanBundle = (Bundle) it.next();
                            int start = spanBundle.getInt(SpanBundleUtil.KEY_START);
                            int end = spanBundle.getInt(SpanBundleUtil.KEY_END);
                            int flags = spanBundle.getInt(SpanBundleUtil.KEY_FLAGS);
                            // A missing type reads as -1. It matches no branch, so that span is
                            // skipped, as is any code outside 1 to 4.
                            int type = spanBundle.getInt(SpanBundleUtil.KEY_TYPE, -1);
                            BaseBundle params = spanBundle.getBundle(SpanBundleUtil.KEY_PARAMS);
                            if (type == 1) {
                                // For the types that need parameters, getClass makes a missing
                                // parameter bundle fail at once with NullPointerException; type 3
                                // never reads params.
                                params.getClass();
                                // The annotation text must be present, or requireNonNull throws; a
                                // missing position reads as 0.
                                spannable.setSpan(new AnnotationSpan(Objects.requireNonNull(params.getString(AnnotationSpan.KEY_TEXT)), params.getInt(AnnotationSpan.KEY_POSITION)), start, end, flags);
                            } else if (type == 2) {
                                params.getClass();
                                // Missing style, fill or position values read as 0 rather than
                                // failing.
                                spannable.setSpan(new StyleMarkSpan(params.getInt(StyleMarkSpan.KEY_STYLE), params.getInt(StyleMarkSpan.KEY_FILL), params.getInt(StyleMarkSpan.KEY_POSITION)), start, end, flags);
                            } else if (type == 3) {
                                // A marker span carries no parameters, so a null params bundle is
                                // fine for type 3.
                                spannable.setSpan(new MarkerSpan(), start, end, flags);
                            } else if (type == 4) {
                                params.getClass();
                                spannable.setSpan(new NameSpan(Objects.requireNonNull(params.getString(NameSpan.KEY_NAME))), start, end, flags);
                            }
                        }
                        // The spanned version replaces the text whenever a span list existed, even
                        // if every entry in it was skipped.
                        text = spannable;
                    }
                }
                // The encoder always writes both alignments, possibly null; an absent key also
                // comes back as null here.
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(CueData.KEY_ALIGNMENT);
                Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(CueData.KEY_SECOND_ALIGNMENT);
                // A Bitmap parcelable is preferred. Otherwise the PNG bytes written by the encoder
                // are decoded, and a failed decode leaves bitmap null.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(CueData.KEY_BITMAP);
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(CueData.KEY_BITMAP_BYTES);
                    if (byteArray != null) {
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    }
                }
                float line;
                int lineType;
                // Line and line type are taken only as a pair. If either key is missing, both fall
                // back to the sentinels Integer.MIN_VALUE and -Float.MAX_VALUE.
                if (!bundle.containsKey(CueData.KEY_LINE) || !bundle.containsKey(CueData.KEY_LINE_TYPE)) {
                    lineType = Integer.MIN_VALUE;
                    line = -Float.MAX_VALUE;
                } else {
                    line = bundle.getFloat(CueData.KEY_LINE);
                    lineType = bundle.getInt(CueData.KEY_LINE_TYPE);
                }
                // Each of these optional numbers falls back on its own: Integer.MIN_VALUE for ints
                // and -Float.MAX_VALUE for floats.
                int lineAnchor = bundle.containsKey(CueData.KEY_LINE_ANCHOR) ? bundle.getInt(CueData.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(CueData.KEY_POSITION) ? bundle.getFloat(CueData.KEY_POSITION) : -Float.MAX_VALUE;
                int positionAnchor = bundle.containsKey(CueData.KEY_POSITION_ANCHOR) ? bundle.getInt(CueData.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Text size is paired with its type in the same way as line; the constructor below
                // takes the type before the size.
                if (!bundle.containsKey(CueData.KEY_TEXT_SIZE) || !bundle.containsKey(CueData.KEY_TEXT_SIZE_TYPE)) {
                    textSizeType = Integer.MIN_VALUE;
                    textSize = -Float.MAX_VALUE;
                } else {
                    textSize = bundle.getFloat(CueData.KEY_TEXT_SIZE);
                    textSizeType = bundle.getInt(CueData.KEY_TEXT_SIZE_TYPE);
                }
                // Size and bitmap height are independent optional floats with the same
                // -Float.MAX_VALUE fallback.
                float size = bundle.containsKey(CueData.KEY_SIZE) ? bundle.getFloat(CueData.KEY_SIZE) : -Float.MAX_VALUE;
                float bitmapHeight = bundle.containsKey(CueData.KEY_BITMAP_HEIGHT) ? bundle.getFloat(CueData.KEY_BITMAP_HEIGHT) : -Float.MAX_VALUE;
                int color;
                boolean hasColor;
                // Opaque black serves as the colour when none is stored.
                if (bundle.containsKey(CueData.KEY_COLOR)) {
                    color = bundle.getInt(CueData.KEY_COLOR);
                    hasColor = true;
                } else {
                    color = Color.BLACK;
                    hasColor = false;
                }
                // colorSet is true only when the stored flag is true and a colour value is
                // present. For example, a bundle with the flag set but no colour key yields
                // colorSet false and black. A missing vertical type becomes Integer.MIN_VALUE, but
                // a missing shear becomes 0.0 rather than a sentinel.
                return new CueData(text, alignment, secondAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, bundle.getBoolean(CueData.KEY_COLOR_SET, false) ? hasColor : false, color, bundle.containsKey(CueData.KEY_VERTICAL_TYPE) ? bundle.getInt(CueData.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE, bundle.containsKey(CueData.KEY_SHEAR_DEGREES) ? bundle.getFloat(CueData.KEY_SHEAR_DEGREES) : 0.0f);
            default:
                // Writes the Bundle that the kind 28 branch reads back, using the same keys and
                // span codes: 1 for AnnotationSpan, 2 for StyleMarkSpan, 3 for MarkerSpan and 4
                // for NameSpan.
                CueData cueData = (CueData) obj;
                Bundle cueBundle = new Bundle();
                CharSequence cueText = cueData.text;
                // Text is written only when it is non-null, and spans only when the text is
                // Spanned; plain text goes out with no span list.
                if (cueText != null) {
                    cueBundle.putCharSequence(CueData.KEY_TEXT, cueText);
                    if (cueText instanceof Spanned) {
                        Spanned spanned = (Spanned) cueText;
                        ArrayList spanList = new ArrayList();
                        // Spans are collected one class at a time over the whole text, so the list
                        // is grouped by span class, not ordered by position. toBundle receives the
                        // Spanned, the span, its code and its parameters, and the kind 28 branch
                        // reads start, end, flags, type and parameters back from each result.
                        for (AnnotationSpan annotationSpan : spanned.getSpans(0, spanned.length(), AnnotationSpan.class)) {
                            annotationSpan.getClass();
                            Bundle annotationParams = new Bundle();
                            annotationParams.putString(AnnotationSpan.KEY_TEXT, annotationSpan.text);
                            annotationParams.putInt(AnnotationSpan.KEY_POSITION, annotationSpan.position);
                            spanList.add(SpanBundleUtil.toBundle(spanned, annotationSpan, 1, annotationParams));
                        }
                        for (StyleMarkSpan styleMarkSpan : spanned.getSpans(0, spanned.length(), StyleMarkSpan.class)) {
                            styleMarkSpan.getClass();
                            Bundle styleParams = new Bundle();
                            styleParams.putInt(StyleMarkSpan.KEY_STYLE, styleMarkSpan.style);
                            styleParams.putInt(StyleMarkSpan.KEY_FILL, styleMarkSpan.fill);
                            styleParams.putInt(StyleMarkSpan.KEY_POSITION, styleMarkSpan.position);
                            spanList.add(SpanBundleUtil.toBundle(spanned, styleMarkSpan, 2, styleParams));
                        }
                        for (MarkerSpan markerSpan : spanned.getSpans(0, spanned.length(), MarkerSpan.class)) {
                            // Marker spans pass null parameters, which matches the decoder never
                            // reading parameters for type 3.
                            spanList.add(SpanBundleUtil.toBundle(spanned, markerSpan, 3, null));
                        }
                        for (NameSpan nameSpan : spanned.getSpans(0, spanned.length(), NameSpan.class)) {
                            nameSpan.getClass();
                            Bundle nameParams = new Bundle();
                            nameParams.putString(NameSpan.KEY_NAME, nameSpan.name);
                            spanList.add(SpanBundleUtil.toBundle(spanned, nameSpan, 4, nameParams));
                        }
                        // An empty list is left out, and the decoder then keeps the text without
                        // adding spans.
                        if (!spanList.isEmpty()) {
                            cueBundle.putParcelableArrayList(CueData.KEY_SPANS, spanList);
                        }
                    }
                }
                // Every field is written whatever its value, so on the way back the decoder takes
                // its stored-value paths rather than its fallbacks. colorSet then comes back
                // exactly, because the colour key is always present.
                cueBundle.putSerializable(CueData.KEY_ALIGNMENT, cueData.alignment);
                cueBundle.putSerializable(CueData.KEY_SECOND_ALIGNMENT, cueData.secondAlignment);
                cueBundle.putFloat(CueData.KEY_LINE, cueData.line);
                cueBundle.putInt(CueData.KEY_LINE_TYPE, cueData.lineType);
                cueBundle.putInt(CueData.KEY_LINE_ANCHOR, cueData.lineAnchor);
                cueBundle.putFloat(CueData.KEY_POSITION, cueData.position);
                cueBundle.putInt(CueData.KEY_POSITION_ANCHOR, cueData.positionAnchor);
                cueBundle.putInt(CueData.KEY_TEXT_SIZE_TYPE, cueData.textSizeType);
                cueBundle.putFloat(CueData.KEY_TEXT_SIZE, cueData.textSize);
                cueBundle.putFloat(CueData.KEY_SIZE, cueData.size);
                cueBundle.putFloat(CueData.KEY_BITMAP_HEIGHT, cueData.bitmapHeight);
                cueBundle.putBoolean(CueData.KEY_COLOR_SET, cueData.colorSet);
                cueBundle.putInt(CueData.KEY_COLOR, cueData.color);
                cueBundle.putInt(CueData.KEY_VERTICAL_TYPE, cueData.verticalType);
                cueBundle.putFloat(CueData.KEY_SHEAR_DEGREES, cueData.shearDegrees);
                Bitmap cueBitmap = cueData.bitmap;
                // The bitmap is stored as PNG bytes rather than as a parcelable. PNG is lossless,
                // so the quality argument 0 has no effect, and checkState fails if compress
                // reports failure.
                if (cueBitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    StateChecks.checkState(cueBitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    cueBundle.putByteArray(CueData.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
                }
                return cueBundle;
        }
    }

    /**
     * Kind 25 yields a single ItemInitializer built from Registry.DEFAULT_ENTRY and 16; every
     * other kind yields a single DefaultInitializer.
     */
    @Override // factory.InitializerFactory
    public Initializer[] getInitializers() {
        switch (this.kind) {
            case 25:
                return new Initializer[]{new ItemInitializer(Registry.DEFAULT_ENTRY, 16)};
            default:
                return new Initializer[]{new DefaultInitializer()};
        }
    }

    /**
     * Each kind serves one channel call in the same shape. obj must be the argument list, required
     * arguments are checked in order, and then one COSLogger call or field write runs. The reply
     * is a one-element list holding null, or the log root for kind 7. Any Error or
     * RuntimeException is turned into ErrorMapper's list instead, so failures reach the caller as
     * a reply rather than as a thrown exception.
     */
    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 2:
                ArrayList arrayList = new ArrayList();
                try {
                    ArrayList arrayList2 = (ArrayList) obj;
                    if (arrayList2 != null) {
                        // An empty list makes get(0) throw IndexOutOfBoundsException, and an
                        // element of the wrong type throws ClassCastException. Both are
                        // RuntimeExceptions, so both reach wrapError.
                        String str = (String) arrayList2.get(0);
                        if (str != null) {
                            COSLogger.setDeviceID(str);
                            // Inserting null at index 0 of the empty list gives [null], the
                            // success reply for a call with no return value.
                            arrayList.add(0, null);
                        } else {
                            throw new NullPointerException("deviceIDArg unexpectedly null.");
                        }
                    } else {
                        // A null argument list raises AssertionError, which is an Error and so is
                        // caught below like the other failures.
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th) {
                    // The success list is replaced, not added to, so a reply never mixes a result
                    // with an error.
                    arrayList = ErrorMapper.wrapError(th);
                }
                reply.reply(arrayList);
                return;
            case 3:
                ArrayList arrayList3 = new ArrayList();
                try {
                    ArrayList arrayList4 = (ArrayList) obj;
                    if (arrayList4 != null) {
                        // Same pattern as kind 2, with the device model string as the only
                        // argument.
                        String str2 = (String) arrayList4.get(0);
                        if (str2 != null) {
                            COSLogger.setDeviceModel(str2);
                            arrayList3.add(0, null);
                        } else {
                            throw new NullPointerException("deviceModelArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th2) {
                    arrayList3 = ErrorMapper.wrapError(th2);
                }
                reply.reply(arrayList3);
                return;
            case 4:
                ArrayList arrayList5 = new ArrayList();
                try {
                    ArrayList arrayList6 = (ArrayList) obj;
                    if (arrayList6 != null) {
                        // Same pattern for the app version string.
                        String str3 = (String) arrayList6.get(0);
                        if (str3 != null) {
                            COSLogger.setAppVersion(str3);
                            arrayList5.add(0, null);
                        } else {
                            throw new NullPointerException("appVersionArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th3) {
                    arrayList5 = ErrorMapper.wrapError(th3);
                }
                reply.reply(arrayList5);
                return;
            case 5:
                ArrayList arrayList7 = new ArrayList();
                try {
                    ArrayList arrayList8 = (ArrayList) obj;
                    if (arrayList8 != null) {
                        // Only the map's presence is checked; its entries go to setExtras as
                        // received from the channel.
                        Map map = (Map) arrayList8.get(0);
                        if (map != null) {
                            COSLogger.setExtras(map);
                            arrayList7.add(0, null);
                        } else {
                            throw new NullPointerException("extrasArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th4) {
                    arrayList7 = ErrorMapper.wrapError(th4);
                }
                reply.reply(arrayList7);
                return;
            case 6:
                ArrayList arrayList9 = new ArrayList();
                try {
                    ArrayList arrayList10 = (ArrayList) obj;
                    if (arrayList10 != null) {
                        // Key and IV are raw byte arrays read by position, key at 0 and IV at 1.
                        // The key is checked first, so when both are missing the error names
                        // keyArg.
                        byte[] bArr = (byte[]) arrayList10.get(0);
                        if (bArr != null) {
                            byte[] bArr2 = (byte[]) arrayList10.get(1);
                            if (bArr2 != null) {
                                COSLogger.setLogFileEncryptionKey(bArr, bArr2);
                                arrayList9.add(0, null);
                            } else {
                                throw new NullPointerException("ivArg unexpectedly null.");
                            }
                        } else {
                            throw new NullPointerException("keyArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th5) {
                    arrayList9 = ErrorMapper.wrapError(th5);
                }
                reply.reply(arrayList9);
                return;
            case 7:
                ArrayList arrayList11 = new ArrayList();
                try {
                    // Takes no arguments, so obj is never read; the reply is a one-element list
                    // holding whatever getLogRootDir returns, including null.
                    arrayList11.add(0, COSLogger.getLogRootDir());
                } catch (Error | RuntimeException th6) {
                    arrayList11 = ErrorMapper.wrapError(th6);
                }
                reply.reply(arrayList11);
                return;
            case 8:
                ArrayList arrayList12 = new ArrayList();
                try {
                    ArrayList arrayList13 = (ArrayList) obj;
                    if (arrayList13 != null) {
                        // Two-argument form: element 0 is checked as the topic ID and element 1 as
                        // the endpoint, in that order.
                        String str4 = (String) arrayList13.get(0);
                        if (str4 != null) {
                            String str5 = (String) arrayList13.get(1);
                            if (str5 != null) {
                                COSLogger.setCLsChannel(str4, str5);
                                arrayList12.add(0, null);
                            } else {
                                throw new NullPointerException("endpointArg unexpectedly null.");
                            }
                        } else {
                            throw new NullPointerException("topicIdArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th7) {
                    arrayList12 = ErrorMapper.wrapError(th7);
                }
                reply.reply(arrayList12);
                return;
            case 9:
                ArrayList arrayList14 = new ArrayList();
                try {
                    ArrayList arrayList15 = (ArrayList) obj;
                    if (arrayList15 != null) {
                        // Four-argument form, checked in the order topic ID, endpoint, secret ID
                        // and secret key; the first null found decides the message. For example,
                        // ["t", null, null, "k"] is reported as endpointArg.
                        String str6 = (String) arrayList15.get(0);
                        if (str6 != null) {
                            String str7 = (String) arrayList15.get(1);
                            if (str7 != null) {
                                String str8 = (String) arrayList15.get(2);
                                if (str8 != null) {
                                    String str9 = (String) arrayList15.get(3);
                                    if (str9 != null) {
                                        COSLogger.setCLsChannel(str6, str7, str8, str9);
                                        arrayList14.add(0, null);
                                    } else {
                                        throw new NullPointerException("secretKeyArg unexpectedly null.");
                                    }
                                } else {
                                    throw new NullPointerException("secretIdArg unexpectedly null.");
                                }
                            } else {
                                throw new NullPointerException("endpointArg unexpectedly null.");
                            }
                        } else {
                            throw new NullPointerException("topicIdArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th8) {
                    arrayList14 = ErrorMapper.wrapError(th8);
                }
                reply.reply(arrayList14);
                return;
            case 10:
                ArrayList arrayList16 = new ArrayList();
                try {
                    ArrayList arrayList17 = (ArrayList) obj;
                    if (arrayList17 != null) {
                        // The rule name comes at index 0 and the regex at index 1; both are passed
                        // on unchanged.
                        String str10 = (String) arrayList17.get(0);
                        if (str10 != null) {
                            String str11 = (String) arrayList17.get(1);
                            if (str11 != null) {
                                COSLogger.addSensitiveRule(str10, str11);
                                arrayList16.add(0, null);
                            } else {
                                throw new NullPointerException("regexArg unexpectedly null.");
                            }
                        } else {
                            throw new NullPointerException("ruleNameArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th9) {
                    arrayList16 = ErrorMapper.wrapError(th9);
                }
                reply.reply(arrayList16);
                return;
            case 11:
                ArrayList arrayList18 = new ArrayList();
                try {
                    ArrayList arrayList19 = (ArrayList) obj;
                    if (arrayList19 != null) {
                        String str12 = (String) arrayList19.get(0);
                        if (str12 != null) {
                            // Takes only the rule name, the same first argument that kind 10
                            // receives.
                            COSLogger.removeSensitiveRule(str12);
                            arrayList18.add(0, null);
                        } else {
                            throw new NullPointerException("ruleNameArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th10) {
                    arrayList18 = ErrorMapper.wrapError(th10);
                }
                reply.reply(arrayList18);
                return;
            case 12:
                ArrayList arrayList20 = new ArrayList();
                try {
                    ArrayList arrayList21 = (ArrayList) obj;
                    if (arrayList21 != null) {
                        Boolean bool = (Boolean) arrayList21.get(0);
                        if (bool != null) {
                            // Unlike the other cases, this writes the static field
                            // CosXmlBaseService.IS_CLOSE_REPORT directly instead of calling
                            // COSLogger, so every reader of that field in the process sees the new
                            // value.
                            CosXmlBaseService.IS_CLOSE_REPORT = bool;
                            arrayList20.add(0, null);
                        } else {
                            throw new NullPointerException("isCloseBeaconArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th11) {
                    arrayList20 = ErrorMapper.wrapError(th11);
                }
                reply.reply(arrayList20);
                return;
            case 13:
                ArrayList arrayList22 = new ArrayList();
                try {
                    ArrayList arrayList23 = (ArrayList) obj;
                    if (arrayList23 != null) {
                        Boolean bool2 = (Boolean) arrayList23.get(0);
                        if (bool2 != null) {
                            // Kinds 13 and 14 share this shape: one Boolean argument, passed to
                            // the logcat switch and the log file switch respectively.
                            COSLogger.enableLogcat(bool2);
                            arrayList22.add(0, null);
                        } else {
                            throw new NullPointerException("enableArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th12) {
                    arrayList22 = ErrorMapper.wrapError(th12);
                }
                reply.reply(arrayList22);
                return;
            case 14:
                ArrayList arrayList24 = new ArrayList();
                try {
                    ArrayList arrayList25 = (ArrayList) obj;
                    if (arrayList25 != null) {
                        Boolean bool3 = (Boolean) arrayList25.get(0);
                        if (bool3 != null) {
                            COSLogger.enableLogFile(bool3);
                            arrayList24.add(0, null);
                        } else {
                            throw new NullPointerException("enableArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th13) {
                    arrayList24 = ErrorMapper.wrapError(th13);
                }
                reply.reply(arrayList24);
                return;
            case 15:
                ArrayList arrayList26 = new ArrayList();
                try {
                    ArrayList arrayList27 = (ArrayList) obj;
                    if (arrayList27 != null) {
                        // The level arrives as an Integer index into LogLevel.values(), so 0 picks
                        // the first declared LogLevel. A null element gives the
                        // NullPointerException below, and an index outside 0 to values().length -
                        // 1 throws ArrayIndexOutOfBoundsException, which is also caught.
                        LogLevel level = arrayList27.get(0) == null ? null : LogLevel.values()[((Integer) arrayList27.get(0)).intValue()];
                        if (level != null) {
                            // LogLevels.toCosLevel converts the channel's LogLevel into the form
                            // COSLogger's setter takes.
                            COSLogger.setMinLevel(LogLevels.toCosLevel(level));
                            arrayList26.add(0, null);
                        } else {
                            throw new NullPointerException("minLevelArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th14) {
                    arrayList26 = ErrorMapper.wrapError(th14);
                }
                reply.reply(arrayList26);
                return;
            case 16:
                ArrayList arrayList28 = new ArrayList();
                try {
                    ArrayList arrayList29 = (ArrayList) obj;
                    if (arrayList29 != null) {
                        LogLevel level2 = arrayList29.get(0) == null ? null : LogLevel.values()[((Integer) arrayList29.get(0)).intValue()];
                        if (level2 != null) {
                            // Same decoding as kind 15, applied to setLogcatMinLevel.
                            COSLogger.setLogcatMinLevel(LogLevels.toCosLevel(level2));
                            arrayList28.add(0, null);
                        } else {
                            throw new NullPointerException("minLevelArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th15) {
                    arrayList28 = ErrorMapper.wrapError(th15);
                }
                reply.reply(arrayList28);
                return;
            case 17:
                ArrayList arrayList30 = new ArrayList();
                try {
                    ArrayList arrayList31 = (ArrayList) obj;
                    if (arrayList31 != null) {
                        LogLevel level3 = arrayList31.get(0) == null ? null : LogLevel.values()[((Integer) arrayList31.get(0)).intValue()];
                        if (level3 != null) {
                            // Same decoding as kind 15, applied to setFileMinLevel.
                            COSLogger.setFileMinLevel(LogLevels.toCosLevel(level3));
                            arrayList30.add(0, null);
                        } else {
                            throw new NullPointerException("minLevelArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th16) {
                    arrayList30 = ErrorMapper.wrapError(th16);
                }
                reply.reply(arrayList30);
                return;
            default:
                // Reached by every kind without its own case, such as 0, 18 or 28; all of them set
                // the CLS minimum level with the same decoding as kind 15.
                ArrayList arrayList32 = new ArrayList();
                try {
                    ArrayList arrayList33 = (ArrayList) obj;
                    if (arrayList33 != null) {
                        LogLevel level4 = arrayList33.get(0) == null ? null : LogLevel.values()[((Integer) arrayList33.get(0)).intValue()];
                        if (level4 != null) {
                            COSLogger.setClsMinLevel(LogLevels.toCosLevel(level4));
                            arrayList32.add(0, null);
                        } else {
                            throw new NullPointerException("minLevelArg unexpectedly null.");
                        }
                    } else {
                        throw new AssertionError();
                    }
                } catch (Error | RuntimeException th17) {
                    arrayList32 = ErrorMapper.wrapError(th17);
                }
                reply.reply(arrayList32);
                return;
        }
    }

    /**
     * Ignores the value, so a dispatcher used as a Reply drops whatever the channel sends back.
     */
    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public void reply(Object obj) {
    }

    /**
     * Builds the same dispatcher as the single-argument constructor; only i is kept, as kind.
     */
    public MessageDispatcher(int i, Object o) {
        this.kind = i;
    }
}
