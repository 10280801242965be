import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class enviar extends Thread {
static String msg="";
String anterior="";
public enviar (){
start();

}


public  void run(){
while(true){
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
            }
if((!msg.equals("")) && (!anterior.equals(msg))){
      
        try{ 
           int puerto=4444;
         
            anterior=msg;
            
           
            byte todo[] = msg.getBytes();
            InetAddress maquinadestino=InetAddress.getByName(servidor);
            DatagramPacket paquete =new DatagramPacket(todo,todo.length,maquinadestino,puerto);
            DatagramSocket enviadorpaquete=new DatagramSocket();
            
            enviadorpaquete.send(paquete);
            msg="";
            enviadorpaquete.close();
           }catch(Exception e){}
              

}
}
}
static String servidor="192.168.0.25";
}
