import static org.junit.Assert.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import org.junit.Test;

public class EstadoTest {

	@Test
	public void cadaFotogramaEnviaElEstadoQueTieneElJuego() throws Exception {
		juego j=Partida.arranca();
		Partida.calma();
		assertTrue(Partida.espera(() -> juego.nuevo1.y==460));
		juego.nuevo1.x=45;
		try (DatagramSocket socket=new DatagramSocket(4661)) {
			socket.setSoTimeout(5000);
			j.draw(juego.screen.getGraphics());
			byte[] buffer=new byte[4096];
			DatagramPacket paquete=new DatagramPacket(buffer, buffer.length);
			socket.receive(paquete);
			// bolas, rombos, jugador 1 (vivo, x 45, y 460, derecha, arma 1, disparo en 700),
			// jugadores 2 a 4 sin conectar (muertos, en y 800) y el ladrillo visible.
			assertEquals("P0010,0010;004546011700<1250800117000007000>1400800117000007000*1550800117000007000X1",
					new String(buffer,0,paquete.getLength()));
		}
	}
}
