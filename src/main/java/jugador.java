/*
 * Player one is a thread that every 20 ms moves the player's mask juego.algo[10] against the map
 * mask juego.algo[11]. keyPressed and keyReleased on the full-screen window set the movement flags
 * A, D and S that drive it. Gravity pulls g=5 pixels per tick unless blocked, W climbs ladders,
 * and with weapon 5 W jumps. Weapon keys replace juego.disparonormal, and space requests a shot
 * that run then positions and shows; both paths hold this object's lock.
 */
import java.awt.Image;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;

public class jugador extends Thread implements KeyListener{
int x=550;
int y=450;
    Animation anim=new Animation();
    int sentido=1;
    
    int ax1=0;
    int ay1=1;
    /**
     * Written by the key event thread and read by run; A is -5 or 0, D is 5 or 0, and pressing one
     * clears the other.
     */
    volatile int A=0;
    volatile int D=0;
    volatile int S=0;
    int tipodisparo=0;
    /**
     * 0 means idle, 1 a shot requested by a key, and 2 a shot launched by run.
     */
    int disparo=0;
    colision2 conmapa=new colision2();
int g=5;
boolean nofin=true;
enviar envio=new enviar();
public jugador( ScreenManager s){
    Window twindow= s.getFullScreenWindow();
 twindow.setFocusTraversalKeysEnabled(false);
 twindow.addKeyListener(this);
start();
}
public void inicializaanimacion(){
 anim = new Animation();
anim.addFrame(juego.player11, 150);
anim.addFrame(juego.player12, 150);
anim.addFrame(juego.player13, 150);
anim.addFrame(juego.player14, 150);
anim.addFrame(juego.player15, 150);
anim.addFrame(juego.player16, 150);


}
  public void  run(){
  
      while(true){
          
anim.update(100);

          if(!conmapa.entre(x, y, 0-ax1-A-D, 0, juego.algo[10].coli2, juego.algo[11].coli2, juego.algo[10].ancho, juego.algo[11].ancho, juego.algo[10].alto, juego.algo[11].alto)){
              
    x+=ax1+A+D;
}
if(!conmapa.entre(x, y+g, 0, 0, juego.algo[10].coli2, juego.algo[11].coli2, juego.algo[10].ancho, juego.algo[11].ancho, juego.algo[10].alto, juego.algo[11].alto)){
    y+=g;
} 

if(S==1){
    
  
for(int k=0;k<juego.numeroescaleras;k++){ 
      // Overlap is tested between a narrow box at the player's horizontal centre (a fifth of its
      // width, half its height) and a thin strip three quarters across the ladder; each hit lifts
      // the player g+5=10 pixels against 5 of gravity.
      if(S==1&&(conmapa.entrerapido(x+juego.algo[10].ancho/2, y, juego.escalera[k].x+juego.escalera[k].ancho*3/4, juego.escalera[k].y,juego.algo[10].coli2, juego.algo[11].coli2, juego.algo[10].ancho/5, juego.escalera[k].ancho/100, juego.algo[10].alto/2, juego.escalera[k].alto) )){ 
      y-=g+5;
} 
}
}if(S==1&&tipodisparo==5){
     salto(); 
}
synchronized(this){
// A shot starts from the player's position offset by (35,20); with weapon 3 it always starts at
// y=570 instead.
if(disparo==1&&(!juego.disparonormal.visible)){
 disparo1.contador=0;
    juego.disparonormal.x=x+35;
    juego.disparonormal.y=y+20;
    juego.disparonormal.inicioy=y+50;
    if(tipodisparo==3)juego.disparonormal.y=570;
    disparo=2;
    juego.disparonormal.visible=true;
}
}
            try{
            Thread.sleep(20);
          }catch(InterruptedException ie){
          }

      }
  
  }
  private Image loadImage(String fileName) {
       return (new ImageIcon(fileName)).getImage();
   }
    @Override
       public synchronized void keyPressed(KeyEvent ke) {
      
         int tecla= ke.getKeyCode();
      if(nofin){
          if(tecla==KeyEvent.VK_A) {
              A=-5;
              D=0;
              sentido=-1;
              
}
          if(tecla==KeyEvent.VK_D) {
              D=5;
              A=0;
              sentido=1;
}
          if(tecla==KeyEvent.VK_W) {
              S=1;
}
          if(tecla==KeyEvent.VK_SPACE) {
          
           // Only a parked shot can be requested, so pressing space does not restart one in
           // flight.
           if(!juego.disparonormal.visible){ 
          disparo=1;
          
          juego.disparonormal.choco=false;
           }
          }
              // Each weapon key builds a new disparo1 thread of that type and stores it in
              // juego.disparonormal; key O also fires at once.
              if(tecla==KeyEvent.VK_J) {
               juego.disparonormal= new disparo1(1);
               tipodisparo=1;
               juego.player1arma=1;
}
          
           if(tecla==KeyEvent.VK_K) {
               juego.disparonormal= new disparo1(2);
               tipodisparo=2;
               juego.player1arma=2;
}
            if(tecla==KeyEvent.VK_L) {
               juego.disparonormal= new disparo1(3);
               tipodisparo=3;
               juego.player1arma=3;
}
            if(tecla==KeyEvent.VK_I) {
               juego.disparonormal= new disparo1(4);
               tipodisparo=4;
               juego.player1arma=4;
}
            if(tecla==KeyEvent.VK_O) {
               juego.disparonormal= new disparo1(5);
               tipodisparo=5;
               juego.player1arma=5;
               disparo=1;
               juego.disparonormal.choco=false;
}
 
    }
       }
    @Override
       public void keyReleased(KeyEvent ke) {


         int tecla= ke.getKeyCode();
          if(tecla==KeyEvent.VK_A) {
              A=0;

}          if(tecla==KeyEvent.VK_D) {
              D=0;
              
}
           if(tecla==KeyEvent.VK_W) {
             S=0;
 }
}
        @Override
public void keyTyped(KeyEvent ke) {
}
 
/**
 * Steps paso from -16 up by 1 each tick to 16, a sum of zero, so an unblocked jump rises 136
 * pixels and falls back to its start height; blocked vertical steps are skipped, and horizontal
 * keys still steer.
 */
public void salto(){
    int paso=-16;
    int cima=0;
            for( int k=0;k<33;k++){
               S=1;
              
                if(!conmapa.entre(x, y+paso, 0, 0, juego.algo[10].coli2, juego.algo[11].coli2, juego.algo[10].ancho, juego.algo[11].ancho, juego.algo[10].alto, juego.algo[11].alto)){
                 y+=paso;
                }
               if(!conmapa.entre(x, y, 0-ax1-A-D, 0, juego.algo[10].coli2, juego.algo[11].coli2, juego.algo[10].ancho, juego.algo[11].ancho, juego.algo[10].alto, juego.algo[11].alto)){
              
    x+=ax1+A+D;
}
  
                      
              if(paso<0)cima=1;
              if(cima==1)paso+=1;
              else paso-=1;

                 try{
             Thread.sleep(20);  
                 }catch(Exception ie){}
            }
           S=0;
      }
}
