/*
 * Runs one shot on its own thread, started by the constructor, which picks the juego.flecha image
 * matching tipo 1 to 5. Each 20 ms the thread moves the shot according to tipo. y 700 is the
 * resting value: a shot moves only while y is below it, and each ending puts y back to 700. On its
 * first moving frame a shot records inicioy, which bolassuper reads to decide whether a ball can
 * be hit by it. Shot types 1, 2 and 4 that reach the map also hide overlapping bricks in
 * juego.ladrillos and clear their pixels from the map mask juego.algo[11] through eliminaenmap.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class disparo1 extends Thread
{
	int x=0, y=700;
	Animation anim;
	int sentido=1;
	/**
	 * Pixels risen per 20 ms frame.
	 */
	int velocidad=6;
	int ax1 = 1;
	int ay1 = 1;
	int A = 0;
	int D = 0;
	int S = 0;
	/**
	 * choco is set from outside, by a ball that touches this shot, and is read here to end the
	 * shot.
	 */
	boolean visible=false,choco=false;
	/**
	 * bolassuper compares inicioy with a ball's y; only balls above it can take this shot.
	 */
	int inicioy=700;
	colision2 conmapa=new colision2();
	int tipo=0;
	/**
	 * Static, so one count is shared by every disparo1; each constructor resets it to 0, and tipo
	 * 4 uses it to count frames held on the map.
	 */
	static int contador=0;
	int csa=0;


	public disparo1(int tipo1)
	{
		contador=0;
		tipo=tipo1;
		// A tipo outside 1 to 5 leaves anim null.
		if (tipo1==1){
			anim = new Animation();
			anim.addFrame(juego.flecha, 150);
		}else
			if (tipo1==2){
				anim = new Animation();
				anim.addFrame(juego.flecha2, 150);
			}else
				if (tipo1==3){
					anim = new Animation();
					anim.addFrame(juego.flecha3, 150);
				}else
					if (tipo1==4){
						anim = new Animation();
						anim.addFrame(juego.flecha4, 150);
					}else
						if (tipo1==5){
							anim = new Animation();
							anim.addFrame(juego.flecha5, 150);
						}
		start();
	}

	public void run ()
	{
		boolean primeracolision=true;
		int secuencia=2;
		while (true)
		{
			if (tipo==1){
				if (y<700){
					// Taken once per flight: inicioy is 30 px below the first moving y, and
					// primeracolision is re-armed when the shot ends.
					if (primeracolision){
						inicioy=y+30;
						primeracolision=false;
					}
					y-=velocidad;
				}
				// Map contact is the pixel test of the shot mask algo[12] at x,y against the map
				// mask algo[11] at 0,0.
				if ((y<0)||(choco)||(conmapa.entre(x,y,0, 0,juego.algo[12].coli2,juego.algo[11].coli2, juego.algo[12].ancho, juego.algo[11].ancho,juego.algo[12].alto, juego.algo[11].alto))){//igual vuelvo a colisionar 
					// Every visible brick whose box overlaps the shot is removed, so one shot can
					// clear several; the brick's tipo picks which image sets the size of the
					// cleared area.
					for(int pp=0;pp<juego.numerorecuadros;pp++){
						if (juego.ladrillos[pp].visible){
							if (conmapa.entrerapido(x,y,juego.ladrillos[pp].x,juego.ladrillos[pp].y,juego.algo[12].coli2,juego.algo[11].coli2, juego.algo[12].ancho, juego.ladrillos[pp].ancho,juego.algo[12].alto, juego.ladrillos[pp].alto)){
								juego.ladrillos[pp].visible=false;
								if (juego.ladrillos[pp].tipo==1){
									eliminaenmap(11, juego.recuadros, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
								}else{
									if (juego.ladrillos[pp].tipo==2)
										eliminaenmap(11, juego.recuadros1, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
									else{
										if (juego.ladrillos[pp].tipo==3)
											eliminaenmap(11, juego.recuadros2, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
										else{
											if (juego.ladrillos[pp].tipo==4)
												eliminaenmap(11, juego.recuadros3, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
										}
									}
								}
							}
						}
					}
					visible=false;
					y=700;   
					primeracolision=true;
				}
			}else{
				if (tipo==2){
					if (y<700){
						if (primeracolision){
							inicioy=y+30;
							primeracolision=false;
						}
						y-=velocidad;
					}
					// Clearing choco first means a ball touch alone never ends a tipo 2 shot; only
					// y below 0 or the map can.
					choco=false;
					if ((y<0)||(choco)||(conmapa.entre(x,y,0, 0,juego.algo[12].coli2,juego.algo[11].coli2, juego.algo[12].ancho, juego.algo[11].ancho,juego.algo[12].alto, juego.algo[11].alto))){//igual vuelvo a colisionar 
						for(int pp=0;pp<juego.numerorecuadros;pp++){
							if (juego.ladrillos[pp].visible){
								if (conmapa.entrerapido(x,y,juego.ladrillos[pp].x,juego.ladrillos[pp].y,juego.algo[12].coli2,juego.algo[11].coli2, juego.algo[12].ancho, juego.ladrillos[pp].ancho,juego.algo[12].alto, juego.ladrillos[pp].alto)){
									juego.ladrillos[pp].visible=false;
									if (juego.ladrillos[pp].tipo==1){
										eliminaenmap(11, juego.recuadros, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
									}else{
										if (juego.ladrillos[pp].tipo==2)
											eliminaenmap(11, juego.recuadros1, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
										else{
											if (juego.ladrillos[pp].tipo==3)
												eliminaenmap(11, juego.recuadros2, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
											else{
												if (juego.ladrillos[pp].tipo==4)
													eliminaenmap(11, juego.recuadros3, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
											}
										}
									}
								}
							}
						}
						visible=false;
						y=700;   
						primeracolision=true;
					}
				}else{
					if (tipo==3){
						if (y<700){
							if (primeracolision){
								// tipo 3 uses a fixed inicioy of 600, never checks the map or
								// bricks, and ends only at the top or on a ball touch.
								inicioy=600;
								primeracolision=false;
							}
							y-=velocidad;

						}	
						if ((y<0)||(choco)){//igual vuelvo a colisionar 
							visible=false;
							y=700;   
							primeracolision=true;
						}
					}else{
						if (tipo==4){
							if (y<700){
								if (primeracolision){
									// inicioy sits 60 px below the start here, twice the tipo 1
									// gap.
									inicioy=y+60;
									primeracolision=false;
								}
								y-=velocidad;

							}
							if (choco){
								visible=false;
								y=700;   
								primeracolision=true;
							}else{
								// Passing by as -7 makes each shot pixel at row j read map row
								// j+7.
								if ((conmapa.entre(x,y,0, -7,juego.algo[12].coli2,juego.algo[11].coli2, juego.algo[12].ancho, juego.algo[11].ancho,juego.algo[12].alto, juego.algo[11].alto))){//igual vuelvo a colisionar 
									contador++;
									// Adding velocidad back cancels this frame's rise, so the shot
									// holds its place while it touches the map.
									y=y+velocidad;						
									for(int pp=0;pp<juego.numerorecuadros;pp++){
										if (juego.ladrillos[pp].visible){
											if (conmapa.entrerapido(x,y,juego.ladrillos[pp].x,juego.ladrillos[pp].y,juego.algo[12].coli2,juego.algo[11].coli2, juego.algo[12].ancho, juego.ladrillos[pp].ancho,juego.algo[12].alto, juego.ladrillos[pp].alto)){
												juego.ladrillos[pp].visible=false;
												if (juego.ladrillos[pp].tipo==1){
													eliminaenmap(11, juego.recuadros, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
												}else{
													if (juego.ladrillos[pp].tipo==2)
														eliminaenmap(11, juego.recuadros1, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
													else{
														if (juego.ladrillos[pp].tipo==3)
															eliminaenmap(11, juego.recuadros2, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
														else{
															if (juego.ladrillos[pp].tipo==4)
																eliminaenmap(11, juego.recuadros3, juego.ladrillos[pp].x,juego.ladrillos[pp].y);
														}
													}
												}
												// Only the first overlapping brick is removed, and
												// it ends the shot at once.
												visible=false;        
												y=700;   
												primeracolision=true;
												break;
											}
										}
									}
									// A shot held on the map ends when the shared contador reaches
									// 100, about 2 s at 20 ms a frame.
									if (contador==100){
										visible=false;
										y=700;
										primeracolision=true;
									}
								}
							}			
						}else{
							if (tipo==5){
								// tipo 5 never ends by itself: each frame it follows player
								// nuevo1, 10 px to its right, and the flip of secuencia makes y
								// alternate between 8 and 12 px above the player.
								inicioy=juego.nuevo1.y+30;
								x=juego.nuevo1.x+10;
								y=juego.nuevo1.y-10+secuencia;
								secuencia=-secuencia;
							}
						}
					}
				}
			}
			try {
				Thread.sleep(20);
			}catch (InterruptedException ex){
			}
		}
	}
	private Image loadImage (String nombrea)
	{
		return new ImageIcon (nombrea).getImage();
	}
	/**
	 * Clears a rectangle the size of imagen at cnx,cny in the row-major mask juego.algo[d].coli2,
	 * whose row stride is juego.algo[d].ancho. With a 4 by 2 image at 10,5 and a stride of 640,
	 * indexes 3210 to 3213 and then 3850 to 3853 are set false.
	 */
	public void eliminaenmap (int d,Image imagen,int cnx, int cny){
		int ancho=imagen.getWidth(null);
		int alto=imagen.getHeight(null);
		int jx=cnx,jy=cny,cont=0;
		int posicion=jy*juego.algo[d].ancho+jx;
		for (int g=0;g<alto*ancho;g++){
			juego.algo[d].coli2[posicion]=false;
			posicion++;
			cont++;
			if (cont==ancho){
				jy++;
				posicion=jy*juego.algo[d].ancho+jx;
				cont=0;
			}
		}
	}
}
