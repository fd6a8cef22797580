/*
 * Runs a real model request through the app's network set-up against a loopback HttpServer,
 * started in setUp on a free port. The server answers every request with the JSON currently in
 * reply and records the request as its decoded query, body and User-Agent joined by "|".
 * initHttpRequest points the HTTP layer at that server, and tearDown resets it with null. login()
 * drives LoginModel through getSingleFeedTransformer and a QxSingleObserver and returns either the
 * Login or the RxException. Events sent to the React Native side land in rnEvents, and EventBus
 * posts land in events.
 */
package com.qx.wz.qxwz.biz.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReadableMap;
import com.qx.wz.base.EventClass;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.biz.init.HttpInitKtKt;
import com.qx.wz.qxwz.model.LoginModel;
import com.qx.wz.utils.appconfig.UrlPolicyRpc;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The network layer as every model uses it: the app's HTTP set-up (initHttpRequest)
 * pointed at a loopback server, a real model, getSingleFeedTransformer and a QxSingleObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class NetEnvelopeTest {

    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread, hence volatile. It must
     * be set before login(), because the handler calls getBytes on it.
     */
    private volatile String reply;
    /**
     * Appended to on the server thread under synchronized; the tests read it only after login()
     * has returned a result.
     */
    private final List<String> requests = new ArrayList<>();
    private final List<Object[]> rnEvents = new ArrayList<>();
    private final Events events = new Events();

    /**
     * Collects every EventClass posted on the default bus between register in setUp and unregister
     * in tearDown.
     */
    public static class Events {
        final List<EventClass> got = new ArrayList<>();

        @Subscribe
        public void on(EventClass e) { got.add(e); }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (requests) {
                // "|" separates the three parts, and the tests split on it. A "|" inside the
                // query, body or User-Agent would shift the parts, and a request without a query
                // string records "null" as its first part.
                requests.add(URLDecoder.decode(ex.getRequestURI().getRawQuery() + "|" + body, "UTF-8")
                        + "|" + ex.getRequestHeaders().getFirst("User-Agent"));
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The exact body length is sent as Content-Length before the body is written and the
            // stream closed.
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(out); }
        });
        server.start();
        UrlPolicyRpc local = new UrlPolicyRpc();
        local.setPolicyName("local");
        local.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        local.setConsoleUrl(local.getBaseUrl());
        local.setH5Url("127.0.0.1");
        // Every model built after this call talks to the loopback server, with the app's channel
        // in the common parameters.
        HttpInitKtKt.initHttpRequest(local, QxwzApp.instance.channel, RuntimeEnvironment.getApplication());

        // the RN host's event emitter, with the JS side played by this list
        Screens.playRnSide(rnEvents);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        server.stop(0);
        // Passing null resets the HTTP set-up, so later tests do not keep the stopped server's
        // URL.
        HttpInitKtKt.initHttpRequest(null, QxwzApp.instance.channel, RuntimeEnvironment.getApplication());
    }

    /** Logs in through LoginModel as the login screen does; returns the Login or the RxException. */
    @SuppressWarnings("unchecked")
    private Object login() throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("loginName", "13800138000");
        params.put("pwd", "secret");
        AtomicReference<Object> result = new AtomicReference<>();
        // Goes through the same transformer and observer type that the screens use, so the result
        // shows what a screen would receive.
        ModelManager.getModelInstance(LoginModel.class).loginPwd(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Login>() {
                    @Override
                    public void onSucceed(Login login) { result.set(login); }

                    @Override
                    public void onFailed(RxException e) { result.set(e); }
                });
        // Waits up to 10 s for either callback; a missing result fails with "no result".
        assertTrue("no result", Screens.until(() -> result.get() != null, 10_000));
        return result.get();
    }

    @Test
    public void successUnwrapsTheDataAndRequestsCarryTheCommonParams() throws Exception {
        reply = "{\"code\":200,\"msg\":\"成功\",\"data\":{\"token\":\"tk-42\"}}";
        Login login = (Login) login();
        assertEquals("tk-42", login.getToken());

        // The first request's parts are: [0] the query, [1] the form body, [2] the User-Agent. The
        // common parameters are checked in both the query and the body.
        String request = requests.get(0);
        String[] parts = request.split("\\|");
        assertTrue(request, parts[0].contains("app_name=corp") && parts[0].contains("platform=android"));
        assertTrue(request, parts[1].contains("loginName=13800138000") && parts[1].contains("app_name=corp")
                && parts[1].contains("channel=" + QxwzApp.instance.channel) && parts[1].contains("app_version=2.8.9"));
        assertTrue(request, parts[2].contains("qxwz/2.8.9") && parts[2].contains("platform/android"));
        // A successful call sends nothing to the React Native side.
        assertTrue(rnEvents.isEmpty());
    }

    @Test
    public void aFailureCodeReachesOnFailedWithItsCodeAndMessage() throws Exception {
        reply = "{\"code\":3000002,\"msg\":\"用户名或密码错误\",\"data\":null}";
        RxException e = (RxException) login();
        assertEquals(3000002, e.getCode());
        assertEquals("用户名或密码错误", e.getMsg());
        assertTrue(rnEvents.isEmpty());
        assertTrue(events.got.isEmpty());
    }

    @Test
    public void anExpiredLoginOpensTheRnLogin() throws Exception {
        reply = "{\"code\":200001,\"msg\":\"登录已失效，请重新登录\",\"data\":null}";
        RxException e = (RxException) login();
        assertEquals(200001, e.getCode());
        // The expired-login code sends exactly one event to the React Native side; its second
        // element is the parameter map whose routeURL leads to the login route.
        assertEquals(1, rnEvents.size());
        assertEquals("/auth/login", ((ReadableMap) rnEvents.get(0)[1]).getString("routeURL"));
    }

    @Test
    public void aNetworkFailureIsANetworkErrorForTheErrorPages() throws Exception {
        // With the server stopped before the request, the connection fails, and the error reaches
        // onFailed as CODE_NETWORK.
        server.stop(0);
        RxException e = (RxException) login();
        assertEquals(RxException.CODE_NETWORK, e.getCode());
        // A network failure also posts exactly one EventErrorNetWork on the bus.
        assertEquals(1, events.got.size());
        assertTrue(events.got.get(0) instanceof EventErrorNetWork);
    }
}
