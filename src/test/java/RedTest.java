import static org.junit.Assert.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

public class RedTest {
	static String diseno;

	static void envia(String texto,int puerto) throws Exception {
		try (DatagramSocket socket=new DatagramSocket()) {
			byte[] datos=texto.getBytes();
			socket.send(new DatagramPacket(datos, datos.length, InetAddress.getLoopbackAddress(), puerto));
		}
	}

	/** El socket de recogemovimiento se abre y se cierra por paquete: se reenvia hasta ver el efecto. */
	static boolean enviaHasta(String texto,java.util.function.BooleanSupplier efecto) throws Exception {
		for(int i=0;i<250;i++) {
			envia(texto,4444);
			if(Partida.espera(efecto,20)) {
				return true;
			}
		}
		return false;
	}

	/** Partida de 2: el cliente se une por el 4440 y lee alli la respuesta hasta el diseno. */
	@BeforeClass
	public static void unCliente() throws Exception {
		System.setProperty("jugadores","2");
		new Thread(Partida::arranca).start();
		// El juego escucha en el 4440 (0x1158) mientras espera la conexion.
		assertTrue(Partida.espera(() -> {
			try {
				return (Files.readString(Paths.get("/proc/net/udp"))+Files.readString(Paths.get("/proc/net/udp6"))).contains(":1158 ");
			} catch (Exception ex) {
				return false;
			}
		}));
		envia("hola",4440);
		DatagramSocket socket=null;
		long fin=System.currentTimeMillis()+5000;
		while(socket==null && System.currentTimeMillis()<fin) {
			try {
				socket=new DatagramSocket(4440);
			} catch (Exception ex) { }
		}
		socket.setSoTimeout(5000);
		byte[] buffer=new byte[2048];
		do {
			DatagramPacket paquete=new DatagramPacket(buffer, buffer.length);
			socket.receive(paquete);
			diseno=new String(buffer,0,paquete.getLength());
		} while(!diseno.contains("+"));
		socket.close();
		assertTrue(Partida.espera(() -> juego.nuevo70!=null));
		new recogemovimiento();
	}

	@Test
	public void alUnirseRecibeElDisenoDelNivel() {
		// escena, escaleras (x y), ladrillos (tipo x y), objetivo y fondo, todo a tres cifras.
		assertEquals("001001200390+0011100250*010001", diseno);
		assertFalse(juego.muerteplayer2);
	}

	@Test
	public void elJugador2SeMueveCambiaDeArmaYDispara() throws Exception {
		jugador2 p=juego.nuevo50;
		assertTrue(enviaHasta("P100460110",() -> p.x==100 && p.y==460));
		assertTrue(enviaHasta("P100460020",() -> juego.disparonormal2.tipo==2 && juego.player2arma==2));
		assertEquals(-1, jugador2.sentido);
		// El gatillo pasa de 0 a 1: dispara desde x 135, bajo el ladrillo, y lo rompe.
		assertTrue(enviaHasta("P100460021",() -> juego.disparonormal2.visible));
		assertEquals(135, juego.disparonormal2.x);
		assertTrue(Partida.espera(() -> !juego.ladrillos[0].visible));
		// Una bola que le toca lo mata.
		bolassuper bola=juego.nuevo8[0];
		bola.x=110;
		bola.y=470;
		assertTrue(Partida.espera(() -> juego.muerteplayer2));
	}

	@Test
	public void datagramasCortosOConMenosEnLaX() throws Exception {
		jugador2 p=juego.nuevo50;
		// Uno corto se descarta y el siguiente sigue valiendo.
		for(int i=0;i<10;i++) {
			envia("P12345",4444);
			Partida.duerme(20);
		}
		assertTrue(enviaHasta("P300460110",() -> p.x==300));
		// Un '-' en la x la deja en -5.
		assertTrue(enviaHasta("P-10460110",() -> p.x==-5));
	}
}
