/*
 * Drives StartMidlet through Phone in the headless emulator. Each test begins on a fresh main menu
 * over an empty record store. It presses key codes, then checks the screen shown, the menu
 * selection, the printed ad lines, or GameCanvas fields read by reflection. Key -5 selects, -1 and
 * -2 move up and down, and 50 and 56 are the number keys 2 and 8.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

public class StartMidletTest {
    private MainMenuCanvas menu;

    @Before
    public void openMainMenu() throws Exception {
        menu = Phone.mainMenu();
    }

    /**
     * With no saved game, selecting the first main menu item opens a GameCanvas directly.
     */
    private GameCanvas play() throws Exception {
        Phone.press(-5);
        return (GameCanvas) Phone.screen();
    }

    @Test
    public void welcomeScreenThenMainMenu() throws Exception {
        // Restarts without clearing storage, so the welcome screen comes first.
        Phone.start();
        assertTrue(Phone.screen() instanceof Navigator);
        Phone.press(56);
        assertTrue(Phone.screen() instanceof MainMenuCanvas);
        assertArrayEquals(AppConfig.mainMenuItems, ((MainMenuCanvas) Phone.screen()).menu.items);
    }

    @Test
    public void mainMenuWrapsThroughAdSlots() throws Exception {
        // The selection runs from -1 (top ad slot) through 0..4 (items) to 5 (bottom ad slot) and
        // wraps at both ends. Up from 0 gives -1, key 2 from -1 wraps to 5, and down from 5 wraps
        // to -1.
        Phone.press(-1);
        assertEquals(-1, menu.menu.selectedIndex);
        Phone.press(50);
        assertEquals(5, menu.menu.selectedIndex);
        Phone.press(-2);
        assertEquals(-1, menu.menu.selectedIndex);
        Phone.press(56, -2, -2, -2, -2);
        assertEquals(4, menu.menu.selectedIndex);
        Phone.press(-2);
        assertEquals(5, menu.menu.selectedIndex);
        // Choosing an ad slot prints a line and puts the selection back on item 0.
        assertTrue(Phone.pressAndRead(-5).contains("bottom ad chosen"));
        assertEquals(0, menu.menu.selectedIndex);
        Phone.press(-1);
        // On the top slot, -6 chooses the top ad as -5 would.
        assertTrue(Phone.pressAndRead(-6).contains("top ad chosen"));
        assertEquals(0, menu.menu.selectedIndex);
    }

    @Test
    public void playWithoutSavedGameOpensLevel1() throws Exception {
        GameCanvas game = play();
        assertEquals(1, game.level);
        assertArrayEquals(AppConfig.levelLayout1, Phone.board(game));
    }

    @Test
    public void cursorStepsOverOffBoardCorners() throws Exception {
        GameCanvas game = play();
        // Each triple is a key, then the expected cursor row and column. Moves wrap and skip
        // off-board cells. Up from (2,0) passes rows 1, 0, 6 and 5 of column 0 and lands on (4,0);
        // key 8 from there passes 5, 6, 0 and 1 back to (2,0).
        int[][] keysAndCells = { { -3, 0, 4 }, { 50, 6, 4 }, { 54, 6, 2 }, { -2, 0, 2 },
                { 56, 1, 2 }, { -2, 2, 2 }, { 52, 2, 1 }, { -3, 2, 0 }, { -1, 4, 0 },
                { 56, 2, 0 }, { -4, 2, 1 }, { -4, 2, 2 }, { -1, 1, 2 } };
        for (int[] step : keysAndCells) {
            Phone.press(step[0]);
            assertEquals("row after " + step[0], step[1], Phone.cursor(game, "cursorRow"));
            assertEquals("col after " + step[0], step[2], Phone.cursor(game, "cursorCol"));
        }
    }

    @Test
    public void jumpMovesMarbleOnlyIntoHoleAcrossMarble() throws Exception {
        GameCanvas game = play();
        Phone.jump(game, new int[][] { { 2, 2, 2, 4 } });
        int[][] board = Phone.board(game);
        // The jump from (2,2) to (2,4) empties the start cell and the jumped cell (2,3), and fills
        // (2,4).
        assertEquals(0, board[2][2]);
        assertEquals(0, board[2][3]);
        assertEquals(1, board[2][4]);
        // Clones are needed because the game changes its board rows in place; the rejected moves
        // below must leave rows 3 to 6 unchanged.
        int[][] before = { board[3].clone(), board[4].clone(), board[5].clone(), board[6].clone() };
        // onto a marble, across a hole, from an empty cell, and to a hole one cell away
        Phone.jump(game, new int[][] { { 3, 2, 5, 2 }, { 3, 3, 1, 3 }, { 6, 4, 4, 4 }, { 3, 3, 3, 4 } });
        assertArrayEquals(before, new int[][] { board[3], board[4], board[5], board[6] });
        assertEquals(-1, Phone.cursor(game, "selRow"));
    }

    @Test
    public void solvedLevelPlaysNextAndLevel10WrapsTo1() throws Exception {
        GameCanvas game = Phone.winLevel1();
        assertTrue(((Boolean) Phone.field(game, "solved")).booleanValue());
        // On the solved game, -6 moves the same GameCanvas from level 1 to 2 and loads layout 2.
        Phone.press(-6);
        assertEquals(2, game.level);
        assertArrayEquals(AppConfig.levelLayout2, Phone.board(game));
        // level 10 down to two marbles side by side, then the last jump
        game.level = 10;
        int[][] board = Phone.board(game);
        // Only cells holding 1 are cleared; cells with any other value keep it.
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 7; j++) {
                board[i][j] = board[i][j] == 1 ? 0 : board[i][j];
            }
        }
        board[3][2] = 1;
        board[3][3] = 1;
        Phone.jump(game, new int[][] { { 3, 2, 3, 4 } });
        // After level 10, -6 wraps to level 1.
        Phone.press(-6);
        assertEquals(1, game.level);
        assertArrayEquals(AppConfig.levelLayout1, Phone.board(game));
    }

    /**
     * Five jumps from level 1's start that leave no legal jump, so hasMoves turns false.
     */
    private static final int[][] DEAD_END = { { 2, 2, 2, 4 }, { 4, 2, 4, 4 }, { 6, 2, 4, 2 },
            { 4, 2, 2, 2 }, { 5, 4, 5, 2 } };

    @Test
    public void noMovesLeftRestartsOrReturnsToMenu() throws Exception {
        GameCanvas game = play();
        Phone.jump(game, DEAD_END);
        assertFalse(((Boolean) Phone.field(game, "hasMoves")).booleanValue());
        // At the dead end, -6 restarts the level, and -7 below returns to the same main menu.
        Phone.press(-6);
        assertArrayEquals(AppConfig.levelLayout1, Phone.board(game));
        Phone.jump(game, DEAD_END);
        Phone.press(-7);
        assertSame(menu, Phone.screen());
        assertArrayEquals(AppConfig.mainMenuItems, menu.menu.items);
    }

    @Test
    public void optionsContinueResetMainMenu() throws Exception {
        GameCanvas game = play();
        Phone.jump(game, new int[][] { { 2, 2, 2, 4 } });
        // During play, -7 shows the options items on the shared menu; a second -7 closes them and
        // play goes on.
        Phone.press(-7);
        assertArrayEquals(AppConfig.optionMenuItems, menu.menu.items);
        Phone.press(-7);
        assertFalse(((Boolean) Phone.field(game, "inMenu")).booleanValue());
        // The options menu also wraps up to the top ad slot, and choosing it leaves the selection
        // on item 0.
        Phone.press(-7, -1);
        assertEquals(-1, menu.menu.selectedIndex);
        assertTrue(Phone.pressAndRead(-5).contains("top ad chosen"));
        assertEquals(0, menu.menu.selectedIndex);
        // Item 0 continues the game, and the jump to (2,4) is still on the board.
        Phone.press(-5);
        assertFalse(((Boolean) Phone.field(game, "inMenu")).booleanValue());
        assertEquals(1, Phone.board(game)[2][4]);
        // With the second options item selected, -6 restores layout 1.
        Phone.press(-7, -2, -6);
        assertArrayEquals(AppConfig.levelLayout1, Phone.board(game));
        // The third item, reached by -2 and then key 8, goes back to the main menu with its items
        // restored.
        Phone.press(-7, -2, 56, -5);
        assertSame(menu, Phone.screen());
        assertArrayEquals(AppConfig.mainMenuItems, menu.menu.items);
    }

    @Test
    public void goChoosesBottomAd() throws Exception {
        play();
        // In play, -6 with no prompt showing prints the bottom ad line.
        assertTrue(Phone.pressAndRead(-6).contains("bottom ad chosen"));
    }

    @Test
    public void moreAppsOpensAdUrl() throws Exception {
        final StringBuffer shown = new StringBuffer();
        // The message may arrive after the key press, so the loop polls at most 50 times 100 ms,
        // which is 5 seconds.
        Message.addListener((level, title, text, throwable) -> shown.append(text));
        Phone.press(-2, -5);
        for (int i = 0; i < 50 && shown.length() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(shown.toString(), shown.toString().contains(AppConfig.adUrl));
    }

    @Test
    public void exitEndsMidlet() throws Exception {
        // The fifth item (index 4) ends the MIDlet, so the emulator's current MIDlet is no longer
        // Phone.midlet.
        Phone.press(-2, -2, -2, -2, -5);
        assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
