/*
 * Drives BridgeWebView through the URLs a page would load, without any page. A queue signal makes
 * the bridge evaluate _fetchQueue(), and the encoded queue comes back as a return URL. The handler
 * registered under the message's handlerName then runs on its data. Its callback answer is
 * evaluated as a _handleMessageFromNative call that carries the message's callbackId as
 * responseId.
 */
package com.qx.wz.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** The page side calls a native handler through the bridge URLs and gets its answer back. */
@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {

    @Test
    public void pageMessageReachesTheRegisteredHandlerAndItsAnswerGoesBack() throws Exception {
        try (ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup()) {
            BridgeWebView web = new BridgeWebView(host.get());
            web.onBridgePageFinished();
            List<String> received = new ArrayList<>();
            web.registerHandler("cm_get_info", (data, function) -> {
                received.add(data);
                function.onCallBack("{\"ok\":true}");
            });

            // the page signals a queued message; the bridge asks for the queue, the page returns it
            assertTrue(web.handleBridgeUrl("yy://__QUEUE_MESSAGE__/"));
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("_fetchQueue()"));
            String queue = "[{\"handlerName\":\"cm_get_info\",\"data\":\"a b+c\",\"callbackId\":\"cb_1_9\"}]";
            // URLEncoder turns a space into +, so each + becomes %20 while the literal + in the
            // data stays %2B; the handler must then receive "a b+c" unchanged.
            assertTrue(web.handleBridgeUrl("yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8").replace("+", "%20")));

            assertEquals(1, received.size());
            assertEquals("a b+c", received.get(0));
            // The last evaluated script is now the answer, which replaced the _fetchQueue() call
            // checked above.
            String answer = shadowOf(web).getLastEvaluatedJavascript();
            assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
            assertTrue(answer, answer.contains("\"responseId\":\"cb_1_9\"") && answer.contains("ok"));

            // an ordinary page link is loaded, not consumed
            assertTrue(!web.handleBridgeUrl("https://www.corp.example/"));
        }
    }
}
