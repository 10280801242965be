/*
 * Puts a borderless, non-resizable frame into full-screen on the default screen device, switches
 * display mode when one is given and the device allows it, and gives the frame two buffers.
 * setFullScreen must come first, because getGraphics and update read the buffer strategy of the
 * device's current full-screen window. Each frame is drawn on getGraphics, then update shows the
 * buffer and syncs the toolkit. restoreScreen disposes that window and leaves full-screen.
 */
import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Pantalla completa con doble buffer sobre el dispositivo de pantalla por defecto.
 */
public class ScreenManager {
	GraphicsDevice dispositivo=GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();

	public DisplayMode findFirstCompatibleMode(DisplayMode[] modos) {
		for(int i=0;i<modos.length;i++) {
			for(DisplayMode propio : dispositivo.getDisplayModes()) {
				// A match needs equal width and height, an equal bit depth or a device mode
				// reporting multi depth, and an equal refresh rate or a requested rate of unknown.
				// The earliest entry in the given array wins, and null means none matched.
				if(modos[i].getWidth()==propio.getWidth() && modos[i].getHeight()==propio.getHeight()
						&& (modos[i].getBitDepth()==propio.getBitDepth() || propio.getBitDepth()==DisplayMode.BIT_DEPTH_MULTI)
						&& (modos[i].getRefreshRate()==propio.getRefreshRate() || modos[i].getRefreshRate()==DisplayMode.REFRESH_RATE_UNKNOWN)) {
					return modos[i];
				}
			}
		}
		return null;
	}

	public void setFullScreen(DisplayMode modo) {
		Frame ventana=new Frame();
		ventana.setUndecorated(true);
		ventana.setIgnoreRepaint(true);
		ventana.setResizable(false);
		dispositivo.setFullScreenWindow(ventana);
		// Sin cambio de modo (Xvfb, o modo null) se queda el modo actual.
		if(modo!=null && dispositivo.isDisplayChangeSupported()) {
			try {
				// A rejected mode is ignored, so the frame stays full-screen in the current mode.
				dispositivo.setDisplayMode(modo);
			} catch (IllegalArgumentException ex) { }
		}
		ventana.createBufferStrategy(2);
		ventana.requestFocus();
	}

	public Graphics2D getGraphics() {
		return (Graphics2D)dispositivo.getFullScreenWindow().getBufferStrategy().getDrawGraphics();
	}

	public void update() {
		dispositivo.getFullScreenWindow().getBufferStrategy().show();
		Toolkit.getDefaultToolkit().sync();
	}

	public Window getFullScreenWindow() {
		return dispositivo.getFullScreenWindow();
	}

	public void restoreScreen() {
		Window ventana=dispositivo.getFullScreenWindow();
		if(ventana!=null) {
			ventana.dispose();
		}
		dispositivo.setFullScreenWindow(null);
	}
}
