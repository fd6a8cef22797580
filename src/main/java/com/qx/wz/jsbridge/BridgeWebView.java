/*
 * Native half of a JavaScript message bridge hosted in a WebView. Once each page finishes, the
 * page-side script is injected and messages go out by evaluating _handleMessageFromNative with
 * escaped JSON; until the first such injection they wait in a startup list. The page announces
 * queued messages by pointing a hidden iframe at a bridge URL; handleBridgeUrl intercepts it,
 * flushMessageQueue asks for the queue, and the encoded JSON returns as another bridge URL.
 * handleMessageQueue then sends answers, matched by responseId, to stored callbacks, and routes
 * calls by handlerName to registered handlers or the default.
 */
package com.qx.wz.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qx.wz.jsbridge.internal.BridgeHandler;
import com.qx.wz.jsbridge.internal.CallBackFunction;
import com.qx.wz.jsbridge.internal.WebViewJavascriptBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with a JS bridge (JsBridge protocol): the page queues messages and signals with the
 * "yy://__QUEUE_MESSAGE__/" URL; the native side fetches the queue, whose JSON comes back as
 * "yy://return/_fetchQueue/&lt;data&gt;". Each message names a registered handler and may carry a
 * callbackId that the handler answers through its CallBackFunction.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    static final String YY_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = YY_SCHEMA + "return/";
    static final String YY_FETCH_QUEUE = YY_RETURN_DATA + "_fetchQueue/";
    static final String YY_QUEUE_HAS_MESSAGE = YY_SCHEMA + "__QUEUE_MESSAGE__/";
    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    /**
     * %s receives the message JSON after the escaping in dispatchMessage, placed inside single
     * quotes.
     */
    private static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    /**
     * Produces ids such as "JAVA_CB_3_<millis>", which differ in prefix from the page's own "cb_"
     * ids.
     */
    private static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";

    /**
     * Page side of the bridge, injected when each page finishes loading.
     */
    private static final String BRIDGE_JS = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var frame;var sendQueue=[];var receiveQueue=[];var handlers={};var callbacks={};var uid=1;"
            + "function signal(src){frame.src=src;}"
            + "function doSend(msg,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;msg.callbackId=id;}"
            + "sendQueue.push(msg);signal('" + YY_QUEUE_HAS_MESSAGE + "');}"
            + "function dispatch(json){setTimeout(function(){var msg=JSON.parse(json);var cb;"
            + "if(msg.responseId){cb=callbacks[msg.responseId];if(!cb){return;}cb(msg.responseData);delete callbacks[msg.responseId];return;}"
            + "if(msg.callbackId){var rid=msg.callbackId;cb=function(data){doSend({responseId:rid,responseData:data});};}"
            + "var h=WebViewJavascriptBridge._messageHandler;if(msg.handlerName){h=handlers[msg.handlerName];}"
            + "try{if(h){h(msg.data,cb);}}catch(e){if(window.console){console.log('WebViewJavascriptBridge: handler threw',e);}}});}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){if(WebViewJavascriptBridge._messageHandler){return;}WebViewJavascriptBridge._messageHandler=h;"
            + "var q=receiveQueue;receiveQueue=null;for(var i=0;i<q.length;i++){dispatch(q[i]);}},"
            + "send:function(data,cb){doSend({data:data},cb);},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){doSend({handlerName:name,data:data},cb);},"
            + "_fetchQueue:function(){var s=JSON.stringify(sendQueue);sendQueue=[];signal('" + YY_FETCH_QUEUE + "'+encodeURIComponent(s));},"
            + "_handleMessageFromNative:function(json){if(receiveQueue){receiveQueue.push(json);}else{dispatch(json);}}};"
            + "frame=document.createElement('iframe');frame.style.display='none';document.documentElement.appendChild(frame);"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');ev.bridge=WebViewJavascriptBridge;document.dispatchEvent(ev);"
            + "})();";

    /**
     * Native callbacks waiting for a page answer. Keys are native callback ids, or "_fetchQueue"
     * for loadUrl; each entry is removed when its answer is handled.
     */
    private final Map<String, CallBackFunction> mResponseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> mMessageHandlers = new HashMap<>();
    private BridgeHandler mDefaultHandler = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            // Unknown handler: answer with an empty result so the page's callback still fires.
            if (function != null) {
                function.onCallBack("");
            }
        }
    };
    /**
     * Messages sent before the first page finished; flushed after the bridge script is injected.
     */
    private List<Message> mStartupMessages = new ArrayList<>();
    /**
     * Incremented per callback; together with the current time it keeps callback ids distinct.
     */
    private long mUniqueId = 0;
    private ScrollChangeListener mScrollChangeListener;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // The bridge depends on JavaScript, both for the injected script and for
        // evaluateJavascript.
        getSettings().setJavaScriptEnabled(true);
        // Standalone use; ProgressWebView installs its own client that calls the same hooks.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // true keeps the WebView from trying to navigate to a bridge URL.
                return handleBridgeUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A new page loses window.WebViewJavascriptBridge, so the script is injected after
                // every load; the script itself returns early if the bridge already exists.
                onBridgePageFinished();
            }
        });
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener == null) {
            return;
        }
        // Scales the content height to view pixels so it can be compared with getHeight() + t.
        float contentHeight = getContentHeight() * getScale();
        // The top check comes first, so a short page resting at the top reports top rather than
        // end. End means at most 1 pixel remains: for example, content 2000, view 800 and t = 1200
        // leave 0. contentHeight > 0 avoids reporting an end before the content is laid out.
        if (t == 0) {
            mScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else if (contentHeight > 0 && contentHeight - (getHeight() + t) <= 1) {
            mScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else {
            mScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 注册 JS 调用的处理器
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        // An empty name or null handler is ignored; registering the same name again replaces the
        // earlier handler.
        if (!TextUtils.isEmpty(handlerName) && handler != null) {
            mMessageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            mMessageHandlers.remove(handlerName);
        }
    }

    public boolean hasHandler(String handlerName) {
        return mMessageHandlers.containsKey(handlerName);
    }

    /**
     * Handler for messages that name no (or an unknown) handler.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        // null is ignored, so the default handler is never null, which handleMessageQueue relies
        // on.
        if (handler != null) {
            mDefaultHandler = handler;
        }
    }

    /**
     * 调用 JS 端注册的处理器
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    private void doSend(final String handlerName, final String data, final CallBackFunction responseCallback) {
        // Calls from other threads are re-posted, so the callback map and the startup list are
        // updated on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            post(new Runnable() {
                @Override
                public void run() {
                    doSend(handlerName, data, responseCallback);
                }
            });
            return;
        }
        Message message = new Message();
        // Empty data stays null, so toJson leaves the field out.
        if (!TextUtils.isEmpty(data)) {
            message.data = data;
        }
        if (responseCallback != null) {
            String callbackId = String.format(CALLBACK_ID_FORMAT, ++mUniqueId + "_" + System.currentTimeMillis());
            // Stored before the message is queued, so the page's answer can always find it.
            mResponseCallbacks.put(callbackId, responseCallback);
            message.callbackId = callbackId;
        }
        if (!TextUtils.isEmpty(handlerName)) {
            message.handlerName = handlerName;
        }
        queueMessage(message);
    }

    private void queueMessage(final Message message) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            post(new Runnable() {
                @Override
                public void run() {
                    queueMessage(message);
                }
            });
            return;
        }
        // The list is non-null until the first onBridgePageFinished; after that, messages are
        // dispatched at once.
        if (mStartupMessages != null) {
            mStartupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    void dispatchMessage(Message message) {
        // Single-quoted JS string literal holding the message JSON.
        String messageJson = message.toJson()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
        // Backslashes are doubled first so the backslashes added for quotes are not doubled again.
        // U+2028 and U+2029 are escaped because older JavaScript ends a string literal at them.
        final String javascriptCommand = String.format(JS_HANDLE_MESSAGE, messageJson);
        // evaluateJavascript must run on the UI thread, so calls from other threads are posted.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runJs(javascriptCommand);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    runJs(javascriptCommand);
                }
            });
        }
    }

    /**
     * Runs a "javascript:" command without URL-decoding its text.
     */
    private void runJs(String javascriptUrl) {
        // evaluateJavascript takes bare script, so the "javascript:" prefix is removed;
        // "javascript:f();" runs as "f();".
        String script = javascriptUrl.startsWith("javascript:") ? javascriptUrl.substring("javascript:".length()) : javascriptUrl;
        evaluateJavascript(script, null);
    }

    /**
     * Called by the web view client for every URL. Bridge URLs are consumed here.
     *
     * @return true for a bridge URL ("yy://…"), which must not be loaded
     */
    public boolean handleBridgeUrl(String url) {
        // Any non-bridge URL returns false and loads normally.
        if (TextUtils.isEmpty(url) || !url.startsWith(YY_SCHEMA)) {
            return false;
        }
        String decoded = url;
        try {
            // The page encodes with encodeURIComponent, which never turns a space into "+".
            decoded = URLDecoder.decode(url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (decoded.startsWith(YY_RETURN_DATA)) {
            handlerReturnData(decoded);
        } else if (decoded.startsWith(YY_QUEUE_HAS_MESSAGE)) {
            flushMessageQueue();
        }
        return true;
    }

    /**
     * Injects the page side of the bridge and sends the messages queued before the page was ready.
     */
    public void onBridgePageFinished() {
        runJs(BRIDGE_JS);
        // The list is set to null before dispatching, so later sends go straight to
        // dispatchMessage; only the first finished page flushes it.
        if (mStartupMessages != null) {
            List<Message> messages = mStartupMessages;
            mStartupMessages = null;
            for (Message m : messages) {
                dispatchMessage(m);
            }
        }
    }

    private void handlerReturnData(String url) {
        String functionName = getFunctionFromReturnUrl(url);
        String data = getDataFromReturnUrl(url);
        // remove makes each callback fire at most once.
        CallBackFunction f = mResponseCallbacks.remove(functionName);
        if (f != null) {
            f.onCallBack(data);
        } else if ("_fetchQueue".equals(functionName)) {
            // The page pushed its queue without our request: handle it the same way.
            handleMessageQueue(data);
        }
    }

    /**
     * Asks the page for its queued messages; the answer arrives as a "_fetchQueue" return URL.
     */
    public void flushMessageQueue() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            post(new Runnable() {
                @Override
                public void run() {
                    flushMessageQueue();
                }
            });
            return;
        }
        // loadUrl stores the callback under "_fetchQueue" right after starting the script. The
        // answer arrives through a later main-thread URL callback, so the callback is already
        // registered by then.
        loadUrl(JS_FETCH_QUEUE, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                handleMessageQueue(data);
            }
        });
    }

    /**
     * Handles a JSON array of page messages: answers to our calls go to their callbacks, calls go
     * to the registered handlers.
     */
    void handleMessageQueue(String data) {
        // null or empty data is ignored; malformed JSON yields an empty list from Message.toList.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        List<Message> list = Message.toList(data);
        for (Message m : list) {
            // A responseId marks the page's answer to an earlier native call; it is delivered and
            // never routed to a handler.
            if (!TextUtils.isEmpty(m.responseId)) {
                CallBackFunction function = mResponseCallbacks.remove(m.responseId);
                if (function != null) {
                    function.onCallBack(m.responseData);
                }
                continue;
            }
            CallBackFunction responseFunction;
            final String callbackId = m.callbackId;
            // If the page supplied a callbackId, the handler's answer is queued back as a response
            // carrying that id, which runs the page's callback. Without one, answers are dropped.
            if (!TextUtils.isEmpty(callbackId)) {
                responseFunction = new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Message response = new Message();
                        response.responseId = callbackId;
                        response.responseData = data;
                        queueMessage(response);
                    }
                };
            } else {
                responseFunction = new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        // 无需回传
                    }
                };
            }
            BridgeHandler handler = null;
            if (!TextUtils.isEmpty(m.handlerName)) {
                handler = mMessageHandlers.get(m.handlerName);
            }
            if (handler == null) {
                handler = mDefaultHandler;
            }
            // Handlers may answer later and from any thread, because queueMessage posts to the
            // main thread.
            handler.handler(m.data, responseFunction);
        }
    }

    /**
     * Loads a "javascript:" URL whose answer comes back through the named return URL.
     */
    public void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        runJs(jsUrl);
        // Keyed by function name, so a new fetch replaces a pending callback of the same name.
        mResponseCallbacks.put(parseFunctionName(jsUrl), returnCallback);
    }

    static String parseFunctionName(String jsUrl) {
        // Example: "javascript:WebViewJavascriptBridge._fetchQueue();" gives "_fetchQueue".
        return jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", "");
    }

    static String getDataFromReturnUrl(String url) {
        if (url.startsWith(YY_FETCH_QUEUE)) {
            // The queue JSON is taken whole after the prefix, because after decoding it may itself
            // contain "/".
            return url.substring(YY_FETCH_QUEUE.length());
        }
        String temp = url.startsWith(YY_RETURN_DATA) ? url.substring(YY_RETURN_DATA.length()) : url;
        int index = temp.indexOf('/');
        if (index < 0 || index + 1 >= temp.length()) {
            return null;
        }
        return temp.substring(index + 1);
    }

    static String getFunctionFromReturnUrl(String url) {
        String temp = url.startsWith(YY_RETURN_DATA) ? url.substring(YY_RETURN_DATA.length()) : url;
        int index = temp.indexOf('/');
        return index < 0 ? temp : temp.substring(0, index);
    }

    /**
     * One bridge message in either direction.
     */
    static class Message {
        private static final String CALLBACK_ID = "callbackId";
        private static final String RESPONSE_ID = "responseId";
        private static final String RESPONSE_DATA = "responseData";
        private static final String DATA = "data";
        private static final String HANDLER_NAME = "handlerName";

        String callbackId;
        String responseId;
        String responseData;
        String data;
        String handlerName;

        String toJson() {
            JSONObject object = new JSONObject();
            try {
                // JSONObject.put with a null value removes the key, so unset fields are omitted
                // from the JSON.
                object.put(CALLBACK_ID, callbackId);
                object.put(DATA, data);
                object.put(HANDLER_NAME, handlerName);
                object.put(RESPONSE_DATA, responseData);
                object.put(RESPONSE_ID, responseId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object.toString();
        }

        static List<Message> toList(String json) {
            List<Message> list = new ArrayList<>();
            try {
                // A parse failure is logged and whatever was added so far is returned; array
                // elements that are not objects are skipped.
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if (object != null) {
                        list.add(from(object));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }

        private static Message from(JSONObject object) {
            Message m = new Message();
            m.handlerName = optString(object, HANDLER_NAME);
            m.callbackId = optString(object, CALLBACK_ID);
            m.responseData = optValue(object, RESPONSE_DATA);
            m.responseId = optString(object, RESPONSE_ID);
            m.data = optValue(object, DATA);
            return m;
        }

        private static String optString(JSONObject object, String key) {
            // A missing or JSON-null key gives null rather than an empty string or "null".
            return object.has(key) && !object.isNull(key) ? object.optString(key) : null;
        }

        /**
         * Data may be an object, array or plain value; handlers receive its JSON text.
         */
        private static String optValue(JSONObject object, String key) {
            if (!object.has(key) || object.isNull(key)) {
                return null;
            }
            Object value = object.opt(key);
            // A nested object or array becomes its JSON text, and a number such as 5 becomes "5".
            return value == null ? null : value.toString();
        }
    }
}
