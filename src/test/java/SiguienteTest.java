import static org.junit.Assert.*;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.file.Files;

import org.junit.Test;

public class SiguienteTest {

	@Test
	public void conElObjetivoCumplidoPasaAlNivel2() throws Exception {
		// Un nivel sin nada de nada y objetivo 0: se completa nada mas empezar.
		String fase="l\n0\ne\n0\nb\n0\nr\n0\no\n0\n";
		File salida=File.createTempFile("siguiente",".txt");
		Process juego=Partida.lanza(fase,salida);
		try (DatagramSocket socket=new DatagramSocket(4661)) {
			socket.setSoTimeout(15000);
			byte[] buffer=new byte[4096];
			String estado;
			long fin=System.currentTimeMillis()+15000;
			// El estado del nivel 2 trae su bola de tipo 4 (fase2.txt).
			do {
				DatagramPacket paquete=new DatagramPacket(buffer, buffer.length);
				socket.receive(paquete);
				estado=new String(buffer,0,paquete.getLength());
			} while(!estado.startsWith("P00114") && System.currentTimeMillis()<fin);
			assertTrue(estado.startsWith("P00114"));
		} finally {
			juego.destroyForcibly().waitFor();
		}
		String texto=Files.readString(salida.toPath());
		assertTrue(texto.contains("Next"));
		assertFalse(texto.contains("Exception"));
	}
}
