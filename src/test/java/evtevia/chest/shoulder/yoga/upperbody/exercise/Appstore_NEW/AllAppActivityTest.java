/*
 * Robolectric tests of the app list screen against a MockWebServer: before each test the stored
 * API base, image base and token point the app at the server, whose dispatcher answers the list
 * path with LIST at the status in listStatus and every other path with an ok status. Tests start
 * the activity, wait for the list reply through startAndLoad, then check lists, visibility, taps
 * and posted bodies.
 */
package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import evtevia.chest.shoulder.yoga.upperbody.exercise.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
import unnamed.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class AllAppActivityTest {
    /**
     * Four promoted apps numbered 1 to 4 and two trading apps 5 and 6, hence the counts 4, 4 and 2
     * below.
     */
    static final String LIST = "{\"apps\":[" + app(1) + "," + app(2) + "," + app(3) + "," + app(4) + "],"
            + "\"tradingApps\":[" + app(5) + "," + app(6) + "]}";

    MockWebServer server = new MockWebServer();
    /**
     * Read by the server thread at request time, so a test sets it before starting the activity.
     */
    int listStatus = 200;

    /**
     * For n = 2: name "App 2", rating "4.2", banner b2.png, icon i2.png, a link ending in /2 and
     * number 2.
     */
    static String app(int n) {
        return "{\"name\":\"App " + n + "\",\"rating\":\"4." + n + "\",\"banner\":\"b" + n + ".png\",\"icon\":\"i" + n
                + ".png\",\"link\":\"https://example.com/" + n + "\",\"number\":" + n + "}";
    }

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/applist/44")) {
                    return new MockResponse().setResponseCode(listStatus).setBody(LIST);
                }
                // Image fetches and both number posts land here.
                return new MockResponse().setBody("{\"status\":\"ok\"}");
            }
        });
        server.start();
        // Written before any activity starts, so these stored values override the settings file
        // when the screen reads them.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.putString(PrefKeys.API_BASE_URL, server.url("/").toString());
        prefs.putString(PrefKeys.IMAGE_BASE_URL, server.url("/img/").toString());
        prefs.putString(PrefKeys.AUTH_TOKEN, "t0k");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Starts the screen and runs the main looper until its list request has been answered. */
    AllApp_Activity startAndLoad() throws Exception {
        AllApp_Activity activity = Robolectric.buildActivity(AllApp_Activity.class).setup().get();
        RecordedRequest list = next("/applist/44");
        assertEquals("Bearer t0k", list.getHeader("Authorization"));
        // Polls up to 100 times 20 ms, idling the main looper so the reply's main-thread callback
        // runs; if no adapter is ever set, as on a failed reply, the loop runs its full two
        // seconds.
        for (int i = 0; i < 100 && activity.appListView.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** The next request that the server gets for the path, skipping others (such as images). */
    RecordedRequest next(String path) throws Exception {
        // Each wait lasts up to 5 s and a timeout returns null, ending the loop; requests for
        // other paths are taken and dropped.
        for (RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS); request != null;
                request = server.takeRequest(5, TimeUnit.SECONDS)) {
            if (request.getPath().equals(path)) {
                return request;
            }
        }
        throw new AssertionError("no request for " + path);
    }

    @Test
    public void theListsFillFromOneResponse() throws Exception {
        AllApp_Activity activity = startAndLoad();
        assertEquals(4, activity.appListView.getAdapter().getItemCount());
        assertEquals(4, activity.subAppListView.getAdapter().getItemCount());
        assertEquals(2, activity.tradingAppListView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.shimmerLoader.getVisibility());
        assertEquals(View.VISIBLE, activity.appListView.getVisibility());
        assertEquals(View.VISIBLE, activity.leaderboardLayout.getVisibility());
        assertEquals(View.GONE, activity.dataNotFoundLayout.getVisibility());

        // Position 1 holds the second app, App 2.
        View card = activity.appListView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("App 2", ((TextView) card.findViewById(R.id.tvappname)).getText().toString());
        assertEquals("4.2★", ((TextView) card.findViewById(R.id.tvapprating)).getText().toString());
        // With HIDE_COINS not stored in this test, the coin row shows.
        assertEquals(View.VISIBLE, card.findViewById(R.id.laycoin1).getVisibility());
        // Banner b1.png is fetched under the image base plus apps/, found among the requests after
        // the list.
        next("/img/apps/b1.png");
    }

    @Test
    public void aFailedRequestLeavesTheListsEmpty() throws Exception {
        // The 500 reply leaves the adapter unset, so startAndLoad waits its full loop.
        listStatus = 500;
        AllApp_Activity activity = startAndLoad();
        assertNull(activity.appListView.getAdapter());
        assertEquals(View.GONE, activity.shimmerLoader.getVisibility());
        assertEquals(View.VISIBLE, activity.dataNotFoundLayout.getVisibility());
    }

    @Test
    public void hiddenCoinsHideTheCoinRow() throws Exception {
        // Stored before the screen starts, so the screen sees it.
        new AppPreferences(RuntimeEnvironment.getApplication()).putBoolean(PrefKeys.HIDE_COINS, true);
        View card = startAndLoad().appListView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, card.findViewById(R.id.laycoin1).getVisibility());
    }

    @Test
    public void offlineShowsTheNoInternetLayout() {
        listStatus = 500; // offline, the list request can't succeed
        ActivityController<AllApp_Activity> controller = Robolectric.buildActivity(AllApp_Activity.class);
        // Done before setup so the screen finds no active network while it is set up.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AllApp_Activity activity = controller.setup().get();
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());
        assertEquals(View.GONE, activity.leaderboardLayout.getVisibility());
    }

    @Test
    public void theBackArrowClosesTheScreen() {
        AllApp_Activity activity = Robolectric.buildActivity(AllApp_Activity.class).setup().get();
        activity.findViewById(R.id.ivback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOpensTheAppAndPostsItsNumber() throws Exception {
        AllApp_Activity activity = startAndLoad();
        // Tapping App 2 opens its link with a VIEW intent and posts its number in a JSON body.
        activity.appListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/2", view.getDataString());
        RecordedRequest post = next("/appnumber");
        assertEquals("{\"number\":2}", post.getBody().readUtf8());
        assertEquals("Bearer t0k", post.getHeader("Authorization"));
    }

    @Test
    public void theInstallOfTheTrackedPackageIsPosted() throws Exception {
        // The expected deviceId below carries this id as 43a1b243.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        AllApp_Activity activity = startAndLoad();
        // Set directly to the package and number that an install should report.
        activity.targetPackage = "com.example.tracked";
        activity.number = 7;
        // An install of another package is sent first, then the tracked one; next returns the
        // first device post to arrive.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.tracked")));
        // Runs the queued broadcast delivery on the main looper.
        ShadowLooper.idleMainLooper();
        RecordedRequest post = next("/devicenumber");
        assertEquals("{\"deviceId\":\"43a1b243\",\"number\":7}", post.getBody().readUtf8());
        assertEquals("Bearer t0k", post.getHeader("Authorization"));

        // The static form posts the given id and number as they are, with no 43 around the id.
        AllApp_Activity.postDeviceNumber(activity, "d9", 3);
        assertEquals("{\"deviceId\":\"d9\",\"number\":3}", next("/devicenumber").getBody().readUtf8());
    }
}
