/*
 * Shared base for the screen tests. Every helper is static, works on the activity or popup last
 * created, and uses Robolectric shadows to read what a device would show. The database helpers
 * open AgentTracker.db through the application context once per call and close it before
 * returning.
 */
package it.evneto.galaxydefenders;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the tests share: sound, the real timers, the popup menus, touches and the database. */
abstract class AppHarness {

	@Before
	public void sounds() {
		// Before its screens start, each test gives every sound a 100 ms length with no
		// preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/** Lets the activities' java.util.Timer threads fire, then runs the main looper for ms. */
	static void pass(long ms) throws InterruptedException {
		Thread.sleep(ms);
		// The looper's clock moves by the same ms, so posts delayed up to that long run here after
		// the real wait has let the timer threads queue them.
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	static GD000screenActivity launch() {
		return Robolectric.buildActivity(GD000screenActivity.class).setup().get();
	}

	/** Creates a game the way a player does: New Game, a name, OK. */
	static void newGame(GD000screenActivity home, String name) throws InterruptedException {
		home.findViewById(R.id.button1).performClick();
		// The New Game dialog's own view is cast to EditText, which it must be for the name to be
		// typed.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waits 2500 ms before the caller checks the rows or the started intent.
		pass(2500);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent, long wait) throws InterruptedException {
		// Window focus is delivered after setup, so code reacting to focus has run before the
		// wait.
		T activity = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
		pass(wait);
		return activity;
	}

	static PopupWindow popup() {
		// A popup stays the latest until another one opens, so the helpers below read the most
		// recent menu.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static List<String> popupTitles() {
		List<String> titles = new ArrayList<String>();
		// The menu items are expected as TextViews in the first child of the popup's content view.
		ViewGroup list = (ViewGroup) ((ViewGroup) popup().getContentView()).getChildAt(0);
		for (int i = 0; i < list.getChildCount(); i++)
			titles.add(((TextView) list.getChildAt(i)).getText().toString());
		return titles;
	}

	static TextView popupItem(String title) {
		ViewGroup list = (ViewGroup) ((ViewGroup) popup().getContentView()).getChildAt(0);
		for (int i = 0; i < list.getChildCount(); i++)
			if (((TextView) list.getChildAt(i)).getText().toString().equals(title))
				return (TextView) list.getChildAt(i);
		throw new AssertionError("No menu item " + title + " in " + popupTitles());
	}

	static void choose(View opener, String title) {
		opener.performClick();
		popupItem(title).performClick();
	}

	/** A touch on a slot that lasts held ms: under 200 ms a tap, from 200 ms a long press. */
	static void touch(View view, long held) throws InterruptedException {
		// Both events share one down time, and the thread also sleeps for held ms, so the gesture
		// spans the same time by event stamps and by wall clock.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Thread.sleep(held);
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + held, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	static int background(View view) {
		assertNotNull(view.getBackground());
		// Returns the id the drawable was loaded from, for comparing with R.drawable constants;
		// assertNotNull gives a clear failure for a view without a background.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static String value(String sql, String... args) {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("AgentTracker.db", 0, null);
		try (Cursor c = db.rawQuery(sql, args)) {
			// Only the first column of the first row is returned, or null when the query finds no
			// row.
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			db.close();
		}
	}

	static void change(String sql, Object... args) {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("AgentTracker.db", 0, null);
		db.execSQL(sql, args);
		db.close();
	}
}
