import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class LadrilloTest {

	@Test
	public void unDisparoRompeElLadrilloYLoBorraDelMapa() throws Exception {
		juego j=Partida.arranca();
		Partida.calma();
		// El jugador 1 sale en x 120: su disparo sube por x 155, bajo el ladrillo de x 100 a 180.
		boolean[] mapa=juego.algo[11].coli2;
		assertTrue(mapa[260*800+140]);
		// El ladrillo de 80x20 entra en el mapa justo en su caja, hasta la ultima columna.
		assertTrue(mapa[250*800+179]);
		assertFalse(mapa[270*800+100]);
		Partida.pulsa(KeyEvent.VK_SPACE);
		assertTrue(Partida.espera(() -> !juego.ladrillos[0].visible));
		assertFalse(mapa[260*800+140]);
		assertFalse(mapa[255*800+105]);
		assertTrue(borrado(mapa));
		assertTrue(Partida.espera(() -> !juego.disparonormal.visible));
		// Las paredes siguen en el mapa.
		assertTrue(mapa[260*800+5]);
		// Los disparos de los jugadores 2 a 4 borran la misma caja.
		j.introduceenmap(11, juego.recuadros, 100, 250);
		new disparo2(1).eliminaenmap(11, juego.recuadros, 100, 250);
		assertTrue(borrado(mapa));
		j.introduceenmap(11, juego.recuadros, 100, 250);
		new disparo3(1).eliminaenmap(11, juego.recuadros, 100, 250);
		assertTrue(borrado(mapa));
		j.introduceenmap(11, juego.recuadros, 100, 250);
		new disparo4(1).eliminaenmap(11, juego.recuadros, 100, 250);
		assertTrue(borrado(mapa));
	}

	/** No queda nada de la caja del ladrillo, 80x20 en 100,250. */
	static boolean borrado(boolean[] mapa) {
		for(int y=250;y<270;y++) {
			for(int x=100;x<180;x++) {
				if(mapa[y*800+x]) {
					return false;
				}
			}
		}
		return true;
	}
}
