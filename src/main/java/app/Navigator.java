/*
 * Fills the screen with blue and centres the shared background image on it; any key press opens
 * the main menu, which is built once in the constructor.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Welcome screen shown at start; a key press opens the main menu.
 */
public final class Navigator extends Canvas {
	public StartMidlet midlet;
	private MainMenuCanvas mainMenu;

	public Navigator(StartMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		// The single menu instance is why the tests can compare screens with assertSame.
		mainMenu = new MainMenuCanvas(this);
	}

	protected final void paint(Graphics g) {
		g.setColor(0x065097);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(Images.background, getWidth() / 2, getHeight() / 2,
				Graphics.HCENTER | Graphics.VCENTER);
	}

	protected final void keyPressed(int keyCode) {
		mainMenu.showMenu();
	}
}
