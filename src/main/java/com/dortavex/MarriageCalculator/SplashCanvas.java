/*
 * Full-screen splash that shows a logo on black, then the splash image, and after a few frames a
 * prompt to press a key or touch. A timer asks for a repaint once a second through RepaintTask,
 * and each paint advances frameCount, so the stages follow the number of paints. Input does
 * nothing until frameCount passes delayFrames and readyToSkip is true. readyToSkip is set either
 * at construction or later by CryptRider once the ad check ends. The canvas then cancels its timer
 * and has the owner show MainCanvas.
 */
package com.dortavex.MarriageCalculator;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Common;

public final class SplashCanvas extends Canvas {


    private int screenWidth, screenHeight;
    private CryptRider owner;
    private Image splashImage,nameImage,logoImage;
    private Font labelFont  = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int frameCount = 0;
    /**
     * Public so that CryptRider's background thread can set it after construction.
     */
    public boolean readyToSkip = false;
    /**
     * The prompt and input handling start from the sixth paint, because the checks use frameCount
     * > 5.
     */
    private int delayFrames = 5;
    private Timer repaintTimer;
    public SplashCanvas(CryptRider owner,boolean readyToSkip) {
        setFullScreenMode(true);
        this.readyToSkip = readyToSkip;
        this.owner = owner;
        this.screenHeight = this.getHeight();
        this.screenWidth = this.getWidth();

        try {
            splashImage = Image.createImage("/res/splash/Splash.png");
            logoImage = Image.createImage("/res/splash/logo.png");
            nameImage = Image.createImage("/res/splash/name.png");

            // Images are rescaled unless the screen is 240 wide and not 320 tall. For example,
            // 240x320 and 360x640 are scaled, while 240x400 keeps the originals. The logo becomes
            // a square 62% of the width, which is 148 pixels on a 240-wide screen.
            if (screenHeight == 320 || screenWidth != 240) {
            	System.out.println("scale image");
                splashImage = Common.scaleImage(splashImage,screenWidth, screenHeight);
                logoImage = Common.scaleImage(logoImage,62*screenWidth/100,62*screenWidth/100);
                nameImage = Common.scaleImage(nameImage,screenWidth-20,screenHeight/4);
                
            }
        } catch (Exception e) {
        }
        
        
        if (repaintTimer == null) {
            this.repaintTimer = new Timer();
            // No initial delay and a 1000 ms period, so the first repaint is requested at once.
            this.repaintTimer.schedule(new RepaintTask(this), 0, 1000);
        }

    }
     private void stopTimer() {

    	 System.out.println("call logo");
        if (this.repaintTimer != null) {
            this.repaintTimer.cancel();
            this.repaintTimer = null;
        }
    }
    public final void paint(Graphics g) {
    	
        g.setFont(labelFont);
        // Counting here means the stage depends on every paint, including repaints the system asks
        // for, not only on timer ticks.
        frameCount++;
        g.setColor(0x00ffffff);
        g.fillRect(0, 0, screenWidth, screenHeight);

        if (splashImage != null &&  frameCount > 2) {
            g.drawImage(splashImage, screenWidth/2,0, Graphics.TOP
                    | Graphics.HCENTER);
        }

        // the logo is shown for the first two frames, then the splash image
        if (frameCount <= 2 && logoImage != null ) {

            g.setColor(0x00000000);
            g.fillRect(0, 0, screenWidth, screenHeight);

            g.drawImage(logoImage, screenWidth/2,
                    screenHeight/2, Graphics.VCENTER
                    | Graphics.HCENTER);

        }


        if (readyToSkip && frameCount > delayFrames) {

        	// Screens wider than 128 get a bar of font height plus 20 with touch wording. Narrower
        	// ones get a bar of font height plus 5 with key-only wording.
        	if(screenWidth > 128){
        		g.setColor(0x00000000);
                g.fillRect(0, screenHeight
                        - (labelFont.getHeight() + 20), screenWidth,
                        labelFont.getHeight() + 20);
        		
        		 g.setColor(0x00ffffff);
                 g.drawString("Press Any Key/Touch Screen", screenWidth/2, screenHeight
                         - (labelFont.getHeight() + 10), Graphics.TOP
                         | Graphics.HCENTER);
        	}else{
        		 g.setColor(0x00000000);
                 g.fillRect(0, screenHeight
                         - (labelFont.getHeight() + 5), screenWidth,
                         labelFont.getHeight() + 5);

                 g.setColor(0x00ffffff);
                 g.drawString("Press Any Key", screenWidth/2, screenHeight
                         - (labelFont.getHeight() + 8), Graphics.TOP
                         | Graphics.HCENTER);

        	}

        }
    }
    
  protected final void pointerPressed(int x, int y) {


	  if (frameCount > delayFrames) {

          // Set on any touch after the delay, even while the splash cannot yet be skipped.
          MainCanvas.userTouched = true;

          if (readyToSkip) {

              // Cancelling the timer first stops further repaints of this canvas once it is
              // replaced.
              stopTimer();
              owner.callMainCanvas();
          }
      }
    }
    protected final void keyPressed(int key) {

        if (frameCount > delayFrames && readyToSkip) {

        	stopTimer();
            owner.callMainCanvas();
        }
    }
    /**
     * Called from the timer thread. repaint only queues a paint request and returns.
     */
    public final void requestRepaint() {
        this.repaint();
    }

}
