import static org.junit.Assert.*;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class JugadorTest {

	@Test
	public void andaSeParaEnLaParedCaeYSubeLaEscalera() throws Exception {
		Partida.arranca();
		Partida.calma();
		jugador p=juego.nuevo1;
		Robot robot=new Robot();
		assertTrue(Partida.espera(() -> p.y==460));
		robot.keyPress(KeyEvent.VK_D);
		assertTrue(Partida.espera(() -> p.x>=150));
		robot.keyRelease(KeyEvent.VK_D);
		// La pared izquierda ocupa x 0 a 9: se para en 10.
		robot.keyPress(KeyEvent.VK_A);
		assertTrue(Partida.espera(() -> p.x<=10));
		Partida.duerme(100);
		robot.keyRelease(KeyEvent.VK_A);
		assertEquals(10, p.x);
		assertEquals(460, p.y);
		// Al pie de la escalera (x 200) W sube; al soltarla vuelve a caer al suelo.
		p.x=190;
		robot.keyPress(KeyEvent.VK_W);
		assertTrue(Partida.espera(() -> p.y<400));
		robot.keyRelease(KeyEvent.VK_W);
		assertTrue(Partida.espera(() -> p.y==460));
	}
}
