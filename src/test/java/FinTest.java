/*
 * Runs the game in its own process on a level whose single ball starts above player 1, and expects
 * a zero exit and a printed Fin within thirty seconds.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class FinTest {

	@Test
	public void unaBolaQueCaeSobreElJugador1AcabaLaPartida() throws Exception {
		// Sin ladrillos ni escaleras; una bola pequena justo encima del jugador 1 (x 120, y 460).
		String fase="l\n0\ne\n0\nb\n1\nb\n150\n400\n0\n4\n8\n8\n0\n5\nr\n0\no\n99\n";
		File salida=File.createTempFile("fin",".txt");
		Process juego=Partida.lanza(fase,salida);
		try {
			assertTrue(juego.waitFor(30,TimeUnit.SECONDS));
		} finally {
			// This also runs after a normal exit, so a hung game is killed before the checks.
			juego.destroyForcibly().waitFor();
		}
		assertEquals(0, juego.exitValue());
		assertTrue(Files.readAllLines(salida.toPath()).contains("Fin"));
	}
}
