package com.telvirex.jx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.telvirex.jx.backend.BackendServer;
import com.telvirex.jx.ui.WelcomeMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * What the job tests share, doing the host's part: the stand-in back end on the address that the
 * setting telvirex.server names (the build reserves a free loopback port), the permissions the
 * manifest asks for, the start from the launcher, and waiting for the app's background requests.
 */
public final class JobSupport {

	private static BackendServer backend;

	private JobSupport() {
	}

	/** The stand-in back end, started once on the port of the setting. */
	public static synchronized BackendServer backend() {
		if (backend == null) {
			try {
				backend = BackendServer.create().start(URI.create(System.getProperty("telvirex.server")).getPort());
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return backend;
	}

	/** Grants what the manifest asks for, as the user does on install; the phone's external storage is mounted. */
	public static Application device() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		try {
			PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
			shadowOf(app).grantPermissions(info.requestedPermissions);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return app;
	}

	/** Runs the main looper, advancing its clock in small steps, until the condition holds (20 s at most). */
	public static void await(BooleanSupplier done) {
		await("the app", done);
	}

	/** As await(done), naming what it waits for in the failure. */
	public static void await(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the screen to start another one, and builds and shows that one. */
	public static Activity follow(Activity from) {
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** Opens the screen that the click starts for a result, lets the user work on it, and hands its answer back. */
	public static void forResult(Activity from, Runnable click, Consumer<Activity> work) {
		click.run();
		await(from.getClass().getSimpleName() + " to start a screen for a result",
				() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
		shadowOf(from).getNextStartedActivity();
		Activity screen = open(new Intent(request.intent));
		work.accept(screen);
		await(screen.getClass().getSimpleName() + " to finish", screen::isFinishing);
		shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/** Builds and shows the activity the intent names, resolving an action through the manifest. */
	@SuppressWarnings("unchecked")
	public static Activity open(Intent intent) {
		String name;
		if (intent.getComponent() != null) {
			name = intent.getComponent().getClassName();
		} else {
			ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
			assertNotNull("no activity in the manifest answers " + intent, info);
			name = info.activityInfo.name;
		}
		try {
			return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts the stand-in back end and the app, and goes to the home screen (see reachHome). */
	public static WelcomeMain startApp() {
		backend();
		return reachHome();
	}

	/** Starts the app from its launcher and goes on, through the first-run pages if they show, to the home screen. */
	public static WelcomeMain reachHome() {
		Application app = device();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		Activity screen = open(launch);
		while (!(screen instanceof WelcomeMain)) {
			Activity next = follow(screen);
			if (!(next instanceof WelcomeMain)) {
				View start = next.findViewById(R.id.start_button);
				if (start != null) {
					start.performClick();
				}
			}
			screen = next;
		}
		return (WelcomeMain) screen;
	}
}
