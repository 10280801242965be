import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class ColisionTest {
	colision2 c=new colision2();

	static boolean[] lleno(int n) {
		boolean[] m=new boolean[n];
		Arrays.fill(m, true);
		return m;
	}

	@Test
	public void entreYEntre2MiranLosPixelesSeaCualSeaElMasAncho() {
		boolean[] peque=lleno(4*4);
		// Un mapa de 20x20 con solo la fila 10 ocupada.
		boolean[] mapa=new boolean[20*20];
		Arrays.fill(mapa, 10*20, 11*20, true);
		// A estrecha (4) sobre B ancha (20), y al reves.
		assertTrue(c.entre(5,8,0,0,peque,mapa,4,20,4,20));
		assertTrue(c.entre(0,0,5,8,mapa,peque,20,4,20,4));
		assertTrue(c.entre2(5,8,0,0,peque,mapa,4,20,4,20));
		// Sobre la parte vacia del mapa no chocan.
		assertFalse(c.entre(5,2,0,0,peque,mapa,4,20,4,20));
		assertFalse(c.entre2(5,2,0,0,peque,mapa,4,20,4,20));
		// A la misma altura pero lejos en x: entre lo descarta antes de mirar pixeles.
		assertFalse(c.entre(30,8,0,0,peque,mapa,4,20,4,20));
		assertFalse(c.entre2(30,8,0,0,peque,mapa,4,20,4,20));
	}

	@Test
	public void entrerapidoSoloMiraLasCajasConBCincoMasAbajo() {
		boolean[] nada=new boolean[1];
		// Bola de 48 y flecha de 10x600 que sube por debajo de ella.
		assertTrue(c.entrerapido(100,100,120,140,nada,nada,48,10,48,600));
		assertFalse(c.entrerapido(100,100,200,140,nada,nada,48,10,48,600));
		// La punta (10x10) en medio de un ladrillo de 80x20, y por debajo de el.
		assertTrue(c.entrerapido(150,265,100,250,nada,nada,10,80,10,20));
		assertFalse(c.entrerapido(150,290,100,250,nada,nada,10,80,10,20));
		// B cuenta 5 px mas abajo: una A que acaba justo antes ya no la toca.
		assertFalse(c.entrerapido(150,241,100,250,nada,nada,10,80,10,20));
		assertTrue(c.entrerapido(150,245,100,250,nada,nada,10,80,10,20));
	}
}
