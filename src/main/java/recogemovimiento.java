/*
 * Listens on UDP port 4444 and applies each packet to juego.nuevo50. The text must start with 'P'
 * and have at least 10 characters, read as x (3 digits, or -5 if any is '-'), y (3 digits),
 * direction, weapon and fire flag. For example, P120340131 gives x=120, y=340, sentido=1, weapon 3
 * and fire flag 1.
 */
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class recogemovimiento extends Thread{
    int anterior=1;
public recogemovimiento(){
start();
}
  public void run(){
      int puerto=4444;
      byte[]datos=new byte[2048];
      while(true){
try {
Thread.sleep(1);
}
catch (InterruptedException e) { }





        String leido;
do{
        leido= "";      
 
		try{
while(leido.equals("")){
DatagramSocket s=new DatagramSocket(puerto);
		
		DatagramPacket paquete=new DatagramPacket(datos,datos.length);
	
		s.receive(paquete);
		 leido=new String(datos,0,paquete.getLength());
s.close();
	
}
	}catch(Exception e){
               System.out.println("recogemovimiento  "+e.getMessage());
        }
//solo se aceptan paquetes que empiezan por 'P'
}while(datos[0]!='P');
 int n=1;
char [] dato=leido.toCharArray();
if(dato.length<10)continue;
try{
juego.nuevo50.g=0;
if(dato[n]=='-'||dato[n+1]=='-'||dato[n+2]=='-')
juego.nuevo50.x=-5;
else juego.nuevo50.x=Integer.parseInt(String.valueOf(dato,n,3));
      n+=3;
juego.nuevo50.y=Integer.parseInt(String.valueOf(dato,n,3));
n+=3;
int aux=Integer.parseInt(String.valueOf(dato,n,1));
n++;
if(aux==1)juego.nuevo50.sentido=1;
else juego.nuevo50.sentido=-1;
int auxdis=Integer.parseInt(String.valueOf(dato,n,1));
n++;

// A weapon change replaces disparonormal2 with a new disparo2 thread; weapon 5 also requests a
// shot at once.
if(juego.disparonormal2.tipo!=auxdis){
 
juego.disparonormal2= new disparo2(auxdis);
juego.nuevo50.tipodisparo=auxdis;
 juego.player2arma=auxdis;
if(auxdis==5){
                         juego.nuevo50.disparo=1;
                         juego.disparonormal2.choco=false;
}

}

int auxdis2=Integer.parseInt(String.valueOf(dato,n,1));
n++;
// Firing is edge-triggered: a shot is requested only when the flag turns to 1, and anterior starts
// at 1, so a first packet already holding 1 does not fire.
if(auxdis2==1&&anterior!=auxdis2){

                         juego.nuevo50.disparo=1;
                         juego.disparonormal2.choco=false;
}
anterior=auxdis2;
}catch(NumberFormatException e){
               System.out.println("recogemovimiento  "+e.getMessage());
}
}
}
}
