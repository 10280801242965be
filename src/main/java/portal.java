/*
 * Shows a two-frame portal animation, initially at (700,500), advancing it by 100 ms of animation
 * time every 20 ms of sleep.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class portal extends Thread{
int x=700;
int y=500;
    Animation anim; 
    int sentido=1;
   
public portal (){
anim = new Animation();
anim.addFrame(juego.portal, 150);
anim.addFrame(juego.portal2, 150);
start();
}
  public void run(){
      while(true){
          anim.update(100);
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
