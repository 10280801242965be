import static org.junit.Assert.*;

import org.junit.Test;

public class ArranqueTest {

	@Test
	public void elNivel1TieneLoQueDiceFase1() {
		juego j=Partida.arranca();
		assertEquals(1, juego.numerorecuadros);
		assertEquals(1, juego.ladrillos[0].tipo);
		assertEquals(100, juego.ladrillos[0].x);
		assertEquals(250, juego.ladrillos[0].y);
		assertEquals(80, juego.ladrillos[0].ancho);
		assertEquals(1, juego.numeroescaleras);
		assertEquals(200, juego.escalera[0].x);
		assertEquals(390, juego.escalera[0].y);
		assertEquals(1, juego.contadorbolassuper);
		assertEquals(3, juego.nuevo8[0].tipo);
		assertEquals(2, juego.nuevo8[0].mapa);
		assertEquals(1, juego.contadorromboextra);
		assertEquals(4, juego.nuevo12[0].tipo);
		assertEquals(8, juego.nuevo12[0].mapa);
		assertEquals(10, j.total);
		// El mapa (slot 11) tiene paredes y suelo, y el ladrillo queda estampado en el.
		juego.mapas mapa=juego.algo[11];
		assertTrue(mapa.coli2[5*800+5]);
		assertTrue(mapa.coli2[560*800+400]);
		assertTrue(mapa.coli2[260*800+140]);
		assertFalse(mapa.coli2[300*800+400]);
		assertTrue(juego.nuevo8[0].isAlive());
		assertTrue(juego.nuevo12[0].isAlive());
		// El jugador 1 cae al suelo; los jugadores 2 a 4 no conectados quedan fuera.
		assertTrue(Partida.espera(() -> juego.nuevo1.y==460));
		assertEquals(800, juego.nuevo50.y);
	}
}
