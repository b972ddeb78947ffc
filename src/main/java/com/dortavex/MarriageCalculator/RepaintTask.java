/*
 * Timer task that asks a SplashCanvas to repaint each time it fires, which drives the splash's
 * frame counter.
 */
package com.dortavex.MarriageCalculator;

import java.util.TimerTask;

final class RepaintTask
extends TimerTask {
    private SplashCanvas canvas;

    public RepaintTask(SplashCanvas splashCanvas) {
        this.canvas = splashCanvas;
    }

    public final void run() {
        this.canvas.requestRepaint();
    }
}
