/*
 * Checks that values from the shipped JAD reach Common at start. It also checks that a key moves
 * past the splash only after the splash delay, and that scaleImage picks the nearest source pixel.
 */
package com.dortavex.MarriageCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.Common;

public class StartTest {

	@Test
	public void theJadReachesCommonAndAKeyAfterTheSplashDelayShowsTheMainScreen() throws Exception {
		CryptRider midlet = HeadlessEmulator.start(HeadlessEmulator.SHIPPED_JAD, HeadlessEmulator.closedPort());

		assertEquals("Version 1.0.0", Common.versionText);
		assertEquals("Dortavex", Common.vendorName);
		assertEquals("52718", Common.smId);
		assertEquals(52718, Common.appId);
		assertEquals("Yes", Common.iofFlag);
		assertTrue(HeadlessEmulator.current() instanceof SplashCanvas);

		// The delay has not passed yet, so the key is ignored and the splash stays.
		HeadlessEmulator.press(Canvas.FIRE);
		assertTrue("a key before the delay is ignored", HeadlessEmulator.current() instanceof SplashCanvas);

		// Six paints stand for more seconds of the splash timer than its delay.
		HeadlessEmulator.paintSplashPastItsDelay();
		HeadlessEmulator.press(Canvas.FIRE);
		assertSame(midlet.mainCanvas, HeadlessEmulator.current());
	}

	@Test
	public void scaleImageTakesEachPixelFromTheNearestSourcePixel() throws Exception {
		HeadlessEmulator.start(HeadlessEmulator.SHIPPED_JAD, HeadlessEmulator.closedPort());
		// Scaling a 2x2 image to 4x2 takes column x * 2 / 4 and row y * 2 / 2. So x = 0, 1, 2, 3
		// read source columns 0, 0, 1, 1, and each pixel is doubled across its row.
		int[] source = { 0xff000001, 0xff000002, 0xff000003, 0xff000004 };
		Image scaled = Common.scaleImage(Image.createRGBImage(source, 2, 2, true), 4, 2);

		assertEquals(4, scaled.getWidth());
		assertEquals(2, scaled.getHeight());
		int[] pixels = new int[8];
		scaled.getRGB(pixels, 0, 4, 0, 0, 4, 2);
		int[] expected = { 0xff000001, 0xff000001, 0xff000002, 0xff000002,
				0xff000003, 0xff000003, 0xff000004, 0xff000004 };
		for (int i = 0; i < 8; i++)
			assertEquals(expected[i], pixels[i]);
	}
}
