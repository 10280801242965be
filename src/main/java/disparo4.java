/*
 * Runs one projectile as its own thread, stepping it every 20 ms according to tipo, which also
 * picks its one-frame arrow image. The resting position is y=700. Once other code moves y below
 * that, the loop climbs the shot by velocidad pixels per tick until it leaves the top, is flagged
 * by choco, or meets the map mask in juego.algo[11], depending on tipo. On impact, overlapping
 * visible bricks are hidden and their pixels erased from that mask through eliminaenmap, then the
 * shot returns to rest. Tipo 5 instead shadows juego.nuevo70.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class disparo4 extends Thread {
int x=0;
int y=700;
    Animation anim;
     
     int sentido=1;
  int velocidad=6;
    int ax1=1;
    int ay1=1;
    int A=0;
    int D=0;
    int S=0;
    boolean visible=false;
    boolean choco=false;
    /**
     * Recorded on the first tick of each flight: y+30 for tipos 1 and 2, y+60 for tipo 4, and a
     * fixed 600 for tipo 3; tipo 5 rewrites it every tick from juego.nuevo70.
     */
    int inicioy=700;
    colision2 conmapa= new colision2();
    int tipo=0;
   /**
    * Shared by every instance; it counts tipo 4 ticks spent against the map and is zeroed by each
    * constructor call and by jugador4 at each launch.
    */
   static int contador=0;
    
/**
 * A tipo outside 1 to 5 leaves anim null while the thread still starts.
 */
public disparo4(int tipo) {
    contador=0;
    this.tipo=tipo;   
    if(tipo==1){ 
    anim = new Animation(); 
    anim.addFrame(juego.flecha , 150);    
   }
    else if(tipo==2){ 
    anim = new Animation(); 
    anim.addFrame(juego.flecha2 , 150);    
    }
    else if(tipo==3){ 
    anim = new Animation(); 
    anim.addFrame(juego.flecha3 , 150);    
   }
    else if(tipo==4){ 
    anim = new Animation(); 
    anim.addFrame(juego.flecha4 , 150);    
    }
    else if(tipo==5){ 
    anim = new Animation(); 
    anim.addFrame(juego.flecha5 , 150);    
    } 
    start();
}
  public void run() {
    boolean val=true;
    int signo=2;
      while(true){
if(tipo==1){
  //bala 1
     if(y<700){
         // val makes inicioy record the launch point only once per flight; it is set true again
         // whenever the shot resets.
         if(val){
    
    inicioy=y+30;
     val=false;
}
    
    y-=velocidad;    }
    // Any of the three exits runs the brick sweep, so leaving the top or a choco flag also erases
    // bricks still overlapping the shot.
    if(y<0||choco||conmapa.entre(x, y, 0, 0, juego.algo[12].coli2, juego.algo[11].coli2, juego.algo[12].ancho, juego.algo[11].ancho, juego.algo[12].alto, juego.algo[11].alto)){
     for(int i=0;i<juego.numerorecuadros;i++){   
                    if(juego.ladrillos[i].visible){
                        if(conmapa.entrerapido(x, y, juego.ladrillos[i].x, juego.ladrillos[i].y, juego.algo[12].coli2, juego.algo[11].coli2, juego.algo[12].ancho, juego.ladrillos[i].ancho, juego.algo[12].alto, juego.ladrillos[i].alto)){ 
                          juego.ladrillos[i].visible=false;
                          if(juego.ladrillos[i].tipo==1){
                              eliminaenmap(11, juego.recuadros, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }else if(juego.ladrillos[i].tipo==2){
                              eliminaenmap(11, juego.recuadros1, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }else if(juego.ladrillos[i].tipo==3){
                              eliminaenmap(11, juego.recuadros2, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }else if(juego.ladrillos[i].tipo==4){
                              eliminaenmap(11, juego.recuadros3, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }
                        }



                    }   
                }


    visible=false;
    y=700;
    val=true;
    juego.paradisparo3=true;
    choco=false;
}
    
}
else if(tipo==2){
     if(y<700){
         if(val){
    
    inicioy=y+30;
     val=false;
}
    
    y-=velocidad;    }
    // choco is cleared before the test, so this tipo ends only at the top edge or on map contact.
    choco=false;
    if(y<0||choco||conmapa.entre(x, y, 0, 0, juego.algo[12].coli2, juego.algo[11].coli2, juego.algo[12].ancho, juego.algo[11].ancho, juego.algo[12].alto, juego.algo[11].alto)){
     for(int i=0;i<juego.numerorecuadros;i++){   
                    if(juego.ladrillos[i].visible){
                        if(conmapa.entrerapido(x, y, juego.ladrillos[i].x, juego.ladrillos[i].y, juego.algo[12].coli2, juego.algo[11].coli2, juego.algo[12].ancho, juego.ladrillos[i].ancho, juego.algo[12].alto, juego.ladrillos[i].alto)){ 
                          juego.ladrillos[i].visible=false;
                          if(juego.ladrillos[i].tipo==1){
                              eliminaenmap(11, juego.recuadros, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }else if(juego.ladrillos[i].tipo==2){
                              eliminaenmap(11, juego.recuadros1, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }else if(juego.ladrillos[i].tipo==3){
                              eliminaenmap(11, juego.recuadros2, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }else if(juego.ladrillos[i].tipo==4){
                              eliminaenmap(11, juego.recuadros3, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }
                        }



                    }   
                }


    visible=false;
    y=700;
    val=true;
    juego.paradisparo3=true;

} 
}
else if(tipo==3){
  if(y<700){
         if(val){
    
    inicioy=600;
     val=false;
}
    
    y-=velocidad;    }
  // With no map test, this tipo passes through terrain and stops only above the screen or when
  // choco is set.
  if(y<0||choco){    visible=false;
    y=700;
    val=true;
    juego.paradisparo3=true;
    choco=false;}
}
else if(tipo==4){
  if(y<700){
         if(val){
    
    inicioy=y+60;
     val=false;
}
    
    y-=velocidad;    }
    if(choco){
    visible=false;
    y=700;
    val=true;
    juego.paradisparo3=true;
    choco=false;
}
else if(conmapa.entre(x, y, 0, -7, juego.algo[12].coli2, juego.algo[11].coli2, juego.algo[12].ancho, juego.algo[11].ancho, juego.algo[12].alto, juego.algo[11].alto)){
contador++;
y+=velocidad;
for(int i=0;i<juego.numerorecuadros;i++){
    if(juego.ladrillos[i].visible){
if(conmapa.entrerapido(x, y, juego.ladrillos[i].x, juego.ladrillos[i].y, juego.algo[12].coli2, juego.algo[11].coli2, juego.algo[12].ancho, juego.ladrillos[i].ancho, juego.algo[12].alto, juego.ladrillos[i].alto)){ 
                          juego.ladrillos[i].visible=false;
                          if(juego.ladrillos[i].tipo==1){
    eliminaenmap(11, juego.recuadros, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }else if(juego.ladrillos[i].tipo==2){
    eliminaenmap(11, juego.recuadros1, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }else if(juego.ladrillos[i].tipo==3){
    eliminaenmap(11, juego.recuadros2, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }else if(juego.ladrillos[i].tipo==4){
    eliminaenmap(11, juego.recuadros3, juego.ladrillos[i].x, juego.ladrillos[i].y);
                          }
                        visible=false;
                        y=700;
                        val=true;
     break;
}}
}
    // After 100 held ticks, about 2 s at 20 ms each, the shot is parked even if no brick was hit;
    // this path leaves juego.paradisparo3 unchanged.
    if(contador==100){
    visible=false;
    y=700;
    val=true;
    }
}
} else if(tipo==5){
//sigue a nuevo70 oscilando arriba y abajo
inicioy=juego.nuevo70.y+30;
  x=juego.nuevo70.x+10;
// signo flips between 2 and -2, so with nuevo70.y=400 y alternates 392 and 388, a 4 pixel wobble.
y=juego.nuevo70.y-10+signo;
signo=-signo;}
try {
Thread.sleep(20);
}
catch (InterruptedException e) { }

}
  }
  private Image loadImage(String fileName) {
       return (new ImageIcon(fileName)).getImage();
   }

/**
 * Clears the rectangle the image covers, with its top-left at (tox,toy), in the row-major mask
 * juego.algo[indice].coli2, whose row length is algo[indice].ancho. Example: row length 1000, tox
 * 20, toy 5 starts at index 5020; after one image-width of pixels toy becomes 6 and the index
 * jumps to 6020. The rectangle must fit inside the mask or the write throws
 * ArrayIndexOutOfBoundsException.
 */
public void eliminaenmap(int indice,Image imagen,int tox,int toy){
                   int ancho=imagen.getWidth(null);
   int alto=imagen.getHeight(null);
   int posini=toy*juego.algo[indice].ancho+tox;
   int posactual=0;
   
   for(int k=0;k<ancho*alto;k++){
                juego.algo[indice].coli2[posini]=false;
                  posini++;
                      posactual++;
                       if(posactual==ancho){
                       toy++;
                        posini=toy*juego.algo[indice].ancho+tox;
                       
                           posactual=0;
                           
                       
                       }
                      }

   }
}
