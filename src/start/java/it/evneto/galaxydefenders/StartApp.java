/*
 * Locates the launcher activity at run time from the package manager's launch intent instead of
 * naming a class, so it follows whatever the manifest declares. After the full setup it lets three
 * seconds of main-looper time pass. It then walks the decor view tree depth first to print the
 * views that carry app resource ids, and renders that same tree into a bitmap sized to its
 * laid-out bounds.
 */
package it.evneto.galaxydefenders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as Android would: the launcher activity named by the manifest is created,
 * started and resumed; its views are printed and a screenshot is saved as target/start.png.
 * Robolectric's MediaPlayer shadow stands in for the device's sound.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Every sound source reports a 200 ms length and no preparation delay, so media playback
		// started during launch has information to work with.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(200, 0));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		View root = activity.getWindow().getDecorView();
		print(root);
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
	}

	private static void print(View view) {
		// Keeps only ids whose top byte is 0x7f, the app's own resources (0x7f0a0012 >>> 24 is
		// 0x7f). Framework ids and generated ids are skipped before getResourceEntryName is asked
		// for a name.
		if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f)
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + "\t"
					+ view.getClass().getSimpleName() + "\t"
					+ (view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : "") + "\t"
					+ (view.getVisibility() == View.VISIBLE ? "visible" : "hidden"));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
