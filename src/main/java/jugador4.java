/**
 * Fourth player is a thread that advances its animation and, every 20 ms, launches
 * juego.disparonormal4 once the static disparo is 1 and that shot is parked; it handles no input
 * or movement.
 */
public class jugador4 extends Thread {
int x=550;
int y=450;
    Animation anim=new Animation();
    static int sentido=1;
    
    int ax1=0;
    int ay1=1;
    static   int A=0;
   static int D=0;
   static int S=0;
    static int tipodisparo=0;
    static int disparo=0;
    colision2 conmapa=new colision2();
int g=8;
static boolean nofin=true;

public jugador4(){
start();
}
public void inicializaanimacion(){
 anim = new Animation();
anim.addFrame(juego.player41, 150);
anim.addFrame(juego.player42, 150);
anim.addFrame(juego.player43, 150);
anim.addFrame(juego.player44, 150);
anim.addFrame(juego.player45, 150);
anim.addFrame(juego.player46, 150);


}
  public void run(){
      while(true){
         
anim.update(100);

 if(disparo==1&&(!juego.disparonormal4.visible)){
 // Zeroing disparo4.contador restarts the 100-tick limit a tipo 4 shot has against the map.
 disparo4.contador=0;
    juego.disparonormal4.x=x+35;
    juego.disparonormal4.y=y+20;
    juego.disparonormal4.inicioy=y+50;
    if(tipodisparo==3)juego.disparonormal4.y=570;
  disparo=2;
    juego.disparonormal4.visible=true;
}
           
            try{
            Thread.sleep(20);
          }catch(InterruptedException ie){
          }

      }
  
  }

}
