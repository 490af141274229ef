/*
 * Builds each list loader directly with a Recorder as its ListCallback and checks the order of the
 * callbacks it gets for refresh, load-more, no-more and errors. Before each test the server is
 * started if needed and the database helper singleton is cleared. The test then logs in over plain
 * HTTP and saves the returned uid and token as the signed-in account. After each test the helper
 * is closed and cleared again. Offline cases are made by setting the shadow connectivity manager's
 * active network to null and restoring it afterwards. Callbacks are awaited by running the main
 * looper, and cache writes by plain polling.
 */
package com.fennerix.buyer.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.fennerix.buyer.ApiConfig;
import com.fennerix.buyer.ApiServerStarter;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.chatui.db.ChatDatabaseHelper;
import com.fennerix.buyer.entity.CategoryInfo;
import com.fennerix.buyer.entity.CommentInfo;
import com.fennerix.buyer.entity.HadSawSampleInfo;
import com.fennerix.buyer.entity.NeedOrderInfo;
import com.fennerix.buyer.entity.NeedProductInfo;
import com.fennerix.buyer.entity.PointsInfo;
import com.fennerix.buyer.entity.TotalOrderInfo;
import com.fennerix.buyer.entity.WrapProductInfo;
import com.fennerix.buyer.sqlite.CategoryDal;
import com.fennerix.buyer.sqlite.WrapProductDao;
import com.fennerix.buyer.sqlite.async.NeedOrderDao;
import com.fennerix.buyer.sqlite.async.NeedProductDao;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * The loaders' refresh, load-more, no-more and error branches against the API server stand-in,
 * signed in as its seeded user, on a fresh local database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoaderBranchesTest {
    private Context context;

    /**
     * Logs each callback's name in arrival order and keeps a copy of the latest list and count, so
     * later changes the loader makes to its own list do not affect what the test reads.
     */
    static class Recorder<T> implements ListCallback<T> {
        final List<String> events = new ArrayList<>();
        List<T> items;
        int count;

        @Override
        public void onRefreshed(List<T> items, int newItemCount) {
            events.add("refreshed");
            this.items = new ArrayList<>(items);
            count = newItemCount;
        }

        @Override
        public void onRefreshError(String error) {
            events.add("refreshError");
        }

        @Override
        public void onLoadedMore(List<T> items, int moreCount) {
            events.add("more");
            this.items = new ArrayList<>(items);
            count = moreCount;
        }

        @Override
        public void onLoadMoreError(String error) {
            events.add("moreError");
        }

        @Override
        public void onNoMore() {
            events.add("noMore");
        }

        /** Runs the main looper until the next event arrives and returns it. */
        String next() throws InterruptedException {
            // next returns the event at index seen, that is, the first one logged after the call
            // even if several arrived, and fails after 1000 rounds of about 10 ms.
            int seen = events.size();
            for (int i = 0; i < 1000 && events.size() == seen; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no callback came", events.size() > seen);
            return events.get(seen);
        }
    }

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ApiServerStarter.ensureRunning();
        // Clearing the singleton before logging in makes the next getInstance build a new database
        // helper for this test.
        resetDatabase();
        // The login goes over a raw connection, not through app code, so only the uid and token
        // from its reply reach AccountManager.
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.BASE_URL + "user/login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("telnum=13800138000&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        JSONObject user = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        AccountManager.getInstance(context).saveAccount("13800138000", "123456", user.getString("uid"),
                user.getString("token"), "", "", 0, 0, 0f);
    }

    @After
    public void closeDatabase() throws Exception {
        // The helper is closed before its singleton is cleared, so the next test does not find an
        // open database left behind.
        ChatDatabaseHelper.getInstance(context).close();
        resetDatabase();
    }

    private static void resetDatabase() throws Exception {
        // The private static field instance is set to null through reflection.
        Field field = ChatDatabaseHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Makes the given network the active one (null: offline) and returns the one that was. */
    private android.net.NetworkInfo setNetwork(android.net.NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo was = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return was;
    }

    /**
     * Polls without running the looper, up to 500 times about 10 ms apart, and returns the last
     * value read even if it never matched, so the caller's assertEquals fails with that value.
     */
    private static <T> T waitFor(java.util.concurrent.Callable<T> read, T expected) throws Exception {
        T value = read.call();
        for (int i = 0; i < 500 && !expected.equals(value); i++) {
            Thread.sleep(10);
            value = read.call();
        }
        return value;
    }

    @Test
    public void demandsPageThroughTheCacheThenTheServerAndRecoverFromErrors() throws Exception {
        List<NeedOrderInfo> cached = new ArrayList<>();
        // Twenty-five cached demands, old1 to old25 with uptimes 1 to 25, are written through the
        // synchronous sqlite NeedOrderDao, while the loader is given the async NeedOrderDao.
        for (int i = 1; i <= 25; i++) {
            NeedOrderInfo order = new NeedOrderInfo();
            order.setId("old" + i);
            order.setUptime(i);
            cached.add(order);
        }
        new com.fennerix.buyer.sqlite.NeedOrderDao(context).saveAll(cached);

        Recorder<NeedOrderInfo> recorder = new Recorder<>();
        NeedOrderLoader loader = new NeedOrderLoader(context, recorder, new NeedOrderDao(context));
        loader.refresh();
        assertEquals("refreshed", recorder.next());
        // the 20 newest cached rows, with the server's newer demands in front
        int fromServer = recorder.items.size() - 20;
        assertTrue(fromServer >= 2);
        assertEquals(recorder.items.size(), recorder.count);
        List<String> serverIds = new ArrayList<>();
        for (NeedOrderInfo order : recorder.items.subList(0, fromServer)) {
            serverIds.add(order.getId());
        }
        assertTrue(serverIds.containsAll(Arrays.asList("1", "2")));
        // The twenty newest cached rows run from uptime 25 down to 6, since 25 - 20 + 1 = 6, so
        // the last item has uptime 6.
        assertEquals(6, recorder.items.get(recorder.items.size() - 1).getUptime());

        loader.loadMore();
        assertEquals("more", recorder.next());
        // The load-more brings the five remaining cached rows, uptimes 5 down to 1.
        assertEquals(5, recorder.count);
        assertEquals(1, recorder.items.get(recorder.items.size() - 1).getUptime());

        // offline: the load-more fails at once and the loader is free again
        android.net.NetworkInfo online = setNetwork(null);
        loader.loadMore();
        assertEquals("moreError", recorder.next());
        setNetwork(online);

        // With the network back, the load-more after the failure is not blocked and reports
        // noMore.
        loader.loadMore();
        assertEquals("noMore", recorder.next());
        loader.refresh();
        assertEquals("refreshed", recorder.next());
        // A second refresh finds nothing newer, so its count is 0.
        assertEquals(0, recorder.count);

        // signed out (as at the first start) the server refuses the list: a refresh error
        AccountManager.getInstance(context).logout();
        Recorder<NeedOrderInfo> refused = new Recorder<>();
        // A new loader and Recorder are used so that the refused refresh is the only event logged.
        new NeedOrderLoader(context, refused, new NeedOrderDao(context)).refresh();
        assertEquals("refreshError", refused.next());
    }

    @Test
    public void offersLoadFromTheServerThenFromTheCacheWithTheirReadMarks() throws Exception {
        Recorder<WrapProductInfo> first = new Recorder<>();
        // On an empty database the offers of demand 1 come from the server: two, with fid 201
        // first and marked NEW.
        new ProductListLoader(context, first, "1").refresh();
        assertEquals("refreshed", first.next());
        assertEquals(2, first.count);
        assertEquals("201", first.items.get(0).getProductInfo().getFid());
        assertEquals(WrapProductInfo.NEW, first.items.get(0).getState());

        final WrapProductDao wrapDao = new WrapProductDao(context);
        // The loader's cache write lands after the callback, so the test polls until queryNewer
        // finds both offers.
        assertEquals(Integer.valueOf(2), waitFor(() -> wrapDao.queryNewer("1", 0).size(), 2));
        // Offer 201 of demand 1 is marked OLD in the local table, and the second refresh must
        // carry that mark while the other offer stays NEW.
        new NeedProductDao(context).updateInfo(new NeedProductInfo("1", "201", WrapProductInfo.OLD));

        Recorder<WrapProductInfo> second = new Recorder<>();
        ProductListLoader loader = new ProductListLoader(context, second, "1");
        loader.refresh();
        assertEquals("refreshed", second.next());
        assertEquals(2, second.count);
        assertEquals("201", second.items.get(0).getProductInfo().getFid());
        assertEquals(WrapProductInfo.OLD, second.items.get(0).getState());
        assertEquals(WrapProductInfo.NEW, second.items.get(1).getState());
        assertEquals("纯棉平纹布", second.items.get(1).getProductInfo().getName());

        loader.loadMore();
        assertEquals("noMore", second.next());
    }

    @Test
    public void anOrderRefreshReopensLoadMore() throws Exception {
        Recorder<TotalOrderInfo> recorder = new Recorder<>();
        OrderLoader loader = new OrderLoader(context, recorder, 0);
        loader.refresh();
        assertEquals("refreshed", recorder.next());
        assertTrue(recorder.items.size() >= 2);
        android.net.NetworkInfo online = setNetwork(null);
        loader.loadMore(); // fails at once, before it returns
        // The error is logged before loadMore returns, so the last event is read directly; next
        // would wait for a further event.
        assertEquals("moreError", recorder.events.get(recorder.events.size() - 1));
        setNetwork(online);
        loader.loadMore();
        assertEquals("noMore", recorder.next());
        // A refresh after reaching the end lets the next load-more run again and report noMore.
        loader.refresh();
        assertEquals("refreshed", recorder.next());
        loader.loadMore();
        assertEquals("noMore", recorder.next());
    }

    @Test
    public void theOtherListsRefreshAndReachTheirEnd() throws Exception {
        Recorder<HadSawSampleInfo> samples = new Recorder<>();
        SampleLoader sampleLoader = new SampleLoader(context, samples, 0);
        sampleLoader.refresh();
        assertEquals("refreshed", samples.next());
        HadSawSampleInfo asked = null;
        // The loop scans every sample and keeps the last one with id 1.
        for (HadSawSampleInfo sample : samples.items) {
            asked = "1".equals(sample.getId()) ? sample : asked;
        }
        assertEquals("101", asked.getPlist().get(0).getFid());
        android.net.NetworkInfo online = setNetwork(null);
        sampleLoader.loadMore(); // fails at once, before it returns
        assertEquals("moreError", samples.events.get(samples.events.size() - 1));
        setNetwork(online);
        sampleLoader.loadMore();
        assertEquals("noMore", samples.next());

        Recorder<CommentInfo> comments = new Recorder<>();
        CommentLoader commentLoader = new CommentLoader(context, comments, "201");
        commentLoader.refresh();
        assertEquals("refreshed", comments.next());
        assertEquals(4f, comments.items.get(comments.items.size() - 1).getStar(), 0f);
        int listed = comments.items.size();
        // a second refresh brings only newer comments: none
        commentLoader.refresh();
        assertEquals("refreshed", comments.next());
        assertEquals(listed, comments.items.size());

        Recorder<PointsInfo> points = new Recorder<>();
        PointsLoader pointsLoader = new PointsLoader(context, points, null);
        // PointsLoader is started with load rather than refresh, and its first callback is still
        // refreshed.
        pointsLoader.load();
        assertEquals("refreshed", points.next());
        assertEquals(-50, points.items.get(0).getScore());
        pointsLoader.loadMore();
        assertEquals("noMore", points.next());

        Recorder<CategoryInfo> categories = new Recorder<>();
        new CategoryLoader(context, categories).refresh();
        assertEquals("refreshed", categories.next());
        assertEquals(4, categories.items.size());
        final CategoryDal categoryDal = new CategoryDal(context);
        // The categories are written to the cache after the callback; once all four are stored, a
        // new loader must return ids 1 to 4 in order.
        assertEquals(Integer.valueOf(4), waitFor(() -> categoryDal.getAll().size(), 4));
        Recorder<CategoryInfo> cachedCategories = new Recorder<>();
        new CategoryLoader(context, cachedCategories).refresh();
        assertEquals("refreshed", cachedCategories.next());
        assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(cachedCategories.items.get(0).getId(),
                cachedCategories.items.get(1).getId(), cachedCategories.items.get(2).getId(), cachedCategories.items.get(3).getId()));
    }
}
