// Robolectric tests of ads.core: HTTP client, shared receiver, histogram, layout watcher.
package ads.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdsCoreTest {

	/**
	 * Counts its deliveries, so the receiver test can tell which receiver got each broadcast.
	 */
	static final class Counter extends BroadcastReceiver {
		int count;

		@Override
		public void onReceive(Context context, Intent intent) {
			count++;
		}
	}

	/**
	 * Polls every 5 ms, idling the main looper on each pass so that work the client posts there
	 * can run. It fails after 10 s. get then returns the value, or throws ExecutionException if
	 * the future failed.
	 */
	static <T> T await(Future<T> future) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !future.isDone(); Thread.sleep(5)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return future.get();
	}

	@Test
	public void adsClientFetchesAndPosts() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			// Echoes the method, the X-In header and the request body. A GET with no header and no
			// body gives "GET null " (it ends in a space).
			byte[] out = (x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("X-In") + " " + new String(x.getRequestBody().readAllBytes(), UTF_8)).getBytes(UTF_8);
			x.getResponseHeaders().add("X-Out", "yes");
			// Only the path /missing answers 404; every other path answers 200.
			x.sendResponseHeaders(x.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
			x.getResponseBody().write(out);
			x.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			AdsClient client = new AdsClient(RuntimeEnvironment.getApplication());
			var response = await(client.fetch(url));
			// Traced: a is 200, the body is "GET null " and the X-Out header is "yes", which join
			// to "200 GET null  yes" with two spaces.
			assertEquals("200 GET null  yes", response.a + " " + new String(response.b, UTF_8) + " " + response.c.get("X-Out"));
			try {
				// The 404 makes the fetch future fail, and await turns that into
				// ExecutionException; a success would reach fail().
				await(client.fetch(url + "/missing"));
				fail();
			} catch (ExecutionException expected) {
			}
			// post's future yields the response body as text: the server echoes "POST", the header
			// "h" and the body "body".
			assertEquals("POST h body", await(client.post(1, url, Collections.singletonMap("X-In", "h"), "body".getBytes(UTF_8))));
			// Unlike fetch, a post that gets a 404, here with null headers and a null body,
			// completes with null instead of failing.
			assertNull(await(client.post(1, url + "/missing", null, null)));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void receiverRegistrySharesOneReceiverWhenEnabled() {
		var app = RuntimeEnvironment.getApplication();
		var receivers = shadowOf(app).getRegisteredReceivers();
		Counter off = new Counter(), on = new Counter(), direct = new Counter();
		ReceiverRegistry registry = new ReceiverRegistry();
		// The flag is set only around the two register calls and cleared afterwards, so later code
		// and tests see it unset.
		System.setProperty("gads:shared_screen_receiver:enabled", "true");
		try {
			registry.register(app);
			registry.register(app);
		} finally {
			System.clearProperty("gads:shared_screen_receiver:enabled");
		}
		registry.addReceiver(app, off, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		registry.addReceiver(app, on, new IntentFilter(Intent.ACTION_SCREEN_ON));
		// Two register calls plus two added receivers must leave exactly one more system-level
		// registration than before.
		assertEquals(receivers.size() + 1, shadowOf(app).getRegisteredReceivers().size());
		for (int i = 0; i < 2; i++) {
			app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, off.count);
			assertEquals(0, on.count);
			// On the second pass off.count is still 1, which shows that removal stops delivery and
			// that a second removal does not throw.
			registry.removeReceiver(app, off);
		}
		// A new registry made while the flag is cleared registers each added receiver with the
		// system itself, so direct becomes the last registered receiver.
		registry = new ReceiverRegistry();
		registry.register(app);
		registry.addReceiver(app, direct, new IntentFilter(Intent.ACTION_SCREEN_ON));
		receivers = shadowOf(app).getRegisteredReceivers();
		assertSame(direct, receivers.get(receivers.size() - 1).broadcastReceiver);
	}

	@Test
	public void histogramCountsHalfOpenBuckets() {
		Histogram histogram = new HistogramBuilder().addBucket("a", 0, 10).addBucket("b", 10, 20).addBucket("c", 20, 30).build();
		// Traced: 5 goes to a; 10, 15 and 15 go to b because lower bounds are inclusive; 25 goes
		// to c; 35 fits no bucket. That gives counts 1, 3 and 1, and each fraction divides by all
		// 6 recorded values, 35 included.
		for (double v : new double[] {5, 15, 15, 25, 35, 10}) {
			histogram.record(v);
		}
		var buckets = histogram.getBuckets();
		int[] counts = {1, 3, 1};
		for (int i = 0; i < 3; i++) {
			assertEquals(counts[i], buckets.get(i).count);
			assertEquals(counts[i] / 6.0, buckets.get(i).fraction, 1e-9);
		}
	}

	@Test
	public void globalLayoutWatcherAttachesOnlyWhileResumedAndVisible() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		var decor = activity.getWindow().getDecorView().getViewTreeObserver();
		int[] calls = {0};
		// A view outside the window: in it, zh0 would add a second copy to the decor observer.
		GlobalLayoutWatcher watcher = new GlobalLayoutWatcher(activity, new View(activity), () -> calls[0]++, null);
		watcher.onResume();
		decor.dispatchOnGlobalLayout();
		// Resumed but not yet visible, so the watcher has not attached.
		assertEquals(0, calls[0]);
		watcher.onWindowVisible();
		decor.dispatchOnGlobalLayout();
		watcher.onPause();
		decor.dispatchOnGlobalLayout();
		// Only the dispatch between onWindowVisible and onPause reaches the callback, so pausing
		// detaches the listener.
		assertEquals(1, calls[0]);
	}
}
