package app;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * Runs StartMidlet in MicroEmulator's headless host and presses keys on its screens.
 */
final class Phone {
    static StartMidlet midlet;

    /** Starts StartMidlet, or starts it again on the same record store. */
    static void start() throws Exception {
        if (MIDletBridge.getMicroEmulator() == null) {
            Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
                    "--resizableDevice", "240", "320", "app.StartMidlet" });
        } else {
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
        sync();
    }

    /** Starts StartMidlet on an empty record store and opens the main menu. */
    static MainMenuCanvas mainMenu() throws Exception {
        if (MIDletBridge.getMicroEmulator() != null) {
            ((MemoryRecordStoreManager) MIDletBridge.getRecordStoreManager()).deleteStores();
        }
        start();
        press(-5);
        return (MainMenuCanvas) screen();
    }

    static void press(int... keys) throws Exception {
        for (int key : keys) {
            MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
            sync();
        }
    }

    /** Waits until the event thread has run the keys, screen changes and paints queued so far. */
    static void sync() throws Exception {
        for (int i = 0; i < 3 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            CountDownLatch done = new CountDownLatch(1);
            midlet.display.callSerially(done::countDown);
            done.await(2, TimeUnit.SECONDS);
        }
    }

    /** Presses the keys and returns what the program printed meanwhile. */
    static String pressAndRead(int... keys) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            press(keys);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    static Displayable screen() {
        return midlet.display.getCurrent();
    }

    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static int[][] board(GameCanvas game) throws Exception {
        return (int[][]) field(game, "board");
    }

    static int cursor(GameCanvas game, String name) throws Exception {
        return ((Integer) field(game, name)).intValue();
    }

    /** Moves the cursor with the arrow keys, along column 3, which every row has. */
    static void moveTo(GameCanvas game, int row, int col) throws Exception {
        while (cursor(game, "cursorCol") != 3) {
            press(cursor(game, "cursorCol") < 3 ? -4 : -3);
        }
        while (cursor(game, "cursorRow") != row) {
            press(cursor(game, "cursorRow") < row ? -2 : -1);
        }
        while (cursor(game, "cursorCol") != col) {
            press(cursor(game, "cursorCol") < col ? -4 : -3);
        }
    }

    /** Each move is row, col of the marble and row, col of the hole it jumps to. */
    static void jump(GameCanvas game, int[][] moves) throws Exception {
        for (int[] move : moves) {
            moveTo(game, move[0], move[1]);
            press(-5);
            moveTo(game, move[2], move[3]);
            press(-5);
        }
    }

    static final int[][] SOLVE_LEVEL_1 = { { 2, 2, 2, 4 }, { 3, 2, 3, 4 }, { 2, 4, 4, 4 },
            { 4, 3, 4, 5 }, { 5, 2, 3, 2 }, { 6, 2, 6, 4 }, { 6, 4, 4, 4 }, { 4, 5, 4, 3 },
            { 5, 3, 3, 3 }, { 3, 2, 3, 4 } };

    /** From the main menu: Play, then solve level 1. */
    static GameCanvas winLevel1() throws Exception {
        press(-5);
        GameCanvas game = (GameCanvas) screen();
        jump(game, SOLVE_LEVEL_1);
        return game;
    }
}
