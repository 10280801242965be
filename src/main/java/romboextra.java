/*
 * Bouncing rhombus that runs as its own thread, moving by (a,b) each step and bouncing off the
 * mask juego.algo[11] while checking hits against the four players and their shots. On a hit with
 * tipo above 0 it shrinks and spawns a twin into juego.nuevo12, which it must start itself; at
 * tipo 0 it disappears. The constructor only builds the animation and increments
 * juego.contadorromboextra and juego.cromboextra, and run decrements cromboextra when the loop
 * ends.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class romboextra extends Thread
{
	int x=300, y=300;
	Animation anim;
	int sentido=1;
/**
 * Per-step displacement in pixels; each sign flips when movement on that axis meets the map mask.
 */
int a=3,b=-3;
boolean visible=true;
/**
 * tipo is the first of four consecutive frames in juego.rombo and drops by 4 per split; mapa
 * indexes this rhombus's collision data in juego.algo and rises by 1 per split.
 */
int tipo=12,mapa=6;

	colision2 conmapa=new colision2();


	public romboextra(int xx,int yy,int aa,int bb,int t,int m ) 
	{
		x = xx;
		y = yy;a=aa;b=bb;
		tipo=t;mapa=m;
		anim=new Animation();
		anim.addFrame(juego.rombo[t], 100);
		t++;
		anim.addFrame(juego.rombo[t], 200);
		t++;
		anim.addFrame(juego.rombo[t], 300);
		t++;
		anim.addFrame(juego.rombo[t], 400);
		juego.contadorromboextra++;juego.cromboextra++;
		visible=true;
		
	}
public void run()
	{
		while(visible)
	{


		int bandera=0;
		
		anim.update(50);
			
		// Checks stop at the first hit: player 1's shot, player 2, player 2's shot, player 1, then
		// the shot and body of player 3 and of player 4. Shot checks count only while the rhombus
		// is above that shot's inicioy, and touching player 2 also ends that player's shot.
		if(y<juego.disparonormal.inicioy&&conmapa.entrerapido(x,y, juego.disparonormal.x, juego.disparonormal.y,juego.algo[mapa].coli2,juego.algo[1].coli2,juego.algo[mapa].ancho, juego.algo[1].ancho, juego.algo[mapa].alto, juego.algo[1].alto)){bandera=1;juego.disparonormal.choco=true;}
		
		else if(conmapa.entre(x,y, juego.nuevo50.x, juego.nuevo50.y,juego.algo[mapa].coli2,juego.algo[14].coli2,juego.algo[mapa].ancho, juego.algo[14].ancho, juego.algo[mapa].alto, juego.algo[14].alto)){bandera=1;juego.muerteplayer2=true;juego.disparonormal2.choco=true;}
		
		else if(y<juego.disparonormal2.inicioy&&conmapa.entrerapido(x,y, juego.disparonormal2.x, juego.disparonormal2.y,juego.algo[mapa].coli2,juego.algo[13].coli2,juego.algo[mapa].ancho, juego.algo[13].ancho, juego.algo[mapa].alto, juego.algo[13].alto)){bandera=1;juego.disparonormal2.choco=true;}
		
		else if(conmapa.entre(x,y, juego.nuevo1.x, juego.nuevo1.y,juego.algo[mapa].coli2,juego.algo[10].coli2,juego.algo[mapa].ancho, juego.algo[10].ancho, juego.algo[mapa].alto, juego.algo[10].alto)){bandera=1;juego.muerteplayer1=true;}
		
		else if(y<juego.disparonormal3.inicioy&&conmapa.entrerapido(x,y, juego.disparonormal3.x, juego.disparonormal3.y,juego.algo[mapa].coli2,juego.algo[15].coli2,juego.algo[mapa].ancho, juego.algo[15].ancho, juego.algo[mapa].alto, juego.algo[15].alto)){bandera=1;juego.disparonormal3.choco=true;}
		
		else if(conmapa.entre(x,y, juego.nuevo60.x, juego.nuevo60.y,juego.algo[mapa].coli2,juego.algo[16].coli2,juego.algo[mapa].ancho, juego.algo[16].ancho, juego.algo[mapa].alto, juego.algo[16].alto)){bandera=1;juego.muerteplayer3=true;}
		
		else if(y<juego.disparonormal4.inicioy&&conmapa.entrerapido(x,y, juego.disparonormal4.x, juego.disparonormal4.y,juego.algo[mapa].coli2,juego.algo[17].coli2,juego.algo[mapa].ancho, juego.algo[17].ancho, juego.algo[mapa].alto, juego.algo[17].alto)){bandera=1;juego.disparonormal4.choco=true;}
		else if(conmapa.entre(x,y, juego.nuevo70.x, juego.nuevo70.y,juego.algo[mapa].coli2,juego.algo[18].coli2,juego.algo[mapa].ancho, juego.algo[18].ancho, juego.algo[mapa].alto, juego.algo[18].alto)){bandera=1;juego.muerteplayer4=true;}
			
			// Al ser alcanzado se divide en dos rombos mas pequenos
			if(bandera!=0)
			if(tipo!=0)
			{	
// Example: a hit at tipo 12 leaves this rhombus at tipo 8 with mapa one higher and spawns a twin
// with the same values; a hit at tipo 0 ends it instead.
tipo-=4;mapa++;
				x+=5;
				y+=5;
				// The halves leave in mirrored x directions, this one with a=3 and the twin with
				// a=-3, both with b=-4.
				a=3;b=-4;
				
								
				int t=tipo;
				anim=new Animation();
				anim.addFrame(juego.rombo[t], 100);
				t++;
				anim.addFrame(juego.rombo[t], 200);
				t++;
				anim.addFrame(juego.rombo[t], 300);
				t++;
				anim.addFrame(juego.rombo[t], 400);
				// The constructor increments contadorromboextra, so index contadorromboextra-1 is
				// the rhombus just created only while no other rhombus splits at once; the lock on
				// nuevo12 lets one split at a time. It has to be started here because the
				// constructor does not start it.
				synchronized(juego.nuevo12){
				juego.nuevo12[juego.contadorromboextra]=new romboextra(x+5,y+5,-3,-4,this.tipo,mapa);
				juego.nuevo12[juego.contadorromboextra-1].start();
				}
						


			}else visible=false;
		
		
			// If the full x step hits the mask, steps from a toward zero are tried and the first
			// free one is taken with a 40 ms pause; a is reversed even if none is free. With a=3
			// and x+3 blocked, x+2 is tried next.
			if(!conmapa.entre(x+a,y, 0, 0,juego.algo[mapa].coli2,juego.algo[11].coli2,juego.algo[mapa].ancho, juego.algo[11].ancho, juego.algo[mapa].alto, juego.algo[11].alto)){

			x+=a;}else{
			if(a<0){for(int g=a;g<0;g++)if(!conmapa.entre(x+g,y, 0, 0,juego.algo[mapa].coli2,juego.algo[11].coli2,juego.algo[mapa].ancho, juego.algo[11].ancho, juego.algo[mapa].alto, juego.algo[11].alto)){x+=g;frame(40);break;}}else
							
							{for(int g=a;g>0;g--)if(!conmapa.entre(x+g,y, 0, 0,juego.algo[mapa].coli2,juego.algo[11].coli2,juego.algo[mapa].ancho, juego.algo[11].ancho, juego.algo[mapa].alto, juego.algo[11].alto)){x+=g;frame(40);break;}}a=-a;}
			
			
		
		
			if(!conmapa.entre(x,y+b, 0, 0,juego.algo[mapa].coli2,juego.algo[11].coli2,juego.algo[mapa].ancho, juego.algo[11].ancho, juego.algo[mapa].alto, juego.algo[11].alto)){
			
						y+=b;
				
				}else{
			if(b<0){for(int g=b;g<0;g++)if(!conmapa.entre(x,y+g, 0, 0,juego.algo[mapa].coli2,juego.algo[11].coli2,juego.algo[mapa].ancho, juego.algo[11].ancho, juego.algo[mapa].alto, juego.algo[11].alto)){y+=g;frame(40);break;}}else
							
							{for(int g=b;g>0;g--)if(!conmapa.entre(x,y+g, 0, 0,juego.algo[mapa].coli2,juego.algo[11].coli2,juego.algo[mapa].ancho, juego.algo[11].ancho, juego.algo[mapa].alto, juego.algo[11].alto)){y+=g;frame(40);break;}}b=-b;}
			

		

		// A 20 ms pause per step sets the speed.
		frame(20);}	


		juego.cromboextra--;


	}

private Image loadImage(String fileName) 
	{
		return new ImageIcon(fileName).getImage();
	}
/**
 * An interrupt is swallowed, which only cuts the pause short.
 */
public void frame(int tiempo)
{
		try{
			Thread.sleep(tiempo);
			}catch(InterruptedException e){}	
		}


	

}
