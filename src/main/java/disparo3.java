/*
 * Drives a second projectile on its own thread, with the same behaviour but reporting through
 * juego.paradisparo2 and, in mode 5, following juego.nuevo60. Each 20 ms tick moves the shot up,
 * checks it against masks juego.algo[11] and juego.algo[12], and on contact hides overlapping
 * bricks and erases them from mask 11. In modes 1 to 4 the shot waits at y 700 until y is set
 * lower from outside this class, and run parks it there again when a flight ends.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class disparo3 extends Thread{

	int x=0;  //posicion inicial de x
    /**
     * The parked value: below 700 the shot climbs velocidad pixels per tick, and every flight end
     * restores 700.
     */
    int y=700;//posicion inicial de y
    Animation anim;
    int sentido=1;
    int velocidad=6; //velocidad
    int ax1=1;
    int ay1=1;
    int A=0;
    int D=0;
    int S=0;
    boolean visible=false;
    boolean choco=false;
    int inicioy=700;
    colision2 conmapa=new colision2();
    int tipo=0;
    /**
     * Static, so shared by all disparo3 threads and zeroed by each new one; mode 4 counts its
     * ticks of map contact here.
     */
    static int contador=0;

    /**
     * anim stays null for a tipo outside 1 to 5. start() comes last, so the thread sees tipo
     * already set.
     */
    public disparo3 (int tipo1)
    {
    	

    	contador=0;
    	tipo=tipo1;


    	if(tipo==1)
    	{

    		anim = new Animation();
    		anim.addFrame(juego.flecha,150);   		
    	}

		else if(tipo==2)
		{

			anim = new Animation();
			anim.addFrame(juego.flecha2,150);			
		}

		else if(tipo==3)
		{

			anim = new Animation();
			anim.addFrame(juego.flecha3,150);			
		}	

		else if(tipo==4)
		{

			anim = new Animation();
			anim.addFrame(juego.flecha4,150);			
		}		

		else if(tipo==5)
		{

			anim = new Animation();
			anim.addFrame(juego.flecha5,150);			
		}

    	start();
    
    }
    public void run()
    {

    	// primera marks a flight just starting so inicioy is set once per launch; desplaza
    	// alternates sign for mode 5.
    	int primera=1;
    	int desplaza=2;

    	while (true){

    		if(tipo==1)
    		{
    			if(y<700)
    			{

    				if(primera!=0)
    				{

    					inicioy=y+30;
    					primera=0;
    				}

    				y-=velocidad;
    				
    			}

    			// Ends the flight at the top edge, on choco, or on overlap of masks 12 and 11 at
    			// (x,y) as reported by conmapa.entre.
    			if( y<0 || choco || conmapa.entre(x,y,0,0,juego.algo[12].coli2,juego.algo[11].coli2,juego.algo[12].ancho,juego.algo[11].ancho,juego.algo[12].alto,juego.algo[11].alto))
    			{
    				
    				// Hides every visible brick that entrerapido finds overlapping, and erases its
    				// pixels from mask 11 using the image for its tipo, so the map no longer
    				// blocks there.
    				for(int i=0;i<juego.numerorecuadros;i++)
    				{
    					if( juego.ladrillos[i].visible && conmapa.entrerapido(x,y,juego.ladrillos[i].x,juego.ladrillos[i].y,juego.algo[12].coli2,juego.algo[11].coli2,juego.algo[12].ancho,juego.ladrillos[i].ancho,juego.algo[12].alto,juego.ladrillos[i].alto))
    					{
    						juego.ladrillos[i].visible=false;

    						if(juego.ladrillos[i].tipo==1)
    						{
    							

    							eliminaenmap(11,juego.recuadros,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    						else if(juego.ladrillos[i].tipo==2)
    						{
    							

    							eliminaenmap(11,juego.recuadros1,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    						else if(juego.ladrillos[i].tipo==3)
    						{
    							

    							eliminaenmap(11,juego.recuadros2,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    						else if(juego.ladrillos[i].tipo==4)
    						{
    							

    							eliminaenmap(11,juego.recuadros3,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}
    					}

    				}
    				visible=false;
    			 	y=700;

					primera=1;
					juego.paradisparo2=true;
					choco=false;
    			}
    		}

    		else if(tipo==2)
    		{
    			if(y<700)
    			{

    				if(primera!=0)
    				{

    					inicioy=y+30;
    					primera=0;
    				}

    				y-=velocidad;

    			}          

				// Because choco is cleared here, a choco set before this tick cannot end a mode 2
				// flight.
				choco=false;    

    			if( y<0 || choco || conmapa.entre(x,y,0,0,juego.algo[12].coli2,juego.algo[11].coli2,juego.algo[12].ancho,juego.algo[11].ancho,juego.algo[12].alto,juego.algo[11].alto))
    			{
    				
    				for(int i=0;i<juego.numerorecuadros;i++)
    				{
    					if( juego.ladrillos[i].visible && conmapa.entrerapido(x,y,juego.ladrillos[i].x,juego.ladrillos[i].y,juego.algo[12].coli2,juego.algo[11].coli2,juego.algo[12].ancho,juego.ladrillos[i].ancho,juego.algo[12].alto,juego.ladrillos[i].alto))
    					{
    						juego.ladrillos[i].visible=false;

    						if(juego.ladrillos[i].tipo==1)
    						{
    							

    							eliminaenmap(11,juego.recuadros,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    						else if(juego.ladrillos[i].tipo==2)
    						{
    							

    							eliminaenmap(11,juego.recuadros1,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    						else if(juego.ladrillos[i].tipo==3)
    						{
    							

    							eliminaenmap(11,juego.recuadros2,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    						else if(juego.ladrillos[i].tipo==4)
    						{
    							

    							eliminaenmap(11,juego.recuadros3,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    					}

    				}
    				visible=false;
    			 	
    			 	y=700;
					
					primera=1;
					juego.paradisparo2=true;

					
    			}
    		}

            else if(tipo==3)
            {
                if(y<700)
                {

                    if(primera!=0)
                    {

                        // Fixed inicioy; mode 3 skips the map test, so it flies until the top edge
                        // or choco.
                        inicioy=600;
                        primera=0;
                    }

                    y-=velocidad;

                }

                if( y<0 || choco)
                {
                    visible=false;
                    
                    y=700;
                    
                    primera=1;
                    juego.paradisparo2=true;

                    choco=false;
                }
            }

            else if(tipo==4)
            {
                if(y<700)
                {

                    if(primera!=0)
                    {

                        inicioy=y+60;

                        primera=0;
                    }

                    y-=velocidad;

                }                

                if(choco)
                {
                    visible=false;
                    
                    y=700;
                    
                    primera=1;
                    juego.paradisparo2=true;

                    choco=false;
                }

               
                else if(  conmapa.entre(x,y,0,-7,juego.algo[12].coli2,juego.algo[11].coli2,juego.algo[12].ancho,juego.algo[11].ancho,juego.algo[12].alto,juego.algo[11].alto))
                {
                	    // In map contact (offset 0,-7) the y+=velocidad undoes the tick's climb
                	    // and the shot hangs in place: 500 becomes 494, then 500 again.
                	    contador++;

                        y+=velocidad;
    				// At most one brick per tick is removed because of break.
    				for(int i=0;i<juego.numerorecuadros;i++)
    				{
    					if( juego.ladrillos[i].visible && conmapa.entrerapido(x,y,juego.ladrillos[i].x,juego.ladrillos[i].y,juego.algo[12].coli2,juego.algo[11].coli2,juego.algo[12].ancho,juego.ladrillos[i].ancho,juego.algo[12].alto,juego.ladrillos[i].alto))
    					{
    						juego.ladrillos[i].visible=false;

    						if(juego.ladrillos[i].tipo==1)
    						{
    							

    							eliminaenmap(11,juego.recuadros,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    						else if(juego.ladrillos[i].tipo==2)
    						{
    							

    							eliminaenmap(11,juego.recuadros1,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    						else if(juego.ladrillos[i].tipo==3)
    						{
    							

    							eliminaenmap(11,juego.recuadros2,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    						else if(juego.ladrillos[i].tipo==4)
    						{
    							

    							eliminaenmap(11,juego.recuadros3,juego.ladrillos[i].x,juego.ladrillos[i].y);
    						}

    						visible=false;
    			 	        y=700;
    					    primera=1;
    					    break;
                        }
                    }
                    
                    // The counter is shared, so contact ticks of any disparo3 count; reaching 100
                    // parks the shot.
                    if(contador==100)
                    {
                        visible=false;
                        y=700;
                        primera=1;
                    }
                }
            }

            else if(tipo==5)
            {

            	  // Keeps the shot 10 pixels right of nuevo60, with y toggling between nuevo60.y-8
            	  // and nuevo60.y-12 as desplaza swaps between 2 and -2.
            	  inicioy=juego.nuevo60.y+30;

            	  x=juego.nuevo60.x+10;
            	  y=juego.nuevo60.y-10+desplaza;

            	  desplaza=-desplaza;
            }



    		// Paces all modes at about one tick per 20 ms; interruption is swallowed and the loop
    		// runs forever.
    		try{ Thread.sleep(20);}catch (InterruptedException ex){}


    	}
    }

      private Image loadImage(String nombre)
    {
         return new ImageIcon(nombre).getImage();

    }

    /**
     * Sets to false every cell under a block of imagen's size in the row-major grid
     * juego.algo[n].coli2, whose rows are ancho cells wide, beginning at (px,py).
     */
    public void eliminaenmap(int n,Image imagen,int px,int py)
    {
        //establecer los valores

        int width = imagen.getWidth(null);
        int height = imagen.getHeight(null);

        int x = px;
        int y = py;



        //Posicionar en el mapa en su primera fila
        int posicion = y * juego.algo[n].ancho + x;
        // When a reaches width, y advances and posicion restarts at column x. Example: a 2 by 2
        // image at (4,1) with ancho 100 clears cells 104, 105, 204 and 205.
        int a = 0;

        //recorrer tantos pixeles como tamaño tiene el objeto
        for (int i = 0; i < height * width; i++)
        {
            juego.algo[n].coli2[posicion] = false;//guarda el valor en la colision2
            posicion++;//moverse al siguiente px de la linea

            a++;
            if (a == width)//si se terminó la linea
            {
                y++;//baja a la siguiente fila
                posicion = y * juego.algo[n].ancho + x;//se posiciona otra vez al inicio (x)
                a = 0;
            }
        }
    }
}
