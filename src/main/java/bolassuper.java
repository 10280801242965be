/*
 * Runs one bouncing ball on its own thread. About every 20 ms it moves the ball under gravity
 * against the shared map mask juego.algo[11] and tests it against four shots and four players held
 * as static fields of juego. A hit from any of them marks that shot's choco, may raise a
 * muerteplayer flag, and splits the ball: this thread carries on at the next smaller size while a
 * twin thread is stored in juego.nuevo8 and started. Only the first match in the fixed test order
 * counts in a frame. At the smallest size a hit sets visible false, which ends run.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class bolassuper extends Thread 
{
	/**
	 * x,y is the position and dx,dy the per-frame velocity; alturamax caps the size of dy, and
	 * alturamax2 is how many frames pass between each one-step gravity increase of dy.
	 */
	int x=300,y=300,sentido=1,dx=3,dy=-4,alturamax=8,alturamax2=8;
	colision2 conmapa=new colision2();
	/**
	 * tipo counts down from 4 as the ball splits, with 0 as the last size; mapa indexes juego.algo
	 * for this ball's mask and size, rising by one at each split except the first, which jumps
	 * straight to 2.
	 */
	int tipo=4,mapa=0;
	/**
	 * Clearing visible is the only way the run loop ends.
	 */
	boolean visible=true;

	public bolassuper(int x, int y, int dx, int dy, int alturamaxp, int alturamax2p, int tipop, int mapap)
	{
		this.x=x;
		this.y=y;
		this.dx=dx;
		this.dy=dy;
		this.alturamax=alturamaxp;
		this.alturamax2=alturamax2p;
		this.tipo=tipop;
		this.mapa=mapap;	
		visible=true;
		// Both juego counters rise once per ball built, on whichever thread builds it.
		juego.contadorbolassuper++;
		juego.cbolassuper++;
	}

	public void run ()
	{
		int contador=0;
		while (visible){
			boolean choco=false;
			// Shots use the box-only test and count only while the ball is above that shot's
			// inicioy, which disparo1 sets from where the shot started; players use the pixel
			// test. The chain stops at the first match, so shot 1, player 2, shot 2, player 1,
			// shot 3, player 3, shot 4, player 4 take precedence in that order.
			if ((y<juego.disparonormal.inicioy)&&(conmapa.entrerapido(x, y, juego.disparonormal.x, juego.disparonormal.y, juego.algo[mapa].coli2, juego.algo[1].coli2, juego.algo[mapa].ancho, juego.algo[1].ancho,juego.algo[mapa].alto, juego.algo[1].alto))){
				choco=true;
				juego.disparonormal.choco=true;
			}else{
				// Touching a player also splits the ball, sets that player's muerteplayer flag and
				// ends the matching shot through its choco flag.
				if (conmapa.entre(x,y,juego.nuevo50.x,juego.nuevo50.y,juego.algo[mapa].coli2,juego.algo[14].coli2,juego.algo[mapa].ancho,juego.algo[10].ancho,juego.algo[mapa].alto,juego.algo[10].alto)){
					choco=true;
					juego.muerteplayer2=true;
					juego.disparonormal2.choco=true;
				}else{
					if ((y<juego.disparonormal2.inicioy)&&(conmapa.entrerapido(x, y, juego.disparonormal2.x, juego.disparonormal2.y, juego.algo[mapa].coli2, juego.algo[13].coli2, juego.algo[mapa].ancho, juego.algo[13].ancho,juego.algo[mapa].alto, juego.algo[13].alto))){
						choco=true;
						juego.disparonormal2.choco=true;
					}else{
						if (conmapa.entre(x,y,juego.nuevo1.x,juego.nuevo1.y,juego.algo[mapa].coli2,juego.algo[10].coli2,juego.algo[mapa].ancho,juego.algo[10].ancho,juego.algo[mapa].alto,juego.algo[10].alto)){
							choco=true;
							juego.muerteplayer1=true;
							juego.disparonormal.choco=true;
						}else{
							if ((y<juego.disparonormal3.inicioy)&&(conmapa.entrerapido(x, y, juego.disparonormal3.x, juego.disparonormal3.y, juego.algo[mapa].coli2, juego.algo[15].coli2, juego.algo[mapa].ancho, juego.algo[15].ancho,juego.algo[mapa].alto, juego.algo[15].alto))){
								choco=true;
								juego.disparonormal3.choco=true;
							}else{
								if (conmapa.entre(x,y,juego.nuevo60.x,juego.nuevo60.y,juego.algo[mapa].coli2,juego.algo[16].coli2,juego.algo[mapa].ancho,juego.algo[16].ancho,juego.algo[mapa].alto,juego.algo[16].alto)){
									choco=true;
									juego.muerteplayer3=true;
									juego.disparonormal3.choco=true;
								}else{
									if ((y<juego.disparonormal4.inicioy)&&(conmapa.entrerapido(x, y, juego.disparonormal4.x, juego.disparonormal4.y, juego.algo[mapa].coli2, juego.algo[17].coli2, juego.algo[mapa].ancho, juego.algo[17].ancho,juego.algo[mapa].alto, juego.algo[17].alto))){
										choco=true;
										juego.disparonormal4.choco=true;
									}else{
										if (conmapa.entre(x,y,juego.nuevo70.x,juego.nuevo70.y,juego.algo[mapa].coli2,juego.algo[18].coli2,juego.algo[mapa].ancho,juego.algo[18].ancho,juego.algo[mapa].alto,juego.algo[18].alto)){
											choco=true;
											juego.muerteplayer4=true;
											juego.disparonormal4.choco=true;
										}
									}
								}
							}
						}
					}
				}
			}
			if (choco){ //la bola alcanzada se divide en dos
				if (tipo!=0){
					// The first split hard-codes mapa 2; later ones step tipo down and mapa up
					// together, so the mask follows the size.
					if (tipo==4){
						tipo=3;
						mapa=2;
						contador=0;
						x=x+5;
						y=y+5;
						// This ball restarts moving right and up while its twin gets dx -3, so the
						// pair moves apart.
						dx=3;
						dy=-4;
					}else{
						tipo--;
						mapa++;
						contador=0;
						x=x+5;
						y=y+5;
						dx=3;
						dy=-4;
					}
					// The constructor increments contadorbolassuper, so after it returns the new
					// ball sits at contadorbolassuper-1 only while no other ball splits at once;
					// the lock on nuevo8 lets one split at a time. The twin uses the already
					// shifted x+5,y+5, so it starts 10 px from the hit point.
					synchronized (juego.nuevo8){
						juego.nuevo8[juego.contadorbolassuper]=new bolassuper(x+5,y+5,-3,-4,alturamax,alturamax2,tipo,mapa);
						juego.nuevo8[juego.contadorbolassuper-1].start();
					}
				}else{
					// A hit on the smallest ball removes it instead of splitting it; the loop
					// still finishes this frame's move before it ends.
					visible=false;
				}
			}
			// Gravity: dy grows by 1 every alturamax2+1 frames, then an out-of-range dy is pulled
			// back by one, so with alturamax 8 a dy of 9 returns to 8 and -9 returns to -8.
			contador++;
			if (contador>alturamax2){
				dy++;
				contador=0;
				if (dy<-alturamax)
					dy++;
				if (dy>alturamax)
					dy--;
			}

			boolean choco2=false;
			// Each axis is tried separately against the map mask at origin 0,0, with x first.
			if (conmapa.entre2(x+dx,y,0,0, juego.algo[mapa].coli2, juego.algo[11].coli2, juego.algo[mapa].ancho, juego.algo[11].ancho,juego.algo[mapa].alto, juego.algo[11].alto) == false) {
				x=x+dx;
			}else{//hay colision a izquierda o derecha
				// When no shorter step is free, x stays where it was before the bounce.
				if (dx<0){ //movement to the left
					// Tries the largest shorter step first: with dx -3, -3 is already blocked, so
					// -2 and then -1 are tried, and the first free one is taken followed by a 40
					// ms pause.
					for (int f=dx; f<0; f++){//se va aproximando la x
						if (conmapa.entre2(x+f, y, 0, 0,  juego.algo[mapa].coli2, juego.algo[11].coli2, juego.algo[mapa].ancho, juego.algo[11].ancho,juego.algo[mapa].alto, juego.algo[11].alto) == false) {
							x=x+f;
							frame (40);
							break;
						}
					}
				}else{//movement to the right
					for (int f=dx; f>0; f--){//se va aproximando la x
						if (conmapa.entre2(x+f, y, 0, 0,  juego.algo[mapa].coli2, juego.algo[11].coli2, juego.algo[mapa].ancho, juego.algo[11].ancho,juego.algo[mapa].alto, juego.algo[11].alto) == false) {
							x=x+f;
							frame (40);
							break;
						}
					}
				}
				// choco2 records the side bounce so the vertical step below neither approaches the
				// wall nor flips dy in the same frame.
				choco2=true;
				dx=-dx;
			}

			if (conmapa.entre2(x, y+dy, 0, 0, juego.algo[mapa].coli2, juego.algo[11].coli2, juego.algo[mapa].ancho, juego.algo[11].ancho,juego.algo[mapa].alto, juego.algo[11].alto) == false) {
				y=y+dy;
			}else{// colision arriba o abajo
				// After a side bounce, a blocked vertical step leaves both y and dy unchanged for
				// this frame.
				if (choco2==false){
					if (dy<0){ //movimiento hacia arriba
						for (int f=dy; f<0; f++){//se va aproximando la y
							if (conmapa.entre2(x, y+f, 0, 0, juego.algo[mapa].coli2, juego.algo[11].coli2, juego.algo[mapa].ancho, juego.algo[11].ancho,juego.algo[mapa].alto, juego.algo[11].alto) == false) {
								y=y+f;
								frame (40);
								break;
							}
						}
					}else{//movimiento hacia abajo
						for (int f=dy; f>0; f--){//se va aproximando la y
							if (conmapa.entre2(x, y+f, 0, 0, juego.algo[mapa].coli2, juego.algo[11].coli2, juego.algo[mapa].ancho, juego.algo[11].ancho,juego.algo[mapa].alto, juego.algo[11].alto) == false) {
								y=y+f;
								frame (40);
								break;
							}
						}
					}
					// Flipping dy turns a landing into a rebound at the arrival speed, so dy 8
					// becomes -8.
					dy=-dy;
				}
			}
			// About 20 ms per frame, plus 40 ms for each approach step taken.
			frame(20);
		}
	}
	private Image loadImage (String nombrea)
	{
		return new ImageIcon (nombrea).getImage();
	}
	/**
	 * Pauses the calling thread; an interrupt only cuts the pause short and never stops the loop.
	 */
	public void frame(int tiempo)
	{
		try
		{
			Thread.sleep(tiempo);
		}catch (InterruptedException ex)
		{
		}
	}
}
