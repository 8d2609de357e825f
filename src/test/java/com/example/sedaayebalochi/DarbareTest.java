/*
 * Robolectric tests that launch the app through its manifest launcher intent and check the Darbare
 * screen: the about text from a raw resource, its asset font, that reading the text closes its
 * stream, and how the zoom seek bar drives the text size. Before each test, start() builds a fresh
 * activity and fetches the text view and seek bar that the tests act on.
 */
package com.example.sedaayebalochi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DarbareTest {
	Darbare darbare;
	TextView text;
	SeekBar zoom;

	/** Starts the app as its launcher does: the manifest's MAIN/LAUNCHER activity. */
	@Before
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is read from the manifest rather than named, so the cast below fails
		// if the launcher is not Darbare.
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so its views are inflated
		// and its listeners are set before any test runs.
		darbare = (Darbare) Robolectric.buildActivity(launcher, launch).setup().get();
		text = darbare.findViewById(R.id.textView14);
		zoom = darbare.findViewById(R.id.zoom2);
	}

	/** The README's start command: prints what the started screen shows. */
	@Test
	public void launcherStartsDarbare() {
		assertEquals(Darbare.class, darbare.getClass());
		System.out.println("Started " + darbare.getTitle() + " (" + darbare.getLocalClassName() + "), text size "
				+ text.getTextSize() + ", zoom " + zoom.getProgress() + "/" + zoom.getMax() + ", showing:\n" + text.getText());
	}

	@Test
	public void showsTheAboutTextInTheAssetFont() throws Exception {
		StringBuilder expected = new StringBuilder();
		// Each file line gets a trailing "\n", so the shown text must end with a newline.
		for (String line : Files.readAllLines(Paths.get("src/main/res/raw/darbare.txt"), StandardCharsets.UTF_8)) {
			expected.append(line).append("\n");
		}
		assertEquals(expected.toString(), text.getText().toString());
		assertSame(darbare.typeface, text.getTypeface());
		// The shadow gives the font's family name, which here is the asset file name.
		assertEquals("bnazanin.TTF", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void readingTheTextClosesTheResource() {
		// A one-element array lets the anonymous stream set the flag from inside close().
		final boolean[] closed = {false};
		final Resources res = darbare.getResources();
		// Only getResources is overridden, so every other call goes to the activity unchanged.
		Context context = new ContextWrapper(darbare) {
			@Override
			public Resources getResources() {
				return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return new FilterInputStream(res.openRawResource(id)) {
							@Override
							public void close() throws IOException {
								closed[0] = true;
								super.close();
							}
						};
					}
				};
			}
		};
		Darbare.input_text.readTextFile(context, R.raw.darbare);
		assertTrue(closed[0]);
	}

	@Test
	public void progressSetsTheTextSizeAndReleaseKeepsIt() {
		zoom.setProgress(30);
		// setProgress does not fire onStopTrackingTouch, so the test calls the recorded listener
		// as a finger release would.
		shadowOf(zoom).getOnSeekBarChangeListener().onStopTrackingTouch(zoom);
		assertEquals(30f, text.getTextSize(), 0f);
		assertEquals(30, zoom.getProgress());
	}

	@Test
	public void releaseBelow16SnapsTo16() {
		zoom.setProgress(10);
		// The size already follows progress before release, even below 16.
		assertEquals(10f, text.getTextSize(), 0f);
		shadowOf(zoom).getOnSeekBarChangeListener().onStopTrackingTouch(zoom);
		// On release, progress 10 is raised to 16 and the text size follows.
		assertEquals(16, zoom.getProgress());
		assertEquals(16f, text.getTextSize(), 0f);
	}
}
