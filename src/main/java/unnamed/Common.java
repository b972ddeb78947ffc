package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Values read from the app descriptor at start, and image helpers shared by the screens.
 */
public final class Common {

	public static String versionText;
	public static String vendorName;
	public static String appName;
	public static String smId;
	public static String statsCode;
	public static String iofFlag;
	public static int appId;

	/**
	 * Returns an image of exactly width x height, each pixel taken from the nearest source pixel.
	 */
	public static Image scaleImage(Image image, int width, int height) {
		int sourceWidth = image.getWidth();
		int sourceHeight = image.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		image.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] scaledPixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int sourceRow = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++) {
				scaledPixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(scaledPixels, width, height, true);
	}
}
