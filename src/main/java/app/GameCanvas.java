/*
 * Runs one peg solitaire level on a 7x7 int grid, where -1 marks a position off the board, 0 an
 * empty hole and 1 a peg. resetLevel copies the current level's layout from AppConfig. keyPressed
 * moves a cursor and makes jumps with a select-then-fire pair of presses. paint draws the grid and
 * then one of four overlays: solved, no jumps left, options menu, or normal play with the level
 * label. The options menu is the Menu held by the MainMenuCanvas passed in, and its selectedIndex
 * also tracks ad focus: -1 for the top ad and items.length for the bottom ad. A Timer started in
 * showNotify calls tick once a second to repaint and refresh ads, and it is cancelled when the
 * canvas is hidden or left for the main menu.
 */
package app;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

/**
 * Peg solitaire game canvas.
 */
public final class GameCanvas extends Canvas {

    /**
     * Supplies the shared options menu, the level panel used for unlocking, and showMenu for
     * leaving the game.
     */
    private MainMenuCanvas mainCanvas;
    /**
     * Row and column of the cell picked by the first fire press; -1 in both means nothing is
     * picked, and paint draws the yellow frame only when both are set.
     */
    private int selRow = -1;
    private int selCol = -1;
    /**
     * Cursor position in board cells, starting at row 0, column 2; the arrow keys move it and step
     * back over -1 cells.
     */
    private int cursorRow = 0;
    private int cursorCol = 2;
    /**
     * Pixel position of cell (0,0), set in resetLevel.
     */
    private int boardX;
    private int boardY;
    /**
     * The live board, indexed [row][col], holding -1, 0 or 1; it is rebuilt as a copy on every
     * reset, so jumps never change AppConfig's layouts.
     */
    private int[][] board;
    /**
     * True between the first fire press, which picks a cell, and the second, which tries the jump.
     */
    private boolean selecting = false;
    // options menu shown
    private boolean inMenu;
    // current level
    public int level = 1;
    // current level solved
    private boolean solved;
    /**
     * Peg image for the current level, loaded in resetLevel.
     */
    private Image ballImage;
    /**
     * Whether any jump is left. hasPossibleMoves refreshes it on every paint, and paint forces it
     * to false once the level is solved. The arrow and soft keys read it, so they act on the
     * result of the last paint.
     */
    private boolean hasMoves = false;
    private boolean layoutDirty = false;
    /**
     * Non-null only while the repaint schedule runs; stopTimer nulls it so showNotify can start a
     * new one, because a cancelled Timer cannot be rescheduled.
     */
    private Timer timer;
    /**
     * Counts ticks for the ad refresh; it is not reset when the timer stops, so the count carries
     * across hide and show.
     */
    private int tickCount = 0;

    /**
     * Full-screen mode gives the canvas the whole display, which is why drawButtons paints the
     * soft key labels itself.
     */
    public GameCanvas(MainMenuCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
        setFullScreenMode(true);
    }

    // resets the board for the current level
    public final void resetLevel() {
        //start a new game
        selCol = -1;
        selRow = -1;
        cursorRow = 0;
        cursorCol = 2;
        solved = false;
        //clear flags
        inMenu = false;
        hasMoves = true;
        selecting = false;
        board = null;
        // Centers the seven-cell-wide grid horizontally: a 240-pixel screen with 30-pixel cells
        // gives (240 - 210) / 2 = 15. boardY leaves room for the level label that paint draws at y
        // = 1.
        boardX = (getWidth() - Images.cellImage.getWidth() * 7) / 2;
        boardY = AppConfig.smallFont.getHeight() + 2;
        // Levels run from 1 to 10; any higher number starts over at 1.
        if (level > 10) {
            level = 1;
        }
        // Each case copies its layout cell by cell into a fresh array, so moves made during play
        // leave the stored layout intact for the next reset.
        switch (level) {
            case 1:
                board = new int[7][7];
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        board[i][j] = AppConfig.levelLayout1[i][j];
                    }
                }
                System.out.println("Level 1 reset");
                break;
            case 2:
                board = new int[7][7];
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        board[i][j] = AppConfig.levelLayout2[i][j];
                    }
                }
                break;
            case 3:
                board = new int[7][7];
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        board[i][j] = AppConfig.levelLayout3[i][j];
                    }
                }
                break;
            case 4:
                board = new int[7][7];
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        board[i][j] = AppConfig.levelLayout4[i][j];
                    }
                }
                break;
            case 5:
                board = new int[7][7];
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        board[i][j] = AppConfig.levelLayout5[i][j];
                    }
                }
                break;
            case 6:
                board = new int[7][7];
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        board[i][j] = AppConfig.levelLayout6[i][j];
                    }
                }
                break;
            case 7:
                board = new int[7][7];
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        board[i][j] = AppConfig.levelLayout7[i][j];
                    }
                }
                break;
            case 8:
                board = new int[7][7];
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        board[i][j] = AppConfig.levelLayout8[i][j];
                    }
                }
                break;
            case 9:
                board = new int[7][7];
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        board[i][j] = AppConfig.levelLayout9[i][j];
                    }
                }
                break;
            case 10:
                board = new int[7][7];
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        board[i][j] = AppConfig.levelLayout10[i][j];
                    }
                }
                break;
        }

        // The peg image is chosen by level number, for example "/ball/3.png" for level 3. If
        // loading fails, the stack trace is printed and the previous image stays in use.
        try {
            ballImage = Image.createImage("/ball/" + level + ".png");
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    /**
     * Draws the background and grid, then exactly one overlay in priority order: solved, no jumps
     * left, options menu, or the normal play bar. The soft key labels drawn for each state match
     * what keyPressed does with -6 and -7 in that state.
     */
    protected final void paint(Graphics g) {
        g.setColor(0x999999);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(Images.background, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        g.setColor(0xFFFFFF);
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 7; j++) {
                // Cells holding -1 are skipped, so positions off the board show only the
                // background.
                if (board[i][j] != -1) {
                    if (board[i][j] == 0) {
                        g.drawImage(Images.cellImage, boardX + j * Images.cellImage.getWidth(), boardY + i * Images.cellImage.getHeight(), Graphics.TOP | Graphics.LEFT);
                    } else if (board[i][j] == 1) {
                        g.drawImage(Images.cellImage, boardX + j * Images.cellImage.getWidth(), boardY + i * Images.cellImage.getHeight(), Graphics.TOP | Graphics.LEFT);
                        // The peg is drawn one pixel in from the cell's top-left corner, over the
                        // empty-hole image.
                        g.drawImage(ballImage, boardX + (j * Images.cellImage.getWidth() + 1), boardY + (i * Images.cellImage.getHeight() + 1), Graphics.TOP | Graphics.LEFT);
                    }

                    // The yellow selection frame is inset by one pixel, so it sits inside the red
                    // cursor frame when both are on the same cell.
                    if (selRow != -1 && selCol != -1) {
                        g.setColor(0xFFFF00);
                        g.drawRect(boardX + Images.cellImage.getWidth() * selCol + 1, boardY + Images.cellImage.getHeight() * selRow + 1, Images.cellImage.getWidth() - 2, Images.cellImage.getHeight() - 2);
                    }
                    g.setColor(0xFF0000);
                    g.drawRect(boardX + Images.cellImage.getWidth() * cursorCol, boardY + Images.cellImage.getHeight() * cursorRow, Images.cellImage.getWidth(), Images.cellImage.getHeight());
                }
            }
        }

        // Once the level is solved, the menu is closed and hasMoves is cleared here, so the arrow
        // keys stop moving the cursor until the level is reset.
        if (solved) {
            inMenu = false;
            hasMoves = false;
            g.drawImage(Images.overlay, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            // Only level 10 shows the final message with "Play Again"; the left soft key then
            // raises level to 11, which wraps to 1.
            if (solved && level == 10) {
                drawDialog(g, "Congratulation, You won!!! ");
                drawButtons(g, "Play Again", "Main Menu");
            } else {
                drawDialog(g, "Congratulation!!!");
                g.setColor(0x00FFFFFF);
                // Second dialog line, centered and placed half a font height below the middle of
                // the screen, inside the box drawn by drawDialog.
                g.drawString("You have completed level: " + level, (getWidth() / 2 - AppConfig.smallBoldFont.stringWidth("You have completed level: " + level) / 2), (getHeight() / 2 + AppConfig.smallBoldFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                drawButtons(g, "Play Next", "Main Menu");
            }
        } else if (!hasPossibleMoves()) {
            g.drawImage(Images.overlay, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            g.setColor(0xFFFFFF);
            drawDialog(g, "No more mave allowed.");
            g.drawString("Do you want to play again?", (getWidth() / 2 - AppConfig.smallBoldFont.stringWidth("Do you want to play again?") / 2), (getHeight() / 2 + AppConfig.smallBoldFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
            drawButtons(g, "Yes", "No");
        } else if (inMenu) {
            g.drawImage(Images.overlay, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            mainCanvas.menu.render(g);
            g.setClip(0, 0, getWidth(), getHeight());
            // AdManager is set up again on every paint, and the normal play state passes it
            // different values.
            AdManager.init(getWidth(), getHeight(), 2, getHeight() - (AppConfig.mediumBoldFont.getHeight() + 2));
            AdManager.setBackgroundColor(0x065097);
            AdManager.paintTop(g);
            AdManager.paintBottom(g);
            drawButtons(g, "Ok", "Cancel");
        } else if (!inMenu) {
            // draw level number
            String levelText = "Level: " + level;
            g.setFont(AppConfig.smallFont);
            g.setColor(0x00FFFFFF);
            // Level label, centered at the top at y = 1, above the grid that starts at boardY.
            g.drawString(levelText, getWidth() / 2 - AppConfig.smallFont.stringWidth(levelText) / 2, 1, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, getWidth(), getHeight());
            // "Go" and "Option" label -6 and -7; in this state -7 opens the options menu and -6
            // shows the ad only when isAdBottom() is true.
            drawButtons(g, "Go", "Option");
            AdManager.init(getWidth(), getHeight(), AppConfig.mediumBoldFont.getHeight() + 2, getHeight() - (AppConfig.smallFont.getHeight() - 4));
            AdManager.setBackgroundColor(0x065097);
            AdManager.paintBottom(g);

        }
    }

    protected final void sizeChanged(int w, int h) {
        layoutDirty = false;
    }

    /**
     * Looks for any peg that has a peg next to it and an empty hole beyond, in one of the four
     * directions, and stops at the first match. A -1 cell is neither 0 nor 1, so jumps over or
     * onto positions off the board never count. For example, pegs at (3,1) and (3,2) with (3,3)
     * empty pass the col + 2 test. The result is also stored in hasMoves.
     */
    private boolean hasPossibleMoves() {
        for (int row = 0; row < 7; row++) {
            for (int col = 0; col < 7; col++) {
                if (board[row][col] == 1) {
                    // Each bounds test comes first, so the board is read only at indexes 0 to 6.
                    if (row + 2 < 7 && board[row + 1][col] == 1 && board[row + 2][col] == 0) {
                        hasMoves = true;
                        return true;
                    }
                    if (row - 2 >= 0 && board[row - 1][col] == 1 && board[row - 2][col] == 0) {
                        hasMoves = true;
                        return true;
                    }
                    if (col + 2 < 7 && board[row][col + 1] == 1 && board[row][col + 2] == 0) {
                        hasMoves = true;
                        return true;
                    }
                    if (col - 2 >= 0 && board[row][col - 1] == 1 && board[row][col - 2] == 0) {
                        hasMoves = true;
                        return true;
                    }
                }
            }
        }
        hasMoves = false;
        return false;
    }

    /**
     * Paints the soft key bar only when at least one label has more than one character; a label of
     * length 0 or 1 is left out. The left label goes bottom-left and the right label bottom-right,
     * and the font is then set back to smallFont.
     */
    private void drawButtons(Graphics g, String leftSoftkey, String rightSoftkey) {
        if (leftSoftkey.length() > 1 || rightSoftkey.length() > 1) {
            g.setColor(0x065097);
            g.fillRect(0, getHeight() - AppConfig.smallBoldFont.getHeight(), getWidth(), AppConfig.smallBoldFont.getHeight());
            g.setColor(0x00FFFFFF);
            g.setFont(AppConfig.smallBoldFont);
            if (leftSoftkey.length() > 1) {
                g.drawString(leftSoftkey, 0, getHeight(), Graphics.LEFT | Graphics.BOTTOM);
            }
            if (rightSoftkey.length() > 1) {
                g.drawString(rightSoftkey, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
            }
            g.setFont(AppConfig.smallFont);
        }
    }

    /**
     * Fills a full-width rounded box three bold-font heights tall, starting one font height above
     * the vertical middle. The text is centered with its top half a font height above the middle,
     * which leaves room for the second line that callers draw below it.
     */
    private void drawDialog(Graphics g, String dialogText) {
        g.setColor(0x065097);
        g.fillRoundRect(0, getHeight() / 2 - AppConfig.smallBoldFont.getHeight(), getWidth(), AppConfig.smallBoldFont.getHeight() * 3, 20, 20);
        g.setColor(0x993399);
        g.drawRoundRect(0, getHeight() / 2 - AppConfig.smallBoldFont.getHeight(), getWidth(), AppConfig.smallBoldFont.getHeight() * 3, 20, 20);
        g.setColor(0x00FFFFFF);
        g.setFont(AppConfig.smallBoldFont);
        g.drawString(dialogText, getWidth() / 2 - AppConfig.smallBoldFont.stringWidth(dialogText) / 2, getHeight() / 2 - AppConfig.smallBoldFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Marks the given level as unlocked in the main menu's level panel; level 1 is skipped.
     */
    private void openLevel(int level) {
        if (level > 1) {
            mainCanvas.menuPanel.setLevelUnlocked(true, level);
        }
    }

    /**
     * Carries out the options menu choice given by selectedIndex. -1 (top ad focus) hides the ad
     * and items.length (bottom ad focus) shows it; both clear the ad flags and move the selection
     * back to item 0. Items 0, 1 and 2 close the menu, restart the level, or unlock the current
     * level and return to the main menu with the timer stopped. Any other index does nothing.
     */
    private void handleAction(int action) {
        if (action == -1) {
            AdManager.hideAd();
            AdManager.setAdTop(false);
            AdManager.setAdBottom(false);
            mainCanvas.menu.selectedIndex = 0;
        } else if (action == mainCanvas.menu.items.length) {
            AdManager.showAd();
            AdManager.setAdTop(false);
            AdManager.setAdBottom(false);
            mainCanvas.menu.selectedIndex = 0;
        } else if (action == 0) {
            inMenu = false;
        } else if (action == 1) {
            resetLevel();
        } else if (action == 2) {
            openLevel(level);
            stopTimer();
            mainCanvas.showMenu();
        }
    }

    /**
     * Fire and the arrows also respond to keypad 5, 2, 8, 4 and 6, while the soft keys -6 and -7
     * have no keypad equivalent. Every press ends with a repaint.
     */
    protected final void keyPressed(int keyCode) {
        switch (keyCode) {
            // ----- Fire ----------
            case -5:
            case Canvas.KEY_NUM5:
                // Fire is ignored once the level is solved; in the menu it carries out the
                // highlighted choice.
                if (!solved) {
                    if (inMenu) {
                        handleAction(mainCanvas.menu.selectedIndex);
                    } else {
                        // The first press picks the cursor cell, whatever it holds; the second
                        // press tries to jump from that cell to the cursor.
                        if (!selecting) {
                            selRow = cursorRow;
                            selCol = cursorCol;
                            selecting = true;
                        } else {
                            if (selCol != -1 && selRow != -1) {
                                // Each test needs the cursor exactly two cells from the selection
                                // in a straight line, a peg at the selection, a peg between them
                                // and an empty target. For example, with selection (3,1), cursor
                                // (3,3), pegs at (3,1) and (3,2) and (3,3) empty, (3,3) becomes 1
                                // and the other two become 0. A jump clears the selected cell, so
                                // at most one of the four tests can succeed. The cell read two
                                // away is the cursor cell, so the index stays in range.
                                if (cursorCol - selCol == 2 && selRow == cursorRow && board[selRow][selCol] == 1 && board[selRow][selCol + 2] == 0 && board[selRow][selCol + 1] == 1) {
                                    board[cursorRow][cursorCol] = 1;
                                    board[selRow][selCol + 1] = 0;
                                    board[selRow][selCol] = 0;
                                }
                                if (selCol - cursorCol == 2 && selRow == cursorRow && board[selRow][selCol] == 1 && board[selRow][selCol - 2] == 0 && board[selRow][selCol - 1] == 1) {
                                    board[cursorRow][cursorCol] = 1;
                                    board[selRow][selCol - 1] = 0;
                                    board[selRow][selCol] = 0;
                                }
                                if (cursorRow - selRow == 2 && selCol == cursorCol && board[selRow][selCol] == 1 && board[selRow + 2][selCol] == 0 && board[selRow + 1][selCol] == 1) {
                                    board[cursorRow][cursorCol] = 1;
                                    board[selRow + 1][selCol] = 0;
                                    board[selRow][selCol] = 0;
                                }
                                if (selRow - cursorRow == 2 && selCol == cursorCol && board[selRow][selCol] == 1 && board[selRow - 2][selCol] == 0 && board[selRow - 1][selCol] == 1) {
                                    board[cursorRow][cursorCol] = 1;
                                    board[selRow - 1][selCol] = 0;
                                    board[selRow][selCol] = 0;
                                }
                            }
                            // The selection is dropped whether or not a jump happened, so an
                            // invalid second press just cancels it.
                            selCol = -1;
                            selRow = -1;
                            selecting = false;
                            // The level counts as solved when exactly one peg is left, wherever it
                            // stands.
                            int ball = 0;
                            for (int i = 0; i < 7; i++) {
                                for (int j = 0; j < 7; j++) {
                                    if (board[i][j] == 1) {
                                        ball++;
                                    }
                                }
                            }
                            if (ball == 1) {
                                solved = true;
                            } else {
                                solved = false;
                            }
                            repaint();
                        }
                    }
                }
                break;
            case -4:
            case Canvas.KEY_NUM6:
                // Arrow keys are ignored once the level is solved, or when the last paint found no
                // jumps.
                if (!solved && hasMoves) {
                    if (!inMenu) {
                        // Right wraps from the last column to 0, and landing on a -1 cell moves
                        // the cursor back three. For example, from column 4 in a row whose column
                        // 5 is -1, the cursor goes to 5 and then to 2.
                        cursorCol = cursorCol + 1;
                        if (cursorCol > board[cursorRow].length - 1) {
                            cursorCol = 0;
                        }
                        if (board[cursorRow][cursorCol] == -1) {
                            cursorCol = cursorCol - 3;
                        }
                    }
                }
                break;
            case -3:
            case Canvas.KEY_NUM4:
                if (!solved && hasMoves) {
                    if (!inMenu) {
                        // Left mirrors right: from column 2 in a row whose column 1 is -1, the
                        // cursor goes to 1 and then to 4.
                        cursorCol = cursorCol - 1;
                        if (cursorCol < 0) {
                            cursorCol = board[cursorRow].length - 1;
                        }
                        if (board[cursorRow][cursorCol] == -1) {
                            cursorCol = cursorCol + 3;
                        }
                    }
                }
                break;
            case -1:
            case Canvas.KEY_NUM2:
                if (!solved && hasMoves) {
                    // In the menu, up moves focus among the items and the two ad slots. From item
                    // 0, focus goes to the top ad (-1) when isAdTop() is true, otherwise to the
                    // bottom ad (items.length) when isAdBottom() is true, otherwise moveSelection
                    // wraps it to the last item.
                    if (inMenu) {
                        if (mainCanvas.menu.selectedIndex == 0) {
                            if (AdManager.isAdTop()) {
                                mainCanvas.menu.selectedIndex = -1;
                                AdManager.setAdTop(true);
                                AdManager.setAdBottom(false);
                            } else if (AdManager.isAdBottom()) {
                                AdManager.setAdBottom(true);
                                AdManager.setAdTop(false);
                                mainCanvas.menu.selectedIndex = mainCanvas.menu.items.length;
                            } else {
                                AdManager.setAdBottom(false);
                                AdManager.setAdTop(false);
                                mainCanvas.menu.moveSelection(keyCode);
                            }
                        } else if (mainCanvas.menu.selectedIndex == -1) {
                            if (AdManager.isAdBottom()) {
                                AdManager.setAdBottom(true);
                                AdManager.setAdTop(false);
                                mainCanvas.menu.selectedIndex = mainCanvas.menu.items.length;
                            } else {
                                AdManager.setAdBottom(false);
                                AdManager.setAdTop(false);
                                mainCanvas.menu.moveSelection(keyCode);
                            }
                        } else {
                            AdManager.setAdBottom(false);
                            AdManager.setAdTop(false);
                            mainCanvas.menu.moveSelection(keyCode);
                        }
                    } else {
                        if (!inMenu) {
                            // Up on the board wraps from row 0 to row 6, and landing on a -1 cell
                            // moves the cursor down three rows.
                            cursorRow -= 1;
                            if (cursorRow < 0) {
                                cursorRow = board.length - 1;
                            }
                            if (board[cursorRow][cursorCol] == -1) {
                                cursorRow += 3;
                            }
                        }
                    }
                }
                break;
            case -2:
            case Canvas.KEY_NUM8:
                if (!solved && hasMoves) {
                    if (inMenu) {
                        // Down from the last item goes to the bottom ad slot when isAdBottom() is
                        // true, else to the top ad slot when isAdTop() is true, else moveSelection
                        // wraps it to item 0.
                        if (mainCanvas.menu.selectedIndex == mainCanvas.menu.items.length - 1) {
                            if (AdManager.isAdBottom()) {
                                AdManager.setAdBottom(true);
                                AdManager.setAdTop(false);
                                mainCanvas.menu.selectedIndex = mainCanvas.menu.items.length;
                            } else if (AdManager.isAdTop()) {
                                AdManager.setAdTop(true);
                                AdManager.setAdBottom(false);
                                mainCanvas.menu.selectedIndex = -1;
                            } else {
                                AdManager.setAdTop(false);
                                AdManager.setAdBottom(false);
                                mainCanvas.menu.moveSelection(keyCode);
                            }
                        } else if (mainCanvas.menu.selectedIndex == mainCanvas.menu.items.length) {
                            if (AdManager.isAdTop()) {
                                AdManager.setAdTop(true);
                                AdManager.setAdBottom(false);
                                mainCanvas.menu.selectedIndex = -1;
                            } else {
                                AdManager.setAdTop(false);
                                AdManager.setAdBottom(false);
                                mainCanvas.menu.selectedIndex = 0;
                            }
                        } else {
                            AdManager.setAdBottom(false);
                            AdManager.setAdTop(false);
                            mainCanvas.menu.moveSelection(keyCode);
                        }
                    } else {
                        if (!inMenu) {
                            // Down on the board wraps from row 6 to row 0, and landing on a -1
                            // cell moves the cursor up three rows.
                            cursorRow += 1;
                            if (cursorRow > board.length - 1) {
                                cursorRow = 0;
                            }
                            if (board[cursorRow][cursorCol] == -1) {
                                cursorRow -= 3;
                            }
                        }
                    }
                }
                break;
            // Left soft key: after a win it advances to the next level and restarts; in the menu
            // it carries out the highlighted choice; with no jumps left it restarts; otherwise it
            // shows the ad when isAdBottom() is true.
            case -6:
                if (solved) {
                    level = level + 1;
                    System.out.println(level + " gamelevel");
                    solved = false;
                    // Past level 10 the game starts again at level 1; resetLevel also applies this
                    // wrap.
                    if (level > 10) {
                        level = 1;
                    }
                    resetLevel();
                } else if (inMenu) {
                    handleAction(mainCanvas.menu.selectedIndex);
                } else if (!hasMoves) {
                    resetLevel();
                } else if (AdManager.isAdBottom()) {
                    AdManager.showAd();
                }
                break;
            // Right soft key: after a win it unlocks the next level and returns to the main menu
            // with the timer stopped; with no jumps left it unlocks the current level and returns;
            // otherwise it opens or closes the options menu.
            case -7:
                if (solved) {
                    inMenu = false;
                    solved = false;
                    openLevel(level + 1);
                    stopTimer();
                    mainCanvas.showMenu();
                } else if (!hasMoves) {
                    openLevel(level);
                    mainCanvas.showMenu();
                } else if (!inMenu) {
                    // The empty title makes Menu.render skip its title bar.
                    mainCanvas.menu.open("", AppConfig.optionMenuItems, getWidth(), getHeight());
                    inMenu = true;
                } else if (inMenu) {
                    inMenu = false;
                }
                break;
        }
        repaint();
    }

    /**
     * Cancels the timer so no ticks run while the canvas is not shown.
     */
    protected final void hideNotify() {
        // stop the timer
        stopTimer();
        super.hideNotify();
    }

    /**
     * Starts a new timer only if none is running; the first tick comes after 500 ms and then one
     * every 1000 ms, each through RepaintTask calling tick.
     */
    protected final void showNotify() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new RepaintTask(this), 500L, 1000L);
        }
        super.showNotify();
    }

    //Method to stop timer resource
    public final void stopTimer() {
        // Does nothing when no timer is running; nulling the field lets showNotify create a new
        // one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Tick method to be registered periodically.
     * Periodically requests updated ads and repaints the canvas.
     */
    public final void tick() {
        tickCount++;
        // Ads refresh only after 50 ticks and then on multiples of 45, that is at ticks 90, 135,
        // 180 and so on, about every 45 seconds at the one-second period.
        if (tickCount > 50 && tickCount % 45 == 0) {
            System.out.println("---In Mainmenu Requesting for updated Ads----");
            AdManager.refresh();
        }
        repaint();
    }
}
