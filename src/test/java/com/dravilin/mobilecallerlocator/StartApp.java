/*
 * Launches MainActivity as a user would, on a fixed 360 by 640 dp mdpi screen, and writes one PNG
 * of the whole window so the home screen can be viewed after a run.
 */
package com.dravilin.mobilecallerlocator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** The start: opens the app at MainActivity, as a user does, and saves the screen to target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets tasks already posted to the main looper run before the screen is drawn.
		ShadowLooper.idleMainLooper();
		View screen = home.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size, 360 by 640 pixels at mdpi. The NATIVE
		// graphics mode makes draw render real pixels.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target directory must already exist, or FileOutputStream throws and the test fails.
		try (FileOutputStream png = new FileOutputStream("target/home.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
	}
}
