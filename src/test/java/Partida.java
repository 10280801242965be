import java.awt.Robot;
import java.util.function.BooleanSupplier;

/**
 * Arranca el juego por el mismo camino que juego.run (pantalla, inicializa, loadImages,
 * colocacosas), sin el bucle de animacion, y espera a sus hilos con sondeos cortos.
 */
class Partida {
	static juego arranca() {
		juego j=new juego();
		juego.screen=new ScreenManager();
		juego.screen.setFullScreen(null);
		j.inicializa();
		j.loadImages();
		j.colocacosas(0);
		return j;
	}

	/** Oculta bolas y rombos, que asi acaban sus hilos y no tocan a nadie. */
	static void calma() {
		for(int i=0;i<juego.contadorbolassuper;i++) {
			juego.nuevo8[i].visible=false;
		}
		for(int i=0;i<juego.contadorromboextra;i++) {
			juego.nuevo12[i].visible=false;
		}
	}

	static boolean espera(BooleanSupplier condicion) {
		long fin=System.currentTimeMillis()+5000;
		while(!condicion.getAsBoolean()) {
			if(System.currentTimeMillis()>fin) {
				return false;
			}
			duerme(10);
		}
		return true;
	}

	static void duerme(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException ex) { }
	}

	static void pulsa(int tecla) throws Exception {
		Robot robot=new Robot();
		robot.keyPress(tecla);
		duerme(30);
		robot.keyRelease(tecla);
	}
}
