import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class LadrilloTest {

	@Test
	public void unDisparoRompeElLadrilloYLoBorraDelMapa() throws Exception {
		Partida.arranca();
		Partida.calma();
		// El jugador 1 sale en x 120: su disparo sube por x 155, bajo el ladrillo de x 100 a 180.
		boolean[] mapa=juego.algo[11].coli2;
		assertTrue(mapa[260*800+140]);
		Partida.pulsa(KeyEvent.VK_SPACE);
		assertTrue(Partida.espera(() -> !juego.ladrillos[0].visible));
		assertFalse(mapa[260*800+140]);
		assertFalse(mapa[255*800+105]);
		assertTrue(Partida.espera(() -> !juego.disparonormal.visible));
		// Las paredes siguen en el mapa.
		assertTrue(mapa[260*800+5]);
	}
}
