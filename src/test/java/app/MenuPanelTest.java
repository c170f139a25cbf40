/*
 * Checks the saved game across screens and restarts. The setup wins level 1 and picks Main Menu,
 * which stores level 2. Each test then presses keys and checks the screen shown, the menu items
 * and the GameCanvas level and board.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

public class MenuPanelTest {
    private MainMenuCanvas menu;
    private GameCanvas game;

    /** Wins level 1 and chooses Main Menu, which saves level 2. */
    @Before
    public void saveLevel2() throws Exception {
        menu = Phone.mainMenu();
        game = Phone.winLevel1();
        Phone.press(-7);
        assertSame(menu, Phone.screen());
    }

    @Test
    public void playOffersResumeOfSavedLevel() throws Exception {
        // With a save present, the first select on Play shows the pause menu items instead of
        // starting a game; the second select resumes.
        Phone.press(-5);
        assertArrayEquals(AppConfig.pauseMenuItems, menu.menu.items);
        Phone.press(-5);
        assertSame(game, Phone.screen());
        assertEquals(2, game.level);
        assertArrayEquals(AppConfig.levelLayout2, Phone.board(game));
    }

    @Test
    public void newGameStartsLevel1AndClearsSave() throws Exception {
        // Play, then the second pause item, starts level 1 on the same GameCanvas.
        Phone.press(-5, -2, -5);
        assertSame(game, Phone.screen());
        assertEquals(1, game.level);
        // Options, Main Menu, then Play starts level 1 at once
        Phone.press(-7, -2, -2, -5, -5);
        assertSame(game, Phone.screen());
        assertEquals(1, game.level);
    }

    @Test
    public void mainMenuFromPauseMenu() throws Exception {
        Phone.press(-5, -2, -2, -5);
        assertSame(menu, Phone.screen());
        assertArrayEquals(AppConfig.mainMenuItems, menu.menu.items);
    }

    @Test
    public void savedLevelOutlivesMidlet() throws Exception {
        // a new MIDlet starts with nothing in memory but its record store
        MenuPanel.hasSavedGame = false;
        MenuPanel.startLevel = 1;
        // Unlike Phone.mainMenu, this restarts on the same record store without deleting it, so
        // level 2 can only come from what was stored there.
        Phone.start();
        Phone.press(-5);
        MainMenuCanvas again = (MainMenuCanvas) Phone.screen();
        Phone.press(-5);
        assertArrayEquals(AppConfig.pauseMenuItems, again.menu.items);
        Phone.press(-5);
        assertEquals(2, ((GameCanvas) Phone.screen()).level);
    }
}
