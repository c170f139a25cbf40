package app;

import java.util.TimerTask;

//Task used for repaint canvas while timer is running
final class RepaintTask extends TimerTask {

    private GameCanvas canvas;

    public RepaintTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Runs on the timer thread. tick already requests a repaint, and this requests one more.
     */
    public final void run() {
        canvas.tick();
        canvas.repaint();
    }
}
