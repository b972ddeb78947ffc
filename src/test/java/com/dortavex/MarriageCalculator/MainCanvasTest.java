/*
 * Drives the main menu the way a user does, with key and touch events sent through the emulator,
 * and checks where each menu item leads. Messages that the emulator reports are collected in a
 * queue, and the URL checks read their platform requests from there. A last test checks that text
 * wrapping keeps each line within the width and drops no word.
 */
package com.dortavex.MarriageCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

public class MainCanvasTest {

	/**
	 * JUnit builds a new instance for each test, so each test starts with an empty queue.
	 */
	private final BlockingQueue<String> emulatorMessages = new LinkedBlockingQueue<String>();

	/**
	 * The start uses a port with no listener. Painting past the splash delay and then touching at
	 * (10, 10) leaves the splash for the main screen, and the touch marks a touch user.
	 */
	private MainCanvas startAndTouchPastTheSplash(String jadPath) throws Exception {
		CryptRider midlet = HeadlessEmulator.start(jadPath, HeadlessEmulator.closedPort());
		Message.addListener((level, title, text, throwable) -> emulatorMessages.add(text));
		HeadlessEmulator.paintSplashPastItsDelay();
		HeadlessEmulator.touch(10, 10);
		assertTrue("a touch on the splash marks a touch user", MainCanvas.userTouched);
		assertSame(midlet.mainCanvas, HeadlessEmulator.current());
		return midlet.mainCanvas;
	}

	/**
	 * DOWN wraps round the seven items, so the loop reaches any index from 0 to 6. FIRE then acts
	 * on that item.
	 */
	private static void chooseByKeys(MainCanvas mainCanvas, int index) {
		while (mainCanvas.selectedIndex != index)
			HeadlessEmulator.press(Canvas.DOWN);
		HeadlessEmulator.press(Canvas.FIRE);
	}

	/**
	 * poll returns null after 5 seconds with no message, which fails the comparison.
	 */
	private void assertPlatformRequest(String url) throws InterruptedException {
		assertEquals("MIDlet requests that the device handle the following URL: " + url,
				emulatorMessages.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void eachMenuItemChosenByKeyReachesItsResult() throws Exception {
		MainCanvas mainCanvas = startAndTouchPastTheSplash(HeadlessEmulator.SHIPPED_JAD);
		CryptRider midlet = CryptRider.midlet;

		// The touch left the selection at 0, so UP gives (0 - 1 + 7) % 7 = 6.
		HeadlessEmulator.press(Canvas.UP);
		assertFalse("a key clears the touch user's mark", MainCanvas.userTouched);
		assertEquals("UP from the first item wraps to the last", 6, mainCanvas.selectedIndex);

		chooseByKeys(mainCanvas, 0);
		assertSame(midlet.gameCanvas, HeadlessEmulator.current());
		// Returns from the calculator form directly, without going through a key.
		midlet.callMainCanvas();

		chooseByKeys(mainCanvas, 1);
		assertEquals(MainCanvas.QUOTES, mainCanvas.page);
		// LEFT on entry 0 of L entries gives (0 - 1 + L) % L = L - 1.
		HeadlessEmulator.press(Canvas.LEFT);
		assertEquals(MarriageContent.quotes.length - 1, mainCanvas.entryIndex);
		HeadlessEmulator.press(Canvas.RIGHT);
		assertEquals(0, mainCanvas.entryIndex);
		// DOWN is neither LEFT nor RIGHT, so turnPage gets step 0. The selection stays at 1.
		HeadlessEmulator.press(Canvas.DOWN);
		assertEquals("any other key goes back to the menu", MainCanvas.MENU, mainCanvas.page);

		chooseByKeys(mainCanvas, 4);
		assertPlatformRequest(MarriageContent.privacyPolicyUrl);
		chooseByKeys(mainCanvas, 5);
		// Item 5 passes an empty string to iOpenUrl, and this URL is the one the platform request
		// carries.
		assertPlatformRequest("http://publisher.example/moreApp/smfa.html");

		chooseByKeys(mainCanvas, 6);
		// A destroyed MIDlet has no context left in MIDletBridge.
		assertNull("Exit without ads destroys the MIDlet", MIDletBridge.getMIDletContext(midlet));
	}

	@Test
	public void exitWithAdsEndsThroughTheExitAdsCallback() throws Exception {
		// The JAD with IOF "No" takes the ad path, so Exit ends through the exit callback rather
		// than directly.
		MainCanvas mainCanvas = startAndTouchPastTheSplash(HeadlessEmulator.jadWithIofNo());

		chooseByKeys(mainCanvas, 6);
		assertNull(MIDletBridge.getMIDletContext(CryptRider.midlet));
	}

	@Test
	public void wrappingKeepsEveryLineWithinTheWidthAndLosesNoWord() throws Exception {
		// The emulator is started first so that Font.getFont has a display to work with.
		HeadlessEmulator.start(HeadlessEmulator.SHIPPED_JAD, HeadlessEmulator.closedPort());
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		Vector lines = MainCanvas.wrapText(MarriageContent.appDescription, font, 120);

		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			assertTrue(line, font.stringWidth(line) <= 120);
			// Joining with single spaces matches the original only if the text has no doubled,
			// leading or trailing spaces, because wrapText drops empty words.
			joined.append(i == 0 ? "" : " ").append(line);
		}
		// More than one line shows that the width of 120 forced at least one break.
		assertTrue(lines.size() > 1);
		assertEquals(MarriageContent.appDescription, joined.toString());
	}
}
