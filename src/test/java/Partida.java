import java.awt.Robot;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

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
		return espera(condicion,5000);
	}

	static boolean espera(BooleanSupplier condicion,long ms) {
		long fin=System.currentTimeMillis()+ms;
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

	/**
	 * Arranca el juego como dice el README, en un proceso aparte cuya carpeta de trabajo es una
	 * copia de images/ con el fase1.txt dado. La salida y los errores van al fichero salida.
	 */
	static Process lanza(String fase1,File salida) throws Exception {
		Path carpeta=Files.createTempDirectory("juego");
		try (Stream<Path> ficheros=Files.walk(Paths.get("images"))) {
			for(Path f : (Iterable<Path>)ficheros::iterator) {
				Files.copy(f, carpeta.resolve(f.toString()));
			}
		}
		Files.writeString(carpeta.resolve("images/fase1.txt"), fase1);
		String java=Paths.get(System.getProperty("java.home"),"bin","java").toString();
		return new ProcessBuilder(java,"-Ddestino1=127.0.0.1","-Ddestino2=127.0.0.1","-Ddestino3=127.0.0.1",
				"-Ddestino4=127.0.0.1","-cp",new File("target/classes").getAbsolutePath(),"juego")
				.directory(carpeta.toFile()).redirectErrorStream(true).redirectOutput(salida).start();
	}
}
