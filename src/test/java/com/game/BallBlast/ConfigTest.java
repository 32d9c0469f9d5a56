/*
 * Checks that the online config fetched at start is stored. A later start with an empty server
 * reply, or with no server at all, still ends with the stored text. start reruns the application's
 * onCreate and waits on the video manager's executor twice around a looper run, so the fetch, its
 * main-thread callback and the store write have all run.
 */
package com.game.BallBlast;

import com.android.mi.MiAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    static final String CONFIG = "{\"ads\":1}";

    /** Starts the app again and waits for its config fetch, its callback and the store. */
    static String start() throws Exception {
        RuntimeEnvironment.getApplication().onCreate();
        MiAdManager ads = MiAdManager.getInstance();
        ads.videoManager.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        ads.videoManager.executor.submit(() -> { }).get();
        return ads.onlineConfig;
    }

    static String stored() {
        return MiAdManager.getInstance().videoManager.configStore.load("");
    }

    @Test
    public void configIsStoredAndReadWhenTheServerGivesNone() throws Exception {
        // Kept in an array so the dispatcher's anonymous class sees changes made later in the
        // test.
        String[] body = {CONFIG};
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(body[0]);
            }
        });
        // The port is fixed, and the next assertions check that the app's fetch reached this
        // server at /config.
        server.start(18093);
        try {
            assertEquals(CONFIG, start());
            assertEquals("/config", server.takeRequest().getPath());
            assertEquals(CONFIG, stored());
            // An empty body must leave the stored config in place.
            body[0] = "";
            assertEquals(CONFIG, start());
            assertEquals(CONFIG, stored());
        } finally {
            server.shutdown();
        }
        // After shutdown the fetch reaches no server, and the stored value is still the result.
        assertEquals(CONFIG, start());
        assertEquals(CONFIG, stored());
    }
}
