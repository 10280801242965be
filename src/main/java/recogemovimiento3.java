/*
 * Thread that receives one remote player's state over UDP port 4446 and copies it into
 * juego.nuevo70 and juego.disparonormal4. The constructor starts it, and run loops forever: it
 * reads datagrams until one begins with 'P', parses fixed-width digit fields, then sets position,
 * facing, weapon and firing. Short or non-numeric packets are skipped.
 */
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class recogemovimiento3 extends Thread
{
	/**
	 * Last fire digit seen. It starts at 1, so a fire flag already set in the first packet does
	 * not fire.
	 */
	int anterior=1;
	
	public recogemovimiento3(){
		start();
	}
	
	public void run()
	{
	
		int puerto = 4446;// Puerto

	DatagramSocket socket=null;
	DatagramPacket packet=null;
	String mensaje="";
	int arma;
	   byte[] buffer = new byte[2048];

	   int disparo;
	  	while(true)
	  	{
	  			
	  			try{
					Thread.sleep(1);
					}catch(InterruptedException e){}	  	

	   // Se sigue recibiendo hasta que llega un paquete que empieza por 'P'
	   do{
	   try {
		   mensaje="";
		   while(mensaje.equals("")){
		   socket = new DatagramSocket(puerto);
		   packet= new DatagramPacket(buffer, buffer.length);
	   			  
	   socket.receive(packet);
	   	
	   mensaje = new String(buffer, 0, packet.getLength());
	   socket.close(); 
		   }
	   
	  
}catch(Exception e) {
		
		System.out.println("recogemovimiento3  "+e.getMessage());
		}
	   }while(buffer[0]!='P');
	   // Fields start at index 1: three x digits, three y digits, then one digit each for facing,
	   // weapon and fire. For "P123045131" this gives x=123, y=45, facing 1, weapon 3, fire 1.
	   if(mensaje.length()<10)continue;
	   int n=1;
		char[] dato=mensaje.toCharArray();
		int nx,ny,ns;
		try{
		 	if(dato[n]=='-'||dato[n+1]=='-'||dato[n+2]=='-'){
		 	nx=-5;
		 		}else{
		 	nx=Integer.parseInt( String.valueOf(dato,n, 3));
		 	}n+=3;
		 	ny=Integer.parseInt(String.valueOf(dato,n, 3));n+=3;
		 	ns=Integer.parseInt(String.valueOf(dato,n, 1));n++;
		 	arma=Integer.parseInt(String.valueOf(dato,n, 1));
		 	n++;
		 	disparo=Integer.parseInt(String.valueOf(dato,n, 1));
		 	n++;
		}catch(NumberFormatException e){
			System.out.println("recogemovimiento3  "+e.getMessage());
			continue;
		}
			 
		 		juego.nuevo70.g=0;
		 

		 	juego.nuevo70.x=nx;
		 	juego.nuevo70.y=ny;
		 	
		 	if(ns==1)juego.nuevo70.sentido=1;else juego.nuevo70.sentido=-1;
		 	
		 	if(juego.disparonormal4.tipo!=arma){
		 		juego.disparonormal4=new disparo4(arma);
		 		
		 		juego.nuevo70.tipodisparo=arma;
		 		juego.player4arma=arma;
		 		if(arma==5)
		 		{
		 			juego.nuevo70.disparo=1;
			 		juego.disparonormal4.choco=false;
		 		}
		 		
		 	}
		 	
		 		// Only a change of the fire digit to 1 shoots, so a flag held across packets fires
		 		// once.
		 		if(disparo==1&&anterior!=disparo){
				 juego.nuevo70.disparo=1;
				 juego.disparonormal4.choco=false;
				 }
anterior=disparo;
  		
	  	}
	}
	
	
	
}
