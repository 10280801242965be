/*
 * Background sender that polls the static msg about every millisecond and sends it as one UDP
 * datagram to servidor on port 4444, opening a new socket for each send.
 */
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class enviar extends Thread {
static volatile String msg="";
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
String texto=msg;
// An empty msg, or one equal to the last text sent, is skipped, so repeating the same state sends
// nothing; anterior updates before the send, so a failed send is not retried.
if((!texto.equals("")) && (!anterior.equals(texto))){
      
        try{ 
           int puerto=4444;
         
            anterior=texto;
            
           
            byte todo[] = texto.getBytes();
            InetAddress maquinadestino=InetAddress.getByName(servidor);
            DatagramPacket paquete =new DatagramPacket(todo,todo.length,maquinadestino,puerto);
            DatagramSocket enviadorpaquete=new DatagramSocket();
            
            try{
            enviadorpaquete.send(paquete);
            // Only the message just sent is cleared; one set meanwhile is kept for the next turn.
            if(msg==texto)msg="";
            }finally{
            enviadorpaquete.close();
            }
           }catch(Exception e){}
              

}
}
}
static String servidor="192.168.0.25";
}
