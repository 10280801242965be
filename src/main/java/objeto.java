/*
 * Holds a one-frame image of juego.mapa at x,y in a thread that only sleeps, so nothing here moves
 * or animates it.
 */
import java.awt.Image;
import java.awt.Window;

import javax.swing.ImageIcon;

public class objeto extends Thread {
int x=0;
int y=0;
    Animation anim; 
     int sentido=1;
    
    int ax1=1;
    int ay1=1;
    int A=0;
    int D=0;
    int S=0;
public objeto( ScreenManager s){
   anim = new Animation();
anim.addFrame(juego.mapa, 150);
    Window twindow= s.getFullScreenWindow();
 // Disabling focus traversal keys lets Tab reach key listeners instead of moving focus.
 twindow.setFocusTraversalKeysEnabled(false);
 
start();
}
  public void run(){
      while(true){
          
            try{
		 
            Thread.sleep(20);
          }catch(Exception ie){
          }

      }
  
  }
  private Image loadImage(String fileName) {
       return (new ImageIcon(fileName)).getImage();
   }
   
   

}
