package com.dorritro.ictxuetang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorritro.ictxuetang.custom.SharePreferenceTag;
import com.dorritro.ictxuetang.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Base of the tests that run the app against the backend stand-in, started on a free port and
 * set as the app's server through the IP and PORT settings.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTest {
    private static final List<ActivityController<?>> controllers = new ArrayList<>();
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        SpUtil.getInstance().put(SharePreferenceTag.IP, "127.0.0.1");
        SpUtil.getInstance().put(SharePreferenceTag.PORT, String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        // Screens end as the host would end them, so their timers stop before the next test.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        controllers.clear();
        Glide.tearDown();
        server.stop();
    }

    protected static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        controllers.add(controller);
        return controller;
    }

    /**
     * Starts a screen as the host does; it is ended after the test.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return track(Robolectric.buildActivity(type, intent).setup()).get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    /**
     * Runs the main looper, in small steps of its clock, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Lets the app's pending requests and timers run for the given time.
     */
    protected static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /**
     * The text of the last toast the app showed (its own view_warning layout), or null.
     */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Taps a view, then lets the main looper run (ButterKnife takes no second tap before that).
     * Screens started before are forgotten, so the next started one comes from this tap.
     */
    protected static void click(android.view.View view) {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // forget it
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a request through the app's JsonCallback and waits for its outcome.
     */
    protected static <T> Response<T> send(Request<T, ?> request, Type type) throws InterruptedException {
        AtomicReference<Response<T>> result = new AtomicReference<>();
        request.execute(new JsonCallback<T>(type) {
            @Override
            public void onSuccess(Response<T> response) {
                result.set(response);
            }

            @Override
            public void onError(Response<T> response) {
                result.set(response);
            }
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /**
     * Logs in as the app does: the token and the user info are stored.
     */
    protected static void login(String account, String password) throws InterruptedException {
        SpUtil.getInstance().putToken(send(OkGo.<RamtopResponse<String>>post(Url.getInstance().login)
                .upJson("{\"username\":\"" + account + "\",\"password\":\"" + password + "\",\"loginType\":\"PasswordLogin\"}"),
                new TypeToken<RamtopResponse<String>>() {
                }.getType()).body().body);
        SpUtil.getInstance().put(Constant.UserInfo, new Gson().toJson(send(OkGo.<RamtopResponse<UserModel>>get(Url.getInstance().getUserInfo),
                new TypeToken<RamtopResponse<UserModel>>() {
                }.getType()).body().body));
    }

    /**
     * A server on this machine that answers each request with the JSON once the latch is
     * released, as a slow or refusing backend would; stop it after use.
     */
    protected static HttpServer answering(String json, CountDownLatch release) throws IOException {
        HttpServer answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answering.createContext("/", exchange -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        answering.start();
        return answering;
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
