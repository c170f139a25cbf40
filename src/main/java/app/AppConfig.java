/*
 * Holds the game's shared static settings: an ad URL built once at class load, monospace fonts,
 * menu label arrays, and ten 7x7 board layouts. In every layout, -1 marks the sixteen corner cells
 * that lie off the cross-shaped board. Of the 33 playable cells, 1 holds a marble and 0 is an
 * empty hole, as the note on the last layout shows. All members are static, so other classes read
 * them directly without an instance.
 */
package app;

import javax.microedition.lcdui.Font;

/**
 * Application configuration and constants
 */
public final class AppConfig {
	// Application information
	protected static String appId = "YOUR_APP_ID";
	private static String clientId = "YOUR_CLIENT_ID";
	/**
	 * Built by concatenation when the class initializes, so appId and clientId must stay declared
	 * above it. Static initializers run in textual order, and a later change to either field does
	 * not alter this already-built string.
	 */
	public static String adUrl = "http://www.sample-studio.example/wap/index.aspx?Appid="
			+ appId + "&Cid=" + clientId;

	// Font definitions
	public static Font smallFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/** Bold variant of small font */
	public static Font smallBoldFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_SMALL);
	/** Medium font variant */
	public static Font mediumFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	/** Bold medium font */
	public static Font mediumBoldFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	/** Menu items for main menu screen */
	public static final String[] mainMenuItems = { "Play", "More Apps",
			"About", "Help", "Exit" };

	/** Menu items shown when a saved game exists */
	public static final String[] pauseMenuItems = { "Resume", "New Game",
			"Main Menu" };

	/** Continue / Reset menu items */
	public static final String[] optionMenuItems = { "Continue", "Reset",
			"Main Menu" };

	// Level board layouts (7x7)

	public static final int[][] levelLayout1 = { 
			{ -1, -1, 0, 0, 0, -1, -1 },
			{ -1, -1, 0, 0, 0, -1, -1 }, 
			{ 0, 0, 1, 1, 0, 0, 0},
			{ 0, 0, 1, 1, 0, 0, 0},
			{ 0, 0, 1, 1, 0, 0, 0},
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 1, 1, 0, -1, -1 } 
	};

	/**
	 * Holds twelve marbles: 1 in row 1, 3 in row 2, 4 in row 3, 3 in row 4 and 1 in row 5.
	 */
	public static final int[][] levelLayout2 = {
			// Symmetric cross pattern
			{ -1, -1, 0, 0, 0, -1, -1 },
			{ -1, -1, 0, 1, 0, -1, -1 },
			{ 0, 0, 1, 1, 1, 0, 0 },
			{ 0, 1, 1, 0, 1, 1, 0 },
			{ 0, 0,  1, 1, 1, 0, 0 },
			{ -1, -1, 0, 1, 0,  -1, -1 },
			{ -1, -1, 0, 0, 0, -1, -1 }
	};

	/**
	 * Each row still has seven entries despite the uneven spacing; row 2, for example, reads
	 * 0,0,1,1,1,1,0.
	 */
	public static final int[][] levelLayout3 = { 
			{ -1, -1,0 ,0 , 0, -1, -1 },
			{ -1, -1,0 ,0 , 0, -1, -1 }, 
			{ 0, 0,1 , 1,1 , 1, 0},
			{ 0, 0,1 , 1, 1,1 , 0},
			{ 0, 0,1 , 1,1 , 1, 0},
			{ -1, -1,1 ,0 , 0, -1, -1 },
			{ -1, -1,1 ,0 , 0, -1, -1 }
	};

	public static final int[][] levelLayout4 = { 
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ 1, 1, 0, 0, 1, 1, 1 },
			{ 0, 1, 0, 0, 1, 1, 1} ,
			{ 0, 0, 1, 1, 1, 1, 1},
			{ -1, -1, 0, 0, 0, -1, -1 },
			{ -1, -1, 0, 0, 0, -1, -1 } 
	};

	public static final int[][] levelLayout5 = {
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 0, 1, 1, -1, -1 },
			{ 0, 0, 0, 1, 0, 0, 1 },
			{ 1, 1, 1, 0, 1, 1, 1 }, 
			{ 1, 0, 0, 1, 0, 1, 1 },
			{ -1, -1, 1, 1, 0, -1, -1 },
			{ -1, -1, 1, 1, 0, -1, -1 } };

	public static final int[][] levelLayout6 = {
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ 1, 1, 1, 1, 1, 1, 1 },
			{ 1, 1, 1, 0, 1, 1, 1 },
			{ 1, 0, 0, 0, 1, 1, 1 },
			{ -1, -1, 0, 0, 0, -1, -1 },
			{ -1, -1, 0, 0, 0, -1, -1 } };

	public static final int[][] levelLayout7 = {
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ 1, 1, 1, 1, 1, 1, 1 },
			{ 1, 1, 0, 0, 1, 1, 1 },
			{ 1, 0, 0, 0, 1, 1, 1 },
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 1, 0, 0, -1, -1 } 
	};

	public static final int[][] levelLayout8 = {
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ 1, 1, 1, 1, 1, 1, 1 },
			{ 1, 1, 0, 0, 1, 1, 1 }, 
			{ 1, 0, 1, 0, 1, 1, 1 },
			{ -1, -1, 1, 0, 0, -1, -1 },
			{ -1, -1, 0, 0, 0, -1, -1 } };

	/**
	 * Two holes sit at column 3 of rows 2 and 3, so 31 of the 33 playable cells start with a
	 * marble.
	 */
	public static final int[][] levelLayout9 = {
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ 1, 1, 1, 0, 1, 1, 1 },
			{ 1, 1, 1, 0, 1, 1, 1 }, 
			{ 1, 1, 1, 1, 1, 1, 1 },
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 1, 1, 1, -1, -1 }};

	/**
	 * With all 33 playable cells filled except the centre, this layout starts with 32 marbles.
	 */
	public static final int[][] levelLayout10 = {
			// Full board with only the center empty
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ 1, 1, 1, 1, 1, 1, 1},
			{ 1, 1, 1, 0, 1, 1, 1}, 
			{ 1, 1, 1, 1, 1, 1, 1},
			{ -1, -1, 1, 1, 1, -1, -1 },
			{ -1, -1, 1, 1, 1, -1, -1 }
	};

}
