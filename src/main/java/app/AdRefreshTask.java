package app;

import java.util.TimerTask;

//Task used for refreshing ads on the main menu while its timer is running
final class AdRefreshTask extends TimerTask {

    private MainMenuCanvas canvas;

    public AdRefreshTask(MainMenuCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Runs on the timer thread; tick refreshes the ads when due and repaints the menu.
     */
    public final void run() {
        canvas.tick();
    }
}
