/*
 * Draws the main menu over a background image with top and bottom ad banners, and turns key
 * presses into navigation. The menu's selectedIndex is stretched past the item list: -1 means the
 * top ad is highlighted and items.length means the bottom ad. The inGame flag decides whether Fire
 * reads the index against the main items or the Resume/New Game/Main Menu items. A Timer is
 * started when the canvas is shown and cancelled when it is hidden. While it runs, it drives tick,
 * which repaints and now and then asks AdManager for fresh ads.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

/**
 * Main Menu screen with navigation options
 */
public final class MainMenuCanvas extends Canvas {
	public Navigator navigator;
	public Menu menu;
	public MenuPanel menuPanel;
	private boolean layoutValid = false;
	/**
	 * True while the menu shows pauseMenuItems, so Fire index 0 means Resume rather than Play.
	 */
	private boolean inGame = false;

	// Screen management
	private TextCanvas textScreen;
	private GameCanvas gameScreen;

	// Timer for periodic updates
	private Timer timer;
	/**
	 * Counts timer ticks since construction and is never reset, so the count carries across timer
	 * restarts.
	 */
	private int ticks = 0;

	/**
	 * Constructor - Initialize main menu
	 */
	public MainMenuCanvas(Navigator navigator) {
		this.navigator = navigator;
		setFullScreenMode(true);

		// Initialize menu
		menu = new Menu();

		// Initialize screens
		textScreen = new TextCanvas(this);
		menuPanel = new MenuPanel(this);
		gameScreen = new GameCanvas(this);
	}

	/**
	 * Show the main menu
	 */
	public final void showMenu() {
		// Open menu with main menu items
		menu.open("Marbles Solitaire Pro", AppConfig.mainMenuItems, getWidth(),
				getHeight());
		// Deselect ads
		AdManager.setAdTop(false);
		// Both highlights are cleared so the reopened menu starts on a real item, not on an ad.
		AdManager.setAdBottom(false);

		// Stop game timer
		gameScreen.stopTimer();
		// Resets inGame so the next Fire reads the index against mainMenuItems again.
		inGame = false;
		// startTimer does nothing if a timer already exists, so showNotify calling it again does
		// not double the refresh rate.
		startTimer();
		navigator.midlet.showScreen(this);
	}

	/**
	 * Paint the main menu
	 */
	protected final void paint(Graphics g) {
		// Clear screen
		g.setColor(0x065097);
		// Uses the same colour passed to AdManager.setBackgroundColor below, so the banner margins
		// blend with the screen.
		g.fillRect(0, 0, getWidth(), getHeight());

		// Draw background
		g.drawImage(Images.background, getWidth() / 2, getHeight() / 2,
				Graphics.HCENTER | Graphics.VCENTER);

		// Render menu
		menu.render(g);

		// Render ads
		g.setClip(0, 0, getWidth(), getHeight());
		// Called on every paint with the current canvas size, so the banners follow any size
		// change.
		AdManager.init(getWidth(), getHeight(), 2, getHeight()-2);
		AdManager.setBackgroundColor(0x065097);
		AdManager.paintTop(g);
		AdManager.paintBottom(g);
		// Restores the full clip in case the ad painting narrowed it.
		g.setClip(0, 0, getWidth(), getHeight());
	}

	/**
	 * Handle size change
	 */
	protected final void sizeChanged(int w, int h) {
		layoutValid = false;
	}

	/**
	 * Handle key press
	 */
	protected final void keyPressed(int keyCode) {
		switch (keyCode) {
		case -2:
		// Down: -2 is handled together with key 8.
		case Canvas.KEY_NUM8:

			/*
			 * If ad is at the bottom, select bottom ad. The currently selected
			 * option will be deselected
			 */
			if (menu.selectedIndex == (menu.items.length - 1)) {
				if (AdManager.isAdBottom()) {
					AdManager.setAdBottom(true);
					AdManager.setAdTop(false);
					menu.selectedIndex = menu.items.length;
				} else if (AdManager.isAdTop()) {
					AdManager.setAdTop(true);
					AdManager.setAdBottom(false);
					menu.selectedIndex = -1;
				} else {
					AdManager.setAdTop(false);
					AdManager.setAdBottom(false);
					menu.moveSelection(keyCode);
				}

			} else if (menu.selectedIndex == menu.items.length) {
				if (AdManager.isAdTop()) {
					AdManager.setAdTop(true);
					AdManager.setAdBottom(false);
					menu.selectedIndex = -1;
				} else {
					AdManager.setAdTop(false);
					AdManager.setAdBottom(false);
					menu.selectedIndex = 0;
				}
			} else {
				AdManager.setAdBottom(false);
				AdManager.setAdTop(false);
				menu.moveSelection(keyCode);
			}
			break;

		case -1:
		case Canvas.KEY_NUM2:
			/*
			 * If ad is at the top, select top ad. The currently selected option
			 * will be deselected
			 */
			if (menu.selectedIndex == 0) {
				if (AdManager.isAdTop()) {
					menu.selectedIndex = -1;
					AdManager.setAdTop(true);
					AdManager.setAdBottom(false);
				} else if (AdManager.isAdBottom()) {
					AdManager.setAdBottom(true);
					AdManager.setAdTop(false);
					menu.selectedIndex = menu.items.length;
				} else {
					AdManager.setAdBottom(false);
					AdManager.setAdTop(false);
					menu.moveSelection(keyCode);
				}
			} else if (menu.selectedIndex == -1) {
				if (AdManager.isAdBottom()) {
					AdManager.setAdBottom(true);
					AdManager.setAdTop(false);
					menu.selectedIndex = menu.items.length;
				} else {
					AdManager.setAdBottom(false);
					AdManager.setAdTop(false);
					menu.moveSelection(keyCode);
				}
			} else {
				AdManager.setAdBottom(false);
				AdManager.setAdTop(false);
				menu.moveSelection(keyCode);
			}
			break;
		case -6: // Left softkey (Select/OK)
		case -5: // Fire / select
			int selected = menu.selectedIndex;
			// Menu shown while a saved game is in progress
			if (inGame) {
				// The ad indices are checked before the item indices. Fire on the top ad hides it
				// and on the bottom ad shows it, and both return the highlight to item 0.
				if (selected == -1) {
					// If top ad(first ad from TOP) is currently selected
					AdManager.hideAd();
					AdManager.setAdTop(false);
					AdManager.setAdBottom(false);
					menu.selectedIndex = 0;

				} else if (selected == menu.items.length) {
					// if bottom ad is selected
					AdManager.showAd();
					AdManager.setAdTop(false);
					AdManager.setAdBottom(false);
					menu.selectedIndex = 0;

				} else if (selected == 0) {
					// Resume game
					gameScreen.level = MenuPanel.startLevel;
					stopTimer();
					gameScreen.resetLevel();
					navigator.midlet.showScreen(gameScreen);

				} else if (selected == 1) {
					// New Game
					menuPanel.setState(false, 1);
					gameScreen.level = 1;
					gameScreen.resetLevel();
					stopTimer();
					gameScreen.resetLevel();
					navigator.midlet.showScreen(gameScreen);
				} else if (selected == 2) {
					// Main Menu
					showMenu();
				}
			} else {

				if (selected == -1) {
					// If top ad(first ad from TOP) is currently selected
					AdManager.hideAd();
					AdManager.setAdTop(false);
					AdManager.setAdBottom(false);
					menu.selectedIndex = 0;

				} else if (selected == menu.items.length) {
					// if bottom ad is selected
					AdManager.showAd();
					AdManager.setAdTop(false);
					AdManager.setAdBottom(false);
					menu.selectedIndex = 0;

				} else if (selected == 0) {
					// Play - show submenu
					menuPanel.reset();

					// Reads MenuPanel.hasSavedGame only after menuPanel.reset(). If a game is
					// saved, this canvas reopens with the pause items and the next Fire takes the
					// inGame branch; otherwise level 1 starts at once.
					inGame = MenuPanel.hasSavedGame;
					if (inGame) {
						menu.open("Marbles Solitaire Pro",
								AppConfig.pauseMenuItems, getWidth(),
								getHeight());
						navigator.midlet.showScreen(this);
					} else {
						gameScreen.level = 1;
						gameScreen.resetLevel();
						stopTimer();
						gameScreen.resetLevel();
						navigator.midlet.showScreen(gameScreen);
					}

				} else if (selected == 1) {
					// More Apps - open browser
					try {
						// If the platform cannot open the URL, the exception is only printed and
						// the menu stays as it is.
						navigator.midlet.platformRequest(AppConfig.adUrl);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (selected == 2) {
					// About
					TextView.scrollX = 0;
					TextView.scrollY = 0;
					textScreen
							.setText(" >     Marbles Solitaire Pro >     Licence Version 2.0 "
									+ ">     Powered by Sample Studio >      >     Email: info@sample-studio.example "
									+ ">     Support: support@sample-studio.example >     Sales: sales@sample-studio.example "
									+ ">      >     Copyright(c)2010-2012 >     All Rights Reserved "
									+ ">     www.sample-studio.example >      >        ");
					navigator.midlet.showScreen(textScreen);

				} else if (selected == 3) {
					// Help
					TextView.scrollX = 0;
					TextView.scrollY = 0;
					textScreen
							.setText(" >      Marbles Solitaire Pro is a single player strategy game.  "
									+ ">     Its very simple by rule, 'Eliminate as many marbles as possible by jumping over adjacent one, either horizontally or vertically into a hole.' "
									+ ">     There are 10 levels in this game. To complete a level, the player must clear the board except for one single marble. "
									+ ">      "
									+ ">     Controls: "
									+ ">     - Press Left, Right, Up, Down (4, 6, 2, 8) key to move on game board. "
									+ ">     - Press Enter (5) key to select and move. "
									+ ">     -Press Go to see our promotional Ads on game screen. "
									+ ">     Reset: To set the game in initial state or to play again from the begnning. "
									+ ">      " + ">      " + ">     ");
					navigator.midlet.showScreen(textScreen);

				} else if (selected == 4) {
					// Exit
					navigator.midlet.destroyApp(true);
				}
			}
			break;
		}

		// Repaints after every key, including keys that no case handles.
		repaint();
	}
	private void startTimer() {
		if (timer == null) {
			timer = new Timer();
			// The first tick comes 5000 ms after scheduling and then one comes every 1000 ms.
			timer.schedule(new AdRefreshTask(this), 5000, 1000);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.microedition.lcdui.Displayable#hideNotify()
	 */
	protected final void hideNotify() {
		// Stops ticking while another screen is current, so no ad refreshes or repaints run in the
		// background.
		stopTimer();
		super.hideNotify();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.microedition.lcdui.Displayable#showNotify()
	 */
	protected final void showNotify() {
		startTimer();
		super.showNotify();
	}

	/**
	 * Timer tick - refresh ads periodically
	 */
	public final void tick() {
		ticks++;
		// The first refresh comes at tick 90, the first multiple of 45 above 50, and then every 45
		// ticks. With the 5 s delay and 1 s period, that is about 94 s after the first start.
		if (ticks > 50) {
			if (ticks % 45 == 0) {
				System.out
						.println("---In Mainmenu Requesting for updated Ads----");
				AdManager.refresh();
			}
		}
		repaint();

	}

	/**
	 * Stop the timer
	 */
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			// A cancelled Timer cannot schedule new tasks, so the field is cleared and startTimer
			// builds a new one.
			timer = null;
		}
	}
}
