package com.dortavex.MarriageCalculator;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.Common;

/**
 * The main screen: the title and a menu, and the text pages for Quotes, Jokes and About.
 */
public final class MainCanvas extends Canvas {

	/**
	 * Set by a touch, cleared by a key press; a touch user sees no highlight.
	 */
	public static boolean userTouched = false;

	static final String[] menuItems = { "Calculate", "Quotes", "Jokes", "About",
			"Privacy Policy", "More Apps", "Exit" };
	static final int MENU = -1, QUOTES = 1, ABOUT = 3;

	private CryptRider owner;
	private Font labelFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	// menu rows are taller than the lines of a text page
	private int screenWidth, screenHeight, lineHeight, textLineHeight, menuTop;
	int selectedIndex = 0;
	// MENU, or the menu index of the text page shown
	int page = MENU;
	int entryIndex = 0;

	public MainCanvas(CryptRider owner) {
		setFullScreenMode(true);
		this.owner = owner;
		this.screenWidth = getWidth();
		this.screenHeight = getHeight();
		this.lineHeight = labelFont.getHeight() + 4;
		this.textLineHeight = labelFont.getHeight() + 1;
		this.menuTop = wrapText(MarriageContent.appTitle, labelFont, screenWidth - 10).size()
				* textLineHeight + 6;
	}

	/**
	 * Splits text at spaces into lines no wider than width; a word wider than that stands alone.
	 */
	static Vector wrapText(String text, Font font, int width) {
		Vector lines = new Vector();
		String line = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0)
				end = text.length();
			String word = text.substring(start, end);
			start = end + 1;
			if (word.length() == 0)
				continue;
			if (line.length() > 0 && font.stringWidth(line + " " + word) > width) {
				lines.addElement(line);
				line = word;
			} else {
				line = line.length() == 0 ? word : line + " " + word;
			}
		}
		if (line.length() > 0)
			lines.addElement(line);
		return lines;
	}

	/**
	 * Steps an index by step within count entries, wrapping round at both ends.
	 */
	static int wrapIndex(int index, int step, int count) {
		return (index + step + count) % count;
	}

	private String[] pageEntries() {
		return page == QUOTES ? MarriageContent.quotes : MarriageContent.jokes;
	}

	private int drawText(Graphics g, String text, int y) {
		Vector lines = wrapText(text, labelFont, screenWidth - 10);
		for (int i = 0; i < lines.size(); i++, y += textLineHeight)
			g.drawString((String) lines.elementAt(i), 5, y, Graphics.TOP | Graphics.LEFT);
		return y;
	}

	protected final void paint(Graphics g) {
		g.setFont(labelFont);
		g.setColor(0x00ffffff);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(0x00000000);
		if (page == MENU) {
			drawText(g, MarriageContent.appTitle, 3);
			g.drawLine(0, menuTop - 3, screenWidth, menuTop - 3);
			for (int i = 0, y = menuTop; i < menuItems.length; i++, y += lineHeight) {
				g.setColor(0x00000000);
				if (i == selectedIndex && !userTouched) {
					g.fillRect(0, y, screenWidth, lineHeight);
					g.setColor(0x00ffffff);
				}
				g.drawString(menuItems[i], screenWidth / 2, y + 2, Graphics.TOP | Graphics.HCENTER);
			}
			return;
		}
		String heading = menuItems[page];
		if (page != ABOUT)
			heading += " " + (entryIndex + 1) + "/" + pageEntries().length;
		int y = drawText(g, heading, 3) + 3;
		if (page == ABOUT) {
			y = drawText(g, MarriageContent.appDescription, y);
			drawText(g, MarriageContent.creditText, drawText(g, Common.versionText, y + 4));
		} else {
			drawText(g, pageEntries()[entryIndex], y);
		}
		g.fillRect(0, screenHeight - lineHeight, screenWidth, lineHeight);
		g.setColor(0x00ffffff);
		g.drawString("Back", screenWidth / 2, screenHeight - lineHeight + 2, Graphics.TOP | Graphics.HCENTER);
	}

	private void chooseItem(int index) {
		switch (index) {
		case 0:
			owner.callGameCanvas();
			return;
		case 4:
			owner.iOpenUrl(MarriageContent.privacyPolicyUrl);
			return;
		case 5:
			owner.iOpenUrl("");
			return;
		case 6:
			owner.midpStop();
			return;
		default:
			page = index;
			entryIndex = 0;
			repaint();
		}
	}

	/**
	 * Quotes and Jokes step through their entries; on About, or any other key, back to the menu.
	 */
	private void turnPage(int step) {
		if (page == ABOUT || step == 0)
			page = MENU;
		else
			entryIndex = wrapIndex(entryIndex, step, pageEntries().length);
		repaint();
	}

	protected final void keyPressed(int keyCode) {
		userTouched = false;
		int action = getGameAction(keyCode);
		if (page != MENU) {
			turnPage(action == LEFT ? -1 : action == RIGHT ? 1 : 0);
		} else if (action == UP || action == DOWN) {
			selectedIndex = wrapIndex(selectedIndex, action == UP ? -1 : 1, menuItems.length);
			repaint();
		} else if (action == FIRE) {
			chooseItem(selectedIndex);
		}
	}

	protected final void pointerPressed(int x, int y) {
		userTouched = true;
		if (page != MENU) {
			turnPage(y >= screenHeight - lineHeight ? 0 : x < screenWidth / 2 ? -1 : 1);
			return;
		}
		int index = (y - menuTop) / lineHeight;
		if (y >= menuTop && index < menuItems.length)
			chooseItem(index);
		else
			repaint();
	}
}
