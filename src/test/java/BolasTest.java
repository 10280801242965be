import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class BolasTest {

	/** Pone al jugador 1 bajo el centro x y dispara hacia arriba. */
	static void disparaBajo(int centro) throws Exception {
		assertTrue(Partida.espera(() -> !juego.disparonormal.visible));
		juego.nuevo1.x=centro-40;
		Partida.pulsa(KeyEvent.VK_SPACE);
	}

	@Test
	public void unDisparoPartePelotasYRombosYLosMasPequenosDesaparecen() throws Exception {
		Partida.arranca();
		bolassuper bola=juego.nuevo8[0];
		romboextra rombo=juego.nuevo12[0];
		rombo.a=0;
		rombo.b=0;
		rombo.x=600;
		rombo.y=300;
		bola.dx=0;
		bola.dy=0;
		bola.x=400;
		bola.y=300;
		disparaBajo(424);
		assertTrue(Partida.espera(() -> { synchronized(juego.nuevo8) { return juego.contadorbolassuper==2; } }));
		assertEquals(2, bola.tipo);
		assertEquals(2, juego.nuevo8[1].tipo);
		assertEquals(3, juego.nuevo8[1].mapa);
		assertTrue(juego.nuevo8[1].isAlive());
		assertFalse(juego.muerteplayer1);
		// La mas pequena (tipo 0) no se parte: desaparece.
		juego.nuevo8[1].visible=false;
		bola.tipo=0;
		bola.mapa=5;
		bola.dx=0;
		bola.dy=0;
		bola.y=300;
		disparaBajo(bola.x+6);
		assertTrue(Partida.espera(() -> !bola.visible));
		assertEquals(2, juego.contadorbolassuper);
		// El rombo de tipo 4 se parte en dos de tipo 0, y estos desaparecen.
		disparaBajo(612);
		assertTrue(Partida.espera(() -> { synchronized(juego.nuevo12) { return juego.contadorromboextra==2; } }));
		assertEquals(0, rombo.tipo);
		assertEquals(9, rombo.mapa);
		assertEquals(0, juego.nuevo12[1].tipo);
		assertTrue(juego.nuevo12[1].isAlive());
		juego.nuevo12[1].visible=false;
		rombo.a=0;
		rombo.b=0;
		rombo.y=300;
		disparaBajo(rombo.x+8);
		assertTrue(Partida.espera(() -> !rombo.visible));
		assertFalse(juego.muerteplayer1);
		// Una bola de 48 que choca de lado con la pared derecha (x 790) se para junto a ella, en
		// x 742, y vuelve desde alli de 3 en 3.
		bolassuper pared=new bolassuper(740,200,3,0,8,8,3,2);
		pared.start();
		assertTrue(Partida.espera(() -> pared.x<740));
		assertEquals(0, (742-pared.x)%3);
		pared.visible=false;
	}
}
