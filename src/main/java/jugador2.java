/**
 * Second player is a thread that advances its animation and, every 20 ms, launches
 * juego.disparonormal2 once the static disparo is set to 1 and that shot is parked; it handles no
 * input or movement itself.
 */
public class jugador2 extends Thread {
int x=550;
int y=450;
    Animation anim=new Animation();
   static int sentido=1;
    
    int ax1=0;
    int ay1=1;
    static int A=0;
    static int D=0;
    static int S=0;
   static int tipodisparo=0;
    static int disparo=0;
    colision2 conmapa=new colision2();
int g=8;
static boolean nofin=true;

public jugador2(){

start();
}
public void inicializaanimacion(){
 anim = new Animation();
anim.addFrame(juego.player21, 150);
anim.addFrame(juego.player22, 150);
anim.addFrame(juego.player23, 150);
anim.addFrame(juego.player24, 150);
anim.addFrame(juego.player25, 150);
anim.addFrame(juego.player26, 150);


}
  public void run(){
      while(true){
         
anim.update(100);

 // Setting disparo to 2 keeps one request from launching twice; disparo2.contador is zeroed for
 // the new flight.
 if(disparo==1&&(!juego.disparonormal2.visible)){
 disparo2.contador=0;
    juego.disparonormal2.x=x+35;
    juego.disparonormal2.y=y+20;
    juego.disparonormal2.inicioy=y+50;
    if(tipodisparo==3)juego.disparonormal2.y=570;
  disparo=2;
    juego.disparonormal2.visible=true;
}
           
            try{
            Thread.sleep(20);
          }catch(InterruptedException ie){
          }

      }
  
  }

}
