import static org.junit.Assert.*;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class DisparoTest {
	static jugador p;

	@BeforeClass
	public static void arranca() {
		juego j=Partida.arranca();
		Partida.calma();
		Thread bucle=new Thread(j::animationLoop);
		bucle.setDaemon(true);
		bucle.start();
		p=juego.nuevo1;
		// Lejos del ladrillo, el disparo sube hasta el techo.
		p.x=300;
	}

	static disparo1 disparaCon(int teclaarma) throws Exception {
		disparo1 antes=juego.disparonormal;
		Partida.pulsa(teclaarma);
		assertTrue(Partida.espera(() -> juego.disparonormal!=antes));
		disparo1 d=juego.disparonormal;
		Partida.pulsa(KeyEvent.VK_SPACE);
		assertTrue(Partida.espera(() -> d.visible && d.y<700));
		return d;
	}

	@Test
	public void laTeclaDeArmaCambiaElDisparoYEspacioDispara() throws Exception {
		juego.mapas antes=juego.algo[1];
		Partida.pulsa(KeyEvent.VK_K);
		assertTrue(Partida.espera(() -> juego.disparonormal.tipo==2 && juego.player1arma==2));
		// animationLoop vuelve a sacar la colision del slot 1 para el arma nueva.
		assertTrue(Partida.espera(() -> juego.algo[1]!=antes));
		disparo1 d=juego.disparonormal;
		Partida.pulsa(KeyEvent.VK_SPACE);
		assertTrue(Partida.espera(() -> d.visible && d.y<p.y));
		assertEquals(p.x+35, d.x);
	}

	@Test
	public void cadaArmaTerminaASuManera() throws Exception {
		// 2: una bola (choco) no la para; solo el techo.
		disparo1 d=disparaCon(KeyEvent.VK_K);
		assertTrue(Partida.espera(() -> d.y<400));
		d.choco=true;
		Partida.duerme(60);
		assertTrue(d.visible && d.y<400);
		assertTrue(Partida.espera(() -> !d.visible && d.y==700));
		// 3: sale desde y 570, con inicioy 600.
		disparo1 d3=disparaCon(KeyEvent.VK_L);
		assertTrue(d3.y<=570 && d3.y>500);
		assertTrue(Partida.espera(() -> d3.inicioy==600));
		// 4: se queda pegado al techo un rato.
		disparo1 d4=disparaCon(KeyEvent.VK_I);
		assertTrue(Partida.espera(() -> disparo1.contador>5));
		int y=d4.y;
		Partida.duerme(300);
		assertTrue(d4.visible);
		assertEquals(y, d4.y);
		assertTrue(y<30);
		// 5: va con el jugador, y W salta.
		Partida.pulsa(KeyEvent.VK_O);
		assertTrue(Partida.espera(() -> juego.disparonormal.tipo==5 && juego.disparonormal.x==p.x+10));
		Robot robot=new Robot();
		robot.keyPress(KeyEvent.VK_W);
		boolean salta=Partida.espera(() -> p.y<440);
		robot.keyRelease(KeyEvent.VK_W);
		assertTrue(salta);
	}
}
