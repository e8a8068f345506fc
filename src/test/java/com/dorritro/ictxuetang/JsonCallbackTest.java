/*
 * Sends real OkGo requests through the app's JsonCallback and DialogCallback, to the backend
 * ServerTest starts or to a throwaway local server. Callbacks arrive after execute returns, so
 * each result is kept in an AtomicReference, and waitFor pumps the paused main looper until it is
 * set. The cases cover unwrapping the RamtopResponse body, a finished loading dialog leaving the
 * other requests tagged with the same screen running, and the toast shown when nothing listens on
 * the configured port.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dorritro.ictxuetang.activity.UpdateNameActivity;
import com.dorritro.ictxuetang.callback.DialogCallback;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.custom.SharePreferenceTag;
import com.dorritro.ictxuetang.model.BannerBean;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.util.SpUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class JsonCallbackTest extends ServerTest {


    @Test
    public void aRequestGivesTheRamtopResponseBody() throws Exception {
        AtomicReference<BannerBean> banners = new AtomicReference<>();
        OkGo.<RamtopResponse<BannerBean>>get(Url.getInstance().banner).execute(new JsonCallback<RamtopResponse<BannerBean>>() {
            @Override
            public void onSuccess(Response<RamtopResponse<BannerBean>> response) {
                // response.body() is the RamtopResponse wrapper; its body field holds the
                // BannerBean payload.
                banners.set(response.body().body);
            }
        });
        waitFor(() -> banners.get() != null);
        assertEquals(2, banners.get().getBanners().size());
        // The expected URL includes server.port(), which differs on every run because ServerTest
        // starts the server on port 0.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/banner1.png", banners.get().getBanners().get(0).getImageUrl());
        // MyApplication's StatisticsInterceptor reports the request, and not its own report.
        waitFor(() -> server.backend.statisticsCount() == 1);
        // Another 300 ms of looper time, followed by the same count, shows that no second
        // statistics report arrives late.
        run(300);
        assertEquals(1, server.backend.statisticsCount());
    }

    @Test
    public void aFinishedLoadingDialogLeavesTheOtherRequestsOfItsScreen() throws Exception {
        UpdateNameActivity screen = launch(UpdateNameActivity.class);
        CountDownLatch release = new CountDownLatch(1);
        // The slow server holds its answer until release is counted down, so its request is still
        // open while the dialog request finishes.
        HttpServer slow = answering("{\"stateCode\":200,\"isSuccess\":true,\"body\":\"late\"}", release);
        try {
            AtomicReference<String> late = new AtomicReference<>();
            // Both requests carry the same screen as tag; the last wait shows this one still
            // completes after the dialog callback is done.
            OkGo.<RamtopResponse<String>>get("http://127.0.0.1:" + slow.getAddress().getPort() + "/api/time/now").tag(screen)
                    .execute(new JsonCallback<RamtopResponse<String>>() {
                        @Override
                        public void onSuccess(Response<RamtopResponse<String>> response) {
                            late.set(response.body().body);
                        }
                    });
            AtomicReference<BannerBean> banners = new AtomicReference<>();
            OkGo.<RamtopResponse<BannerBean>>get(Url.getInstance().banner).tag(screen)
                    .execute(new DialogCallback<RamtopResponse<BannerBean>>(screen) {
                        @Override
                        public void onSuccess(Response<RamtopResponse<BannerBean>> response) {
                            banners.set(response.body().body);
                        }
                    });
            waitFor(() -> banners.get() != null);
            // A further 100 ms lets the dialog's own ending run before the slow answer is freed.
            run(100);
            release.countDown();
            waitFor(() -> "late".equals(late.get()));
        } finally {
            // countDown has no effect once the count is zero; if an assertion failed earlier, it
            // frees the server's handler thread so stop can return.
            release.countDown();
            slow.stop(0);
        }
    }

    @Test
    public void anUnreachableServerShowsTheTimeout() throws Exception {
        // Binding to port 0 takes a free port, and closing the socket at the end of the try leaves
        // that port with no listener for the request below.
        try (ServerSocket closed = new ServerSocket(0)) {
            SpUtil.getInstance().put(SharePreferenceTag.PORT, String.valueOf(closed.getLocalPort()));
        }
        OkGo.<RamtopResponse<BannerBean>>get(Url.getInstance().banner).execute(new JsonCallback<RamtopResponse<BannerBean>>() {
            @Override
            public void onSuccess(Response<RamtopResponse<BannerBean>> response) {
            }
        });
        // The app's timeout message is expected even for a port with no listener.
        waitFor(() -> "网络连接超时".equals(toast()));
    }
}
