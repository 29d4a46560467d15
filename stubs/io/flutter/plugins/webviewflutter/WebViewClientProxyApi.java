// Stand-in for webview_flutter's WebViewClientProxyApi: its two clients forward each callback to Dart; here each forwarded call is recorded.
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each static method records its callback name, view and request in the client's calls list, where
 * webview_flutter's clients send them to Dart.
 */
public final class WebViewClientProxyApi {
    /** Calls forwarded to Dart: {method name, view, request}. */
    public static class Client {
        public final List<Object[]> calls = new ArrayList<>();

        void forward(String method, WebView view, Object request) {
            calls.add(new Object[] {method, view, request});
        }
    }

    public static final class WebViewClientCompatImpl extends Client {
        public static void p(WebViewClientCompatImpl client, WebView view, ClientCertRequest request) {
            client.forward("onReceivedClientCertRequest", view, request);
        }

        public static void A(WebViewClientCompatImpl client, WebView view, WebResourceRequest request) {
            client.forward("shouldOverrideUrlLoading", view, request);
        }
    }

    public static final class WebViewClientImpl extends Client {
        public static void s(WebViewClientImpl client, WebView view, WebResourceRequest request) {
            client.forward("shouldOverrideUrlLoading", view, request);
        }

        public static void j(WebViewClientImpl client, WebView view, ClientCertRequest request) {
            client.forward("onReceivedClientCertRequest", view, request);
        }
    }
}
